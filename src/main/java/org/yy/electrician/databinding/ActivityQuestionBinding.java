/*
 * Binds the activity_question layout, exposing its root, the backBtn, preBtn, nextBtn and
 * commitBtn buttons, the practiceMode and studyMode buttons, the ViewPager, and Group helpers
 * whose visibility switches whole sets of views together. Inflation through either inflate
 * overload ends in bind. bind checks twenty-two ids under the root in order and either returns a
 * fully populated binding or throws, naming the first missing id. The constructor copies seventeen
 * of the found views into public final fields along with the root.
 */
package org.yy.electrician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import org.yy.electrician.R;

public final class ActivityQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  /**
   * A plain View, like sheetBtn, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View collectBtn;

  @NonNull
  public final ImageView collectIV;

  /**
   * A ConstraintLayout Group: setting its visibility applies it to every view it references.
   * collectLayout, emptyLayout, practiceOrStudy and sheetLayout can each show or hide a set of
   * views at once.
   */
  @NonNull
  public final Group collectLayout;

  @NonNull
  public final TextView collectTV;

  @NonNull
  public final Button commitBtn;

  @NonNull
  public final Group emptyLayout;

  @NonNull
  public final TextView modeTV;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final Button practiceMode;

  @NonNull
  public final Group practiceOrStudy;

  @NonNull
  public final Button preBtn;

  @NonNull
  public final View sheetBtn;

  @NonNull
  public final Group sheetLayout;

  @NonNull
  public final TextView sheetTV;

  @NonNull
  public final Button studyMode;

  /**
   * Holds the ViewPager found under R.id.viewpager.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameter order matches the lookup order in bind. Several parameters share the types Button,
   * Group, ImageView or TextView, so a swapped argument compiles but wires the wrong view. Adding
   * a view means changing the lookup, this signature and the call in bind together.
   */
  public ActivityQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backBtn,
      @NonNull View collectBtn, @NonNull ImageView collectIV, @NonNull Group collectLayout,
      @NonNull TextView collectTV, @NonNull Button commitBtn, @NonNull Group emptyLayout,
      @NonNull TextView modeTV, @NonNull Button nextBtn, @NonNull Button practiceMode,
      @NonNull Group practiceOrStudy, @NonNull Button preBtn, @NonNull View sheetBtn,
      @NonNull ImageView sheetIV, @NonNull Group sheetLayout, @NonNull TextView sheetTV,
      @NonNull TextView sheetTip, @NonNull Button studyMode, @NonNull ImageView tipIV,
      @NonNull TextView tipTV, @NonNull View titleBg, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.collectBtn = collectBtn;
    this.collectIV = collectIV;
    this.collectLayout = collectLayout;
    this.collectTV = collectTV;
    this.commitBtn = commitBtn;
    this.emptyLayout = emptyLayout;
    this.modeTV = modeTV;
    this.nextBtn = nextBtn;
    this.practiceMode = practiceMode;
    this.practiceOrStudy = practiceOrStudy;
    this.preBtn = preBtn;
    this.sheetBtn = sheetBtn;
    this.sheetLayout = sheetLayout;
    this.sheetTV = sheetTV;
    this.studyMode = studyMode;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back for bind to cast; parent
    // contributes only its layout params.
    View root = inflater.inflate(R.layout.activity_question, parent, false);
    if (attachToParent) {
      // A null parent is accepted only when attachToParent is false; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.backBtn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        missingId = "backBtn";
        break missingId;
      }

      id = R.id.collectBtn;
      View collectBtn = rootView.findViewById(id);
      if (collectBtn == null) {
        missingId = "collectBtn";
        break missingId;
      }

      id = R.id.collectIV;
      ImageView collectIV = rootView.findViewById(id);
      if (collectIV == null) {
        missingId = "collectIV";
        break missingId;
      }

      id = R.id.collectLayout;
      Group collectLayout = rootView.findViewById(id);
      if (collectLayout == null) {
        missingId = "collectLayout";
        break missingId;
      }

      id = R.id.collectTV;
      TextView collectTV = rootView.findViewById(id);
      if (collectTV == null) {
        missingId = "collectTV";
        break missingId;
      }

      id = R.id.commitBtn;
      Button commitBtn = rootView.findViewById(id);
      if (commitBtn == null) {
        missingId = "commitBtn";
        break missingId;
      }

      // Groups are Views, so they are found and null-checked here like the other widgets.
      id = R.id.emptyLayout;
      Group emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        missingId = "emptyLayout";
        break missingId;
      }

      id = R.id.modeTV;
      TextView modeTV = rootView.findViewById(id);
      if (modeTV == null) {
        missingId = "modeTV";
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        missingId = "nextBtn";
        break missingId;
      }

      id = R.id.practiceMode;
      // findViewById's result is cast to the declared type at each assignment, so a view with this
      // id that is not a Button throws ClassCastException rather than reaching the null check.
      Button practiceMode = rootView.findViewById(id);
      if (practiceMode == null) {
        missingId = "practiceMode";
        break missingId;
      }

      id = R.id.practiceOrStudy;
      Group practiceOrStudy = rootView.findViewById(id);
      if (practiceOrStudy == null) {
        missingId = "practiceOrStudy";
        break missingId;
      }

      id = R.id.preBtn;
      Button preBtn = rootView.findViewById(id);
      if (preBtn == null) {
        missingId = "preBtn";
        break missingId;
      }

      id = R.id.sheetBtn;
      View sheetBtn = rootView.findViewById(id);
      if (sheetBtn == null) {
        missingId = "sheetBtn";
        break missingId;
      }

      id = R.id.sheetIV;
      ImageView sheetIV = rootView.findViewById(id);
      if (sheetIV == null) {
        missingId = "sheetIV";
        break missingId;
      }

      id = R.id.sheetLayout;
      Group sheetLayout = rootView.findViewById(id);
      if (sheetLayout == null) {
        missingId = "sheetLayout";
        break missingId;
      }

      id = R.id.sheetTV;
      TextView sheetTV = rootView.findViewById(id);
      if (sheetTV == null) {
        missingId = "sheetTV";
        break missingId;
      }

      id = R.id.sheetTip;
      TextView sheetTip = rootView.findViewById(id);
      if (sheetTip == null) {
        missingId = "sheetTip";
        break missingId;
      }

      id = R.id.studyMode;
      Button studyMode = rootView.findViewById(id);
      if (studyMode == null) {
        missingId = "studyMode";
        break missingId;
      }

      id = R.id.tipIV;
      ImageView tipIV = rootView.findViewById(id);
      if (tipIV == null) {
        missingId = "tipIV";
        break missingId;
      }

      id = R.id.tipTV;
      TextView tipTV = rootView.findViewById(id);
      if (tipTV == null) {
        missingId = "tipTV";
        break missingId;
      }

      id = R.id.titleBg;
      View titleBg = rootView.findViewById(id);
      if (titleBg == null) {
        missingId = "titleBg";
        break missingId;
      }

      // The id is spelled viewpager, so a missing pager is reported as viewpager, not as the field
      // name viewPager.
      id = R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        missingId = "viewpager";
        break missingId;
      }

      // Requires the root of activity_question to be a ConstraintLayout, otherwise
      // ClassCastException.
      return new ActivityQuestionBinding((ConstraintLayout) rootView, backBtn, collectBtn,
          collectIV, collectLayout, collectTV, commitBtn, emptyLayout, modeTV, nextBtn, practiceMode,
          practiceOrStudy, preBtn, sheetBtn, sheetIV, sheetLayout, sheetTV, sheetTip, studyMode,
          tipIV, tipTV, titleBg, viewPager);
    }
    // For a layout missing both sheetTip and tipTV, the message reads "Missing required view with
    // ID: sheetTip", because sheetTip is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
