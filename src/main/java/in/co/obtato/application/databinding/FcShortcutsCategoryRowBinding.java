/*
 * Gives typed access to one row of the shortcut category list: a left image, a category label, and
 * the row's LinearLayout root, which is exposed under two names. Inflation from
 * R.layout.fc_shortcuts_category_row always passes through bind. bind finds the two children by ID
 * and fails with NullPointerException naming the first one that is absent.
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

public final class FcShortcutsCategoryRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftImage;

  /**
   * The same object as the root returned by getRoot; it is taken from the root view, not looked up
   * by ID.
   */
  @NonNull
  public final LinearLayout listRowParentView;

  @NonNull
  public final TextView shortcutCategory;

  private FcShortcutsCategoryRowBinding( @NonNull LinearLayout rootView,
      @NonNull ImageView leftImage, @NonNull LinearLayout listRowParentView,
      @NonNull TextView shortcutCategory) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.listRowParentView = listRowParentView;
    this.shortcutCategory = shortcutCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcShortcutsCategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcShortcutsCategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fc_shortcuts_category_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps the inflated row whether or not it was attached, so getRoot gives the row
    // and never the parent.
    return bind(root);
  }

  @NonNull
  public static FcShortcutsCategoryRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A root that is not a LinearLayout therefore throws
      // ClassCastException only after left_image is found, and before shortcut_category is
      // searched.
      LinearLayout listRowParentView = (LinearLayout) rootView;

      id = R.id.shortcut_category;
      TextView shortcutCategory = ViewBindings.findChildViewById(rootView, id);
      if (shortcutCategory == null) {
        break missingId;
      }

      return new FcShortcutsCategoryRowBinding((LinearLayout) rootView, leftImage,
          listRowParentView, shortcutCategory);
    }
    // Reached only by a break, so id holds R.id.left_image or R.id.shortcut_category, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
