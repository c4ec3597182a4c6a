/*
 * Binds the live EPG layout's views to typed fields so callers reach them without repeated id
 * lookups. Either inflate overload builds the tree from R.layout.view_layout_live_epg and hands it
 * to bind. bind can also be called alone on a tree that was inflated elsewhere. It resolves every
 * required child by id and passes them all to the private constructor, so a returned binding never
 * holds a null view. The fields are final and are set once, so a binding stays tied to the tree it
 * was built from.
 */
package ai.ixvozo.commonres.databinding;

import ai.ixvozo.commonres.R;
import ai.ixvozo.commonres.tv.BrowseConstraintLayout;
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

public final class ViewLayoutLiveEpgBinding implements ViewBinding {
  @NonNull
  private final BrowseConstraintLayout rootView;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ImageView ivShandow;

  /**
   * Same object as rootView: bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final BrowseConstraintLayout layoutRoot;

  @NonNull
  public final ImageView line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NonScrollableRecycleView sideRecycler;

  @NonNull
  public final NonScrollableRecycleView timeRecycleView;

  private ViewLayoutLiveEpgBinding(@NonNull BrowseConstraintLayout rootView,
      @NonNull View bottomSpace, @NonNull TextView channelTitle, @NonNull ImageView ivProgress,
      @NonNull ImageView ivShandow, @NonNull BrowseConstraintLayout layoutRoot,
      @NonNull ImageView line, @NonNull RecyclerView recyclerView,
      @NonNull NonScrollableRecycleView sideRecycler,
      @NonNull NonScrollableRecycleView timeRecycleView) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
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
  public BrowseConstraintLayout getRoot() {
    // Returns the root captured by bind, typed as BrowseConstraintLayout rather than plain View.
    return rootView;
  }

  @NonNull
  public static ViewLayoutLiveEpgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutLiveEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params for the
    // parent's type while attaching stays under this method's control. Callers must pass a
    // non-null parent whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.view_layout_live_epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutLiveEpgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup leaves id holding that view's id and jumps past the return, so lookups
    // run in the order shown and only the first missing view is reported. For example, if
    // bottom_space is found but channel_title and line are both absent, the message names
    // channel_title.
    missingId: {
      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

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

      // This cast runs only after the first four lookups succeed. A root of another type still
      // fails with ClassCastException here, not with the missing-view message.
      BrowseConstraintLayout layoutRoot = (BrowseConstraintLayout) rootView;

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

      return new ViewLayoutLiveEpgBinding((BrowseConstraintLayout) rootView, bottomSpace,
          channelTitle, ivProgress, ivShandow, layoutRoot, line, recyclerView, sideRecycler,
          timeRecycleView);
    }
    // getResourceName turns the numeric id into its full name, in the form package:type/entry, so
    // the message points to the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
