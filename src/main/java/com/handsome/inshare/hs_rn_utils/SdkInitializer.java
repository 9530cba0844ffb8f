// Start-up of these utilities, first on every launch: keeps the manifest's meta-data.
package com.handsome.inshare.hs_rn_utils;

import android.app.Application;

public class SdkInitializer {

    public static void init(Application application) {
        MetaDataReader.metaData = MetaDataReader.read(application);
    }
}
