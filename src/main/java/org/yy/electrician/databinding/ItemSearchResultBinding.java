/*
 * Binds the item_search_result layout. bind finds two text views, tv and type, under the root and
 * keeps them with the ConstraintLayout root. inflate is a thin wrapper that creates the views
 * first.
 */
package org.yy.electrician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.yy.electrician.R;

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView type;

  public ItemSearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.tv = tv;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    String missingId;
    // If tv is missing, type is never looked up and the error names tv.
    missingId: {
      TextView tv = rootView.findViewById(R.id.tv);
      if (tv == null) {
        missingId = "tv";
        break missingId;
      }
      TextView type = rootView.findViewById(R.id.type);
      if (type == null) {
        missingId = "type";
        break missingId;
      }
      // The cast assumes the layout's root is a ConstraintLayout.
      return new ItemSearchResultBinding((ConstraintLayout) rootView, tv, type);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
