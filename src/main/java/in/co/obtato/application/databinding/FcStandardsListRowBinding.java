/*
 * Wraps an inflated standards list row whose root is a CardView and keeps direct references to its
 * five child views, so callers need no repeated lookups. Both inflate overloads lead to bind. bind
 * looks up each required child by id in a fixed order and either builds the holder or throws,
 * naming the first id it cannot find. The fields are set once in the private constructor, so an
 * instance can only be obtained through inflate or bind.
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

public final class FcStandardsListRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView leftBar;

  @NonNull
  public final LinearLayout listRowParentView;

  @NonNull
  public final TextView standardNumberView;

  @NonNull
  public final TextView standardTitleView;

  @NonNull
  public final ImageView webLinkView;

  private FcStandardsListRowBinding(@NonNull CardView rootView, @NonNull ImageView leftBar,
      @NonNull LinearLayout listRowParentView, @NonNull TextView standardNumberView,
      @NonNull TextView standardTitleView, @NonNull ImageView webLinkView) {
    this.rootView = rootView;
    this.leftBar = leftBar;
    this.listRowParentView = listRowParentView;
    this.standardNumberView = standardNumberView;
    this.standardTitleView = standardTitleView;
    this.webLinkView = webLinkView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FcStandardsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to create layout parameters from, and the row
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcStandardsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout parameters for the root, but attaching is
    // forced off here. That way the inflater returns the row root rather than the parent, and bind
    // always receives the row.
    View root = inflater.inflate(R.layout.fc_standards_list_row, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcStandardsListRowBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.left_bar;
      ImageView leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      id = R.id.list_row_parent_view;
      LinearLayout listRowParentView = ViewBindings.findChildViewById(rootView, id);
      if (listRowParentView == null) {
        break missingId;
      }

      id = R.id.standard_number_view;
      TextView standardNumberView = ViewBindings.findChildViewById(rootView, id);
      if (standardNumberView == null) {
        break missingId;
      }

      id = R.id.standard_title_view;
      TextView standardTitleView = ViewBindings.findChildViewById(rootView, id);
      if (standardTitleView == null) {
        break missingId;
      }

      id = R.id.web_link_view;
      ImageView webLinkView = ViewBindings.findChildViewById(rootView, id);
      if (webLinkView == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a CardView; any other root type fails here with
      // ClassCastException.
      return new FcStandardsListRowBinding((CardView) rootView, leftBar, listRowParentView,
          standardNumberView, standardTitleView, webLinkView);
    }
    // Only the first missing id in lookup order is reported. For example, if both
    // standard_title_view and web_link_view are absent, the message names standard_title_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
