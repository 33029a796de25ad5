/*
 * Binds fc_units_converter_layout to typed fields: three Spinners, an EditText and a result
 * TextView under a LinearLayout root. inflate turns the layout into views, and bind looks up the
 * five children by id in order. bind stops with a NullPointerException that names the first child
 * not found. dimensionsLayout is not a child but the root itself, so it and getRoot refer to one
 * object.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class FcUnitsConverterLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the same LinearLayout as rootView; bind assigns it without any lookup.
     */
    @NonNull
    public final LinearLayout dimensionsLayout;

    @NonNull
    public final Spinner fromUnit;

    @NonNull
    public final EditText fromValue;

    @NonNull
    public final TextView resultView;

    @NonNull
    public final Spinner toUnit;

    @NonNull
    public final Spinner unitCategories;

    private FcUnitsConverterLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout dimensionsLayout, @NonNull Spinner fromUnit,
            @NonNull EditText fromValue, @NonNull TextView resultView, @NonNull Spinner toUnit,
            @NonNull Spinner unitCategories) {
        this.rootView = rootView;
        this.dimensionsLayout = dimensionsLayout;
        this.fromUnit = fromUnit;
        this.fromValue = fromValue;
        this.resultView = resultView;
        this.toUnit = toUnit;
        this.unitCategories = unitCategories;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FcUnitsConverterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is created without a container's layout parameters and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FcUnitsConverterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching stays false so the inflater returns the layout root for bind; a requested
        // attach happens afterward through addView.
        View root = inflater.inflate(R.layout.fc_units_converter_layout, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FcUnitsConverterLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Order decides which id is reported. If fromUnit and unitCategories are both absent, the
        // break happens at fromUnit and unitCategories is never searched.
        missingId: {
            // The cast runs before any id is set; a root that is not a LinearLayout throws a
            // ClassCastException here, before the labelled error path can be reached.
            LinearLayout dimensionsLayout = (LinearLayout) rootView;

            id = R.id.fromUnit;
            Spinner fromUnit = ViewBindings.findChildViewById(rootView, id);
            if (fromUnit == null) {
                break missingId;
            }

            id = R.id.fromValue;
            EditText fromValue = ViewBindings.findChildViewById(rootView, id);
            if (fromValue == null) {
                break missingId;
            }

            id = R.id.result_view;
            TextView resultView = ViewBindings.findChildViewById(rootView, id);
            if (resultView == null) {
                break missingId;
            }

            id = R.id.toUnit;
            Spinner toUnit = ViewBindings.findChildViewById(rootView, id);
            if (toUnit == null) {
                break missingId;
            }

            id = R.id.unitCategories;
            Spinner unitCategories = ViewBindings.findChildViewById(rootView, id);
            if (unitCategories == null) {
                break missingId;
            }

            return new FcUnitsConverterLayoutBinding((LinearLayout) rootView, dimensionsLayout,
                    fromUnit, fromValue, resultView, toUnit, unitCategories);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
