/*
 * Binds the section header card layout: an ImageView, a MaterialCardView and a TextView found
 * under a LinearLayout root. The two inflate overloads go through bind, which searches
 * button_image_view, card and header_text_view in that order. It returns an instance only when all
 * three exist. Since card is a MaterialCardView and the root is cast to LinearLayout, getRoot and
 * card are necessarily different views.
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

import com.google.android.material.card.MaterialCardView;

import in.co.obtato.application.R;

public final class FcviewSectionHeaderCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonImageView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView headerTextView;

  /**
   * Arguments arrive from bind in lookup order.
   */
  private FcviewSectionHeaderCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonImageView, @NonNull MaterialCardView card,
      @NonNull TextView headerTextView) {
    this.rootView = rootView;
    this.buttonImageView = buttonImageView;
    this.card = card;
    this.headerTextView = headerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcviewSectionHeaderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcviewSectionHeaderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes become layout params. Passing false
    // keeps the inflater from attaching the root and returning the parent.
    View root = inflater.inflate(R.layout.fcview_section_header_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcviewSectionHeaderCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.button_image_view;
      ImageView buttonImageView = ViewBindings.findChildViewById(rootView, id);
      if (buttonImageView == null) {
        break missingId;
      }

      // The id name card is matched as it stands. A layout that renames it fails here even if the
      // card view itself is present.
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.header_text_view;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      return new FcviewSectionHeaderCardBinding((LinearLayout) rootView, buttonImageView, card,
          headerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
