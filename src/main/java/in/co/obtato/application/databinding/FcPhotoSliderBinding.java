/*
 * Binds the views of the fc_photo_slider layout into one object whose public fields give typed
 * access to two text views, a floating action button and a HackyViewPager under a RelativeLayout
 * root. Callers either inflate the layout through one of the inflate methods, which both end in
 * bind, or hand an already inflated view straight to bind. bind looks up each child by id and the
 * constructor only stores the results, so every field is set once and never reassigned.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.co.obtato.application.R;
import in.co.obtato.feelcom.content.photos.HackyViewPager;

public final class FcPhotoSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imageDetails;

  @NonNull
  public final TextView lblCount;

  @NonNull
  public final FloatingActionButton shareImageButton;

  @NonNull
  public final HackyViewPager viewpager;

  private FcPhotoSliderBinding(@NonNull RelativeLayout rootView, @NonNull TextView imageDetails,
      @NonNull TextView lblCount, @NonNull FloatingActionButton shareImageButton,
      @NonNull HackyViewPager viewpager) {
    this.rootView = rootView;
    this.imageDetails = imageDetails;
    this.lblCount = lblCount;
    this.shareImageButton = shareImageButton;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcPhotoSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcPhotoSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here and handled below, so when a parent is given
    // the inflater only uses it to build layout parameters, and the explicit addView attaches when
    // asked; a true flag with a null parent fails on that addView call.
    View root = inflater.inflate(R.layout.fc_photo_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcPhotoSliderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id into id before searching, so on the first null the break leaves id
    // naming exactly that missing view, and the lookups after it never run.
    missingId: {
      id = R.id.image_details;
      TextView imageDetails = ViewBindings.findChildViewById(rootView, id);
      if (imageDetails == null) {
        break missingId;
      }

      id = R.id.lbl_count;
      TextView lblCount = ViewBindings.findChildViewById(rootView, id);
      if (lblCount == null) {
        break missingId;
      }

      id = R.id.shareImageButton;
      FloatingActionButton shareImageButton = ViewBindings.findChildViewById(rootView, id);
      if (shareImageButton == null) {
        break missingId;
      }

      id = R.id.viewpager;
      HackyViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FcPhotoSliderBinding((RelativeLayout) rootView, imageDetails, lblCount,
          shareImageButton, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
