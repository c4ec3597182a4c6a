/*
 * Binds the view_layout_item_channel_sport_banner layout, a FrameLayout root holding a single
 * ImageView. inflate builds the tree and optionally attaches it, then bind looks up the one child,
 * returns a binding, or throws naming the missing id.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutItemChannelSportBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivChannel;

  /**
   * This refers to the root FrameLayout, the same object as rootView and getRoot.
   */
  @NonNull
  public final FrameLayout viewRoot;

  private ViewLayoutItemChannelSportBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivChannel, @NonNull FrameLayout viewRoot) {
    this.rootView = rootView;
    this.ivChannel = ivChannel;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutItemChannelSportBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutItemChannelSportBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_layout_item_channel_sport_banner, parent, false);
    // Because inflation does not attach, the view is added here, which needs a non-null parent
    // whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutItemChannelSportBannerBinding bind(@NonNull View rootView) {
    int id;
    // iv_channel is the only child that is looked up, so it is the only id that can appear in the
    // exception.
    missingId: {
      id = R.id.iv_channel;
      ImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      // The root doubles as viewRoot, so no lookup is done. A root of another class throws
      // ClassCastException.
      FrameLayout viewRoot = (FrameLayout) rootView;

      return new ViewLayoutItemChannelSportBannerBinding((FrameLayout) rootView, ivChannel,
          viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
