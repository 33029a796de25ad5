/*
 * Holds typed references to the views of the fc_symbols_search_row layout so callers avoid
 * repeated id lookups. Either inflate overload turns the layout into a view tree and hands its
 * root to bind. bind looks up each required child by id and builds the instance through the
 * private constructor. Any missing child stops binding with a NullPointerException naming the id,
 * so a returned binding never holds a null view.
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

public final class FcSymbolsSearchRowBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bigAvailable;

    @NonNull
    public final TextView docTypeView;

    @NonNull
    public final ImageView leftBar;

    /**
     * Not looked up by id: bind assigns the root itself, so this is the same object getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout listRowParentView;

    @NonNull
    public final ImageView symbolView;

    @NonNull
    public final TextView titleView;

    /**
     * Private, so bind is the only way to construct one, and only after every lookup has
     * succeeded.
     */
    private FcSymbolsSearchRowBinding(@NonNull LinearLayout rootView,
            @NonNull TextView bigAvailable, @NonNull TextView docTypeView,
            @NonNull ImageView leftBar, @NonNull LinearLayout listRowParentView,
            @NonNull ImageView symbolView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.bigAvailable = bigAvailable;
        this.docTypeView = docTypeView;
        this.leftBar = leftBar;
        this.listRowParentView = listRowParentView;
        this.symbolView = symbolView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FcSymbolsSearchRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FcSymbolsSearchRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater read layout parameters from
        // the parent without adding the view; attaching is done separately below.
        View root = inflater.inflate(R.layout.fc_symbols_search_row, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FcSymbolsSearchRowBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Lookups run in a fixed order and the first missing one wins. With bigAvailable found but
        // docTypeView absent, id holds R.id.docTypeView when the break lands, and the message ends
        // in its resource name, such as "<package>:id/docTypeView".
        missingId: {
            id = R.id.bigAvailable;
            TextView bigAvailable = ViewBindings.findChildViewById(rootView, id);
            if (bigAvailable == null) {
                break missingId;
            }

            id = R.id.docTypeView;
            TextView docTypeView = ViewBindings.findChildViewById(rootView, id);
            if (docTypeView == null) {
                break missingId;
            }

            id = R.id.left_bar;
            ImageView leftBar = ViewBindings.findChildViewById(rootView, id);
            if (leftBar == null) {
                break missingId;
            }

            // The root itself is cast rather than searched for; a root that is not a LinearLayout
            // fails here with a ClassCastException before the remaining lookups run.
            LinearLayout listRowParentView = (LinearLayout) rootView;

            id = R.id.symbolView;
            ImageView symbolView = ViewBindings.findChildViewById(rootView, id);
            if (symbolView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new FcSymbolsSearchRowBinding((LinearLayout) rootView, bigAvailable, docTypeView,
                    leftBar, listRowParentView, symbolView, titleView);
        }
        // getResourceName turns the numeric id back into its "package:type/name" form so the
        // exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
