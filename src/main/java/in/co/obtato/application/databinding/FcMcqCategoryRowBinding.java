/*
 * Binds the fc_mcq_category_row layout: a LinearLayout root holding an ImageView and two
 * TextViews. bind looks up detailView, leftBar and titleView under the root, reuses the root
 * itself as listRowParentView, and passes everything to the private constructor. inflate only
 * creates that root first.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class FcMcqCategoryRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final ImageView leftBar;

  /**
   * Refers to the same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout listRowParentView;

  @NonNull
  public final TextView titleView;

  private FcMcqCategoryRowBinding(@NonNull LinearLayout rootView, @NonNull TextView detailView,
      @NonNull ImageView leftBar, @NonNull LinearLayout listRowParentView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.detailView = detailView;
    this.leftBar = leftBar;
    this.listRowParentView = listRowParentView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcMcqCategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcMcqCategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fc_mcq_category_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcMcqCategoryRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order detailView, leftBar, titleView. If both leftBar and titleView are
      // absent, the exception names leftBar because its check comes first.
      id = R.id.detailView;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.left_bar;
      ImageView leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      // This view is the root itself, so it is taken by a cast rather than a child lookup. It
      // cannot reach the missing-view path and can fail only with ClassCastException.
      LinearLayout listRowParentView = (LinearLayout) rootView;

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new FcMcqCategoryRowBinding((LinearLayout) rootView, detailView, leftBar,
          listRowParentView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
