// Keeps the payload of the last notification click for the JS side.
package com.handsome.rn.modules.umpush;

import com.facebook.react.bridge.WritableMap;

public class PushModule {

    private static WritableMap appUnNetBody;

    public static void setAppUnNetBody(WritableMap body) {
        appUnNetBody = body;
    }

    public static WritableMap getAppUnNetBody() {
        return appUnNetBody;
    }
}
