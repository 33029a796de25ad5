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

/**
 * The type Fc front grid box item binding.
 */
public final class FcFrontGridBoxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Front grid item box.
   */
  @NonNull
  public final LinearLayout frontGridItemBox;

  /**
   * The Front grid item icon.
   */
  @NonNull
  public final ImageView frontGridItemIcon;

  /**
   * The Front grid item title.
   */
  @NonNull
  public final TextView frontGridItemTitle;

  private FcFrontGridBoxItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout frontGridItemBox, @NonNull ImageView frontGridItemIcon,
      @NonNull TextView frontGridItemTitle) {
    this.rootView = rootView;
    this.frontGridItemBox = frontGridItemBox;
    this.frontGridItemIcon = frontGridItemIcon;
    this.frontGridItemTitle = frontGridItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fc front grid box item binding.
   *
   * @param inflater the inflater
   * @return the fc front grid box item binding
   */
  @NonNull
  public static FcFrontGridBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fc front grid box item binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fc front grid box item binding
   */
  @NonNull
  public static FcFrontGridBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, which bind expects.
    View root = inflater.inflate(R.layout.fc_front_grid_box_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fc front grid box item binding.
   *
   * @param rootView the root view
   * @return the fc front grid box item binding
   */
  @NonNull
  public static FcFrontGridBoxItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The box is the root itself, found without a lookup, so it can never be the reported
      // missing ID; frontGridItemBox and getRoot() return the same object.
      LinearLayout frontGridItemBox = (LinearLayout) rootView;

      // Only the icon and title are searched for, in this order.
      id = R.id.front_grid_item_icon;
      ImageView frontGridItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (frontGridItemIcon == null) {
        break missingId;
      }

      id = R.id.front_grid_item_title;
      TextView frontGridItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (frontGridItemTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout already failed at the cast above, before any lookup.
      return new FcFrontGridBoxItemBinding((LinearLayout) rootView, frontGridItemBox,
          frontGridItemIcon, frontGridItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
