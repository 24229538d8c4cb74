package unnamed;

/**
 * WeChat's sign-in reply: success with the auth code, or failure/cancel.
 */
public class WxLoginEvent {
    public boolean success;
    public String code;

    public WxLoginEvent(boolean success, String code) {
        this.success = success;
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }
}
