/*
 * Binds a menu bar layout of ImageView buttons under a LinearLayout root. Seven buttons are
 * required and six are optional. The optional ones are looked up without touching id or breaking
 * out, so they end up null in layouts that lack them, and callers must check those @Nullable
 * fields before use. bind interleaves required and optional lookups in field order and throws a
 * NullPointerException naming the first required ID that is missing. The inflate overloads only
 * create the view tree and delegate to bind.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

/**
 * {@link ViewBinding} for {@code fcview_dark_menu_bar_layout.xml}.
 */
public final class FcviewDarkMenuBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buyButton;

  @NonNull
  public final ImageView chatButton;

  @Nullable
  public final ImageView facebookGroupButton;

  @Nullable
  public final ImageView facebookPageButton;

  @NonNull
  public final ImageView feedbackButton;

  @Nullable
  public final ImageView instagramButton;

  @Nullable
  public final ImageView linkedinButton;

  @NonNull
  public final ImageView rateButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView simpleCalculatorButton;

  @NonNull
  public final ImageView taskManagerButton;

  @Nullable
  public final ImageView twitterButton;

  @Nullable
  public final ImageView youtubeButton;

  /**
   * Argument order follows the field order. The nullable parameters take whatever bind found,
   * including null.
   */
  private FcviewDarkMenuBarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buyButton, @NonNull ImageView chatButton,
      @Nullable ImageView facebookGroupButton, @Nullable ImageView facebookPageButton,
      @NonNull ImageView feedbackButton, @Nullable ImageView instagramButton,
      @Nullable ImageView linkedinButton, @NonNull ImageView rateButton,
      @NonNull ImageView shareButton, @NonNull ImageView simpleCalculatorButton,
      @NonNull ImageView taskManagerButton, @Nullable ImageView twitterButton,
      @Nullable ImageView youtubeButton) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.chatButton = chatButton;
    this.facebookGroupButton = facebookGroupButton;
    this.facebookPageButton = facebookPageButton;
    this.feedbackButton = feedbackButton;
    this.instagramButton = instagramButton;
    this.linkedinButton = linkedinButton;
    this.rateButton = rateButton;
    this.shareButton = shareButton;
    this.simpleCalculatorButton = simpleCalculatorButton;
    this.taskManagerButton = taskManagerButton;
    this.twitterButton = twitterButton;
    this.youtubeButton = youtubeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcviewDarkMenuBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcviewDarkMenuBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. addView performs the attach, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fcview_dark_menu_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcviewDarkMenuBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only required lookups assign id before searching. When the block is left early, id therefore
    // holds the required ID just found missing. Optional lookups pass their ID directly and never
    // change it.
    missingId: {
      id = R.id.buyButton;
      ImageView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.chatButton;
      ImageView chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      // Optional: may be absent from some layout variants
      ImageView facebookGroupButton = ViewBindings.findChildViewById(rootView,
          R.id.facebookGroupButton);

      // A null result here is stored as is rather than breaking out, so a layout without this
      // button still binds.
      ImageView facebookPageButton = ViewBindings.findChildViewById(rootView,
          R.id.facebookPageButton);

      id = R.id.feedbackButton;
      ImageView feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      // The Instagram and LinkedIn buttons follow the same optional pattern as the Facebook ones,
      // and either may be null afterwards.
      ImageView instagramButton = ViewBindings.findChildViewById(rootView, R.id.instagramButton);

      ImageView linkedinButton = ViewBindings.findChildViewById(rootView, R.id.linkedinButton);

      id = R.id.rateButton;
      ImageView rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.simpleCalculatorButton;
      ImageView simpleCalculatorButton = ViewBindings.findChildViewById(rootView, id);
      if (simpleCalculatorButton == null) {
        break missingId;
      }

      id = R.id.taskManagerButton;
      ImageView taskManagerButton = ViewBindings.findChildViewById(rootView, id);
      if (taskManagerButton == null) {
        break missingId;
      }

      // Like the other optional buttons, twitterButton and youtubeButton may be null once bound.
      ImageView twitterButton = ViewBindings.findChildViewById(rootView, R.id.twitterButton);

      ImageView youtubeButton = ViewBindings.findChildViewById(rootView, R.id.youtubeButton);

      // A root that is not a LinearLayout throws ClassCastException here, after all seven required
      // lookups have passed.
      return new FcviewDarkMenuBarLayoutBinding((LinearLayout) rootView, buyButton, chatButton,
          facebookGroupButton, facebookPageButton, feedbackButton, instagramButton, linkedinButton,
          rateButton, shareButton, simpleCalculatorButton, taskManagerButton, twitterButton,
          youtubeButton);
    }
    // The exception names only the first required button found missing. Any later required buttons
    // that are also absent go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
