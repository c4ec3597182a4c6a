/*
 * Wraps the live-page banner layout so callers reach its root ConstraintLayout, a
 * HorizontalChannelListView and a RecyclerView through typed fields instead of repeated id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind resolves
 * each child by id once and builds an immutable holder, and it can also be called on a root
 * inflated elsewhere.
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

public final class ViewLayoutLivePageBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalChannelListView lvChannelList;

  @NonNull
  public final RecyclerView lvRecycler;

  private ViewLayoutLivePageBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalChannelListView lvChannelList, @NonNull RecyclerView lvRecycler) {
    this.rootView = rootView;
    this.lvChannelList = lvChannelList;
    this.lvRecycler = lvRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutLivePageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutLivePageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because false is always passed here; attaching is
    // done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_layout_live_page_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutLivePageBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup jumps past the constructor. If lv_channel_list is found but lv_recycler
    // is not, id still holds R.id.lv_recycler and the message names that view.
    missingId: {
      id = R.id.lv_channel_list;
      HorizontalChannelListView lvChannelList = ViewBindings.findChildViewById(rootView, id);
      if (lvChannelList == null) {
        break missingId;
      }

      id = R.id.lv_recycler;
      RecyclerView lvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lvRecycler == null) {
        break missingId;
      }

      return new ViewLayoutLivePageBannerBinding((ConstraintLayout) rootView, lvChannelList,
          lvRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
