/*
 * Wraps the view tree of the player_live_common_layout resource in an object whose final fields
 * hold the player's controls, ad overlay, channel strip and text views, so callers reach them
 * without repeated id lookups. Either inflate overload produces the root view and hands it to
 * bind. bind finds each required child by id, binds the nested loading layout through its own
 * binding class, and only then calls the private constructor. A missing view stops binding with an
 * exception naming its resource id, so a built instance never holds a null field, and final fields
 * are never reassigned afterwards.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.ButtonCircleSmall;
import ai.ixvozo.commonres.widget.RoundCornerImageView;
import ai.ixvozo.commonres.widget.SecondaryButtonSmall;
import ai.ixvozo.main.R;
import ai.ixvozo.main.widget.HorizontalChannelListView;
import ai.ixvozo.voplayer.databinding.PlayerLoadingLayoutBinding;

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
import androidx.constraintlayout.widget.Guideline;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerLiveCommonLayoutBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view, typed as LinearLayout because bind casts the root to
   * that type; it is kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout adController;

  @NonNull
  public final ProgressBar adProgressbar;

  @NonNull
  public final ButtonCircleSmall back;

  @NonNull
  public final ImageView backwardBtn;

  @NonNull
  public final SecondaryButtonSmall btnMoreDetails;

  @NonNull
  public final SecondaryButtonSmall btnSkipAd;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView forwardBtn;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final RoundCornerImageView ivChannelLogo;

  @NonNull
  public final ImageView ivLiveTag;

  @NonNull
  public final ImageView ivSkipNext;

  @NonNull
  public final ImageView ivSkipPrevious;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final View line;

  /**
   * Holds a binding for the nested loading layout rather than a plain View, so that layout's own
   * child views are reached through this object; bind builds it from the view carrying the loading
   * id.
   */
  @NonNull
  public final PlayerLoadingLayoutBinding loading;

  @NonNull
  public final HorizontalChannelListView lvChannelList;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final ConstraintLayout playerScreenZone;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView start;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView total;

  /**
   * Private so that instances come only from bind, which has already checked that each looked-up
   * view is non-null; the constructor just stores the references.
   */
  private PlayerLiveCommonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout adController, @NonNull ProgressBar adProgressbar,
      @NonNull ButtonCircleSmall back, @NonNull ImageView backwardBtn,
      @NonNull SecondaryButtonSmall btnMoreDetails, @NonNull SecondaryButtonSmall btnSkipAd,
      @NonNull TextView current, @NonNull ImageView forwardBtn, @NonNull ImageView fullscreen,
      @NonNull Guideline guidelineTop, @NonNull RoundCornerImageView ivChannelLogo,
      @NonNull ImageView ivLiveTag, @NonNull ImageView ivSkipNext, @NonNull ImageView ivSkipPrevious,
      @NonNull LinearLayout layoutBottom, @NonNull View line,
      @NonNull PlayerLoadingLayoutBinding loading, @NonNull HorizontalChannelListView lvChannelList,
      @NonNull MediaRouteButton mediaRouteButton, @NonNull ConstraintLayout playerScreenZone,
      @NonNull SeekBar progress, @NonNull ImageView start, @NonNull AppCompatTextView subtitle,
      @NonNull RelativeLayout surfaceContainer, @NonNull AppCompatTextView title,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.adController = adController;
    this.adProgressbar = adProgressbar;
    this.back = back;
    this.backwardBtn = backwardBtn;
    this.btnMoreDetails = btnMoreDetails;
    this.btnSkipAd = btnSkipAd;
    this.current = current;
    this.forwardBtn = forwardBtn;
    this.fullscreen = fullscreen;
    this.guidelineTop = guidelineTop;
    this.ivChannelLogo = ivChannelLogo;
    this.ivLiveTag = ivLiveTag;
    this.ivSkipNext = ivSkipNext;
    this.ivSkipPrevious = ivSkipPrevious;
    this.layoutBottom = layoutBottom;
    this.line = line;
    this.loading = loading;
    this.lvChannelList = lvChannelList;
    this.mediaRouteButton = mediaRouteButton;
    this.playerScreenZone = playerScreenZone;
    this.progress = progress;
    this.start = start;
    this.subtitle = subtitle;
    this.surfaceContainer = surfaceContainer;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no container to build layout
   * params from, and the root is attached nowhere; the caller adds it to a hierarchy itself.
   */
  @NonNull
  public static PlayerLiveCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLiveCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here matters even when attaching: LayoutInflater.inflate with attachToRoot
    // true returns the parent instead of the inflated root, and bind needs the layout's own root
    // to cast and search. The parent is still used to build the root's layout params. Attaching is
    // done by hand with addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.player_live_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order inside a labelled block. Each failed lookup
   * breaks out with id still holding that view's id, and success returns from inside the block, so
   * code after the block runs only on failure. For example, if both back and total were absent,
   * the exception names back because it is checked earlier.
   */
  @NonNull
  public static PlayerLiveCommonLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_controller;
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
      ButtonCircleSmall back = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iv_channel_logo;
      RoundCornerImageView ivChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelLogo == null) {
        break missingId;
      }

      id = R.id.iv_live_tag;
      ImageView ivLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveTag == null) {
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The loading view is fetched as a plain View and null-checked before
      // PlayerLoadingLayoutBinding.bind wraps it, so the nested binding works on the loading
      // view's subtree, not on rootView.
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      PlayerLoadingLayoutBinding binding_loading = PlayerLoadingLayoutBinding.bind(loading);

      id = R.id.lv_channel_list;
      HorizontalChannelListView lvChannelList = ViewBindings.findChildViewById(rootView, id);
      if (lvChannelList == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.player_screen_zone;
      ConstraintLayout playerScreenZone = ViewBindings.findChildViewById(rootView, id);
      if (playerScreenZone == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      // The cast assumes the layout's top element is a LinearLayout; a different root type would
      // throw ClassCastException here, after all lookups had succeeded.
      return new PlayerLiveCommonLayoutBinding((LinearLayout) rootView, adController, adProgressbar,
          back, backwardBtn, btnMoreDetails, btnSkipAd, current, forwardBtn, fullscreen,
          guidelineTop, ivChannelLogo, ivLiveTag, ivSkipNext, ivSkipPrevious, layoutBottom, line,
          binding_loading, lvChannelList, mediaRouteButton, playerScreenZone, progress, start,
          subtitle, surfaceContainer, title, total);
    }
    // Reached only through a break, with id naming the first missing view; getResourceName turns
    // it into a readable package:type/name string for the message, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a layout lacking a required view fails at bind
    // time, instead of later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
