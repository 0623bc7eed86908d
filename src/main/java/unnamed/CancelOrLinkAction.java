package unnamed;

import android.content.Context;

import app.bootstrap.ToprakApplication;

import kotlin.Unit;

/**
 * The launcher's other click actions; {@code id} selects which: 0, 1, 2 and 6 are Cancel (a
 * running download is aborted and drops its files, otherwise the part, meta and pack files are
 * deleted now), 3, 4 and 5 are the footer and header links to the vendor's site.
 */
public final class CancelOrLinkAction implements u00 {
    public final Context context;
    public final byte id;

    public CancelOrLinkAction(Context context, byte id) {
        this.context = context;
        this.id = id;
    }

    @Override
    public Object invoke() {
        if (id == 3 || id == 4 || id == 5) {
            ToprakApplication.site(context);
        } else {
            PackDownloader.clearDownload(context);
        }
        return Unit.INSTANCE;
    }
}
