package b.c.a;

import android.app.Application;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Stand-in for the toast library that no registry serves: shows a plain android.widget.Toast
 * with the gravity and offsets last set.
 */
public class k {

    private static Application application;
    private static int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private static int xOffset;
    private static int yOffset;

    public static void a(Application app) {
        application = app;
    }

    public static void a(int g, int x, int y) {
        gravity = g;
        xOffset = x;
        yOffset = y;
    }

    public static void a(CharSequence text) {
        Toast toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }
}
