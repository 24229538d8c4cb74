package unnamed;

/**
 * Posted by MAppliction when the login state settles: 0 idle, 1 error.
 */
public class InitEvent {
    public int state;

    public InitEvent(int state) {
        this.state = state;
    }
}
