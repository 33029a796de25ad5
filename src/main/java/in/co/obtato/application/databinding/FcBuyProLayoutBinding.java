/*
 * Wraps the fc_buy_pro_layout tree, whose root is a LinearLayout, and exposes its buyProButton and
 * cancelButton. Both inflate overloads end in bind, which requires both buttons and throws naming
 * the first absent one, so the private constructor only ever receives non-null views.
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

public final class FcBuyProLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buyProButton;

  @NonNull
  public final Button cancelButton;

  private FcBuyProLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button buyProButton,
      @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.buyProButton = buyProButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcBuyProLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcBuyProLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attaching is requested; parent is used only for layout
    // parameters here, and the attach happens through addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fc_buy_pro_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcBuyProLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buyProButton;
      Button buyProButton = ViewBindings.findChildViewById(rootView, id);
      if (buyProButton == null) {
        break missingId;
      }

      // Checked only after buyProButton was found, so if both buttons are missing the message
      // names buyProButton.
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      return new FcBuyProLayoutBinding((LinearLayout) rootView, buyProButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
