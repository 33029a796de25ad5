/*
 * Binds fc_webview_internet_layout, a RelativeLayout holding a WebView, a ProgressBar and a share
 * FloatingActionButton, to typed fields. inflate creates the views, and bind resolves the three
 * children by id before the private constructor stores them. If a child is absent, bind throws a
 * NullPointerException naming the first one missing.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.co.obtato.application.R;

public final class FcWebviewInternetLayoutBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FloatingActionButton shareButton;

    @NonNull
    public final WebView webview;

    /**
     * Private; bind is its only caller, after all three lookups have succeeded.
     */
    private FcWebviewInternetLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull FloatingActionButton shareButton,
            @NonNull WebView webview) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.shareButton = shareButton;
        this.webview = webview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FcWebviewInternetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent; the caller adds getRoot wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FcWebviewInternetLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that bind receives the RelativeLayout root and not the
        // parent.
        View root = inflater.inflate(R.layout.fc_webview_internet_layout, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FcWebviewInternetLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // With progressBar present but share_button missing, id is R.id.share_button at the break
        // and webview is never searched.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.share_button;
            FloatingActionButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with a ClassCastException, after all
            // three children were found.
            return new FcWebviewInternetLayoutBinding((RelativeLayout) rootView, progressBar,
                    shareButton, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
