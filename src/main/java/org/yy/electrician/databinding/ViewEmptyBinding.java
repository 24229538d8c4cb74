/*
 * Returns a ConstraintLayout root from getRoot; rootView is a public mutable field that callers
 * set themselves, with no inflate or bind.
 */
package org.yy.electrician.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewEmptyBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
