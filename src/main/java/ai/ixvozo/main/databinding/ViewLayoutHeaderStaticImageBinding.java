/*
 * Binds the view_layout_header_static_image layout, whose ConstraintLayout root contains one
 * required ImageView, bgCover. Both inflate overloads end in bind, which finds that view among the
 * root's descendants and builds the object. When bg_cover is absent, bind throws
 * NullPointerException with the resource name in its message.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutHeaderStaticImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgCover;

  private ViewLayoutHeaderStaticImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgCover) {
    this.rootView = rootView;
    this.bgCover = bgCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutHeaderStaticImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutHeaderStaticImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back. It is added afterwards only
    // on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_layout_header_static_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutHeaderStaticImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_cover;
      ImageView bgCover = ViewBindings.findChildViewById(rootView, id);
      if (bgCover == null) {
        break missingId;
      }

      // Reached only when bgCover was found. A root of another type than ConstraintLayout throws
      // ClassCastException at this cast.
      return new ViewLayoutHeaderStaticImageBinding((ConstraintLayout) rootView, bgCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
