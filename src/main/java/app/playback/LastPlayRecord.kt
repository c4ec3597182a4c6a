package app.playback

/** Series, season and episode position that was played last. */
data class LastPlayRecord(val seriesId: String, val seasonPosition: Int, val episodePosition: Int) {

	/**
	 * Replaces the generated toString so it prints under the name LastPlay.
	 */
	override fun toString() = "LastPlay(seriesId=$seriesId, seasonPosition=$seasonPosition, episodePosition=$episodePosition)"
}
