package magpie.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * app util
 */
public class AppInfoUtil {

    /**
     * 获取当前应用版本名称
     */
    public static String getVersionName() {
        return getVersionName(null);
    }

    /**
     * The fallback (the argument, or "1.0.0" when it is null) is returned only when the lookup
     * throws. A successful lookup always replaces it.
     */
    public static String getVersionName(String testVersionName) {
        String appVerName = testVersionName == null ? "1.0.0" : testVersionName;
        try {
            appVerName = AppContext.getAppContext().getPackageManager().getPackageInfo(AppContext.getAppContext().getPackageName(), 0).versionName;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return appVerName;
    }

    /**
     * 检验某包名应用是否已经安装
     *
     * @param context     Context
     * @param packageName 包名
     * @return true-未安装 false-已安装
     */
    public static boolean isPackageNotInstalled(Context context,
                                                String packageName) {
        // The result is inverted: true means the package is not installed.
        PackageManager pm = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>();
        // A null package list counts as nothing installed, so the method returns true.
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                packageNames.add(installedPackages.get(i).packageName);
            }
        }
        return !packageNames.contains(packageName);
    }

    /**
     * 启动指定包名应用的入口Activity
     */
    public static void launchApp(Context context, String packageName)
            throws PackageManager.NameNotFoundException {

        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        // This throws NameNotFoundException for a missing package before any intent is built.
        packageInfo = packageManager.getPackageInfo(packageName, 0);

        Intent appIntent = new Intent(Intent.ACTION_MAIN, null);
        appIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        appIntent.setPackage(packageInfo.packageName);
        // Only the first launcher activity returned is used. When there is none, nothing starts
        // and no error is raised.
        Iterator<ResolveInfo> iterator = packageManager.queryIntentActivities(appIntent, 0)
                                                       .iterator();
        ResolveInfo ric = iterator.hasNext() ? iterator.next() : null;

        if (ric != null) {
            String activityPackageName = ric.activityInfo.packageName;
            String activityName = ric.activityInfo.name;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            ComponentName cn = new ComponentName(activityPackageName, activityName);
            intent.setComponent(cn);
            // NEW_TASK lets a context that is not an Activity start it. RESET_TASK_IF_NEEDED
            // brings an existing task forward the way a launcher tap would.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }
    }

}
