/*
 * View binding for the item_title layout, holding its root ConstraintLayout and the TextView with
 * ID tv.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.yy.electrician.R;

public final class TextItemBinding {
  public final ConstraintLayout rootView;

  public final TextView textView;

  public TextItemBinding(ConstraintLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static TextItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so layout params come from the parent, then added by hand; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextItemBinding bind(View rootView) {
    TextView textView = (TextView) rootView.findViewById(R.id.tv);
    // Fails at once with the missing view's ID name, so a layout without tv never yields a
    // binding.
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tv"));
    }

    return new TextItemBinding((ConstraintLayout) rootView, textView);
  }
}
