// Stand-in for SoLoader (the served one throws here): loads nothing.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {

    public static void init(Context context, boolean nativeExopackage) {
    }
}
