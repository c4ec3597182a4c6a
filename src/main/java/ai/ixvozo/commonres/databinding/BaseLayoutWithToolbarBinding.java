/*
 * Binds base_layout_with_toolbar: a FrameLayout root with a gradient ImageView and an included
 * toolbar that gets its own nested binding. bind resolves the children in a fixed order, image
 * first and then toolbar. The first missing child stops the lookup, and its id is named in the
 * thrown exception.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseLayoutWithToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGradient;

  /**
   * This is a nested binding object, built by ToolbarLayoutBinding.bind from the view with id
   * toolbar, rather than the raw view.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private BaseLayoutWithToolbarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivGradient, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.ivGradient = ivGradient;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attaching happens separately below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.base_layout_with_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutWithToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_gradient;
      ImageView ivGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivGradient == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the typed wrapping is delegated to
      // ToolbarLayoutBinding.bind on the next step. Any exception thrown inside that call
      // propagates as is and does not go through this method's missing-id path.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new BaseLayoutWithToolbarBinding((FrameLayout) rootView, ivGradient, binding_toolbar
      );
    }
    // Reached only through break. For example, if iv_gradient is present but toolbar is absent, id
    // is R.id.toolbar here, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
