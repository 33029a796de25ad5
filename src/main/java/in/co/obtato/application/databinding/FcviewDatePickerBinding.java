/*
 * Binds a date picker layout under a LinearLayout root to typed fields. The fields are a header
 * LinearLayout with previous and next ImageViews, a date display TextView, a GridView, two top
 * TextViews and an optional dayselect ImageButton. The inflate overloads inflate the resource and
 * pass the root to bind. bind resolves the seven required children in a fixed order and throws a
 * NullPointerException naming the first missing ID. dayselect is looked up without a check, so it
 * may be null.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.obtato.application.R;

/**
 * {@link ViewBinding} for {@code fcview_date_picker.xml}.
 */
public final class FcviewDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarDateDisplay;

  @NonNull
  public final GridView calendarGrid;

  @NonNull
  public final LinearLayout calendarHeader;

  @NonNull
  public final ImageView calendarNextButton;

  @NonNull
  public final ImageView calendarPrevButton;

  @Nullable
  public final ImageButton dayselect;

  @NonNull
  public final TextView topDate;

  @NonNull
  public final TextView topDay;

  private FcviewDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarDateDisplay, @NonNull GridView calendarGrid,
      @NonNull LinearLayout calendarHeader, @NonNull ImageView calendarNextButton,
      @NonNull ImageView calendarPrevButton, @Nullable ImageButton dayselect,
      @NonNull TextView topDate, @NonNull TextView topDay) {
    this.rootView = rootView;
    this.calendarDateDisplay = calendarDateDisplay;
    this.calendarGrid = calendarGrid;
    this.calendarHeader = calendarHeader;
    this.calendarNextButton = calendarNextButton;
    this.calendarPrevButton = calendarPrevButton;
    this.dayselect = dayselect;
    this.topDate = topDate;
    this.topDay = topDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcviewDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcviewDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done by addView below,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fcview_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcviewDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // Required lookups run in the order calendar_date_display, calendar_grid, calendar_header,
    // calendar_next_button, calendar_prev_button, topDate, topDay. The first null in that order is
    // the one reported. For example, if both calendar_grid and topDay are absent, the message
    // names calendar_grid.
    missingId: {
      id = R.id.calendar_date_display;
      TextView calendarDateDisplay = ViewBindings.findChildViewById(rootView, id);
      if (calendarDateDisplay == null) {
        break missingId;
      }

      id = R.id.calendar_grid;
      GridView calendarGrid = ViewBindings.findChildViewById(rootView, id);
      if (calendarGrid == null) {
        break missingId;
      }

      id = R.id.calendar_header;
      // calendarHeader is found by ID and is a separate view from the LinearLayout root, even
      // though both have the same type.
      LinearLayout calendarHeader = ViewBindings.findChildViewById(rootView, id);
      if (calendarHeader == null) {
        break missingId;
      }

      id = R.id.calendar_next_button;
      ImageView calendarNextButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarNextButton == null) {
        break missingId;
      }

      id = R.id.calendar_prev_button;
      ImageView calendarPrevButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarPrevButton == null) {
        break missingId;
      }

      // Optional: may be absent from some layout variants
      ImageButton dayselect = ViewBindings.findChildViewById(rootView, R.id.dayselect);

      // The optional dayselect lookup leaves id alone, so id goes straight from
      // calendar_prev_button to topDate.
      id = R.id.topDate;
      TextView topDate = ViewBindings.findChildViewById(rootView, id);
      if (topDate == null) {
        break missingId;
      }

      id = R.id.topDay;
      TextView topDay = ViewBindings.findChildViewById(rootView, id);
      if (topDay == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after every
      // required child has been found. dayselect is passed through even when null.
      return new FcviewDatePickerBinding((LinearLayout) rootView, calendarDateDisplay, calendarGrid,
          calendarHeader, calendarNextButton, calendarPrevButton, dayselect, topDate, topDay);
    }
    // id holds the required ID whose lookup failed, and getResourceName turns it into the readable
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
