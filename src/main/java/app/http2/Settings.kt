/*
 * Stores up to COUNT integer settings indexed by id, with one bit per id in presentFlags marking
 * which ids were set, so an explicit 0 differs from an absent value. The typed getters test the
 * setting's bit and return a default when it is absent. merge copies only the ids that are set in
 * another instance.
 */
package app.http2

/**
 * HTTP/2 connection settings. Each setting that is present has its bit set in the flags.
 */
class Settings {
  private var presentFlags = 0
  private val values = IntArray(COUNT)

  internal fun clear() {
    presentFlags = 0
    values.fill(0)
  }

  /**
   * Ids outside 0 until COUNT are dropped silently. For example, set(12, 1) changes nothing and
   * still returns this for chaining.
   */
  operator fun set(id: Int, value: Int): Settings {
    if (id < 0 || id >= values.size) {
      return this // Discard unknown settings.
    }
    val bit = 1 shl id
    presentFlags = presentFlags or bit
    values[id] = value
    return this
  }

  /**
   * Reads the raw slot without checking the flag, so an absent id gives 0.
   */
  internal operator fun get(id: Int): Int {
    return values[id]
  }

  internal fun size(): Int {
    return Integer.bitCount(presentFlags)
  }

  internal fun isSet(id: Int): Boolean {
    val bit = 1 shl id
    return presentFlags and bit != 0
  }

  internal fun getHeaderTableSize(): Int {
    // Flag 2 is 1 shl HEADER_TABLE_SIZE, and -1 marks that the setting is absent.
    return if (presentFlags and 2 != 0) values[HEADER_TABLE_SIZE] else -1
  }

  internal fun getEnablePush(defaultValue: Boolean): Boolean {
    // Flag 4 is 1 shl ENABLE_PUSH, and only a stored 1 counts as enabled.
    return if (presentFlags and 4 != 0) values[ENABLE_PUSH] == 1 else defaultValue
  }

  internal fun getMaxConcurrentStreams(): Int {
    val bit = 16
    return if (presentFlags and bit != 0) values[MAX_CONCURRENT_STREAMS] else Int.MAX_VALUE
  }

  internal fun getMaxHeaderListSize(defaultValue: Int): Int {
    val bit = 64
    return if (presentFlags and bit != 0) values[MAX_HEADER_LIST_SIZE] else defaultValue
  }

  internal fun getMaxFrameSize(defaultValue: Int): Int {
    val bit = 32
    return if (presentFlags and bit != 0) values[MAX_FRAME_SIZE] else defaultValue
  }

  internal fun getInitialWindowSize(): Int {
    val bit = 128
    return if (presentFlags and bit != 0) values[INITIAL_WINDOW_SIZE] else DEFAULT_INITIAL_WINDOW_SIZE
  }

  /**
   * Ids set in other overwrite this instance's values, and ids absent from other keep their
   * current values.
   */
  internal fun merge(other: Settings) {
    for (i in 0 until COUNT) {
      if (!other.isSet(i)) continue
      set(i, other.values[i])
    }
  }

  internal companion object COMPANION {
    const val COUNT = 10
    const val HEADER_TABLE_SIZE = 1
    const val ENABLE_PUSH = 2
    const val MAX_CONCURRENT_STREAMS = 4
    const val MAX_FRAME_SIZE = 5
    const val MAX_HEADER_LIST_SIZE = 6
    const val INITIAL_WINDOW_SIZE = 7

    /** Initial window size used when none is set. */
    const val DEFAULT_INITIAL_WINDOW_SIZE = 65535
  }
}
