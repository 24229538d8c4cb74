/*
 * Binds the item_exam layout, a ConstraintLayout root with one ImageView and one TextView,
 * exposing them as iv and tv. inflate creates the views and passes the root to bind. bind looks up
 * iv then tv and throws a NullPointerException naming whichever is missing first.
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

public final class ItemExamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  public ItemExamBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the next step attaches the view when asked.
    View root = inflater.inflate(R.layout.item_exam, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamBinding bind(@NonNull View rootView) {
    String missingId;
    // If iv is missing, the block exits before tv is looked up, so the message names iv even when
    // both are absent.
    missingId: {
      ImageView iv = (ImageView) rootView.findViewById(R.id.iv);
      if (iv == null) {
        missingId = "iv";
        break missingId;
      }

      TextView tv = (TextView) rootView.findViewById(R.id.tv);
      if (tv == null) {
        missingId = "tv";
        break missingId;
      }

      // Requires item_exam's top-level element to be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ItemExamBinding((ConstraintLayout) rootView, iv, tv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
