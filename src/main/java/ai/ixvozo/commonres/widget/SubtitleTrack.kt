/*
 * Mutable subtitle track record; index starts at -1, count at 0.
 */
package ai.ixvozo.commonres.widget

open class SubtitleTrack(var name: String) {
  var tag: String? = null
  var count: Int = 0
  var index: Int = -1
}
