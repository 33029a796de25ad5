/*
 * Gives direct access to a symbol search box under a LinearLayout root: an EditText for the query,
 * a Button to run it and a TextView for errors. inflate creates the layout and passes its root to
 * bind. bind finds the three children by id, error view first, and throws with the name of the
 * first one missing.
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

public final class FcSymbolSearchBoxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final EditText searchView;

  private FcSymbolSearchBoxLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorView, @NonNull Button searchButton, @NonNull EditText searchView) {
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
  public static FcSymbolSearchBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcSymbolSearchBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent supplies only layout parameters. Attaching is a separate step that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fc_symbol_search_box_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcSymbolSearchBoxLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first required view that is missing.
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

      // The view with this id must be an EditText or a subclass; a different type fails with
      // ClassCastException on assignment.
      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new FcSymbolSearchBoxLayoutBinding((LinearLayout) rootView, errorView, searchButton,
          searchView);
    }
    // getResourceName returns the full package-qualified name, for example one ending in
    // id/searchButton when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
