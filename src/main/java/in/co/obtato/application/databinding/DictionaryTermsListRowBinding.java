/*
 * Gives typed access to a dictionary terms list row: an image view and a title text view inside a
 * linear layout root. inflate inflates the row and passes its root to bind, and bind can also wrap
 * a row view inflated elsewhere. bind looks up the image first and then the title, returning a
 * binding only when both exist. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class DictionaryTermsListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView titleView;

  private DictionaryTermsListRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leftImage, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DictionaryTermsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DictionaryTermsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout parameters. A true attachToParent adds
    // the row afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dictionary_terms_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DictionaryTermsListRowBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked before the title, so a row missing both reports left_image. id always
    // holds the id of the lookup that failed.
    missingId: {
      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new DictionaryTermsListRowBinding((LinearLayout) rootView, leftImage, titleView);
    }
    // Example: a row with left_image but no titleView ends here with id equal to R.id.titleView,
    // whose resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
