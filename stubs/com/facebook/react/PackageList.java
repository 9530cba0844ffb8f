// Stand-in for autolinking's PackageList: the core package.
package com.facebook.react;

import com.facebook.react.shell.MainReactPackage;

import java.util.Arrays;
import java.util.List;

public class PackageList {

    public PackageList(ReactNativeHost reactNativeHost) {
    }

    /**
     * Returns only the core package, unlike the generated PackageList, which adds each autolinked
     * package.
     */
    public List<ReactPackage> getPackages() {
        return Arrays.<ReactPackage>asList(new MainReactPackage());
    }
}
