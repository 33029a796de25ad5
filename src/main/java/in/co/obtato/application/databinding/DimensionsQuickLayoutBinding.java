/*
 * Holds typed references to the views of the dimensions_quick_layout resource, so callers never
 * look children up by id themselves. The three-argument inflate creates the view tree and hands
 * its root to bind. bind searches below that root for each required child in a fixed order, and
 * builds the binding only when every one is present, so each public field is non-null once an
 * instance exists. If a child is absent, the search stops and a NullPointerException names that
 * id. The root is kept as a plain View and never cast, so bind accepts whatever view type the
 * layout's root is.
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

/**
 * Every field is final and set only by the private constructor, and only bind calls that
 * constructor, after its null checks.
 */
public final class DimensionsQuickLayoutBinding implements ViewBinding {
  /**
   * This is the view the children were searched under, and getRoot returns it so the caller can
   * place the whole tree on screen.
   */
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
  public final TextView flangeRatingsLabel;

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
   * The constructor only stores its arguments and checks nothing. It is private for that reason:
   * bind is the one path in, and its lookups guarantee no argument is null.
   */
  private DimensionsQuickLayoutBinding(@NonNull View rootView, @NonNull Button boltingButton,
      @NonNull TextView byLabel, @NonNull ImageView fittingImageview, @NonNull Spinner fittingsSpinner,
      @NonNull TextView flangeRatingsLabel, @NonNull Spinner largeSizeSpinner,
      @NonNull Button notesButton, @NonNull TextView pipeSizeStandard,
      @NonNull Spinner ratingSpinner, @NonNull LinearLayout selectionPanel,
      @NonNull LinearLayout selectorsLabelView, @NonNull Button settingsButton,
      @NonNull Button shareButton, @NonNull Spinner smallSizeSpinner, @NonNull Button unitsButton) {
    this.rootView = rootView;
    this.boltingButton = boltingButton;
    this.byLabel = byLabel;
    this.fittingImageview = fittingImageview;
    this.fittingsSpinner = fittingsSpinner;
    this.flangeRatingsLabel = flangeRatingsLabel;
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
  public static DimensionsQuickLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DimensionsQuickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because LayoutInflater would otherwise return the parent instead of
    // the inflated root, and bind needs the layout's own root. Attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.dimensions_quick_layout, parent, false);
    // The view is attached before bind runs, so if bind throws, the new view is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DimensionsQuickLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    // Control cannot fall off the end of this block: it either returns the binding or leaves by a
    // break, so the code after it runs only on failure.
    missingId: {
      // id is set before each lookup, so at any break it still holds the id that failed. For
      // example, if bolting_button is found but byLabel is not, the break at the second check
      // leaves id equal to R.id.byLabel.
      id = R.id.bolting_button;
      // The generic lookup takes its type from the variable, so a view with this id but a
      // different class fails here with a ClassCastException, not with the missing-view error.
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

      id = R.id.flangeRatingsLabel;
      TextView flangeRatingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (flangeRatingsLabel == null) {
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

      // Reached only when all fifteen lookups succeeded.
      return new DimensionsQuickLayoutBinding(rootView, boltingButton, byLabel, fittingImageview,
          fittingsSpinner, flangeRatingsLabel, largeSizeSpinner, notesButton, pipeSizeStandard,
          ratingSpinner, selectionPanel, selectorsLabelView, settingsButton, shareButton,
          smallSizeSpinner, unitsButton);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, so the
    // message ends in something like id/byLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
