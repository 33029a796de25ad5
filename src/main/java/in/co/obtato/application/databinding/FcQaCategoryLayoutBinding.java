/*
 * Binds the fc_qa_category_layout layout, a LinearLayout root with one required ListView child.
 * inflate builds the tree and bind looks the child up, throwing if it is absent.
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

public final class FcQaCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView qaCategoryListView;

  private FcQaCategoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView qaCategoryListView) {
    this.rootView = rootView;
    this.qaCategoryListView = qaCategoryListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcQaCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcQaCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards means the parent, when present, only supplies
    // layout parameters to the inflater; attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.fc_qa_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcQaCategoryLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, the only way out of this block other than the return is a missing
    // qa_category_list_view.
    missingId: {
      id = R.id.qa_category_list_view;
      ListView qaCategoryListView = ViewBindings.findChildViewById(rootView, id);
      if (qaCategoryListView == null) {
        break missingId;
      }

      return new FcQaCategoryLayoutBinding((LinearLayout) rootView, qaCategoryListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
