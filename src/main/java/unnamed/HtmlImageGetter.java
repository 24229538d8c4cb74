/*
 * Html.fromHtml calls getDrawable once for each img tag and needs a drawable back at once, so an
 * empty LevelListDrawable is returned and filled later. Glide loads the image asynchronously. When
 * it arrives, the image is scaled down to the TextView's inner width, put into the holder, and the
 * text is set again so the layout picks up the new size. The TextView passed in is both the width
 * reference and the view that is redrawn.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image getter for HTML text: loads each &lt;img&gt; with Glide (a bare path is a bundled asset)
 * and redraws the text when the image arrives.
 */
public class HtmlImageGetter implements Html.ImageGetter {
    public Context context;
    public TextView textView;

    public HtmlImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable holder = new LevelListDrawable();
        String uri = source.contains("://") || source.startsWith("/") ? source : "file:///android_asset/" + source;
        Glide.with(context).load(uri).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int w = resource.getIntrinsicWidth();
                int h = resource.getIntrinsicHeight();
                // The usable width is the width minus the side paddings: width 500 with padding 20
                // on each side gives max 460, so a 920x600 image becomes 460x300 (600*460/920).
                int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                // A view that is not laid out yet has width 0, so max is not positive and the
                // image keeps its own size; images narrower than max are never enlarged.
                if (max > 0 && w > max) {
                    h = h * max / w;
                    w = max;
                }
                // The holder has no levels until now, so it draws nothing; level 1 then selects
                // the loaded image.
                holder.addLevel(1, 1, resource);
                holder.setBounds(0, 0, w, h);
                holder.setLevel(1);
                // Lays the text out again with the image's size.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }
}
