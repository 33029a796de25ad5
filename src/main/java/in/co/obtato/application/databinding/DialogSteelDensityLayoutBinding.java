/*
 * Gives typed access to the five child views of the steel density dialog layout: two radio
 * buttons, an OK button, a text view and a spinner. inflate inflates the layout and passes its
 * root to bind; bind can also be called directly on an inflated view. bind resolves each child by
 * id in a fixed order and builds the binding only when all five exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class DialogSteelDensityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton inchButton;

  @NonNull
  public final RadioButton mmButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView purposeView;

  @NonNull
  public final Spinner singleSpinner;

  /**
   * Private, so bind is the only way to construct an instance, and it passes only views it found.
   */
  private DialogSteelDensityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton inchButton, @NonNull RadioButton mmButton, @NonNull Button okButton,
      @NonNull TextView purposeView, @NonNull Spinner singleSpinner) {
    this.rootView = rootView;
    this.inchButton = inchButton;
    this.mmButton = mmButton;
    this.okButton = okButton;
    this.purposeView = purposeView;
    this.singleSpinner = singleSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSteelDensityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSteelDensityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attaching stays under the attachToParent flag. A true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_steel_density_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSteelDensityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view's id, and the views after it
    // are never searched.
    missingId: {
      id = R.id.inchButton;
      RadioButton inchButton = ViewBindings.findChildViewById(rootView, id);
      if (inchButton == null) {
        break missingId;
      }

      id = R.id.mmButton;
      RadioButton mmButton = ViewBindings.findChildViewById(rootView, id);
      if (mmButton == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.purposeView;
      TextView purposeView = ViewBindings.findChildViewById(rootView, id);
      if (purposeView == null) {
        break missingId;
      }

      id = R.id.singleSpinner;
      Spinner singleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (singleSpinner == null) {
        break missingId;
      }

      // All five children were found. The cast fails with a ClassCastException if the root is not
      // a LinearLayout.
      return new DialogSteelDensityLayoutBinding((LinearLayout) rootView, inchButton, mmButton,
          okButton, purposeView, singleSpinner);
    }
    // Example: if purposeView is absent, id equals R.id.purposeView, so the message carries that
    // name even when singleSpinner is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
