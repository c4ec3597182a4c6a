/*
 * Formats millisecond durations and timestamps into short display strings. Each function is
 * independent, and all except formatAirDate work only with integer division and remainders of the
 * millisecond value.
 */
package ai.ixvozo.main.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeFormatter {
    /**
     * 时间格式化工具类，用于处理各种时间格式转换
     */

    /**
     * 格式化时长为 Xh Ymin 格式
     * @param duration 毫秒时长
     * @return 格式化后的时长字符串，如 "1h 25min" 或 "45min"
     */
    fun formatDuration(duration: Long): String {
        // Example: 5,100,000 ms is 85 minutes, giving minutes 25 and hours 1, so the result is "1h
        // 25min". Anything under a minute yields "0min".
        val minutes = (duration / (1000 * 60)) % 60
        val hours = (duration / (1000 * 60 * 60)) % 60
        return if (hours > 0) {
            if (minutes > 0) "${hours}h ${minutes}min" else "${hours}h"
        } else {
            "${minutes}min"
        }
    }

    /**
     * 格式化播出时间为 "MMM dd, hha" 格式
     * @param airDate 毫秒时间戳
     * @return 格式化后的日期时间字符串，如 "Nov 16, 01PM"
     */
    fun formatAirDate(airDate: Long): String {
        val date = Date(airDate)
        // A new formatter is built per call and fixed to Locale.US so month names stay English.
        // The device's default time zone applies, and hh is a 12-hour clock paired with the AM/PM
        // marker.
        val sdf = SimpleDateFormat("MMM dd, hha", Locale.US)
        return sdf.format(date)
    }

    /**
     * 格式化毫秒转为小时和分钟显示
     * @param durationMinute 毫秒时长
     * @return 格式化后的时长文本，如 "1h 2min" 或 "2h"
     */
    fun formatDurationHours(durationMinute: Long): String {
        // Example: 3,720,000 ms is 3720 seconds, giving 1 hour and 2 minutes, so the result is "1h
        // 2min". Under one minute the result is an empty string.
        val durationSeconds = durationMinute / 1000
        val hours = durationSeconds / 3600
        val minutes = (durationSeconds % 3600) / 60
        val durationText = StringBuilder()
        if (hours > 0) {
            durationText.append(hours.toString())
            if (minutes > 0) {
                durationText.append("h")
                durationText.append(" ${minutes}min")
            } else durationText.append("h")
        } else if (minutes > 0) {
            durationText.append("${minutes}min")
        }
        return durationText.toString()
    }

    /**
     * 格式化毫秒为 "分:秒min" 格式，如 "2:05min" 或 "0:09min"
     */
    fun formatDurationMinutes(durationMinute: Long): String {
        val durationText = StringBuilder()
        // Total seconds are split into whole minutes and leftover seconds, and the seconds part is
        // padded to two digits. Example: 45,000 ms gives "0:45min", while 600,000 ms gives "10min"
        // with no seconds part.
        val durationSeconds = durationMinute / 1000
        val hours = durationSeconds / 60
        val minutes = durationSeconds % 60

        if (hours > 0) {
            durationText.append(hours)
            if (minutes > 9) {
                durationText.append(":")
                durationText.append(minutes)
                durationText.append("min")
            } else if (minutes > 0) {
                durationText.append(":0")
                durationText.append(minutes)
                durationText.append("min")
            } else durationText.append("min")
        } else if (minutes > 9) {
            durationText.append("0:").append(minutes).append("min")
        } else if (minutes > 0) {
            durationText.append("0:0").append(minutes).append("min")
        } else durationText.append("0min")

        return durationText.toString()
    }
}
