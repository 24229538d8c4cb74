/*
 * Returns a LinearLayout root from getRoot; rootView is public and mutable, and no inflate or bind
 * method sets it.
 */
package org.yy.electrician.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewHeaderBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
