/*
 * Defines the callbacks that receive a stream's request headers, response headers, DATA payloads
 * and RST_STREAM error codes, each keyed by stream id. It also provides a shared listener that
 * accepts all of them and does nothing else. That listener still consumes every DATA payload from
 * the source, so the bytes of an ignored stream are not left unread.
 */
package app.http2

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource
import java.io.IOException

/**
 * Receives the headers, data and resets of an HTTP/2 stream.
 */
internal interface FrameListener {

  fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean

  fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, endStream: Boolean): Boolean

  /** HTTP/2 DATA */
  @Throws(IOException::class)
  fun onData(streamId: Int, source: BufferedSource, length: Int, last: Boolean): Boolean

  /** Called when the stream is reset with [errorCode]. */
  fun onRstStream(streamId: Int, errorCode: ErrorCode)

  companion object COMPANION {

    // Holds no state, so this single instance can be shared by every caller.
    @JvmField val NO_OP: FrameListener = NoOpFrameListener()

    class NoOpFrameListener : FrameListener {

      @Throws(IOException::class)
      override fun onData(streamId: Int, source: BufferedSource, length: Int, last: Boolean): Boolean {
        source.skip(length.toLong()) // Discard the payload.
        return true
      }

      override fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean {
        return true
      }

      override fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, endStream: Boolean): Boolean {
        return true
      }

      override fun onRstStream(streamId: Int, errorCode: ErrorCode) { }
    }
  }
}
