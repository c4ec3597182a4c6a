package ai.ixvozo.main.adapter;

import ai.ixvozo.videores.api.response.RecommendVideoResponse;

import androidx.annotation.NonNull;

/**
 * Listener interface for receiving loaded recommended video data.
 */
public interface RecommendListener {
    /**
     * The position names the list row that asked for the recommendation.
     */
    void onRecommendLoaded(int position, @NonNull RecommendVideoResponse video);
}
