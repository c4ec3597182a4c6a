/*
 * Wraps the inflated view_layout_episode_radio_item layout in an object whose thirteen public
 * final fields point at its views, so callers reach them without repeated lookups. Either inflate
 * overload passes the new root to bind. bind searches the root's descendants for each required id
 * in a fixed order and only then calls the private constructor. getRoot hands back the top
 * ConstraintLayout for adding to a hierarchy. An instance holds nothing but these references, set
 * once, and a root that lacks any required view never yields one.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.ButtonCircleBig;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutEpisodeRadioItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind passes the same root object for layoutRadio
   * too, so both refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEpisodeCard;

  @NonNull
  public final ConstraintLayout clEpisodeThumbnail;

  @NonNull
  public final ProgressBar episodeProgress;

  @NonNull
  public final ProgressBar gridEpisodeProgress;

  @NonNull
  public final TextView gridTvEpisodeTitle;

  @NonNull
  public final ImageView ivEpisodeThumbnail;

  /**
   * Not found by id: bind assigns the root itself here, so this field and getRoot() return the
   * identical ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutRadio;

  @NonNull
  public final ButtonCircleBig playButton;

  @NonNull
  public final TextView tvEpisodeDescription;

  @NonNull
  public final TextView tvEpisodeDot;

  @NonNull
  public final TextView tvEpisodeDuration;

  @NonNull
  public final TextView tvEpisodePublishTime;

  @NonNull
  public final TextView tvEpisodeTitle;

  private ViewLayoutEpisodeRadioItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEpisodeCard, @NonNull ConstraintLayout clEpisodeThumbnail,
      @NonNull ProgressBar episodeProgress, @NonNull ProgressBar gridEpisodeProgress,
      @NonNull TextView gridTvEpisodeTitle, @NonNull ImageView ivEpisodeThumbnail,
      @NonNull ConstraintLayout layoutRadio, @NonNull ButtonCircleBig playButton,
      @NonNull TextView tvEpisodeDescription, @NonNull TextView tvEpisodeDot,
      @NonNull TextView tvEpisodeDuration, @NonNull TextView tvEpisodePublishTime,
      @NonNull TextView tvEpisodeTitle) {
    // Only bind calls this, and only after every lookup has returned non-null, so none of these
    // references is null.
    this.rootView = rootView;
    this.clEpisodeCard = clEpisodeCard;
    this.clEpisodeThumbnail = clEpisodeThumbnail;
    this.episodeProgress = episodeProgress;
    this.gridEpisodeProgress = gridEpisodeProgress;
    this.gridTvEpisodeTitle = gridTvEpisodeTitle;
    this.ivEpisodeThumbnail = ivEpisodeThumbnail;
    this.layoutRadio = layoutRadio;
    this.playButton = playButton;
    this.tvEpisodeDescription = tvEpisodeDescription;
    this.tvEpisodeDot = tvEpisodeDot;
    this.tvEpisodeDuration = tvEpisodeDuration;
    this.tvEpisodePublishTime = tvEpisodePublishTime;
    this.tvEpisodeTitle = tvEpisodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutEpisodeRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build LayoutParams for the root,
    // so whoever later adds getRoot() to a hierarchy supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutEpisodeRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent, and bind receives the right view; a non-null parent still shapes the root's
    // LayoutParams. Attaching is then done by hand, so parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_layout_episode_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutEpisodeRadioItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step writes id before searching, so after a break id names exactly the view that
      // failed. If both cl_episode_card and tv_episode_title are absent, only cl_episode_card is
      // reported, because it is checked first.
      id = R.id.cl_episode_card;
      ConstraintLayout clEpisodeCard = ViewBindings.findChildViewById(rootView, id);
      if (clEpisodeCard == null) {
        break missingId;
      }

      id = R.id.cl_episode_thumbnail;
      ConstraintLayout clEpisodeThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (clEpisodeThumbnail == null) {
        break missingId;
      }

      id = R.id.episode_progress;
      ProgressBar episodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (episodeProgress == null) {
        break missingId;
      }

      id = R.id.grid_episode_progress;
      ProgressBar gridEpisodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (gridEpisodeProgress == null) {
        break missingId;
      }

      id = R.id.grid_tv_episode_title;
      TextView gridTvEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (gridTvEpisodeTitle == null) {
        break missingId;
      }

      id = R.id.iv_episode_thumbnail;
      ImageView ivEpisodeThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivEpisodeThumbnail == null) {
        break missingId;
      }

      // findChildViewById searches the root's children and their descendants but never the root
      // itself, so the root is cast directly. A root that is not a ConstraintLayout throws
      // ClassCastException here, before play_button and the later views are even checked.
      ConstraintLayout layoutRadio = (ConstraintLayout) rootView;

      id = R.id.play_button;
      ButtonCircleBig playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.tv_episode_description;
      TextView tvEpisodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeDescription == null) {
        break missingId;
      }

      id = R.id.tv_episode_dot;
      TextView tvEpisodeDot = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeDot == null) {
        break missingId;
      }

      id = R.id.tv_episode_duration;
      TextView tvEpisodeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeDuration == null) {
        break missingId;
      }

      id = R.id.tv_episode_publish_time;
      TextView tvEpisodePublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodePublishTime == null) {
        break missingId;
      }

      id = R.id.tv_episode_title;
      TextView tvEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeTitle == null) {
        break missingId;
      }

      return new ViewLayoutEpisodeRadioItemBinding((ConstraintLayout) rootView, clEpisodeCard,
          clEpisodeThumbnail, episodeProgress, gridEpisodeProgress, gridTvEpisodeTitle,
          ivEpisodeThumbnail, layoutRadio, playButton, tvEpisodeDescription, tvEpisodeDot,
          tvEpisodeDuration, tvEpisodePublishTime, tvEpisodeTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the exception
    // text shows a readable id such as one ending in id/play_button rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
