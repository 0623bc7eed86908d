package unnamed;

import android.content.Context;

import com.lorvolin.toprak.Rp;

import kotlin.jvm.internal.Ref;

/**
 * Work run on a thread; {@code id} 0 is the launcher's verify: the core re-checks the installed
 * pack in the files directory against its record, and its answer ("" when intact, else an error
 * code) goes into {@code result.element}.
 */
public final class VerifyTask implements Runnable {
    public final Ref.ObjectRef<Object> result;
    public final Context context;
    public final int id;

    public VerifyTask(Ref.ObjectRef<Object> result, Context context, int id) {
        this.result = result;
        this.context = context;
        this.id = id;
    }

    @Override
    public void run() {
        result.element = Rp.instance.getNativeString(context.getFilesDir().getAbsolutePath());
    }
}
