/*
 * Holds typed references into the fc_photo_of_the_day layout: a RelativeLayout root with three
 * TextViews and a PhotoView from the chrisbanes PhotoView library. inflate builds the tree and
 * passes the root to bind. bind resolves apptitle, detailsView, photoView and titleView by id in
 * that order, and calls the private constructor only when all four exist.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import in.co.obtato.application.R;

public final class FcPhotoOfTheDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView apptitle;

  @NonNull
  public final TextView detailsView;

  /**
   * Typed as PhotoView, so the view under this id must be of that class; a plain ImageView there
   * would fail with ClassCastException in bind.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView titleView;

  private FcPhotoOfTheDayBinding(@NonNull RelativeLayout rootView, @NonNull TextView apptitle,
      @NonNull TextView detailsView, @NonNull PhotoView photoView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.apptitle = apptitle;
    this.detailsView = detailsView;
    this.photoView = photoView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcPhotoOfTheDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcPhotoOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches the root when asked, and needs a
    // non-null parent to do so.
    View root = inflater.inflate(R.layout.fc_photo_of_the_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcPhotoOfTheDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first. With detailsView and photoView both missing, the break happens at
    // detailsView, so the message names it and photoView is never searched.
    missingId: {
      id = R.id.apptitle;
      TextView apptitle = ViewBindings.findChildViewById(rootView, id);
      if (apptitle == null) {
        break missingId;
      }

      id = R.id.detailsView;
      TextView detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four children are found, so a wrong root
      // type surfaces as ClassCastException here.
      return new FcPhotoOfTheDayBinding((RelativeLayout) rootView, apptitle, detailsView, photoView,
          titleView);
    }
    // The resource name of the first missing id becomes the exception message, so a layout lacking
    // one of the four views fails in bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
