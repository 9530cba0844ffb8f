/*
 * Robolectric tests of MainApplication start-up. Each start() sets the consent flag and the
 * manufacturer, resets the stubbed push state and logs, then reruns onCreate. push() and
 * registered() read the outcome back from the UMConfigure stub fields, the PushAgent click handler
 * and the vendor registrar logs. meta() edits the manifest meta-data between starts, so later
 * starts in the same test see the change. The remaining tests check click payloads through
 * PushModule, the file provider authority, the React Native host and the Meizu receiver.
 */
package com.gardarix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.shell.MainReactPackage;
import com.handsome.rn.modules.umpush.PushModule;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    /**
     * Log tags of the vendor registrar stubs, in the same order as the makers in
     * eachMakerGetsItsOwnRegistrar. The last entry is the expected result for a maker with no
     * vendor branch.
     */
    private static final String[] REGISTRARS = {"MiPushRegistar", "HuaWeiRegister", "MeizuRegister", "OppoRegister", "VivoRegister", "HonorRegister", ""};

    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    private void start(boolean consent, String maker) {
        // commit writes synchronously, so the consent flag is stored before onCreate reads it.
        app.getSharedPreferences("sharePreInfo", 0).edit().putBoolean("hasAgreeXiYi", consent).commit();
        ShadowBuild.setManufacturer(maker);
        // Stub statics and the PushAgent singleton outlive a start, so they are cleared here;
        // otherwise a later start would inherit isInit or a handler.
        UMConfigure.sAppkey = null;
        UMConfigure.isInit = false;
        PushAgent.getInstance(app).setNotificationClickHandler(null);
        // Clearing the logs makes registered() and the tag counts reflect only this start.
        ShadowLog.clear();
        app.onCreate();
    }

    private void meta(String key, String value) {
        // putString with null still stores the key, so getMetaData returns null and the key counts
        // as missing.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("com.gardarix").applicationInfo.metaData.putString(key, value);
    }

    /** Appkey, channel, init, click handler and vendor after a start. */
    private String push() {
        // The fields are joined with spaces, so when no vendor logged, the string ends in a space.
        return UMConfigure.sAppkey + " " + UMConfigure.sChannel + " " + UMConfigure.isInit + " "
                + (PushAgent.getInstance(app).getNotificationClickHandler() != null) + " " + registered();
    }

    private String registered() {
        String found = "";
        for (String tag : REGISTRARS) {
            // Concatenates every tag that logged. One start should yield at most one tag, for
            // example "HuaWeiRegister".
            found += ShadowLog.getLogsForTag(tag).isEmpty() ? "" : tag;
        }
        return found;
    }

    @Test
    public void freshInstallOnlyPreInitialisesPush() {
        start(false, "Xiaomi");
        // Without consent, only preInit runs: appkey and channel are set, but there is no init, no
        // handler and no vendor, even on Xiaomi.
        assertEquals("appkey channel false false ", push());
    }

    @Test
    public void consentRegistersForATokenOrLogsTheError() {
        start(true, "Google");
        assertEquals("appkey channel true true ", push());
        assertEquals(1, ShadowLog.getLogsForTag("UMPUSH-Token").size());
        // With the secret gone, the PushAgent stub's register fails, so only the error tag logs.
        meta("UMPUSH_SECRET", null);
        start(true, "Google");
        assertEquals(0, ShadowLog.getLogsForTag("UMPUSH-Token").size());
        assertEquals(1, ShadowLog.getLogsForTag("UMPUSH-TokenErr").size());
    }

    @Test
    public void eachMakerGetsItsOwnRegistrar() {
        String[] makers = {"Xiaomi", "HUAWEI", "Meizu", "OPPO", "vivo", "HONOR", "Google"};
        for (int i = 0; i < makers.length; i++) {
            start(true, makers[i]);
            assertEquals(REGISTRARS[i], registered());
        }
    }

    @Test
    public void aBareOrMissingKeyTurnsTheVendorBranchOff() {
        // A Huawei appid with nothing after "=" must keep HuaWeiRegister from logging.
        meta("com.huawei.hms.client.appid", "appid=");
        start(true, "HUAWEI");
        assertEquals("", registered());
        meta("meizu_key", null);
        start(true, "Meizu");
        assertEquals("", registered());
    }

    @Test
    public void eachClickPathHandsOnItsPayload() {
        start(true, "Google");
        UmengNotificationClickHandler handler = PushAgent.getInstance(app).getNotificationClickHandler();
        UMessage message = new UMessage();
        message.extra.put("id", null);
        handler.dealWithCustomAction(app, message);
        assertEquals("dealWithCustomAction", payload().get("pushType"));
        handler.launchApp(app, message);
        assertEquals("launchApp", payload().get("pushType"));
        handler.openActivity(app, message);
        assertEquals("openActivity", payload().get("pushType"));
        handler.openUrl(app, message);
        assertEquals("openUrl", payload().get("pushType"));
        assertEquals("null", payload().get("id"));
        // An explicit pushType in extra overrides the click path's name.
        message.extra.put("pushType", "chat");
        handler.openUrl(app, message);
        assertEquals("chat", payload().get("pushType"));
    }

    private Map<String, Object> payload() {
        return PushModule.getAppUnNetBody().toHashMap();
    }

    @Test
    public void fileProviderAuthority() {
        assertEquals("com.gardarix.provider", app.getFileProviderAuthority());
    }

    @Test
    public void oneReleaseHostLoadsIndexWithTheAutolinkedPackages() throws Exception {
        ReactNativeHost host = app.getReactNativeHost();
        // Repeated calls must return the same host instance.
        assertSame(host, app.getReactNativeHost());
        assertFalse(host.getUseDeveloperSupport());
        // getDeclaredMethod finds only methods declared on the host's own class, so this also
        // proves the host overrides the stub's "index.android" default.
        assertEquals("index", host.getClass().getDeclaredMethod("getJSMainModuleName").invoke(host));
        List<?> packages = (List<?>) host.getClass().getDeclaredMethod("getPackages").invoke(host);
        // The PackageList stub supplies exactly one MainReactPackage.
        assertTrue(packages.size() == 1 && packages.get(0) instanceof MainReactPackage);
    }

    @Test
    public void meizuPushBroadcastReachesTheReceiver() {
        app.sendBroadcast(new Intent("com.meizu.flyme.push.intent.MESSAGE"));
        // Idling the main looper delivers the broadcast; one log proves that the receiver is
        // registered for the Meizu action.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ShadowLog.getLogsForTag("MeizuPushReceiver").size());
    }
}
