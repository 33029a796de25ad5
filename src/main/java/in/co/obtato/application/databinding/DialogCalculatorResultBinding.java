/*
 * Wraps the dialog_calculator_result layout, a LinearLayout holding three buttons and six text
 * views, in one object with a typed field for each view. A caller either inflates the layout
 * through one of the two inflate methods or passes an already inflated view to bind. Both inflate
 * paths end in bind, which resolves every view once and throws if any is absent. The fields are
 * final, so an instance keeps pointing at the same views for as long as the caller holds it.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class DialogCalculatorResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the LinearLayout type rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button emailButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final Button printButton;

  @NonNull
  public final TextView resultLine1;

  @NonNull
  public final TextView resultLine2;

  @NonNull
  public final TextView resultLine3;

  @NonNull
  public final TextView subtitle1;

  @NonNull
  public final TextView subtitle2;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so an instance only comes from bind, after every lookup has succeeded.
   */
  private DialogCalculatorResultBinding(@NonNull LinearLayout rootView, @NonNull Button emailButton,
      @NonNull Button okButton, @NonNull Button printButton, @NonNull TextView resultLine1,
      @NonNull TextView resultLine2, @NonNull TextView resultLine3, @NonNull TextView subtitle1,
      @NonNull TextView subtitle2, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.emailButton = emailButton;
    this.okButton = okButton;
    this.printButton = printButton;
    this.resultLine1 = resultLine1;
    this.resultLine2 = resultLine2;
    this.resultLine3 = resultLine3;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalculatorResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalculatorResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attachment stays
    // false here and is done explicitly below, so the inflated root is what reaches bind.
    View root = inflater.inflate(R.layout.dialog_calculator_result, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalculatorResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emailButton;
      Button emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.printButton;
      Button printButton = ViewBindings.findChildViewById(rootView, id);
      if (printButton == null) {
        break missingId;
      }

      id = R.id.resultLine1;
      TextView resultLine1 = ViewBindings.findChildViewById(rootView, id);
      if (resultLine1 == null) {
        break missingId;
      }

      id = R.id.resultLine2;
      TextView resultLine2 = ViewBindings.findChildViewById(rootView, id);
      if (resultLine2 == null) {
        break missingId;
      }

      id = R.id.resultLine3;
      TextView resultLine3 = ViewBindings.findChildViewById(rootView, id);
      if (resultLine3 == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      TextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      TextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed; if the root is not a LinearLayout, it
      // fails here with ClassCastException.
      return new DialogCalculatorResultBinding((LinearLayout) rootView, emailButton, okButton,
          printButton, resultLine1, resultLine2, resultLine3, subtitle1, subtitle2, titleView);
    }
    // The message uses the full resource name, for example "in.co.obtato.application:id/okButton",
    // not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. If both okButton and titleView are
    // absent, the message names okButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
