/*
 * Gives typed access to a LinearLayout item whose single child, iv, is a
 * VerticalRoundCornerImageTextView. inflate builds
 * R.layout.view_layout_item_vertical_round_image_text and passes the root to bind. bind finds iv,
 * throwing NullPointerException with its id name if it is absent, and pairs it with the cast root.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.VerticalRoundCornerImageTextView;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutItemVerticalRoundImageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a VerticalRoundCornerImageTextView under id iv. A view of another type there makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final VerticalRoundCornerImageTextView iv;

  private ViewLayoutItemVerticalRoundImageTextBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalRoundCornerImageTextView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutItemVerticalRoundImageTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutItemVerticalRoundImageTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation via addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_layout_item_vertical_round_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutItemVerticalRoundImageTextBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // This is the only lookup, so any missing-view message names R.id.iv.
      id = R.id.iv;
      VerticalRoundCornerImageTextView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewLayoutItemVerticalRoundImageTextBinding((LinearLayout) rootView, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
