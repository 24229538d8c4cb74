/*
 * Binds the item_title_study layout. bind finds three text views by ID under a ConstraintLayout
 * root and stores them under field names that differ from the IDs. inflate creates the views
 * before binding.
 */
package org.yy.electrician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.yy.electrician.R;

public final class ItemTitleStudyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView lastRead;

  public ItemTitleStudyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnContinue,
      @NonNull TextView tv, @NonNull TextView tvLastRead) {
    this.rootView = rootView;
    // continueBtn holds the view with ID btnContinue, a TextView rather than a Button, and
    // lastRead holds tvLastRead.
    this.continueBtn = btnContinue;
    this.tv = tv;
    this.lastRead = tvLastRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params only; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_title_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleStudyBinding bind(@NonNull View rootView) {
    String missingId;
    // Checks btnContinue, tv, then tvLastRead; the first miss skips the rest and is named in the
    // exception.
    missingId: {
      TextView btnContinue = rootView.findViewById(R.id.btnContinue);
      if (btnContinue == null) {
        missingId = "btnContinue";
        break missingId;
      }
      TextView tv = rootView.findViewById(R.id.tv);
      if (tv == null) {
        missingId = "tv";
        break missingId;
      }
      TextView tvLastRead = rootView.findViewById(R.id.tvLastRead);
      if (tvLastRead == null) {
        missingId = "tvLastRead";
        break missingId;
      }
      // The cast requires the root to be a ConstraintLayout.
      return new ItemTitleStudyBinding((ConstraintLayout) rootView, btnContinue, tv, tvLastRead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
