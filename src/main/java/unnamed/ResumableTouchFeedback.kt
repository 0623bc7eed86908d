/*
 * Loops over the main-phase events of one owner: each pass handles one FrameResult, then awaits
 * the next, and the method leaves only by suspending or throwing. Every frame runs the onTouch
 * callback before either mode branch. The arrays given to the constructor are reused across frames
 * as scratch space, so slots that a later frame does not overwrite keep older values. coordinates
 * in particular is read after the Rp calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package unnamed

import android.os.VibrationEffect
import com.lorvolin.toprak.Rp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda

/**
 * When not editing, pointers are packed into arrays and handed to Rp.processFrame, whose result
 * drives progress, range, vibration and haptics. When editing, presses pick a Handle and drags move
 * it.
 */
class ResumableTouchFeedback : RestrictedSuspendLambda, Function2<Any?, Any?, Any?> {

    constructor(
        editing: Boolean,
        coordinates: FloatArray,
        pointerIds: IntArray,
        pointerData: FloatArray,
        haptics: VibratorProvider,
        onTouch: StateHolder,
        itemState: StateHolder,
        lensState: StateHolder,
        progressSink: ProgressSink,
        rangeState: StateHolder,
        onMenu: StateHolder,
        settingsState: StateHolder,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        this.editing = editing
        this.coordinates = coordinates
        this.pointerIds = pointerIds
        this.pointerData = pointerData
        this.haptics = haptics
        this.onTouch = onTouch
        this.itemState = itemState
        this.lensState = lensState
        this.progressSink = progressSink
        this.rangeState = rangeState
        this.onMenu = onMenu
        this.settingsState = settingsState
    }

    var started = false
    var state: Any? = null
    val editing: Boolean
    val coordinates: FloatArray
    val pointerIds: IntArray
    val pointerData: FloatArray
    val haptics: VibratorProvider
    val onTouch: StateHolder
    val itemState: StateHolder
    val lensState: StateHolder
    val progressSink: ProgressSink
    val rangeState: StateHolder
    val onMenu: StateHolder
    val settingsState: StateHolder

    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1 as Owner, p2 as Continuation<*>) as ResumableTouchFeedback).invokeSuspend(Result.success(Unit))
        return COROUTINE_SUSPENDED
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ResumableTouchFeedback(
            editing, coordinates, pointerIds, pointerData, haptics, onTouch,
            itemState, lensState, progressSink, rangeState, onMenu, settingsState,
            completion as Continuation<Any?>
        ).also {
            it.state = value
        } as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // state holds the owner passed to create, so it is valid on the first pass and on every
        // resume.
        val owner = state as Owner
        var p1: Any?
        if (started) {
            if (!started) {
                Logger.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            p1 = result.getOrThrow()
        } else {
            result.getOrThrow()
            state = owner
            started = true
            p1 = owner.awaitEvent(Phase.Main, this)
            if (p1 === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }

        do {
            val frameResult = p1 as FrameResult

            RenderLoop.mode

            (onTouch.value as Callback).run()

            if (!editing) {
                val pointers = frameResult.pointers
                val it = pointers.iterator()
                var i = 0
                // Pack up to 16 pointers: id, then x, y and a flag word per pointer.
                while (it.hasNext()) {
                    val pointer = it.next() as Pointer
                    // Checked after next(), so any pointer past the sixteenth is skipped but still
                    // consumed below. pointerIds needs at least 16 slots and pointerData at least
                    // 48.
                    if (i == 16) break

                    val p0 = pointer.position
                    pointerIds[i] = pointer.id.toInt()
                    // Each position packs x's float bits in the high 32 bits and y's in the low
                    // 32. For a pointer that is pressed and has moved but was not pressed before,
                    // the flag word is 1 or 4, stored as 5.0.
                    pointerData[i * 3] = Float.fromBits((p0 shr 32).toInt())
                    pointerData[i * 3 + 1] = Float.fromBits((p0 and 0xFFFFFFFFL).toInt())
                    pointerData[i * 3 + 2] = ((if (pointer.pressed) 1 else 0) or
                            (if (pointer.previousPressed) 2 else 0) or
                            (if (!Ticks.isSame(PointerMath.positionChange(pointer, false), 0L)) 4 else 0)
                            ).toFloat()
                    i++
                }

                var uptime = 0L
                // When elementOrNull gives no pointer, the uptime passed on is 0.
                val lastPointer = ListUtils.elementOrNull(pointers) as Pointer?
                if (lastPointer != null) {
                    uptime = lastPointer.uptime
                }
                // i is the number of packed pointers, at most 16, so slots past i still hold data
                // from earlier frames.
                val nativeFrameState = Rp.instance.processFrame(pointerIds, pointerData, i, uptime, coordinates)

                pointers.forEach { (it as Pointer).consume() }

                // Only the low 32 bits go to the sink: a result of 0x20000000005 reports 5 and
                // also triggers the haptic branch below.
                progressSink.report(nativeFrameState and 0xFFFFFFFFL)

                // The high flag bits of the native result select the follow-up actions.
                val range: RangeValue? = if ((0x40000000000L and nativeFrameState) != 0L) {
                    // Each Ticks packs the raw bits of two floats, the first coordinate high and
                    // the second low. Masking the low half stops a negative bit pattern from
                    // sign-extending over the high half.
                    RangeValue(
                        Ticks((coordinates[0].toRawBits().toLong() shl 32) or (coordinates[1].toRawBits().toLong() and 0xFFFFFFFFL)),
                        Ticks((coordinates[2].toRawBits().toLong() shl 32) or (coordinates[3].toRawBits().toLong() and 0xFFFFFFFFL))
                    )
                } else {
                    null
                }
                // The range is cleared to null on any frame without that bit, not just left
                // unchanged.
                rangeState.value = range

                if ((0x10000000000L and nativeFrameState) != 0L) {
                    (onMenu.value as Callback).run()
                }
                if ((nativeFrameState and 0x20000000000L) != 0L) {
                    val s = settingsState
                    if ((s.value as HapticSettings).haptic) {
                        val strength = (s.value as HapticSettings).hapticStrength
                        val provider = haptics
                        val vibrator = provider.vibrator
                        if (vibrator != null && vibrator.hasVibrator() && vibrator.hasAmplitudeControl()) {
                            // createOneShot needs an amplitude from 1 to 255, so the strength is
                            // scaled and clamped: 0.5 gives 127 and 0 is raised to 1. Without a
                            // vibrator or amplitude control, the view's haptic feedback is used
                            // instead.
                            vibrator.vibrate(VibrationEffect.createOneShot(14L, Ranges.clamp((255.0F * strength).toInt(), 1, 255)))
                        } else {
                            provider.view.performHapticFeedback(1)
                        }
                    }
                }
            } else {
                for (pointer in frameResult.pointers as List<Pointer>) {
                    val pressed = pointer.pressed
                    val p0 = pointer.position
                    val route = itemState
                    // A pointer going down selects the hit handle, or clears the selection when
                    // the hit test returns a negative index.
                    if (pressed && !pointer.previousPressed) {
                        val target = Rp.instance.hitTest(Float.fromBits((p0 shr 32).toInt()), Float.fromBits((p0 and 0xFFFFFFFFL).toInt()))
                        route.value = if (target < 0) null else Handle.all[target] as Handle
                    } else if (pressed) {
                        // While a pointer is held with nothing selected, continue skips this
                        // pointer's consume call.
                        val handle = route.value as Handle? ?: continue
                        Rp.instance.transformPoint(Float.fromBits((p0 shr 32).toInt()), Float.fromBits((p0 and 0xFFFFFFFFL).toInt()), coordinates)
                        val positions = lensState
                        // coordinates[0] and [1], read after transformPoint, give the point that
                        // LensMath.adjust applies to the handle's current position before the
                        // result is stored back into lensState.
                        positions.value = (positions.value as HandlePositions).withPosition(
                            handle,
                            LensMath.adjust(
                                (positions.value as HandlePositions).positionOf(handle),
                                coordinates[0],
                                coordinates[1],
                                0.0F,
                                false,
                                12
                            )
                        )
                    }
                    // Released pointers are only consumed, and the selected handle stays in
                    // itemState.
                    pointer.consume()
                }
            }

            // Owner and started are saved before awaiting so that a resume lands in the loop with
            // the next event as result.
            this.state = owner
            this.started = true

            p1 = owner.awaitEvent(Phase.Main, this)
        } while (p1 !== COROUTINE_SUSPENDED)
        return COROUTINE_SUSPENDED
    }

}
