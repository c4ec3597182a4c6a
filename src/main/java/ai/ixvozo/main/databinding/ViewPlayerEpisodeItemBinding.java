/*
 * Binds the view_player_episode_item layout to typed fields. inflate creates the view tree and
 * passes its root to bind. bind treats that root as the episode card and then resolves nine
 * required descendants in a fixed order, covering the thumbnail, progress bar, download button,
 * loading overlay, play button and three text views. If any of them is absent, it throws, naming
 * the first missing id; otherwise it returns an immutable holder whose public final fields give
 * direct access to each view.
 */
package ai.ixvozo.main.databinding;

import ai.ixvozo.commonres.widget.ButtonCircleBig;
import ai.ixvozo.main.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPlayerEpisodeItemBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the same object that bind exposes as clEpisodeCard.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id: bind fills it with the root view, so it and getRoot refer to the same
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clEpisodeCard;

    @NonNull
    public final ConstraintLayout clEpisodeThumbnail;

    @NonNull
    public final ProgressBar episodeProgress;

    @NonNull
    public final AppCompatImageView ivDownloadButton;

    @NonNull
    public final AppCompatImageView ivEpisodeThumbnail;

    /**
     * The loading container and loadingView below have separate ids, and both must be present for
     * bind to succeed.
     */
    @NonNull
    public final FrameLayout loading;

    @NonNull
    public final ProgressBar loadingView;

    /**
     * This is the shared ButtonCircleBig widget type. A view found under play_button must really
     * be one, because the assignment in bind casts the lookup result, and a view of another type
     * throws ClassCastException instead of being reported as missing.
     */
    @NonNull
    public final ButtonCircleBig playButton;

    @NonNull
    public final AppCompatTextView tvEpisodeDescription;

    @NonNull
    public final AppCompatTextView tvEpisodeDuration;

    @NonNull
    public final AppCompatTextView tvEpisodeTitle;

    private ViewPlayerEpisodeItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clEpisodeCard,
            @NonNull ConstraintLayout clEpisodeThumbnail, @NonNull ProgressBar episodeProgress,
            @NonNull AppCompatImageView ivDownloadButton,
            @NonNull AppCompatImageView ivEpisodeThumbnail, @NonNull FrameLayout loading,
            @NonNull ProgressBar loadingView, @NonNull ButtonCircleBig playButton,
            @NonNull AppCompatTextView tvEpisodeDescription,
            @NonNull AppCompatTextView tvEpisodeDuration,
            @NonNull AppCompatTextView tvEpisodeTitle) {
        this.rootView = rootView;
        this.clEpisodeCard = clEpisodeCard;
        this.clEpisodeThumbnail = clEpisodeThumbnail;
        this.episodeProgress = episodeProgress;
        this.ivDownloadButton = ivDownloadButton;
        this.ivEpisodeThumbnail = ivEpisodeThumbnail;
        this.loading = loading;
        this.loadingView = loadingView;
        this.playButton = playButton;
        this.tvEpisodeDescription = tvEpisodeDescription;
        this.tvEpisodeDuration = tvEpisodeDuration;
        this.tvEpisodeTitle = tvEpisodeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPlayerEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToParent false, so parent contributes only layout
     * parameters, and the root is then added explicitly. A true flag with a null parent fails at
     * addView.
     */
    @NonNull
    public static ViewPlayerEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_player_episode_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPlayerEpisodeItemBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its id.
        int id;
        // Lookups run in the order listed, and id records the one being tried, so the exception
        // names the first gap. For example, if both loading and tv_episode_title are missing,
        // loading is reported. Each break follows an assignment to id, so id is set whenever
        // control leaves the block.
        missingId: {
            // The cast comes first and sets no id, so a root that is not a ConstraintLayout throws
            // ClassCastException before any child is searched, never the missing-view exception.
            ConstraintLayout clEpisodeCard = (ConstraintLayout) rootView;

            id = R.id.cl_episode_thumbnail;
            ConstraintLayout clEpisodeThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (clEpisodeThumbnail == null) {
                break missingId;
            }

            id = R.id.episode_progress;
            ProgressBar episodeProgress = ViewBindings.findChildViewById(rootView, id);
            if (episodeProgress == null) {
                break missingId;
            }

            id = R.id.iv_download_button;
            AppCompatImageView ivDownloadButton = ViewBindings.findChildViewById(rootView, id);
            if (ivDownloadButton == null) {
                break missingId;
            }

            id = R.id.iv_episode_thumbnail;
            AppCompatImageView ivEpisodeThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivEpisodeThumbnail == null) {
                break missingId;
            }

            id = R.id.loading;
            FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.loading_view;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.play_button;
            ButtonCircleBig playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.tv_episode_description;
            AppCompatTextView tvEpisodeDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvEpisodeDescription == null) {
                break missingId;
            }

            id = R.id.tv_episode_duration;
            AppCompatTextView tvEpisodeDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvEpisodeDuration == null) {
                break missingId;
            }

            id = R.id.tv_episode_title;
            AppCompatTextView tvEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEpisodeTitle == null) {
                break missingId;
            }

            // The root is cast a second time for rootView, making rootView and clEpisodeCard the
            // same reference.
            return new ViewPlayerEpisodeItemBinding((ConstraintLayout) rootView, clEpisodeCard,
                    clEpisodeThumbnail, episodeProgress, ivDownloadButton, ivEpisodeThumbnail,
                    loading, loadingView, playButton, tvEpisodeDescription, tvEpisodeDuration,
                    tvEpisodeTitle);
        }
        // getResourceName turns the failing id into its full form package:id/entry for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
