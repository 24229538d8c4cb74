/*
 * Wraps the activity_main layout with typed references to its ConstraintLayout root and three
 * TabIconText tabs. Both inflate overloads inflate the layout and hand the root to bind. bind
 * checks five ids under that root in order and builds the binding only when all are present;
 * otherwise it throws, naming the first missing id.
 */
package org.yy.electrician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.yy.electrician.R;
import org.yy.electrician.view.TabIconText;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabIconText discussTab;

  @NonNull
  public final TabIconText examTab;

  @NonNull
  public final TabIconText settingTab;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull View bgTabBar,
      @NonNull FrameLayout content, @NonNull TabIconText discussTab, @NonNull TabIconText examTab,
      @NonNull TabIconText settingsTab) {
    this.rootView = rootView;
    this.discussTab = discussTab;
    this.examTab = examTab;
    // The tab found under R.id.settingsTab is stored in the field named settingTab.
    this.settingTab = settingsTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind must receive;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A null parent is allowed only when attachToParent is false, since this is the only place
      // it is dereferenced.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      // bgTabBar and content must exist for bind to succeed, just like the tab views.
      id = R.id.bgTabBar;
      View bgTabBar = rootView.findViewById(id);
      if (bgTabBar == null) {
        missingId = "bgTabBar";
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        missingId = "content";
        break missingId;
      }

      id = R.id.discussTab;
      TabIconText discussTab = rootView.findViewById(id);
      if (discussTab == null) {
        missingId = "discussTab";
        break missingId;
      }

      id = R.id.examTab;
      TabIconText examTab = rootView.findViewById(id);
      if (examTab == null) {
        missingId = "examTab";
        break missingId;
      }

      id = R.id.settingsTab;
      TabIconText settingsTab = rootView.findViewById(id);
      if (settingsTab == null) {
        missingId = "settingsTab";
        break missingId;
      }

      // Requires activity_main's root element to be a ConstraintLayout, otherwise
      // ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, bgTabBar, content, discussTab,
          examTab, settingsTab);
    }
    // With discussTab absent, the break skips the return and the message becomes "Missing required
    // view with ID: discussTab".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
