/*
 * Binds layout_pb_indicator: a FrameLayout root holding a current-dot container, a default-dot
 * view and a ProgressBar. bind resolves the three children by id in that order and constructs the
 * binding only when all of them exist. Every public field is therefore non-null once a binding
 * exists. This class does not show or hide any of these views.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPbIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutDotCurrent;

  /**
   * Typed as a plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View layoutDotDefault;

  @NonNull
  public final ProgressBar pbDot;

  private LayoutPbIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutDotCurrent, @NonNull View layoutDotDefault,
      @NonNull ProgressBar pbDot) {
    this.rootView = rootView;
    this.layoutDotCurrent = layoutDotCurrent;
    this.layoutDotDefault = layoutDotDefault;
    this.pbDot = pbDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPbIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPbIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached; addView below attaches it only when requested and needs a
    // non-null parent to do so.
    View root = inflater.inflate(R.layout.layout_pb_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPbIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides the error. If both layout_dot_default and pb_dot are missing,
    // id is R.id.layout_dot_default when the block breaks, so only that one is named.
    missingId: {
      id = R.id.layout_dot_current;
      FrameLayout layoutDotCurrent = ViewBindings.findChildViewById(rootView, id);
      if (layoutDotCurrent == null) {
        break missingId;
      }

      id = R.id.layout_dot_default;
      View layoutDotDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDotDefault == null) {
        break missingId;
      }

      id = R.id.pb_dot;
      ProgressBar pbDot = ViewBindings.findChildViewById(rootView, id);
      if (pbDot == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout top element; another type fails with
      // ClassCastException.
      return new LayoutPbIndicatorBinding((FrameLayout) rootView, layoutDotCurrent,
          layoutDotDefault, pbDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
