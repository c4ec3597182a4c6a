/*
 * Binds the thumbnail popup layout, whose root is a RelativeLayout holding one required ImageView,
 * to typed fields. Both inflate overloads load the layout without attaching it, optionally add it
 * to the parent by hand, and then hand the root to bind. bind looks up the image view by ID and
 * builds the binding, or throws if that view is absent.
 */
package ai.ixvozo.voplayer.databinding;

import ai.ixvozo.voplayer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThumbnailpopupViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /** The thumbnail popup image view. */
  @NonNull
  public final ImageView thumbnailPopupImgView;

  /**
   * Private so that instances come only from bind, after the child view lookup has succeeded.
   */
  private ThumbnailpopupViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView thumbnailPopupImgView) {
    this.rootView = rootView;
    this.thumbnailPopupImgView = thumbnailPopupImgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailpopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThumbnailpopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned root is the layout itself rather than the
    // parent; when asked, it is then attached explicitly.
    View root = inflater.inflate(R.layout.thumbnailpopup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbnailpopupViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path below, where the
    // ID in use is turned into a readable resource name.
    missingId: {
      id = R.id.thumbnailPopupImgView;
      ImageView thumbnailPopupImgView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailPopupImgView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching the type that getRoot returns.
      return new ThumbnailpopupViewBinding((RelativeLayout) rootView, thumbnailPopupImgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
