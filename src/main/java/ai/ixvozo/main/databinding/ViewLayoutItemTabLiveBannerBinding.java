/*
 * Binds the tab live banner layout and exposes only its ConstraintLayout root, with no child view
 * fields. Both inflate overloads build the view and pass it to bind, which only null-checks and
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

public final class ViewLayoutItemTabLiveBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewLayoutItemTabLiveBannerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutItemTabLiveBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutItemTabLiveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so that bind receives the inflated root, not the parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_layout_item_tab_live_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutItemTabLiveBannerBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException carrying the message rootView before the cast is reached;
    // a non-null root that is not a ConstraintLayout throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLayoutItemTabLiveBannerBinding((ConstraintLayout) rootView);
  }
}
