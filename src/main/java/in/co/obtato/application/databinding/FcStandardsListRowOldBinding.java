/*
 * Wraps an inflated standards row whose root is a LinearLayout, holding references to its image
 * bar, two text views and link icon. Both inflate overloads lead to bind, which resolves the
 * required children by id in order and throws on the first one that is absent. The row parent view
 * is the root itself, so getRoot and listRowParentView expose the same LinearLayout.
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

public final class FcStandardsListRowOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private FcStandardsListRowOldBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftBar,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcStandardsListRowOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcStandardsListRowOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root its layout parameters.
    // Attaching happens in the next step, so the view handed to bind is always the row root.
    View root = inflater.inflate(R.layout.fc_standards_list_row_old, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcStandardsListRowOldBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.left_bar;
      ImageView leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      // The root itself serves as the row parent view, so it is cast rather than searched for. A
      // root that is not a LinearLayout therefore fails here with ClassCastException before the
      // remaining lookups run.
      LinearLayout listRowParentView = (LinearLayout) rootView;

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

      // The link icon is looked up by R.id.webLinkView here, which differs from the id the
      // CardView row binding uses, so each binding accepts only its own layout.
      id = R.id.webLinkView;
      ImageView webLinkView = ViewBindings.findChildViewById(rootView, id);
      if (webLinkView == null) {
        break missingId;
      }

      return new FcStandardsListRowOldBinding((LinearLayout) rootView, leftBar, listRowParentView,
          standardNumberView, standardTitleView, webLinkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
