/*
 * Holds typed references to the views of activity_search. The inflate methods inflate the layout
 * and pass the root to bind. bind looks up each view by id and throws, naming the first one it
 * cannot find. A binding is immutable once built, and getRoot gives back the layout's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.yy.electrician.R;

/**
 * Views of activity_search: the search box, its clear and search/cancel buttons, the results and
 * the empty text.
 */
public final class SearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyView;

  public SearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText searchInput,
      @NonNull ImageButton clearButton, @NonNull TextView actionButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so root is the layout's own root
    // and not the parent bind would otherwise receive.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // The first view that is not found is reported by its id name.
    String missingId;
    // Labelled block: each lookup first records its name in missingId, and a null result breaks
    // out to the throw below. When all five are found, the return inside the block means the throw
    // is never reached.
    missingId: {
      missingId = "searchInput";
      EditText searchInput = rootView.findViewById(R.id.searchInput);
      if (searchInput == null) {
        break missingId;
      }

      missingId = "clearButton";
      ImageButton clearButton = rootView.findViewById(R.id.clearButton);
      if (clearButton == null) {
        break missingId;
      }

      missingId = "actionButton";
      TextView actionButton = rootView.findViewById(R.id.actionButton);
      if (actionButton == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "emptyView";
      TextView emptyView = rootView.findViewById(R.id.emptyView);
      if (emptyView == null) {
        break missingId;
      }

      // The cast assumes the root of activity_search is a ConstraintLayout; a different root type
      // throws a ClassCastException here.
      return new SearchBinding((ConstraintLayout) rootView, searchInput, clearButton, actionButton,
          recyclerView, emptyView);
    }
    // For example, a layout without a clearButton id produces "Missing required view with ID:
    // clearButton".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
