/*
 * Binds the fragment_settings layout, rooted in a ConstraintLayout. It exposes twelve child views
 * as typed public fields, while bind requires twenty-seven child IDs to be present. The row
 * containers moreBtn, queryBtn, resetBtn, sizeBtn and switchBtn, plus titleBg and rewardBtn, are
 * fetched as plain View, so any view type under those IDs is accepted. The ImageView, TextView and
 * FrameLayout children are cast and must match. inflate builds the tree and delegates to bind, and
 * a missing ID stops binding with a NullPointerException naming the first one absent.
 */
package org.yy.electrician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.yy.electrician.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Cast to TextView in bind, so btn_buy must be a TextView or subclass in the layout.
   */
  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Holds the view with ID iv_vip, stored from the constructor's ivVip argument.
   */
  @NonNull
  public final ImageView vipIcon;

  /**
   * Typed as FrameLayout, so layout_ad_container must be a FrameLayout or subclass. Callers can
   * add child views to it because it is a ViewGroup.
   */
  @NonNull
  public final FrameLayout layoutAdContainer;

  /**
   * Declared as plain View, so callers get click and visibility handling directly but need a cast
   * for anything type-specific. The same holds for queryBtn, resetBtn, sizeBtn, switchBtn and
   * titleBg.
   */
  @NonNull
  public final View moreBtn;

  @NonNull
  public final View queryBtn;

  @NonNull
  public final View resetBtn;

  @NonNull
  public final View sizeBtn;

  @NonNull
  public final View switchBtn;

  @NonNull
  public final View titleBg;

  /**
   * Holds the view with ID tv_user_des, stored from the tvUserDes argument.
   */
  @NonNull
  public final TextView expireText;

  @NonNull
  public final TextView tvUserName;

  /**
   * Takes all twenty-seven children in exactly the order bind passes them. Many adjacent
   * parameters share a type, such as ImageView then TextView for each row. Swapping two of the
   * same type therefore compiles but binds the wrong view. Only ivVip and tvUserDes are stored
   * under field names that differ from their parameters.
   */
  public FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBuy,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivRewardNext, @NonNull ImageView ivVip,
      @NonNull FrameLayout layoutAdContainer, @NonNull View moreBtn, @NonNull ImageView moreIV,
      @NonNull View queryBtn, @NonNull ImageView queryIV, @NonNull TextView queryTV,
      @NonNull View resetBtn, @NonNull ImageView resetIV, @NonNull TextView resetTV,
      @NonNull View rewardBtn, @NonNull TextView rewardDes, @NonNull ImageView rewardIV,
      @NonNull TextView rewardTV, @NonNull TextView rewardTip, @NonNull View sizeBtn,
      @NonNull ImageView sizeIV, @NonNull TextView sizeTV, @NonNull View switchBtn,
      @NonNull ImageView switchIV, @NonNull TextView switchTV, @NonNull View titleBg,
      @NonNull TextView tvUserDes, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.ivAvatar = ivAvatar;
    this.vipIcon = ivVip;
    this.layoutAdContainer = layoutAdContainer;
    this.moreBtn = moreBtn;
    this.queryBtn = queryBtn;
    this.resetBtn = resetBtn;
    this.sizeBtn = sizeBtn;
    this.switchBtn = switchBtn;
    this.titleBg = titleBg;
    this.expireText = tvUserDes;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size layout params for that parent
    // while still returning the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in the listed order and stop at the first null. For example, if both reward_des
    // and sizeTV are absent, missingId becomes "rewardDes" and none of the later IDs are examined.
    missingId: {
      TextView btnBuy = (TextView) rootView.findViewById(R.id.btn_buy);
      if (btnBuy == null) {
        missingId = "btnBuy";
        break missingId;
      }

      ImageView ivAvatar = (ImageView) rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        missingId = "ivAvatar";
        break missingId;
      }

      ImageView ivRewardNext = (ImageView) rootView.findViewById(R.id.iv_reward_next);
      if (ivRewardNext == null) {
        missingId = "ivRewardNext";
        break missingId;
      }

      ImageView ivVip = (ImageView) rootView.findViewById(R.id.iv_vip);
      if (ivVip == null) {
        missingId = "ivVip";
        break missingId;
      }

      FrameLayout layoutAdContainer = (FrameLayout) rootView.findViewById(R.id.layout_ad_container);
      if (layoutAdContainer == null) {
        missingId = "layoutAdContainer";
        break missingId;
      }

      // Row containers like this one are fetched without a cast. Their paired IV and TV children
      // below are cast and must be an ImageView and a TextView respectively, or bind throws
      // ClassCastException.
      View moreBtn = rootView.findViewById(R.id.moreBtn);
      if (moreBtn == null) {
        missingId = "moreBtn";
        break missingId;
      }

      ImageView moreIV = (ImageView) rootView.findViewById(R.id.moreIV);
      if (moreIV == null) {
        missingId = "moreIV";
        break missingId;
      }

      View queryBtn = rootView.findViewById(R.id.queryBtn);
      if (queryBtn == null) {
        missingId = "queryBtn";
        break missingId;
      }

      ImageView queryIV = (ImageView) rootView.findViewById(R.id.queryIV);
      if (queryIV == null) {
        missingId = "queryIV";
        break missingId;
      }

      TextView queryTV = (TextView) rootView.findViewById(R.id.queryTV);
      if (queryTV == null) {
        missingId = "queryTV";
        break missingId;
      }

      View resetBtn = rootView.findViewById(R.id.resetBtn);
      if (resetBtn == null) {
        missingId = "resetBtn";
        break missingId;
      }

      ImageView resetIV = (ImageView) rootView.findViewById(R.id.resetIV);
      if (resetIV == null) {
        missingId = "resetIV";
        break missingId;
      }

      TextView resetTV = (TextView) rootView.findViewById(R.id.resetTV);
      if (resetTV == null) {
        missingId = "resetTV";
        break missingId;
      }

      // reward_btn, like the other containers, is accepted as any View type. Its four reward
      // children that follow are cast.
      View rewardBtn = rootView.findViewById(R.id.reward_btn);
      if (rewardBtn == null) {
        missingId = "rewardBtn";
        break missingId;
      }

      TextView rewardDes = (TextView) rootView.findViewById(R.id.reward_des);
      if (rewardDes == null) {
        missingId = "rewardDes";
        break missingId;
      }

      ImageView rewardIV = (ImageView) rootView.findViewById(R.id.reward_IV);
      if (rewardIV == null) {
        missingId = "rewardIV";
        break missingId;
      }

      TextView rewardTV = (TextView) rootView.findViewById(R.id.rewardTV);
      if (rewardTV == null) {
        missingId = "rewardTV";
        break missingId;
      }

      TextView rewardTip = (TextView) rootView.findViewById(R.id.rewardTip);
      if (rewardTip == null) {
        missingId = "rewardTip";
        break missingId;
      }

      View sizeBtn = rootView.findViewById(R.id.sizeBtn);
      if (sizeBtn == null) {
        missingId = "sizeBtn";
        break missingId;
      }

      ImageView sizeIV = (ImageView) rootView.findViewById(R.id.sizeIV);
      if (sizeIV == null) {
        missingId = "sizeIV";
        break missingId;
      }

      TextView sizeTV = (TextView) rootView.findViewById(R.id.sizeTV);
      if (sizeTV == null) {
        missingId = "sizeTV";
        break missingId;
      }

      // switch_btn is fetched here as a plain View, while fragment_exam's binding casts the same
      // ID to ImageButton. Each binding searches only its own root's subtree, so the types need
      // not agree.
      View switchBtn = rootView.findViewById(R.id.switch_btn);
      if (switchBtn == null) {
        missingId = "switchBtn";
        break missingId;
      }

      ImageView switchIV = (ImageView) rootView.findViewById(R.id.switchIV);
      if (switchIV == null) {
        missingId = "switchIV";
        break missingId;
      }

      TextView switchTV = (TextView) rootView.findViewById(R.id.switchTV);
      if (switchTV == null) {
        missingId = "switchTV";
        break missingId;
      }

      View titleBg = rootView.findViewById(R.id.title_bg);
      if (titleBg == null) {
        missingId = "titleBg";
        break missingId;
      }

      TextView tvUserDes = (TextView) rootView.findViewById(R.id.tv_user_des);
      if (tvUserDes == null) {
        missingId = "tvUserDes";
        break missingId;
      }

      TextView tvUserName = (TextView) rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        missingId = "tvUserName";
        break missingId;
      }

      // The root cast requires the top-level element of fragment_settings to be a
      // ConstraintLayout. The argument list mirrors the constructor's parameter order one for one.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, btnBuy, ivAvatar,
          ivRewardNext, ivVip, layoutAdContainer, moreBtn, moreIV, queryBtn, queryIV, queryTV,
          resetBtn, resetIV, resetTV, rewardBtn, rewardDes, rewardIV, rewardTV, rewardTip, sizeBtn,
          sizeIV, sizeTV, switchBtn, switchIV, switchTV, titleBg, tvUserDes, tvUserName);
    }
    // Reached only through a break, and every break assigns missingId first. This makes the
    // variable definitely assigned, and it is always non-null when passed to concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
