/*
 * Binds the views of a single list-row layout to typed fields: a thumbnail ImageView and three
 * TextViews under a RelativeLayout root. Either inflate overload builds the view tree from the
 * layout resource and passes its root to bind. bind looks up each required child by ID and throws
 * a NullPointerException naming the first ID it cannot find. The root is held twice, as the
 * private field returned by getRoot and as the public listRowParentView.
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

/**
 * {@link ViewBinding} for {@code fc_youtube_one_row.xml}.
 */
public final class FcYoutubeOneRowBinding implements ViewBinding {
  /**
   * Holds the same object as listRowParentView and is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout listRowParentView;

  @NonNull
  public final ImageView videoThumbnailView;

  @NonNull
  public final TextView youtubeDetailView;

  @NonNull
  public final TextView youtubeIdView;

  @NonNull
  public final TextView youtubeTitleView;

  private FcYoutubeOneRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listRowParentView, @NonNull ImageView videoThumbnailView,
      @NonNull TextView youtubeDetailView, @NonNull TextView youtubeIdView,
      @NonNull TextView youtubeTitleView) {
    this.rootView = rootView;
    this.listRowParentView = listRowParentView;
    this.videoThumbnailView = videoThumbnailView;
    this.youtubeDetailView = youtubeDetailView;
    this.youtubeIdView = youtubeIdView;
    this.youtubeTitleView = youtubeTitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static FcYoutubeOneRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcYoutubeOneRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params.
    // Attaching is done by hand below so that bind receives the inflated root rather than the
    // parent. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fc_youtube_one_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcYoutubeOneRowBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup stores its ID in id before searching. Breaking out of this labelled
    // block therefore leaves id holding the ID that was not found, and the code after the block
    // turns it into a resource name.
    missingId: {
      // The root itself fills the list-row-parent role, so no lookup is needed. A root that is not
      // a RelativeLayout throws ClassCastException here, before any child is searched.
      RelativeLayout listRowParentView = (RelativeLayout) rootView;

      id = R.id.video_thumbnail_view;
      ImageView videoThumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailView == null) {
        break missingId;
      }

      id = R.id.youtube_detail_view;
      TextView youtubeDetailView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeDetailView == null) {
        break missingId;
      }

      id = R.id.youtube_id_view;
      TextView youtubeIdView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeIdView == null) {
        break missingId;
      }

      id = R.id.youtube_title_view;
      TextView youtubeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeTitleView == null) {
        break missingId;
      }

      return new FcYoutubeOneRowBinding((RelativeLayout) rootView, listRowParentView,
          videoThumbnailView, youtubeDetailView, youtubeIdView, youtubeTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
