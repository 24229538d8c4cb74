package unnamed;

/**
 * The text size setting (small, medium, large), kept in PreferenceUtil, and the sizes in sp
 * that the question and comment screens use for it.
 */
public class DataManager {
    public static final int SMALL = 0;
    public static final int MEDIUM = 1;
    public static final int LARGE = 2;

    public static final float[] TITLE_SIZES = {16f, 18f, 21f};
    public static final float[] SUBTITLE_SIZES = {14f, 16f, 19f};
    public static final float[] BODY_SIZES = {12f, 14f, 17f};

    public int size;

    public DataManager() {
        size = PreferenceUtil.getInt("text_size", MEDIUM);
    }

    public void setSmallSize() {
        setSize(SMALL);
    }

    public void setMediumSize() {
        setSize(MEDIUM);
    }

    public void setLargeSize() {
        setSize(LARGE);
    }

    public void setSize(int size) {
        this.size = size;
        PreferenceUtil.putInt("text_size", size);
    }

    /** Question titles, answers and their buttons. */
    public float getTitleSize() {
        return TITLE_SIZES[size];
    }

    /** Content text: options, explanations, comments. */
    public float getSubtitleSize() {
        return SUBTITLE_SIZES[size];
    }

    /** Small text: hints, names, counts. */
    public float getBodySize() {
        return BODY_SIZES[size];
    }
}
