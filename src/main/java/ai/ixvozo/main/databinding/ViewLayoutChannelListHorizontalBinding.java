/*
 * Binds the view_layout_channel_list_horizontal layout, whose RelativeLayout root contains a
 * PrimaryButtonSmall and a RecyclerView. inflate always ends in bind. bind finds the button and
 * list by id, reuses the root as layoutRoot, and throws naming the first id not found.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.PrimaryButtonSmall;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutChannelListHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PrimaryButtonSmall btnGuide;

  /**
   * Holds the root RelativeLayout, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RecyclerView lvChannelSport;

  private ViewLayoutChannelListHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull PrimaryButtonSmall btnGuide, @NonNull RelativeLayout layoutRoot,
      @NonNull RecyclerView lvChannelSport) {
    this.rootView = rootView;
    this.btnGuide = btnGuide;
    this.layoutRoot = layoutRoot;
    this.lvChannelSport = lvChannelSport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutChannelListHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutChannelListHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root. When attachToParent is true,
    // parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.view_layout_channel_list_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutChannelListHorizontalBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in 'id' for the error message.
    int id;
    missingId: {
      id = R.id.btn_guide;
      PrimaryButtonSmall btnGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so id is unchanged here and a
      // non-RelativeLayout root throws ClassCastException.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      // If btn_guide was found but lv_channel_sport is missing, id equals R.id.lv_channel_sport at
      // the break and the message names it.
      id = R.id.lv_channel_sport;
      RecyclerView lvChannelSport = ViewBindings.findChildViewById(rootView, id);
      if (lvChannelSport == null) {
        break missingId;
      }

      return new ViewLayoutChannelListHorizontalBinding((RelativeLayout) rootView, btnGuide,
          layoutRoot, lvChannelSport);
    }
    // Every break in the block arrives here, so id always names the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
