package unnamed;

import android.text.Html;

/**
 * HTML text to render, with the getter for its images.
 */
public class HtmlSource {
    public String source;
    public Html.ImageGetter imageGetter;

    public void setSource(String source) {
        this.source = source;
    }

    public void setImageGetter(Html.ImageGetter imageGetter) {
        this.imageGetter = imageGetter;
    }
}
