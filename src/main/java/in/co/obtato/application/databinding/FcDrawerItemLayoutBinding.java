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
 * The type Fc drawer item layout binding.
 */
public final class FcDrawerItemLayoutBinding implements ViewBinding {
  /**
   * Private so callers reach the inflated root only through getRoot(); it is the same view passed
   * to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNavIcon;

  @NonNull
  public final TextView tvNavTitle;

  private FcDrawerItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNavIcon,
      @NonNull TextView tvNavTitle) {
    this.rootView = rootView;
    this.ivNavIcon = ivNavIcon;
    this.tvNavTitle = tvNavTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fc drawer item layout binding.
   *
   * @param inflater the inflater
   * @return the fc drawer item layout binding
   */
  @NonNull
  public static FcDrawerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fc drawer item layout binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fc drawer item layout binding
   */
  @NonNull
  public static FcDrawerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only supplies layout params; with true, inflate
    // would return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fc_drawer_item_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fc drawer item layout binding.
   *
   * @param rootView the root view
   * @return the fc drawer item layout binding
   */
  @NonNull
  public static FcDrawerItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Views are checked in field order and the block exits at the first one absent, so only that
    // ID is reported.
    missingId: {
      id = R.id.iv_NavIcon;
      ImageView ivNavIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNavIcon == null) {
        break missingId;
      }

      id = R.id.tv_NavTitle;
      TextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a LinearLayout.
      return new FcDrawerItemLayoutBinding((LinearLayout) rootView, ivNavIcon, tvNavTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
