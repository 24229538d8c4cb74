/*
 * Binds the fragment_tool layout, a ConstraintLayout root, and exposes the root and its
 * RecyclerView. inflate creates the views and passes the root to bind. bind checks recyclerview,
 * title_bg and title_TV in that order, then builds the object or throws a NullPointerException
 * naming the first absent ID.
 */
package org.yy.electrician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.yy.electrician.R;

public final class FragmentToolBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  public FragmentToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull View titleBg, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached separately below so the
    // inflated root is what gets bound.
    View root = inflater.inflate(R.layout.fragment_tool, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolBinding bind(@NonNull View rootView) {
    String missingId;
    // Breaking out of this labeled block skips the return and lands on the throw with the name of
    // the first missing view.
    missingId: {
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        missingId = "recyclerview";
        break missingId;
      }

      View titleBg = rootView.findViewById(R.id.title_bg);
      if (titleBg == null) {
        missingId = "titleBg";
        break missingId;
      }

      // title_TV must be a TextView or subclass in this layout; otherwise the cast throws
      // ClassCastException, which bind does not catch.
      TextView titleTV = (TextView) rootView.findViewById(R.id.title_TV);
      if (titleTV == null) {
        missingId = "titleTV";
        break missingId;
      }

      // Requires the layout's top-level element to be a ConstraintLayout, or the cast throws.
      return new FragmentToolBinding((ConstraintLayout) rootView, recyclerview, titleBg, titleTV);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
