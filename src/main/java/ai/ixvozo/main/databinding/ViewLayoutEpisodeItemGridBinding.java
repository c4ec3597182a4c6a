/*
 * Binds the grid variant of the episode item. Its ConstraintLayout root is also exposed as
 * clEpisodeCard, alongside a progress bar and a title. The inflate overloads end in bind, which
 * finds the two children in order and throws naming the first missing id. Because clEpisodeCard
 * comes from the root, a successful bind always has it equal to getRoot().
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutEpisodeItemGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout clEpisodeCard;

  @NonNull
  public final ProgressBar episodeProgress;

  @NonNull
  public final TextView tvEpisodeTitle;

  private ViewLayoutEpisodeItemGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEpisodeCard, @NonNull ProgressBar episodeProgress,
      @NonNull TextView tvEpisodeTitle) {
    this.rootView = rootView;
    this.clEpisodeCard = clEpisodeCard;
    this.episodeProgress = episodeProgress;
    this.tvEpisodeTitle = tvEpisodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutEpisodeItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutEpisodeItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; addView performs the attachment and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_layout_episode_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutEpisodeItemGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before any child is checked. No break can occur until id is assigned below.
      ConstraintLayout clEpisodeCard = (ConstraintLayout) rootView;

      id = R.id.episode_progress;
      // The ids episode_progress and tv_episode_title also appear in the full episode item
      // binding; the search is limited to this root, so views from the two layouts are never
      // mixed.
      ProgressBar episodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (episodeProgress == null) {
        break missingId;
      }

      id = R.id.tv_episode_title;
      TextView tvEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeTitle == null) {
        break missingId;
      }

      return new ViewLayoutEpisodeItemGridBinding((ConstraintLayout) rootView, clEpisodeCard,
          episodeProgress, tvEpisodeTitle);
    }
    // Turns the numeric id into a readable resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
