/*
 * Shared base for content details screens: it decodes the card passed in its arguments and answers
 * the adapter, banner and thumbs-vote callbacks of the details list. onCreate must run first,
 * because the content, pageType, originalTitle and search-origin fields it fills are read later by
 * playback, navigation and analytics. Wishlist and vote actions check connectivity, then the
 * account or profile, call ProfileWishes or the activity-scoped HomeViewModel, and mirror the
 * outcome in the adapter. Playback branches on podcast versus other content and movie versus
 * series, starts the matching player, then logs a video-start event.
 */
package ai.ixvozo.main.details;

import ai.ixvozo.commonres.R;
import ai.ixvozo.commonres.base.mvvm.BaseMvvmFragment;
import ai.ixvozo.database.account.AccountManager;
import ai.ixvozo.database.account.UserProfile;
import ai.ixvozo.main.HomeViewModel;
import ai.ixvozo.main.NavigatorImpl;
import ai.ixvozo.main.TabModeState;
import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.card.ContentType;
import ai.ixvozo.main.databinding.FragmentBaseDetailsBinding;
import ai.ixvozo.main.details.adapter.BaseDetailAdapter;
import ai.ixvozo.main.details.domain.LikeDislike;
import ai.ixvozo.main.model.VideoCategoryItem;
import ai.ixvozo.main.player.PlaybackActivity;
import ai.ixvozo.main.player.TrailerActivity;
import ai.ixvozo.main.profileWishes.ProfileWishes;
import ai.ixvozo.main.profileWishes.ProfileWishesActionListener;
import ai.ixvozo.main.profileWishes.ProfileWishesCallback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.telvanex.analytics.ui.SearchResult;

import device.DeviceHelper;

import app.analytics2.FirebaseManager;

import app.route.AppNavigator;

import app.json.JsonUtils;

import banner.BannerListener;
import listener.DetailAdapterListener;

import java.util.List;

import kotlin.Unit;

/**
 * Base details page fragment.
 */
public abstract class BaseDetailsFragment extends BaseMvvmFragment<FragmentBaseDetailsBinding, HomeViewModel>
        implements DetailAdapterListener, BannerListener, ThumbsVoteListener {

    /**
     * Card decoded from the contentKey argument in onCreate; the playback and analytics helpers
     * read it without a null check, so they need onCreate to have found arguments.
     */
    public CardEntity content;
    public List<CardEntity> relatedItems;
    /**
     * Initially the same object as content; the series playback paths stamp the search origin on
     * it before reporting analytics.
     */
    public CardEntity originalContent;
    public String pageType;
    /**
     * Episode index and start offset handed to the player for series content, in place of the
     * resume time used for movies.
     */
    public int position = 0;
    public int offset = 0;
    /**
     * Must be assigned before any wishlist or vote result arrives, since those callbacks update it
     * directly.
     */
    public BaseDetailAdapter<CardEntity, RecyclerView.ViewHolder> adapter;
    /**
     * Stays "NA" when the opening card has no original title; onItemClick copies it onto each
     * related item that is opened.
     */
    public String originalTitle = "NA";
    /**
     * "series" for SERIES or SEASON cards, "vod" for everything else, including podcasts.
     */
    public String contentSection = "";
    public boolean fromSearchPage = false;
    public SearchResult searchResult = null;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshDetailLayout();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            content = JsonUtils.fromJson(getArguments().getString(DetailKeys.contentKey), CardEntity.class);
            // The comparison ignores letter case, so a SONGS card in any casing is relabelled
            // MOVIE and then takes the movie branches below.
            if (content.type.toLowerCase().equals(ContentType.SONGS.contentType.toLowerCase())) {
                content.type = ContentType.MOVIE.contentType;
            }

            originalContent = content;

            pageType = getArguments().getString(DetailKeys.pageTypeKey);
            if (content.originalTitle != null) {
                originalTitle = content.originalTitle;
            }
            fromSearchPage = content.isFromSearchPage;
            searchResult = content.searchResult;

            // StringUtils.equals tolerates a null type, which falls through to "vod".
            if (StringUtils.equals(content.type, ContentType.SERIES.contentType) ||
                    StringUtils.equals(content.type, ContentType.SEASON.contentType)) {
                contentSection = "series";
            } else {
                contentSection = "vod";
            }

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (DeviceHelper.isMobile()) {
            // A negative translation shifts the background image upward: 678dp on mobile, 1583dp
            // on other devices.
            binding.backgroundImageView.setTranslationY(-SizeUtils.dp2px(678.0F));
            binding.backgroundImageView.setBackgroundResource(R.drawable.ic_resolution_mobile);
        } else {
            binding.backgroundImageView.setTranslationY(-SizeUtils.dp2px(1583.0F));
            binding.backgroundImageView.setBackgroundResource(R.drawable.ic_resolution_mobile);
        }
    }

    @Override
    public FragmentBaseDetailsBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated without the container, so the layout is not attached to a parent here.
        return FragmentBaseDetailsBinding.inflate(inflater);
    }

    public final void refreshDetailLayout() {
        isHostingDetailActivity();
    }

    public final boolean isHostingDetailActivity() {
        // True only when the host is a DetailActivity that reports it should handle configuration
        // changes; requireActivity throws if the fragment is detached.
        return (requireActivity() instanceof DetailActivity)
                && ((DetailActivity) requireActivity()).shouldHandleConfigChange();
    }

    @Override
    public void onWishlistClick(@NonNull CardEntity card) {
        // Check network availability
        if (!NetworkUtils.isConnected()) {
            viewModel.showErrorToast(StringUtils.getString(R.string.no_internet_connection,
                    null), R.drawable.ic_no_internet_connection);
            return;
        }
        // Signed-out users are sent to login instead of changing the wishlist.
        if (!AccountManager.getInstance().isLoginSuccess()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                AppNavigator.getInstance().getAccountNavigator().startLogin(activity, null);
                return;
            }
        }
        // The current membership is looked up first, and the callback then toggles it: present
        // means remove, absent means add.
        ProfileWishes.INSTANCE.isInProfileWishes(card, inWishlist -> updateWishlist(card, inWishlist));
    }

    /**
     * Returns Unit so it can serve as the Kotlin callback; null is returned as that value.
     */
    private Unit updateWishlist(CardEntity card, Boolean wishlished) {
        if (wishlished) {
            // Already in the wishlist: remove it
            ProfileWishes.INSTANCE.removeWish(card, new ProfileWishesActionListener() {
                @Override
                public void onWishesCleared() {
                    viewModel.showToast(StringUtils.getString(ai.ixvozo.main.R.string.removed_from_wishlist, null), ai.ixvozo.commonres.R.drawable.ic_close);

                    adapter.setInWishList(false);
                    // Only row 0 is redrawn, so the wishlist state must be drawn by the adapter's
                    // first item.
                    adapter.notifyItemChanged(0);
                }

                @Override
                public void onWishRemoved(@Nullable String error) {
                    viewModel.showErrorToast(error, -1);
                }
            });

        } else {
            // Not in the wishlist yet: add it
            ProfileWishes.INSTANCE.addWish(card, new ProfileWishesCallback() {
                @Override
                public void onStart() {
                    // This runs in onStart, when the add begins, so the toast and wishlist flag
                    // change before the outcome is known; onFailure then only shows the error.
                    viewModel.showToast(StringUtils.getString(ai.ixvozo.main.R.string.added_to_wishlist, null), ai.ixvozo.commonres.R.drawable.ic_close);
                    adapter.setInWishList(true);
                    adapter.notifyItemChanged(0);
                }

                @Override
                public void onFailure(@Nullable String error) {
                    viewModel.showErrorToast(error, -1);
                }
            });
        }
        return null;
    }

    @Override
    public void onViewAllClick(@NonNull VideoCategoryItem videoCategoryItem) {
        Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, DetailViewAllActivity.class);
        Bundle bundle = new Bundle();
        // Serialized under "category", the extra that DetailViewAllActivity reads and passes to
        // its fragment.
        bundle.putString("category", JsonUtils.toJson(videoCategoryItem));
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "details";
    }

    @Override
    public void onItemClick(@NonNull CardEntity item) {
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        // Carries the first page's title down the chain: opening A (title "NA") and then its
        // related B sets B.originalTitle to "NA", so B's page and analytics keep that value.
        item.originalTitle = originalTitle;
        // Navigate to Detail
        NavigatorImpl.INSTANCE.openDetail(activity, JsonUtils.toJson(item), pageType);
    }

    @Override
    public void onTrailerClick(@NonNull String highResTrailerUrl) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, TrailerActivity.class);
        Bundle bundle = new Bundle();
        if (getArguments() != null) {
            // Forwards the raw argument JSON rather than the content object, so the SONGS-to-MOVIE
            // relabelling from onCreate does not reach the trailer screen.
            bundle.putString(TrailerActivity.Companion.getContentKey(), getArguments().getString(DetailKeys.contentKey));
        }
        bundle.putString(TrailerActivity.Companion.getTrailerUrlKey(), highResTrailerUrl);
        bundle.putBoolean(TrailerActivity.Companion.getFlagKey(), false);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void onContentUpdated(@Nullable CardEntity card) {
    }


    @Override
    public void onThumbsClick(@NonNull String accessId, @NonNull View view) {

        Context context = getContext();
        if (context != null) {
            ThumbsDialog mThumbsDialog = new ThumbsDialog(context);
            // This fragment is the vote listener, so a tap in the dialog comes back through
            // onVote.
            mThumbsDialog.show(requireActivity(), accessId, view, this);
        }

    }

    @Override
    public void onVote(@NonNull String accessId, @NonNull Boolean isLike) {

        if (!checkNetworkAvailable()) {
            return;
        }

        UserProfile userProfile = AccountManager.getInstance().getCurrentProfile();

        // Without a current profile the vote is dropped; nothing is sent and the adapter is left
        // unchanged.
        if (userProfile != null) {

            viewModel.updateContentsLike(accessId, isLike, userProfile.getExternalId());

            // The adapter's like state is set right after the request is issued, not after it
            // completes.
            if (isLike)
                adapter.updateLikeState(LikeDislike.LIKE);
            else adapter.updateLikeState(LikeDislike.DISLIKE);
        }
    }

    public boolean isPodcast() {
        // Checks contentType, not the type field that onCreate may have rewritten.
        return StringUtils.equals(content.contentType, ContentType.PODCAST.contentType);
    }

    public boolean isMovieContent() {
        return this.content.isMovie();
    }

    /**
     * resumeTime is used only for movie-style content; series content starts at position and
     * offset instead. For example, playContent(120) on a series card with position 3 and offset 45
     * starts item 3 at 45, and the 120 is ignored.
     */
    public void playContent(int resumeTime) {
        if (isPodcast()) {
            if (isMovieContent()) {
                if (TextUtils.isEmpty(content.externalId)) {
                    return;
                }
                // Play podcast sub external id
                ((DetailActivity) requireActivity()).playPodcast(content, relatedItems, 0, resumeTime);

                reportAnalytics(content);

            } else {
                if (TextUtils.isEmpty(content.externalSeriesId) ||
                        TextUtils.isEmpty(content.externalId)) {
                    return;
                }
                // Play selected series sub content
                ((DetailActivity) requireActivity()).playPodcast(content, relatedItems, position, offset);

                // The search origin captured in onCreate is copied back before reporting, so the
                // event carries it even if content was replaced after onCreate.
                originalContent.isFromSearchPage = fromSearchPage;
                originalContent.searchResult = searchResult;
                reportAnalytics(originalContent);

            }
        } else {
            if (isMovieContent()) {
                if (TextUtils.isEmpty(content.externalId)) {
                    return;
                }
                // Play movie sub external id
                PlaybackActivity.Companion.launchFromPcw(false, requireActivity(),
                        pageType, content, 0, resumeTime);

                reportAnalytics(content);

            } else {
                if (TextUtils.isEmpty(content.externalSeriesId) ||
                        TextUtils.isEmpty(content.externalId)) {
                    return;
                }
                // Play selected series sub content
                PlaybackActivity.Companion.launchFromPcw(false, requireActivity(),
                        pageType, content, position, offset);

                originalContent.isFromSearchPage = fromSearchPage;
                originalContent.searchResult = searchResult;
                reportAnalytics(originalContent);
            }
        }
    }

    public String getAnalyticsSession() {
        // The session value is the audience of the current tab mode.
        return TabModeState.INSTANCE.getAudience();
    }

    public final void reportAnalytics(CardEntity card) {
        if (card == null) {
            return;
        }
        // Any exception from tracking is only printed, so an analytics failure cannot interrupt
        // the playback that was just started.
        try {
            if (FirebaseManager.INSTANCE != null) {
                FirebaseManager.INSTANCE.trackVideoStart(getAnalyticsSession(),
                        pageType,
                        card.name,
                        card.seasonNum,
                        card.episodeNumber == null ? null : card.episodeNumber,
                        card.externalSeriesId,
                        card.seasonId,
                        card.assetExternalId,
                        card.genreList,
                        originalTitle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isUiLoggingEnabled() {
        return true;
    }

    public void onReset() {

    }

    @Override
    public HomeViewModel createViewModel() {
        // Scoped to the host activity, so every fragment in that activity shares this
        // HomeViewModel and its toasts.
        return new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
    }
}
