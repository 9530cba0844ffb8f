// Stand-in for Umeng's Huawei push channel.
package org.android.agoo.huawei;

import android.content.Context;
import android.os.Build;
import android.util.Log;

public class HuaWeiRegister {

    public static boolean checkDevice(Context context) {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "huawei".equalsIgnoreCase(Build.BRAND);
    }

    /**
     * This stub only logs; Umeng's version registers with Huawei push.
     */
    public static void register(Context context) {
        Log.i("HuaWeiRegister", "register " + context.getPackageName());
    }
}
