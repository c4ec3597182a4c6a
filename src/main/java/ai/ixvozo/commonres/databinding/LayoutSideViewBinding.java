/*
 * Binds layout_side_view: a FrameLayout root with a single RoundCornerImageView under id icon.
 * inflate creates the tree and passes it to bind, which finds the icon or throws naming that id.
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

public final class LayoutSideViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the root by R.id.icon. LayoutSideViewTvBinding looks up the same id in its own
   * layout.
   */
  @NonNull
  public final RoundCornerImageView icon;

  private LayoutSideViewBinding(@NonNull FrameLayout rootView,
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
  public static LayoutSideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; the root is added to it by addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_side_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSideViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      RoundCornerImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a FrameLayout.
      return new LayoutSideViewBinding((FrameLayout) rootView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
