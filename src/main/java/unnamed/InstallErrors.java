package unnamed;

import android.content.Context;

import apk.apkvision.oceanhorn2.R;

/** Readable text for the core's install and verify error codes; an unknown code is shown as is. */
public final class InstallErrors {
    private InstallErrors() {}

    public static String describe(Context context, String code) {
        int id = code.startsWith("!") ? R.string.err_code_pack
                : code.equals("io") ? R.string.err_code_io
                : code.equals("missing") ? R.string.err_code_missing
                : code.equals("damaged") ? R.string.err_code_damaged : 0;
        return (id == 0) ? code : context.getString(id);
    }
}
