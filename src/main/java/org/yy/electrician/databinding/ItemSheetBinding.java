/*
 * Binds the item_sheet layout, whose one required child is a button, to its ConstraintLayout root.
 * inflate creates the views and bind finds the button; with only one view to check, bind throws
 * directly instead of using a labeled block.
 */
package org.yy.electrician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.yy.electrician.R;

public final class ItemSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button contentBtn;

  public ItemSheetBinding(@NonNull ConstraintLayout rootView, @NonNull Button contentBtn) {
    this.rootView = rootView;
    this.contentBtn = contentBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params and attaches manually when asked, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSheetBinding bind(@NonNull View rootView) {
    Button contentBtn = rootView.findViewById(R.id.contentBtn);
    if (contentBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("contentBtn"));
    }

    // The root must be a ConstraintLayout, or the cast throws.
    return new ItemSheetBinding((ConstraintLayout) rootView, contentBtn);
  }
}
