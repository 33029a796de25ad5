/*
 * Gives typed access to the list view in the dictionary definitions list layout. inflate inflates
 * the layout and hands the root to bind, and bind also accepts a view the caller already holds.
 * bind returns a binding only when dictionary_terms_list_view is found under the root; otherwise
 * it throws a NullPointerException naming that id.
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

public final class DictionaryDefinitionsListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView dictionaryTermsListView;

  private DictionaryDefinitionsListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView dictionaryTermsListView) {
    this.rootView = rootView;
    this.dictionaryTermsListView = dictionaryTermsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DictionaryDefinitionsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DictionaryDefinitionsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. When attachToParent is true it is added by hand,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dictionary_definitions_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DictionaryDefinitionsListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup, so the error below can only name dictionary_terms_list_view.
    missingId: {
      id = R.id.dictionary_terms_list_view;
      ListView dictionaryTermsListView = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryTermsListView == null) {
        break missingId;
      }

      return new DictionaryDefinitionsListLayoutBinding((LinearLayout) rootView,
          dictionaryTermsListView);
    }
    // Reached only when the list view is missing. The id's resource name is appended to the fixed
    // message, and the root cast is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
