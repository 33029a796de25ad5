/*
 * Binds the fc_qa_recycler_view_layout layout, a RelativeLayout root with a RecyclerView and an
 * FCViewShareCommentBar as required children. inflate builds the tree without attaching, adds it
 * to the parent when asked, then bind runs id lookups that stop at the first missing view.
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

public final class FcQaRecyclerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView qaRecyclerview;

  /**
   * The view found at share_comment_bar is assigned to this type in bind, so that view must be an
   * FCViewShareCommentBar or the assignment throws ClassCastException.
   */
  @NonNull
  public final FCViewShareCommentBar shareCommentBar;

  private FcQaRecyclerViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView qaRecyclerview, @NonNull FCViewShareCommentBar shareCommentBar) {
    this.rootView = rootView;
    this.qaRecyclerview = qaRecyclerview;
    this.shareCommentBar = shareCommentBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcQaRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcQaRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fc_qa_recycler_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws even though the root may already have
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FcQaRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The RecyclerView is searched first; if it is missing, share_comment_bar is never looked up
      // and the error names qa_recyclerview.
      id = R.id.qa_recyclerview;
      RecyclerView qaRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (qaRecyclerview == null) {
        break missingId;
      }

      id = R.id.share_comment_bar;
      FCViewShareCommentBar shareCommentBar = ViewBindings.findChildViewById(rootView, id);
      if (shareCommentBar == null) {
        break missingId;
      }

      return new FcQaRecyclerViewLayoutBinding((RelativeLayout) rootView, qaRecyclerview,
          shareCommentBar);
    }
    // Only reached via break, with id left at the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
