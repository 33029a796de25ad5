/*
 * Binds the fc_standards_list_layout layout: a RelativeLayout root containing an
 * FCViewShareCommentBar and a RecyclerView. inflate builds the tree and passes it to bind. bind
 * looks for share_comment_bar first and standards_recyclerview second, returns a binding holding
 * both, and throws a NullPointerException naming the first ID that has no view.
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

/**
 * A viewbinding wrapper for fc_standards_list_layout layout.
 */
public final class FcStandardsListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as FCViewShareCommentBar; the lookup assigns straight to that type, so a view of another
   * class under this ID throws ClassCastException in bind.
   */
  @NonNull
  public final FCViewShareCommentBar shareCommentBar;

  @NonNull
  public final RecyclerView standardsRecyclerview;

  private FcStandardsListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FCViewShareCommentBar shareCommentBar,
      @NonNull RecyclerView standardsRecyclerview) {
    this.rootView = rootView;
    this.shareCommentBar = shareCommentBar;
    this.standardsRecyclerview = standardsRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcStandardsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcStandardsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the RelativeLayout as the view returned for bind; a given parent
    // only supplies layout params until attachToParent adds the root to it.
    View root = inflater.inflate(R.layout.fc_standards_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcStandardsListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.share_comment_bar;
      FCViewShareCommentBar shareCommentBar = ViewBindings.findChildViewById(rootView, id);
      if (shareCommentBar == null) {
        break missingId;
      }

      id = R.id.standards_recyclerview;
      RecyclerView standardsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (standardsRecyclerview == null) {
        break missingId;
      }

      return new FcStandardsListLayoutBinding((RelativeLayout) rootView, shareCommentBar,
          standardsRecyclerview);
    }
    // getResourceName turns the stored ID into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
