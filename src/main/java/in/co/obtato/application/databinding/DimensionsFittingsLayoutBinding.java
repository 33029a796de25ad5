/*
 * Wraps the fittings-dimension screen, whose root is kept as a plain View and never cast, so bind
 * accepts a root of any view class. bind looks up fourteen children by ID in a fixed order: five
 * buttons, four spinners, two text views, one image view and two linear layouts. It stops at the
 * first one missing and throws an exception naming it. On success every reference is stored in a
 * final public field. The inflate methods only create the tree and delegate to bind.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class DimensionsFittingsLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button boltingButton;

  @NonNull
  public final TextView byLabel;

  @NonNull
  public final ImageView fittingImageview;

  @NonNull
  public final Spinner fittingsSpinner;

  @NonNull
  public final Spinner largeSizeSpinner;

  @NonNull
  public final Button notesButton;

  @NonNull
  public final TextView pipeSizeStandard;

  @NonNull
  public final Spinner ratingSpinner;

  @NonNull
  public final LinearLayout selectionPanel;

  @NonNull
  public final LinearLayout selectorsLabelView;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Spinner smallSizeSpinner;

  @NonNull
  public final Button unitsButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DimensionsFittingsLayoutBinding(@NonNull View rootView, @NonNull Button boltingButton,
      @NonNull TextView byLabel, @NonNull ImageView fittingImageview,
      @NonNull Spinner fittingsSpinner, @NonNull Spinner largeSizeSpinner,
      @NonNull Button notesButton, @NonNull TextView pipeSizeStandard,
      @NonNull Spinner ratingSpinner, @NonNull LinearLayout selectionPanel,
      @NonNull LinearLayout selectorsLabelView, @NonNull Button settingsButton,
      @NonNull Button shareButton, @NonNull Spinner smallSizeSpinner, @NonNull Button unitsButton) {
    this.rootView = rootView;
    this.boltingButton = boltingButton;
    this.byLabel = byLabel;
    this.fittingImageview = fittingImageview;
    this.fittingsSpinner = fittingsSpinner;
    this.largeSizeSpinner = largeSizeSpinner;
    this.notesButton = notesButton;
    this.pipeSizeStandard = pipeSizeStandard;
    this.ratingSpinner = ratingSpinner;
    this.selectionPanel = selectionPanel;
    this.selectorsLabelView = selectorsLabelView;
    this.settingsButton = settingsButton;
    this.shareButton = shareButton;
    this.smallSizeSpinner = smallSizeSpinner;
    this.unitsButton = unitsButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DimensionsFittingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DimensionsFittingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done by addView below, so the returned binding is the
    // same whether or not the view was attached.
    View root = inflater.inflate(R.layout.dimensions_fittings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DimensionsFittingsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the same order as the constructor's parameters, and the first absent ID ends
    // the search. For example, if rating_spinner is missing, the seven lookups before it succeed,
    // id holds R.id.rating_spinner, and the message names that view.
    missingId: {
      id = R.id.bolting_button;
      Button boltingButton = ViewBindings.findChildViewById(rootView, id);
      if (boltingButton == null) {
        break missingId;
      }

      id = R.id.byLabel;
      TextView byLabel = ViewBindings.findChildViewById(rootView, id);
      if (byLabel == null) {
        break missingId;
      }

      id = R.id.fitting_imageview;
      ImageView fittingImageview = ViewBindings.findChildViewById(rootView, id);
      if (fittingImageview == null) {
        break missingId;
      }

      id = R.id.fittings_spinner;
      Spinner fittingsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fittingsSpinner == null) {
        break missingId;
      }

      id = R.id.large_size_spinner;
      Spinner largeSizeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (largeSizeSpinner == null) {
        break missingId;
      }

      id = R.id.notesButton;
      Button notesButton = ViewBindings.findChildViewById(rootView, id);
      if (notesButton == null) {
        break missingId;
      }

      id = R.id.pipeSizeStandard;
      TextView pipeSizeStandard = ViewBindings.findChildViewById(rootView, id);
      if (pipeSizeStandard == null) {
        break missingId;
      }

      id = R.id.rating_spinner;
      Spinner ratingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ratingSpinner == null) {
        break missingId;
      }

      id = R.id.selectionPanel;
      // findChildViewById is generic and its result is cast to the variable's type. If the view
      // with this ID is not a LinearLayout, this line throws ClassCastException rather than
      // breaking out.
      LinearLayout selectionPanel = ViewBindings.findChildViewById(rootView, id);
      if (selectionPanel == null) {
        break missingId;
      }

      id = R.id.selectors_label_view;
      LinearLayout selectorsLabelView = ViewBindings.findChildViewById(rootView, id);
      if (selectorsLabelView == null) {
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

      id = R.id.small_size_spinner;
      Spinner smallSizeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (smallSizeSpinner == null) {
        break missingId;
      }

      id = R.id.unitsButton;
      Button unitsButton = ViewBindings.findChildViewById(rootView, id);
      if (unitsButton == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. Several arguments share a type (four
      // Spinners, five Buttons), so a swap in this list would still compile; the order must follow
      // the constructor.
      return new DimensionsFittingsLayoutBinding(rootView, boltingButton, byLabel, fittingImageview,
          fittingsSpinner, largeSizeSpinner, notesButton, pipeSizeStandard, ratingSpinner,
          selectionPanel, selectorsLabelView, settingsButton, shareButton, smallSizeSpinner,
          unitsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named; any later missing ones appear only after that one is
    // added to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
