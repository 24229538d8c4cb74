package unnamed;

import org.yy.electrician.login.api.bean.User;

/**
 * Login action result: 0 logged in (with the user), 1 logged out, 2 network error.
 */
public class LoginEvent {
    public int code;
    public User user;

    public LoginEvent(int code) {
        this.code = code;
    }

    public LoginEvent(int code, User user) {
        this.code = code;
        this.user = user;
    }
}
