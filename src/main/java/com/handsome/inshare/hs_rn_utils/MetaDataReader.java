// Manifest meta-data as Strings, null when missing; read through the context before init.
package com.handsome.inshare.hs_rn_utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * MetaDataReader's getMetaData converts each value with toString, so a numeric meta-data entry
 * such as 123 comes back as "123". A missing bundle or key gives null.
 */
public class MetaDataReader {

    /**
     * SdkInitializer.init fills this field. While it is null, every lookup asks the package
     * manager again.
     */
    static Bundle metaData;

    public static String getMetaData(Context context, String key) {
        Bundle bundle = metaData != null ? metaData : read(context);
        Object value = bundle == null ? null : bundle.get(key);
        return value == null ? null : value.toString();
    }

    static Bundle read(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
