/*
 * Binds the item-row layout, which holds a selection image and a title under a LinearLayout root.
 * inflate creates the row and passes it to bind, which requires both children and throws naming
 * the first absent one. The returned object keeps the three views for the caller to fill.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemBottomSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvTitle;

  private ViewItemBottomSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelected, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemBottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's own layout attributes are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemBottomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.view_item_bottom_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemBottomSelectBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      // iv_selected is checked before tv_title, so a layout lacking both reports iv_selected.
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind receives a root of another type,
      // even when both children exist.
      return new ViewItemBottomSelectBinding((LinearLayout) rootView, ivSelected, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
