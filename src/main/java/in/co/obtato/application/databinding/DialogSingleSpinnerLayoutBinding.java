/*
 * Gives typed access to the views of the single-spinner dialog layout: three text views, the radio
 * buttons inchButton and mmButton, the unitSelector radio group, a spinner and an OK button.
 * Callers get an instance either from inflate, which inflates the layout and forwards its root to
 * bind, or by calling bind on a view they already hold. bind finds all eight children by id in the
 * order written and constructs the binding only if none is missing. Otherwise it throws with the
 * name of the first absent id.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class DialogSingleSpinnerLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view given to bind, cast to LinearLayout, so a root of
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dimensionView;

  @NonNull
  public final TextView fittingView;

  @NonNull
  public final RadioButton inchButton;

  @NonNull
  public final RadioButton mmButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final Spinner singleSpinner;

  @NonNull
  public final TextView standardView;

  @NonNull
  public final RadioGroup unitSelector;

  /**
   * Private, so every instance comes from bind with all eight views already checked non-null.
   */
  private DialogSingleSpinnerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dimensionView, @NonNull TextView fittingView,
      @NonNull RadioButton inchButton, @NonNull RadioButton mmButton, @NonNull Button okButton,
      @NonNull Spinner singleSpinner, @NonNull TextView standardView,
      @NonNull RadioGroup unitSelector) {
    this.rootView = rootView;
    this.dimensionView = dimensionView;
    this.fittingView = fittingView;
    this.inchButton = inchButton;
    this.mmButton = mmButton;
    this.okButton = okButton;
    this.singleSpinner = singleSpinner;
    this.standardView = standardView;
    this.unitSelector = unitSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent used only for layout parameters. It is added to
    // the parent afterwards only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_single_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleSpinnerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break out of this block leaves it naming the view
    // whose lookup just returned null. Later lookups are skipped.
    missingId: {
      id = R.id.dimensionView;
      TextView dimensionView = ViewBindings.findChildViewById(rootView, id);
      if (dimensionView == null) {
        break missingId;
      }

      id = R.id.fittingView;
      TextView fittingView = ViewBindings.findChildViewById(rootView, id);
      if (fittingView == null) {
        break missingId;
      }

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

      id = R.id.singleSpinner;
      Spinner singleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (singleSpinner == null) {
        break missingId;
      }

      id = R.id.standardView;
      TextView standardView = ViewBindings.findChildViewById(rootView, id);
      if (standardView == null) {
        break missingId;
      }

      id = R.id.unitSelector;
      RadioGroup unitSelector = ViewBindings.findChildViewById(rootView, id);
      if (unitSelector == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is cast rather than searched for,
      // since it is the view passed in.
      return new DialogSingleSpinnerLayoutBinding((LinearLayout) rootView, dimensionView, fittingView,
          inchButton, mmButton, okButton, singleSpinner, standardView, unitSelector);
    }
    // Example: with dimensionView and fittingView present but inchButton missing, id holds
    // R.id.inchButton here, and its resource name is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
