/*
 * Gives typed access to the radio station item layout: its root container and one content text.
 * inflate builds R.layout.view_layout_item_tab_radio_station and hands the root to bind. bind
 * casts the root and finds tv_content, throwing NullPointerException with the id name if it is
 * absent.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutItemTabRadioStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, stored twice: once here and once as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutItemStation;

  @NonNull
  public final TextView tvContent;

  private ViewLayoutItemTabRadioStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutItemStation, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.layoutItemStation = layoutItemStation;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutItemTabRadioStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutItemTabRadioStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_layout_item_tab_radio_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutItemTabRadioStationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Runs before any lookup. A root of the wrong type throws ClassCastException here instead of
      // reaching the missing-view path.
      ConstraintLayout layoutItemStation = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ViewLayoutItemTabRadioStationBinding((ConstraintLayout) rootView,
          layoutItemStation, tvContent);
    }
    // Only tv_content can be missing, so this message always names R.id.tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
