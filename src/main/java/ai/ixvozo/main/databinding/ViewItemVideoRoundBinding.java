/*
 * Binds the view_item_video_round layout, whose LinearLayout root holds a rounded thumbnail inside
 * a FrameLayout and a name text. inflate builds the tree and calls bind, which finds the
 * thumbnail, image container and name by id and throws for the first one absent. The root itself
 * is exposed a second time as layoutRoot.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.RoundCornerImageView;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemVideoRoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView ivThumbnail;

  @NonNull
  public final FrameLayout layoutImageRoot;

  /**
   * Refers to the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final AppCompatTextView tvName;

  private ViewItemVideoRoundBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView ivThumbnail, @NonNull FrameLayout layoutImageRoot,
      @NonNull LinearLayout layoutRoot, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.layoutImageRoot = layoutImageRoot;
    this.layoutRoot = layoutRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemVideoRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemVideoRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_item_video_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemVideoRoundBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in 'id' for the error message.
    int id;
    // Any break leaves this block with id set to the lookup that returned null, and the code below
    // turns it into the exception message.
    missingId: {
      id = R.id.iv_thumbnail;
      RoundCornerImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.layout_image_root;
      FrameLayout layoutImageRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageRoot == null) {
        break missingId;
      }

      // No lookup or id assignment is needed here because layoutRoot is the root view cast; a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ViewItemVideoRoundBinding((LinearLayout) rootView, ivThumbnail, layoutImageRoot,
          layoutRoot, tvName);
    }
    // For example, a layout without tv_name reaches here with id equal to R.id.tv_name, after both
    // earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
