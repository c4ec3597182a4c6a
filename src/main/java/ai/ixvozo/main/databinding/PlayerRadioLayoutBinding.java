/*
 * Gives typed access to the views of the player_radio_layout resource. inflate creates the tree
 * and bind fills twenty fields from it, one of which is itself a binding for an included loading
 * layout. bind checks each required id in turn and leaves at the first one it cannot find, then
 * builds the exception message from that id. When every lookup succeeds, the private constructor
 * stores the results, and getRoot returns the ConstraintLayout that was searched. Instances are
 * immutable after construction, so holding a binding keeps every listed view reachable.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.ButtonCircleSmall;
import ai.ixvozo.commonres.widget.RoundCornerImageView;
import ai.ixvozo.main.R;
import ai.ixvozo.main.widget.HorizontalChannelListView;
import ai.ixvozo.voplayer.databinding.PlayerLoadingLayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerRadioLayoutBinding implements ViewBinding {
  /**
   * Same object bind received, cast to ConstraintLayout; it is the only field not found by id
   * lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonCircleSmall back;

  @NonNull
  public final ImageView backwardBtn;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView forwardBtn;

  @NonNull
  public final ImageView icPlaceholder;

  @NonNull
  public final RoundCornerImageView ivContent;

  @NonNull
  public final ImageView ivLiveTag;

  @NonNull
  public final ImageView ivSkipNext;

  @NonNull
  public final ImageView ivSkipPrevious;

  @NonNull
  public final ImageView ivVideoLogo;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutRadioLogo;

  /**
   * Holds the binding for the loading child rather than the child view; reach the included views
   * through this object's own fields.
   */
  @NonNull
  public final PlayerLoadingLayoutBinding loading;

  @NonNull
  public final SeekBar progress;

  /**
   * Declared as the custom list widget, so the view with id recyclerView must be that class or a
   * subclass, or bind fails when assigning it.
   */
  @NonNull
  public final HorizontalChannelListView recyclerView;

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
   * Private, so the only path to an instance is bind after each argument has passed its null
   * check.
   */
  private PlayerRadioLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonCircleSmall back, @NonNull ImageView backwardBtn, @NonNull TextView current,
      @NonNull ImageView forwardBtn, @NonNull ImageView icPlaceholder,
      @NonNull RoundCornerImageView ivContent, @NonNull ImageView ivLiveTag,
      @NonNull ImageView ivSkipNext, @NonNull ImageView ivSkipPrevious,
      @NonNull ImageView ivVideoLogo, @NonNull LinearLayout layoutBottom,
      @NonNull FrameLayout layoutRadioLogo, @NonNull PlayerLoadingLayoutBinding loading,
      @NonNull SeekBar progress, @NonNull HorizontalChannelListView recyclerView,
      @NonNull ImageView start, @NonNull AppCompatTextView subtitle,
      @NonNull RelativeLayout surfaceContainer, @NonNull AppCompatTextView title,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.back = back;
    this.backwardBtn = backwardBtn;
    this.current = current;
    this.forwardBtn = forwardBtn;
    this.icPlaceholder = icPlaceholder;
    this.ivContent = ivContent;
    this.ivLiveTag = ivLiveTag;
    this.ivSkipNext = ivSkipNext;
    this.ivSkipPrevious = ivSkipPrevious;
    this.ivVideoLogo = ivVideoLogo;
    this.layoutBottom = layoutBottom;
    this.layoutRadioLogo = layoutRadioLogo;
    this.loading = loading;
    this.progress = progress;
    this.recyclerView = recyclerView;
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

  @NonNull
  public static PlayerRadioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes of the root element produce no layout params; the
    // caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerRadioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new root, not the parent; the
    // parent is only used to build layout params.
    View root = inflater.inflate(R.layout.player_radio_layout, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerRadioLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order fixes which id the exception names when several are absent; with both
      // ic_placeholder and total missing, the message names ic_placeholder.
      id = R.id.back;
      // findChildViewById returns null when no view under rootView has this id; a view of another
      // class with this id fails with a ClassCastException at the assignment.
      ButtonCircleSmall back = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ic_placeholder;
      ImageView icPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (icPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundCornerImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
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

      id = R.id.iv_video_logo;
      ImageView ivVideoLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLogo == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_radio_logo;
      FrameLayout layoutRadioLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadioLogo == null) {
        break missingId;
      }

      id = R.id.loading;
      // Kept as a plain View because the included layout's own binding, not this one, decides what
      // type its root must be.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind, so any failure it raises is thrown
      // from inside this method before the remaining ids are checked.
      PlayerLoadingLayoutBinding bindingLoading = PlayerLoadingLayoutBinding.bind(loading);

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HorizontalChannelListView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Reached only after all lookups and the nested bind have succeeded; the root cast throws if
      // the layout's root element is not a ConstraintLayout.
      return new PlayerRadioLayoutBinding((ConstraintLayout) rootView, back, backwardBtn, current,
          forwardBtn, icPlaceholder, ivContent, ivLiveTag, ivSkipNext, ivSkipPrevious, ivVideoLogo,
          layoutBottom, layoutRadioLogo, bindingLoading, progress, recyclerView, start, subtitle,
          surfaceContainer, title, total);
    }
    // Reached only via break, so id holds the failed lookup; getResourceName gives the
    // package:type/name form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
