/*
 * Packs two unrelated resumable steps into one suspend lambda type and reuses the same fields for
 * both, so what host, layout, bounds, gesture and anchor hold depends on variant. Variant 0
 * resolves a target on the host, then lets the host run an UpdateStep followed by a FinishStep.
 * Variant 1 looks up a size on the tracker's context and writes it into the editor state when it
 * still applies. In both variants create copies the fields into a fresh instance and invoke starts
 * it. A later resume only rethrows a failure or, in variant 1, takes the looked-up size.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Two merged lambdas: variant 0 runs a selection update, variant 1 resolves a new size for a keyed editor.
class ResumableSelectionUpdate : SuspendLambda, Function2<Any?, Any?, Any?> {

    var started = false
    val variant: Byte
    val host: Any?
    val layout: Any?
    val bounds: Any?
    val offset: Long
    val gesture: Any?
    var anchor: Any? = null

    constructor(
        host: Host,
        layout: Layout,
        bounds: Bounds,
        offset: Long,
        gesture: JobHandle?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 0
        this.host = host
        this.layout = layout
        this.bounds = bounds
        this.offset = offset
        this.gesture = gesture
    }

    constructor(
        tracker: SizeResolver,
        key: String,
        offset: Long,
        previousSize: PackedSize?,
        editor: EditorState,
        listener: SizeListener,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 1
        anchor = tracker
        host = key
        this.offset = offset
        layout = previousSize
        bounds = editor
        gesture = listener
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant.toInt()) {
            0 -> (create(p1 as UpdateScope, p2 as Continuation<*>) as ResumableSelectionUpdate).invokeSuspend(Result.success(Unit))
            else -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as ResumableSelectionUpdate).invokeSuspend(Result.success(Unit))
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (variant.toInt()) {
            0 -> {
                val update = ResumableSelectionUpdate(
                    host as Host, layout as Layout, bounds as Bounds, offset, gesture as JobHandle?,
                    completion as Continuation<Any?>
                )
                // In variant 0 the scope passed to create is kept in anchor, where invokeSuspend
                // reads it as the UpdateScope. Variant 1 keeps the tracker in anchor instead and
                // drops the scope.
                update.anchor = value
                update as Continuation<Unit>
            }
            else -> ResumableSelectionUpdate(
                anchor as SizeResolver, host as String, offset, layout as PackedSize?, bounds as EditorState,
                gesture as SizeListener, completion as Continuation<Any?>
            ) as Continuation<Unit>
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant.toInt()) {
            0 -> {
                val bounds = bounds as Bounds
                val layout = layout as Layout
                val host = host as Host
                if (started) {
                    if (!started) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = anchor as UpdateScope
                    host.target = layout.resolveTarget(bounds, offset)
                    val job = gesture as JobHandle?
                    val step = UpdateStep(layout, host, job, scope)
                    val finish = FinishStep(layout, host, bounds, 2)
                    started = true
                    if (host.run(step, finish, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                val listener = gesture as SizeListener
                val key = host as String
                val editor = bounds as EditorState
                val resolved: Any?
                if (started) {
                    if (!started) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    resolved = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val tracker = anchor as SizeResolver
                    started = true
                    // A lookup runs only for a non-empty key and a specified offset; otherwise
                    // resolved is null and the method returns Unit without touching the editor.
                    if (key.length != 0 && !PackedSize.isUnspecified(offset)) {
                        val action = SizeRequest(offset, null, tracker, key)
                        // runIn gets this lambda as its continuation, so a suspended lookup
                        // resumes here with started true and the size as result.
                        resolved = Dispatch.runIn(tracker.context, SizeLookup(tracker, action, null), this)
                    } else {
                        resolved = null
                    }
                    if (resolved === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val size = resolved as PackedSize?
                if (size != null) {
                    // The packed size keeps width in the high 32 bits and height in the low 32:
                    // 0x0000006400000032 gives width 100 and height 50. Each is passed to the
                    // listener before the two are packed again.
                    val packed = size.packedValue
                    val width = (packed shr 32).toInt()
                    listener.record(width)
                    val height = (packed and 0xFFFFFFFFL).toInt()
                    listener.record(height)
                    val newSize = Packing.pack(width, height)
                    // The editor is updated only when the size differs from previousSize, the
                    // editor still shows this key and the listener is still its owner. A result
                    // for a key or owner that the editor has since left is therefore dropped.
                    if (!PackedSize.equalsBoxed(newSize, layout as PackedSize?) &&
                        editor.snapshot().value.key == key &&
                        listener === editor.owner
                    ) {
                        editor.state.update(EditorState.withSize(editor.snapshot().value, newSize))
                        editor.size = PackedSize(newSize)
                    }
                }
                return Unit
            }
        }
    }

}
