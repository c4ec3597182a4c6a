/*
 * Binds the setting-item row layout, a ConstraintLayout root with a leading image, an arrow image,
 * a bottom line and a text view. Both inflate methods end in bind, which finds the four children
 * by id and throws on the first missing one. The itemRoot field is not looked up; it is the root
 * view itself.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;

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

@SuppressWarnings("ALL")
public final class ViewLayoutSettingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageStart;

  @NonNull
  public final ImageView itemArrowIc;

  @NonNull
  public final View itemBottomLine;

  /**
   * Always the same object as rootView, because bind fills it from the root cast rather than from
   * a search.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final TextView tvContent;

  private ViewLayoutSettingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageStart, @NonNull ImageView itemArrowIc, @NonNull View itemBottomLine,
      @NonNull ConstraintLayout itemRoot, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imageStart = imageStart;
    this.itemArrowIc = itemArrowIc;
    this.itemBottomLine = itemBottomLine;
    this.itemRoot = itemRoot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value the row's own root, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.view_layout_setting_item, parent, false);
    // The row is attached manually, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutSettingItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null one decides which id appears in the error.
    missingId: {
      id = R.id.image_start;
      ImageView imageStart = ViewBindings.findChildViewById(rootView, id);
      if (imageStart == null) {
        break missingId;
      }

      id = R.id.item_arrow_ic;
      ImageView itemArrowIc = ViewBindings.findChildViewById(rootView, id);
      if (itemArrowIc == null) {
        break missingId;
      }

      id = R.id.item_bottom_line;
      View itemBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomLine == null) {
        break missingId;
      }

      // Taken from the root without a lookup and without changing id, so a later failure on
      // tv_content still reports tv_content.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as itemRoot.
      return new ViewLayoutSettingItemBinding((ConstraintLayout) rootView, imageStart, itemArrowIc,
          itemBottomLine, itemRoot, tvContent);
    }
    // Maps the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
