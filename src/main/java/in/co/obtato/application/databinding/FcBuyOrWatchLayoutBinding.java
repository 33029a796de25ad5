/*
 * Binds the fc_buy_or_watch_layout view tree to typed fields: three LinearLayout sections and four
 * Buttons. Both inflate overloads build the tree and pass it to bind. bind looks up the seven
 * children in a fixed order, stops at the first one that is absent and throws with its resource
 * name, and otherwise hands all of them to the private constructor. Because only bind reaches that
 * constructor, no instance exists with a null field.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class FcBuyOrWatchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buyOrSeeView;

  @NonNull
  public final Button buyProButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final LinearLayout unableToShowView;

  @NonNull
  public final Button watchVideoButton;

  private FcBuyOrWatchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buyOrSeeView, @NonNull Button buyProButton,
      @NonNull Button cancelButton, @NonNull Button okButton,
      @NonNull LinearLayout progressView, @NonNull LinearLayout unableToShowView,
      @NonNull Button watchVideoButton) {
    this.rootView = rootView;
    this.buyOrSeeView = buyOrSeeView;
    this.buyProButton = buyProButton;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.progressView = progressView;
    this.unableToShowView = unableToShowView;
    this.watchVideoButton = watchVideoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcBuyOrWatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout parameters from a container and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcBuyOrWatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes the layout parameters, and the addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fc_buy_or_watch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcBuyOrWatchLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id first, so whichever break fires, id names the view just found
    // missing; with buyOrSeeView present but buyProButton absent, the second check stops the block
    // and buyProButton is reported even if later views are missing too.
    missingId: {
      id = R.id.buyOrSeeView;
      LinearLayout buyOrSeeView = ViewBindings.findChildViewById(rootView, id);
      if (buyOrSeeView == null) {
        break missingId;
      }

      id = R.id.buyProButton;
      Button buyProButton = ViewBindings.findChildViewById(rootView, id);
      if (buyProButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.progressView;
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.unableToShowView;
      LinearLayout unableToShowView = ViewBindings.findChildViewById(rootView, id);
      if (unableToShowView == null) {
        break missingId;
      }

      id = R.id.watchVideoButton;
      Button watchVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (watchVideoButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException after all lookups have succeeded.
      return new FcBuyOrWatchLayoutBinding((LinearLayout) rootView, buyOrSeeView, buyProButton,
          cancelButton, okButton, progressView, unableToShowView, watchVideoButton);
    }
    // getResourceName turns the numeric id into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
