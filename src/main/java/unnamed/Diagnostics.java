package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;

import kotlin.Unit;

/** The boot error screen's description of an error, and the FPS overlay's frame-time graph. */
public final class Diagnostics {
    private Diagnostics() {
    }

    /** The core's message (a bare error code made readable), then the device it failed on. */
    public static String describeError(Context context, String error) {
        return InstallErrors.describe(context, error) + "\n\n" + Build.MANUFACTURER + " " + Build.MODEL
                + " \u00b7 Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    /** One bar per frame-time sample, oldest first, in a view that the composition keeps. */
    public static void frameGraph(float[] samples, UiComposer composer, int changed) {
        composer.startRestartGroup(-1551407126);
        int dirty = changed | (composer.changed(samples) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Object factory = composer.rememberedValue();
            if (factory == ComposerSlots.EMPTY) {
                factory = (OneArgFunction) context -> new FrameGraphView((Context) context);
                composer.updateRememberedValue(factory);
            }
            Effects.androidView((OneArgFunction) factory, EmptyModifier.INSTANCE, view -> {
                ((FrameGraphView) view).setSamples(samples);
                return Unit.INSTANCE;
            }, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (restartComposer, flags) -> {
                frameGraph(samples, (UiComposer) restartComposer, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /** 2 dp per sample and 40 dp high; a bar reaching the top is 50 ms or more. */
    static final class FrameGraphView extends View {
        private final Paint paint = new Paint();
        private float[] samples = new float[0];

        FrameGraphView(Context context) {
            super(context);
            paint.setColor(0xFF7CFC8A);
            setBackgroundColor(0x80000000);
        }

        void setSamples(float[] samples) {
            this.samples = samples;
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            float density = getResources().getDisplayMetrics().density;
            setMeasuredDimension((int) (180 * density), (int) (40 * density));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float barWidth = (float) getWidth() / Math.max(1, samples.length);
            for (int i = 0; i < samples.length; i++) {
                float top = getHeight() * (1 - Math.min(samples[i], 50.0F) / 50.0F);
                canvas.drawRect(i * barWidth, top, (i + 1) * barWidth, getHeight(), paint);
            }
        }
    }
}
