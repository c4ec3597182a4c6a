package ai.ixvozo.main.details.viewholder;

import ai.ixvozo.main.card.CardEntity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.annotation.NonNull;

public interface EpisodeBinder {
    void bindEpisode(@NonNull CardEntity itemCard, @NonNull String subtitle, boolean enabled);
    void setActionCallback(boolean enabled, @NonNull Function0<Unit> callback);
    final class BindEpisodeDefaults {
        /**
         * Fills in the default for the subtitle argument. When bit 2 of defaultsMask is set, text is replaced
         * by an empty string. Any other bits are ignored.
         */
        public static void bindEpisode(EpisodeBinder episodeBinder, CardEntity itemCard, String text,
                                boolean enabled, int defaultsMask, Object handler) {
            // A non-null handler always throws, so callers must pass null.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not" +
                                                                " supported in this target," +
                                                                " function: bindEpisode");
            }
            if ((defaultsMask & 2) != 0) {
                text = "";
            }

            episodeBinder.bindEpisode(itemCard, text, enabled);
        }
    }
}
