/*
 * Wraps the fragment_layout_download tree, holding only its ConstraintLayout root; bind looks up
 * no child views, so the only checks are for a null root and the root's type.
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

public final class FragmentLayoutDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentLayoutDownloadBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_layout_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutDownloadBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check makes a null root fail with a named
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the layout's root to be a ConstraintLayout; any other type throws
    // ClassCastException.
    return new FragmentLayoutDownloadBinding((ConstraintLayout) rootView);
  }
}
