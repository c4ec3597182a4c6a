/*
 * Extends SubtitleTrack so the select popups can list it by name.
 */
package ai.ixvozo.commonres.widget

/**
 * Entry of the bottom select lists (speeds, on/off, subtitle tracks): a [SubtitleTrack] whose name
 * is the label shown, plus the fields of a side-loaded subtitle file.
 */
class NamedItem(label: String) : SubtitleTrack(label) {
  /**
   * An alias for name: reads and writes go straight through.
   */
  var label: String
    get() = name
    set(value) {
      name = value
    }

  @JvmField
  var type: Int = 0

  @JvmField
  var url: String? = null

  @JvmField
  var language: Int = 0
}
