/*
 * Gives typed access to the video collection item layout: a cover image, name and tag texts, and
 * the root container. inflate builds R.layout.view_layout_item_tab_radio_collection and passes the
 * root to bind. bind looks up three child ids and takes the root itself as layoutVideoRoot. It
 * throws NullPointerException naming the first missing id, so a returned binding has all its
 * fields set.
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

public final class ViewLayoutItemTabRadioCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideoCover;

  /**
   * Same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout layoutVideoRoot;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoTag;

  private ViewLayoutItemTabRadioCollectionBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewLayoutItemTabRadioCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and its layout params are not built from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutItemTabRadioCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_layout_item_tab_radio_collection, parent, false);
    // inflate was told not to attach, so the view is added here. A true flag with a null parent
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutItemTabRadioCollectionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      // The root itself is this container, so it is cast rather than found by id, since
      // findChildViewById searches below the root. id is not changed here because this step has no
      // id to report.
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

      return new ViewLayoutItemTabRadioCollectionBinding((ConstraintLayout) rootView, ivVideoCover,
          layoutVideoRoot, tvVideoName, tvVideoTag);
    }
    // If tv_video_name was missing, id still holds R.id.tv_video_name here and the message carries
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
