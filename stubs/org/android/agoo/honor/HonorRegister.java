// Stand-in for Umeng's Honor push channel.
package org.android.agoo.honor;

import android.content.Context;
import android.util.Log;

public class HonorRegister {

    public static void register(Context context) {
        Log.i("HonorRegister", "register " + context.getPackageName());
    }
}
