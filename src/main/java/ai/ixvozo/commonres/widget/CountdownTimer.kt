/*
 * Counts down on the main looper by carrying the remaining milliseconds in each message and
 * reposting it every 150 ms. start drops pending messages and posts the full duration, stop drops
 * them, and pause and resume only flip a flag that the handler reads.
 */
package ai.ixvozo.commonres.widget

import android.os.Handler
import android.os.Looper
import android.os.Message

// 倒计时实现
abstract class CountdownTimer(private var durationMillis: Long) : MediaController {
  private var paused = false

  override fun start() {
    paused = false
    handler.removeCallbacksAndMessages(null)
    val message = handler.obtainMessage()
    message.obj = durationMillis
    handler.sendMessage(message)
  }

  override fun stop() {
    handler.removeCallbacksAndMessages(null)
  }

  override fun pause() {
    paused = true
  }

  override fun resume() {
    paused = false
  }

  abstract fun onTick(millisUntilFinished: Long)

  abstract fun onFinish()

  // 每 150ms 处理一次；暂停时继续轮询但不减少剩余时间
  private val handler: Handler =
    object : Handler(Looper.getMainLooper()) {
      override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        var remainingDuration = msg.obj as Long
        if (remainingDuration <= 0) {
          onFinish()
          return
        }
        if (!paused) {
          onTick(remainingDuration)
          // Example: 400 ticks at 400, 250 and 100, then -50 ends the countdown with onFinish.
          remainingDuration -= 150
        }
        val message = obtainMessage()
        message.obj = remainingDuration
        sendMessageDelayed(message, 150)
      }
    }
}
