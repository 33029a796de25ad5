/*
 * Binds the fc_tasks_add_edit_layout view tree to typed fields: two text input layouts, two
 * FCDataButtonBar views and two buttons under a LinearLayout root. inflate builds the tree and
 * passes the root to bind. bind finds the six children by id in a fixed order and only then calls
 * the private constructor. If any child is absent, the lookup stops at that child and a
 * NullPointerException names its id, so callers either get every view or none.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import in.co.obtato.application.R;
import in.co.obtato.feelcom.fcviews.FCDataButtonBar;

public final class FcTasksAddEditLayoutBinding implements ViewBinding {

    /**
     * The root returned by getRoot; every public field is a view found beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final FCDataButtonBar dueDateView;

    @NonNull
    public final FCDataButtonBar dueTimeView;

    @NonNull
    public final TextInputLayout noteEntryView;

    @NonNull
    public final Button saveTaskButton;

    @NonNull
    public final TextInputLayout taskTitleView;

    /**
     * Called only from bind, after all six lookups have returned non-null views.
     */
    private FcTasksAddEditLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull Button cancelButton, @NonNull FCDataButtonBar dueDateView,
            @NonNull FCDataButtonBar dueTimeView, @NonNull TextInputLayout noteEntryView,
            @NonNull Button saveTaskButton, @NonNull TextInputLayout taskTitleView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.dueDateView = dueDateView;
        this.dueTimeView = dueTimeView;
        this.noteEntryView = noteEntryView;
        this.saveTaskButton = saveTaskButton;
        this.taskTitleView = taskTitleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FcTasksAddEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes that need a container are not
        // applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FcTasksAddEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, because attaching would make it return the parent;
        // keeping addView as a separate step means bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.fc_tasks_add_edit_layout, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FcTasksAddEditLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Each step sets id before its lookup so that, on a break, id names the view that was
        // missing. If only save_task_button is absent, four lookups pass and the exception reports
        // R.id.save_task_button.
        missingId: {
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.due_date_view;
            FCDataButtonBar dueDateView = ViewBindings.findChildViewById(rootView, id);
            if (dueDateView == null) {
                break missingId;
            }

            id = R.id.due_time_view;
            FCDataButtonBar dueTimeView = ViewBindings.findChildViewById(rootView, id);
            if (dueTimeView == null) {
                break missingId;
            }

            id = R.id.note_entry_view;
            TextInputLayout noteEntryView = ViewBindings.findChildViewById(rootView, id);
            if (noteEntryView == null) {
                break missingId;
            }

            id = R.id.save_task_button;
            Button saveTaskButton = ViewBindings.findChildViewById(rootView, id);
            if (saveTaskButton == null) {
                break missingId;
            }

            id = R.id.task_title_view;
            TextInputLayout taskTitleView = ViewBindings.findChildViewById(rootView, id);
            if (taskTitleView == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a LinearLayout; a different root type raises a
            // ClassCastException here, after all lookups have succeeded.
            return new FcTasksAddEditLayoutBinding((LinearLayout) rootView, cancelButton,
                    dueDateView, dueTimeView, noteEntryView, saveTaskButton, taskTitleView);
        }
        // Reached only through a break, so id holds the last id tried, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
