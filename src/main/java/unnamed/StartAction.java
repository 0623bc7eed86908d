package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorvolin.toprak.DownloadService;
import com.lorvolin.toprak.GameActivity;

import kotlin.Unit;

/**
 * The launcher's click actions; {@code id} selects which: 0 Download, 1 Install, 2 Resume, 3
 * Download again and 4 Retry all start DownloadService (which downloads what is missing, then
 * installs) with the stop and abort requests of an earlier run cleared; 5 Play opens GameActivity.
 */
public final class StartAction implements u00, t10 {
    public final Context context;
    public final byte id;

    public StartAction(Context context, byte id) {
        this.context = context;
        this.id = id;
    }

    @Override
    public Object invoke() {
        if (id == 5) {
            context.startActivity(new Intent(context, GameActivity.class));
            return Unit.INSTANCE;
        }
        PackDownloader.stopRequested = false;
        PackDownloader.abortRequested = false;
        context.startForegroundService(new Intent(context, DownloadService.class));
        return Unit.INSTANCE;
    }
}
