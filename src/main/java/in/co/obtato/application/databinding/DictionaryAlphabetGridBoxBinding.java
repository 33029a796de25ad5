/*
 * Gives typed access to the single title text view of the dictionary alphabet grid box layout.
 * inflate inflates the layout and passes its root to bind; bind also accepts a view inflated
 * elsewhere. bind returns a binding only when dim_grid_item_title is found under the root, and
 * otherwise throws a NullPointerException naming that id.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class DictionaryAlphabetGridBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dimGridItemTitle;

  private DictionaryAlphabetGridBoxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dimGridItemTitle) {
    this.rootView = rootView;
    this.dimGridItemTitle = dimGridItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DictionaryAlphabetGridBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DictionaryAlphabetGridBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. A true attachToParent adds the view to the parent afterwards and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dictionary_alphabet_grid_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DictionaryAlphabetGridBoxBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only id the error can report is dim_grid_item_title.
    missingId: {
      id = R.id.dim_grid_item_title;
      TextView dimGridItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (dimGridItemTitle == null) {
        break missingId;
      }

      return new DictionaryAlphabetGridBoxBinding((LinearLayout) rootView, dimGridItemTitle);
    }
    // The resource name of the missing id is appended to the fixed message text. The root's type
    // is not checked until the cast, which runs only after a successful lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
