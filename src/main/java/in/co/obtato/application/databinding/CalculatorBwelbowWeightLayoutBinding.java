/*
 * Gives callers typed access to the views of the calculator_bwelbow_weight_layout tree through
 * seven fields, all required. Either inflate overload builds the tree from the layout resource and
 * hands its root to bind. bind looks up each view by id, stops at the first missing one and throws
 * with that id's resource name. Because the constructor is private and called only from bind, any
 * returned binding holds a non-null reference in every field, and getRoot returns the root that
 * was bound.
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
import in.co.obtato.feelcom.fcviews.FCInputTextView;
import in.co.obtato.feelcom.fcviews.FCTitleSpinnerHorizontal;
import in.co.obtato.feelcom.fcviews.FCViewPipeThicknessLayout;
import in.co.obtato.feelcom.fcviews.FCWebNotesCalculateButtonBar;

public final class CalculatorBwelbowWeightLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FCInputTextView elbowAngleView;

  @NonNull
  public final FCTitleSpinnerHorizontal materialView;

  @NonNull
  public final FCWebNotesCalculateButtonBar notesCalculateButtonBar;

  @NonNull
  public final FCTitleSpinnerHorizontal npdView;

  @NonNull
  public final LinearLayout ptcParent;

  @NonNull
  public final FCTitleSpinnerHorizontal sourceElbowView;

  @NonNull
  public final FCViewPipeThicknessLayout wallThicknessView;

  /**
   * Stores the references as given; all null checks have already happened in bind, its only
   * caller.
   */
  private CalculatorBwelbowWeightLayoutBinding(@NonNull View rootView,
      @NonNull FCInputTextView elbowAngleView, @NonNull FCTitleSpinnerHorizontal materialView,
      @NonNull FCWebNotesCalculateButtonBar notesCalculateButtonBar,
      @NonNull FCTitleSpinnerHorizontal npdView, @NonNull LinearLayout ptcParent,
      @NonNull FCTitleSpinnerHorizontal sourceElbowView,
      @NonNull FCViewPipeThicknessLayout wallThicknessView) {
    this.rootView = rootView;
    this.elbowAngleView = elbowAngleView;
    this.materialView = materialView;
    this.notesCalculateButtonBar = notesCalculateButtonBar;
    this.npdView = npdView;
    this.ptcParent = ptcParent;
    this.sourceElbowView = sourceElbowView;
    this.wallThicknessView = wallThicknessView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculatorBwelbowWeightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters;
    // the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorBwelbowWeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attaching, when requested, happens before bind,
    // so a missing view throws after root is already in parent.
    View root = inflater.inflate(R.layout.calculator_bwelbow_weight_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculatorBwelbowWeightLayoutBinding bind(@NonNull View rootView) {
    // After a break out of the block, holds the id of the first required view that was not found.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, and that order decides which missing id is reported
      // when several are absent.
      id = R.id.elbow_angle_view;
      FCInputTextView elbowAngleView = ViewBindings.findChildViewById(rootView, id);
      if (elbowAngleView == null) {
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

      id = R.id.npd_view;
      FCTitleSpinnerHorizontal npdView = ViewBindings.findChildViewById(rootView, id);
      if (npdView == null) {
        break missingId;
      }

      // Any LinearLayout with this id passes; a view of another class with this id throws
      // ClassCastException on assignment and never reaches the missing-id path.
      id = R.id.ptc_parent;
      LinearLayout ptcParent = ViewBindings.findChildViewById(rootView, id);
      if (ptcParent == null) {
        break missingId;
      }

      id = R.id.source_elbow_view;
      FCTitleSpinnerHorizontal sourceElbowView = ViewBindings.findChildViewById(rootView, id);
      if (sourceElbowView == null) {
        break missingId;
      }

      id = R.id.wall_thickness_view;
      FCViewPipeThicknessLayout wallThicknessView = ViewBindings.findChildViewById(rootView, id);
      if (wallThicknessView == null) {
        break missingId;
      }

      // Arguments are positional and three share the spinner type, so swapping any two of them
      // would compile and bind the wrong views to fields.
      return new CalculatorBwelbowWeightLayoutBinding(rootView, elbowAngleView, materialView,
          notesCalculateButtonBar, npdView, ptcParent, sourceElbowView, wallThicknessView);
    }
    // Converts the failed id into its package:type/entry resource name so the message names the
    // absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
