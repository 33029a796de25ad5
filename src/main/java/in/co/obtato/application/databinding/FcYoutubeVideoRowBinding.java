/*
 * Binds a card-style video row layout to typed fields: two TextViews, two ImageViews and two
 * LinearLayouts under a CardView root. The inflate overloads create the view tree from the layout
 * resource and hand its root to bind. bind resolves the six children in a fixed order and stops at
 * the first one it cannot find. Here the row's parent view is a child found by ID, not the root
 * itself.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

/**
 * {@link ViewBinding} for {@code fc_youtube_video_row.xml}.
 */
public final class FcYoutubeVideoRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView leftBar;

  @NonNull
  public final LinearLayout listRowParentView;

  @NonNull
  public final LinearLayout textData;

  @NonNull
  public final TextView titleView;

  private FcYoutubeVideoRowBinding(@NonNull CardView rootView, @NonNull TextView detailView,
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

  @NonNull
  public static FcYoutubeVideoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcYoutubeVideoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params here. Passing attachToParent as true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fc_youtube_video_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcYoutubeVideoRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the block breaks at the first null. For example, if both
    // iconView and titleView were missing, the exception would name iconView.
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

      // This LinearLayout is a descendant found by ID, so it is a different view from the CardView
      // root.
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

      // The cast expects the layout's top element to be a CardView. Any other root throws
      // ClassCastException here, after all six lookups have succeeded.
      return new FcYoutubeVideoRowBinding((CardView) rootView, detailView, iconView, leftBar,
          listRowParentView, textData, titleView);
    }
    // getResourceName turns the numeric ID left in id into its package:type/name form, so the
    // message says which layout ID is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
