/*
 * Gives typed access to the views of calculator_pssc_layout: a container, five title spinners, six
 * text views and a button, all under one root. Construction flows from inflate to bind to the
 * private constructor, and bind alone serves for a root inflated elsewhere. Every reference is
 * final and non-null once an instance exists. Nothing here reads or writes the widgets' contents;
 * that is left to whoever holds the binding.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;
import in.co.obtato.feelcom.fcviews.FCTitleSpinnerHorizontal;

public final class CalculatorPsscLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot exposes it so the whole layout can be added to a container.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as LinearLayout, so the view with id dimensions_layout must be a LinearLayout or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout dimensionsLayout;

  @NonNull
  public final FCTitleSpinnerHorizontal fluidView;

  @NonNull
  public final FCTitleSpinnerHorizontal insulationView;

  @NonNull
  public final FCTitleSpinnerHorizontal npdView;

  @NonNull
  public final TextView spanFeetTextview;

  @NonNull
  public final TextView spanLabelview;

  @NonNull
  public final TextView spanMetersTextview;

  @NonNull
  public final Button supportSpanButton;

  @NonNull
  public final FCTitleSpinnerHorizontal temperatureView;

  @NonNull
  public final FCTitleSpinnerHorizontal thicknessView;

  @NonNull
  public final TextView weightKgTextview;

  @NonNull
  public final TextView weightLabelview;

  @NonNull
  public final TextView weightPoundTextview;

  /**
   * Called only from bind after every lookup has succeeded; it just stores the references and does
   * no checking of its own.
   */
  private CalculatorPsscLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout dimensionsLayout, @NonNull FCTitleSpinnerHorizontal fluidView,
      @NonNull FCTitleSpinnerHorizontal insulationView,
      @NonNull FCTitleSpinnerHorizontal npdView, @NonNull TextView spanFeetTextview,
      @NonNull TextView spanLabelview, @NonNull TextView spanMetersTextview,
      @NonNull Button supportSpanButton, @NonNull FCTitleSpinnerHorizontal temperatureView,
      @NonNull FCTitleSpinnerHorizontal thicknessView, @NonNull TextView weightKgTextview,
      @NonNull TextView weightLabelview, @NonNull TextView weightPoundTextview) {
    this.rootView = rootView;
    this.dimensionsLayout = dimensionsLayout;
    this.fluidView = fluidView;
    this.insulationView = insulationView;
    this.npdView = npdView;
    this.spanFeetTextview = spanFeetTextview;
    this.spanLabelview = spanLabelview;
    this.spanMetersTextview = spanMetersTextview;
    this.supportSpanButton = supportSpanButton;
    this.temperatureView = temperatureView;
    this.thicknessView = thicknessView;
    this.weightKgTextview = weightKgTextview;
    this.weightLabelview = weightLabelview;
    this.weightPoundTextview = weightPoundTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculatorPsscLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the returned root is detached, and the caller must add it to
    // a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorPsscLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. When attachToParent is true, attachment happens
    // in the branch below, so bind always sees a root that is already inside parent.
    View root = inflater.inflate(R.layout.calculator_pssc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculatorPsscLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id before searching. When a check breaks out of this block, id
    // therefore identifies exactly the view that failed.
    missingId: {
      // Example: a layout lacking only span_meters_textview passes the first six lookups and
      // breaks at the seventh, with id = R.id.span_meters_textview.
      id = R.id.dimensions_layout;
      LinearLayout dimensionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dimensionsLayout == null) {
        break missingId;
      }

      id = R.id.fluid_view;
      FCTitleSpinnerHorizontal fluidView = ViewBindings.findChildViewById(rootView, id);
      if (fluidView == null) {
        break missingId;
      }

      id = R.id.insulation_view;
      FCTitleSpinnerHorizontal insulationView = ViewBindings.findChildViewById(rootView, id);
      if (insulationView == null) {
        break missingId;
      }

      id = R.id.npd_view;
      FCTitleSpinnerHorizontal npdView = ViewBindings.findChildViewById(rootView, id);
      if (npdView == null) {
        break missingId;
      }

      id = R.id.span_feet_textview;
      TextView spanFeetTextview = ViewBindings.findChildViewById(rootView, id);
      if (spanFeetTextview == null) {
        break missingId;
      }

      id = R.id.span_labelview;
      TextView spanLabelview = ViewBindings.findChildViewById(rootView, id);
      if (spanLabelview == null) {
        break missingId;
      }

      id = R.id.span_meters_textview;
      TextView spanMetersTextview = ViewBindings.findChildViewById(rootView, id);
      if (spanMetersTextview == null) {
        break missingId;
      }

      // A plain Button, unlike the custom widgets around it; any click handling has to be attached
      // by the caller after binding.
      id = R.id.support_span_button;
      Button supportSpanButton = ViewBindings.findChildViewById(rootView, id);
      if (supportSpanButton == null) {
        break missingId;
      }

      id = R.id.temperature_view;
      FCTitleSpinnerHorizontal temperatureView = ViewBindings.findChildViewById(rootView, id);
      if (temperatureView == null) {
        break missingId;
      }

      id = R.id.thickness_view;
      FCTitleSpinnerHorizontal thicknessView = ViewBindings.findChildViewById(rootView, id);
      if (thicknessView == null) {
        break missingId;
      }

      id = R.id.weight_kg_textview;
      TextView weightKgTextview = ViewBindings.findChildViewById(rootView, id);
      if (weightKgTextview == null) {
        break missingId;
      }

      id = R.id.weight_labelview;
      TextView weightLabelview = ViewBindings.findChildViewById(rootView, id);
      if (weightLabelview == null) {
        break missingId;
      }

      id = R.id.weight_pound_textview;
      TextView weightPoundTextview = ViewBindings.findChildViewById(rootView, id);
      if (weightPoundTextview == null) {
        break missingId;
      }

      return new CalculatorPsscLayoutBinding(rootView, dimensionsLayout, fluidView, insulationView,
          npdView, spanFeetTextview, spanLabelview, spanMetersTextview, supportSpanButton,
          temperatureView, thicknessView, weightKgTextview, weightLabelview, weightPoundTextview);
    }
    // Runs only after a break. The message carries the readable resource name of id, so for the
    // example above it ends in id/span_meters_textview.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partly filled binding keeps the non-null promise on every
    // public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
