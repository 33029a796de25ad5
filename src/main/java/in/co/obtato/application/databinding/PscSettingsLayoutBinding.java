/*
 * Binds a settings layout's root view to typed references for nine child views: five radio
 * buttons, a radio group, two buttons and an FCInputUnitsBarHorizontal. Callers either inflate the
 * layout through one of the inflate methods or pass an already inflated root to bind, and both
 * routes end in bind. bind looks up every child by id and builds the object only when all nine are
 * found. The instance keeps the root and these views for its whole life and holds no other state.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;
import in.co.obtato.feelcom.fcviews.FCInputUnitsBarHorizontal;

/**
 * Instances are created only through bind, so every public view field is final and non-null once
 * built; callers can change the views themselves but never which views are held.
 */
public final class PscSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton bfRadioButton;

  @NonNull
  public final FCInputUnitsBarHorizontal clearGapView;

  @NonNull
  public final Button closeSettingsButton;

  @NonNull
  public final RadioButton f1RadioButton;

  @NonNull
  public final RadioButton f2RadioButton;

  @NonNull
  public final RadioButton lfRadioButton;

  @NonNull
  public final RadioButton nfRadioButton;

  @NonNull
  public final Button saveSettingsButton;

  @NonNull
  public final RadioGroup sizeRadioGroup;

  private PscSettingsLayoutBinding(@NonNull View rootView, @NonNull RadioButton bfRadioButton,
      @NonNull FCInputUnitsBarHorizontal clearGapView, @NonNull Button closeSettingsButton,
      @NonNull RadioButton f1RadioButton, @NonNull RadioButton f2RadioButton,
      @NonNull RadioButton lfRadioButton, @NonNull RadioButton nfRadioButton,
      @NonNull Button saveSettingsButton, @NonNull RadioGroup sizeRadioGroup) {
    this.rootView = rootView;
    this.bfRadioButton = bfRadioButton;
    this.clearGapView = clearGapView;
    this.closeSettingsButton = closeSettingsButton;
    this.f1RadioButton = f1RadioButton;
    this.f2RadioButton = f2RadioButton;
    this.lfRadioButton = lfRadioButton;
    this.nfRadioButton = nfRadioButton;
    this.saveSettingsButton = saveSettingsButton;
    this.sizeRadioGroup = sizeRadioGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PscSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached,
    // so the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PscSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root's layout params suit it, and attaching
    // is left to the next step, so addView runs at most once. When attachToParent is true the
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.psc_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PscSettingsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The nine checks run in field-name order, and a break stops at the first failure, so only one
    // view is reported: with both close_settings_button and save_settings_button absent, the
    // message names close_settings_button.
    missingId: {
      id = R.id.bfRadioButton;
      RadioButton bfRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (bfRadioButton == null) {
        break missingId;
      }

      id = R.id.clear_gap_view;
      FCInputUnitsBarHorizontal clearGapView = ViewBindings.findChildViewById(rootView, id);
      if (clearGapView == null) {
        break missingId;
      }

      id = R.id.close_settings_button;
      Button closeSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (closeSettingsButton == null) {
        break missingId;
      }

      id = R.id.f1RadioButton;
      RadioButton f1RadioButton = ViewBindings.findChildViewById(rootView, id);
      if (f1RadioButton == null) {
        break missingId;
      }

      id = R.id.f2RadioButton;
      RadioButton f2RadioButton = ViewBindings.findChildViewById(rootView, id);
      if (f2RadioButton == null) {
        break missingId;
      }

      id = R.id.lfRadioButton;
      RadioButton lfRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (lfRadioButton == null) {
        break missingId;
      }

      id = R.id.nfRadioButton;
      RadioButton nfRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (nfRadioButton == null) {
        break missingId;
      }

      id = R.id.save_settings_button;
      Button saveSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (saveSettingsButton == null) {
        break missingId;
      }

      id = R.id.sizeRadioGroup;
      RadioGroup sizeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sizeRadioGroup == null) {
        break missingId;
      }

      return new PscSettingsLayoutBinding(rootView, bfRadioButton, clearGapView, closeSettingsButton,
          f1RadioButton, f2RadioButton, lfRadioButton, nfRadioButton, saveSettingsButton,
          sizeRadioGroup);
    }
    // getResourceName turns the int id into its full "package:type/name" form, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
