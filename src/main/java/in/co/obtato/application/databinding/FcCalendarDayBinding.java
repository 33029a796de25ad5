/*
 * Binds the fc_calendar_day layout, which is a single TextView with no bound children, so the
 * binding has one field and bind needs no child lookups.
 */
package in.co.obtato.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.co.obtato.application.R;

public final class FcCalendarDayBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView gridDayText;

  private FcCalendarDayBinding(@NonNull TextView rootView, @NonNull TextView gridDayText) {
    this.rootView = rootView;
    this.gridDayText = gridDayText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FcCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fc_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcCalendarDayBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard against a null
    // view; the message gives the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // gridDayText and the root are one object; a root that is not a TextView fails at this cast.
    TextView gridDayText = (TextView) rootView;

    return new FcCalendarDayBinding((TextView) rootView, gridDayText);
  }
}
