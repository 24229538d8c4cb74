/*
 * Holds the subject-choosing layout's root and its four child views: a back button, two confirm
 * buttons and the subject list. inflate always inflates detached, adds the view to the parent only
 * when asked, and hands the root to bind. bind looks up the children in field order and stops at
 * the first missing one with a NullPointerException naming its id, so every field of a built
 * binding is non-null. The root must be a ConstraintLayout, because bind casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.yy.electrician.R;

/**
 * Views of activity_subject_choose: the subject grid and its confirm buttons (first run or later
 * change).
 */
public final class ActivitySubjectChooseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button firstConfirmButton;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivitySubjectChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button confirmButton,
      @NonNull Button firstConfirmButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.firstConfirmButton = firstConfirmButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps inflate returning the layout root instead of the parent; attaching is done
    // separately below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_subject_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectChooseBinding bind(@NonNull View rootView) {
    // The first view that is not found is reported by its id name.
    String missingId;
    // The string is set before each lookup, so on a break it names the view that failed. Example:
    // if backButton and confirmButton are found but firstConfirmButton is not, the lookup of
    // recyclerView never runs and the exception message ends in "firstConfirmButton". Only when
    // all four lookups succeed does control reach the constructor call.
    missingId: {
      missingId = "backButton";
      ImageButton backButton = rootView.findViewById(R.id.backButton);
      if (backButton == null) {
        break missingId;
      }

      missingId = "confirmButton";
      Button confirmButton = rootView.findViewById(R.id.confirmButton);
      if (confirmButton == null) {
        break missingId;
      }

      missingId = "firstConfirmButton";
      Button firstConfirmButton = rootView.findViewById(R.id.firstConfirmButton);
      if (firstConfirmButton == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root element of the layout changes to
      // another view group type.
      return new ActivitySubjectChooseBinding((ConstraintLayout) rootView, backButton,
          confirmButton, firstConfirmButton, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
