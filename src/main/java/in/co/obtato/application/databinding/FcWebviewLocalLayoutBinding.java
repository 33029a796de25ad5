/*
 * Binds fc_webview_local_layout, a LinearLayout root with one WebView child, to typed fields.
 * inflate creates the views, and bind finds the WebView by id, throwing a NullPointerException
 * that names the id when it is absent.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class FcWebviewLocalLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView webview;

    /**
     * Private; only bind constructs an instance, after the WebView lookup has succeeded.
     */
    private FcWebviewLocalLayoutBinding(@NonNull LinearLayout rootView, @NonNull WebView webview) {
        this.rootView = rootView;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FcWebviewLocalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FcWebviewLocalLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater so that bind gets the layout root; parent only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.fc_webview_local_layout, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FcWebviewLocalLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after the WebView is found; any other root
            // type fails here with a ClassCastException.
            return new FcWebviewLocalLayoutBinding((LinearLayout) rootView, webview);
        }
        // With a single lookup, this error path can only ever report R.id.webview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
