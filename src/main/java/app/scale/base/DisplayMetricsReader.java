package app.scale.base;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Utility for reading display metrics from the current device.
 *
 * <p>Extracts screen dimensions, density, and orientation information needed for scaling
 * calculations.
 *
 * <p><strong>Returned float array structure:</strong>
 *
 * <pre>{@code
 * [0] = orientation             // Configuration.ORIENTATION_* constant
 * [1] = screenWidth             // Screen width in pixels
 * [2] = screenHeight            // Screen height in pixels
 * [3] = density                 // Screen density scaling factor
 * [4] = densityDpi              // Density in DPI
 * }</pre>
 *
 * <p><strong>Usage example:</strong>
 *
 * <pre>{@code
 * float[] metrics = DisplayMetricsReader.readDisplayMetrics(context);
 *
 * if (metrics != null) {
 *   int orientation = (int) metrics[0];
 *   float screenWidth = metrics[1];
 *   float screenHeight = metrics[2];
 *   float density = metrics[3];
 *   float densityDpi = metrics[4];
 *
 *   boolean isLandscape = (orientation == Configuration.ORIENTATION_LANDSCAPE);
 *   Log.d("Display", "Size: " + screenWidth + "x" + screenHeight +
 *         " @ " + densityDpi + " DPI, landscape=" + isLandscape);
 * }
 * }</pre>
 *
 */
public class DisplayMetricsReader {

    /**
     * Reads the current display metrics from the device.
     *
     * <p>Extracts screen dimensions, density, DPI, and orientation information. Uses the standard
     * DisplayMetrics API to obtain current values.
     *
     * <p><strong>Return value:</strong>
     *
     * <ul>
     *   <li>Success: float array with length 5 containing metrics
     *   <li>Failure: null if WindowManager is unavailable
     * </ul>
     *
     * <p><strong>Array structure:</strong>
     *
     * <ul>
     *   <li>Index 0: orientation (Configuration.ORIENTATION_*)
     *   <li>Index 1: screen width in pixels
     *   <li>Index 2: screen height in pixels
     *   <li>Index 3: density scaling factor
     *   <li>Index 4: density in DPI
     * </ul>
     *
     * @param context the context to use for accessing system services
     * @return float array with length 5, or null if WindowManager is unavailable
     */
    public static float[] readDisplayMetrics(Context context) {
        // Get WindowManager service
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // On null the caller keeps its previous cached values, so the array is either complete or
        // absent.
        if (windowManager == null) {
            return null;
        }

        // getMetrics reports widthPixels and heightPixels for the current rotation. In landscape
        // the two are swapped compared with portrait.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // Orientation comes from the resource configuration, not from the display. It is stored as
        // a float only to fit the array, and readers cast it back to int.
        float orientation = context.getResources().getConfiguration().orientation;
        float screenWidth = displayMetrics.widthPixels;
        float screenHeight = displayMetrics.heightPixels;
        float density = displayMetrics.density;
        float densityDpi = displayMetrics.densityDpi;

        // This index order must match the reads in BaseScaler.loadMetrics, which also checks the
        // length of 5.
        return new float[] {orientation, screenWidth, screenHeight, density, densityDpi};
    }
}
