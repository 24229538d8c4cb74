/*
 * Binds the activity_error_fb layout to typed view references, so callers can use backBtn,
 * confirmBtn, edit and three TextViews without looking them up. Callers get an instance from
 * either inflate overload, which inflates the layout and hands its root to bind, or they call bind
 * directly on a view they already have. bind looks up eight ids under that root in a fixed order
 * and throws on the first one it cannot find, so an instance only exists once every looked-up view
 * was found.
 */
package org.yy.electrician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.yy.electrician.R;

public final class ActivityErrorFbBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView questionTV;

  @NonNull
  public final TextView subjectTV;

  @NonNull
  public final TextView textNum;

  /**
   * Arguments arrive in the same order that bind looks the views up; several share the type
   * TextView, so swapping two of them still compiles but binds the wrong view.
   */
  public ActivityErrorFbBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backBtn,
      @NonNull Button confirmBtn, @NonNull EditText edit, @NonNull TextView questionTV,
      @NonNull TextView subjectTV, @NonNull TextView textNum, @NonNull View titleBg,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.confirmBtn = confirmBtn;
    this.edit = edit;
    this.questionTV = questionTV;
    this.subjectTV = subjectTV;
    this.textNum = textNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorFbBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, which bind needs, rather
    // than the parent; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_error_fb, parent, false);
    // parent is dereferenced only here, so a null parent is accepted as long as attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorFbBinding bind(@NonNull View rootView) {
    // Leaves the block with the id name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      // If the layout lacked both edit and textNum, the message would name edit, because its check
      // runs first.
      id = R.id.backBtn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        missingId = "backBtn";
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        missingId = "confirmBtn";
        break missingId;
      }

      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        missingId = "edit";
        break missingId;
      }

      id = R.id.questionTV;
      TextView questionTV = rootView.findViewById(id);
      if (questionTV == null) {
        missingId = "questionTV";
        break missingId;
      }

      id = R.id.subjectTV;
      TextView subjectTV = rootView.findViewById(id);
      if (subjectTV == null) {
        missingId = "subjectTV";
        break missingId;
      }

      id = R.id.textNum;
      TextView textNum = rootView.findViewById(id);
      if (textNum == null) {
        missingId = "textNum";
        break missingId;
      }

      id = R.id.titleBg;
      View titleBg = rootView.findViewById(id);
      if (titleBg == null) {
        missingId = "titleBg";
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = rootView.findViewById(id);
      if (titleTV == null) {
        missingId = "titleTV";
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityErrorFbBinding((ConstraintLayout) rootView, backBtn, confirmBtn, edit,
          questionTV, subjectTV, textNum, titleBg, titleTV);
    }
    // Reached only through a break; for a layout lacking confirmBtn the message reads "Missing
    // required view with ID: confirmBtn".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
