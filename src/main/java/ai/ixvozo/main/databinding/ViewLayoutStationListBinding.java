/*
 * Binds the station-list layout, exposing its single RecyclerView lvStation beside the
 * ConstraintLayout root. inflate builds the tree and defers to bind for the lookup.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutStationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView lvStation;

  private ViewLayoutStationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView lvStation) {
    this.rootView = rootView;
    this.lvStation = lvStation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutStationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true the view is added by hand, so parent must not
    // be null then.
    View root = inflater.inflate(R.layout.view_layout_station_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when lv_station is found under rootView; otherwise it throws
   * NullPointerException with that id's resource name.
   */
  @NonNull
  public static ViewLayoutStationListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_station;
      RecyclerView lvStation = ViewBindings.findChildViewById(rootView, id);
      if (lvStation == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a ClassCastException here means lv_station
      // exists but the root is not a ConstraintLayout.
      return new ViewLayoutStationListBinding((ConstraintLayout) rootView, lvStation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
