/*
 * Binds the dimensions_settings_layout tree and exposes its two radio groups and four radio
 * buttons as typed fields. inflate builds the tree and passes its root to bind. bind finds each
 * required child by id in order and builds the binding only when all six exist; otherwise it
 * throws with the first missing id. The root must be a LinearLayout, because bind casts it.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class DimensionsSettingsLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so that getRoot hands the caller that type with no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton dnRadioButton;

  @NonNull
  public final RadioButton inchRadioButton;

  @NonNull
  public final RadioButton mmRadioButton;

  @NonNull
  public final RadioButton npsRadioButton;

  @NonNull
  public final RadioGroup sizeRadioGroup;

  @NonNull
  public final RadioGroup unitsRadioGroup;

  /**
   * The constructor is private and does no checks, so bind is the only way in, after it has
   * verified all six children.
   */
  private DimensionsSettingsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton dnRadioButton, @NonNull RadioButton inchRadioButton,
      @NonNull RadioButton mmRadioButton, @NonNull RadioButton npsRadioButton,
      @NonNull RadioGroup sizeRadioGroup, @NonNull RadioGroup unitsRadioGroup) {
    this.rootView = rootView;
    this.dnRadioButton = dnRadioButton;
    this.inchRadioButton = inchRadioButton;
    this.mmRadioButton = mmRadioButton;
    this.npsRadioButton = npsRadioButton;
    this.sizeRadioGroup = sizeRadioGroup;
    this.unitsRadioGroup = unitsRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DimensionsSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DimensionsSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dimensions_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DimensionsSettingsLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each search, so a break leaves the failed id behind. If mmRadioButton is
      // absent, the message names it, and npsRadioButton and both groups are never searched.
      id = R.id.dnRadioButton;
      RadioButton dnRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (dnRadioButton == null) {
        break missingId;
      }

      id = R.id.inchRadioButton;
      RadioButton inchRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (inchRadioButton == null) {
        break missingId;
      }

      id = R.id.mmRadioButton;
      RadioButton mmRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (mmRadioButton == null) {
        break missingId;
      }

      id = R.id.npsRadioButton;
      RadioButton npsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (npsRadioButton == null) {
        break missingId;
      }

      id = R.id.sizeRadioGroup;
      RadioGroup sizeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sizeRadioGroup == null) {
        break missingId;
      }

      id = R.id.unitsRadioGroup;
      RadioGroup unitsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (unitsRadioGroup == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the root is not a LinearLayout, even when all six
      // children were found.
      return new DimensionsSettingsLayoutBinding((LinearLayout) rootView, dnRadioButton,
          inchRadioButton, mmRadioButton, npsRadioButton, sizeRadioGroup, unitsRadioGroup);
    }
    // Resolves the failed id to its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
