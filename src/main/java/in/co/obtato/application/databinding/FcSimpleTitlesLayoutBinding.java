/*
 * Binds the fc_simple_titles_layout layout: a RelativeLayout root holding an
 * ExtendedFloatingActionButton and a RecyclerView. inflate creates the tree and passes it to bind.
 * bind finds the two views by ID in that order and returns a binding only when both are present;
 * otherwise it throws a NullPointerException naming the absent ID.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.co.obtato.application.R;

/**
 * A viewbinding wrapper for fc_simple_titles_layout layout.
 */
public final class FcSimpleTitlesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the Material ExtendedFloatingActionButton, so a view of any other class under this ID
   * makes bind's assignment throw ClassCastException.
   */
  @NonNull
  public final ExtendedFloatingActionButton localSearchButton;

  @NonNull
  public final RecyclerView simpleTitlesListView;

  private FcSimpleTitlesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendedFloatingActionButton localSearchButton,
      @NonNull RecyclerView simpleTitlesListView) {
    this.rootView = rootView;
    this.localSearchButton = localSearchButton;
    this.simpleTitlesListView = simpleTitlesListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcSimpleTitlesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcSimpleTitlesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fc_simple_titles_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcSimpleTitlesLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked first, so when both views are absent the exception names
      // local_search_button, not simple_titles_list_view.
      id = R.id.local_search_button;
      ExtendedFloatingActionButton localSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (localSearchButton == null) {
        break missingId;
      }

      id = R.id.simple_titles_list_view;
      RecyclerView simpleTitlesListView = ViewBindings.findChildViewById(rootView, id);
      if (simpleTitlesListView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FcSimpleTitlesLayoutBinding((RelativeLayout) rootView, localSearchButton,
          simpleTitlesListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
