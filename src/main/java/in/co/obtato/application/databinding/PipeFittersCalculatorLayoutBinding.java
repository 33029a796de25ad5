/*
 * Binds the calculator screen's layout to typed references: inflate reads the layout resource into
 * a view tree and hands its root to bind, which looks up every required child by id in a fixed
 * order and then passes the root and all children to the private constructor. The resulting object
 * holds one public final reference per control, plus the root LinearLayout returned by getRoot, so
 * callers can wire listeners and set text without their own lookups. A missing child stops binding
 * with a NullPointerException naming that child's resource, so no instance exists unless every
 * reference was found. Use inflate when the tree must be created and bind when a view tree already
 * exists.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

/**
 * Holds references only and attaches no listeners or behaviour, so whatever reacts to a button
 * must be set up through the public fields after binding.
 */
public final class PipeFittersCalculatorLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts it to
   * LinearLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor from a view that bind has already
   * confirmed non-null, so the NonNull annotations hold for the life of the object.
   */
  @NonNull
  public final Button acView;

  @NonNull
  public final Button addView;

  @NonNull
  public final Button backSpaceView;

  @NonNull
  public final Button ceView;

  /**
   * One of three ImageButton fields, with notesView and shareView; bind looks it up with this
   * type, so changing the widget in the layout means changing this declaration too.
   */
  @NonNull
  public final ImageButton commentView;

  @NonNull
  public final Button cosView;

  @NonNull
  public final Button cubeView;

  @NonNull
  public final Button densityView;

  @NonNull
  public final Button divideView;

  @NonNull
  public final Button dotView;

  @NonNull
  public final Button eightView;

  @NonNull
  public final Button elbow3D45View;

  @NonNull
  public final Button elbow3D90View;

  @NonNull
  public final Button elbowLR45View;

  @NonNull
  public final Button elbowLR90View;

  @NonNull
  public final Button equalToView;

  @NonNull
  public final Button fiveView;

  @NonNull
  public final Button fourView;

  @NonNull
  public final Button halfTanView;

  @NonNull
  public final Button inchFractionView;

  /**
   * Declared as TextView, as is messageView; every other child field is a Button or an
   * ImageButton.
   */
  @NonNull
  public final TextView inputView;

  @NonNull
  public final Button ljseView;

  @NonNull
  public final Button memoryAddView;

  @NonNull
  public final Button memoryRecallView;

  /**
   * Although nothing in this class writes to it, bind treats it as required like every button, so
   * the layout must contain this id or binding fails.
   */
  @NonNull
  public final TextView messageView;

  @NonNull
  public final Button multiplyView;

  @NonNull
  public final Button nineView;

  @NonNull
  public final ImageButton notesView;

  @NonNull
  public final Button oneByXView;

  @NonNull
  public final Button oneView;

  @NonNull
  public final Button piView;

  @NonNull
  public final Button podView;

  @NonNull
  public final Button raisedToView;

  @NonNull
  public final Button reducerView;

  @NonNull
  public final Button reducingTeeView;

  @NonNull
  public final Button sevenView;

  @NonNull
  public final ImageButton shareView;

  @NonNull
  public final Button sinView;

  @NonNull
  public final Button sixView;

  @NonNull
  public final Button squareRootView;

  @NonNull
  public final Button squareView;

  @NonNull
  public final Button subtractView;

  @NonNull
  public final Button swCrossView;

  @NonNull
  public final Button swE45View;

  @NonNull
  public final Button swE90View;

  @NonNull
  public final Button swFCView;

  @NonNull
  public final Button swTeeView;

  @NonNull
  public final Button swfView;

  @NonNull
  public final Button swnpView;

  @NonNull
  public final Button tanView;

  @NonNull
  public final Button teeView;

  @NonNull
  public final Button thCrossView;

  @NonNull
  public final Button thE45View;

  @NonNull
  public final Button thE90View;

  @NonNull
  public final Button thFCView;

  @NonNull
  public final Button thTeeView;

  @NonNull
  public final Button threeView;

  @NonNull
  public final Button travelRO45View;

  @NonNull
  public final Button twoView;

  @NonNull
  public final Button wnfaView;

  @NonNull
  public final Button wnfbView;

  @NonNull
  public final Button wnfsView;

  @NonNull
  public final Button zeroView;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup succeeded. The arguments are positional and most share the Button type, so two swapped
   * arguments would still compile and silently wire the wrong button; keep the call in bind
   * aligned with this order when adding or removing a view.
   */
  private PipeFittersCalculatorLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button acView,
      @NonNull Button addView, @NonNull Button backSpaceView, @NonNull Button ceView,
      @NonNull ImageButton commentView, @NonNull Button cosView, @NonNull Button cubeView,
      @NonNull Button densityView, @NonNull Button divideView, @NonNull Button dotView,
      @NonNull Button eightView, @NonNull Button elbow3D45View, @NonNull Button elbow3D90View,
      @NonNull Button elbowLR45View, @NonNull Button elbowLR90View, @NonNull Button equalToView,
      @NonNull Button fiveView, @NonNull Button fourView, @NonNull Button halfTanView,
      @NonNull Button inchFractionView, @NonNull TextView inputView, @NonNull Button ljseView,
      @NonNull Button memoryAddView, @NonNull Button memoryRecallView,
      @NonNull TextView messageView, @NonNull Button multiplyView, @NonNull Button nineView,
      @NonNull ImageButton notesView, @NonNull Button oneByXView, @NonNull Button oneView,
      @NonNull Button piView, @NonNull Button podView, @NonNull Button raisedToView,
      @NonNull Button reducerView, @NonNull Button reducingTeeView, @NonNull Button sevenView,
      @NonNull ImageButton shareView, @NonNull Button sinView, @NonNull Button sixView,
      @NonNull Button squareRootView, @NonNull Button squareView, @NonNull Button subtractView,
      @NonNull Button swCrossView, @NonNull Button swE45View, @NonNull Button swE90View,
      @NonNull Button swFCView, @NonNull Button swTeeView, @NonNull Button swfView,
      @NonNull Button swnpView, @NonNull Button tanView, @NonNull Button teeView,
      @NonNull Button thCrossView, @NonNull Button thE45View, @NonNull Button thE90View,
      @NonNull Button thFCView, @NonNull Button thTeeView, @NonNull Button threeView,
      @NonNull Button travelRO45View, @NonNull Button twoView, @NonNull Button wnfaView,
      @NonNull Button wnfbView, @NonNull Button wnfsView, @NonNull Button zeroView) {
    // Plain field assignments with no checks, so the constructor relies on bind for non-null
    // arguments.
    this.rootView = rootView;
    this.acView = acView;
    this.addView = addView;
    this.backSpaceView = backSpaceView;
    this.ceView = ceView;
    this.commentView = commentView;
    this.cosView = cosView;
    this.cubeView = cubeView;
    this.densityView = densityView;
    this.divideView = divideView;
    this.dotView = dotView;
    this.eightView = eightView;
    this.elbow3D45View = elbow3D45View;
    this.elbow3D90View = elbow3D90View;
    this.elbowLR45View = elbowLR45View;
    this.elbowLR90View = elbowLR90View;
    this.equalToView = equalToView;
    this.fiveView = fiveView;
    this.fourView = fourView;
    this.halfTanView = halfTanView;
    this.inchFractionView = inchFractionView;
    this.inputView = inputView;
    this.ljseView = ljseView;
    this.memoryAddView = memoryAddView;
    this.memoryRecallView = memoryRecallView;
    this.messageView = messageView;
    this.multiplyView = multiplyView;
    this.nineView = nineView;
    this.notesView = notesView;
    this.oneByXView = oneByXView;
    this.oneView = oneView;
    this.piView = piView;
    this.podView = podView;
    this.raisedToView = raisedToView;
    this.reducerView = reducerView;
    this.reducingTeeView = reducingTeeView;
    this.sevenView = sevenView;
    this.shareView = shareView;
    this.sinView = sinView;
    this.sixView = sixView;
    this.squareRootView = squareRootView;
    this.squareView = squareView;
    this.subtractView = subtractView;
    this.swCrossView = swCrossView;
    this.swE45View = swE45View;
    this.swE90View = swE90View;
    this.swFCView = swFCView;
    this.swTeeView = swTeeView;
    this.swfView = swfView;
    this.swnpView = swnpView;
    this.tanView = tanView;
    this.teeView = teeView;
    this.thCrossView = thCrossView;
    this.thE45View = thE45View;
    this.thE90View = thE90View;
    this.thFCView = thFCView;
    this.thTeeView = thTeeView;
    this.threeView = threeView;
    this.travelRO45View = travelRO45View;
    this.twoView = twoView;
    this.wnfaView = wnfaView;
    this.wnfbView = wnfbView;
    this.wnfsView = wnfsView;
    this.zeroView = zeroView;
  }

  /**
   * Returns the narrower LinearLayout type instead of View, which the ViewBinding interface
   * allows, so callers can use LinearLayout methods on the root without a cast; it is the same
   * object that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment; with no parent, the
   * root's layout_ attributes are not turned into layout parameters, and the caller must add the
   * returned root to a container itself.
   */
  @NonNull
  public static PipeFittersCalculatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Because attachToParent is false here, the null parent never reaches addView in the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PipeFittersCalculatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that it returns the new root itself rather than the
    // parent; parent is still given so the root gets layout parameters suited to it, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.pipe_fitters_calculator_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException after the tree was already inflated.
    if (attachToParent) {
      // Appends the root as the last child of parent, using the layout parameters created during
      // inflation.
      parent.addView(root);
    }
    // The lookups run on the freshly inflated tree, so a failure here means the layout resource
    // lacks one of the ids used in bind; the exception reaches the caller, and if attachToParent
    // was true the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any existing tree, for example one inflated elsewhere. Each step stores its id before
   * looking it up, so when a lookup fails, the variable id names exactly that view. Throws
   * ClassCastException if a child with a matching id is of a different widget class than its
   * field, or if rootView is not a LinearLayout.
   */
  @NonNull
  public static PipeFittersCalculatorLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each failed check breaks straight out to the code after it, skipping the
    // remaining lookups and the return. The label and the String variable after the block share
    // the name missingId, which Java permits because labels have their own namespace.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, only the first in the
      // sequence is reported. For instance, if both acView and zeroView are absent, the message
      // names acView, and the absence of zeroView shows up only once acView is present in the
      // layout.
      id = R.id.acView;
      // findChildViewById is generic, so its result is cast to the declared variable type on
      // assignment; a view with this id but of an unrelated class fails with ClassCastException
      // rather than taking the missing-view path.
      Button acView = ViewBindings.findChildViewById(rootView, id);
      if (acView == null) {
        // Example: with no acView in the tree, the break leaves id equal to R.id.acView and none
        // of the later lookups run.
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

      id = R.id.commentView;
      // Looked up as ImageButton to match the field type; the same applies to notesView and
      // shareView.
      ImageButton commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.cosView;
      Button cosView = ViewBindings.findChildViewById(rootView, id);
      if (cosView == null) {
        break missingId;
      }

      id = R.id.cubeView;
      Button cubeView = ViewBindings.findChildViewById(rootView, id);
      if (cubeView == null) {
        break missingId;
      }

      id = R.id.densityView;
      Button densityView = ViewBindings.findChildViewById(rootView, id);
      if (densityView == null) {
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

      id = R.id.elbow3D45View;
      Button elbow3D45View = ViewBindings.findChildViewById(rootView, id);
      if (elbow3D45View == null) {
        break missingId;
      }

      id = R.id.elbow3D90View;
      Button elbow3D90View = ViewBindings.findChildViewById(rootView, id);
      if (elbow3D90View == null) {
        break missingId;
      }

      id = R.id.elbowLR45View;
      Button elbowLR45View = ViewBindings.findChildViewById(rootView, id);
      if (elbowLR45View == null) {
        break missingId;
      }

      id = R.id.elbowLR90View;
      Button elbowLR90View = ViewBindings.findChildViewById(rootView, id);
      if (elbowLR90View == null) {
        break missingId;
      }

      id = R.id.equalToView;
      Button equalToView = ViewBindings.findChildViewById(rootView, id);
      if (equalToView == null) {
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

      id = R.id.halfTanView;
      Button halfTanView = ViewBindings.findChildViewById(rootView, id);
      if (halfTanView == null) {
        break missingId;
      }

      id = R.id.inchFractionView;
      Button inchFractionView = ViewBindings.findChildViewById(rootView, id);
      if (inchFractionView == null) {
        break missingId;
      }

      id = R.id.inputView;
      // Looked up as TextView, so a Button under this id would also be accepted, since Button
      // extends TextView.
      TextView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.ljseView;
      Button ljseView = ViewBindings.findChildViewById(rootView, id);
      if (ljseView == null) {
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

      id = R.id.notesView;
      ImageButton notesView = ViewBindings.findChildViewById(rootView, id);
      if (notesView == null) {
        break missingId;
      }

      id = R.id.oneByXView;
      Button oneByXView = ViewBindings.findChildViewById(rootView, id);
      if (oneByXView == null) {
        break missingId;
      }

      id = R.id.oneView;
      Button oneView = ViewBindings.findChildViewById(rootView, id);
      if (oneView == null) {
        break missingId;
      }

      id = R.id.piView;
      Button piView = ViewBindings.findChildViewById(rootView, id);
      if (piView == null) {
        break missingId;
      }

      id = R.id.podView;
      Button podView = ViewBindings.findChildViewById(rootView, id);
      if (podView == null) {
        break missingId;
      }

      id = R.id.raisedToView;
      Button raisedToView = ViewBindings.findChildViewById(rootView, id);
      if (raisedToView == null) {
        break missingId;
      }

      id = R.id.reducerView;
      Button reducerView = ViewBindings.findChildViewById(rootView, id);
      if (reducerView == null) {
        break missingId;
      }

      id = R.id.reducingTeeView;
      Button reducingTeeView = ViewBindings.findChildViewById(rootView, id);
      if (reducingTeeView == null) {
        break missingId;
      }

      id = R.id.sevenView;
      Button sevenView = ViewBindings.findChildViewById(rootView, id);
      if (sevenView == null) {
        break missingId;
      }

      id = R.id.shareView;
      ImageButton shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.sinView;
      Button sinView = ViewBindings.findChildViewById(rootView, id);
      if (sinView == null) {
        break missingId;
      }

      id = R.id.sixView;
      Button sixView = ViewBindings.findChildViewById(rootView, id);
      if (sixView == null) {
        break missingId;
      }

      id = R.id.squareRootView;
      Button squareRootView = ViewBindings.findChildViewById(rootView, id);
      if (squareRootView == null) {
        break missingId;
      }

      id = R.id.squareView;
      Button squareView = ViewBindings.findChildViewById(rootView, id);
      if (squareView == null) {
        break missingId;
      }

      id = R.id.subtractView;
      Button subtractView = ViewBindings.findChildViewById(rootView, id);
      if (subtractView == null) {
        break missingId;
      }

      id = R.id.swCrossView;
      Button swCrossView = ViewBindings.findChildViewById(rootView, id);
      if (swCrossView == null) {
        break missingId;
      }

      id = R.id.swE45View;
      Button swE45View = ViewBindings.findChildViewById(rootView, id);
      if (swE45View == null) {
        break missingId;
      }

      id = R.id.swE90View;
      Button swE90View = ViewBindings.findChildViewById(rootView, id);
      if (swE90View == null) {
        break missingId;
      }

      id = R.id.swFCView;
      Button swFCView = ViewBindings.findChildViewById(rootView, id);
      if (swFCView == null) {
        break missingId;
      }

      id = R.id.swTeeView;
      Button swTeeView = ViewBindings.findChildViewById(rootView, id);
      if (swTeeView == null) {
        break missingId;
      }

      id = R.id.swfView;
      Button swfView = ViewBindings.findChildViewById(rootView, id);
      if (swfView == null) {
        break missingId;
      }

      id = R.id.swnpView;
      Button swnpView = ViewBindings.findChildViewById(rootView, id);
      if (swnpView == null) {
        break missingId;
      }

      id = R.id.tanView;
      Button tanView = ViewBindings.findChildViewById(rootView, id);
      if (tanView == null) {
        break missingId;
      }

      id = R.id.teeView;
      Button teeView = ViewBindings.findChildViewById(rootView, id);
      if (teeView == null) {
        break missingId;
      }

      id = R.id.thCrossView;
      Button thCrossView = ViewBindings.findChildViewById(rootView, id);
      if (thCrossView == null) {
        break missingId;
      }

      id = R.id.thE45View;
      Button thE45View = ViewBindings.findChildViewById(rootView, id);
      if (thE45View == null) {
        break missingId;
      }

      id = R.id.thE90View;
      Button thE90View = ViewBindings.findChildViewById(rootView, id);
      if (thE90View == null) {
        break missingId;
      }

      id = R.id.thFCView;
      Button thFCView = ViewBindings.findChildViewById(rootView, id);
      if (thFCView == null) {
        break missingId;
      }

      id = R.id.thTeeView;
      Button thTeeView = ViewBindings.findChildViewById(rootView, id);
      if (thTeeView == null) {
        break missingId;
      }

      id = R.id.threeView;
      Button threeView = ViewBindings.findChildViewById(rootView, id);
      if (threeView == null) {
        break missingId;
      }

      id = R.id.travelRO45View;
      Button travelRO45View = ViewBindings.findChildViewById(rootView, id);
      if (travelRO45View == null) {
        break missingId;
      }

      id = R.id.twoView;
      Button twoView = ViewBindings.findChildViewById(rootView, id);
      if (twoView == null) {
        break missingId;
      }

      id = R.id.wnfaView;
      Button wnfaView = ViewBindings.findChildViewById(rootView, id);
      if (wnfaView == null) {
        break missingId;
      }

      id = R.id.wnfbView;
      Button wnfbView = ViewBindings.findChildViewById(rootView, id);
      if (wnfbView == null) {
        break missingId;
      }

      id = R.id.wnfsView;
      Button wnfsView = ViewBindings.findChildViewById(rootView, id);
      if (wnfsView == null) {
        break missingId;
      }

      id = R.id.zeroView;
      Button zeroView = ViewBindings.findChildViewById(rootView, id);
      if (zeroView == null) {
        // This is the last lookup; reaching the return below means every id above resolved to a
        // non-null view.
        break missingId;
      }

      // The root is cast only after all children were found, so a tree whose top element is not a
      // LinearLayout first reports any missing child and otherwise fails here with
      // ClassCastException.
      return new PipeFittersCalculatorLayoutBinding((LinearLayout) rootView, acView, addView,
          backSpaceView, ceView, commentView, cosView, cubeView, densityView, divideView, dotView,
          eightView, elbow3D45View, elbow3D90View, elbowLR45View, elbowLR90View, equalToView,
          fiveView, fourView, halfTanView, inchFractionView, inputView, ljseView, memoryAddView,
          memoryRecallView, messageView, multiplyView, nineView, notesView, oneByXView, oneView,
          piView, podView, raisedToView, reducerView, reducingTeeView, sevenView, shareView, sinView,
          sixView, squareRootView, squareView, subtractView, swCrossView, swE45View, swE90View,
          swFCView, swTeeView, swfView, swnpView, tanView, teeView, thCrossView, thE45View,
          thE90View, thFCView, thTeeView, threeView, travelRO45View, twoView, wnfaView, wnfbView,
          wnfsView, zeroView);
    }
    // Turns the integer id into its full resource name so the message identifies the view, e.g.
    // "in.co.obtato.application:id/zeroView".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object. Example
    // message: "Missing required view with ID: in.co.obtato.application:id/zeroView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
