package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import apk.apkvision.oceanhorn2.R;

import com.lorvolin.toprak.Rp;

import kotlin.Unit;

/**
 * The on-screen pad over the game view, and its editor. The pad's handles (Handle.all at their
 * places in the layout) are handed to the core, and every touch goes to the core through
 * ResumableTouchFeedback, whose answers light the pressed handles, place the stick's knob, open the
 * settings panel (the menu handle) and vibrate. In the editor a touch picks a handle and a drag
 * moves it; Done hands the new layout on.
 */
public final class PadOverlay {
    private static final int KEY = -1408826455;
    private static final int VIEW_KEY = 0x7AD0;
    private static final LayoutPolicy CENTRED = new LayoutPolicy(LayoutPolicy.COLUMN, null, LayoutKit.ARRANGE_TOP, 0.0F);

    private PadOverlay() {
    }

    /** What the overlay keeps across passes: the touch feed's states and buffers, and the latest callbacks. */
    static final class Pad {
        /** The layout shown: the given one, or the editor's while editing. */
        final SnapshotState lens = new SnapshotState(PadConfig.DEFAULT);
        /** The editor's picked handle. */
        final SnapshotState item = new SnapshotState(null);
        /** The stick's centre and knob while it is held. */
        final SnapshotState range = new SnapshotState(null);
        /** The core's mask of the pressed handles. */
        final ProgressSink pressed = new ProgressSink(0L);
        final SnapshotState settings = new SnapshotState(null);
        final float[] coordinates = new float[4];
        final int[] pointerIds = new int[16];
        final float[] pointers = new float[48];
        NoArgFunction onOpenSettings;
        NoArgFunction onShowPad;
        boolean hidden;
        /** Every touch shows the pad again when gamepad input hid it. */
        final SnapshotState onTouch = new SnapshotState((Runnable) () -> {
            if (hidden) {
                onShowPad.invoke();
            }
        });
        /** The menu handle opens the settings panel. */
        final SnapshotState onMenu = new SnapshotState((Runnable) () -> onOpenSettings.invoke());
        VibratorProvider haptics;
        /** The handles as last handed to the core: x, y and radius in px and kind, per handle. */
        float[] handles = new float[0];
    }

    public static void show(PadConfig config, Settings settings, boolean gamepadActive, boolean editing,
            NoArgFunction onOpenSettings, NoArgFunction onShowPad, OneArgFunction onPadAction, UiComposer composer, int changed) {
        composer.startReplaceGroup(KEY);
        Object slot = composer.rememberedValue();
        if (slot == ComposerSlots.EMPTY) {
            slot = new Pad();
            composer.updateRememberedValue(slot);
        }
        Pad pad = (Pad) slot;
        pad.onOpenSettings = onOpenSettings;
        pad.onShowPad = onShowPad;
        pad.hidden = gamepadActive;
        if (pad.settings.getValue() != settings) {
            pad.settings.setValue(settings);
        }
        if (!editing && pad.lens.getValue() != config) {
            pad.lens.setValue(config);
        }
        boolean shown = editing || (settings.showPad && !gamepadActive);
        SettingsRows.open(composer, SettingsRows.BOX, SizeModifiers.FILL_MAX_SIZE);
        PointerInputView view = (PointerInputView) composer.leaf(VIEW_KEY, context -> new PointerInputView((Context) context));
        ModifierChain.apply(view, SizeModifiers.FILL_MAX_SIZE);
        if (pad.haptics == null) {
            pad.haptics = new VibratorProvider(composer.context, view);
        }
        OneArgFunction handTo = v -> handTo(pad, (View) v, shown);
        view.setSizeBlock(handTo);
        if (view.getWidth() > 0) {
            handTo.invoke(view);
        }
        view.setDrawBlock(canvas -> draw(pad, (Canvas) canvas, view, settings, editing));
        view.invalidate();
        view.start(editing, new ResumableTouchFeedback(editing, pad.coordinates, pad.pointerIds, pad.pointers, pad.haptics,
                pad.onTouch, pad.item, pad.lens, pad.pressed, pad.range, pad.onMenu, pad.settings, null));
        if (editing) {
            composer.startReplaceGroup(1);
            SettingsRows.open(composer, CENTRED,
                    LayoutKit.padding(LayoutScope.INSTANCE.align(LayoutScope.TOP_CENTER), 16.0F));
            SettingsRows.label(UiResources.string(R.string.pad_hint, composer), 14, OceanColors.text, (Composer) composer);
            SettingsRows.open(composer, SettingsRows.ROW, Modifier.Companion);
            UiResources.button(UiResources.string(R.string.pad_done, composer), () -> onPadAction.invoke(pad.lens.getValue()),
                    Modifier.Companion, true, true, false, composer, 0, 16);
            UiResources.button(UiResources.string(R.string.pad_reset, composer), () -> {
                pad.lens.setValue(PadConfig.DEFAULT);
                return Unit.INSTANCE;
            }, Modifier.Companion, false, true, false, composer, 0, 16);
            composer.end(true);
            composer.end(true);
            composer.end(false);
        }
        composer.end(true);
        composer.end(false);
    }

    /**
     * Hands the core the handles in px (a hidden pad keeps only the menu handle, the others get
     * radius 0) and the matrix from the view's px to fractions of its size, which the editor's
     * drag uses.
     */
    private static Object handTo(Pad pad, View view, boolean shown) {
        PadConfig layout = (PadConfig) pad.lens.getValue();
        Settings settings = (Settings) pad.settings.getValue();
        float density = view.getResources().getDisplayMetrics().density;
        float[] handles = new float[4 * Handle.all.length];
        for (int i = 0; i < Handle.all.length; i++) {
            Handle handle = Handle.all[i];
            float[] place = layout.positionOf(handle);
            handles[4 * i] = place[0] * view.getWidth();
            handles[4 * i + 1] = place[1] * view.getHeight();
            handles[4 * i + 2] = shown || handle.kind == Handle.MENU ? handle.size * density * settings.scale : 0.0F;
            handles[4 * i + 3] = handle.kind;
        }
        pad.handles = handles;
        Rp.instance.enableTracking(handles);
        Rp.instance.loadMatrix(new float[]{1.0F / view.getWidth(), 0.0F, 0.0F, 0.0F, 1.0F / view.getHeight(), 0.0F, 0.0F, 0.0F, 1.0F});
        return Unit.INSTANCE;
    }

    /** Draws the handles at the settings' opacity: pressed or picked ones filled, the stick's knob where it is held. */
    private static Object draw(Pad pad, Canvas canvas, View view, Settings settings, boolean editing) {
        float density = view.getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (editing) {
            canvas.drawColor(0x66000000);
        }
        long pressed = (Long) pad.pressed.getValue();
        float[] handles = pad.handles;
        for (int i = 0; i < handles.length / 4; i++) {
            float radius = handles[4 * i + 2];
            Handle handle = Handle.all[i];
            boolean lit = (pressed & (1L << i)) != 0 || (editing && pad.item.getValue() == handle);
            // A floating stick shows only while held, unless it is always shown.
            if (radius == 0.0F || (handle.kind == Handle.STICK && !editing && settings.floatingStick && !settings.stickAlways && !lit)) {
                continue;
            }
            paint.setColor(lit ? 0xFFFFFFFF : 0xFFD0D8E0);
            paint.setAlpha(Math.round(255 * settings.opacity * (lit ? 1.0F : 0.6F)));
            paint.setStyle(lit ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setStrokeWidth(3.0F * density);
            canvas.drawCircle(handles[4 * i], handles[4 * i + 1], radius, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(lit ? 0xFF06141F : 0xFFFFFFFF);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(radius * 0.8F);
            canvas.drawText(handle.label, handles[4 * i], handles[4 * i + 1] + radius * 0.3F, paint);
        }
        RangeValue range = (RangeValue) pad.range.getValue();
        if (range != null) {
            paint.setColor(0xFFFFFFFF);
            paint.setAlpha(Math.round(255 * settings.opacity));
            canvas.drawCircle(Ticks.Companion.x(range.getEnd().getPacked()), Ticks.Companion.y(range.getEnd().getPacked()),
                    24.0F * density * settings.scale, paint);
        }
        return Unit.INSTANCE;
    }
}
