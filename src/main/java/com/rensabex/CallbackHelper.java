/*
 * Static bridge that keeps one activity set by onCreate and uses it for the game center exit flow,
 * main-thread toasts and banner margins, beside screen-size and unit conversion helpers. Every
 * method that reads mActivity needs onCreate to have run first, while the conversions read only
 * the context passed in and round to the nearest integer.
 */
package com.rensabex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.util.AppUtil;

public class CallbackHelper {
    /**
     * Shared by gameExit, showToast and setBannerLocation; null until onCreate stores the
     * activity.
     */
    public static Activity mActivity;

    private static boolean isBannerClose;
    private static RelativeLayout bannerContainer;
    private static RelativeLayout rootContainer;

    public static void onCreate(Activity activity, Bundle savedInstanceState) {
		mActivity = activity;
    }

    public static void createBanner() {

	}

	public static void showBanner(String location) {
		
	}

	public static void hideBanner(String location) {
		Log.i("CallbackHelper", "hideBanner: "+location);

	}

    public static void showInterstitialAd() {

	}

    public static void gameExit() {
		Log.i("CallbackHelper", "gameExit");
		
    	// Hands exiting to the SDK; when it calls exitGame, the callback ends the whole game
    	// process rather than only finishing this activity.
    	GameCenterSDK.getInstance().onExit(mActivity,new GameExitCallback() {
			
			@Override
			public void exitGame() {
				AppUtil.exitGameProcess(mActivity);
			}
		});
    }

    public static void showToast(final String str) {
    	// Binding to the main looper lets any thread call this, since the toast is then built on
    	// the UI thread.
    	Handler handler = new Handler(Looper.getMainLooper()) {
    		@Override
    		public void handleMessage(Message msg) {
    			Toast.makeText(mActivity, str, Toast.LENGTH_SHORT).show();
        		
    			super.handleMessage(msg);
    		}
    	};
    	handler.sendEmptyMessage(0);
    }

    public static void setBannerLocation(RelativeLayout.LayoutParams bannerLayoutParams) {
    	float widthPX = getWidthInPx(mActivity);
    	// Each side margin is a quarter of the screen width, leaving the banner the middle half: a
    	// 1080 px screen gives 270 px margins and 540 px between.
    	bannerLayoutParams.rightMargin = bannerLayoutParams.leftMargin = (int)(widthPX*0.25);
	}

    /**
     * 获取当前屏幕的高（px）
     * @param context 上下文
     * @return heightPx
     */
    public static final float getHeightInPx(Context context){
            //DisplayMetrics类中属性heightPixels为屏幕的高（px）
            return context.getResources()
                            .getDisplayMetrics().heightPixels;
    }

    /**
     * 获取当前屏幕的宽（px）
     * @param context 上下文
     * @return widthPx
     */
    public static final float getWidthInPx(Context context){
            return context.getResources()
                            .getDisplayMetrics().widthPixels ;
    }

    /**
     * 获取当前屏幕的高（DP）
     * @param context 上下文
     * @return heightDP
     */
    public static final int getHeightInDp(Context context){
            //DisplayMetrics类中属性heightPixels为屏幕的高
            int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
            return px2dip( context, heightPixels);
    }

    /**
     * 获取当前屏幕的宽（DP）
     * @param context 上下文
     * @return widthDP
     */
    public static final int getWidthInDp(Context context){
            int widthPixels = context.getResources()
                            .getDisplayMetrics().widthPixels ;
            return px2dip( context, widthPixels);
    }

    public static int dip2px(Context context, float dpValue) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds instead of truncating: 7 dp at density 1.5 is
		// 10.5, plus 0.5 gives 11.
		return (int) (dpValue * density + 0.5f);
	}

	public static int px2dip(Context context, float pxValue) {
		// Same rounding the other way: 1080 px at density 3.0 is 360.0, plus 0.5 truncates to 360.
		return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int px2sp(Context context, float pxValue) {
		// scaledDensity also includes the user's font scale, so sp results differ from dp ones
		// when that is changed.
		float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (pxValue / scaledDensity + 0.5f);
	}

	public static int sp2px(Context context, float spValue) {
		float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * scaledDensity + 0.5f);
	}
}
