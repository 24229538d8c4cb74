/*
 * View binding for the activity_web layout. inflate creates the views and can add them to a
 * parent. bind looks up the back, next and previous buttons, progress bar, title background, title
 * text and web view, and keeps every one except the title background in a final field. bind throws
 * NullPointerException naming the first missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.yy.electrician.R;
import org.yy.electrician.web.ScrollWebview;

public final class WebViewBinding {
  public final ConstraintLayout rootView;

  public final ImageButton backButton;

  public final Button nextButton;

  public final Button prevButton;

  public final ProgressBar progressBar;

  public final TextView titleText;

  public final ScrollWebview webView;

  public WebViewBinding(ConstraintLayout rootView, ImageButton backButton,
      Button nextButton, Button prevButton, ProgressBar progressBar,
      View titleBg, TextView titleText, ScrollWebview webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.webView = webView;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static WebViewBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, then added by hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebViewBinding bind(View rootView) {
    // Set before each lookup, so a labeled break carries the name of the view that was not found
    // to the throw at the end. The throw is reached only through such a break.
    String missingId;
    missingId: {
      missingId = "backBtn";
      ImageButton backButton = (ImageButton) rootView.findViewById(R.id.backBtn);
      if (backButton == null) {
        break missingId;
      }

      missingId = "btnNext";
      Button nextButton = (Button) rootView.findViewById(R.id.btnNext);
      if (nextButton == null) {
        break missingId;
      }

      missingId = "btnPre";
      Button prevButton = (Button) rootView.findViewById(R.id.btnPre);
      if (prevButton == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "titleBg";
      View titleBg = rootView.findViewById(R.id.titleBg);
      if (titleBg == null) {
        break missingId;
      }

      missingId = "titleTV";
      TextView titleText = (TextView) rootView.findViewById(R.id.titleTV);
      if (titleText == null) {
        break missingId;
      }

      missingId = "webview";
      ScrollWebview webView = (ScrollWebview) rootView.findViewById(R.id.webview);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WebViewBinding((ConstraintLayout) rootView, backButton, nextButton, prevButton,
          progressBar, titleBg, titleText, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
