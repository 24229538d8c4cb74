/*
 * Binds the item_comment layout, a ConstraintLayout root with eight required children. These are
 * an avatar image, a nickname, a rate image, a rate_count text, a rate_layout view, a
 * report_something text, a tv text and a tv_time text. inflate builds the tree and hands its root
 * to bind. bind looks up the eight children in order and either builds the object or throws a
 * NullPointerException naming the first absent one. The fields are final, so each object stays
 * tied to the views it was bound to.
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

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickname;

  /**
   * Cast to ImageView in bind, so the rate ID must name an ImageView or subclass in the layout.
   */
  @NonNull
  public final ImageView rate;

  @NonNull
  public final TextView rateCount;

  /**
   * Plain View, so rate_layout may be any view type. It is the only child bind fetches without a
   * cast.
   */
  @NonNull
  public final View rateLayout;

  /**
   * Cast to TextView, so report_something must be a TextView or subclass.
   */
  @NonNull
  public final TextView reportSomething;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvTime;

  public ItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView nickname, @NonNull ImageView rate, @NonNull TextView rateCount,
      @NonNull View rateLayout, @NonNull TextView reportSomething, @NonNull TextView tv,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickname = nickname;
    this.rate = rate;
    this.rateCount = rateCount;
    this.rateLayout = rateLayout;
    this.reportSomething = reportSomething;
    this.tv = tv;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params here. Attaching is a separate step so the returned
    // view is the inflated root itself.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    String missingId;
    // Each null lookup sets missingId and breaks to the throw. For example, when rate_count and tv
    // are both missing, the message names rateCount only, because the lookups after it never run.
    missingId: {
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

      ImageView rate = (ImageView) rootView.findViewById(R.id.rate);
      if (rate == null) {
        missingId = "rate";
        break missingId;
      }

      TextView rateCount = (TextView) rootView.findViewById(R.id.rate_count);
      if (rateCount == null) {
        missingId = "rateCount";
        break missingId;
      }

      // No cast here, so this check fails only when the ID is absent, never because of the view's
      // type.
      View rateLayout = rootView.findViewById(R.id.rate_layout);
      if (rateLayout == null) {
        missingId = "rateLayout";
        break missingId;
      }

      TextView reportSomething = (TextView) rootView.findViewById(R.id.report_something);
      if (reportSomething == null) {
        missingId = "reportSomething";
        break missingId;
      }

      TextView tv = (TextView) rootView.findViewById(R.id.tv);
      if (tv == null) {
        missingId = "tv";
        break missingId;
      }

      TextView tvTime = (TextView) rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        missingId = "tvTime";
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. The argument order matches
      // the constructor, which takes several TextViews in a row that would compile in any order.
      return new ItemCommentBinding((ConstraintLayout) rootView, avatar, nickname, rate, rateCount,
          rateLayout, reportSomething, tv, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
