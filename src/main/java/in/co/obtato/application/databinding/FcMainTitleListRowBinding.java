package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

/**
 * The type Fc main title list row binding.
 */
public final class FcMainTitleListRowBinding implements ViewBinding {
  /**
   * The root is a CardView; listRowParentView and textData are descendants, not the root.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The Detail view.
   */
  @NonNull
  public final TextView detailView;

  /**
   * The Icon view.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView leftBar;

  /**
   * The list row parent view.
   */
  @NonNull
  public final LinearLayout listRowParentView;

  @NonNull
  public final LinearLayout textData;

  /**
   * The Title view.
   */
  @NonNull
  public final TextView titleView;

  private FcMainTitleListRowBinding(@NonNull CardView rootView, @NonNull TextView detailView,
      @NonNull ImageView iconView, @NonNull ImageView leftBar,
      @NonNull LinearLayout listRowParentView, @NonNull LinearLayout textData,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.detailView = detailView;
    this.iconView = iconView;
    this.leftBar = leftBar;
    this.listRowParentView = listRowParentView;
    this.textData = textData;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflate fc main title list row binding.
   *
   * @param inflater the inflater
   * @return the fc main title list row binding
   */
  @NonNull
  public static FcMainTitleListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fc main title list row binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fc main title list row binding
   */
  @NonNull
  public static FcMainTitleListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the CardView root rather than the parent.
    View root = inflater.inflate(R.layout.fc_main_title_list_row, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fc main title list row binding.
   *
   * @param rootView the root view
   * @return the fc main title list row binding
   */
  @NonNull
  public static FcMainTitleListRowBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Six lookups run in field order; the block exits at the first absent view and reports only
    // its ID.
    missingId: {
      id = R.id.detailView;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.left_bar;
      ImageView leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      // Looked up under the root, so this LinearLayout is a separate object from getRoot().
      id = R.id.listRowParentView;
      LinearLayout listRowParentView = ViewBindings.findChildViewById(rootView, id);
      if (listRowParentView == null) {
        break missingId;
      }

      id = R.id.textData;
      LinearLayout textData = ViewBindings.findChildViewById(rootView, id);
      if (textData == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a CardView, even after every lookup
      // succeeded.
      return new FcMainTitleListRowBinding((CardView) rootView, detailView, iconView, leftBar,
          listRowParentView, textData, titleView);
    }
    // id still holds the ID of the failed lookup, so the message names it, for example
    // "...:id/left_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
