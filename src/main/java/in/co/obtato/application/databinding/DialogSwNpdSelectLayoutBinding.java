/*
 * Gives typed access to the views of the layout that pairs an npdSpinner with a ratingSpinner,
 * alongside two radio buttons, an OK button and a text view. inflate creates the layout and passes
 * its root to bind, and bind also accepts an already inflated view. bind looks up the six children
 * by id in a fixed order and creates the binding only when each one is present. On the first
 * absent id it throws a NullPointerException naming that id.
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

public final class DialogSwNpdSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Private, so every instance comes from bind with all six views already found.
   */
  private DialogSwNpdSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton inchButton, @NonNull RadioButton mmButton, @NonNull Spinner npdSpinner,
      @NonNull Button okButton, @NonNull TextView purposeView, @NonNull Spinner ratingSpinner) {
    this.rootView = rootView;
    this.inchButton = inchButton;
    this.mmButton = mmButton;
    this.npdSpinner = npdSpinner;
    this.okButton = okButton;
    this.purposeView = purposeView;
    this.ratingSpinner = ratingSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwNpdSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwNpdSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, with parent used only for layout parameters. It is added
    // afterwards only when asked, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sw_npd_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwNpdSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. When a lookup returns null, the break keeps that id for
    // the error message below and skips the remaining searches.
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

      // The two spinners have separate ids, so the fields never refer to the same view. The root
      // is cast, and a non-LinearLayout root throws a ClassCastException.
      return new DialogSwNpdSelectLayoutBinding((LinearLayout) rootView, inchButton, mmButton,
          npdSpinner, okButton, purposeView, ratingSpinner);
    }
    // Example: with inchButton, mmButton and npdSpinner found but okButton missing, id holds
    // R.id.okButton, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
