/*
 * Binds the shortcut category screen: a RelativeLayout holding a ListView of categories and an
 * extended floating action button. bind checks the button first, then the list, and builds the
 * binding only when both are found. Otherwise it throws NullPointerException naming the first ID
 * that failed. The inflate overloads reuse bind, so the same checks apply whether the caller
 * inflates here or binds a view that is already inflated.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.co.obtato.application.R;

public final class FcShortcutsCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the Material ExtendedFloatingActionButton. The view under
   * R.id.search_shortcuts_button must be that class or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ExtendedFloatingActionButton searchShortcutsButton;

  @NonNull
  public final ListView shortcutsCategoryListView;

  private FcShortcutsCategoryLayoutBinding( @NonNull RelativeLayout rootView,
      @NonNull ExtendedFloatingActionButton searchShortcutsButton,
      @NonNull ListView shortcutsCategoryListView) {
    this.rootView = rootView;
    this.searchShortcutsButton = searchShortcutsButton;
    this.shortcutsCategoryListView = shortcutsCategoryListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcShortcutsCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcShortcutsCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fc_shortcuts_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so the binding's fields are found inside
    // this layout only.
    return bind(root);
  }

  @NonNull
  public static FcShortcutsCategoryLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.search_shortcuts_button;
      ExtendedFloatingActionButton searchShortcutsButton = ViewBindings.findChildViewById(rootView, id);
      if (searchShortcutsButton == null) {
        break missingId;
      }

      id = R.id.shortcuts_category_list_view;
      ListView shortcutsCategoryListView = ViewBindings.findChildViewById(rootView, id);
      if (shortcutsCategoryListView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other type throws
      // ClassCastException here.
      return new FcShortcutsCategoryLayoutBinding((RelativeLayout) rootView, searchShortcutsButton,
          shortcutsCategoryListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
