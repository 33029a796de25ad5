/*
 * Wraps the shortcut search layout: a LinearLayout root containing a FCOvalEditView and a
 * ListView. The inflate methods build the tree from R.layout.fc_shortcuts_search_layout and pass
 * it to bind. bind fills both fields or throws NullPointerException naming the first ID that is
 * absent.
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

public final class FcShortcutsSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the FCOvalEditView type, so the view under R.id.search_view must be that class
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final FCOvalEditView searchView;

  @NonNull
  public final ListView shortcutsSearchListview;

  private FcShortcutsSearchLayoutBinding( @NonNull LinearLayout rootView,
      @NonNull FCOvalEditView searchView, @NonNull ListView shortcutsSearchListview) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.shortcutsSearchListview = shortcutsSearchListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcShortcutsSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps default layout parameters and nothing is attached; the caller
    // places getRoot in its own hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcShortcutsSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fc_shortcuts_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcShortcutsSearchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // search_view is checked first; when it is absent, the list view is not searched at all.
    missingId: {
      id = R.id.search_view;
      FCOvalEditView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shortcuts_search_listview;
      ListView shortcutsSearchListview = ViewBindings.findChildViewById(rootView, id);
      if (shortcutsSearchListview == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException after
      // both lookups pass.
      return new FcShortcutsSearchLayoutBinding((LinearLayout) rootView, searchView,
          shortcutsSearchListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
