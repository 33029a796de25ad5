package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;

import in.co.obtato.application.R;

/**
 * The type Fc google login layout binding.
 */
public final class FcGoogleLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SignInButton googleLoginButton;

  @NonNull
  public final LinearLayout loginOptionsView;

  private FcGoogleLoginLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SignInButton googleLoginButton, @NonNull LinearLayout loginOptionsView) {
    this.rootView = rootView;
    this.googleLoginButton = googleLoginButton;
    this.loginOptionsView = loginOptionsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fc google login layout binding.
   *
   * @param inflater the inflater
   * @return the fc google login layout binding
   */
  @NonNull
  public static FcGoogleLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fc google login layout binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fc google login layout binding
   */
  @NonNull
  public static FcGoogleLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fc_google_login_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fc google login layout binding.
   *
   * @param rootView the root view
   * @return the fc google login layout binding
   */
  @NonNull
  public static FcGoogleLoginLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checked before loginOptionsView; if both are absent only this ID is reported.
      id = R.id.google_login_button;
      SignInButton googleLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginButton == null) {
        break missingId;
      }

      // Looked up under the root, so this LinearLayout is a descendant and a separate object from
      // getRoot().
      id = R.id.login_options_view;
      LinearLayout loginOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (loginOptionsView == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a LinearLayout.
      return new FcGoogleLoginLayoutBinding((LinearLayout) rootView, googleLoginButton,
          loginOptionsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
