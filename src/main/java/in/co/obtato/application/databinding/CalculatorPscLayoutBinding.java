/*
 * Binds the calculator_psc_layout resource to typed references, so callers use fields instead of
 * repeated view lookups. Either inflate overload expands the layout and hands its root to bind.
 * bind resolves every required child, then passes them all to the private constructor, and it can
 * also be called directly on a view inflated elsewhere. The resulting object keeps the root plus
 * twelve child widgets in final fields that stay fixed for its lifetime. A missing child stops
 * binding with an exception rather than leaving a null field.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;
import in.co.obtato.feelcom.fcviews.FCDataButtonBar;
import in.co.obtato.feelcom.fcviews.FCInputUnitsBarHorizontal;
import in.co.obtato.feelcom.fcviews.FCSectionHeaderCard;
import in.co.obtato.feelcom.fcviews.FCTitleSpinnerHorizontal;
import in.co.obtato.feelcom.fcviews.FCWebNotesCalculateButtonBar;

public final class CalculatorPscLayoutBinding implements ViewBinding {
  /**
   * The view that getRoot hands out; every public field below is a view that bind found under it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FCDataButtonBar currentClearGap;

  @NonNull
  public final FCDataButtonBar currentScenario;

  @NonNull
  public final FCWebNotesCalculateButtonBar notesCalculateButtonBar;

  @NonNull
  public final ImageView pipe1ImageView;

  @NonNull
  public final FCInputUnitsBarHorizontal pipe1InsulationView;

  @NonNull
  public final FCTitleSpinnerHorizontal pipe1NpdView;

  @NonNull
  public final FCTitleSpinnerHorizontal pipe1RatingView;

  @NonNull
  public final ImageView pipe2ImageView;

  @NonNull
  public final FCInputUnitsBarHorizontal pipe2InsulationView;

  @NonNull
  public final FCTitleSpinnerHorizontal pipe2NpdView;

  @NonNull
  public final FCTitleSpinnerHorizontal pipe2RatingView;

  @NonNull
  public final FCSectionHeaderCard settingsHeaderCard;

  /**
   * Private, so an instance can only come from bind, which passes arguments only after checking
   * each one against null.
   */
  private CalculatorPscLayoutBinding(@NonNull View rootView,
      @NonNull FCDataButtonBar currentClearGap, @NonNull FCDataButtonBar currentScenario,
      @NonNull FCWebNotesCalculateButtonBar notesCalculateButtonBar,
      @NonNull ImageView pipe1ImageView, @NonNull FCInputUnitsBarHorizontal pipe1InsulationView,
      @NonNull FCTitleSpinnerHorizontal pipe1NpdView,
      @NonNull FCTitleSpinnerHorizontal pipe1RatingView, @NonNull ImageView pipe2ImageView,
      @NonNull FCInputUnitsBarHorizontal pipe2InsulationView,
      @NonNull FCTitleSpinnerHorizontal pipe2NpdView,
      @NonNull FCTitleSpinnerHorizontal pipe2RatingView,
      @NonNull FCSectionHeaderCard settingsHeaderCard) {
    this.rootView = rootView;
    this.currentClearGap = currentClearGap;
    this.currentScenario = currentScenario;
    this.notesCalculateButtonBar = notesCalculateButtonBar;
    this.pipe1ImageView = pipe1ImageView;
    this.pipe1InsulationView = pipe1InsulationView;
    this.pipe1NpdView = pipe1NpdView;
    this.pipe1RatingView = pipe1RatingView;
    this.pipe2ImageView = pipe2ImageView;
    this.pipe2InsulationView = pipe2InsulationView;
    this.pipe2NpdView = pipe2NpdView;
    this.pipe2RatingView = pipe2RatingView;
    this.settingsHeaderCard = settingsHeaderCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculatorPscLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout parameters for the root and nothing attaches
    // it, so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorPscLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the parent shape the root's layout parameters without
    // attaching it; attachment happens only in the branch below, before bind runs.
    View root = inflater.inflate(R.layout.calculator_psc_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculatorPscLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the resource id
    // that was not found, which skips the return. Only when all twelve lookups succeed does
    // control reach the constructor.
    missingId: {
      // Lookups run in alphabetical order of id name. If several views are missing, the error
      // reports the first of them in that order, for example current_clear_gap before
      // settings_header_card.
      id = R.id.current_clear_gap;
      // findChildViewById is generic, so its result is cast to FCDataButtonBar on assignment. A
      // view of an unrelated class under this id throws ClassCastException here instead of
      // breaking out.
      FCDataButtonBar currentClearGap = ViewBindings.findChildViewById(rootView, id);
      if (currentClearGap == null) {
        break missingId;
      }

      id = R.id.current_scenario;
      FCDataButtonBar currentScenario = ViewBindings.findChildViewById(rootView, id);
      if (currentScenario == null) {
        break missingId;
      }

      id = R.id.notes_calculate_button_bar;
      FCWebNotesCalculateButtonBar notesCalculateButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (notesCalculateButtonBar == null) {
        break missingId;
      }

      id = R.id.pipe1_image_view;
      ImageView pipe1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (pipe1ImageView == null) {
        break missingId;
      }

      id = R.id.pipe1_insulation_view;
      FCInputUnitsBarHorizontal pipe1InsulationView = ViewBindings.findChildViewById(rootView, id);
      if (pipe1InsulationView == null) {
        break missingId;
      }

      // Example: if only pipe1_npd_view is absent, the six earlier lookups succeed, and this check
      // breaks out with id = R.id.pipe1_npd_view.
      id = R.id.pipe1_npd_view;
      FCTitleSpinnerHorizontal pipe1NpdView = ViewBindings.findChildViewById(rootView, id);
      if (pipe1NpdView == null) {
        break missingId;
      }

      id = R.id.pipe1_rating_view;
      FCTitleSpinnerHorizontal pipe1RatingView = ViewBindings.findChildViewById(rootView, id);
      if (pipe1RatingView == null) {
        break missingId;
      }

      id = R.id.pipe2_image_view;
      ImageView pipe2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (pipe2ImageView == null) {
        break missingId;
      }

      id = R.id.pipe2_insulation_view;
      FCInputUnitsBarHorizontal pipe2InsulationView = ViewBindings.findChildViewById(rootView, id);
      if (pipe2InsulationView == null) {
        break missingId;
      }

      id = R.id.pipe2_npd_view;
      FCTitleSpinnerHorizontal pipe2NpdView = ViewBindings.findChildViewById(rootView, id);
      if (pipe2NpdView == null) {
        break missingId;
      }

      id = R.id.pipe2_rating_view;
      FCTitleSpinnerHorizontal pipe2RatingView = ViewBindings.findChildViewById(rootView, id);
      if (pipe2RatingView == null) {
        break missingId;
      }

      id = R.id.settings_header_card;
      FCSectionHeaderCard settingsHeaderCard = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeaderCard == null) {
        break missingId;
      }

      return new CalculatorPscLayoutBinding(rootView, currentClearGap, currentScenario,
          notesCalculateButtonBar, pipe1ImageView, pipe1InsulationView, pipe1NpdView,
          pipe1RatingView, pipe2ImageView, pipe2InsulationView, pipe2NpdView, pipe2RatingView,
          settingsHeaderCard);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/entry
    // form, so the pipe1 example above yields a message ending in id/pipe1_npd_view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a caller that wants to recover from a layout lacking a
    // required view must catch NullPointerException explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
