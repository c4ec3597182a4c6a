/*
 * Binds the player_live_layout resource, a ConstraintLayout-rooted tree with playback controls,
 * seek bar, time labels, titles, cast button and surface container, to final fields. The inflate
 * overloads create the root and pass it to bind. bind searches for each required child by id and
 * constructs the binding only when all are present; otherwise it throws with the first missing
 * resource name. No nested binding is involved, so each field is a direct view reference.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.ButtonCircleBig;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class PlayerLiveLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonCircleBig back;

  @NonNull
  public final ImageView backwardBtn;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView forwardBtn;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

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
   * Reachable only from bind, after each looked-up view was found; it stores the references and
   * does no further checks.
   */
  private PlayerLiveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonCircleBig back, @NonNull ImageView backwardBtn, @NonNull TextView current,
      @NonNull ImageView forwardBtn, @NonNull ImageView fullscreen,
      @NonNull LinearLayout layoutBottom, @NonNull MediaRouteButton mediaRouteButton,
      @NonNull SeekBar progress, @NonNull ImageView start, @NonNull AppCompatTextView subtitle,
      @NonNull RelativeLayout surfaceContainer, @NonNull AppCompatTextView title,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.back = back;
    this.backwardBtn = backwardBtn;
    this.current = current;
    this.forwardBtn = forwardBtn;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.mediaRouteButton = mediaRouteButton;
    this.progress = progress;
    this.start = start;
    this.subtitle = subtitle;
    this.surfaceContainer = surfaceContainer;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attachment, which leaves
   * the caller to place the returned root.
   */
  @NonNull
  public static PlayerLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than the parent;
    // attaching is done by hand with addView, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.player_live_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in declaration order; the first null lookup breaks out with id still set
   * to that view's id, so only a failure reaches the code after the block. If the root is not a
   * ConstraintLayout, the cast in the return throws ClassCastException even though every lookup
   * succeeded.
   */
  @NonNull
  public static PlayerLiveLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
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

      return new PlayerLiveLayoutBinding((ConstraintLayout) rootView, back, backwardBtn, current,
          forwardBtn, fullscreen, layoutBottom, mediaRouteButton, progress, start, subtitle,
          surfaceContainer, title, total);
    }
    // getResourceName maps the numeric id to its package:type/name form for the message; for
    // example, when only the title view is absent, the message names the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
