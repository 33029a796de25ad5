/*
 * Binds a single grid cell: a LinearLayout root holding an icon ImageView and a title TextView.
 * inflate builds the cell and bind looks up both children by ID. bind either returns the binding
 * or throws an exception naming the first child it could not find.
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

public final class DimensionsGridBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dimGridItemIcon;

  @NonNull
  public final TextView dimGridItemTitle;

  private DimensionsGridBoxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dimGridItemIcon, @NonNull TextView dimGridItemTitle) {
    this.rootView = rootView;
    this.dimGridItemIcon = dimGridItemIcon;
    this.dimGridItemTitle = dimGridItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DimensionsGridBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DimensionsGridBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent applies its layout params to the cell without attaching it; attaching happens
    // below only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dimensions_grid_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DimensionsGridBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.dim_grid_item_icon;
      ImageView dimGridItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (dimGridItemIcon == null) {
        // When the icon is missing, the search stops here with id set to dim_grid_item_icon, so
        // the title is never looked up.
        break missingId;
      }

      id = R.id.dim_grid_item_title;
      TextView dimGridItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (dimGridItemTitle == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a LinearLayout
      // but has both IDs throws ClassCastException here.
      return new DimensionsGridBoxBinding((LinearLayout) rootView, dimGridItemIcon,
          dimGridItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
