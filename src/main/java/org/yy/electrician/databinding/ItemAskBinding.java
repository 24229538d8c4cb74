/*
 * Binds the item_ask layout, a ConstraintLayout holding an avatar ImageView and four TextViews, so
 * each can be filled without repeated lookups. inflate creates the views from the layout and
 * passes the root to bind. bind checks avatar, nickname, tv_content, tv_question and tv_time in
 * that order. It then builds the object or throws a NullPointerException naming the first missing
 * ID.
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

public final class ItemAskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTime;

  public ItemAskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView nickname, @NonNull TextView tvContent, @NonNull TextView tvQuestion,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickname = nickname;
    this.tvContent = tvContent;
    this.tvQuestion = tvQuestion;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root is returned unattached but with layout params fitting
    // parent. This suits a caller that inserts the view itself.
    View root = inflater.inflate(R.layout.item_ask, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAskBinding bind(@NonNull View rootView) {
    String missingId;
    // Only the first missing ID is reported. For example, if nickname and tv_time are both absent,
    // the message names nickname and tv_time is never looked up.
    missingId: {
      // findViewById searches only this root's subtree, so IDs such as avatar and tv_time that
      // item_comment also uses do not interfere between the two layouts.
      ImageView avatar = (ImageView) rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        missingId = "avatar";
        break missingId;
      }

      TextView nickname = (TextView) rootView.findViewById(R.id.nickname);
      if (nickname == null) {
        missingId = "nickname";
        break missingId;
      }

      TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        missingId = "tvContent";
        break missingId;
      }

      TextView tvQuestion = (TextView) rootView.findViewById(R.id.tv_question);
      if (tvQuestion == null) {
        missingId = "tvQuestion";
        break missingId;
      }

      TextView tvTime = (TextView) rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        missingId = "tvTime";
        break missingId;
      }

      // The root cast requires item_ask's top-level element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemAskBinding((ConstraintLayout) rootView, avatar, nickname, tvContent,
          tvQuestion, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
