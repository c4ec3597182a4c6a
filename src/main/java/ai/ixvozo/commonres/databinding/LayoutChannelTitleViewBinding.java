/*
 * Binds layout_channel_title_view: a LinearLayout root holding one title TextView. inflate builds
 * the tree unattached and optionally adds it to parent. bind then finds the TextView by id, or
 * throws with its resource name.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutChannelTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root. The binding stores it and does not set its text.
   */
  @NonNull
  public final TextView tvChannelTitle;

  private LayoutChannelTitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChannelTitle) {
    this.rootView = rootView;
    this.tvChannelTitle = tvChannelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChannelTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChannelTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here; with attachToParent true, addView below requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_channel_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChannelTitleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_channel_title;
      TextView tvChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTitle == null) {
        break missingId;
      }

      return new LayoutChannelTitleViewBinding((LinearLayout) rootView, tvChannelTitle);
    }
    // Runs only when tv_channel_title is absent. getResourceName turns the int id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
