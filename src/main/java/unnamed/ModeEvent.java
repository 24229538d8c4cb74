package unnamed;

/**
 * Answer display mode of the question pages: 0 practice, 1 study.
 */
public class ModeEvent {
    public int mode;

    public ModeEvent(int mode) {
        this.mode = mode;
    }
}
