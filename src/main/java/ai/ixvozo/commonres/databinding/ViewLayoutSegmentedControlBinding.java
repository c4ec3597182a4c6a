/*
 * Gives typed access to the segmented-control layout: a ConstraintLayout root holding an icon
 * image view and a text view. Both inflate methods end in bind, which resolves the two children by
 * id and throws on the first one missing, so no field of a returned binding is null.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("ALL")
public final class ViewLayoutSegmentedControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSegmentedControlIcon;

  @NonNull
  public final AppCompatTextView tvSegmentedControl;

  private ViewLayoutSegmentedControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSegmentedControlIcon,
      @NonNull AppCompatTextView tvSegmentedControl) {
    this.rootView = rootView;
    this.ivSegmentedControlIcon = ivSegmentedControlIcon;
    this.tvSegmentedControl = tvSegmentedControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutSegmentedControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutSegmentedControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the inflated root itself, while parent still
    // supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.view_layout_segmented_control, parent, false);
    // A true flag needs a non-null parent, since the view is added here directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutSegmentedControlBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The icon is checked before the text. If both are missing, the message names
    // iv_segmented_control_icon.
    missingId: {
      id = R.id.iv_segmented_control_icon;
      AppCompatImageView ivSegmentedControlIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSegmentedControlIcon == null) {
        break missingId;
      }

      id = R.id.tv_segmented_control;
      AppCompatTextView tvSegmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (tvSegmentedControl == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, matching the field and getRoot
      // types.
      return new ViewLayoutSegmentedControlBinding((ConstraintLayout) rootView,
          ivSegmentedControlIcon, tvSegmentedControl);
    }
    // Reached only through a break, so id is the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
