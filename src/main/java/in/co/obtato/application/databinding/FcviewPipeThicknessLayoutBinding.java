/*
 * Binds the pipe thickness layout, giving typed fields for its seven children under a LinearLayout
 * root: two RadioButtons, a RadioGroup, an EditText, two Spinners and a TextView. The inflate
 * overloads build the view tree and pass it to bind, which looks the children up in alphabetical
 * order of their ids. bind constructs the binding only once every child is found. No listeners are
 * set here, so any link between the radio buttons, the entry field and the spinners has to be made
 * by code that holds the binding.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class FcviewPipeThicknessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton manualThicknessRadioButton;

  @NonNull
  public final RadioButton stdThicknessRadioButton;

  @NonNull
  public final EditText thicknessEntryView;

  @NonNull
  public final Spinner thicknessSelectSpinner;

  @NonNull
  public final RadioGroup thicknessSelectionRadioGroup;

  @NonNull
  public final TextView thicknessTitleView;

  @NonNull
  public final Spinner thicknessUnitSpinner;

  /**
   * Private and called only by bind, which passes each view in the same order as its lookups; all
   * seven are non-null by then.
   */
  private FcviewPipeThicknessLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton manualThicknessRadioButton,
      @NonNull RadioButton stdThicknessRadioButton, @NonNull EditText thicknessEntryView,
      @NonNull Spinner thicknessSelectSpinner, @NonNull RadioGroup thicknessSelectionRadioGroup,
      @NonNull TextView thicknessTitleView, @NonNull Spinner thicknessUnitSpinner) {
    this.rootView = rootView;
    this.manualThicknessRadioButton = manualThicknessRadioButton;
    this.stdThicknessRadioButton = stdThicknessRadioButton;
    this.thicknessEntryView = thicknessEntryView;
    this.thicknessSelectSpinner = thicknessSelectSpinner;
    this.thicknessSelectionRadioGroup = thicknessSelectionRadioGroup;
    this.thicknessTitleView = thicknessTitleView;
    this.thicknessUnitSpinner = thicknessUnitSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcviewPipeThicknessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcviewPipeThicknessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching happens next, so that
    // the root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fcview_pipe_thickness_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcviewPipeThicknessLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      // If the layout lacks several ids, only the first in this sequence is reported. For example,
      // with thickness_entry_view and thickness_unit_spinner both absent, bind stops at the third
      // lookup and the message names thickness_entry_view.
      id = R.id.manual_thickness_radio_button;
      RadioButton manualThicknessRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (manualThicknessRadioButton == null) {
        break missingId;
      }

      id = R.id.std_thickness_radio_button;
      RadioButton stdThicknessRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (stdThicknessRadioButton == null) {
        break missingId;
      }

      id = R.id.thickness_entry_view;
      EditText thicknessEntryView = ViewBindings.findChildViewById(rootView, id);
      if (thicknessEntryView == null) {
        break missingId;
      }

      id = R.id.thickness_select_spinner;
      Spinner thicknessSelectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (thicknessSelectSpinner == null) {
        break missingId;
      }

      id = R.id.thickness_selection_radio_group;
      RadioGroup thicknessSelectionRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (thicknessSelectionRadioGroup == null) {
        break missingId;
      }

      id = R.id.thickness_title_view;
      TextView thicknessTitleView = ViewBindings.findChildViewById(rootView, id);
      if (thicknessTitleView == null) {
        break missingId;
      }

      id = R.id.thickness_unit_spinner;
      Spinner thicknessUnitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (thicknessUnitSpinner == null) {
        break missingId;
      }

      // The root cast comes last, after all seven lookups. A root that is not a LinearLayout
      // therefore fails with ClassCastException rather than with the missing-view exception.
      return new FcviewPipeThicknessLayoutBinding((LinearLayout) rootView,
          manualThicknessRadioButton, stdThicknessRadioButton, thicknessEntryView,
          thicknessSelectSpinner, thicknessSelectionRadioGroup, thicknessTitleView,
          thicknessUnitSpinner);
    }
    // Reached only through a break from the block above, with id still holding the value assigned
    // just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
