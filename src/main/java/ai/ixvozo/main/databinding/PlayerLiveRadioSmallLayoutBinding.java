/*
 * Gives typed access to the views of the player_live_radio_small_layout resource, so callers use
 * final fields instead of repeated id lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each of the twelve required children under that root and calls
 * the private constructor only when all of them are found; otherwise it throws and no binding
 * exists. getRoot returns the ConstraintLayout that bind received, and callers attach or display
 * that view.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.ButtonCircleSmall;
import ai.ixvozo.commonres.widget.RoundCornerImageView;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerLiveRadioSmallLayoutBinding implements ViewBinding {
  /**
   * Holds the same object passed to bind, cast to ConstraintLayout; a layout whose root element
   * has any other type fails at that cast with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonCircleSmall back;

  @NonNull
  public final RoundCornerImageView ivChannelLogo;

  @NonNull
  public final ImageView ivLiveTag;

  @NonNull
  public final ImageView ivOpenFull;

  @NonNull
  public final ImageView ivSelectChannel;

  @NonNull
  public final ImageView ivVideoMute;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView start;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleDivider;

  /**
   * Private, so every instance comes from bind, which has already rejected nulls; this constructor
   * stores the references without checking them again.
   */
  private PlayerLiveRadioSmallLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonCircleSmall back, @NonNull RoundCornerImageView ivChannelLogo,
      @NonNull ImageView ivLiveTag, @NonNull ImageView ivOpenFull,
      @NonNull ImageView ivSelectChannel, @NonNull ImageView ivVideoMute,
      @NonNull ProgressBar loading, @NonNull ImageView start, @NonNull AppCompatTextView subtitle,
      @NonNull RelativeLayout surfaceContainer, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView titleDivider) {
    this.rootView = rootView;
    this.back = back;
    this.ivChannelLogo = ivChannelLogo;
    this.ivLiveTag = ivLiveTag;
    this.ivOpenFull = ivOpenFull;
    this.ivSelectChannel = ivSelectChannel;
    this.ivVideoMute = ivVideoMute;
    this.loading = loading;
    this.start = start;
    this.subtitle = subtitle;
    this.surfaceContainer = surfaceContainer;
    this.title = title;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLiveRadioSmallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to build layout params from, so the layout_
    // attributes on the root element are not applied until whoever adds the view supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLiveRadioSmallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated root rather than the parent;
    // the parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.player_live_radio_small_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLiveRadioSmallLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order, so when several ids are absent the exception names the
      // earliest one; a tree missing both iv_live_tag and start reports iv_live_tag.
      id = R.id.back;
      // findChildViewById searches below rootView and returns null when no view has the id; the
      // result's class is not checked, so a view of another type with this id fails with a
      // ClassCastException at the assignment.
      ButtonCircleSmall back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.iv_open_full;
      ImageView ivOpenFull = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenFull == null) {
        break missingId;
      }

      id = R.id.iv_select_channel;
      ImageView ivSelectChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectChannel == null) {
        break missingId;
      }

      id = R.id.iv_video_mute;
      ImageView ivVideoMute = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoMute == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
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

      id = R.id.title_divider;
      AppCompatTextView titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views.
      return new PlayerLiveRadioSmallLayoutBinding((ConstraintLayout) rootView, back, ivChannelLogo,
          ivLiveTag, ivOpenFull, ivSelectChannel, ivVideoMute, loading, start, subtitle,
          surfaceContainer, title, titleDivider);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
