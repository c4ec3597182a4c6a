/*
 * Gives typed access to the view_item_page_songs_tab_new layout: its ConstraintLayout root plus
 * six required children with the same ids and types as ViewItemPageSongsTabBinding. Inflation
 * always goes through bind, which resolves each id beneath the root in turn. It returns a holder
 * only when all six are present and otherwise throws.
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

/**
 * Instances are immutable holders built only by bind through the private constructor; getRoot
 * returns the same ConstraintLayout that was passed to bind.
 */
public final class ViewItemPageSongsTabNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icPlaceholder;

  @NonNull
  public final RoundCornerImageView iv;

  @NonNull
  public final ConstraintLayout layoutPlaceholder;

  @NonNull
  public final AppCompatTextView tvSongDuration;

  @NonNull
  public final AppCompatTextView tvSongTitle;

  @NonNull
  public final ImageView tvVideoTagPlus;

  private ViewItemPageSongsTabNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icPlaceholder, @NonNull RoundCornerImageView iv,
      @NonNull ConstraintLayout layoutPlaceholder, @NonNull AppCompatTextView tvSongDuration,
      @NonNull AppCompatTextView tvSongTitle, @NonNull ImageView tvVideoTagPlus) {
    this.rootView = rootView;
    this.icPlaceholder = icPlaceholder;
    this.iv = iv;
    this.layoutPlaceholder = layoutPlaceholder;
    this.tvSongDuration = tvSongDuration;
    this.tvSongTitle = tvSongTitle;
    this.tvVideoTagPlus = tvVideoTagPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemPageSongsTabNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemPageSongsTabNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the layout root itself rather than
    // the parent. The parent is used only for layout params, and addView below does the attaching,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_item_page_songs_tab_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemPageSongsTabNewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in 'id' for the error message.
    int id;
    // A break from any null check skips construction and lands on the throw, with id naming the
    // child that was missing.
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

      id = R.id.tv_song_duration;
      AppCompatTextView tvSongDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSongDuration == null) {
        break missingId;
      }

      id = R.id.tv_song_title;
      AppCompatTextView tvSongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSongTitle == null) {
        break missingId;
      }

      // This is the last check; reaching the constructor means all six lookups returned views.
      id = R.id.tv_video_tag_plus;
      ImageView tvVideoTagPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTagPlus == null) {
        break missingId;
      }

      return new ViewItemPageSongsTabNewBinding((ConstraintLayout) rootView, icPlaceholder, iv,
          layoutPlaceholder, tvSongDuration, tvSongTitle, tvVideoTagPlus);
    }
    // The numeric id is converted to its resource name so the exception message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
