/*
 * Declares an annotated build function taking a lambda with a BuilderScope receiver.
 */
package app.builder

import versioning.ApiMarker
import versioning.VersionMarker

@Suppress("UNUSED_PARAMETER")
@ApiMarker
@VersionMarker
@SinceKotlin("1.3")
@BuilderMarker
fun build(builder: BuilderScope.() -> Unit) {
}
