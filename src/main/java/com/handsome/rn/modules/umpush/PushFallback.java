// Before consent: pre-initialises the Umeng SDK with the manifest's appkey and channel.
package com.handsome.rn.modules.umpush;

import android.content.Context;

import com.handsome.inshare.hs_rn_utils.MetaDataReader;
import com.umeng.commonsdk.UMConfigure;

public class PushFallback {

    public static void preInit(Context context) {
        UMConfigure.preInit(context, MetaDataReader.getMetaData(context, "UMENG_APPKEY"), MetaDataReader.getMetaData(context, "UMENG_CHANNEL"));
    }
}
