/*
 * Binds the item_record layout. inflate creates the views and bind finds three text views by ID,
 * wrapping them and the ConstraintLayout root in an immutable holder. Calling bind directly on an
 * existing view skips inflation but applies the same checks.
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

public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView durationTV;

  @NonNull
  public final TextView performanceTV;

  @NonNull
  public final TextView timeTV;

  public ItemRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView durationTV,
      @NonNull TextView performanceTV, @NonNull TextView timeTV) {
    this.rootView = rootView;
    this.durationTV = durationTV;
    this.performanceTV = performanceTV;
    this.timeTV = timeTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent;
    // attaching is then done by hand, and only when the caller asks.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in the order duration, performance, time, and any miss jumps straight to the
    // NullPointerException that names the missing ID.
    missingId: {
      TextView durationTV = rootView.findViewById(R.id.durationTV);
      if (durationTV == null) {
        missingId = "durationTV";
        break missingId;
      }
      TextView performanceTV = rootView.findViewById(R.id.performanceTV);
      if (performanceTV == null) {
        missingId = "performanceTV";
        break missingId;
      }
      TextView timeTV = rootView.findViewById(R.id.timeTV);
      if (timeTV == null) {
        missingId = "timeTV";
        break missingId;
      }
      // Requires the root view to be a ConstraintLayout, or the cast fails.
      return new ItemRecordBinding((ConstraintLayout) rootView, durationTV, performanceTV, timeTV);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
