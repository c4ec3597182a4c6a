/*
 * Binds the item_horizontal_view_test layout, a LinearLayout root holding a TextView with id tv.
 * bind casts the root once, looks up tv, and throws a NullPointerException naming tv if it is
 * absent.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHorizontalViewTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed publicly as a second reference to the root.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tv;

  private ItemHorizontalViewTestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull TextView tv) {
    this.rootView = rootView;
    this.root = root;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalViewTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalViewTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflater attachment is off; addView below attaches only when requested, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_horizontal_view_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalViewTestBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a non-LinearLayout root throws ClassCastException even
    // when tv is present.
    LinearLayout root = (LinearLayout) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Passes the root twice, once as the private rootView and once as the public root field.
      return new ItemHorizontalViewTestBinding((LinearLayout) rootView, root, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
