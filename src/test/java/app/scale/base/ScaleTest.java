package app.scale.base;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import magpie.util.ComponentUtil;
import me.zhouzhuo810.autoclick.R;
import me.zhouzhuo810.autoclick.ui.act.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ScaleTest {

    /** The version line is 100 px high on the 720 px wide design, and stays so on a second pass. */
    private static void assertMainScreenScaledByWidth() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View version = activity.findViewById(R.id.tv_version);
        int expected = (int) (100f * activity.getResources().getDisplayMetrics().widthPixels / 720);
        assertEquals(expected, version.getLayoutParams().height);
        ComponentUtil.applyView(activity.findViewById(android.R.id.content));
        assertEquals(expected, version.getLayoutParams().height);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void mainScreenScalesOnSmallScreen() {
        assertMainScreenScaledByWidth();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void mainScreenScalesOnLargeScreen() {
        assertMainScreenScaledByWidth();
    }

    private static DimensionScaler scaler(String target, String unit) {
        return new DimensionScaler(RuntimeEnvironment.getApplication(), target, 360, 1280, 160, 1.5f, unit);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void targetsFollowOrientation() {
        Context context = RuntimeEnvironment.getApplication();
        DimensionScaler width = scaler("width", "px");
        DimensionScaler height = scaler("height", "px");
        DimensionScaler auto = scaler("auto", "px");
        // Portrait, 720 x 1280 px.
        assertEquals(200, width.scaleValue(100));
        assertEquals(100, height.scaleValue(100));
        assertEquals(200, auto.scaleValue(100));
        RuntimeEnvironment.setQualifiers("+land");
        for (DimensionScaler scaler : new DimensionScaler[]{width, height, auto}) {
            scaler.refresh(context);
        }
        // Landscape, 1280 x 720 px: the design's width still maps to the short side.
        assertEquals(200, width.scaleValue(100));
        assertEquals(100, height.scaleValue(100));
        assertEquals(100, auto.scaleValue(100));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void unitsAndKeptValues() {
        assertEquals(200, scaler("width", "px").scaleValue(100));
        // dp: 100 px is 50 dp at density 2, which is 50 px at 160 dpi, times 720 / 360.
        assertEquals(100, scaler("width", "dp").scaleValue(100));
        assertEquals(0, scaler("width", "px").scaleValue(0));
        assertEquals(1, scaler("width", "px").scaleValue(1));
        assertEquals(1, scaler("width", "dp").scaleValue(1));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void applyKeepsMatchParentAndWrapContentAndScalesText() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        text.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, 20);
        parent.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 30));
        View wrap = new View(RuntimeEnvironment.getApplication());
        parent.addView(wrap, new FrameLayout.LayoutParams(40, ViewGroup.LayoutParams.WRAP_CONTENT));
        scaler("width", "px").apply(parent);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, text.getLayoutParams().width);
        assertEquals(60, text.getLayoutParams().height);
        assertEquals(80, wrap.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, wrap.getLayoutParams().height);
        // textScale 1.5 comes before the width ratio 2.
        assertEquals(60f, text.getTextSize(), 0.01f);
    }
}
