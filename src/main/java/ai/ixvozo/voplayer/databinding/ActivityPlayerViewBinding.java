/*
 * View binding for the player screen layout: inflate builds the view tree and bind looks up its
 * one required child, failing at once if that child is absent. The layout's root must be a
 * FrameLayout, because bind casts it to one.
 */
package ai.ixvozo.voplayer.databinding;

import ai.ixvozo.voplayer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_player_view: the playback screen's root, which the player view is added
 * to, and the text shown when there is no video.
 */
public final class ActivityPlayerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvEmptyVideo;

  private ActivityPlayerViewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvEmptyVideo) {
    this.rootView = rootView;
    this.tvEmptyVideo = tvEmptyVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is attached to no parent, so the caller must place it itself, for example as the
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still applies the parent's layout params; the view is then
    // added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerViewBinding bind(@NonNull View rootView) {
    int id = R.id.tv_empty_video;
    TextView tvEmptyVideo = ViewBindings.findChildViewById(rootView, id);
    // A layout without tv_empty_video makes binding throw, with the missing resource name in the
    // message, instead of returning a binding with a null field.
    if (tvEmptyVideo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityPlayerViewBinding((FrameLayout) rootView, tvEmptyVideo);
  }
}
