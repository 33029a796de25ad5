/*
 * Gives typed access to the dialog_double_spinner_layout views: two spinners, three text views,
 * two radio buttons, a radio group and an OK button, under a LinearLayout root. The inflate
 * overloads create the view tree and pass it to bind. bind resolves the nine views one after
 * another and builds the instance only when none is missing. The view fields are public and final,
 * so callers read or configure the views directly but cannot swap them.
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

public final class DialogDoubleSpinnerLayoutBinding implements ViewBinding {
  /**
   * The root is reachable only through getRoot, which narrows the ViewBinding contract's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dimensionView;

  @NonNull
  public final Spinner firstSpinner;

  @NonNull
  public final TextView fittingView;

  /**
   * inchButton, mmButton and unitSelector are separate lookups; nothing here ties the two radio
   * buttons to the group.
   */
  @NonNull
  public final RadioButton inchButton;

  @NonNull
  public final RadioButton mmButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final Spinner secondSpinner;

  @NonNull
  public final TextView standardView;

  @NonNull
  public final RadioGroup unitSelector;

  /**
   * The parameters follow the same order as the lookups in bind. firstSpinner and secondSpinner
   * share the Spinner type, and four of the views are TextViews. Swapping same-typed arguments
   * would still compile but would hand callers the wrong view.
   */
  private DialogDoubleSpinnerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dimensionView, @NonNull Spinner firstSpinner,
      @NonNull TextView fittingView, @NonNull RadioButton inchButton,
      @NonNull RadioButton mmButton, @NonNull Button okButton, @NonNull Spinner secondSpinner,
      @NonNull TextView standardView, @NonNull RadioGroup unitSelector) {
    this.rootView = rootView;
    this.dimensionView = dimensionView;
    this.firstSpinner = firstSpinner;
    this.fittingView = fittingView;
    this.inchButton = inchButton;
    this.mmButton = mmButton;
    this.okButton = okButton;
    this.secondSpinner = secondSpinner;
    this.standardView = standardView;
    this.unitSelector = unitSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoubleSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attachment, so the result is a
    // free-standing view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoubleSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams, since attachToRoot is false; adding the
    // view is handled by the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_double_spinner_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoubleSpinnerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of the ids, from dimensionView to unitSelector. That order
    // decides which id the exception names when several views are missing.
    missingId: {
      id = R.id.dimensionView;
      TextView dimensionView = ViewBindings.findChildViewById(rootView, id);
      if (dimensionView == null) {
        break missingId;
      }

      id = R.id.firstSpinner;
      Spinner firstSpinner = ViewBindings.findChildViewById(rootView, id);
      if (firstSpinner == null) {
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

      id = R.id.secondSpinner;
      Spinner secondSpinner = ViewBindings.findChildViewById(rootView, id);
      if (secondSpinner == null) {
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

      // The root must be a LinearLayout; the cast fails otherwise, after all nine views were
      // found.
      return new DialogDoubleSpinnerLayoutBinding((LinearLayout) rootView, dimensionView,
          firstSpinner, fittingView, inchButton, mmButton, okButton, secondSpinner, standardView,
          unitSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
