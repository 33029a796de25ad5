/*
 * Binds the inflated calculator_pipe_fitters_layout to one typed field per widget, so callers
 * reach its buttons and text displays without their own findViewById calls. Control runs from
 * inflate, which builds the view tree and may attach it to a parent, into bind. Bind resolves
 * every child id in a fixed order and only then calls the private constructor. If any id has no
 * matching child, bind stops at that id and throws a NullPointerException naming it, so no
 * half-filled instance is ever built. After construction the object only holds final references;
 * it keeps no other state and does no work of its own.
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
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot; the
 * class is final and its constructor private, so bind is the only way to obtain an instance.
 */
public final class CalculatorPipeFittersLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. Bind casts the view
   * it receives to LinearLayout, so a layout whose root is another class fails with
   * ClassCastException, and only after all the child lookups have passed.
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
  public final Button commentView;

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
   * One of just two fields typed TextView rather than Button; bind looks it up with that type, so
   * the widget under this id may be any TextView subclass.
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
   * The other TextView field, resolved in bind after memoryRecallView and before multiplyView,
   * following the same alphabetical order as the fields.
   */
  @NonNull
  public final TextView messageView;

  @NonNull
  public final Button multiplyView;

  @NonNull
  public final Button nineView;

  @NonNull
  public final Button notesView;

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
  public final Button shareView;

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
   * Private, so it runs only from bind after every lookup has succeeded. Arguments are matched by
   * position, and 61 of them share the type Button, so swapping two names here or at the call in
   * bind would still compile but would wire each field to the other widget.
   */
  private CalculatorPipeFittersLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button acView,
      @NonNull Button addView, @NonNull Button backSpaceView, @NonNull Button ceView,
      @NonNull Button commentView, @NonNull Button cosView, @NonNull Button cubeView,
      @NonNull Button densityView, @NonNull Button divideView, @NonNull Button dotView,
      @NonNull Button eightView, @NonNull Button elbow3D45View, @NonNull Button elbow3D90View,
      @NonNull Button elbowLR45View, @NonNull Button elbowLR90View, @NonNull Button equalToView,
      @NonNull Button fiveView, @NonNull Button fourView, @NonNull Button halfTanView,
      @NonNull Button inchFractionView, @NonNull TextView inputView, @NonNull Button ljseView,
      @NonNull Button memoryAddView, @NonNull Button memoryRecallView,
      @NonNull TextView messageView, @NonNull Button multiplyView, @NonNull Button nineView,
      @NonNull Button notesView, @NonNull Button oneByXView, @NonNull Button oneView,
      @NonNull Button piView, @NonNull Button podView, @NonNull Button raisedToView,
      @NonNull Button reducerView, @NonNull Button reducingTeeView, @NonNull Button sevenView,
      @NonNull Button shareView, @NonNull Button sinView, @NonNull Button sixView,
      @NonNull Button squareRootView, @NonNull Button squareView, @NonNull Button subtractView,
      @NonNull Button swCrossView, @NonNull Button swE45View, @NonNull Button swE90View,
      @NonNull Button swFCView, @NonNull Button swTeeView, @NonNull Button swfView,
      @NonNull Button swnpView, @NonNull Button tanView, @NonNull Button teeView,
      @NonNull Button thCrossView, @NonNull Button thE45View, @NonNull Button thE90View,
      @NonNull Button thFCView, @NonNull Button thTeeView, @NonNull Button threeView,
      @NonNull Button travelRO45View, @NonNull Button twoView, @NonNull Button wnfaView,
      @NonNull Button wnfbView, @NonNull Button wnfsView, @NonNull Button zeroView) {
    // Plain reference stores with no checks of their own; the non-null guarantee comes entirely
    // from the lookups in bind.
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
   * Returns the same view that was handed to bind. When inflate ran with attachToParent false, the
   * caller must add this view to a hierarchy itself before any of the bound widgets can appear on
   * screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Short form for the case with no parent: it passes null and false, so the root is not attached,
   * and LayoutInflater, given no parent, builds no LayoutParams for it and ignores the root's own
   * layout_ attributes.
   */
  @NonNull
  public static CalculatorPipeFittersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. When attachToParent is true, parent must not be
   * null, because parent.addView is then called directly and a null parent throws
   * NullPointerException before bind runs.
   */
  @NonNull
  public static CalculatorPipeFittersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so that the return value is the inflated root;
    // LayoutInflater returns the parent instead when told to attach, and that would be the wrong
    // view to hand to bind. A non-null parent still supplies the LayoutParams for the root.
    View root = inflater.inflate(R.layout.calculator_pipe_fitters_layout, parent, false);
    if (attachToParent) {
      // Attaches the root as the parent's last child. This happens before binding, so if bind then
      // throws, the root stays in the parent.
      parent.addView(root);
    }
    // Binding works the same whether or not the root was attached, because bind only looks at the
    // root it is given and the views beneath it.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by id and builds the binding. rootView must be the
   * root of this layout, a LinearLayout; given some other view, the lookups search beneath that
   * view instead.
   */
  @NonNull
  public static CalculatorPipeFittersLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Labeled block used as a single exit for every failed lookup. Each break skips the remaining
    // lookups and the return and lands on the code after the block, with id still naming the
    // failure. For example, if acView is found but addView is not, id equals R.id.addView at the
    // break and the other 61 lookups never run.
    missingId: {
      // Ids are checked in the fixed alphabetical order of the fields, so when several views are
      // absent only the first in this order is reported. With cosView and zeroView both missing,
      // the message names cosView.
      id = R.id.acView;
      // findChildViewById is generic, so the Button type here comes from the assignment. A child
      // with this id that is not a Button throws ClassCastException at this line instead of giving
      // null.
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

      id = R.id.commentView;
      Button commentView = ViewBindings.findChildViewById(rootView, id);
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

      // inputView is fetched as a TextView, matching its field; the same null test and break apply
      // as for the buttons.
      id = R.id.inputView;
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
      Button notesView = ViewBindings.findChildViewById(rootView, id);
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
      Button shareView = ViewBindings.findChildViewById(rootView, id);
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

      // Last lookup: if zeroView is found, control falls through to the return, and the block is
      // left without any break.
      id = R.id.zeroView;
      Button zeroView = ViewBindings.findChildViewById(rootView, id);
      if (zeroView == null) {
        break missingId;
      }

      // Reached only when all 63 lookups returned non-null. The argument order must match the
      // constructor's parameter order exactly. The cast of rootView to LinearLayout happens here,
      // after every lookup.
      return new CalculatorPipeFittersLayoutBinding((LinearLayout) rootView, acView, addView,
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
    // getResourceName returns the full package:type/entry form, e.g.
    // "in.co.obtato.application:id/zeroView" when zeroView is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException with the resource name appended, so
    // callers that want to recover from a layout mismatch must catch that type; no null reference
    // was dereferenced here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
