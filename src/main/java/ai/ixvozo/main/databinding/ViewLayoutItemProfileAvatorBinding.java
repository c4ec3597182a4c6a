/*
 * Binds the view_layout_item_profile_avator layout, whose ConstraintLayout root has one required
 * child, layoutItem. The inflate overloads inflate the layout and hand the root to bind, which
 * builds the instance or throws if layout_item is absent.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.VerticalRoundCornerImageTextView;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutItemProfileAvatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalRoundCornerImageTextView layoutItem;

  private ViewLayoutItemProfileAvatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalRoundCornerImageTextView layoutItem) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutItemProfileAvatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutItemProfileAvatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root. Attaching happens
    // separately below, and a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.view_layout_item_profile_avator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutItemProfileAvatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_item;
      VerticalRoundCornerImageTextView layoutItem = ViewBindings.findChildViewById(rootView, id);
      // A missing layout_item breaks out to the throw below, so a returned binding always has a
      // non-null layoutItem.
      if (layoutItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewLayoutItemProfileAvatorBinding((ConstraintLayout) rootView, layoutItem);
    }
    // id still holds R.id.layout_item, the only id looked up, so the message always names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
