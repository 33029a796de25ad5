/*
 * Binds the fc_abbreviations_layout tree and exposes its list view and an FCOvalEditView search
 * field. inflate creates the tree and hands the root to bind. bind finds both children by id, the
 * list first. It returns a binding only if both exist and the root is a LinearLayout; otherwise it
 * throws, naming the first missing id.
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
import in.co.obtato.feelcom.fcviews.FCOvalEditView;

public final class FcAbbreviationsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView abbreviationsListview;

  /**
   * Declared with the FCOvalEditView type, so bind fails with a ClassCastException if the view
   * with the search_view id is of another class.
   */
  @NonNull
  public final FCOvalEditView searchView;

  private FcAbbreviationsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView abbreviationsListview, @NonNull FCOvalEditView searchView) {
    this.rootView = rootView;
    this.abbreviationsListview = abbreviationsListview;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcAbbreviationsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcAbbreviationsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.fc_abbreviations_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcAbbreviationsLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.abbreviations_listview;
      ListView abbreviationsListview = ViewBindings.findChildViewById(rootView, id);
      if (abbreviationsListview == null) {
        break missingId;
      }

      id = R.id.search_view;
      // The view must be an FCOvalEditView or a subclass of it. Any other class with this id fails
      // at this assignment.
      FCOvalEditView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only when both children were found. The root cast can still throw if the root is
      // not a LinearLayout.
      return new FcAbbreviationsLayoutBinding((LinearLayout) rootView, abbreviationsListview,
          searchView);
    }
    // Turns the failed id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
