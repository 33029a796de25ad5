/*
 * Binds the main activity layout, whose root is a DrawerLayout, and exposes fifteen views from it
 * as public final fields. These cover the content area, the banner ad, the toolbar and the drawer
 * header, title and list. The inflate overloads build the tree from
 * R.layout.fc_main_activity_layout and optionally attach it before calling bind. bind performs the
 * lookups and is the only path to the private constructor. bind resolves fourteen fields by child
 * ID lookup in a fixed order and takes drawerLayout directly from the root itself. drawerLayout
 * and the value from getRoot are therefore the same object.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import de.hdodenhof.circleimageview.CircleImageView;

import in.co.obtato.application.R;
import in.co.obtato.feelcom.mainframe.drawer.FCDrawerActivityContent;

/**
 * The type Fc main activity layout binding.
 */
public final class FcMainActivityLayoutBinding implements ViewBinding {
  /**
   * Holds the same DrawerLayout instance as the public drawerLayout field, because bind casts
   * rootView once for each.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FCDrawerActivityContent activityContent;

  @NonNull
  public final LinearLayout activityContentLL;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bannerAdContainer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView drawerHeaderImage;

  @NonNull
  public final FrameLayout drawerHeaderView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CircleImageView drawerProfileImage;

  @NonNull
  public final RecyclerView drawerRecyclerView;

  @NonNull
  public final TextView drawerSubtitleView;

  @NonNull
  public final LinearLayout drawerTitleParent;

  @NonNull
  public final TextView drawerTitleView;

  @NonNull
  public final TextView drawerUsernameView;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Private so that a binding only comes from bind, after every required view has been found; the
   * arguments arrive in the same order bind looks them up.
   */
  private FcMainActivityLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull FCDrawerActivityContent activityContent, @NonNull LinearLayout activityContentLL,
      @NonNull AdView adView, @NonNull LinearLayout bannerAdContainer,
      @NonNull FrameLayout container, @NonNull ImageView drawerHeaderImage,
      @NonNull FrameLayout drawerHeaderView, @NonNull DrawerLayout drawerLayout,
      @NonNull CircleImageView drawerProfileImage, @NonNull RecyclerView drawerRecyclerView,
      @NonNull TextView drawerSubtitleView, @NonNull LinearLayout drawerTitleParent,
      @NonNull TextView drawerTitleView, @NonNull TextView drawerUsernameView,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.activityContent = activityContent;
    this.activityContentLL = activityContentLL;
    this.adView = adView;
    this.bannerAdContainer = bannerAdContainer;
    this.container = container;
    this.drawerHeaderImage = drawerHeaderImage;
    this.drawerHeaderView = drawerHeaderView;
    this.drawerLayout = drawerLayout;
    this.drawerProfileImage = drawerProfileImage;
    this.drawerRecyclerView = drawerRecyclerView;
    this.drawerSubtitleView = drawerSubtitleView;
    this.drawerTitleParent = drawerTitleParent;
    this.drawerTitleView = drawerTitleView;
    this.drawerUsernameView = drawerUsernameView;
    this.toolBar = toolBar;
  }

  /**
   * Returns the root typed as DrawerLayout, narrowing the View return type of the ViewBinding
   * interface.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fc main activity layout binding.
   *
   * @param inflater the inflater
   * @return the fc main activity layout binding
   */
  @NonNull
  public static FcMainActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned root has no LayoutParams from a parent, and
    // the caller is left to place it in the view hierarchy.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fc main activity layout binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fc main activity layout binding
   */
  @NonNull
  public static FcMainActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false so that attaching happens only through the
    // addView call below; if attachToParent is true while parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fc_main_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fc main activity layout binding.
   *
   * @param rootView the root view
   * @return the fc main activity layout binding
   */
  @NonNull
  public static FcMainActivityLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Labeled block: any lookup that returns null breaks out with id set to the missing view's ID,
    // skipping the return and reaching the throw.
    missingId: {
      id = R.id.activityContent;
      // findChildViewById searches the views under rootView for this ID and returns null if none
      // matches; the result is cast to the declared type on assignment, so a matching view of
      // another class fails with ClassCastException instead.
      FCDrawerActivityContent activityContent = ViewBindings.findChildViewById(rootView, id);
      if (activityContent == null) {
        break missingId;
      }

      id = R.id.activityContentLL;
      LinearLayout activityContentLL = ViewBindings.findChildViewById(rootView, id);
      if (activityContentLL == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bannerAdContainer;
      LinearLayout bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.drawer_header_image;
      ImageView drawerHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderImage == null) {
        break missingId;
      }

      id = R.id.drawer_header_view;
      FrameLayout drawerHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderView == null) {
        break missingId;
      }

      // The drawer layout is the root itself, so it is cast rather than searched for; id is not
      // updated here, and a root of another type fails with ClassCastException, not with the
      // missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawer_profile_image;
      CircleImageView drawerProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (drawerProfileImage == null) {
        break missingId;
      }

      id = R.id.drawer_recycler_view;
      RecyclerView drawerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (drawerRecyclerView == null) {
        break missingId;
      }

      id = R.id.drawer_subtitle_view;
      TextView drawerSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (drawerSubtitleView == null) {
        break missingId;
      }

      id = R.id.drawer_title_parent;
      LinearLayout drawerTitleParent = ViewBindings.findChildViewById(rootView, id);
      if (drawerTitleParent == null) {
        break missingId;
      }

      id = R.id.drawer_title_view;
      TextView drawerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (drawerTitleView == null) {
        break missingId;
      }

      id = R.id.drawer_username_view;
      TextView drawerUsernameView = ViewBindings.findChildViewById(rootView, id);
      if (drawerUsernameView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // rootView is cast to DrawerLayout a second time for the root field, so the root field and
      // drawerLayout refer to the same object.
      return new FcMainActivityLayoutBinding((DrawerLayout) rootView, activityContent,
          activityContentLL, adView, bannerAdContainer, container, drawerHeaderImage,
          drawerHeaderView, drawerLayout, drawerProfileImage, drawerRecyclerView, drawerSubtitleView,
          drawerTitleParent, drawerTitleView, drawerUsernameView, toolBar);
    }
    // id holds the last ID assigned before the break, which is the lookup that returned null; for
    // example, if every view but the toolbar exists, id equals R.id.toolBar and the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as NullPointerException rather than a dedicated exception type, with
    // the resource name appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
