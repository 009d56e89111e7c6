package com.tencent.bugly;

import android.content.Context;

/**
 * Stand-in for the crash-report and upgrade service, which no run here may reach: it keeps what
 * it is given and contacts no server.
 */
public class Bugly {

    public static Context context;
    public static String appId;
    public static boolean debug;
    public static BuglyStrategy strategy;

    public static void init(Context context, String appId, boolean debug, BuglyStrategy strategy) {
        Bugly.context = context;
        Bugly.appId = appId;
        Bugly.debug = debug;
        Bugly.strategy = strategy;
    }
}
