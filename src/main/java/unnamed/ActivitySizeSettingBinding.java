/*
 * Holds the views of activity_size_setting. inflate inflates the layout without attaching it, adds
 * it to the parent only when asked, then hands the root to bind. bind looks up each required id in
 * a fixed order and builds the binding from them; the first view not found ends the lookup with a
 * NullPointerException naming that id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.yy.electrician.R;

/**
 * Views of activity_size_setting: the three size buttons and the sample texts that show the chosen
 * size.
 */
public final class ActivitySizeSettingBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button smallButton;

  @NonNull
  public final Button mediumButton;

  @NonNull
  public final Button largeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView sampleText1;

  @NonNull
  public final TextView sampleText2;

  @NonNull
  public final TextView sampleText3;

  @NonNull
  public final TextView sampleText4;

  @NonNull
  public final TextView sampleText5;

  @NonNull
  public final TextView sampleText6;

  @NonNull
  public final TextView sampleText7;

  @NonNull
  public final TextView sampleText8;

  @NonNull
  public final TextView sampleText9;

  @NonNull
  public final TextView sampleText10;

  /**
   * Takes views already found; no null checks happen here, since bind only calls it once every
   * lookup succeeded.
   */
  public ActivitySizeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button smallButton, @NonNull Button mediumButton,
      @NonNull Button largeButton, @NonNull TextView titleText, @NonNull TextView sampleText1,
      @NonNull TextView sampleText2, @NonNull TextView sampleText3, @NonNull TextView sampleText4,
      @NonNull TextView sampleText5, @NonNull TextView sampleText6, @NonNull TextView sampleText7,
      @NonNull TextView sampleText8, @NonNull TextView sampleText9,
      @NonNull TextView sampleText10) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.smallButton = smallButton;
    this.mediumButton = mediumButton;
    this.largeButton = largeButton;
    this.titleText = titleText;
    this.sampleText1 = sampleText1;
    this.sampleText2 = sampleText2;
    this.sampleText3 = sampleText3;
    this.sampleText4 = sampleText4;
    this.sampleText5 = sampleText5;
    this.sampleText6 = sampleText6;
    this.sampleText7 = sampleText7;
    this.sampleText8 = sampleText8;
    this.sampleText9 = sampleText9;
    this.sampleText10 = sampleText10;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySizeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySizeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params; attaching is done separately below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_size_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attach, so a missing view still throws with the root already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySizeSettingBinding bind(@NonNull View rootView) {
    // The first view that is not found is reported by its id name.
    String missingId;
    // Each failed lookup breaks out of this labelled block, skipping the return and landing on the
    // throw below with missingId still holding that view's name.
    missingId: {
      // The name is set before each lookup so a break reports the view just looked up; for
      // example, if sampleText3 is absent, the message ends with "sampleText3".
      missingId = "backButton";
      ImageButton backButton = rootView.findViewById(R.id.backButton);
      if (backButton == null) {
        break missingId;
      }

      missingId = "smallButton";
      Button smallButton = rootView.findViewById(R.id.smallButton);
      if (smallButton == null) {
        break missingId;
      }

      missingId = "mediumButton";
      Button mediumButton = rootView.findViewById(R.id.mediumButton);
      if (mediumButton == null) {
        break missingId;
      }

      missingId = "largeButton";
      Button largeButton = rootView.findViewById(R.id.largeButton);
      if (largeButton == null) {
        break missingId;
      }

      missingId = "titleText";
      TextView titleText = rootView.findViewById(R.id.titleText);
      if (titleText == null) {
        break missingId;
      }

      missingId = "sampleText1";
      TextView sampleText1 = rootView.findViewById(R.id.sampleText1);
      if (sampleText1 == null) {
        break missingId;
      }

      missingId = "sampleText2";
      TextView sampleText2 = rootView.findViewById(R.id.sampleText2);
      if (sampleText2 == null) {
        break missingId;
      }

      missingId = "sampleText3";
      TextView sampleText3 = rootView.findViewById(R.id.sampleText3);
      if (sampleText3 == null) {
        break missingId;
      }

      missingId = "sampleText4";
      TextView sampleText4 = rootView.findViewById(R.id.sampleText4);
      if (sampleText4 == null) {
        break missingId;
      }

      missingId = "sampleText5";
      TextView sampleText5 = rootView.findViewById(R.id.sampleText5);
      if (sampleText5 == null) {
        break missingId;
      }

      missingId = "sampleText6";
      TextView sampleText6 = rootView.findViewById(R.id.sampleText6);
      if (sampleText6 == null) {
        break missingId;
      }

      missingId = "sampleText7";
      TextView sampleText7 = rootView.findViewById(R.id.sampleText7);
      if (sampleText7 == null) {
        break missingId;
      }

      missingId = "sampleText8";
      TextView sampleText8 = rootView.findViewById(R.id.sampleText8);
      if (sampleText8 == null) {
        break missingId;
      }

      missingId = "sampleText9";
      TextView sampleText9 = rootView.findViewById(R.id.sampleText9);
      if (sampleText9 == null) {
        break missingId;
      }

      missingId = "sampleText10";
      TextView sampleText10 = rootView.findViewById(R.id.sampleText10);
      if (sampleText10 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found their views.
      return new ActivitySizeSettingBinding((LinearLayout) rootView, backButton, smallButton,
          mediumButton, largeButton, titleText, sampleText1, sampleText2, sampleText3, sampleText4, sampleText5, sampleText6, sampleText7, sampleText8, sampleText9, sampleText10);
    }
    // Only reachable by a break above, so missingId always names the first view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
