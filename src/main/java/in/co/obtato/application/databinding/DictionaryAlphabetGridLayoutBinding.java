/*
 * Gives typed access to the dictionary alphabet grid layout: the root linear layout, exposed a
 * second time as dimensionsLayout, and the title grid view inside it. inflate inflates the layout
 * and forwards its root to bind, which can also be called directly. bind looks up only the grid
 * view by id and throws, naming title_grid_view, when it is absent.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class DictionaryAlphabetGridLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dimensionsLayout;

  @NonNull
  public final GridView titleGridView;

  private DictionaryAlphabetGridLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dimensionsLayout, @NonNull GridView titleGridView) {
    this.rootView = rootView;
    this.dimensionsLayout = dimensionsLayout;
    this.titleGridView = titleGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DictionaryAlphabetGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DictionaryAlphabetGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dictionary_alphabet_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DictionaryAlphabetGridLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is this view, so it is cast rather than searched for among the children.
      // dimensionsLayout and getRoot therefore return the same object, and a non-LinearLayout root
      // fails here with a ClassCastException before any lookup.
      LinearLayout dimensionsLayout = (LinearLayout) rootView;

      // The only lookup in this method, so a break always leaves id equal to R.id.title_grid_view.
      id = R.id.title_grid_view;
      GridView titleGridView = ViewBindings.findChildViewById(rootView, id);
      if (titleGridView == null) {
        break missingId;
      }

      return new DictionaryAlphabetGridLayoutBinding((LinearLayout) rootView, dimensionsLayout,
          titleGridView);
    }
    // Example: a root with no title_grid_view child reaches this line, and the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
