/*
 * Binds fc_articles_list_layout, whose only required child is a list view under a LinearLayout
 * root. inflate creates the tree and passes its root to bind. bind returns the binding if the list
 * view exists, and otherwise throws a NullPointerException naming its id.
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

public final class FcArticlesListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is non-null after bind, since a missing list view stops construction.
   */
  @NonNull
  public final ListView articlesListView;

  private FcArticlesListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView articlesListView) {
    this.rootView = rootView;
    this.articlesListView = articlesListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcArticlesListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcArticlesListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back for bind.
    View root = inflater.inflate(R.layout.fc_articles_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcArticlesListLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.articles_list_view;
      ListView articlesListView = ViewBindings.findChildViewById(rootView, id);
      if (articlesListView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout, even though the
      // list view was found.
      return new FcArticlesListLayoutBinding((LinearLayout) rootView, articlesListView);
    }
    // Here id is always R.id.articles_list_view, because it is the only id ever assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
