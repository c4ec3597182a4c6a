/*
 * Binds the layout_title_bar layout, whose root is a LinearLayout, to typed fields for its back
 * image and its title text. inflate builds the view and calls bind. bind looks up both children by
 * id and throws a NullPointerException naming the first one missing.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivBack;

  @NonNull
  public final AppCompatTextView tvTitleViewAll;

  /**
   * Private; bind supplies both children only after confirming neither is null.
   */
  private LayoutTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivBack, @NonNull AppCompatTextView tvTitleViewAll) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitleViewAll = tvTitleViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching is done separately, before binding.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // iv_back is checked first, so when both children are missing the message names iv_back.
    missingId: {
      id = R.id.iv_back;
      ShapeableImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title_view_all;
      AppCompatTextView tvTitleViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleViewAll == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutTitleBarBinding((LinearLayout) rootView, ivBack, tvTitleViewAll);
    }
    // Only reached by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
