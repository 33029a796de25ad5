/*
 * Binds fc_tasks_recyclerview_layout, whose RelativeLayout root holds two RecyclerViews, an oval
 * text header, a nested scroll view and an extended floating action button. Calls flow from
 * inflate to bind, which resolves each child by id. bind stops at the first child not found and
 * throws a NullPointerException naming it; otherwise it builds the binding through the private
 * constructor. Instances are immutable holders, and all view state stays in the views themselves.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.co.obtato.application.R;
import in.co.obtato.feelcom.fcviews.FCOvalTextView;

public final class FcTasksRecyclerviewLayoutBinding implements ViewBinding {

    /**
     * Also the value getRoot returns, typed as RelativeLayout so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FCOvalTextView completedTasksHeader;

    @NonNull
    public final RecyclerView completedTasksList;

    @NonNull
    public final NestedScrollView nestedScrollview;

    @NonNull
    public final ExtendedFloatingActionButton newTaskButton;

    @NonNull
    public final RecyclerView pendingTasksList;

    /**
     * Private, so an instance exists only after bind has found all five children.
     */
    private FcTasksRecyclerviewLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull FCOvalTextView completedTasksHeader,
            @NonNull RecyclerView completedTasksList, @NonNull NestedScrollView nestedScrollview,
            @NonNull ExtendedFloatingActionButton newTaskButton,
            @NonNull RecyclerView pendingTasksList) {
        this.rootView = rootView;
        this.completedTasksHeader = completedTasksHeader;
        this.completedTasksList = completedTasksList;
        this.nestedScrollview = nestedScrollview;
        this.newTaskButton = newTaskButton;
        this.pendingTasksList = pendingTasksList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FcTasksRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment; the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FcTasksRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout parameters for the root; the
        // false flag keeps the returned view the layout root, which bind needs.
        View root = inflater.inflate(R.layout.fc_tasks_recyclerview_layout, parent, false);
        // With attachToParent true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FcTasksRecyclerviewLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Lookup order matters only for the error. With both lists missing, completed_tasks_list
        // is tried first, so its id is the one reported and pending_tasks_list is never searched.
        missingId: {
            id = R.id.completed_tasks_header;
            FCOvalTextView completedTasksHeader = ViewBindings.findChildViewById(rootView, id);
            if (completedTasksHeader == null) {
                break missingId;
            }

            id = R.id.completed_tasks_list;
            RecyclerView completedTasksList = ViewBindings.findChildViewById(rootView, id);
            if (completedTasksList == null) {
                break missingId;
            }

            id = R.id.nested_scrollview;
            NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollview == null) {
                break missingId;
            }

            id = R.id.new_task_button;
            ExtendedFloatingActionButton newTaskButton = ViewBindings.findChildViewById(rootView, id);
            if (newTaskButton == null) {
                break missingId;
            }

            id = R.id.pending_tasks_list;
            RecyclerView pendingTasksList = ViewBindings.findChildViewById(rootView, id);
            if (pendingTasksList == null) {
                break missingId;
            }

            // rootView is cast only here, after every child was found; a root that is not a
            // RelativeLayout then fails with a ClassCastException.
            return new FcTasksRecyclerviewLayoutBinding((RelativeLayout) rootView,
                    completedTasksHeader, completedTasksList, nestedScrollview, newTaskButton,
                    pendingTasksList);
        }
        // The id is turned into its "package:type/name" resource name so the message shows which
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
