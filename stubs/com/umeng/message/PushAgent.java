// Stand-in for Umeng's PushAgent: a token from the appkey, secret and package.
package com.umeng.message;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.api.UPushRegisterCallback;

import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private final String packageName;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context context) {
        packageName = context.getPackageName();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setPackageListenerEnable(boolean enable) {
    }

    /**
     * The stub answers synchronously with a name-based UUID built from appkey, secret and package;
     * Umeng's register gets the token from its servers asynchronously.
     */
    public void register(UPushRegisterCallback callback) {
        if (!UMConfigure.isInit || TextUtils.isEmpty(UMConfigure.sAppkey) || TextUtils.isEmpty(UMConfigure.sPushSecret)) {
            callback.onFailure("-1", "no init, appkey or push secret");
        } else {
            callback.onSuccess(UUID.nameUUIDFromBytes((UMConfigure.sAppkey + UMConfigure.sPushSecret + packageName).getBytes()).toString());
        }
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }
}
