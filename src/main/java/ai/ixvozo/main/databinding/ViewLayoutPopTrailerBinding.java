/*
 * Wraps the trailer pop-up layout. Its ConstraintLayout root holds three ShapeableImageViews, a
 * cover ImageView, a progress bar, close, mute, age and solution containers, and texts for the
 * name, season, description, age, solution and two categories. inflate builds the tree from the
 * layout resource and passes its root to bind. bind looks up sixteen children by id in field
 * order, then either builds the holder or throws an exception naming the first one that is absent.
 * Every field is final and set once in the private constructor, so the holder keeps the views
 * found at bind time even if the hierarchy later changes.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ViewLayoutPopTrailerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView btnPlay;

  @NonNull
  public final ShapeableImageView ivVideoAdd;

  /**
   * A plain ImageView, unlike the three ShapeableImageView fields; bind looks it up with this
   * type.
   */
  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ShapeableImageView ivVideoInfo;

  @NonNull
  public final FrameLayout layoutClose;

  @NonNull
  public final FrameLayout layoutMute;

  @NonNull
  public final FrameLayout layoutVideoAge;

  @NonNull
  public final FrameLayout layoutVideoSolution;

  @NonNull
  public final ProgressBar pbVideo;

  @NonNull
  public final AppCompatTextView tvVideoAge;

  @NonNull
  public final AppCompatTextView tvVideoCategory1;

  @NonNull
  public final AppCompatTextView tvVideoCategory2;

  @NonNull
  public final AppCompatTextView tvVideoDescription;

  @NonNull
  public final AppCompatTextView tvVideoName;

  @NonNull
  public final AppCompatTextView tvVideoSeason;

  @NonNull
  public final AppCompatTextView tvVideoSolution;

  /**
   * Private, and called only from bind after all sixteen lookups return non-null, so every field
   * holds a real view.
   */
  private ViewLayoutPopTrailerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView btnPlay, @NonNull ShapeableImageView ivVideoAdd,
      @NonNull ImageView ivVideoCover, @NonNull ShapeableImageView ivVideoInfo,
      @NonNull FrameLayout layoutClose, @NonNull FrameLayout layoutMute,
      @NonNull FrameLayout layoutVideoAge, @NonNull FrameLayout layoutVideoSolution,
      @NonNull ProgressBar pbVideo, @NonNull AppCompatTextView tvVideoAge,
      @NonNull AppCompatTextView tvVideoCategory1, @NonNull AppCompatTextView tvVideoCategory2,
      @NonNull AppCompatTextView tvVideoDescription, @NonNull AppCompatTextView tvVideoName,
      @NonNull AppCompatTextView tvVideoSeason, @NonNull AppCompatTextView tvVideoSolution) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.ivVideoAdd = ivVideoAdd;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoInfo = ivVideoInfo;
    this.layoutClose = layoutClose;
    this.layoutMute = layoutMute;
    this.layoutVideoAge = layoutVideoAge;
    this.layoutVideoSolution = layoutVideoSolution;
    this.pbVideo = pbVideo;
    this.tvVideoAge = tvVideoAge;
    this.tvVideoCategory1 = tvVideoCategory1;
    this.tvVideoCategory2 = tvVideoCategory2;
    this.tvVideoDescription = tvVideoDescription;
    this.tvVideoName = tvVideoName;
    this.tvVideoSeason = tvVideoSeason;
    this.tvVideoSolution = tvVideoSolution;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutPopTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutPopTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater only derives layout params from the parent. The
    // manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_layout_pop_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutPopTrailerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Any null lookup breaks out of this block, skipping the constructor, and leaves id naming the
    // view that failed.
    missingId: {
      id = R.id.btn_play;
      // findChildViewById searches only below the root and returns null when nothing matches,
      // which sends control to the error path with id still R.id.btn_play.
      ShapeableImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_add;
      ShapeableImageView ivVideoAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAdd == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_info;
      ShapeableImageView ivVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoInfo == null) {
        break missingId;
      }

      id = R.id.layout_close;
      FrameLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_mute;
      FrameLayout layoutMute = ViewBindings.findChildViewById(rootView, id);
      if (layoutMute == null) {
        break missingId;
      }

      id = R.id.layout_video_age;
      FrameLayout layoutVideoAge = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoAge == null) {
        break missingId;
      }

      id = R.id.layout_video_solution;
      FrameLayout layoutVideoSolution = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoSolution == null) {
        break missingId;
      }

      id = R.id.pb_video;
      ProgressBar pbVideo = ViewBindings.findChildViewById(rootView, id);
      if (pbVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_age;
      AppCompatTextView tvVideoAge = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAge == null) {
        break missingId;
      }

      // The category ids carry an underscore before the digit while the field names drop it, so
      // renaming one requires matching the layout id here.
      id = R.id.tv_video_category_1;
      AppCompatTextView tvVideoCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCategory1 == null) {
        break missingId;
      }

      id = R.id.tv_video_category_2;
      AppCompatTextView tvVideoCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCategory2 == null) {
        break missingId;
      }

      id = R.id.tv_video_description;
      AppCompatTextView tvVideoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDescription == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      AppCompatTextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_video_season;
      AppCompatTextView tvVideoSeason = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSeason == null) {
        break missingId;
      }

      id = R.id.tv_video_solution;
      AppCompatTextView tvVideoSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSolution == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // after every child was found.
      return new ViewLayoutPopTrailerBinding((ConstraintLayout) rootView, btnPlay, ivVideoAdd,
          ivVideoCover, ivVideoInfo, layoutClose, layoutMute, layoutVideoAge, layoutVideoSolution,
          pbVideo, tvVideoAge, tvVideoCategory1, tvVideoCategory2, tvVideoDescription, tvVideoName,
          tvVideoSeason, tvVideoSolution);
    }
    // id is the last one assigned, so the message names the first absent view. For example, if
    // btn_play through pb_video are found but tv_video_age is missing, the message contains the
    // full resource name of tv_video_age.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
