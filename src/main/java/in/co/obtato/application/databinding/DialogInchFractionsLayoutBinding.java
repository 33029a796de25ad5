/*
 * Binds the dialog_inch_fractions_layout view tree, holding a spinner, a text view and an OK
 * button, to typed fields. Either inflate overload builds the tree and passes it to bind. bind
 * looks up the three views by id and throws a NullPointerException naming the first absent one. A
 * returned instance therefore always holds all three views.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class DialogInchFractionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView purposeView;

  /**
   * Fed from the id singleSpinner; this is the only selection widget this binding exposes.
   */
  @NonNull
  public final Spinner singleSpinner;

  private DialogInchFractionsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button okButton, @NonNull TextView purposeView, @NonNull Spinner singleSpinner) {
    this.rootView = rootView;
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
  public static DialogInchFractionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent LayoutParams and stays detached until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInchFractionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind must
    // receive. Attaching is handled separately below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_inch_fractions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInchFractionsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Order here is okButton, purposeView, singleSpinner, so with all three missing the message
    // names okButton.
    missingId: {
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

      // The cast to LinearLayout runs last; a different root type throws ClassCastException even
      // though every lookup succeeded.
      return new DialogInchFractionsLayoutBinding((LinearLayout) rootView, okButton, purposeView,
          singleSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
