/*
 * Gives typed access to the views of the view_layout_date_picker layout: a ConstraintLayout root,
 * a LinearLayout, three text views for day, month and year, and a title text view. Each inflate
 * overload inflates that layout and passes the root to bind, which resolves the five children by
 * id. The binding then exposes them as public final fields and the root through getRoot.
 */
package ai.ixvozo.account.databinding;

import ai.ixvozo.account.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final AppCompatTextView etDay;

  @NonNull
  public final AppCompatTextView etMonth;

  @NonNull
  public final AppCompatTextView etYear;

  @NonNull
  public final AppCompatTextView tvDatePickerTitle;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null.
   */
  private ViewLayoutDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dateLayout, @NonNull AppCompatTextView etDay,
      @NonNull AppCompatTextView etMonth, @NonNull AppCompatTextView etYear,
      @NonNull AppCompatTextView tvDatePickerTitle) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.etDay = etDay;
    this.etMonth = etMonth;
    this.etYear = etYear;
    this.tvDatePickerTitle = tvDatePickerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is left to the addView call
    // below. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_layout_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutDatePickerBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds the id that was not found.
    int id;
    // Lookups run date_layout, et_day, et_month, et_year, tv_date_picker_title. If et_day and
    // et_year are both absent, the break at et_day fires first, so only et_day is reported.
    missingId: {
      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.et_day;
      AppCompatTextView etDay = ViewBindings.findChildViewById(rootView, id);
      if (etDay == null) {
        break missingId;
      }

      id = R.id.et_month;
      AppCompatTextView etMonth = ViewBindings.findChildViewById(rootView, id);
      if (etMonth == null) {
        break missingId;
      }

      id = R.id.et_year;
      AppCompatTextView etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.tv_date_picker_title;
      AppCompatTextView tvDatePickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePickerTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here even when every child was found.
      return new ViewLayoutDatePickerBinding((ConstraintLayout) rootView, dateLayout, etDay,
          etMonth, etYear, tvDatePickerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
