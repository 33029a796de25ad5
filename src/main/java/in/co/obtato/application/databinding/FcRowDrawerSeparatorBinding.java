/*
 * Wraps the drawer row layout and gives typed references to its icon, its title and its
 * LinearLayout root. Both inflate overloads build the tree from R.layout.fc_row_drawer_separator
 * and hand it to bind, and bind is the only caller of the private constructor. bind can also wrap
 * a tree that was inflated elsewhere. Each view is looked up once, so the fields keep pointing at
 * the same objects for the life of the binding.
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

public final class FcRowDrawerSeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView drawerItemIcon;

  @NonNull
  public final TextView drawerItemTitle;

  @NonNull
  public final LinearLayout drawerRowParent;

  private FcRowDrawerSeparatorBinding(@NonNull LinearLayout rootView,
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
  public static FcRowDrawerSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcRowDrawerSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets the parent's layout parameters apply to the root, and leaves
    // the attach to the next step. A true flag with a null parent makes parent.addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fc_row_drawer_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcRowDrawerSeparatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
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

      // The cast runs only after both child lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException rather than with the missing-view error.
      LinearLayout drawerRowParent = (LinearLayout) rootView;

      return new FcRowDrawerSeparatorBinding((LinearLayout) rootView, drawerItemIcon,
          drawerItemTitle, drawerRowParent);
    }
    // getResourceName turns the recorded ID into its full resource name. For example, if the icon
    // is found but the title is not, id still holds R.id.drawer_item_title and the message ends in
    // id/drawer_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
