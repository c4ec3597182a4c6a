/*
 * Binds the view_channel_episode_item resource, whose root is itself the thumbnail view. No child
 * lookup happens: bind checks the root for null, casts it, and stores the same object as both the
 * root and the thumbnail field.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.RoundCornerImageView;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ViewChannelEpisodeItemBinding implements ViewBinding {
  @NonNull
  private final RoundCornerImageView rootView;

  @NonNull
  public final RoundCornerImageView ivEpisodeThumbnail;

  private ViewChannelEpisodeItemBinding(@NonNull RoundCornerImageView rootView,
      @NonNull RoundCornerImageView ivEpisodeThumbnail) {
    this.rootView = rootView;
    this.ivEpisodeThumbnail = ivEpisodeThumbnail;
  }

  @Override
  @NonNull
  public RoundCornerImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChannelEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChannelEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_channel_episode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChannelEpisodeItemBinding bind(@NonNull View rootView) {
    // Explicit runtime check, because the annotation alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The thumbnail is the root, so both fields refer to one object; a root of another class
    // throws ClassCastException here.
    RoundCornerImageView ivEpisodeThumbnail = (RoundCornerImageView) rootView;

    return new ViewChannelEpisodeItemBinding((RoundCornerImageView) rootView, ivEpisodeThumbnail);
  }
}
