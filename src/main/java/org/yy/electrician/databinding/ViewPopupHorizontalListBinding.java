/*
 * Returns its ConstraintLayout root from getRoot; rootView is a public, non-final field that
 * callers must set, having no factory method.
 */
package org.yy.electrician.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewPopupHorizontalListBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
