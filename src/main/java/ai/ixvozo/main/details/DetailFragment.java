/*
 * Sets up the details list on a four-column grid and observes the view model's detail, episodes,
 * similar and trailer values. It then asks for the wishlist state and starts the aggregate-detail
 * and similar loads. The aggregate detail decides between movie and show. A show picks its
 * starting season, which loads that season's trailer and episodes, and later season or sort
 * changes go the same way through loadEpisodes. The fragment serves as all three of the adapter's
 * listeners, so taps in the list drive its play, sort, grid and season handlers.
 */
package ai.ixvozo.main.details;

import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.details.adapter.DetailAdapter;
import ai.ixvozo.main.details.domain.FetchingOrder;
import ai.ixvozo.main.enums.VideoCategory;
import ai.ixvozo.main.model.VideoCategoryItem;
import ai.ixvozo.main.profileWishes.ProfileWishes;
import ai.ixvozo.videores.api.response.AggregateDetailInfo;
import ai.ixvozo.videores.api.response.RecommendContents;
import ai.ixvozo.videores.api.response.Seasons;
import ai.ixvozo.videores.api.response.ThumbnailOptionsBean;
import ai.ixvozo.videores.api.response.tvshow.TVShowEpisodesResp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.DetailHeaderListener;
import kotlin.Unit;

/**
 * The details page of one movie or show: BaseDetailsFragment's logic over DetailAdapter. It loads
 * the content's aggregate detail, trailer, wishlist state and similar items, and for a show the
 * episodes of the picked season in the picked order.
 */
public class DetailFragment extends BaseDetailsFragment implements DetailHeaderListener {

    /**
     * Passed to loadSeasonEpisodes after 0 on every season or order change.
     */
    private static final int EPISODE_PAGE = 31;

    private DetailAdapter detailAdapter;
    private FetchingOrder order = FetchingOrder.ASCENDING;
    /**
     * Empty until the first season is picked, so onSeasonChanged never skips the first real season
     * id.
     */
    private String seasonId = "";
    private List<Seasons> seasons = new ArrayList<>();

    public static DetailFragment newInstance(@Nullable Bundle arguments) {
        DetailFragment fragment = new DetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        detailAdapter = new DetailAdapter(this, this, this);
        adapter = detailAdapter;
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Grid episodes take one of the four columns, so four fit in a row; the banner,
                // header, list episodes and similar row take all four.
                return detailAdapter.getItemViewType(position) == DetailAdapter.TYPE_GRID ? 1 : 4;
            }
        });
        binding.detailsRv.setLayoutManager(layoutManager);
        binding.detailsRv.setAdapter(detailAdapter);

        viewModel.getDetailInfo().observe(getViewLifecycleOwner(), this::onDetail);
        viewModel.getShowEpisodes().observe(getViewLifecycleOwner(), pair -> {
            // Results for another season are dropped: after a switch from season A to B, a late
            // reply tagged A no longer matches seasonId B.
            if (pair == null || pair.getSecond() == null || !seasonId.equals(pair.getFirst())) {
                return;
            }
            List<CardEntity> episodes = new ArrayList<>();
            for (TVShowEpisodesResp resp : pair.getSecond().contents) {
                episodes.add(CardEntity.with(resp));
            }
            relatedItems = episodes;
            // A new episode list starts playback at its first episode, which is marked selected
            // and handed to the banner.
            offset = 0;
            if (!episodes.isEmpty()) {
                episodes.get(0).isSelected = true;
                detailAdapter.setEpisodeToPlay(episodes.get(0));
            }
            // Once the differ has committed the list, the banner row at position 0 is bound again
            // to show the new episode to play.
            detailAdapter.submitList(episodes, () -> detailAdapter.notifyItemChanged(0));
        });
        viewModel.getShowSimilar().observe(getViewLifecycleOwner(), response -> {
            if (response == null || response.contents == null) {
                return;
            }
            VideoCategoryItem categoryItem = similarCategory();
            List<CardEntity> similar = new ArrayList<>();
            for (RecommendContents item : response.contents) {
                similar.add(CardEntity.with(item, categoryItem));
            }
            detailAdapter.setCategoryAndSimilarEntities(categoryItem, similar);
            // Whether the similar row is present changes the item count, so all rows are rebound.
            detailAdapter.notifyDataSetChanged();
        });
        viewModel.getTrailerInfo().observe(getViewLifecycleOwner(), info -> {
            detailAdapter.updateTrailerInfo(info);
            detailAdapter.notifyItemChanged(0);
        });
        ProfileWishes.INSTANCE.isInProfileWishes(content, inWishList -> {
            detailAdapter.setInWishList(inWishList);
            detailAdapter.notifyItemChanged(0);
            // The Kotlin callback expects a Unit result, which Java has to return explicitly.
            return Unit.INSTANCE;
        });

        viewModel.loadAggregateDetail(content.type, content.externalId, content.assetExternalId,
                content.externalSeriesId, content.seasonId);
        viewModel.loadSimilar(content.externalId, content.type, "0", 10);
    }

    private void onDetail(@Nullable AggregateDetailInfo info) {
        if (info == null) {
            return;
        }
        // Only non-movie content with at least one season counts as a show; a show with an empty
        // season list is laid out like a movie.
        boolean show = !isMovieContent() && info.tvShowSeasons != null && !info.tvShowSeasons.isEmpty();
        detailAdapter.setShow(show);
        detailAdapter.bindAggregateDetail(info, content);
        if (!show) {
            // Without seasons, the trailer is loaded with no season id and no episodes are
            // requested.
            viewModel.loadTrailer(content.type, content.assetExternalId, null);
            return;
        }
        seasons = info.tvShowSeasons;
        Seasons season = info.tvShowSeasons.get(0);
        // The first season is the default; a season whose id equals content.seasonId replaces it,
        // and if several match, the last one wins.
        for (Seasons item : info.tvShowSeasons) {
            if (item.externalId != null && item.externalId.equals(content.seasonId)) {
                season = item;
            }
        }
        onSeasonChanged(season);
    }

    private VideoCategoryItem similarCategory() {
        VideoCategoryItem categoryItem = VideoCategoryItem.builder()
                .thumbnailCategory(new ThumbnailOptionsBean())
                .category(VideoCategory.PORTRAIT)
                .headerTitle(getString(ai.ixvozo.commonres.R.string.similar_to_this))
                .showViewAll(true)
                .build();
        Map<String, String> conditions = new HashMap<>();
        // The similar category carries this content's id and type as its conditions.
        conditions.put("external_id", content.externalId);
        conditions.put("content_type", content.type);
        categoryItem.setConditions(conditions);
        return categoryItem;
    }

    private void loadEpisodes() {
        // The view model appends every page to the episodes it holds, so a new season or order
        // starts from an empty value.
        viewModel.getShowEpisodes().setValue(null);
        viewModel.loadSeasonEpisodes(seasonId, 0, EPISODE_PAGE, order.getOrder());
    }

    @Override
    public void onPlayClick(@NonNull CardEntity card) {
        // A card that is not among the current episodes leaves offset as it was.
        if (relatedItems != null && relatedItems.contains(card)) {
            offset = relatedItems.indexOf(card);
        }
        playContent(0);
    }

    @Override
    public void onSortClick() {
        onSortOrderChanged(order == FetchingOrder.ASCENDING ? FetchingOrder.DESCENDING : FetchingOrder.ASCENDING);
    }

    @Override
    public void onGridClick() {
        // List and grid use different view types, so every row is rebound after the switch.
        detailAdapter.setGridMode(!detailAdapter.getGridMode());
        detailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSeasonChanged(@NonNull Seasons season) {
        if (season.externalId == null || season.externalId.equals(seasonId)) {
            return;
        }
        seasonId = season.externalId;
        // The adapter holds this same content object, so its season header restores this id on its
        // next bind.
        content.seasonId = seasonId;
        // The season's place in the show, where the player starts its episode at offset.
        position = Math.max(0, seasons.indexOf(season));
        viewModel.loadTrailer(content.type, content.assetExternalId, seasonId);
        loadEpisodes();
    }

    @Override
    public void onSortOrderChanged(@NonNull FetchingOrder fetchingOrder) {
        if (fetchingOrder == order) {
            return;
        }
        order = fetchingOrder;
        // Set before loading so the header shows the new order when the list is rebound.
        detailAdapter.setOrder(order);
        loadEpisodes();
    }
}
