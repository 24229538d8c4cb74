/*
 * Binds the item_study layout. bind requires desTV, iv and titleTV under a ConstraintLayout root
 * and throws on the first one missing; the binding then exposes the root plus desTV and titleTV.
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

public final class ItemStudyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView desTV;

  @NonNull
  public final TextView titleTV;

  public ItemStudyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desTV,
      @NonNull ImageView iv, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.desTV = desTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below, and only when attachToParent is
    // true with a non-null parent.
    View root = inflater.inflate(R.layout.item_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run desTV, iv, titleTV, and a miss breaks to the throw: if iv and titleTV are both
    // absent, the error names iv.
    missingId: {
      TextView desTV = rootView.findViewById(R.id.desTV);
      if (desTV == null) {
        missingId = "desTV";
        break missingId;
      }
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        missingId = "iv";
        break missingId;
      }
      TextView titleTV = rootView.findViewById(R.id.titleTV);
      if (titleTV == null) {
        missingId = "titleTV";
        break missingId;
      }
      // Casting assumes the layout root is a ConstraintLayout.
      return new ItemStudyBinding((ConstraintLayout) rootView, desTV, iv, titleTV);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
