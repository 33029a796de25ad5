/*
 * Holds references to the seven child views of a standards search row under a LinearLayout root:
 * category, number and title texts, a left image bar, an inner LinearLayout and two link text
 * views. The static inflate methods create the row from its layout and pass the root to bind. bind
 * resolves each child by id in the order the fields are declared, then either returns the holder
 * or throws, naming the first missing id.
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

public final class FcStandardsSearchRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryView;

  @NonNull
  public final ImageView leftBar;

  @NonNull
  public final LinearLayout listRowParentView;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView webLinkText;

  /**
   * Unlike the list row bindings above, this link view is a TextView rather than an ImageView, and
   * it sits beside a separate webLinkText view.
   */
  @NonNull
  public final TextView webLinkView;

  private FcStandardsSearchRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryView, @NonNull ImageView leftBar,
      @NonNull LinearLayout listRowParentView, @NonNull TextView numberView,
      @NonNull TextView titleView, @NonNull TextView webLinkText, @NonNull TextView webLinkView) {
    this.rootView = rootView;
    this.categoryView = categoryView;
    this.leftBar = leftBar;
    this.listRowParentView = listRowParentView;
    this.numberView = numberView;
    this.titleView = titleView;
    this.webLinkText = webLinkText;
    this.webLinkView = webLinkView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcStandardsSearchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcStandardsSearchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; adding to it is done explicitly, so bind
    // receives the row root. A non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.fc_standards_search_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcStandardsSearchRowBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.category_view;
      TextView categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.left_bar;
      ImageView leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      // This row uses the camel-case id listRowParentView, so a layout that defines only
      // list_row_parent_view fails the lookup here.
      id = R.id.listRowParentView;
      LinearLayout listRowParentView = ViewBindings.findChildViewById(rootView, id);
      if (listRowParentView == null) {
        break missingId;
      }

      id = R.id.number_view;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.webLinkText;
      TextView webLinkText = ViewBindings.findChildViewById(rootView, id);
      if (webLinkText == null) {
        break missingId;
      }

      // webLinkView is bound as a TextView, so the view with this id must be a TextView or a
      // subclass; a view of another type raises ClassCastException on assignment.
      id = R.id.webLinkView;
      TextView webLinkView = ViewBindings.findChildViewById(rootView, id);
      if (webLinkView == null) {
        break missingId;
      }

      return new FcStandardsSearchRowBinding((LinearLayout) rootView, categoryView, leftBar,
          listRowParentView, numberView, titleView, webLinkText, webLinkView);
    }
    // Of the seven lookups, only the earliest absent one is reported. For example, a row missing
    // both number_view and webLinkText reports number_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
