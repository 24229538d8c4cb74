/*
 * Gives typed access to the views of the activity_more_settings layout: backBtn, the plain View
 * buttons aboutBtn, fbBtn, rateBtn, serviceBtn, shareBtn and updateBtn, a FrameLayout container, a
 * SwitchView and the update status text. The inflate overloads inflate that layout and delegate to
 * bind. bind looks up twenty-five ids under the root in a fixed order and throws a
 * NullPointerException naming the first missing one. The constructor runs only after every lookup
 * succeeds, and it keeps the root plus ten of the views as fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import org.yy.electrician.R;
import org.yy.electrician.view.SwitchView;

public final class ActivityMoreSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a plain View rather than a Button, so callers get only View methods such as
   * setOnClickListener without a cast; the same holds for fbBtn, rateBtn, serviceBtn, shareBtn and
   * updateBtn.
   */
  @NonNull
  public final View aboutBtn;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final View fbBtn;

  /**
   * The FrameLayout found under R.id.layoutAdContainer; callers can add child views to it.
   */
  @NonNull
  public final FrameLayout layoutAdContainer;

  @NonNull
  public final View rateBtn;

  @NonNull
  public final View serviceBtn;

  @NonNull
  public final View shareBtn;

  /**
   * Filled from the view with id togglePersonalize, so the field name and the layout id differ.
   */
  @NonNull
  public final SwitchView personalizeSwitch;

  @NonNull
  public final View updateBtn;

  /**
   * Holds the TextView with id updateTV, not a view whose id matches the field name.
   */
  @NonNull
  public final TextView updateStatusText;

  /**
   * Parameters follow the alphabetical order of the lookups in bind, which passes each found view
   * in that same order. Many share the types View, ImageView or TextView, so a swapped argument
   * still compiles and silently binds the wrong view. Adding a view therefore means changing the
   * lookup, this signature and the call in bind together.
   */
  public ActivityMoreSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull View aboutBtn,
      @NonNull ImageView aboutIV, @NonNull TextView aboutTV, @NonNull ImageButton backBtn,
      @NonNull View btnPersonalize, @NonNull View fbBtn, @NonNull ImageView fbIV,
      @NonNull TextView fbTV, @NonNull ImageView ivPersonalize,
      @NonNull FrameLayout layoutAdContainer, @NonNull Group layoutPersonalize,
      @NonNull View rateBtn, @NonNull ImageView rateIV, @NonNull TextView rateTV,
      @NonNull View serviceBtn, @NonNull ImageView serviceIV, @NonNull View shareBtn,
      @NonNull ImageView shareIV, @NonNull TextView shareTV, @NonNull View titleBg,
      @NonNull SwitchView togglePersonalize, @NonNull TextView tvPersonalize,
      @NonNull View updateBtn, @NonNull ImageView updateIV, @NonNull TextView updateTV) {
    this.rootView = rootView;
    this.aboutBtn = aboutBtn;
    this.backBtn = backBtn;
    this.fbBtn = fbBtn;
    this.layoutAdContainer = layoutAdContainer;
    this.rateBtn = rateBtn;
    this.serviceBtn = serviceBtn;
    this.shareBtn = shareBtn;
    this.personalizeSwitch = togglePersonalize;
    this.updateBtn = updateBtn;
    this.updateStatusText = updateTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so the returned view
    // is the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_more_settings, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.aboutBtn;
      View aboutBtn = rootView.findViewById(id);
      if (aboutBtn == null) {
        missingId = "aboutBtn";
        break missingId;
      }

      id = R.id.aboutIV;
      ImageView aboutIV = rootView.findViewById(id);
      if (aboutIV == null) {
        missingId = "aboutIV";
        break missingId;
      }

      id = R.id.aboutTV;
      TextView aboutTV = rootView.findViewById(id);
      if (aboutTV == null) {
        missingId = "aboutTV";
        break missingId;
      }

      id = R.id.backBtn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        missingId = "backBtn";
        break missingId;
      }

      id = R.id.btnPersonalize;
      View btnPersonalize = rootView.findViewById(id);
      if (btnPersonalize == null) {
        missingId = "btnPersonalize";
        break missingId;
      }

      id = R.id.fbBtn;
      View fbBtn = rootView.findViewById(id);
      if (fbBtn == null) {
        missingId = "fbBtn";
        break missingId;
      }

      id = R.id.fbIV;
      ImageView fbIV = rootView.findViewById(id);
      if (fbIV == null) {
        missingId = "fbIV";
        break missingId;
      }

      id = R.id.fbTV;
      TextView fbTV = rootView.findViewById(id);
      if (fbTV == null) {
        missingId = "fbTV";
        break missingId;
      }

      id = R.id.ivPersonalize;
      ImageView ivPersonalize = rootView.findViewById(id);
      if (ivPersonalize == null) {
        missingId = "ivPersonalize";
        break missingId;
      }

      id = R.id.layoutAdContainer;
      FrameLayout layoutAdContainer = rootView.findViewById(id);
      if (layoutAdContainer == null) {
        missingId = "layoutAdContainer";
        break missingId;
      }

      // layoutPersonalize is a ConstraintLayout Group, a helper whose visibility is applied to the
      // views it references. It is still a View, so it is found and null-checked like any other.
      id = R.id.layoutPersonalize;
      Group layoutPersonalize = rootView.findViewById(id);
      if (layoutPersonalize == null) {
        missingId = "layoutPersonalize";
        break missingId;
      }

      id = R.id.rateBtn;
      View rateBtn = rootView.findViewById(id);
      if (rateBtn == null) {
        missingId = "rateBtn";
        break missingId;
      }

      id = R.id.rateIV;
      ImageView rateIV = rootView.findViewById(id);
      if (rateIV == null) {
        missingId = "rateIV";
        break missingId;
      }

      id = R.id.rateTV;
      TextView rateTV = rootView.findViewById(id);
      if (rateTV == null) {
        missingId = "rateTV";
        break missingId;
      }

      id = R.id.serviceBtn;
      View serviceBtn = rootView.findViewById(id);
      if (serviceBtn == null) {
        missingId = "serviceBtn";
        break missingId;
      }

      id = R.id.serviceIV;
      ImageView serviceIV = rootView.findViewById(id);
      if (serviceIV == null) {
        missingId = "serviceIV";
        break missingId;
      }

      id = R.id.shareBtn;
      View shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        missingId = "shareBtn";
        break missingId;
      }

      id = R.id.shareIV;
      ImageView shareIV = rootView.findViewById(id);
      if (shareIV == null) {
        missingId = "shareIV";
        break missingId;
      }

      id = R.id.shareTV;
      TextView shareTV = rootView.findViewById(id);
      if (shareTV == null) {
        missingId = "shareTV";
        break missingId;
      }

      id = R.id.titleBg;
      View titleBg = rootView.findViewById(id);
      if (titleBg == null) {
        missingId = "titleBg";
        break missingId;
      }

      // findViewById's result is cast to SwitchView at this assignment, so a view with this id of
      // another class throws ClassCastException rather than reaching the null check.
      id = R.id.togglePersonalize;
      SwitchView togglePersonalize = rootView.findViewById(id);
      if (togglePersonalize == null) {
        missingId = "togglePersonalize";
        break missingId;
      }

      id = R.id.tvPersonalize;
      TextView tvPersonalize = rootView.findViewById(id);
      if (tvPersonalize == null) {
        missingId = "tvPersonalize";
        break missingId;
      }

      id = R.id.updateBtn;
      View updateBtn = rootView.findViewById(id);
      if (updateBtn == null) {
        missingId = "updateBtn";
        break missingId;
      }

      id = R.id.updateIV;
      ImageView updateIV = rootView.findViewById(id);
      if (updateIV == null) {
        missingId = "updateIV";
        break missingId;
      }

      id = R.id.updateTV;
      TextView updateTV = rootView.findViewById(id);
      if (updateTV == null) {
        missingId = "updateTV";
        break missingId;
      }

      // Requires the root of activity_more_settings to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ActivityMoreSettingsBinding((ConstraintLayout) rootView, aboutBtn, aboutIV, aboutTV,
          backBtn, btnPersonalize, fbBtn, fbIV, fbTV, ivPersonalize, layoutAdContainer,
          layoutPersonalize, rateBtn, rateIV, rateTV, serviceBtn, serviceIV, shareBtn, shareIV,
          shareTV, titleBg, togglePersonalize, tvPersonalize, updateBtn, updateIV, updateTV);
    }
    // If the layout lacked both fbTV and updateTV, the lookups stop right after fbIV and the
    // message names fbTV, since it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
