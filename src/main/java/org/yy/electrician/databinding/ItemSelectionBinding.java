/*
 * Binds the item_selection layout: two image views and a title text, found by ID under a
 * ConstraintLayout root and held in final fields. inflate creates the views, then defers to bind
 * for lookup and validation.
 */
package org.yy.electrician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.yy.electrician.R;

public final class ItemSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView title;

  public ItemSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView statusIV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.image = image;
    // The field names differ from the layout IDs: status holds the statusIV view and title holds
    // the titleTV view.
    this.status = statusIV;
    this.title = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only; the optional addView attaches it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectionBinding bind(@NonNull View rootView) {
    String missingId;
    // Views are checked in the order image, statusIV, titleTV, and the first one missing ends the
    // lookup with an exception carrying its ID.
    missingId: {
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        missingId = "image";
        break missingId;
      }
      ImageView statusIV = rootView.findViewById(R.id.statusIV);
      if (statusIV == null) {
        missingId = "statusIV";
        break missingId;
      }
      TextView titleTV = rootView.findViewById(R.id.titleTV);
      if (titleTV == null) {
        missingId = "titleTV";
        break missingId;
      }
      return new ItemSelectionBinding((ConstraintLayout) rootView, image, statusIV, titleTV);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
