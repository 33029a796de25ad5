/*
 * Wraps the fc_mcq_category_layout layout, a LinearLayout root holding one ListView, and exposes
 * the list as a typed field. inflate builds the tree and passes its root to bind, which finds the
 * list by id and builds the binding through the private constructor.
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

public final class FcMcqCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView mcqCategoryListView;

  private FcMcqCategoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView mcqCategoryListView) {
    this.rootView = rootView;
    this.mcqCategoryListView = mcqCategoryListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcMcqCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcMcqCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fc_mcq_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcMcqCategoryLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mcq_category_list_view;
      ListView mcqCategoryListView = ViewBindings.findChildViewById(rootView, id);
      // A null here means no child under the root has the list's id, so construction is skipped
      // and id still holds that value for the error path.
      if (mcqCategoryListView == null) {
        break missingId;
      }

      return new FcMcqCategoryLayoutBinding((LinearLayout) rootView, mcqCategoryListView);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
