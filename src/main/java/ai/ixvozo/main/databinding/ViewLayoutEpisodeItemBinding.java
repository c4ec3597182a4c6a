/*
 * Binds the episode item layout's views to typed fields: two progress bars and two title text
 * views, one pair named for a grid, alongside the thumbnail, play button, description, duration
 * and card containers. Both inflate overloads end in bind. bind looks up ten children in a fixed
 * order, takes layoutEpisode from the root itself, and throws naming the first id it cannot find.
 * A successful bind holds every view non-null, so callers can touch any field without checks.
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

public final class ViewLayoutEpisodeItemBinding implements ViewBinding {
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
   * Same object as rootView; bind assigns the cast root rather than searching, so this view can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout layoutEpisode;

  @NonNull
  public final ButtonCircleBig playButton;

  @NonNull
  public final TextView tvEpisodeDescription;

  @NonNull
  public final TextView tvEpisodeDuration;

  @NonNull
  public final TextView tvEpisodeTitle;

  private ViewLayoutEpisodeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEpisodeCard, @NonNull ConstraintLayout clEpisodeThumbnail,
      @NonNull ProgressBar episodeProgress, @NonNull ProgressBar gridEpisodeProgress,
      @NonNull TextView gridTvEpisodeTitle, @NonNull ImageView ivEpisodeThumbnail,
      @NonNull ConstraintLayout layoutEpisode, @NonNull ButtonCircleBig playButton,
      @NonNull TextView tvEpisodeDescription, @NonNull TextView tvEpisodeDuration,
      @NonNull TextView tvEpisodeTitle) {
    this.rootView = rootView;
    this.clEpisodeCard = clEpisodeCard;
    this.clEpisodeThumbnail = clEpisodeThumbnail;
    this.episodeProgress = episodeProgress;
    this.gridEpisodeProgress = gridEpisodeProgress;
    this.gridTvEpisodeTitle = gridTvEpisodeTitle;
    this.ivEpisodeThumbnail = ivEpisodeThumbnail;
    this.layoutEpisode = layoutEpisode;
    this.playButton = playButton;
    this.tvEpisodeDescription = tvEpisodeDescription;
    this.tvEpisodeDuration = tvEpisodeDuration;
    this.tvEpisodeTitle = tvEpisodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_layout_episode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutEpisodeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Ten lookups run in field order. For example, if tv_episode_duration is missing, the eight
    // views before it have been found, the break fires with id equal to R.id.tv_episode_duration,
    // and tv_episode_title is never searched.
    missingId: {
      id = R.id.cl_episode_card;
      // findChildViewById searches beneath rootView and yields null when the id is absent there,
      // which is what triggers each break.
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

      // Taken from the root between the thumbnail and play button steps, so a root that is not a
      // ConstraintLayout throws ClassCastException here, even if later children would also be
      // missing.
      ConstraintLayout layoutEpisode = (ConstraintLayout) rootView;

      id = R.id.play_button;
      // The view under play_button must be a ButtonCircleBig; any other class there fails this
      // assignment with ClassCastException, not with the missing-view exception.
      ButtonCircleBig playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.tv_episode_description;
      TextView tvEpisodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeDescription == null) {
        break missingId;
      }

      id = R.id.tv_episode_duration;
      TextView tvEpisodeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeDuration == null) {
        break missingId;
      }

      id = R.id.tv_episode_title;
      TextView tvEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; layoutEpisode and the first argument are the
      // same root.
      return new ViewLayoutEpisodeItemBinding((ConstraintLayout) rootView, clEpisodeCard,
          clEpisodeThumbnail, episodeProgress, gridEpisodeProgress, gridTvEpisodeTitle,
          ivEpisodeThumbnail, layoutEpisode, playButton, tvEpisodeDescription, tvEpisodeDuration,
          tvEpisodeTitle);
    }
    // Resolves the failing id to a name of the form package:id/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
