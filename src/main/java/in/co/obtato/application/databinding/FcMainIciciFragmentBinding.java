package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import in.co.obtato.application.R;
import in.co.obtato.feelcom.fcviews.FCDarkMenuBar;

/**
 * The type Fc main icici fragment binding.
 */
public final class FcMainIciciFragmentBinding implements ViewBinding {
  /**
   * The root is a MotionLayout; any other root type fails at the cast when the binding is built.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final FrameLayout articleOfTheDayParentView;

  @NonNull
  public final FCDarkMenuBar darkMenuBar;

  @NonNull
  public final CircleImageView frontProfileImage;

  @NonNull
  public final RecyclerView mainGridView;

  @NonNull
  public final TextView remoteMessageView;

  @NonNull
  public final TextView updateView;

  private FcMainIciciFragmentBinding(@NonNull MotionLayout rootView,
      @NonNull FrameLayout articleOfTheDayParentView, @NonNull FCDarkMenuBar darkMenuBar,
      @NonNull CircleImageView frontProfileImage, @NonNull RecyclerView mainGridView,
      @NonNull TextView remoteMessageView, @NonNull TextView updateView) {
    this.rootView = rootView;
    this.articleOfTheDayParentView = articleOfTheDayParentView;
    this.darkMenuBar = darkMenuBar;
    this.frontProfileImage = frontProfileImage;
    this.mainGridView = mainGridView;
    this.remoteMessageView = remoteMessageView;
    this.updateView = updateView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fc main icici fragment binding.
   *
   * @param inflater the inflater
   * @return the fc main icici fragment binding
   */
  @NonNull
  public static FcMainIciciFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fc main icici fragment binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fc main icici fragment binding
   */
  @NonNull
  public static FcMainIciciFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the MotionLayout root and not the parent.
    View root = inflater.inflate(R.layout.fc_main_icici_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fc main icici fragment binding.
   *
   * @param rootView the root view
   * @return the fc main icici fragment binding
   */
  @NonNull
  public static FcMainIciciFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Six lookups in field order; only the first absent ID is reported and the rest are skipped.
    missingId: {
      id = R.id.article_of_the_day_parent_view;
      FrameLayout articleOfTheDayParentView = ViewBindings.findChildViewById(rootView, id);
      if (articleOfTheDayParentView == null) {
        break missingId;
      }

      id = R.id.darkMenuBar;
      // A view with this ID that is not an FCDarkMenuBar throws ClassCastException at this
      // assignment.
      FCDarkMenuBar darkMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (darkMenuBar == null) {
        break missingId;
      }

      id = R.id.front_profile_image;
      CircleImageView frontProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (frontProfileImage == null) {
        break missingId;
      }

      id = R.id.mainGridView;
      RecyclerView mainGridView = ViewBindings.findChildViewById(rootView, id);
      if (mainGridView == null) {
        break missingId;
      }

      id = R.id.remoteMessageView;
      TextView remoteMessageView = ViewBindings.findChildViewById(rootView, id);
      if (remoteMessageView == null) {
        break missingId;
      }

      id = R.id.updateView;
      TextView updateView = ViewBindings.findChildViewById(rootView, id);
      if (updateView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a MotionLayout, even when all six views
      // were found.
      return new FcMainIciciFragmentBinding((MotionLayout) rootView, articleOfTheDayParentView,
          darkMenuBar, frontProfileImage, mainGridView, remoteMessageView, updateView);
    }
    // The message uses the resource name of id, the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
