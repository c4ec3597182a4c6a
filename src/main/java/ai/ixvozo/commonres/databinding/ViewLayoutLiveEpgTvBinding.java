/*
 * Binds the TV variant of the live EPG layout. It has the same children as the live EPG binding
 * except bottom_space, under a BrowseLinearLayout root. inflate builds the tree from
 * R.layout.view_layout_live_epg_tv and passes it to bind. bind resolves each child by id, stops at
 * the first one that is absent, and otherwise hands all of them to the private constructor. The
 * resulting fields are final and non-null, so callers can use them without checks.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;
import ai.ixvozo.commonres.tv.BrowseLinearLayout;
import ai.ixvozo.commonres.widget.NonScrollableRecycleView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutLiveEpgTvBinding implements ViewBinding {
  @NonNull
  private final BrowseLinearLayout rootView;

  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ImageView ivShandow;

  /**
   * Refers to the root itself, reached through a cast in bind rather than an id lookup, so it
   * always equals getRoot().
   */
  @NonNull
  public final BrowseLinearLayout layoutRoot;

  @NonNull
  public final ImageView line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NonScrollableRecycleView sideRecycler;

  @NonNull
  public final NonScrollableRecycleView timeRecycleView;

  private ViewLayoutLiveEpgTvBinding(@NonNull BrowseLinearLayout rootView,
      @NonNull TextView channelTitle, @NonNull ImageView ivProgress, @NonNull ImageView ivShandow,
      @NonNull BrowseLinearLayout layoutRoot, @NonNull ImageView line,
      @NonNull RecyclerView recyclerView, @NonNull NonScrollableRecycleView sideRecycler,
      @NonNull NonScrollableRecycleView timeRecycleView) {
    this.rootView = rootView;
    this.channelTitle = channelTitle;
    this.ivProgress = ivProgress;
    this.ivShandow = ivShandow;
    this.layoutRoot = layoutRoot;
    this.line = line;
    this.recyclerView = recyclerView;
    this.sideRecycler = sideRecycler;
    this.timeRecycleView = timeRecycleView;
  }

  @Override
  @NonNull
  public BrowseLinearLayout getRoot() {
    // Returns the root recorded by bind, typed as BrowseLinearLayout.
    return rootView;
  }

  @NonNull
  public static ViewLayoutLiveEpgTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutLiveEpgTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens through addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_layout_live_epg_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutLiveEpgTvBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order shown, and the first miss exits with id set to that view. If
    // iv_progress and line are both absent, only iv_progress is reported.
    missingId: {
      id = R.id.channel_title;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.iv_shandow;
      ImageView ivShandow = ViewBindings.findChildViewById(rootView, id);
      if (ivShandow == null) {
        break missingId;
      }

      // The root is cast only after channel_title, iv_progress and iv_shandow are found. A wrong
      // root type then throws ClassCastException instead of the missing-view error.
      BrowseLinearLayout layoutRoot = (BrowseLinearLayout) rootView;

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.side_recycler;
      NonScrollableRecycleView sideRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sideRecycler == null) {
        break missingId;
      }

      id = R.id.time_recycle_view;
      NonScrollableRecycleView timeRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (timeRecycleView == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as layoutRoot.
      return new ViewLayoutLiveEpgTvBinding((BrowseLinearLayout) rootView, channelTitle, ivProgress,
          ivShandow, layoutRoot, line, recyclerView, sideRecycler, timeRecycleView);
    }
    // getResourceName yields the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
