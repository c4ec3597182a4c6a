/*
 * Holds the inflated root of the view_layout_horizontal_with_round_corner_image_item_view layout
 * as a typed ConstraintLayout. Both inflate overloads build the view tree and pass it to bind,
 * which looks up no child views, so it only checks for null and casts.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewLayoutHorizontalWithRoundCornerImageItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewLayoutHorizontalWithRoundCornerImageItemViewBinding(
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutHorizontalWithRoundCornerImageItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutHorizontalWithRoundCornerImageItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_layout_horizontal_with_round_corner_image_item_view, parent, false);
    // The view is inflated with attachToParent false and then added here, so a true flag needs a
    // non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutHorizontalWithRoundCornerImageItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new ViewLayoutHorizontalWithRoundCornerImageItemViewBinding((ConstraintLayout) rootView);
  }
}
