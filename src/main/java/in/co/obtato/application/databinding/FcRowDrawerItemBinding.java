/*
 * Binds the fc_row_drawer_item layout, a LinearLayout root with an icon ImageView and a title
 * TextView. bind looks up both children and then stores the root a second time as drawerRowParent,
 * so getRoot and that field return one object.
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

public final class FcRowDrawerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView drawerItemIcon;

  @NonNull
  public final TextView drawerItemTitle;

  /**
   * Set from the cast root in bind, not from a lookup.
   */
  @NonNull
  public final LinearLayout drawerRowParent;

  private FcRowDrawerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView drawerItemIcon, @NonNull TextView drawerItemTitle,
      @NonNull LinearLayout drawerRowParent) {
    this.rootView = rootView;
    this.drawerItemIcon = drawerItemIcon;
    this.drawerItemTitle = drawerItemTitle;
    this.drawerRowParent = drawerRowParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcRowDrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcRowDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with false lets the inflater derive layout parameters from it without
    // attaching; the addView below attaches only when asked, and a null parent with true throws
    // there.
    View root = inflater.inflate(R.layout.fc_row_drawer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcRowDrawerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Both lookups must succeed before the root is cast; a missing icon stops the block before the
    // title is searched.
    missingId: {
      id = R.id.drawer_item_icon;
      ImageView drawerItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemIcon == null) {
        break missingId;
      }

      id = R.id.drawer_item_title;
      TextView drawerItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemTitle == null) {
        break missingId;
      }

      // This cast follows both lookups, so a root of the wrong type is reported as
      // ClassCastException only when both children exist.
      LinearLayout drawerRowParent = (LinearLayout) rootView;

      return new FcRowDrawerItemBinding((LinearLayout) rootView, drawerItemIcon, drawerItemTitle,
          drawerRowParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
