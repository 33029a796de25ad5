/*
 * Binds the fc_site_search_box_layout layout: a LinearLayout root with a TextView, a Button and an
 * EditText found by ID. The inflate overloads inflate the layout with attachToRoot false, add it
 * to the parent only on request, and hand the root to bind. bind checks errorView, searchButton
 * and searchView in that order before calling the private constructor, so a binding exists only
 * when all three views were found.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

/**
 * A viewbinding wrapper for fc_site_search_box_layout layout.
 */
public final class FcSiteSearchBoxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final Button searchButton;

  /**
   * Declared as EditText, the one editable view among the fields; bind's assignment throws
   * ClassCastException if the view with ID searchView is a plain TextView.
   */
  @NonNull
  public final EditText searchView;

  private FcSiteSearchBoxLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView errorView,
      @NonNull Button searchButton, @NonNull EditText searchView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.searchButton = searchButton;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcSiteSearchBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcSiteSearchBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fc_site_search_box_layout, parent, false);
    // Needs a non-null parent when true; with null, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcSiteSearchBoxLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new FcSiteSearchBoxLayoutBinding((LinearLayout) rootView, errorView, searchButton,
          searchView);
    }
    // Reached only by a break from the block above, with id holding the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
