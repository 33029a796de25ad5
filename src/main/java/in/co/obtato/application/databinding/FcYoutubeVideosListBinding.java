/*
 * Binds a list screen layout to typed fields: an FCViewShareCommentBar and a RecyclerView, both
 * under a RelativeLayout root. The inflate overloads inflate the layout resource and pass the new
 * root into bind. bind requires both children and throws a NullPointerException naming the first
 * missing ID. Once bound, a RecyclerView still needs a layout manager and an adapter from the
 * caller before it shows anything.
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
 * {@link ViewBinding} for {@code fc_youtube_videos_list.xml}.
 */
public final class FcYoutubeVideosListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FCViewShareCommentBar shareCommentBar;

  @NonNull
  public final RecyclerView youtubeVideoListView;

  private FcYoutubeVideosListBinding(@NonNull RelativeLayout rootView,
      @NonNull FCViewShareCommentBar shareCommentBar,
      @NonNull RecyclerView youtubeVideoListView) {
    this.rootView = rootView;
    this.shareCommentBar = shareCommentBar;
    this.youtubeVideoListView = youtubeVideoListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcYoutubeVideosListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcYoutubeVideosListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. Attaching happens separately so that
    // bind always sees the inflated root. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fc_youtube_videos_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcYoutubeVideosListBinding bind(@NonNull View rootView) {
    int id;
    // share_comment_bar is checked before youtube_video_list_view. If both are absent, only
    // share_comment_bar is reported.
    missingId: {
      id = R.id.share_comment_bar;
      FCViewShareCommentBar shareCommentBar = ViewBindings.findChildViewById(rootView, id);
      if (shareCommentBar == null) {
        break missingId;
      }

      id = R.id.youtube_video_list_view;
      RecyclerView youtubeVideoListView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeVideoListView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException once both
      // lookups have passed.
      return new FcYoutubeVideosListBinding((RelativeLayout) rootView, shareCommentBar,
          youtubeVideoListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
