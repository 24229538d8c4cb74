/*
 * Gives typed access to the views of the fragment_exam layout, whose root is a ConstraintLayout.
 * inflate builds the view tree from the layout and passes its root to bind. bind looks up the
 * required child IDs in a fixed order. It throws a NullPointerException naming the first absent
 * child; otherwise it hands the found views to the constructor. Callers then use getRoot and the
 * public final fields, which are set once and cannot be reassigned.
 */
package org.yy.electrician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.yy.electrician.R;

public final class FragmentExamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageButton searchBtn;

  @NonNull
  public final ImageButton switchBtn;

  @NonNull
  public final TextView titleTV;

  public FragmentExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull ImageButton searchBtn,
      @NonNull ImageButton switchBtn, @NonNull View titleBg, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.searchBtn = searchBtn;
    this.switchBtn = switchBtn;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build layout params that
    // suit that parent without adding the view. This keeps the returned object the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_exam, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here, before
      // any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamBinding bind(@NonNull View rootView) {
    String missingId;
    // A lookup that returns null sets missingId and breaks to the throw below, so only the first
    // absent view is reported. Reaching the return means all five lookups succeeded.
    missingId: {
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        missingId = "recyclerview";
        break missingId;
      }

      ImageButton searchBtn = (ImageButton) rootView.findViewById(R.id.search_btn);
      if (searchBtn == null) {
        missingId = "searchBtn";
        break missingId;
      }

      ImageButton switchBtn = (ImageButton) rootView.findViewById(R.id.switch_btn);
      if (switchBtn == null) {
        missingId = "switchBtn";
        break missingId;
      }

      // title_bg must be present as well. It is fetched without a cast, so any View type under
      // that ID is accepted.
      View titleBg = rootView.findViewById(R.id.title_bg);
      if (titleBg == null) {
        missingId = "titleBg";
        break missingId;
      }

      TextView titleTV = (TextView) rootView.findViewById(R.id.title_TV);
      if (titleTV == null) {
        missingId = "titleTV";
        break missingId;
      }

      // The root cast requires the layout's top-level element to be a ConstraintLayout, or it
      // throws ClassCastException. Likewise, each child cast above throws if its ID names a view
      // of another class.
      return new FragmentExamBinding((ConstraintLayout) rootView, recyclerview, searchBtn,
          switchBtn, titleBg, titleTV);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
