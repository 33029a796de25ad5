/*
 * Wraps the pipe-dimension screen, with the root kept as a plain View and never cast. bind looks
 * up eight children by ID: one image view, three spinners and four buttons. It stops at the first
 * one absent and throws with that view's resource name. notesButton, settingsButton, shareButton
 * and unitsButton use the same R.id constants as DimensionsFittingsLayoutBinding. Each lookup
 * searches only the tree under the root passed to bind, so the two layouts do not interfere.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class DimensionsPipesLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView dimensionImageView;

  @NonNull
  public final Button notesButton;

  @NonNull
  public final Spinner pipeSizeSpinner;

  @NonNull
  public final Spinner pipeThicknessSpinner;

  @NonNull
  public final Spinner pipeTypeSpinner;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button unitsButton;

  /**
   * Private, so instances come only from bind after all eight lookups have succeeded.
   */
  private DimensionsPipesLayoutBinding(@NonNull View rootView,
      @NonNull ImageView dimensionImageView, @NonNull Button notesButton,
      @NonNull Spinner pipeSizeSpinner, @NonNull Spinner pipeThicknessSpinner,
      @NonNull Spinner pipeTypeSpinner, @NonNull Button settingsButton,
      @NonNull Button shareButton, @NonNull Button unitsButton) {
    this.rootView = rootView;
    this.dimensionImageView = dimensionImageView;
    this.notesButton = notesButton;
    this.pipeSizeSpinner = pipeSizeSpinner;
    this.pipeThicknessSpinner = pipeThicknessSpinner;
    this.pipeTypeSpinner = pipeTypeSpinner;
    this.settingsButton = settingsButton;
    this.shareButton = shareButton;
    this.unitsButton = unitsButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DimensionsPipesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DimensionsPipesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent's layout params apply;
    // attaching is done below on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dimensions_pipes_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DimensionsPipesLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order matters for the error: each ID is stored before its search. For example, if
    // pipeThicknessSpinner is missing, the three lookups before it succeed, id holds
    // R.id.pipeThicknessSpinner, and the exception names it.
    missingId: {
      id = R.id.dimensionImageView;
      ImageView dimensionImageView = ViewBindings.findChildViewById(rootView, id);
      if (dimensionImageView == null) {
        break missingId;
      }

      id = R.id.notesButton;
      Button notesButton = ViewBindings.findChildViewById(rootView, id);
      if (notesButton == null) {
        break missingId;
      }

      id = R.id.pipeSizeSpinner;
      // The found view is cast to Spinner on assignment; a view of another type under this ID
      // throws ClassCastException instead of breaking out.
      Spinner pipeSizeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pipeSizeSpinner == null) {
        break missingId;
      }

      id = R.id.pipeThicknessSpinner;
      Spinner pipeThicknessSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pipeThicknessSpinner == null) {
        break missingId;
      }

      id = R.id.pipeTypeSpinner;
      Spinner pipeTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pipeTypeSpinner == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.unitsButton;
      Button unitsButton = ViewBindings.findChildViewById(rootView, id);
      if (unitsButton == null) {
        break missingId;
      }

      // The three Spinners and four Buttons each share a type, so a swapped argument here would
      // still compile; keep the constructor's parameter order.
      return new DimensionsPipesLayoutBinding(rootView, dimensionImageView, notesButton,
          pipeSizeSpinner, pipeThicknessSpinner, pipeTypeSpinner, settingsButton, shareButton,
          unitsButton);
    }
    // The message names the resource, for example "in.co.obtato.application:id/pipeTypeSpinner".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field is ever returned, so callers may use every
    // field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
