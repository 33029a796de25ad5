/*
 * Binds the fc_qa_category_row layout, a LinearLayout root holding an ImageView and a TextView.
 * bind looks up the two children in order and exposes the root twice, once through getRoot and
 * once as the public listRowParentView field.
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

public final class FcQaCategoryRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftImage;

  /**
   * Not a child view: bind stores the root itself here, so any change made through this field
   * changes the view returned by getRoot.
   */
  @NonNull
  public final LinearLayout listRowParentView;

  @NonNull
  public final TextView titleView;

  private FcQaCategoryRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftImage,
      @NonNull LinearLayout listRowParentView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.listRowParentView = listRowParentView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcQaCategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcQaCategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fc_qa_category_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcQaCategoryRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      // Placed between the two lookups, this cast throws ClassCastException for a root that is not
      // a LinearLayout, after left_image was found but before titleView is searched.
      LinearLayout listRowParentView = (LinearLayout) rootView;

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new FcQaCategoryRowBinding((LinearLayout) rootView, leftImage, listRowParentView,
          titleView);
    }
    // If left_image is missing, id holds R.id.left_image and titleView is never searched; if only
    // titleView is missing, id holds R.id.titleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
