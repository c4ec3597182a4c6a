/*
 * Central place to pick coroutine dispatchers; background work shares Dispatchers.IO, the pool
 * meant for blocking I/O.
 */
package concurrency

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers the app's background work runs on. */
object AppDispatchers {
    val background: CoroutineDispatcher = Dispatchers.IO
}
