/*
 * Binds the fc_articles_category_layout tree and exposes a list view, an FCProgressView and an
 * updateDB button. inflate builds the tree and calls bind. bind requires all three children below
 * a LinearLayout root and checks them in the order list, progress view, button. If one is absent,
 * it throws with the first missing id.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;
import in.co.obtato.feelcom.fcviews.FCProgressView;

public final class FcArticlesCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView articlesCategoryListView;

  @NonNull
  public final FCProgressView progressView;

  /**
   * The field is non-null once bind returns, because bind's null check covers it.
   */
  @NonNull
  public final Button updateDB;

  private FcArticlesCategoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView articlesCategoryListView, @NonNull FCProgressView progressView,
      @NonNull Button updateDB) {
    this.rootView = rootView;
    this.articlesCategoryListView = articlesCategoryListView;
    this.progressView = progressView;
    this.updateDB = updateDB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcArticlesCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcArticlesCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fc_articles_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcArticlesCategoryLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.articles_category_list_view;
      ListView articlesCategoryListView = ViewBindings.findChildViewById(rootView, id);
      if (articlesCategoryListView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // A view with the progress_view id must be an FCProgressView or a subclass of it; otherwise
      // this assignment throws a ClassCastException.
      FCProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.updateDB;
      Button updateDB = ViewBindings.findChildViewById(rootView, id);
      if (updateDB == null) {
        break missingId;
      }

      // Reached only after all three checks pass. The root cast is the last thing that can fail.
      return new FcArticlesCategoryLayoutBinding((LinearLayout) rootView, articlesCategoryListView,
          progressView, updateDB);
    }
    // getResourceName gives the readable name of the id that stopped the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
