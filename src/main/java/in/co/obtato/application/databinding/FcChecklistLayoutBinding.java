/*
 * Binds fc_checklist_layout, a RelativeLayout root holding a RecyclerView and an
 * FCViewShareCommentBar. Both inflate overloads pass the new tree to bind, which requires both
 * children, throws naming the first one missing, and otherwise builds the binding through the
 * private constructor.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;
import in.co.obtato.feelcom.fcviews.FCViewShareCommentBar;

public final class FcChecklistLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView checklistListView;

  @NonNull
  public final FCViewShareCommentBar shareCommentBar;

  private FcChecklistLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView checklistListView,
      @NonNull FCViewShareCommentBar shareCommentBar) {
    this.rootView = rootView;
    this.checklistListView = checklistListView;
    this.shareCommentBar = shareCommentBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcChecklistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcChecklistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout parameters and adding the view afterwards keeps one path for
    // attached and detached use; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fc_checklist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcChecklistLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checklist_list_view;
      RecyclerView checklistListView = ViewBindings.findChildViewById(rootView, id);
      if (checklistListView == null) {
        break missingId;
      }

      id = R.id.share_comment_bar;
      // The bar's class comes from the in.co.obtato.feelcom.fcviews package; the view under
      // share_comment_bar must be of that type, or the assignment throws ClassCastException.
      FCViewShareCommentBar shareCommentBar = ViewBindings.findChildViewById(rootView, id);
      if (shareCommentBar == null) {
        break missingId;
      }

      return new FcChecklistLayoutBinding((RelativeLayout) rootView, checklistListView,
          shareCommentBar);
    }
    // Only the first missing id is reported; if checklist_list_view is absent, share_comment_bar
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
