/*
 * Binds the layout_question_list layout, whose FrameLayout root holds a close button, a
 * RecyclerView and two sheet views. bind requires all four children and throws on the first
 * missing one. The binding exposes the root, closeBtn and recyclerviewSubmenu, and offers a
 * one-argument inflate for use without a parent.
 */
package org.yy.electrician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.yy.electrician.R;

public final class LayoutQuestionListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final RecyclerView recyclerviewSubmenu;

  public LayoutQuestionListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull RecyclerView recyclerviewSubmenu,
      @NonNull ImageView sheetIV, @NonNull TextView sheetTV) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.recyclerviewSubmenu = recyclerviewSubmenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot make layout params from one, so the root keeps only what
    // the layout itself declares until a container is set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params; attaching still waits for the explicit addView,
    // which fails if parent is null.
    View root = inflater.inflate(R.layout.layout_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionListBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookup order is closeBtn, recyclerview_submenu, sheetIV, sheetTV; a miss stops the search
    // and names that view.
    missingId: {
      ImageButton closeBtn = rootView.findViewById(R.id.closeBtn);
      if (closeBtn == null) {
        missingId = "closeBtn";
        break missingId;
      }
      RecyclerView recyclerviewSubmenu = rootView.findViewById(R.id.recyclerview_submenu);
      if (recyclerviewSubmenu == null) {
        // The reported name is recyclerviewSubmenu, the Java-style form, not the resource ID
        // recyclerview_submenu.
        missingId = "recyclerviewSubmenu";
        break missingId;
      }
      ImageView sheetIV = rootView.findViewById(R.id.sheetIV);
      if (sheetIV == null) {
        missingId = "sheetIV";
        break missingId;
      }
      TextView sheetTV = rootView.findViewById(R.id.sheetTV);
      if (sheetTV == null) {
        missingId = "sheetTV";
        break missingId;
      }
      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutQuestionListBinding((FrameLayout) rootView, closeBtn, recyclerviewSubmenu,
          sheetIV, sheetTV);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
