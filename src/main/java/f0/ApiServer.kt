package f0

/**
 * Marker of the Retrofit service interfaces that a [BaseRepository] serves.
 */
interface ApiServer
