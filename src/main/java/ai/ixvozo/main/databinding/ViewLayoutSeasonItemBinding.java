/*
 * Binds view_layout_season_item, a layout made of a single AppCompatTextView. bind casts the root
 * to that type and exposes it as both getRoot and text1, so both return the same object.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ViewLayoutSeasonItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView text1;

  /**
   * bind passes the same object for both parameters.
   */
  private ViewLayoutSeasonItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutSeasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutSeasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached at inflate time, so the returned view is the AppCompatTextView root that bind
    // casts.
    View root = inflater.inflate(R.layout.view_layout_season_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutSeasonItemBinding bind(@NonNull View rootView) {
    // Rejects null explicitly because @NonNull is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is a plain TextView and not an AppCompatTextView.
    AppCompatTextView text1 = (AppCompatTextView) rootView;

    return new ViewLayoutSeasonItemBinding((AppCompatTextView) rootView, text1);
  }
}
