/*
 * Binds the activity_about layout. It inflates the layout, looks up eight child views by id and
 * keeps the ConstraintLayout root plus four of those views as fields. Creation always runs
 * inflate, then bind, then the constructor. bind throws NullPointerException naming the first id
 * whose lookup returns null, so no half-filled binding is ever built.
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
import androidx.viewbinding.ViewBinding;

import org.yy.electrician.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button disclaimerButton;

  @NonNull
  public final Button privacyButton;

  @NonNull
  public final TextView versionTextView;

  /**
   * ivPic, titleBgView, titleTextView and labelTextView are accepted but not stored. Their only
   * effect is that bind requires those views to be present.
   */
  public ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button disclaimerButton,
      @NonNull ImageView ivPic, @NonNull Button privacyButton, @NonNull View titleBgView,
      @NonNull TextView titleTextView, @NonNull TextView labelTextView,
      @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.disclaimerButton = disclaimerButton;
    this.privacyButton = privacyButton;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the root is added by hand afterwards. Passing parent
    // still lets its layout params apply. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The id name is recorded before each lookup so a failed one can be reported.
    String missingId;
    missingId: {
      missingId = "backBtn";
      // Lookups run in this order and stop at the first null, so only one missing id is reported
      // even when several are absent.
      ImageButton backButton = rootView.findViewById(R.id.backBtn);
      if (backButton == null) {
        break missingId;
      }

      missingId = "disclaimer";
      Button disclaimerButton = rootView.findViewById(R.id.disclaimer);
      if (disclaimerButton == null) {
        break missingId;
      }

      missingId = "ivPic";
      ImageView ivPic = rootView.findViewById(R.id.ivPic);
      if (ivPic == null) {
        break missingId;
      }

      missingId = "privacy";
      Button privacyButton = rootView.findViewById(R.id.privacy);
      if (privacyButton == null) {
        break missingId;
      }

      missingId = "titleBg";
      View titleBgView = rootView.findViewById(R.id.titleBg);
      if (titleBgView == null) {
        break missingId;
      }

      missingId = "titleTV";
      TextView titleTextView = rootView.findViewById(R.id.titleTV);
      if (titleTextView == null) {
        break missingId;
      }

      missingId = "tvLabel";
      TextView labelTextView = rootView.findViewById(R.id.tvLabel);
      if (labelTextView == null) {
        break missingId;
      }

      missingId = "versionTV";
      TextView versionTextView = rootView.findViewById(R.id.versionTV);
      if (versionTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAboutBinding((ConstraintLayout) rootView, backButton, disclaimerButton,
          ivPic, privacyButton, titleBgView, titleTextView, labelTextView, versionTextView);
    }
    // Only reachable through a break, so missingId names the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
