/*
 * Binds the search list row layout. It inflates R.layout.fc_search_list_row, then finds the detail
 * text, left bar image, title text and type icon by ID and keeps them in final public fields. The
 * static inflate methods feed bind, and bind is the only path to the private constructor, so every
 * instance holds four non-null child views plus the LinearLayout root. Callers read these fields
 * and need no findViewById calls of their own.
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

public final class FcSearchListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final ImageView leftBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView typeIcon;

  private FcSearchListRowBinding( @NonNull LinearLayout rootView, @NonNull TextView detailView,
      @NonNull ImageView leftBar, @NonNull TextView titleView, @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.detailView = detailView;
    this.leftBar = leftBar;
    this.titleView = titleView;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcSearchListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root have no parent to resolve
    // against, so the row keeps default layout parameters until a container assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcSearchListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fc_search_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcSearchListRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in a fixed order: detail, left bar, title, type icon. If the first two succeed
    // and the title is absent, id holds R.id.titleView, the type icon is never searched, and the
    // error names the title.
    missingId: {
      id = R.id.detailView;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.left_bar;
      ImageView leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout, even
      // after all four lookups succeed.
      return new FcSearchListRowBinding((LinearLayout) rootView, detailView, leftBar, titleView,
          typeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
