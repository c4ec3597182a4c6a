/*
 * Binds layout_side_view_tv. Its structure matches LayoutSideViewBinding: a FrameLayout root and a
 * RoundCornerImageView with id icon. Only the inflated layout resource differs, so both classes
 * resolve their child through the same id and cast.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;
import ai.ixvozo.commonres.widget.RoundCornerImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSideViewTvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundCornerImageView icon;

  private LayoutSideViewTvBinding(@NonNull FrameLayout rootView,
      @NonNull RoundCornerImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSideViewTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSideViewTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the sibling class, this inflates R.layout.layout_side_view_tv. parent only lends
    // layout parameters, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.layout_side_view_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSideViewTvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      // Same id as in the sibling layout, but the search runs under the root passed to this bind
      // call.
      RoundCornerImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new LayoutSideViewTvBinding((FrameLayout) rootView, icon);
    }
    // Reached only when icon is absent; the message names R.id.icon by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
