/*
 * Wraps the fc_photo_gallery_grid_layout layout: a LinearLayout root, also exposed as
 * dimensionsLayout, containing a GridView. bind casts the root, finds the grid by id, and builds
 * the binding through the private constructor. Both inflate overloads end in bind.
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

public final class FcPhotoGalleryGridLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: it is the root, not one of its children.
   */
  @NonNull
  public final LinearLayout dimensionsLayout;

  @NonNull
  public final GridView photosGridView;

  private FcPhotoGalleryGridLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dimensionsLayout, @NonNull GridView photosGridView) {
    this.rootView = rootView;
    this.dimensionsLayout = dimensionsLayout;
    this.photosGridView = photosGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcPhotoGalleryGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcPhotoGalleryGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with false builds the root's layout params without attaching;
    // addView attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fc_photo_gallery_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcPhotoGalleryGridLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root by a cast instead of a lookup, so it cannot trigger the missing-view
      // path. The grid lookup is the only check that can break out of the block.
      LinearLayout dimensionsLayout = (LinearLayout) rootView;

      id = R.id.photos_grid_view;
      GridView photosGridView = ViewBindings.findChildViewById(rootView, id);
      if (photosGridView == null) {
        break missingId;
      }

      return new FcPhotoGalleryGridLayoutBinding((LinearLayout) rootView, dimensionsLayout,
          photosGridView);
    }
    // Names the grid's id in the exception, since that is the only value id can hold when control
    // reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
