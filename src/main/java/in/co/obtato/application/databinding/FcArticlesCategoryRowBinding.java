/*
 * Binds one fc_articles_category_row: title and detail text, a left bar and a type icon, plus
 * listRowParentView, which is the root LinearLayout itself. bind searches below the root for the
 * four children in the order detail, left bar, title, icon. It returns the binding only when all
 * four are found; the first absent one is named in a NullPointerException.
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

public final class FcArticlesCategoryRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final ImageView leftBar;

  /**
   * This is the same object as rootView and getRoot(), not a child that was searched for.
   */
  @NonNull
  public final LinearLayout listRowParentView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView typeIcon;

  private FcArticlesCategoryRowBinding(@NonNull LinearLayout rootView, @NonNull TextView detailView,
      @NonNull ImageView leftBar, @NonNull LinearLayout listRowParentView,
      @NonNull TextView titleView, @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.detailView = detailView;
    this.leftBar = leftBar;
    this.listRowParentView = listRowParentView;
    this.titleView = titleView;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcArticlesCategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcArticlesCategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the row itself; when attachToParent is set, the
    // row is added with addView.
    View root = inflater.inflate(R.layout.fc_articles_category_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcArticlesCategoryRowBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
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

      // The child search never returns the root, so the root is cast directly instead of being
      // looked up by id.
      LinearLayout listRowParentView = (LinearLayout) rootView;

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // If both titleView and type_icon are absent, id still holds R.id.titleView when the break
      // happens, so the icon is never searched for.
      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // rootView goes in both as the root and as listRowParentView, so the two fields always point
      // to one object.
      return new FcArticlesCategoryRowBinding((LinearLayout) rootView, detailView, leftBar,
          listRowParentView, titleView, typeIcon);
    }
    // Maps the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
