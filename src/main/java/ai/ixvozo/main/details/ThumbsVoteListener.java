/*
 * Receives a like (true) or dislike (false) vote for an access id.
 */
package ai.ixvozo.main.details;

import androidx.annotation.NonNull;

public interface ThumbsVoteListener {
    void onVote(@NonNull String accessId, @NonNull Boolean likeDislike);
}
