/*
 * Holds typed references to the views of one inflated continue-watching list item, so callers
 * reach them without repeated lookups. Both inflate overloads build the view tree from the layout
 * resource and pass it to bind. bind looks up each required child by id, stops at the first one
 * that is absent and throws an exception naming that id. The root must be a ConstraintLayout and
 * is exposed both by getRoot and by continueRoot. The private constructor means bind is the only
 * way to get an instance.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.RoundCornerImageView;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemContinueWatcingListBinding implements ViewBinding {
  /**
   * Same object as continueRoot, since bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout continueRoot;

  @NonNull
  public final ImageView icPlaceholder;

  @NonNull
  public final RoundCornerImageView iv;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ProgressBar pbVideo;

  @NonNull
  public final AppCompatTextView tvSongTitle;

  @NonNull
  public final ImageView tvVideoTagPlus;

  private ViewItemContinueWatcingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout continueRoot, @NonNull ImageView icPlaceholder,
      @NonNull RoundCornerImageView iv, @NonNull ConstraintLayout layoutTop,
      @NonNull ProgressBar pbVideo, @NonNull AppCompatTextView tvSongTitle,
      @NonNull ImageView tvVideoTagPlus) {
    this.rootView = rootView;
    this.continueRoot = continueRoot;
    this.icPlaceholder = icPlaceholder;
    this.iv = iv;
    this.layoutTop = layoutTop;
    this.pbVideo = pbVideo;
    this.tvSongTitle = tvSongTitle;
    this.tvVideoTagPlus = tvVideoTagPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemContinueWatcingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemContinueWatcingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so parent only shapes the root's
    // LayoutParams. Attachment happens through addView below, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_item_continue_watcing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemContinueWatcingListBinding bind(@NonNull View rootView) {
    // id always holds the id most recently tried. When a break leaves the labeled block, the code
    // after it therefore reports exactly the view that was missing.
    int id;
    missingId: {
      // The root layout itself is the continue_root view.
      ConstraintLayout continueRoot = (ConstraintLayout) rootView;

      // The checks run in a fixed order, so if both ic_placeholder and iv are absent, only
      // ic_placeholder is named.
      id = R.id.ic_placeholder;
      ImageView icPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (icPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundCornerImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.pb_video;
      ProgressBar pbVideo = ViewBindings.findChildViewById(rootView, id);
      if (pbVideo == null) {
        break missingId;
      }

      id = R.id.tv_song_title;
      AppCompatTextView tvSongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSongTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_tag_plus;
      ImageView tvVideoTagPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTagPlus == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view, so every field of the new binding is
      // non-null.
      return new ViewItemContinueWatcingListBinding((ConstraintLayout) rootView, continueRoot,
          icPlaceholder, iv, layoutTop, pbVideo, tvSongTitle, tvVideoTagPlus);
    }
    // getResourceName returns the full package:type/entry name, so a missing iv gives a message
    // ending in id/iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
