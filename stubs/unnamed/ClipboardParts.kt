// Stands in for the UI toolkit's text field selection parts under the short names
// ClipboardCopyCoroutine uses: ub1 is the selection manager (its field value in a state c, the
// clipboard g, the handle state set by r; b builds a value), na the annotated text, FieldValue a
// text with its selection (a packed range, see gt.c and wc1), q30 the handle state, n3 the
// platform clipboard (a, its access to the ClipboardManager) and ClipEntry a clip.
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class na(@JvmField val text: String)

class FieldValue(@JvmField val a: na, @JvmField val b: Long)

/** Holds the field value in a state, so a write schedules a new pass. */
class FieldState(value: FieldValue) : SnapshotState(value) {
    fun i(value: FieldValue) {
        setValue(value)
    }
}

enum class q30 { None, Selection, Cursor }

class ub1(@JvmField val c: FieldState, @JvmField val g: Any?) {
    var handleState = q30.None
        private set

    fun l(): FieldValue = c.getValue() as FieldValue

    fun r(state: q30) {
        handleState = state
    }

    companion object {
        @JvmStatic fun b(text: na, selection: Long): FieldValue = FieldValue(text, selection)
    }
}

/** Packed text ranges: the start in the high 32 bits, the end in the low ones (see gt.c). */
object wc1 {
    @JvmStatic fun c(range: Long): Boolean = (range shr 32).toInt() == e(range)

    @JvmStatic fun e(range: Long): Int = (range and 0xFFFFFFFFL).toInt()
}

class ClipboardAccess(private val context: Context) {
    fun l(): ClipboardManager = context.getSystemService(ClipboardManager::class.java)!!
}

class n3(@JvmField val a: ClipboardAccess)

class ClipEntry(@JvmField val a: ClipData)
