/*
 * Holds a LinearLayout root for getRoot; callers assign the public rootView field, since no
 * factory method sets it.
 */
package org.yy.electrician.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewIconTextTabBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
