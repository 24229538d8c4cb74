package unnamed;

/**
 * Result of checking the stored token: 0 valid, 1 no user, 2 failed.
 */
public class AuthEvent {
    public int state;

    public AuthEvent(int state) {
        this.state = state;
    }
}
