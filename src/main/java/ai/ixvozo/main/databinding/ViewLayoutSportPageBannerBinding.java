/*
 * Binds the sport-page banner layout: bind finds a RecyclerView and a HorizontalChannelListView
 * under a ConstraintLayout root and stores them in final fields. The two inflate overloads create
 * the tree and pass it to bind.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;
import ai.ixvozo.main.widget.HorizontalChannelListView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutSportPageBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView layoutRecycler;

  @NonNull
  public final HorizontalChannelListView lvChannelList;

  private ViewLayoutSportPageBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView layoutRecycler, @NonNull HorizontalChannelListView lvChannelList) {
    this.rootView = rootView;
    this.layoutRecycler = layoutRecycler;
    this.lvChannelList = lvChannelList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutSportPageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutSportPageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation: the parent only supplies layout params, and attaching happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_layout_sport_page_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutSportPageBannerBinding bind(@NonNull View rootView) {
    // Set before each lookup so the message below names whichever id failed.
    int id;
    missingId: {
      id = R.id.layout_recycler;
      RecyclerView layoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecycler == null) {
        break missingId;
      }

      // Checked only after layout_recycler is found, so if both are missing, only layout_recycler
      // is reported.
      id = R.id.lv_channel_list;
      HorizontalChannelListView lvChannelList = ViewBindings.findChildViewById(rootView, id);
      if (lvChannelList == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after both lookups, so a wrong root type surfaces as
      // ClassCastException only when both children exist.
      return new ViewLayoutSportPageBannerBinding((ConstraintLayout) rootView, layoutRecycler,
          lvChannelList);
    }
    // getResourceName gives the package-qualified resource name, which the NullPointerException
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
