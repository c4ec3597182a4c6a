/*
 * Holds typed references to the views of the player_common_layout resource, so player code can
 * reach the transport controls, time labels, seek bar, ad controls and next-episode widgets
 * without repeated lookups. Callers either use one of the inflate overloads, which always finish
 * in bind, or hand an already-inflated root to bind directly. bind looks up each view in a fixed
 * order and builds the object only when all are found; otherwise it throws, naming the first
 * absent id. The loading field is a nested binding built from the included loading view, so its
 * label and spinner are reached through it.
 */
package ai.ixvozo.voplayer.databinding;

import ai.ixvozo.commonres.widget.ButtonCircleBig;
import ai.ixvozo.commonres.widget.RoundCornerImageView;
import ai.ixvozo.commonres.widget.SecondaryButtonSmall;
import ai.ixvozo.voplayer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

public final class PlayerCommonLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the supplied root to
   * ConstraintLayout, so a root of any other type fails with a ClassCastException once every child
   * lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adController;

  @NonNull
  public final ProgressBar adProgressbar;

  @NonNull
  public final ButtonCircleBig back;

  @NonNull
  public final ImageView backwardBtn;

  @NonNull
  public final SecondaryButtonSmall btnMoreDetails;

  @NonNull
  public final SecondaryButtonSmall btnSkipAd;

  @NonNull
  public final SecondaryButtonSmall btnSkipIntro;

  @NonNull
  public final ConstraintLayout clNextEpisode;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView forwardBtn;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivNextEpisode;

  @NonNull
  public final ImageView ivSkipNext;

  @NonNull
  public final ImageView ivSkipPrevious;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout llNextEpisode;

  /**
   * Not a view but a child binding over the view with id loading, giving access to its loadingTv
   * and loadingView fields.
   */
  @NonNull
  public final PlayerLoadingLayoutBinding loading;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final ImageView playerCover;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final RoundCornerProgressBar progressNextEpisode;

  @NonNull
  public final ImageView start;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final RoundCornerImageView thumbnailNextEpisode;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvNextEpisode;

  @NonNull
  public final TextView tvTitleNextEpisode;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor just stores them and does no lookup of its own.
   */
  private PlayerCommonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adController, @NonNull ProgressBar adProgressbar,
      @NonNull ButtonCircleBig back, @NonNull ImageView backwardBtn,
      @NonNull SecondaryButtonSmall btnMoreDetails, @NonNull SecondaryButtonSmall btnSkipAd,
      @NonNull SecondaryButtonSmall btnSkipIntro, @NonNull ConstraintLayout clNextEpisode,
      @NonNull TextView current, @NonNull ImageView forwardBtn, @NonNull ImageView fullscreen,
      @NonNull ImageView ivNextEpisode, @NonNull ImageView ivSkipNext,
      @NonNull ImageView ivSkipPrevious, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout llNextEpisode, @NonNull PlayerLoadingLayoutBinding loading,
      @NonNull MediaRouteButton mediaRouteButton, @NonNull ImageView playerCover,
      @NonNull SeekBar progress, @NonNull RoundCornerProgressBar progressNextEpisode,
      @NonNull ImageView start, @NonNull AppCompatTextView subtitle,
      @NonNull RelativeLayout surfaceContainer, @NonNull RoundCornerImageView thumbnailNextEpisode,
      @NonNull AppCompatTextView title, @NonNull TextView total, @NonNull TextView tvNextEpisode,
      @NonNull TextView tvTitleNextEpisode) {
    this.rootView = rootView;
    this.adController = adController;
    this.adProgressbar = adProgressbar;
    this.back = back;
    this.backwardBtn = backwardBtn;
    this.btnMoreDetails = btnMoreDetails;
    this.btnSkipAd = btnSkipAd;
    this.btnSkipIntro = btnSkipIntro;
    this.clNextEpisode = clNextEpisode;
    this.current = current;
    this.forwardBtn = forwardBtn;
    this.fullscreen = fullscreen;
    this.ivNextEpisode = ivNextEpisode;
    this.ivSkipNext = ivSkipNext;
    this.ivSkipPrevious = ivSkipPrevious;
    this.layoutBottom = layoutBottom;
    this.llNextEpisode = llNextEpisode;
    this.loading = loading;
    this.mediaRouteButton = mediaRouteButton;
    this.playerCover = playerCover;
    this.progress = progress;
    this.progressNextEpisode = progressNextEpisode;
    this.start = start;
    this.subtitle = subtitle;
    this.surfaceContainer = surfaceContainer;
    this.thumbnailNextEpisode = thumbnailNextEpisode;
    this.title = title;
    this.total = total;
    this.tvNextEpisode = tvNextEpisode;
    this.tvTitleNextEpisode = tvTitleNextEpisode;
  }

  /**
   * Returns the same view that was passed to bind, so a caller that inflated with attachToParent
   * false must add this view to its container itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout's root gets no layout params from a
   * container until a caller adds it somewhere.
   */
  @NonNull
  public static PlayerCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because parent.addView is called on it; with
   * false, parent may be null or only lend its layout params.
   */
  @NonNull
  public static PlayerCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is the view bind needs; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.player_common_layout, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a required view is missing the exception is thrown
      // after the root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerCommonLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // The labelled block turns each break into a jump to the throw below; the block cannot fall
    // through to that throw, because it ends with a return.
    missingId: {
      id = R.id.ad_controller;
      // findChildViewById searches beneath rootView, not the root itself; a view with this id but
      // another class fails with a ClassCastException at this assignment rather than through the
      // missing-id path.
      ConstraintLayout adController = ViewBindings.findChildViewById(rootView, id);
      if (adController == null) {
        break missingId;
      }

      id = R.id.ad_progressbar;
      ProgressBar adProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (adProgressbar == null) {
        break missingId;
      }

      id = R.id.back;
      ButtonCircleBig back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backward_btn;
      ImageView backwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (backwardBtn == null) {
        break missingId;
      }

      id = R.id.btn_more_details;
      SecondaryButtonSmall btnMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreDetails == null) {
        break missingId;
      }

      id = R.id.btn_skip_ad;
      SecondaryButtonSmall btnSkipAd = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipAd == null) {
        break missingId;
      }

      id = R.id.btn_skip_intro;
      SecondaryButtonSmall btnSkipIntro = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipIntro == null) {
        break missingId;
      }

      id = R.id.cl_next_episode;
      ConstraintLayout clNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (clNextEpisode == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.forward_btn;
      ImageView forwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (forwardBtn == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_next_episode;
      ImageView ivNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (ivNextEpisode == null) {
        break missingId;
      }

      id = R.id.iv_skip_next;
      ImageView ivSkipNext = ViewBindings.findChildViewById(rootView, id);
      if (ivSkipNext == null) {
        break missingId;
      }

      id = R.id.iv_skip_previous;
      ImageView ivSkipPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivSkipPrevious == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.ll_next_episode;
      LinearLayout llNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (llNextEpisode == null) {
        break missingId;
      }

      id = R.id.loading;
      // Looked up as a plain View because only its children matter here; the nested binding
      // created next checks those children itself.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // If the loading view lacks loading_tv or loading_view, this nested bind throws its own
      // exception naming that id, which leaves this method directly instead of going through the
      // missingId path below.
      PlayerLoadingLayoutBinding binding_loading = PlayerLoadingLayoutBinding.bind(loading);

      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.player_cover;
      ImageView playerCover = ViewBindings.findChildViewById(rootView, id);
      if (playerCover == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_next_episode;
      RoundCornerProgressBar progressNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (progressNextEpisode == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.surface_container;
      RelativeLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumbnail_next_episode;
      RoundCornerImageView thumbnailNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailNextEpisode == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_next_episode;
      TextView tvNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvNextEpisode == null) {
        break missingId;
      }

      id = R.id.tv_title_next_episode;
      TextView tvTitleNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNextEpisode == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root cast here is the object getRoot
      // later returns.
      return new PlayerCommonLayoutBinding((ConstraintLayout) rootView, adController, adProgressbar,
          back, backwardBtn, btnMoreDetails, btnSkipAd, btnSkipIntro, clNextEpisode, current,
          forwardBtn, fullscreen, ivNextEpisode, ivSkipNext, ivSkipPrevious, layoutBottom,
          llNextEpisode, binding_loading, mediaRouteButton, playerCover, progress,
          progressNextEpisode, start, subtitle, surfaceContainer, thumbnailNextEpisode, title,
          total, tvNextEpisode, tvTitleNextEpisode);
    }
    // id still holds the last value assigned before the break, so it names the view that was not
    // found; for example, if ad_controller is found but ad_progressbar is not, the message ends
    // with the full resource name of ad_progressbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException carrying the resource name, so no
    // binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
