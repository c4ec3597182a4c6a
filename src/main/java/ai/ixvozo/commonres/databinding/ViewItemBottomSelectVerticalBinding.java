/*
 * Holds typed references to the vertical item layout: a LinearLayout root, a selection image and a
 * title. inflate builds the layout, and bind confirms both children exist before constructing the
 * binding; otherwise it throws a NullPointerException naming the absent id. It matches
 * ViewItemBottomSelectBinding field for field but inflates view_item_bottom_select_vertical
 * instead.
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

public final class ViewItemBottomSelectVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvTitle;

  private ViewItemBottomSelectVerticalBinding(@NonNull LinearLayout rootView,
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
  public static ViewItemBottomSelectVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the caller gets a detached root and must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemBottomSelectVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching happens below, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_item_bottom_select_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemBottomSelectVerticalBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      // As in the other item binding, iv_selected is looked up first and is the id reported when
      // both children are absent.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new ViewItemBottomSelectVerticalBinding((LinearLayout) rootView, ivSelected, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
