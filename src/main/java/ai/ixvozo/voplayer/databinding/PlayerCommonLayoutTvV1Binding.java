/*
 * Gives typed access to the views of the player_common_layout_tv_v1 resource, a smaller control
 * set than the common player layout, with a bottom progress bar and no ad or next-episode widgets.
 * inflate always ends in bind, which looks each view up in turn and either returns a complete
 * binding or throws, naming the first missing id. browseFrame is not looked up: it is the root
 * itself, so that field and getRoot refer to the same ConstraintLayout.
 */
package ai.ixvozo.voplayer.databinding;

import ai.ixvozo.commonres.widget.ButtonCircleBig;
import ai.ixvozo.voplayer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerCommonLayoutTvV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonCircleBig back;

  @NonNull
  public final ImageView backwardBtn;

  @NonNull
  public final ProgressBar bottomProgressbar;

  /**
   * Same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout browseFrame;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView forwardBtn;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView start;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView total;

  private PlayerCommonLayoutTvV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonCircleBig back, @NonNull ImageView backwardBtn,
      @NonNull ProgressBar bottomProgressbar, @NonNull ConstraintLayout browseFrame,
      @NonNull TextView current, @NonNull ImageView forwardBtn, @NonNull ImageView fullscreen,
      @NonNull LinearLayout layoutBottom, @NonNull SeekBar progress, @NonNull ImageView start,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.back = back;
    this.backwardBtn = backwardBtn;
    this.bottomProgressbar = bottomProgressbar;
    this.browseFrame = browseFrame;
    this.current = current;
    this.forwardBtn = forwardBtn;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.progress = progress;
    this.start = start;
    this.subtitle = subtitle;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerCommonLayoutTvV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, which receives the root only after inflation and
   * before bind runs.
   */
  @NonNull
  public static PlayerCommonLayoutTvV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.player_common_layout_tv_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in field order; a root that is not a ConstraintLayout fails with a
   * ClassCastException at the browseFrame cast, after back, backwardBtn and bottomProgressbar have
   * been found.
   */
  @NonNull
  public static PlayerCommonLayoutTvV1Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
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

      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      // The root is used directly, so there is no lookup or null check and id is not reassigned; a
      // later failure still reports its own id.
      ConstraintLayout browseFrame = (ConstraintLayout) rootView;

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

      return new PlayerCommonLayoutTvV1Binding((ConstraintLayout) rootView, back, backwardBtn,
          bottomProgressbar, browseFrame, current, forwardBtn, fullscreen, layoutBottom, progress,
          start, subtitle, title, total);
    }
    // id holds the last value assigned before the break; for example, if title is missing, the
    // message names title rather than total, since the total lookup was never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
