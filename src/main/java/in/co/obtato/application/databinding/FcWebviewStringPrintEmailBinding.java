/*
 * Binds fc_webview_string_print_email, a ScrollView root containing a WebView and email and print
 * Buttons, to typed fields. inflate builds the tree, and bind resolves the three children by id in
 * order. The first child not found ends binding with a NullPointerException naming it; otherwise
 * the private constructor stores all of them.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class FcWebviewStringPrintEmailBinding implements ViewBinding {

    /**
     * The ScrollView returned by getRoot; the three public fields are views beneath it.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button emailButton;

    @NonNull
    public final WebView infowebview;

    @NonNull
    public final Button printButton;

    /**
     * Private, so only bind creates an instance, once all three lookups have returned views.
     */
    private FcWebviewStringPrintEmailBinding(@NonNull ScrollView rootView,
            @NonNull Button emailButton, @NonNull WebView infowebview,
            @NonNull Button printButton) {
        this.rootView = rootView;
        this.emailButton = emailButton;
        this.infowebview = infowebview;
        this.printButton = printButton;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FcWebviewStringPrintEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FcWebviewStringPrintEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind always receives the ScrollView root; attaching
        // happens afterwards through addView.
        View root = inflater.inflate(R.layout.fc_webview_string_print_email, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FcWebviewStringPrintEmailBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // If email_button is absent, the break happens on the first lookup and neither infowebview
        // nor print_button is searched.
        missingId: {
            id = R.id.email_button;
            Button emailButton = ViewBindings.findChildViewById(rootView, id);
            if (emailButton == null) {
                break missingId;
            }

            id = R.id.infowebview;
            WebView infowebview = ViewBindings.findChildViewById(rootView, id);
            if (infowebview == null) {
                break missingId;
            }

            id = R.id.print_button;
            Button printButton = ViewBindings.findChildViewById(rootView, id);
            if (printButton == null) {
                break missingId;
            }

            // A root that is not a ScrollView fails here with a ClassCastException.
            return new FcWebviewStringPrintEmailBinding((ScrollView) rootView, emailButton,
                    infowebview, printButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
