/*
 * Holds typed references to the views of the fc_articles_list_row layout so callers reach the
 * detail text, icon and title without repeated lookups. Both inflate overloads build the view tree
 * and pass it to bind, which checks each required child in turn and only then calls the private
 * constructor, so an instance always has every field filled. The root must be a RelativeLayout,
 * and listRowParentView is that same root object rather than a child.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class FcArticlesListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout listRowParentView;

  @NonNull
  public final TextView titleView;

  private FcArticlesListRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView detailView, @NonNull ImageView iconView,
      @NonNull RelativeLayout listRowParentView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.detailView = detailView;
    this.iconView = iconView;
    this.listRowParentView = listRowParentView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcArticlesListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcArticlesListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters be built for that parent, while false keeps
    // the inflater from attaching; attaching is done below only on request, so a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fc_articles_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcArticlesListRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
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

      // No lookup here: the root itself fills this role, so a root of another type fails at the
      // cast with a ClassCastException.
      RelativeLayout listRowParentView = (RelativeLayout) rootView;

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new FcArticlesListRowBinding((RelativeLayout) rootView, detailView, iconView,
          listRowParentView, titleView);
    }
    // Reached only by a break, when id still holds the view looked up last; a missing iconView,
    // for example, puts its full name in the form package:id/iconView into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
