/*
 * Stand-in for the RootChecker library, which no registry serves here: only the members the app
 * calls, doing the real work with Android classes. (The library's empty R is in src/main/java.)
 */
package com.orhanobut.rootchecker;

import android.os.Build;

import java.io.File;

public class RootChecker {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
            "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su",
            "/system/app/Superuser.apk"
    };

    /** Rooted: a build signed with test keys, or an su binary (or Superuser app) in a usual place. */
    public static boolean isDeviceRooted() {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
