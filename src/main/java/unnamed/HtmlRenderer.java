package unnamed;

import android.text.Html;
import android.text.Spanned;

/**
 * Renders an HtmlSource to styled text.
 */
public class HtmlRenderer {

    public static Spanned render(HtmlSource source) {
        return Html.fromHtml(source.source, Html.FROM_HTML_MODE_LEGACY,
                source.imageGetter, null);
    }
}
