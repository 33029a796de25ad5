/*
 * Exposes the dialog_pipe_npd_select_layout views as typed fields: a spinner, two radio buttons, a
 * text view and an OK button under a LinearLayout. The inflate overloads create the tree and hand
 * it to bind. bind resolves the five ids in order and returns the binding only when every lookup
 * finds its view; otherwise it throws, naming the missing id.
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

public final class DialogPipeNpdSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields carry the same names as those in the flange and double-spinner bindings, but they
   * belong to this layout's own view tree.
   */
  @NonNull
  public final RadioButton inchButton;

  @NonNull
  public final RadioButton mmButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView purposeView;

  @NonNull
  public final Spinner singleSpinner;

  /**
   * The parameters mirror the lookup order in bind. inchButton and mmButton are both RadioButtons,
   * so exchanging them would compile yet reverse what callers see.
   */
  private DialogPipeNpdSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton inchButton, @NonNull RadioButton mmButton, @NonNull Button okButton,
      @NonNull TextView purposeView, @NonNull Spinner singleSpinner) {
    this.rootView = rootView;
    this.inchButton = inchButton;
    this.mmButton = mmButton;
    this.okButton = okButton;
    this.purposeView = purposeView;
    this.singleSpinner = singleSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPipeNpdSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPipeNpdSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies only LayoutParams, since attachToRoot stays false; this keeps
    // the returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_pipe_npd_select_layout, parent, false);
    if (attachToParent) {
      // Executed only for attachToParent true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPipeNpdSelectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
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

      id = R.id.singleSpinner;
      Spinner singleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (singleSpinner == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; a root that is not a LinearLayout fails the
      // cast here.
      return new DialogPipeNpdSelectLayoutBinding((LinearLayout) rootView, inchButton, mmButton,
          okButton, purposeView, singleSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If singleSpinner alone is missing, the message ends in "id/singleSpinner".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
