/*
 * Gives callers typed access to the views of the calculator_bwreducer_weight_layout tree through
 * six fields, all required. The tree holds two size spinners, one material spinner, a
 * wall-thickness layout, a LinearLayout container and the notes button bar. inflate builds the
 * tree from the layout resource and passes its root to bind. bind finds each view by id in
 * alphabetical order and throws on the first one missing. Only a complete set reaches the private
 * constructor, so a returned binding never holds a null field.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;
import in.co.obtato.feelcom.fcviews.FCTitleSpinnerHorizontal;
import in.co.obtato.feelcom.fcviews.FCViewPipeThicknessLayout;
import in.co.obtato.feelcom.fcviews.FCWebNotesCalculateButtonBar;

public final class CalculatorBwreducerWeightLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FCTitleSpinnerHorizontal largeNpdView;

  @NonNull
  public final FCTitleSpinnerHorizontal materialView;

  @NonNull
  public final FCWebNotesCalculateButtonBar notesCalculateButtonBar;

  @NonNull
  public final LinearLayout ptcParent;

  @NonNull
  public final FCTitleSpinnerHorizontal smallNpdView;

  @NonNull
  public final FCViewPipeThicknessLayout wallThicknessView;

  /**
   * Only bind calls this, after every argument has been checked for null; the constructor itself
   * just keeps the references.
   */
  private CalculatorBwreducerWeightLayoutBinding(@NonNull View rootView,
      @NonNull FCTitleSpinnerHorizontal largeNpdView,
      @NonNull FCTitleSpinnerHorizontal materialView,
      @NonNull FCWebNotesCalculateButtonBar notesCalculateButtonBar,
      @NonNull LinearLayout ptcParent, @NonNull FCTitleSpinnerHorizontal smallNpdView,
      @NonNull FCViewPipeThicknessLayout wallThicknessView) {
    this.rootView = rootView;
    this.largeNpdView = largeNpdView;
    this.materialView = materialView;
    this.notesCalculateButtonBar = notesCalculateButtonBar;
    this.ptcParent = ptcParent;
    this.smallNpdView = smallNpdView;
    this.wallThicknessView = wallThicknessView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculatorBwreducerWeightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorBwreducerWeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the flag below decides attaching, which happens
    // before bind can throw.
    View root = inflater.inflate(R.layout.calculator_bwreducer_weight_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculatorBwreducerWeightLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path knows which required view was absent.
    int id;
    missingId: {
      id = R.id.large_npd_view;
      FCTitleSpinnerHorizontal largeNpdView = ViewBindings.findChildViewById(rootView, id);
      if (largeNpdView == null) {
        break missingId;
      }

      id = R.id.material_view;
      FCTitleSpinnerHorizontal materialView = ViewBindings.findChildViewById(rootView, id);
      if (materialView == null) {
        break missingId;
      }

      id = R.id.notes_calculate_button_bar;
      FCWebNotesCalculateButtonBar notesCalculateButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (notesCalculateButtonBar == null) {
        break missingId;
      }

      // Only the LinearLayout type is checked, so any such container with this id passes and its
      // children stay unbound.
      id = R.id.ptc_parent;
      LinearLayout ptcParent = ViewBindings.findChildViewById(rootView, id);
      if (ptcParent == null) {
        break missingId;
      }

      id = R.id.small_npd_view;
      FCTitleSpinnerHorizontal smallNpdView = ViewBindings.findChildViewById(rootView, id);
      if (smallNpdView == null) {
        break missingId;
      }

      id = R.id.wall_thickness_view;
      FCViewPipeThicknessLayout wallThicknessView = ViewBindings.findChildViewById(rootView, id);
      if (wallThicknessView == null) {
        break missingId;
      }

      // largeNpdView, materialView and smallNpdView share a type, so their order here must match
      // the constructor parameters; a swap would compile and silently mix up the spinners.
      return new CalculatorBwreducerWeightLayoutBinding(rootView, largeNpdView, materialView,
          notesCalculateButtonBar, ptcParent, smallNpdView, wallThicknessView);
    }
    // Reached only by a break, with id still holding the failed lookup; the exception message
    // shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
