/*
 * Binds an option field layout made of a title, a LinearLayout container and two
 * IconSegmentedControlItem options, under a LinearLayout root. inflate builds the tree from
 * R.layout.view_layout_option_field and delegates to bind. bind looks up the four children by id
 * in a fixed order and either returns a binding with all of them or throws naming the first that
 * is absent.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;
import ai.ixvozo.commonres.widget.IconSegmentedControlItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutOptionFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconSegmentedControlItem firstOption;

  /**
   * Found by id lookup, not by casting the root, unlike the root-backed fields in other bindings.
   */
  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final IconSegmentedControlItem secondOption;

  @NonNull
  public final AppCompatTextView switchFieldTitle;

  private ViewLayoutOptionFieldBinding(@NonNull LinearLayout rootView,
      @NonNull IconSegmentedControlItem firstOption, @NonNull LinearLayout layoutOptions,
      @NonNull IconSegmentedControlItem secondOption,
      @NonNull AppCompatTextView switchFieldTitle) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.layoutOptions = layoutOptions;
    this.secondOption = secondOption;
    this.switchFieldTitle = switchFieldTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutOptionFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutOptionFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and addView below attaches the view. attachToParent true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.view_layout_option_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutOptionFieldBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is first_option, layout_options, second_option, switch_field_title. For example, if
    // only the title and second_option are missing, second_option is reported.
    missingId: {
      id = R.id.first_option;
      IconSegmentedControlItem firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.layout_options;
      LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.second_option;
      IconSegmentedControlItem secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.switch_field_title;
      AppCompatTextView switchFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchFieldTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after all four lookups succeed. Any other root type throws
      // ClassCastException here.
      return new ViewLayoutOptionFieldBinding((LinearLayout) rootView, firstOption, layoutOptions,
          secondOption, switchFieldTitle);
    }
    // getResourceName makes the failed id readable as package:type/entry in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
