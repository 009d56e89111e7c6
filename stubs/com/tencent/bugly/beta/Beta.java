package com.tencent.bugly.beta;

import android.app.Activity;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the upgrade service: keeps the settings it is given, asks no server, so it never
 * has upgrade info, and only logs each check.
 */
public class Beta {

    public static boolean autoInit;
    public static boolean autoCheckUpgrade;
    public static long upgradeCheckPeriod;
    public static long initDelay;
    public static int largeIconId;
    public static int smallIconId;
    public static int defaultBannerId;
    public static File storageDir;
    public static boolean showInterruptedStrategy;
    public static final List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();

    public static Object getUpgradeInfo() {
        return null;
    }

    public static void checkUpgrade() {
        Log.i("Beta", "checkUpgrade: no upgrade server in this stand-in");
    }
}
