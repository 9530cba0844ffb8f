// Stand-in for Umeng's UMConfigure (not served): keeps what it is given.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static String sAppkey, sChannel, sPushSecret;
    public static boolean isInit;

    public static void setEncryptEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appkey, String channel) {
        sAppkey = appkey;
        sChannel = channel;
    }

    /**
     * This stub only records its arguments and sets isInit; Umeng's init starts the SDK.
     */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        preInit(context, appkey, channel);
        sPushSecret = pushSecret;
        isInit = true;
    }
}
