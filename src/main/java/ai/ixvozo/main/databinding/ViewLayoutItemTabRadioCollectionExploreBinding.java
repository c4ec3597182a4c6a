/*
 * Gives typed access to the explore variant of the video collection item: cover image, name text,
 * tag text and the root container. inflate creates
 * R.layout.view_layout_item_tab_radio_collection_explore and calls bind on the result. bind
 * resolves three child ids, reuses the root as layoutVideoRoot, and throws NullPointerException
 * with the first missing id's name. A returned instance therefore has every field non-null.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutItemTabRadioCollectionExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideoCover;

  /**
   * Same instance as the private rootView. Both references point at the one root container.
   */
  @NonNull
  public final ConstraintLayout layoutVideoRoot;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoTag;

  private ViewLayoutItemTabRadioCollectionExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVideoCover, @NonNull ConstraintLayout layoutVideoRoot,
      @NonNull TextView tvVideoName, @NonNull TextView tvVideoTag) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.layoutVideoRoot = layoutVideoRoot;
    this.tvVideoName = tvVideoName;
    this.tvVideoTag = tvVideoTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutItemTabRadioCollectionExploreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns an unattached root with no layout params built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutItemTabRadioCollectionExploreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching happens afterwards, and
    // only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_layout_item_tab_radio_collection_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutItemTabRadioCollectionExploreBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      // Cast rather than looked up, because the root is this container and findChildViewById does
      // not match the root itself. If the root is not a ConstraintLayout, this throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout layoutVideoRoot = (ConstraintLayout) rootView;

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_video_tag;
      TextView tvVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTag == null) {
        break missingId;
      }

      return new ViewLayoutItemTabRadioCollectionExploreBinding((ConstraintLayout) rootView,
          ivVideoCover, layoutVideoRoot, tvVideoName, tvVideoTag);
    }
    // Reached only through a break. For example, a missing tv_video_tag leaves id equal to
    // R.id.tv_video_tag, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
