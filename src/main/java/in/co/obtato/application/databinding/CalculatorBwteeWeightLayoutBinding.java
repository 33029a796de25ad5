/*
 * Binds the calculator_bwtee_weight_layout layout to typed references for its eight id'd
 * descendants, resolved once so calculator code can read fields. inflate creates the view tree,
 * adds it to a parent when asked, then passes the root to bind. bind checks the ids in
 * alphabetical order of field name and builds the binding only when all eight are present;
 * otherwise it throws, naming the first absent id. getRoot returns the root that was bound.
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

/**
 * The header and branch pairs share view classes, so only the id in the layout decides which field
 * a view lands in. Ids swapped in the layout would still bind without error.
 */
public final class CalculatorBwteeWeightLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FCTitleSpinnerHorizontal branchSizeView;

  @NonNull
  public final FCViewPipeThicknessLayout branchWallThicknessView;

  @NonNull
  public final FCTitleSpinnerHorizontal headerSizeView;

  @NonNull
  public final FCViewPipeThicknessLayout headerWallThicknessView;

  @NonNull
  public final FCTitleSpinnerHorizontal materialView;

  @NonNull
  public final FCWebNotesCalculateButtonBar notesCalculateButtonBar;

  /**
   * Found among the descendants here as a LinearLayout, whereas the hydrotest binding uses its
   * root for this field.
   */
  @NonNull
  public final LinearLayout ptcParent;

  @NonNull
  public final FCTitleSpinnerHorizontal teeTypeView;

  /**
   * Only bind calls this, passing the views in the order they were looked up.
   */
  private CalculatorBwteeWeightLayoutBinding(@NonNull View rootView,
      @NonNull FCTitleSpinnerHorizontal branchSizeView,
      @NonNull FCViewPipeThicknessLayout branchWallThicknessView,
      @NonNull FCTitleSpinnerHorizontal headerSizeView,
      @NonNull FCViewPipeThicknessLayout headerWallThicknessView,
      @NonNull FCTitleSpinnerHorizontal materialView,
      @NonNull FCWebNotesCalculateButtonBar notesCalculateButtonBar, @NonNull LinearLayout ptcParent,
      @NonNull FCTitleSpinnerHorizontal teeTypeView) {
    this.rootView = rootView;
    this.branchSizeView = branchSizeView;
    this.branchWallThicknessView = branchWallThicknessView;
    this.headerSizeView = headerSizeView;
    this.headerWallThicknessView = headerWallThicknessView;
    this.materialView = materialView;
    this.notesCalculateButtonBar = notesCalculateButtonBar;
    this.ptcParent = ptcParent;
    this.teeTypeView = teeTypeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculatorBwteeWeightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with attachToParent false: the root is neither attached nor given layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorBwteeWeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which is what bind
    // needs. Attaching, when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.calculator_bwtee_weight_layout, parent, false);
    // A null parent with true here throws from addView before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculatorBwteeWeightLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With tee_type_view and material_view both gone, material_view is reported, because it is
      // checked earlier.
      id = R.id.branch_size_view;
      FCTitleSpinnerHorizontal branchSizeView = ViewBindings.findChildViewById(rootView, id);
      if (branchSizeView == null) {
        break missingId;
      }

      id = R.id.branch_wall_thickness_view;
      FCViewPipeThicknessLayout branchWallThicknessView = ViewBindings.findChildViewById(rootView, id);
      if (branchWallThicknessView == null) {
        break missingId;
      }

      id = R.id.header_size_view;
      FCTitleSpinnerHorizontal headerSizeView = ViewBindings.findChildViewById(rootView, id);
      if (headerSizeView == null) {
        break missingId;
      }

      id = R.id.header_wall_thickness_view;
      FCViewPipeThicknessLayout headerWallThicknessView = ViewBindings.findChildViewById(rootView, id);
      if (headerWallThicknessView == null) {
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

      id = R.id.ptc_parent;
      LinearLayout ptcParent = ViewBindings.findChildViewById(rootView, id);
      if (ptcParent == null) {
        break missingId;
      }

      id = R.id.tee_type_view;
      FCTitleSpinnerHorizontal teeTypeView = ViewBindings.findChildViewById(rootView, id);
      if (teeTypeView == null) {
        break missingId;
      }

      // All eight lookups succeeded, so every field of the new binding holds a view.
      return new CalculatorBwteeWeightLayoutBinding(rootView, branchSizeView, branchWallThicknessView,
          headerSizeView, headerWallThicknessView, materialView, notesCalculateButtonBar, ptcParent,
          teeTypeView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller never receives a partial binding. The exception is the only result when any view
    // is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
