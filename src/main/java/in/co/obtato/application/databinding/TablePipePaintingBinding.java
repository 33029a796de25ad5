/*
 * Binds a pipe painting table layout to nine typed children: four ImageViews, three
 * FCOvalTextViews, an FCTitleSpinnerVertical and a LinearLayout. The inflate methods create the
 * view tree from the layout resource and pass its root to bind, which also works on a root
 * inflated elsewhere. bind resolves each child by id in a fixed order and builds the object only
 * when all nine exist, and otherwise throws naming the first id not found.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;
import in.co.obtato.feelcom.fcviews.FCOvalTextView;
import in.co.obtato.feelcom.fcviews.FCTitleSpinnerVertical;

/**
 * Instances hold only the root and the nine view references, each set once in the private
 * constructor, and keep no other state.
 */
public final class TablePipePaintingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView firstColorImageview;

  @NonNull
  public final FCOvalTextView firstColorValue;

  @NonNull
  public final FCTitleSpinnerVertical fluidServiceView;

  @NonNull
  public final ImageView groundColorImageview;

  @NonNull
  public final FCOvalTextView groundColorValue;

  /**
   * This id is shared with the LinearLayout in the electrode selection layout; because lookups are
   * limited to this root, each binding gets its own view.
   */
  @NonNull
  public final LinearLayout ptcParent;

  @NonNull
  public final ImageView secondColorImageview;

  @NonNull
  public final FCOvalTextView secondColorValue;

  @NonNull
  public final ImageView supportImageview;

  private TablePipePaintingBinding(@NonNull View rootView,
      @NonNull ImageView firstColorImageview, @NonNull FCOvalTextView firstColorValue,
      @NonNull FCTitleSpinnerVertical fluidServiceView,
      @NonNull ImageView groundColorImageview, @NonNull FCOvalTextView groundColorValue,
      @NonNull LinearLayout ptcParent, @NonNull ImageView secondColorImageview,
      @NonNull FCOvalTextView secondColorValue, @NonNull ImageView supportImageview) {
    this.rootView = rootView;
    this.firstColorImageview = firstColorImageview;
    this.firstColorValue = firstColorValue;
    this.fluidServiceView = fluidServiceView;
    this.groundColorImageview = groundColorImageview;
    this.groundColorValue = groundColorValue;
    this.ptcParent = ptcParent;
    this.secondColorImageview = secondColorImageview;
    this.secondColorValue = secondColorValue;
    this.supportImageview = supportImageview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TablePipePaintingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params, so the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablePipePaintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching happens through addView
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.table_pipe_painting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablePipePaintingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: a root missing only support_imageview passes the first eight checks, reaches the
    // last break with id set to support_imageview, and throws with that view's resource name.
    missingId: {
      id = R.id.first_color_imageview;
      ImageView firstColorImageview = ViewBindings.findChildViewById(rootView, id);
      if (firstColorImageview == null) {
        break missingId;
      }

      id = R.id.first_color_value;
      FCOvalTextView firstColorValue = ViewBindings.findChildViewById(rootView, id);
      if (firstColorValue == null) {
        break missingId;
      }

      id = R.id.fluid_service_view;
      FCTitleSpinnerVertical fluidServiceView = ViewBindings.findChildViewById(rootView, id);
      if (fluidServiceView == null) {
        break missingId;
      }

      id = R.id.ground_color_imageview;
      ImageView groundColorImageview = ViewBindings.findChildViewById(rootView, id);
      if (groundColorImageview == null) {
        break missingId;
      }

      id = R.id.ground_color_value;
      FCOvalTextView groundColorValue = ViewBindings.findChildViewById(rootView, id);
      if (groundColorValue == null) {
        break missingId;
      }

      id = R.id.ptc_parent;
      LinearLayout ptcParent = ViewBindings.findChildViewById(rootView, id);
      if (ptcParent == null) {
        break missingId;
      }

      id = R.id.second_color_imageview;
      ImageView secondColorImageview = ViewBindings.findChildViewById(rootView, id);
      if (secondColorImageview == null) {
        break missingId;
      }

      id = R.id.second_color_value;
      FCOvalTextView secondColorValue = ViewBindings.findChildViewById(rootView, id);
      if (secondColorValue == null) {
        break missingId;
      }

      id = R.id.support_imageview;
      ImageView supportImageview = ViewBindings.findChildViewById(rootView, id);
      if (supportImageview == null) {
        break missingId;
      }

      return new TablePipePaintingBinding(rootView, firstColorImageview, firstColorValue,
          fluidServiceView, groundColorImageview, groundColorValue, ptcParent, secondColorImageview,
          secondColorValue, supportImageview);
    }
    // getResourceName gives the "package:type/name" form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
