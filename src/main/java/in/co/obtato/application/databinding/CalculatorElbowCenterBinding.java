/*
 * Binds the calculator_elbow_center layout to typed references for seven id'd descendants: an
 * FCInputTextView, an FCTitleSpinnerHorizontal, four RadioButtons and an
 * FCWebNotesCalculateButtonBar. inflate builds the tree and calls bind. bind checks each id in
 * field-name order and returns a binding only when all are found; otherwise it throws with the
 * first missing id. The elbow-cutting binding uses the same ids and field types; only the inflated
 * layout differs.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;
import in.co.obtato.feelcom.fcviews.FCInputTextView;
import in.co.obtato.feelcom.fcviews.FCTitleSpinnerHorizontal;
import in.co.obtato.feelcom.fcviews.FCWebNotesCalculateButtonBar;

/**
 * The RadioButton fields are the views themselves. This class sets no listener or check state, so
 * reading which button is checked is left to callers.
 */
public final class CalculatorElbowCenterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FCInputTextView elbowDegreeView;

  @NonNull
  public final FCTitleSpinnerHorizontal elbowSizeView;

  @NonNull
  public final RadioButton lr45DElbow;

  @NonNull
  public final RadioButton lr90DElbow;

  @NonNull
  public final FCWebNotesCalculateButtonBar notesCalculateButtonBar;

  @NonNull
  public final RadioButton td45DElbow;

  @NonNull
  public final RadioButton td90DElbow;

  /**
   * Private; bind is its only caller, and it calls it only after every lookup has succeeded.
   */
  private CalculatorElbowCenterBinding(@NonNull View rootView,
      @NonNull FCInputTextView elbowDegreeView, @NonNull FCTitleSpinnerHorizontal elbowSizeView,
      @NonNull RadioButton lr45DElbow, @NonNull RadioButton lr90DElbow,
      @NonNull FCWebNotesCalculateButtonBar notesCalculateButtonBar,
      @NonNull RadioButton td45DElbow, @NonNull RadioButton td90DElbow) {
    this.rootView = rootView;
    this.elbowDegreeView = elbowDegreeView;
    this.elbowSizeView = elbowSizeView;
    this.lr45DElbow = lr45DElbow;
    this.lr90DElbow = lr90DElbow;
    this.notesCalculateButtonBar = notesCalculateButtonBar;
    this.td45DElbow = td45DElbow;
    this.td90DElbow = td90DElbow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculatorElbowCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorElbowCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root. A non-null parent
    // still supplies its layout parameters.
    View root = inflater.inflate(R.layout.calculator_elbow_center, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculatorElbowCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.elbow_degree_view;
      FCInputTextView elbowDegreeView = ViewBindings.findChildViewById(rootView, id);
      if (elbowDegreeView == null) {
        break missingId;
      }

      id = R.id.elbow_size_view;
      FCTitleSpinnerHorizontal elbowSizeView = ViewBindings.findChildViewById(rootView, id);
      if (elbowSizeView == null) {
        break missingId;
      }

      // These id names serve unchanged as the field names. Checks stay in field-name order, so a
      // layout missing both lr90DElbow and td45DElbow reports lr90DElbow.
      id = R.id.lr45DElbow;
      RadioButton lr45DElbow = ViewBindings.findChildViewById(rootView, id);
      if (lr45DElbow == null) {
        break missingId;
      }

      id = R.id.lr90DElbow;
      RadioButton lr90DElbow = ViewBindings.findChildViewById(rootView, id);
      if (lr90DElbow == null) {
        break missingId;
      }

      id = R.id.notes_calculate_button_bar;
      FCWebNotesCalculateButtonBar notesCalculateButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (notesCalculateButtonBar == null) {
        break missingId;
      }

      id = R.id.td45DElbow;
      RadioButton td45DElbow = ViewBindings.findChildViewById(rootView, id);
      if (td45DElbow == null) {
        break missingId;
      }

      id = R.id.td90DElbow;
      RadioButton td90DElbow = ViewBindings.findChildViewById(rootView, id);
      if (td90DElbow == null) {
        break missingId;
      }

      // Reached only after all seven checks pass.
      return new CalculatorElbowCenterBinding(rootView, elbowDegreeView, elbowSizeView, lr45DElbow,
          lr90DElbow, notesCalculateButtonBar, td45DElbow, td90DElbow);
    }
    // Names the id that was being looked up when the chain of checks broke off.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
