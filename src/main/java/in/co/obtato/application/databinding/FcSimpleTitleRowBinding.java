/*
 * Binds the fc_simple_title_row layout: a CardView root holding two TextViews, two ImageViews and
 * two LinearLayouts that bind finds by ID. The inflate overloads inflate the layout, add it to a
 * parent only on request, and pass the root to bind. bind checks the six IDs in a fixed order and
 * either builds the binding or throws a NullPointerException naming the first ID not found. The
 * fields are final and set once, so a binding keeps referring to the tree it was built from.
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
 * A viewbinding wrapper for fc_simple_title_row layout.
 */
public final class FcSimpleTitleRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final ImageView iconView;

  /**
   * The field name is the camel-case form of the ID left_bar used in bind; it is the one ID in
   * this layout not already written in camel case.
   */
  @NonNull
  public final ImageView leftBar;

  @NonNull
  public final LinearLayout listRowParentView;

  @NonNull
  public final LinearLayout textData;

  @NonNull
  public final TextView titleView;

  private FcSimpleTitleRowBinding(@NonNull CardView rootView, @NonNull TextView detailView,
      @NonNull ImageView iconView, @NonNull ImageView leftBar, @NonNull LinearLayout listRowParentView,
      @NonNull LinearLayout textData, @NonNull TextView titleView) {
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
  public static FcSimpleTitleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcSimpleTitleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated CardView as the returned view; attaching happens afterwards
    // only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fc_simple_title_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcSimpleTitleRowBinding bind(@NonNull View rootView) {
    int id;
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

      // A tree without left_bar leaves the block here with id set to this value, so the error
      // message names left_bar.
      id = R.id.left_bar;
      ImageView leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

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

      // The root cast throws ClassCastException unless the bound view is a CardView.
      return new FcSimpleTitleRowBinding((CardView) rootView, detailView, iconView, leftBar,
          listRowParentView, textData, titleView);
    }
    // Reached only by a break; for example, a row lacking only titleView throws after five
    // successful lookups, with a message naming titleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
