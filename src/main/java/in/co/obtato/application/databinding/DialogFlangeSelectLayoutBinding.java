/*
 * Maps the dialog_flange_select_layout views onto typed fields for a dialog with three spinners,
 * two radio buttons, a text view and an OK button. Inflating goes through one of the two inflate
 * methods, and both end in bind. bind resolves the seven views by id in a fixed order and
 * constructs the binding only when all are present. The fields are final, so each one refers to
 * the same view for the life of the instance.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class DialogFlangeSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * inchButton and mmButton are looked up independently; this file does not place them in a group.
   */
  @NonNull
  public final RadioButton inchButton;

  @NonNull
  public final RadioButton mmButton;

  @NonNull
  public final Spinner npdSpinner;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView purposeView;

  @NonNull
  public final Spinner ratingSpinner;

  @NonNull
  public final Spinner typeSpinner;

  /**
   * The argument order matches the lookup order in bind. npdSpinner, ratingSpinner and typeSpinner
   * are all Spinners, so a reordering mistake among them compiles silently.
   */
  private DialogFlangeSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton inchButton, @NonNull RadioButton mmButton, @NonNull Spinner npdSpinner,
      @NonNull Button okButton, @NonNull TextView purposeView, @NonNull Spinner ratingSpinner,
      @NonNull Spinner typeSpinner) {
    this.rootView = rootView;
    this.inchButton = inchButton;
    this.mmButton = mmButton;
    this.npdSpinner = npdSpinner;
    this.okButton = okButton;
    this.purposeView = purposeView;
    this.ratingSpinner = ratingSpinner;
    this.typeSpinner = typeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlangeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlangeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams here; attaching is decided by attachToParent below,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.dialog_flange_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlangeSelectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run alphabetically, from inchButton to typeSpinner. If the layout lacks both
    // npdSpinner and typeSpinner, only npdSpinner is reported.
    missingId: {
      id = R.id.inchButton;
      RadioButton inchButton = ViewBindings.findChildViewById(rootView, id);
      if (inchButton == null) {
        break missingId;
      }

      id = R.id.mmButton;
      RadioButton mmButton = ViewBindings.findChildViewById(rootView, id);
      if (mmButton == null) {
        break missingId;
      }

      id = R.id.npdSpinner;
      Spinner npdSpinner = ViewBindings.findChildViewById(rootView, id);
      if (npdSpinner == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.purposeView;
      TextView purposeView = ViewBindings.findChildViewById(rootView, id);
      if (purposeView == null) {
        break missingId;
      }

      id = R.id.ratingSpinner;
      Spinner ratingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ratingSpinner == null) {
        break missingId;
      }

      id = R.id.typeSpinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new DialogFlangeSelectLayoutBinding((LinearLayout) rootView, inchButton, mmButton,
          npdSpinner, okButton, purposeView, ratingSpinner, typeSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
