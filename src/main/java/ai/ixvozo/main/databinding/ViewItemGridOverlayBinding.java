/*
 * Binds the grid overlay item layout, whose root is a ConstraintLayout, to five typed child view
 * fields. inflate creates the tree without letting the inflater attach it, adds it to parent if
 * asked, and passes it to bind. bind finds each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. A returned instance therefore has every
 * field set.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.RoundCornerImageView;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemGridOverlayBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icPlaceholder;

  @NonNull
  public final RoundCornerImageView iv;

  @NonNull
  public final ConstraintLayout layoutPlaceholder;

  @NonNull
  public final AppCompatTextView tvSongTag;

  @NonNull
  public final ImageView tvVideoTagPlus;

  private ViewItemGridOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icPlaceholder, @NonNull RoundCornerImageView iv,
      @NonNull ConstraintLayout layoutPlaceholder, @NonNull AppCompatTextView tvSongTag,
      @NonNull ImageView tvVideoTagPlus) {
    this.rootView = rootView;
    this.icPlaceholder = icPlaceholder;
    this.iv = iv;
    this.layoutPlaceholder = layoutPlaceholder;
    this.tvSongTag = tvSongTag;
    this.tvVideoTagPlus = tvVideoTagPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemGridOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemGridOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies the root's LayoutParams here. The addView call below is
    // what attaches the view, so passing attachToParent as true requires a parent.
    View root = inflater.inflate(R.layout.view_item_grid_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemGridOverlayBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the message after the labeled block can name the child
    // that was not found.
    int id;
    missingId: {
      id = R.id.ic_placeholder;
      ImageView icPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (icPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundCornerImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.layout_placeholder;
      ConstraintLayout layoutPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_song_tag;
      AppCompatTextView tvSongTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSongTag == null) {
        break missingId;
      }

      id = R.id.tv_video_tag_plus;
      ImageView tvVideoTagPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTagPlus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewItemGridOverlayBinding((ConstraintLayout) rootView, icPlaceholder, iv,
          layoutPlaceholder, tvSongTag, tvVideoTagPlus);
    }
    // For example, if layout_placeholder is absent, the lookups for ic_placeholder and iv succeed
    // and then id/layout_placeholder is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
