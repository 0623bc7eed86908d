package unnamed;

import android.content.Context;

import com.lorvolin.toprak.Rp;

/**
 * Work run on a thread; {@code id} 0 is the launcher's verify: the core re-checks the installed
 * pack in the files directory against its record, and its answer ("" when intact, else an error
 * code) goes into {@code result.f}.
 */
public final class VerifyTask implements Runnable {
    public final cw0 result;
    public final Context context;
    public final int id;

    public VerifyTask(cw0 result, Context context, int id) {
        this.result = result;
        this.context = context;
        this.id = id;
    }

    @Override
    public void run() {
        result.f = Rp.instance.getNativeString(context.getFilesDir().getAbsolutePath());
    }
}
