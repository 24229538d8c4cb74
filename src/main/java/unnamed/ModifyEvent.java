package unnamed;

import org.yy.electrician.login.api.bean.User;

/**
 * User modify result: 4 modified (with the new user fields), 5 failed, 6 nickname too long.
 */
public class ModifyEvent {
    public int type;
    public User user;

    public ModifyEvent(int type, User user) {
        this.type = type;
        this.user = user;
    }
}
