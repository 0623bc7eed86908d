package unnamed;

import android.content.Context;

import com.lorvolin.toprak.Rp;

import java.io.File;

/**
 * Runs the core's install (action 2: the pack file) or verify (other actions: the files directory)
 * and stores its answer in the holder: "" on success, else an error code.
 */
public final class InstallTask implements Runnable {
    public final Holder holder;
    public final File pack;
    public final Context context;
    public final byte action;

    public InstallTask(Holder holder, File pack, Context context, byte action) {
        this.holder = holder;
        this.pack = pack;
        this.context = context;
        this.action = action;
    }

    @Override
    public void run() {
        File target = (action == 2) ? pack : context.getFilesDir();
        holder.value = Rp.instance.getNativeString(target.getAbsolutePath());
    }
}
