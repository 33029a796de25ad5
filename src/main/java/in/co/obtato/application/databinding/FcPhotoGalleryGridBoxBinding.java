/*
 * Binds the fc_photo_gallery_grid_box layout, a LinearLayout root around a single ImageView.
 * inflate creates the view, adds it to a parent if asked, and hands it to bind. bind finds the
 * image by id and builds the binding through the private constructor.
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

public final class FcPhotoGalleryGridBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photoCategoryImageView;

  private FcPhotoGalleryGridBoxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView photoCategoryImageView) {
    this.rootView = rootView;
    this.photoCategoryImageView = photoCategoryImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcPhotoGalleryGridBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcPhotoGalleryGridBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attachment is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fc_photo_gallery_grid_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcPhotoGalleryGridBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The image is the only required child; if it is absent, id still holds its value and the
      // code after the block reports it by name.
      id = R.id.photo_category_image_view;
      ImageView photoCategoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoCategoryImageView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; otherwise ClassCastException is
      // thrown here rather than the missing-view NullPointerException.
      return new FcPhotoGalleryGridBoxBinding((LinearLayout) rootView, photoCategoryImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
