/*
 * Binds the views of the item_goods layout. inflate builds the view tree and hands its root to
 * bind, which finds a checkbox and three text views by ID and stores them with the root in one
 * immutable holder. Callers reach the widgets through the final fields and the container through
 * getRoot.
 */
package org.yy.electrician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.yy.electrician.R;

public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  public ItemGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView des, @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.des = des;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater make layout params that suit that parent, while false keeps
    // it detached so the inflated root is returned; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    String missingId;
    // A failed lookup records its ID name and breaks to the throw, so the first missing view in
    // lookup order is reported: if both des and title are absent, the message names des.
    missingId: {
      CheckBox checkbox = rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        missingId = "checkbox";
        break missingId;
      }
      TextView des = rootView.findViewById(R.id.des);
      if (des == null) {
        missingId = "des";
        break missingId;
      }
      TextView price = rootView.findViewById(R.id.price);
      if (price == null) {
        missingId = "price";
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        missingId = "title";
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemGoodsBinding((ConstraintLayout) rootView, checkbox, des, price, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
