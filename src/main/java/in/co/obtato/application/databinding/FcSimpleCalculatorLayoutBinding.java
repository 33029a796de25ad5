/*
 * Inflates or binds the fc_simple_calculator_layout view tree and keeps typed references to its
 * root LinearLayout and 25 views beneath it: 22 Buttons, two TextViews and one LinearLayout. Both
 * inflate overloads end in bind. bind looks up each ID in a fixed order under the root and passes
 * all the results to the private constructor, so every public field of a returned instance is
 * non-null. If a lookup fails, bind stops at that ID and throws a NullPointerException naming it.
 * Callers hold the binding and reach the views through its fields and getRoot.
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

/**
 * A viewbinding wrapper for fc_simple_calculator_layout layout.
 */
public final class FcSimpleCalculatorLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, typed as a LinearLayout by bind's cast; getRoot hands it back
   * unchanged so the caller can place the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acView;

  @NonNull
  public final Button addView;

  @NonNull
  public final Button backSpaceView;

  @NonNull
  public final Button ceView;

  @NonNull
  public final Button divideView;

  @NonNull
  public final Button dotView;

  @NonNull
  public final Button eightView;

  @NonNull
  public final Button equalToView;

  @NonNull
  public final Button exitView;

  @NonNull
  public final Button fiveView;

  @NonNull
  public final Button fourView;

  /**
   * inputView and messageView are the layout's two TextViews; like every field here they are final
   * and set once in the constructor, so the references never change for the life of the binding.
   */
  @NonNull
  public final TextView inputView;

  /**
   * The only container exposed as a field; bind finds it by ID among the views under the root, so
   * it has to be a descendant of the root rather than the root itself.
   */
  @NonNull
  public final LinearLayout keyboardView;

  @NonNull
  public final Button memoryAddView;

  @NonNull
  public final Button memoryRecallView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final Button multiplyView;

  @NonNull
  public final Button nineView;

  @NonNull
  public final Button oneView;

  @NonNull
  public final Button sevenView;

  @NonNull
  public final Button sixView;

  @NonNull
  public final Button subtractView;

  @NonNull
  public final Button threeView;

  @NonNull
  public final Button twoView;

  @NonNull
  public final Button zeroView;

  /**
   * Private, so instances come only from bind; it copies each argument into its field without
   * checks and relies on bind having already rejected any null lookup.
   */
  private FcSimpleCalculatorLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button acView,
      @NonNull Button addView, @NonNull Button backSpaceView, @NonNull Button ceView,
      @NonNull Button divideView, @NonNull Button dotView, @NonNull Button eightView,
      @NonNull Button equalToView, @NonNull Button exitView, @NonNull Button fiveView,
      @NonNull Button fourView, @NonNull TextView inputView, @NonNull LinearLayout keyboardView,
      @NonNull Button memoryAddView, @NonNull Button memoryRecallView,
      @NonNull TextView messageView, @NonNull Button multiplyView, @NonNull Button nineView,
      @NonNull Button oneView, @NonNull Button sevenView, @NonNull Button sixView,
      @NonNull Button subtractView, @NonNull Button threeView, @NonNull Button twoView,
      @NonNull Button zeroView) {
    this.rootView = rootView;
    this.acView = acView;
    this.addView = addView;
    this.backSpaceView = backSpaceView;
    this.ceView = ceView;
    this.divideView = divideView;
    this.dotView = dotView;
    this.eightView = eightView;
    this.equalToView = equalToView;
    this.exitView = exitView;
    this.fiveView = fiveView;
    this.fourView = fourView;
    this.inputView = inputView;
    this.keyboardView = keyboardView;
    this.memoryAddView = memoryAddView;
    this.memoryRecallView = memoryRecallView;
    this.messageView = messageView;
    this.multiplyView = multiplyView;
    this.nineView = nineView;
    this.oneView = oneView;
    this.sevenView = sevenView;
    this.sixView = sixView;
    this.subtractView = subtractView;
    this.threeView = threeView;
    this.twoView = twoView;
    this.zeroView = zeroView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcSimpleCalculatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcSimpleCalculatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root instead of the
    // parent; a given parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.fc_simple_calculator_layout, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent makes
    // parent.addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the new tree, so a layout lacking one of the IDs fails here at inflation instead
    // of later on field access.
    return bind(root);
  }

  @NonNull
  public static FcSimpleCalculatorLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a lookup returns null the block is left with id
    // still set to it, and the error path reports that ID.
    int id;
    // Labeled block used as a forward jump: each null check breaks out to the exception below,
    // while the success path returns from inside the block and never reaches it.
    missingId: {
      id = R.id.acView;
      // findChildViewById searches the views under rootView and returns null when none has the ID
      // or rootView is not a ViewGroup; the result is cast to Button on assignment, so a view of
      // another class with this ID throws ClassCastException.
      Button acView = ViewBindings.findChildViewById(rootView, id);
      if (acView == null) {
        break missingId;
      }

      id = R.id.addView;
      Button addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.backSpaceView;
      Button backSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (backSpaceView == null) {
        break missingId;
      }

      id = R.id.ceView;
      Button ceView = ViewBindings.findChildViewById(rootView, id);
      if (ceView == null) {
        break missingId;
      }

      id = R.id.divideView;
      Button divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.dotView;
      Button dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.eightView;
      Button eightView = ViewBindings.findChildViewById(rootView, id);
      if (eightView == null) {
        break missingId;
      }

      id = R.id.equalToView;
      Button equalToView = ViewBindings.findChildViewById(rootView, id);
      if (equalToView == null) {
        break missingId;
      }

      id = R.id.exitView;
      Button exitView = ViewBindings.findChildViewById(rootView, id);
      if (exitView == null) {
        break missingId;
      }

      id = R.id.fiveView;
      Button fiveView = ViewBindings.findChildViewById(rootView, id);
      if (fiveView == null) {
        break missingId;
      }

      id = R.id.fourView;
      Button fourView = ViewBindings.findChildViewById(rootView, id);
      if (fourView == null) {
        break missingId;
      }

      id = R.id.inputView;
      TextView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.keyboardView;
      LinearLayout keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.memoryAddView;
      Button memoryAddView = ViewBindings.findChildViewById(rootView, id);
      if (memoryAddView == null) {
        break missingId;
      }

      id = R.id.memoryRecallView;
      Button memoryRecallView = ViewBindings.findChildViewById(rootView, id);
      if (memoryRecallView == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.multiplyView;
      Button multiplyView = ViewBindings.findChildViewById(rootView, id);
      if (multiplyView == null) {
        break missingId;
      }

      id = R.id.nineView;
      Button nineView = ViewBindings.findChildViewById(rootView, id);
      if (nineView == null) {
        break missingId;
      }

      id = R.id.oneView;
      Button oneView = ViewBindings.findChildViewById(rootView, id);
      if (oneView == null) {
        break missingId;
      }

      id = R.id.sevenView;
      Button sevenView = ViewBindings.findChildViewById(rootView, id);
      if (sevenView == null) {
        break missingId;
      }

      id = R.id.sixView;
      Button sixView = ViewBindings.findChildViewById(rootView, id);
      if (sixView == null) {
        break missingId;
      }

      id = R.id.subtractView;
      Button subtractView = ViewBindings.findChildViewById(rootView, id);
      if (subtractView == null) {
        break missingId;
      }

      id = R.id.threeView;
      Button threeView = ViewBindings.findChildViewById(rootView, id);
      if (threeView == null) {
        break missingId;
      }

      id = R.id.twoView;
      Button twoView = ViewBindings.findChildViewById(rootView, id);
      if (twoView == null) {
        break missingId;
      }

      id = R.id.zeroView;
      Button zeroView = ViewBindings.findChildViewById(rootView, id);
      if (zeroView == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeed; the cast throws ClassCastException if the given
      // root is not a LinearLayout.
      return new FcSimpleCalculatorLayoutBinding((LinearLayout) rootView, acView, addView,
          backSpaceView, ceView, divideView, dotView, eightView, equalToView, exitView, fiveView,
          fourView, inputView, keyboardView, memoryAddView, memoryRecallView, messageView,
          multiplyView, nineView, oneView, sevenView, sixView, subtractView, threeView, twoView,
          zeroView);
    }
    // Runs only after a break. Lookups run in a fixed order, so only the first absent ID is
    // reported: a tree lacking acView gives a message ending in the package:id/acView form
    // returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
