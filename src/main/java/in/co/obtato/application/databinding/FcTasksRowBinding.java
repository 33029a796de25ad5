/*
 * Binds the fc_tasks_row layout to typed fields: a CardView root holding two nested LinearLayouts,
 * three TextViews, an ImageView and two CheckBoxes. inflate creates the tree, and bind resolves
 * all eight children by id, one after another, before the private constructor stores them. The
 * first child not found ends binding with a NullPointerException that names its id, so a returned
 * row binding has every field set.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

public final class FcTasksRowBinding implements ViewBinding {

    /**
     * The CardView root; getRoot hands it out, and the eight public fields are views beneath it.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView dueDate;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final LinearLayout rowContainer;

    @NonNull
    public final CheckBox starred;

    @NonNull
    public final CheckBox taskDelete;

    @NonNull
    public final LinearLayout taskDetailsLinearLayout;

    @NonNull
    public final TextView taskNote;

    @NonNull
    public final TextView taskTitle;

    /**
     * Only bind calls this, and only once all eight lookups have returned views.
     */
    private FcTasksRowBinding(@NonNull CardView rootView, @NonNull TextView dueDate,
            @NonNull ImageView leftImage, @NonNull LinearLayout rowContainer,
            @NonNull CheckBox starred, @NonNull CheckBox taskDelete,
            @NonNull LinearLayout taskDetailsLinearLayout, @NonNull TextView taskNote,
            @NonNull TextView taskTitle) {
        this.rootView = rootView;
        this.dueDate = dueDate;
        this.leftImage = leftImage;
        this.rowContainer = rowContainer;
        this.starred = starred;
        this.taskDelete = taskDelete;
        this.taskDetailsLinearLayout = taskDetailsLinearLayout;
        this.taskNote = taskNote;
        this.taskTitle = taskTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FcTasksRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout attributes on the root that depend on a container
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FcTasksRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach; otherwise it would return the parent, and bind
        // would receive that instead of the row's CardView.
        View root = inflater.inflate(R.layout.fc_tasks_row, parent, false);
        // parent is dereferenced only here, so a null parent is allowed as long as attachToParent
        // is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FcTasksRowBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // The eight lookups run in order. A row missing both task_note and task_title breaks at
        // task_note, the seventh lookup, and task_title is never searched, so only task_note
        // appears in the message.
        missingId: {
            id = R.id.due_date;
            TextView dueDate = ViewBindings.findChildViewById(rootView, id);
            if (dueDate == null) {
                break missingId;
            }

            id = R.id.left_image;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.row_container;
            LinearLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
            if (rowContainer == null) {
                break missingId;
            }

            id = R.id.starred;
            CheckBox starred = ViewBindings.findChildViewById(rootView, id);
            if (starred == null) {
                break missingId;
            }

            id = R.id.task_delete;
            CheckBox taskDelete = ViewBindings.findChildViewById(rootView, id);
            if (taskDelete == null) {
                break missingId;
            }

            id = R.id.task_details_linear_layout;
            LinearLayout taskDetailsLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailsLinearLayout == null) {
                break missingId;
            }

            id = R.id.task_note;
            TextView taskNote = ViewBindings.findChildViewById(rootView, id);
            if (taskNote == null) {
                break missingId;
            }

            id = R.id.task_title;
            TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
            if (taskTitle == null) {
                break missingId;
            }

            // The root cast to CardView happens last; if the layout's root changes type, binding
            // fails here with a ClassCastException even though all children were found.
            return new FcTasksRowBinding((CardView) rootView, dueDate, leftImage, rowContainer,
                    starred, taskDelete, taskDetailsLinearLayout, taskNote, taskTitle);
        }
        // Reached only through a break, so id holds the one lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
