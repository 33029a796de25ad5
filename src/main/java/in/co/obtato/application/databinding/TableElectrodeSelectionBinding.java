/*
 * Binds an electrode selection table layout to typed references: six FCTitleSpinnerHorizontal
 * views, an FCWebNotesCalculateButtonBar and a LinearLayout. inflate builds the view tree from the
 * layout resource and hands its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind searches for all eight children by id and either returns a fully filled binding
 * or throws, so no partly bound object is ever produced.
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
import in.co.obtato.feelcom.fcviews.FCWebNotesCalculateButtonBar;

/**
 * All view fields are final and assigned once in the private constructor, which bind calls only
 * after every lookup has succeeded.
 */
public final class TableElectrodeSelectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FCTitleSpinnerHorizontal bwFittingsMaterialView;

  @NonNull
  public final FCTitleSpinnerHorizontal castingMaterialView;

  @NonNull
  public final FCTitleSpinnerHorizontal forgingMaterialView;

  @NonNull
  public final FCWebNotesCalculateButtonBar notesCalculateButtonBar;

  @NonNull
  public final FCTitleSpinnerHorizontal pipeMaterialView;

  @NonNull
  public final FCTitleSpinnerHorizontal plateMaterialView;

  /**
   * ptc_parent is also an id in the pipe painting layout; lookups are confined to this binding's
   * root, so the shared id resolves to this layout's own LinearLayout.
   */
  @NonNull
  public final LinearLayout ptcParent;

  @NonNull
  public final FCTitleSpinnerHorizontal tubeMaterialView;

  private TableElectrodeSelectionBinding(@NonNull View rootView,
      @NonNull FCTitleSpinnerHorizontal bwFittingsMaterialView,
      @NonNull FCTitleSpinnerHorizontal castingMaterialView,
      @NonNull FCTitleSpinnerHorizontal forgingMaterialView,
      @NonNull FCWebNotesCalculateButtonBar notesCalculateButtonBar,
      @NonNull FCTitleSpinnerHorizontal pipeMaterialView,
      @NonNull FCTitleSpinnerHorizontal plateMaterialView, @NonNull LinearLayout ptcParent,
      @NonNull FCTitleSpinnerHorizontal tubeMaterialView) {
    this.rootView = rootView;
    this.bwFittingsMaterialView = bwFittingsMaterialView;
    this.castingMaterialView = castingMaterialView;
    this.forgingMaterialView = forgingMaterialView;
    this.notesCalculateButtonBar = notesCalculateButtonBar;
    this.pipeMaterialView = pipeMaterialView;
    this.plateMaterialView = plateMaterialView;
    this.ptcParent = ptcParent;
    this.tubeMaterialView = tubeMaterialView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TableElectrodeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the returned root stays detached and carries no parent layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableElectrodeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens in one place only; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.table_electrode_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableElectrodeSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field-name order and stop at the first miss, so when several views are absent
    // only the earliest one in this order is reported.
    missingId: {
      id = R.id.bw_fittings_material_view;
      FCTitleSpinnerHorizontal bwFittingsMaterialView = ViewBindings.findChildViewById(rootView, id);
      if (bwFittingsMaterialView == null) {
        break missingId;
      }

      id = R.id.casting_material_view;
      FCTitleSpinnerHorizontal castingMaterialView = ViewBindings.findChildViewById(rootView, id);
      if (castingMaterialView == null) {
        break missingId;
      }

      id = R.id.forging_material_view;
      FCTitleSpinnerHorizontal forgingMaterialView = ViewBindings.findChildViewById(rootView, id);
      if (forgingMaterialView == null) {
        break missingId;
      }

      // notes_calculate_button_bar is an id in other table layouts too; only views under rootView
      // are searched, so each binding finds the bar in its own layout.
      id = R.id.notes_calculate_button_bar;
      FCWebNotesCalculateButtonBar notesCalculateButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (notesCalculateButtonBar == null) {
        break missingId;
      }

      id = R.id.pipe_material_view;
      FCTitleSpinnerHorizontal pipeMaterialView = ViewBindings.findChildViewById(rootView, id);
      if (pipeMaterialView == null) {
        break missingId;
      }

      id = R.id.plate_material_view;
      FCTitleSpinnerHorizontal plateMaterialView = ViewBindings.findChildViewById(rootView, id);
      if (plateMaterialView == null) {
        break missingId;
      }

      id = R.id.ptc_parent;
      LinearLayout ptcParent = ViewBindings.findChildViewById(rootView, id);
      if (ptcParent == null) {
        break missingId;
      }

      id = R.id.tube_material_view;
      FCTitleSpinnerHorizontal tubeMaterialView = ViewBindings.findChildViewById(rootView, id);
      if (tubeMaterialView == null) {
        break missingId;
      }

      return new TableElectrodeSelectionBinding(rootView, bwFittingsMaterialView,
          castingMaterialView, forgingMaterialView, notesCalculateButtonBar, pipeMaterialView,
          plateMaterialView, ptcParent, tubeMaterialView);
    }
    // Example: if plate_material_view is absent, the five lookups before it pass, the break leaves
    // id holding plate_material_view, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
