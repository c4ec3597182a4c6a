/*
 * Lists the player menu actions, each pairing an icon drawable with a title string resource for
 * display. Several actions share the same icon, and CHANNELS takes its title from a different
 * module's R class. getMenuTypes builds a new array on each call containing all eleven constants
 * in declaration order.
 */
package ai.ixvozo.voplayer.enums;

import ai.ixvozo.voplayer.R;

public enum ClickType {
    SPEED(
            R.drawable.ic_speed,
            R.string.player_speed
    ),
    EPISODES(
            R.drawable.ic_more_episodes,
            R.string.player_episodes
    ),
    NEXT_EPISODES(
            R.drawable.ic_skip_next_thick,
            R.string.player_next_episodes
    ),
    AUDIO(
            R.drawable.ic_subtitles_thick,
            R.string.player_audio
    ),
    SUBTITLE(
            R.drawable.ic_subtitles_thick,
            R.string.player_subtitles
    ),
    /**
     * The title resource comes from the commonres module rather than this module's R.
     */
    CHANNELS(
            R.drawable.ic_more_episodes,
            ai.ixvozo.commonres.R.string.player_channels
    ),
    AUTOPLAY(
            R.drawable.ic_playlist_play,
            R.string.player_autoplay
    ),
    SONG_LIST(
            R.drawable.ic_library_music,
            R.string.player_song_list
    ),
    TV_AUDIO_SUBTITLE(
            R.drawable.ic_subtitles_thick,
            R.string.tv_player_audio_and_subtitles
    ),
    TV_SUBTITLE(
            R.drawable.ic_subtitles_thick,
            R.string.tv_player_subtitles
    ),
    TV_AUDIO(
            R.drawable.ic_subtitles_thick,
            R.string.player_audio
    );

    public int iconRes;
    public int titleRes;

    ClickType(int icon, int title) {
        this.iconRes = icon;
        this.titleRes = title;
    }
    /**
     * Returns a fresh array on every call, so callers may reorder or change it without affecting
     * other callers.
     */
    public static ClickType[] getMenuTypes() {
        return new ClickType[]{SPEED, EPISODES, NEXT_EPISODES, AUDIO, SUBTITLE,CHANNELS,AUTOPLAY,SONG_LIST, TV_AUDIO_SUBTITLE, TV_SUBTITLE, TV_AUDIO};
    }
}
