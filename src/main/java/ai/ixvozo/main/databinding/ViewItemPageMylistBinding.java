/*
 * Binds the three views of the mylist item layout, an image, a title text and a second image, to
 * typed fields. inflate creates the tree and hands its root to bind, which finds each id under it,
 * casts it and calls the private constructor. On the first missing id it throws with that id's
 * name instead of returning a partial binding.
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

public final class ViewItemPageMylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView iv;

  @NonNull
  public final AppCompatTextView tvSongTitle;

  @NonNull
  public final ImageView tvVideoTagPlus;

  private ViewItemPageMylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView iv, @NonNull AppCompatTextView tvSongTitle,
      @NonNull ImageView tvVideoTagPlus) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvSongTitle = tvSongTitle;
    this.tvVideoTagPlus = tvVideoTagPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemPageMylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemPageMylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the inflater returns this layout's root. Attaching,
    // when requested, is a separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_page_mylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemPageMylistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv;
      RoundCornerImageView iv = (RoundCornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_song_title;
      AppCompatTextView tvSongTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSongTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_tag_plus;
      ImageView tvVideoTagPlus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTagPlus == null) {
        break missingId;
      }

      // Reached only when all three lookups are non-null. The cast of rootView fails with
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ViewItemPageMylistBinding((ConstraintLayout) rootView, iv, tvSongTitle,
          tvVideoTagPlus);
    }
    // getResourceName turns the failing id into a package:id/entry string, so the message ends in
    // id/tv_song_title when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
