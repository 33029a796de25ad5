/*
 * Holds the views of one fc_checklist_row, whose root is a CardView: a CheckBox, two TextViews, an
 * ImageView and a LinearLayout. Both inflate overloads build the tree and pass it to bind. bind
 * looks up the five children in a fixed order and throws with the resource name of the first one
 * absent. Otherwise it passes all five to the private constructor.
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

public final class FcChecklistRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checklistCheckboxView;

  @NonNull
  public final TextView checklistEntryView;

  @NonNull
  public final TextView checklistSerialView;

  @NonNull
  public final ImageView leftBar;

  /**
   * Found by list_row_parent_view inside the CardView, so unlike the articles row it is a separate
   * object from getRoot().
   */
  @NonNull
  public final LinearLayout listRowParentView;

  private FcChecklistRowBinding(@NonNull CardView rootView,
      @NonNull CheckBox checklistCheckboxView, @NonNull TextView checklistEntryView,
      @NonNull TextView checklistSerialView, @NonNull ImageView leftBar,
      @NonNull LinearLayout listRowParentView) {
    this.rootView = rootView;
    this.checklistCheckboxView = checklistCheckboxView;
    this.checklistEntryView = checklistEntryView;
    this.checklistSerialView = checklistSerialView;
    this.leftBar = leftBar;
    this.listRowParentView = listRowParentView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FcChecklistRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcChecklistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attachToParent true adds it through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fc_checklist_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcChecklistRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The five lookups run in field order and each overwrites id first; if the CheckBox is present
    // but checklist_entry_view is missing, the second break fires and that id is the one reported.
    missingId: {
      id = R.id.checklist_checkbox_view;
      CheckBox checklistCheckboxView = ViewBindings.findChildViewById(rootView, id);
      if (checklistCheckboxView == null) {
        break missingId;
      }

      id = R.id.checklist_entry_view;
      TextView checklistEntryView = ViewBindings.findChildViewById(rootView, id);
      if (checklistEntryView == null) {
        break missingId;
      }

      id = R.id.checklist_serial_view;
      TextView checklistSerialView = ViewBindings.findChildViewById(rootView, id);
      if (checklistSerialView == null) {
        break missingId;
      }

      id = R.id.left_bar;
      ImageView leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      id = R.id.list_row_parent_view;
      LinearLayout listRowParentView = ViewBindings.findChildViewById(rootView, id);
      if (listRowParentView == null) {
        break missingId;
      }

      // CardView comes from AndroidX; a root of any other type fails at this cast after all
      // lookups succeed.
      return new FcChecklistRowBinding((CardView) rootView, checklistCheckboxView,
          checklistEntryView, checklistSerialView, leftBar, listRowParentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
