/*
 * Wraps the search result layout. Its LinearLayout root contains a ListView of titles and a
 * separate LinearLayout for the no-records state. Inflation always ends in bind, which checks that
 * both children exist and throws NullPointerException naming the first one that is absent. An
 * instance therefore exists only when both child views were found.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class FcSearchResultLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID among the root's children, so it is a different LinearLayout from the root.
   */
  @NonNull
  public final LinearLayout noRecordsFound;

  @NonNull
  public final ListView titleListView;

  private FcSearchResultLayoutBinding( @NonNull LinearLayout rootView,
      @NonNull LinearLayout noRecordsFound, @NonNull ListView titleListView) {
    this.rootView = rootView;
    this.noRecordsFound = noRecordsFound;
    this.titleListView = titleListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true, because inflate with
    // attach set to true returns the parent rather than the new root. Adding it with addView
    // afterwards means bind receives the layout's own root.
    View root = inflater.inflate(R.layout.fc_search_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcSearchResultLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // no_records_found is checked before title_list_view, so when both are absent the error
      // names no_records_found.
      id = R.id.no_records_found;
      LinearLayout noRecordsFound = ViewBindings.findChildViewById(rootView, id);
      if (noRecordsFound == null) {
        break missingId;
      }

      id = R.id.title_list_view;
      ListView titleListView = ViewBindings.findChildViewById(rootView, id);
      if (titleListView == null) {
        break missingId;
      }

      return new FcSearchResultLayoutBinding((LinearLayout) rootView, noRecordsFound,
          titleListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
