/*
 * Wraps the view_layout_profile_status layout, whose binding exposes only its ConstraintLayout
 * root and no child views. Both inflate overloads go through bind, which only checks for null and
 * casts the root.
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

public final class ViewLayoutProfileStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Takes only the root because the binding tracks no child views.
   */
  private ViewLayoutProfileStatusBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutProfileStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutProfileStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attaching is done separately so bind receives the inflated
    // root.
    View root = inflater.inflate(R.layout.view_layout_profile_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutProfileStatusBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null is rejected here with a NullPointerException
    // instead of being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new ViewLayoutProfileStatusBinding((ConstraintLayout) rootView);
  }
}
