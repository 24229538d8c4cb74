/*
 * Binds the item_subject layout: a status image and a title text found by ID under a
 * ConstraintLayout root. inflate creates the tree and bind validates and wraps it, throwing on the
 * first missing view.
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

public final class ItemSubjectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView statusIV;

  @NonNull
  public final TextView titleTV;

  public ItemSubjectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView statusIV,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.statusIV = statusIV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps layout params from the parent while
    // returning the item root itself.
    View root = inflater.inflate(R.layout.item_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectBinding bind(@NonNull View rootView) {
    String missingId;
    // statusIV is checked before titleTV, so when both are missing the message names statusIV.
    missingId: {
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
      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemSubjectBinding((ConstraintLayout) rootView, statusIV, titleTV);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
