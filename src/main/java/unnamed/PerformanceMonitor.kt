/*
 * Polls every 500 ms in a loop that never returns, so it ends only when its coroutine is cancelled
 * while suspended in delay. Each pass takes the rise in Rp.getElapsedTime() since the previous
 * pass, scales it to a per-second rate using the uptime clock and sends it to fpsState. When
 * enabled, it also rebuilds the battery text on every tenth pass and fills frameTimes with 90
 * values from Rp.queryInt, index 89 first and 0 last, each divided by 1000.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.SystemClock
import com.lorvolin.toprak.Rp as RpBridge
import java.util.Locale
import kotlinx.coroutines.delay
import kotlin.math.max

// The bridge's one instance, under the name the calls below use.
private val Rp get() = RpBridge.instance

/**
 * Periodic performance monitor
 * Updates every 500ms to display real app performance metrics
 */
suspend fun monitorPerformance(showTemperature: Boolean, ctx: Context, showFrameTimes: Boolean, fpsState: FpsSink, batteryText: ValueHolder<String>, frameTimes: ValueHolder<FloatArray>) {
    // Both baselines are read together before the first delay, so the first rate covers only the
    // first 500 ms interval.
    var lastElapsed = Rp.getElapsedTime()
    var lastTime = SystemClock.uptimeMillis()
    // Counts passes only while showTemperature is true. The check uses post-increment, so the
    // battery is read on passes 0, 10, 20 and so on: at once, then about every 5 s.
    var batteryTick = 0

    while (true) {
        delay(500) // Update 2x per second

        // Calculate FPS over the last interval
        val now = Rp.getElapsedTime()
        val nowMs = SystemClock.uptimeMillis()
        // The rate is per second: elapsed 30 over delta 500 gives 30 * 1000 / 500 = 60. Long
        // division truncates, so 29 over 501 gives 57.
        val elapsed = now - lastElapsed
        // uptimeMillis does not advance during deep sleep, so the divisor counts only awake time.
        val delta = nowMs - lastTime
        // Guard against divide-by-zero if uptimeMillis hasn't advanced yet.
        val fps = ((elapsed * 1000) / max(1L, delta)).toInt()
        // The baselines move forward every pass, so each rate covers only the most recent interval
        // and is not a running average.
        lastElapsed = now
        lastTime = nowMs

        fpsState.update(fps)

        // Battery level and temperature, refreshed every tenth tick;
        // each part is shown only if the device exposes a value.
        if (showTemperature) {
            if (batteryTick++ % 10 == 0) {
                // level
                val bm = ctx.getSystemService(BatteryManager::class.java)
                // The value is -1 when BatteryManager is unavailable. Devices that don't support
                // the property return Int.MIN_VALUE. Both are negative, so the level >= 0 check
                // below drops them.
                val level = bm?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: -1

                // temp
                val intent = ctx.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                // With a null receiver, registerReceiver registers nothing and returns the last
                // sticky battery broadcast. Int.MIN_VALUE marks the extra as missing, whether the
                // intent is absent or lacks the extra.
                val tempTenths = intent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, Int.MIN_VALUE) ?: Int.MIN_VALUE

                val parts = mutableListOf<String>()
                // Include level even at 0% (valid), exclude only missing
                if (level >= 0) parts.add("%$level")
                // The extra is in tenths of a degree, so 325 becomes "32.5°C". The default locale
                // may print a comma as the decimal separator.
                if (tempTenths != Int.MIN_VALUE) parts.add(String.format(Locale.getDefault(), "%.1f°C", tempTenths / 10.0f))
                // A result looks like "%87 · 32.5°C". If neither value is available it is an empty
                // string, which replaces the previous text.
                batteryText.value = parts.joinToString(" · ")
            }
        }

        // Read frame times if enabled
        if (showFrameTimes) {
            // Read 90 frame time samples
            frameTimes.value = floatArrayOf(
                Rp.queryInt(89) / 1000f,
                Rp.queryInt(88) / 1000f,
                Rp.queryInt(87) / 1000f,
                Rp.queryInt(86) / 1000f,
                Rp.queryInt(85) / 1000f,
                Rp.queryInt(84) / 1000f,
                Rp.queryInt(83) / 1000f,
                Rp.queryInt(82) / 1000f,
                Rp.queryInt(81) / 1000f,
                Rp.queryInt(80) / 1000f,
                Rp.queryInt(79) / 1000f,
                Rp.queryInt(78) / 1000f,
                Rp.queryInt(77) / 1000f,
                Rp.queryInt(76) / 1000f,
                Rp.queryInt(75) / 1000f,
                Rp.queryInt(74) / 1000f,
                Rp.queryInt(73) / 1000f,
                Rp.queryInt(72) / 1000f,
                Rp.queryInt(71) / 1000f,
                Rp.queryInt(70) / 1000f,
                Rp.queryInt(69) / 1000f,
                Rp.queryInt(68) / 1000f,
                Rp.queryInt(67) / 1000f,
                Rp.queryInt(66) / 1000f,
                Rp.queryInt(65) / 1000f,
                Rp.queryInt(64) / 1000f,
                Rp.queryInt(63) / 1000f,
                Rp.queryInt(62) / 1000f,
                Rp.queryInt(61) / 1000f,
                Rp.queryInt(60) / 1000f,
                Rp.queryInt(59) / 1000f,
                Rp.queryInt(58) / 1000f,
                Rp.queryInt(57) / 1000f,
                Rp.queryInt(56) / 1000f,
                Rp.queryInt(55) / 1000f,
                Rp.queryInt(54) / 1000f,
                Rp.queryInt(53) / 1000f,
                Rp.queryInt(52) / 1000f,
                Rp.queryInt(51) / 1000f,
                Rp.queryInt(50) / 1000f,
                Rp.queryInt(49) / 1000f,
                Rp.queryInt(48) / 1000f,
                Rp.queryInt(47) / 1000f,
                Rp.queryInt(46) / 1000f,
                Rp.queryInt(45) / 1000f,
                Rp.queryInt(44) / 1000f,
                Rp.queryInt(43) / 1000f,
                Rp.queryInt(42) / 1000f,
                Rp.queryInt(41) / 1000f,
                Rp.queryInt(40) / 1000f,
                Rp.queryInt(39) / 1000f,
                Rp.queryInt(38) / 1000f,
                Rp.queryInt(37) / 1000f,
                Rp.queryInt(36) / 1000f,
                Rp.queryInt(35) / 1000f,
                Rp.queryInt(34) / 1000f,
                Rp.queryInt(33) / 1000f,
                Rp.queryInt(32) / 1000f,
                Rp.queryInt(31) / 1000f,
                Rp.queryInt(30) / 1000f,
                Rp.queryInt(29) / 1000f,
                Rp.queryInt(28) / 1000f,
                Rp.queryInt(27) / 1000f,
                Rp.queryInt(26) / 1000f,
                Rp.queryInt(25) / 1000f,
                Rp.queryInt(24) / 1000f,
                Rp.queryInt(23) / 1000f,
                Rp.queryInt(22) / 1000f,
                Rp.queryInt(21) / 1000f,
                Rp.queryInt(20) / 1000f,
                Rp.queryInt(19) / 1000f,
                Rp.queryInt(18) / 1000f,
                Rp.queryInt(17) / 1000f,
                Rp.queryInt(16) / 1000f,
                Rp.queryInt(15) / 1000f,
                Rp.queryInt(14) / 1000f,
                Rp.queryInt(13) / 1000f,
                Rp.queryInt(12) / 1000f,
                Rp.queryInt(11) / 1000f,
                Rp.queryInt(10) / 1000f,
                Rp.queryInt(9) / 1000f,
                Rp.queryInt(8) / 1000f,
                Rp.queryInt(7) / 1000f,
                Rp.queryInt(6) / 1000f,
                Rp.queryInt(5) / 1000f,
                Rp.queryInt(4) / 1000f,
                Rp.queryInt(3) / 1000f,
                Rp.queryInt(2) / 1000f,
                Rp.queryInt(1) / 1000f,
                Rp.queryInt(0) / 1000f
            )
        }
    }
}
