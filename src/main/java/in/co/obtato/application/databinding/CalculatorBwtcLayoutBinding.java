/*
 * Binds the calculator_bwtc_layout layout to typed, non-null references to its fifteen id'd
 * descendant views, so calculator code reads fields instead of looking views up itself. Either
 * inflate overload builds the view tree and passes its root to bind. bind is the only caller of
 * the private constructor, so a binding exists only once every view has been found. Otherwise bind
 * throws, naming the first absent id. All fields are final, so a binding always points at the tree
 * it was built from, and getRoot returns that tree's root.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;
import in.co.obtato.feelcom.fcviews.FCInputTextView;
import in.co.obtato.feelcom.fcviews.FCInputUnitsBarHorizontal;
import in.co.obtato.feelcom.fcviews.FCTitleSpinnerHorizontal;
import in.co.obtato.feelcom.fcviews.FCTitleSpinnerVertical;
import in.co.obtato.feelcom.fcviews.FCWebNotesCalculateButtonBar;

/**
 * Each field's type must match the class of the view under that id in the layout. The lookup
 * result is cast to the local's type on assignment in bind, so a view of another class fails with
 * a ClassCastException there rather than being stored.
 */
public final class CalculatorBwtcLayoutBinding implements ViewBinding {
  /**
   * Kept apart from the public child fields because getRoot must return it. It is always the view
   * that was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout bendRadiusLinearLayout;

  @NonNull
  public final FCInputUnitsBarHorizontal caView;

  @NonNull
  public final FCTitleSpinnerHorizontal constructionView;

  @NonNull
  public final FCInputUnitsBarHorizontal dpView;

  @NonNull
  public final FCInputUnitsBarHorizontal dtView;

  @NonNull
  public final FCInputUnitsBarHorizontal maView;

  @NonNull
  public final FCTitleSpinnerVertical mocView;

  @NonNull
  public final FCInputTextView mtView;

  @NonNull
  public final FCWebNotesCalculateButtonBar notesCalculateButtonBar;

  @NonNull
  public final FCTitleSpinnerHorizontal npdView;

  @NonNull
  public final LinearLayout ptcParent;

  @NonNull
  public final EditText radiusEditText;

  @NonNull
  public final TextView radiusTextView;

  @NonNull
  public final Spinner radiusUnitSpinner;

  @NonNull
  public final Spinner standardBendSpinner;

  /**
   * Private, and its arguments come in the same order as the lookups in bind, so no instance is
   * ever built with an unfound view.
   */
  private CalculatorBwtcLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout bendRadiusLinearLayout, @NonNull FCInputUnitsBarHorizontal caView,
      @NonNull FCTitleSpinnerHorizontal constructionView,
      @NonNull FCInputUnitsBarHorizontal dpView, @NonNull FCInputUnitsBarHorizontal dtView,
      @NonNull FCInputUnitsBarHorizontal maView, @NonNull FCTitleSpinnerVertical mocView,
      @NonNull FCInputTextView mtView, @NonNull FCWebNotesCalculateButtonBar notesCalculateButtonBar,
      @NonNull FCTitleSpinnerHorizontal npdView, @NonNull LinearLayout ptcParent,
      @NonNull EditText radiusEditText, @NonNull TextView radiusTextView,
      @NonNull Spinner radiusUnitSpinner, @NonNull Spinner standardBendSpinner) {
    this.rootView = rootView;
    this.bendRadiusLinearLayout = bendRadiusLinearLayout;
    this.caView = caView;
    this.constructionView = constructionView;
    this.dpView = dpView;
    this.dtView = dtView;
    this.maView = maView;
    this.mocView = mocView;
    this.mtView = mtView;
    this.notesCalculateButtonBar = notesCalculateButtonBar;
    this.npdView = npdView;
    this.ptcParent = ptcParent;
    this.radiusEditText = radiusEditText;
    this.radiusTextView = radiusTextView;
    this.radiusUnitSpinner = radiusUnitSpinner;
    this.standardBendSpinner = standardBendSpinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout parameters from a container, and it is not
   * attached. The caller places getRoot() wherever it is needed.
   */
  @NonNull
  public static CalculatorBwtcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorBwtcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching is
    // always false here and done by hand below, so inflate returns the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.calculator_bwtc_layout, parent, false);
    // With attachToParent true, the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static CalculatorBwtcLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks follow the field names in alphabetical order. When several views are absent,
      // the first in that order is reported: with dp_view and npd_view both missing, the message
      // names dp_view.
      id = R.id.bend_radius_linear_layout;
      // findChildViewById searches only the descendants of rootView, so an id that belongs to the
      // root itself is not found here.
      LinearLayout bendRadiusLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bendRadiusLinearLayout == null) {
        break missingId;
      }

      id = R.id.ca_view;
      FCInputUnitsBarHorizontal caView = ViewBindings.findChildViewById(rootView, id);
      if (caView == null) {
        break missingId;
      }

      id = R.id.construction_view;
      FCTitleSpinnerHorizontal constructionView = ViewBindings.findChildViewById(rootView, id);
      if (constructionView == null) {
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

      id = R.id.ma_view;
      FCInputUnitsBarHorizontal maView = ViewBindings.findChildViewById(rootView, id);
      if (maView == null) {
        break missingId;
      }

      id = R.id.moc_view;
      FCTitleSpinnerVertical mocView = ViewBindings.findChildViewById(rootView, id);
      if (mocView == null) {
        break missingId;
      }

      id = R.id.mt_view;
      FCInputTextView mtView = ViewBindings.findChildViewById(rootView, id);
      if (mtView == null) {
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

      id = R.id.ptc_parent;
      LinearLayout ptcParent = ViewBindings.findChildViewById(rootView, id);
      if (ptcParent == null) {
        break missingId;
      }

      id = R.id.radius_edit_text;
      EditText radiusEditText = ViewBindings.findChildViewById(rootView, id);
      if (radiusEditText == null) {
        break missingId;
      }

      id = R.id.radius_text_view;
      TextView radiusTextView = ViewBindings.findChildViewById(rootView, id);
      if (radiusTextView == null) {
        break missingId;
      }

      id = R.id.radius_unit_spinner;
      Spinner radiusUnitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (radiusUnitSpinner == null) {
        break missingId;
      }

      id = R.id.standard_bend_spinner;
      Spinner standardBendSpinner = ViewBindings.findChildViewById(rootView, id);
      if (standardBendSpinner == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view, which is what lets every field be
      // declared @NonNull.
      return new CalculatorBwtcLayoutBinding(rootView, bendRadiusLinearLayout, caView, constructionView,
          dpView, dtView, maView, mocView, mtView, notesCalculateButtonBar, npdView, ptcParent,
          radiusEditText, radiusTextView, radiusUnitSpinner, standardBendSpinner);
    }
    // id still holds the value set just before the failed lookup, so the message names that exact
    // view. For example, if ca_view is absent the message ends in
    // "in.co.obtato.application:id/ca_view".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view shows up as a NullPointerException when bind runs, instead of as a later null
    // access in calculator code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
