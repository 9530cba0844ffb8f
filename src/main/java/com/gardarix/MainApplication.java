/*
 * Starts the React Native app and, once the user's stored consent flag is set, brings up Umeng
 * push and one vendor push channel. onCreate reads "hasAgreeXiYi" from the "sharePreInfo"
 * preferences. When the flag is true, it initializes the SDK, registers for a device token,
 * installs a click handler, and picks at most one vendor registrar from manifest meta-data and the
 * device maker. Otherwise it only calls PushFallback.preInit. Each notification click is turned
 * into a WritableMap by buildPushParams and handed to PushModule.setAppUnNetBody.
 */
package com.gardarix;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import cl.json.ShareApplication;

import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.soloader.SoLoader;
import com.handsome.inshare.hs_rn_utils.MetaDataReader;
import com.handsome.inshare.hs_rn_utils.SdkInitializer;
import com.handsome.rn.modules.umpush.PushFallback;
import com.handsome.rn.modules.umpush.PushModule;
import com.handsome.rn.modules.umpush.UmengPushSetup;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import java.util.List;
import java.util.Map;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class MainApplication extends MultiDexApplication implements ShareApplication, ReactApplication {

    /**
     * Builds the authority from the application ID, which gives "com.gardarix.provider" with the
     * current BuildConfig.
     */
    @Override
    public String getFileProviderAuthority() {
        return BuildConfig.APPLICATION_ID+".provider";
    }

    /**
     * One host is kept for the app's lifetime and returned by getReactNativeHost, so every caller
     * shares the same instance.
     */
    private final ReactNativeHost reactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            // Developer support follows the build flag, which is false in this release
            // BuildConfig.
            return BuildConfig.DEBUG;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // Only the autolinked packages are used; none are added by hand.
            return new PackageList(this).getPackages();
        }

        @Override
        protected String getJSMainModuleName() {
            // Names the JavaScript entry module that is loaded from the bundle.
            return "index";
        }
    };



    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        SdkInitializer.init(this);
        SoLoader.init(this, /* native exopackage */ false);
        // The flag defaults to false, so a fresh install takes the PushFallback branch until true
        // is stored under this key.
        SharedPreferences sharedPreferences = getSharedPreferences("sharePreInfo", Context.MODE_PRIVATE);
        boolean hasAgreeXiYi = sharedPreferences.getBoolean("hasAgreeXiYi", false);
        if (hasAgreeXiYi) {
            // Set before UmengPushSetup.init runs.
            UMConfigure.setEncryptEnabled(true);
            //初始化友盟推送
            UmengPushSetup.init(this, MetaDataReader.getMetaData(this, "UMENG_APPKEY"), MetaDataReader.getMetaData(this, "UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, MetaDataReader.getMetaData(this, "UMPUSH_SECRET"));
            final PushAgent pushAgent = PushAgent.getInstance(this);

//注册推送服务
            pushAgent.setPackageListenerEnable(false);
            // Registration reports back asynchronously, and the token or error strings are only
            // written to the log, never kept.
            pushAgent.register(new UPushRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    //注册成功会返回 deviceToken
                    Log.e("UMPUSH-Token", deviceToken);
                }

                @Override
                public void onFailure(String errCode, String errDesc) {
                    Log.e("UMPUSH-TokenErr", errCode + "++" + errDesc);
                }
            });

            // Every click path records its payload for PushModule, but only launchApp also calls
            // the superclass, so the other three replace the library's default handling instead of
            // adding to it.
            pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
                @Override
                public void dealWithCustomAction(Context context, UMessage uMessage) {
                    PushModule.setAppUnNetBody(buildPushParams(uMessage,"dealWithCustomAction"));
                }

                @Override
                public void launchApp(Context context, UMessage uMessage) {
                    PushModule.setAppUnNetBody(buildPushParams(uMessage,"launchApp"));
                    super.launchApp(context, uMessage);
                }

                @Override
                public void openActivity(Context context, UMessage uMessage) {
                    //通知栏推送点击事件
                    PushModule.setAppUnNetBody(buildPushParams(uMessage,"openActivity"));
                }

                @Override
                public void openUrl(Context context, UMessage uMessage) {
                    PushModule.setAppUnNetBody(buildPushParams(uMessage,"openUrl"));
                }
            });
            // Lowercased so the substring checks below match however the maker writes its name;
            // for example, "HONOR" becomes "honor".
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            String brand = Build.BRAND.toLowerCase();
            Log.e("handsome", manufacturer + "-" + brand);
            // TextUtils.isEmpty rejects both null and empty values, so a key missing from the
            // manifest simply disables its vendor branch.
            String huawei_id = MetaDataReader.getMetaData(this, "com.huawei.hms.client.appid");
            String xiaomi_id = MetaDataReader.getMetaData(this, "xiaomi_id");
            String xiaomi_key = MetaDataReader.getMetaData(this, "xiaomi_key");
            String meizu_id = MetaDataReader.getMetaData(this, "meizu_id");
            String meizu_key = MetaDataReader.getMetaData(this, "meizu_key");
            String oppo_key = MetaDataReader.getMetaData(this, "oppo_key");
            String oppo_secret = MetaDataReader.getMetaData(this, "oppo_secret");
            String vivo_key = MetaDataReader.getMetaData(this, "com.vivo.push.api_key");
            String vivo_id = MetaDataReader.getMetaData(this, "com.vivo.push.app_id");
            String honor_id = MetaDataReader.getMetaData(this, "com.hihonor.push.app_id");
            // The else-if chain registers at most one vendor, and order decides ties: a device
            // that passes both the Xiaomi and Huawei checks gets only Xiaomi. Xiaomi and Huawei
            // use their own device checks, while the rest match on the maker name.
            if (!TextUtils.isEmpty(xiaomi_id) && !TextUtils.isEmpty(xiaomi_key) &&  MiPushRegistar.checkDevice()) {//小米
                MiPushRegistar.register(this, xiaomi_id, xiaomi_key);
            } else if (!TextUtils.isEmpty(huawei_id) && !TextUtils.equals("appid=",huawei_id) && HuaWeiRegister.checkDevice(this)) {//华为
                HuaWeiRegister.register(this);
            } else if (!TextUtils.isEmpty(meizu_id) && !TextUtils.isEmpty(meizu_key)&&manufacturer.contains("meizu")) {//魅族
                MeizuRegister.register(this, meizu_id, meizu_key);
            } else if (!TextUtils.isEmpty(oppo_key) && !TextUtils.isEmpty(oppo_secret)&&manufacturer.contains("oppo")) {//oppo
                OppoRegister.register(this, oppo_key, oppo_secret);
            } else if (!TextUtils.isEmpty(vivo_id) && !TextUtils.isEmpty(vivo_key)&&manufacturer.contains("vivo")) {//vivo
                // vivo_id and vivo_key only gate this branch; neither is passed to the registrar.
                VivoRegister.register(this);
            } else if (!TextUtils.isEmpty(honor_id)&&manufacturer.contains("honor")) {//荣耀
                HonorRegister.register(this);
            }
        }else {
            // No push registration or click handler is set up on this path.
            PushFallback.preInit(this);
        }
    }

    /**
     * uMessage.extra must be non-null. "pushType" is set first and every extra is then copied as a
     * string, so a null value becomes "null" and an extra keyed "pushType" replaces the path name;
     * for example, launchApp with extra {id=7} gives {pushType=launchApp, id=7}.
     */
    private WritableMap buildPushParams(UMessage uMessage, String openAction) {
        WritableMap params = Arguments.createMap();
        params.putString("pushType",openAction);
        for (Map.Entry<String, String> entry : uMessage.extra.entrySet()) {
            params.putString(""+entry.getKey(), ""+entry.getValue());
        }
        return params;
    }

    private static void initializeFlipper(Context context) {
    }
}
