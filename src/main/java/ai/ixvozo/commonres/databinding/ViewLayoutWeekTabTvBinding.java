/*
 * Binds the week tab layout whose root is itself a SecondaryButtonSmall, so weekText and getRoot()
 * return the same view. inflate inflates R.layout.view_layout_week_tab_tv and passes it to bind,
 * which performs no child lookup.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;
import ai.ixvozo.commonres.widget.SecondaryButtonSmall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ViewLayoutWeekTabTvBinding implements ViewBinding {
  @NonNull
  private final SecondaryButtonSmall rootView;

  @NonNull
  public final SecondaryButtonSmall weekText;

  private ViewLayoutWeekTabTvBinding(@NonNull SecondaryButtonSmall rootView,
      @NonNull SecondaryButtonSmall weekText) {
    this.rootView = rootView;
    this.weekText = weekText;
  }

  @Override
  @NonNull
  public SecondaryButtonSmall getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutWeekTabTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, addView throws NullPointerException.
   */
  @NonNull
  public static ViewLayoutWeekTabTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_layout_week_tab_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutWeekTabTvBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with a
    // NullPointerException carrying the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // Throws ClassCastException if the inflated root is not a SecondaryButtonSmall.
    SecondaryButtonSmall weekText = (SecondaryButtonSmall) rootView;

    return new ViewLayoutWeekTabTvBinding((SecondaryButtonSmall) rootView, weekText);
  }
}
