package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.co.obtato.application.R;

/**
 * The type Fc main title list header row binding.
 */
public final class FcMainTitleListHeaderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This layout binds no child views; the binding holds the root alone.
   */
  private FcMainTitleListHeaderRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fc main title list header row binding.
   *
   * @param inflater the inflater
   * @return the fc main title list header row binding
   */
  @NonNull
  public static FcMainTitleListHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fc main title list header row binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fc main title list header row binding
   */
  @NonNull
  public static FcMainTitleListHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fc_main_title_list_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fc main title list header row binding.
   *
   * @param rootView the root view
   * @return the fc main title list header row binding
   */
  @NonNull
  public static FcMainTitleListHeaderRowBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and be stored, failing only later
    // at first use; here it fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a LinearLayout.
    return new FcMainTitleListHeaderRowBinding((LinearLayout) rootView);
  }
}
