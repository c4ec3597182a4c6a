/*
 * Turns the view_item_page_songs_tab layout into an object holding typed references to its root
 * and six required children. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by id and either constructs the holder or throws, naming the first id it
 * could not find.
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
 * Fields are final and set only by the private constructor, so instances come solely from inflate
 * or bind and their references never change.
 */
public final class ViewItemPageSongsTabBinding implements ViewBinding {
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

  private ViewItemPageSongsTabBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewItemPageSongsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemPageSongsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params for the
    // root, while attaching is done separately below. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_item_page_songs_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemPageSongsTabBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in 'id' for the error message.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and reaching the throw
    // below with id still set to the id just searched.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if ic_placeholder is
      // found but iv is not, id equals R.id.iv at the break, so the message names iv.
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

      id = R.id.tv_video_tag_plus;
      ImageView tvVideoTagPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTagPlus == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new ViewItemPageSongsTabBinding((ConstraintLayout) rootView, icPlaceholder, iv,
          layoutPlaceholder, tvSongDuration, tvSongTitle, tvVideoTagPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
