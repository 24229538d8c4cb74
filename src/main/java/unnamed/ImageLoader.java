package unnamed;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images into views with Glide.
 */
public class ImageLoader {

    /** A network image, e.g. an avatar. */
    public static void load(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    /** A file:// image (file:///android_asset/... for bundled ones). */
    public static void loadFile(ImageView view, String uri) {
        Glide.with(view).load(Uri.parse(uri)).into(view);
    }
}
