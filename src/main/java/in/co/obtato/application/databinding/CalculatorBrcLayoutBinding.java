/*
 * Gives callers typed access to the views of the calculator_brc_layout tree: seventeen required
 * input views and one optional button bar. Either inflate overload builds the tree from the layout
 * resource and hands its root to bind. bind finds each child by id and throws at the first
 * required one that is missing; otherwise it passes them all to the private constructor. Because
 * only bind creates instances, a binding object exists only after every required view has been
 * found, so its non-null fields can be used directly. Callers show the tree through getRoot.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;
import in.co.obtato.feelcom.fcviews.FCInputTextView;
import in.co.obtato.feelcom.fcviews.FCInputUnitsBarHorizontal;
import in.co.obtato.feelcom.fcviews.FCTitleSpinnerHorizontal;
import in.co.obtato.feelcom.fcviews.FCTitleSpinnerVertical;
import in.co.obtato.feelcom.fcviews.FCViewPipeThicknessLayout;
import in.co.obtato.feelcom.fcviews.FCWebNotesCalculateButtonBar;

public final class CalculatorBrcLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot; when the binding comes from inflate it
   * is the top of the inflated tree.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FCInputTextView angleView;

  @NonNull
  public final FCInputUnitsBarHorizontal availableRpadThicknessView;

  @NonNull
  public final FCInputUnitsBarHorizontal branchCaView;

  @NonNull
  public final FCTitleSpinnerHorizontal branchConstructionView;

  @NonNull
  public final FCTitleSpinnerVertical branchMocView;

  @NonNull
  public final FCInputTextView branchMtView;

  @NonNull
  public final FCTitleSpinnerHorizontal branchNpdView;

  @NonNull
  public final FCViewPipeThicknessLayout branchWallThicknessView;

  @NonNull
  public final FCInputUnitsBarHorizontal dpView;

  @NonNull
  public final FCInputUnitsBarHorizontal dtView;

  @NonNull
  public final FCInputUnitsBarHorizontal headerCaView;

  @NonNull
  public final FCTitleSpinnerHorizontal headerConstructionView;

  @NonNull
  public final FCTitleSpinnerVertical headerMocView;

  @NonNull
  public final FCInputTextView headerMtView;

  @NonNull
  public final FCTitleSpinnerHorizontal headerNpdView;

  @NonNull
  public final FCViewPipeThicknessLayout headerWallThicknessView;

  @NonNull
  public final FCInputUnitsBarHorizontal minRpadThicknessView;

  /**
   * Unlike every other view field, this one may be null, so callers must test it before use.
   */
  @Nullable
  public final FCWebNotesCalculateButtonBar notesCalculateButtonBar;

  /**
   * Private so that instances come only from bind, which has already checked every argument except
   * the button bar; the constructor stores references and checks nothing itself.
   */
  private CalculatorBrcLayoutBinding(@NonNull View rootView, @NonNull FCInputTextView angleView,
      @NonNull FCInputUnitsBarHorizontal availableRpadThicknessView,
      @NonNull FCInputUnitsBarHorizontal branchCaView,
      @NonNull FCTitleSpinnerHorizontal branchConstructionView,
      @NonNull FCTitleSpinnerVertical branchMocView, @NonNull FCInputTextView branchMtView,
      @NonNull FCTitleSpinnerHorizontal branchNpdView,
      @NonNull FCViewPipeThicknessLayout branchWallThicknessView,
      @NonNull FCInputUnitsBarHorizontal dpView, @NonNull FCInputUnitsBarHorizontal dtView,
      @NonNull FCInputUnitsBarHorizontal headerCaView,
      @NonNull FCTitleSpinnerHorizontal headerConstructionView,
      @NonNull FCTitleSpinnerVertical headerMocView, @NonNull FCInputTextView headerMtView,
      @NonNull FCTitleSpinnerHorizontal headerNpdView,
      @NonNull FCViewPipeThicknessLayout headerWallThicknessView,
      @NonNull FCInputUnitsBarHorizontal minRpadThicknessView,
      @Nullable FCWebNotesCalculateButtonBar notesCalculateButtonBar) {
    this.rootView = rootView;
    this.angleView = angleView;
    this.availableRpadThicknessView = availableRpadThicknessView;
    this.branchCaView = branchCaView;
    this.branchConstructionView = branchConstructionView;
    this.branchMocView = branchMocView;
    this.branchMtView = branchMtView;
    this.branchNpdView = branchNpdView;
    this.branchWallThicknessView = branchWallThicknessView;
    this.dpView = dpView;
    this.dtView = dtView;
    this.headerCaView = headerCaView;
    this.headerConstructionView = headerConstructionView;
    this.headerMocView = headerMocView;
    this.headerMtView = headerMtView;
    this.headerNpdView = headerNpdView;
    this.headerWallThicknessView = headerWallThicknessView;
    this.minRpadThicknessView = minRpadThicknessView;
    this.notesCalculateButtonBar = notesCalculateButtonBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no container layout parameters and is
   * attached nowhere; the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static CalculatorBrcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorBrcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets the inflater build layout parameters from parent
    // without attaching, so attaching is decided only by the flag below.
    View root = inflater.inflate(R.layout.calculator_brc_layout, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a required view is missing the exception is thrown
      // after root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view in a fixed order and throws NullPointerException naming the first
   * missing id; when several are missing, only the earliest in this order is reported. The button
   * bar is looked up last and never causes a failure.
   */
  @NonNull
  public static CalculatorBrcLayoutBinding bind(@NonNull View rootView) {
    // Assigned just before each required lookup, so on a jump out of the block it holds the id
    // that was not found.
    int id;
    // Any failed lookup breaks straight to the error path below; a successful run cannot fall
    // through because the block ends with return.
    missingId: {
      id = R.id.angle_view;
      // The result type is inferred from the variable, so a view with this id but of another class
      // throws ClassCastException instead of being reported as missing.
      FCInputTextView angleView = ViewBindings.findChildViewById(rootView, id);
      if (angleView == null) {
        break missingId;
      }

      id = R.id.available_rpad_thickness_view;
      FCInputUnitsBarHorizontal availableRpadThicknessView = ViewBindings.findChildViewById(rootView, id);
      if (availableRpadThicknessView == null) {
        break missingId;
      }

      id = R.id.branch_ca_view;
      FCInputUnitsBarHorizontal branchCaView = ViewBindings.findChildViewById(rootView, id);
      if (branchCaView == null) {
        break missingId;
      }

      id = R.id.branch_construction_view;
      FCTitleSpinnerHorizontal branchConstructionView = ViewBindings.findChildViewById(rootView, id);
      if (branchConstructionView == null) {
        break missingId;
      }

      id = R.id.branch_moc_view;
      FCTitleSpinnerVertical branchMocView = ViewBindings.findChildViewById(rootView, id);
      if (branchMocView == null) {
        break missingId;
      }

      id = R.id.branch_mt_view;
      FCInputTextView branchMtView = ViewBindings.findChildViewById(rootView, id);
      if (branchMtView == null) {
        break missingId;
      }

      id = R.id.branch_npd_view;
      FCTitleSpinnerHorizontal branchNpdView = ViewBindings.findChildViewById(rootView, id);
      if (branchNpdView == null) {
        break missingId;
      }

      id = R.id.branch_wall_thickness_view;
      FCViewPipeThicknessLayout branchWallThicknessView = ViewBindings.findChildViewById(rootView, id);
      if (branchWallThicknessView == null) {
        break missingId;
      }

      id = R.id.dp_view;
      FCInputUnitsBarHorizontal dpView = ViewBindings.findChildViewById(rootView, id);
      if (dpView == null) {
        break missingId;
      }

      id = R.id.dt_view;
      FCInputUnitsBarHorizontal dtView = ViewBindings.findChildViewById(rootView, id);
      if (dtView == null) {
        break missingId;
      }

      id = R.id.header_ca_view;
      FCInputUnitsBarHorizontal headerCaView = ViewBindings.findChildViewById(rootView, id);
      if (headerCaView == null) {
        break missingId;
      }

      id = R.id.header_construction_view;
      FCTitleSpinnerHorizontal headerConstructionView = ViewBindings.findChildViewById(rootView, id);
      if (headerConstructionView == null) {
        break missingId;
      }

      id = R.id.header_moc_view;
      FCTitleSpinnerVertical headerMocView = ViewBindings.findChildViewById(rootView, id);
      if (headerMocView == null) {
        break missingId;
      }

      id = R.id.header_mt_view;
      FCInputTextView headerMtView = ViewBindings.findChildViewById(rootView, id);
      if (headerMtView == null) {
        break missingId;
      }

      id = R.id.header_npd_view;
      FCTitleSpinnerHorizontal headerNpdView = ViewBindings.findChildViewById(rootView, id);
      if (headerNpdView == null) {
        break missingId;
      }

      id = R.id.header_wall_thickness_view;
      FCViewPipeThicknessLayout headerWallThicknessView = ViewBindings.findChildViewById(rootView, id);
      if (headerWallThicknessView == null) {
        break missingId;
      }

      id = R.id.min_rpad_thickness_view;
      FCInputUnitsBarHorizontal minRpadThicknessView = ViewBindings.findChildViewById(rootView, id);
      if (minRpadThicknessView == null) {
        break missingId;
      }

      // Optional: not present in every configuration of this layout
      FCWebNotesCalculateButtonBar notesCalculateButtonBar = ViewBindings.findChildViewById(rootView,
          R.id.notes_calculate_button_bar);

      // Reached only after all seventeen required lookups succeed; the button bar lookup does not
      // assign id, so it never changes which name a failure reports.
      return new CalculatorBrcLayoutBinding(rootView, angleView, availableRpadThicknessView,
          branchCaView, branchConstructionView, branchMocView, branchMtView, branchNpdView,
          branchWallThicknessView, dpView, dtView, headerCaView, headerConstructionView,
          headerMocView, headerMtView, headerNpdView, headerWallThicknessView, minRpadThicknessView,
          notesCalculateButtonBar);
    }
    // Turns the numeric id into its full resource name in the package:type/entry form, so the
    // message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind or inflate get no compile-time notice of it; it
    // surfaces only when a layout lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
