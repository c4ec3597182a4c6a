/*
 * Gives typed access to the views of the player_radio_small_layout resource. The inflate overloads
 * create the tree and call bind, which looks up seventeen required children under the root in a
 * fixed order. If any lookup returns null, bind stops, resolves that id to its resource name and
 * throws; otherwise it passes every view to the private constructor. getRoot returns the searched
 * ConstraintLayout, and the public final fields stay fixed for the life of the binding.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerRadioSmallLayoutBinding implements ViewBinding {
  /**
   * Same object bind was given, cast to ConstraintLayout; any other root type fails with a
   * ClassCastException during bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonCircleSmall back;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView ivChangeSpeed;

  @NonNull
  public final RoundCornerImageView ivChannelLogo;

  @NonNull
  public final ImageView ivOpenFull;

  /**
   * Typed as a plain View, so bind accepts whatever class carries the iv_shadow id, and callers
   * get only View methods on it.
   */
  @NonNull
  public final View ivShadow;

  @NonNull
  public final ImageView ivSkipNext;

  @NonNull
  public final ImageView ivSkipPrevious;

  /**
   * A ProgressBar looked up directly, not an included layout, so its id must sit on a ProgressBar
   * or subclass.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final AppCompatTextView progressDivider;

  @NonNull
  public final ImageView start;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final AppCompatTextView titleDivider;

  @NonNull
  public final TextView total;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private PlayerRadioSmallLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonCircleSmall back, @NonNull TextView current,
      @NonNull ImageView ivChangeSpeed, @NonNull RoundCornerImageView ivChannelLogo,
      @NonNull ImageView ivOpenFull, @NonNull View ivShadow, @NonNull ImageView ivSkipNext,
      @NonNull ImageView ivSkipPrevious, @NonNull ProgressBar loading, @NonNull SeekBar progress,
      @NonNull AppCompatTextView progressDivider, @NonNull ImageView start,
      @NonNull AppCompatTextView subtitle, @NonNull RelativeLayout surfaceContainer,
      @NonNull AppCompatTextView titleDivider, @NonNull TextView total,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.current = current;
    this.ivChangeSpeed = ivChangeSpeed;
    this.ivChannelLogo = ivChannelLogo;
    this.ivOpenFull = ivOpenFull;
    this.ivShadow = ivShadow;
    this.ivSkipNext = ivSkipNext;
    this.ivSkipPrevious = ivSkipPrevious;
    this.loading = loading;
    this.progress = progress;
    this.progressDivider = progressDivider;
    this.start = start;
    this.subtitle = subtitle;
    this.surfaceContainer = surfaceContainer;
    this.titleDivider = titleDivider;
    this.total = total;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerRadioSmallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout_ attributes on the root element are not turned into
    // layout params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerRadioSmallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated root itself is returned; the parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.player_radio_small_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerRadioSmallLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so the first absent id wins; a tree missing iv_shadow and
      // tv_title reports iv_shadow.
      id = R.id.back;
      // findChildViewById returns null when no view below rootView has this id; a view of a
      // different class with this id fails with a ClassCastException at the assignment.
      ButtonCircleSmall back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.iv_change_speed;
      ImageView ivChangeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeSpeed == null) {
        break missingId;
      }

      id = R.id.iv_channel_logo;
      RoundCornerImageView ivChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelLogo == null) {
        break missingId;
      }

      id = R.id.iv_open_full;
      ImageView ivOpenFull = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenFull == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      View ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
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

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_divider;
      AppCompatTextView progressDivider = ViewBindings.findChildViewById(rootView, id);
      if (progressDivider == null) {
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

      id = R.id.title_divider;
      AppCompatTextView titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views.
      return new PlayerRadioSmallLayoutBinding((ConstraintLayout) rootView, back, current,
          ivChangeSpeed, ivChannelLogo, ivOpenFull, ivShadow, ivSkipNext, ivSkipPrevious, loading,
          progress, progressDivider, start, subtitle, surfaceContainer, titleDivider, total,
          tvTitle);
    }
    // Only reachable through break, so id holds the lookup that failed; getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
