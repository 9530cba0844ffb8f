// Initialises the Umeng SDK once the user has agreed to the privacy terms.
package com.handsome.rn.modules.umpush;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public class UmengPushSetup {

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.init(context, appkey, channel, deviceType, pushSecret);
    }
}
