// Stand-in for Umeng's Xiaomi push channel.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.os.Build;
import android.util.Log;

public class MiPushRegistar {

    public static boolean checkDevice() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * This stub only logs; Umeng's version registers with Xiaomi push.
     */
    public static void register(Context context, String appId, String appKey) {
        Log.i("MiPushRegistar", "register " + appId);
    }
}
