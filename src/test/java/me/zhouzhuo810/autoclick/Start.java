package me.zhouzhuo810.autoclick;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * Starts the app under Robolectric as the home screen does (MyApplication, then the launcher
 * activity), prints the screen's views and writes it to target/screen.png, then follows the
 * commands "click id-or-text", "back", "allow" or "deny" (a permission ask) and "quit" from
 * standard input or the file -Dcommands names.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app));
        String file = System.getProperty("commands", "");
        BufferedReader in = new BufferedReader(file.isEmpty() ? new InputStreamReader(System.in) : new FileReader(file));
        show();
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String command = line.trim();
            Activity top = screens.peek().get();
            ShadowActivity.PermissionsRequest ask = shadowOf(top).getLastRequestedPermission();
            if (command.equals("back") && root() != top.getWindow().getDecorView()) {
                ShadowDialog.getLatestDialog().onBackPressed();
            } else if (command.equals("back")) {
                top.onBackPressed();
            } else if ((command.equals("allow") || command.equals("deny")) && ask != null) {
                shadowOf(top).getNextStartedActivity(); // the system's ask, answered here
                int[] results = new int[ask.requestedPermissions.length];
                if (command.equals("allow")) {
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
                } else {
                    Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                }
                top.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, results);
            } else if (line.startsWith("click ")) {
                View view = find(root(), line.substring(6).trim());
                while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                if (view == null) {
                    System.out.println("no such view");
                } else {
                    view.performClick();
                }
            }
            for (int i = 0; i < 10; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next != null && next.getComponent() != null && app.equals(next.getComponent().getPackageName())) {
                screens.peek().pause().stop();
                open(next);
            } else if (next != null) {
                System.out.println("started: " + next + (next.getExtras() == null ? "" : " " + next.getExtras().get(Intent.EXTRA_INTENT)));
            }
            if (top.isFinishing() && screens.size() > 1) {
                screens.pop().pause().stop().destroy();
                screens.peek().restart().resume();
            } else if (shadowOf(top).isTaskMovedToBack()) {
                System.out.println("moved to back");
            }
            show();
        }
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.push(Robolectric.buildActivity(type, intent).setup());
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screens.peek().get().getWindow().getDecorView();
    }

    private void show() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = root();
        System.out.println("== " + (root == screens.peek().get().getWindow().getDecorView() ? screens.peek().get().getClass().getSimpleName() : "dialog"));
        print(root.findViewById(android.R.id.content), "");
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        ShadowLog.getLogsForTag("Beta").forEach(log -> System.out.println("log: " + log.msg));
        ShadowLog.clear();
        ShadowActivity.PermissionsRequest ask = shadowOf(screens.peek().get()).getLastRequestedPermission();
        if (ask != null) {
            System.out.println("asks: " + String.join(", ", ask.requestedPermissions) + "   (allow | deny)");
        }
        if (((ViewGroup) root.findViewById(android.R.id.content)).getChildCount() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        System.out.println("> click <id or text> | back | allow | deny | quit   (screen: target/screen.png)");
    }

    private void print(View view, String indent) {
        String line = indent + view.getClass().getSimpleName() + (view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "");
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        if (view instanceof CompoundButton) {
            line += ((CompoundButton) view).isChecked() ? " [x]" : " [ ]";
        }
        System.out.println(line + (view.isClickable() ? " (clickable)" : ""));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (((ViewGroup) view).getChildAt(i).getVisibility() == View.VISIBLE) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private View find(View view, String key) {
        if ((view.getId() > 0 && key.equals(view.getResources().getResourceEntryName(view.getId())))
                || (view instanceof TextView && key.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), key);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
