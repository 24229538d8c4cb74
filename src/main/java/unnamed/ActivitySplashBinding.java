/*
 * Holds the splash layout's root view and its two child views, looked up once so callers need no
 * findViewById. Both inflate overloads inflate the layout detached and then call bind. bind looks
 * up each child by id in a fixed order and throws on the first one that is missing, so a built
 * binding always has every field set. The root is cast to ConstraintLayout, so the layout's root
 * element must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.yy.electrician.R;

/**
 * Views of activity_splash: the spinner shown while the login state loads, and the retry button.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final Button retryButton;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingView, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root rather than the
    // parent, which bind needs; the view is added by hand afterwards, and parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The first view that is not found is reported by its id name.
    String missingId;
    // Each lookup first records its id name and breaks out of this labelled block if the view is
    // absent; only when all are found is the return reached. Example: loadingView found but
    // retryButton absent, so the message ends in "retryButton".
    missingId: {
      missingId = "loadingView";
      ProgressBar loadingView = rootView.findViewById(R.id.loadingView);
      if (loadingView == null) {
        break missingId;
      }

      missingId = "retryButton";
      Button retryButton = rootView.findViewById(R.id.retryButton);
      if (retryButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, loadingView, retryButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
