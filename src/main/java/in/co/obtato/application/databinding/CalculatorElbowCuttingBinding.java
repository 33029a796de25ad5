/*
 * Binds the calculator_elbow_cutting layout to typed references for seven id'd descendants: an
 * FCInputTextView, an FCTitleSpinnerHorizontal, four RadioButtons and an
 * FCWebNotesCalculateButtonBar. Both inflate overloads end in bind, which looks the views up one
 * by one. It returns a binding only if none is absent, and otherwise throws naming the first gap.
 * The ids and field types are identical to the elbow-center binding, so code written against one
 * layout's fields reads the same names here.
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
 * Instances come only from bind, so every field refers to a view inside the tree that getRoot
 * returns.
 */
public final class CalculatorElbowCuttingBinding implements ViewBinding {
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
   * Private; callers must go through inflate or bind.
   */
  private CalculatorElbowCuttingBinding(@NonNull View rootView,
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
  public static CalculatorElbowCuttingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorElbowCuttingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    // Attaching, if requested, follows by hand.
    View root = inflater.inflate(R.layout.calculator_elbow_cutting, parent, false);
    // A null parent with true fails in addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculatorElbowCuttingBinding bind(@NonNull View rootView) {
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

      // Ordering is by field name: when both td90DElbow and lr45DElbow are absent, lr45DElbow is
      // reported, because its check comes first.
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

      // Every lookup has returned a view by this point, matching the @NonNull fields.
      return new CalculatorElbowCuttingBinding(rootView, elbowDegreeView, elbowSizeView, lr45DElbow,
          lr90DElbow, notesCalculateButtonBar, td45DElbow, td90DElbow);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
