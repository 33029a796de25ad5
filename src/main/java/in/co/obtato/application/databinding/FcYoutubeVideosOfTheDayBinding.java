/*
 * Binds a layout under a ScrollView root to typed fields: a thumbnail ImageView and two TextViews
 * for a title and details. The inflate overloads build the view tree and pass its root to bind,
 * which resolves the three children by ID. The first child that cannot be found ends binding with
 * a NullPointerException carrying that ID's resource name.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

/**
 * {@link ViewBinding} for {@code fc_youtube_videos_of_the_day.xml}.
 */
public final class FcYoutubeVideosOfTheDayBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView detailsView;

  @NonNull
  public final ImageView thumbView;

  @NonNull
  public final TextView titleView;

  private FcYoutubeVideosOfTheDayBinding(@NonNull ScrollView rootView,
      @NonNull TextView detailsView, @NonNull ImageView thumbView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.detailsView = detailsView;
    this.thumbView = thumbView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FcYoutubeVideosOfTheDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcYoutubeVideosOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params without attaching yet. addView below does
    // the attaching when requested, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fc_youtube_videos_of_the_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcYoutubeVideosOfTheDayBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order detailsView, thumbView, titleView. That order decides
    // which ID is reported when several are missing, because the block breaks at the first null.
    missingId: {
      id = R.id.detailsView;
      TextView detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.thumbView;
      ImageView thumbView = ViewBindings.findChildViewById(rootView, id);
      if (thumbView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a ScrollView, otherwise this cast throws ClassCastException after all
      // three children were found.
      return new FcYoutubeVideosOfTheDayBinding((ScrollView) rootView, detailsView, thumbView,
          titleView);
    }
    // id still holds the ID whose lookup returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
