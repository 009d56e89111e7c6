package magpie.util;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

public class ScreenUtil {
	/**
	 * 获取屏幕宽度
	 * @return width
	 */
	public static int getScreenWidth(){
		WindowManager wm= (WindowManager)AppContext.getAppContext().getSystemService(Context.WINDOW_SERVICE);
		if(wm==null){
			// Without a WindowManager, this falls back to the width in the display metrics.
			return  AppContext.getAppContext().getResources().getDisplayMetrics().widthPixels;
		}
		else{
			Point origin=new Point();
			// From API 17, getRealSize gives the full display including system decorations.
			// getSize on older versions excludes them, so the width can differ between versions.
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1){
				wm.getDefaultDisplay().getRealSize(origin);
			}
			else{
				wm.getDefaultDisplay().getSize(origin);
			}

			return origin.x;
		}

	}
	

}
