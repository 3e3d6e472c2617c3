/*
 * Shows a splash ad inside a container supplied by the caller through the Youmi SpotManager, and
 * goes on to MainActivity once the splash finishes. loadAdv builds SplashViewSettings from the
 * container and passes them to showSplash. An anonymous SpotListener only logs each outcome, and
 * no state is kept between calls.
 */
package com.pellavia.mfexam;

import android.content.Context;
import android.view.ViewGroup;

import com.gutils.GUtils;
import com.pellavia.mfexam.view.MainActivity;

import net.youmi.android.nm.sp.SplashViewSettings;
import net.youmi.android.nm.sp.SpotListener;
import net.youmi.android.nm.sp.SpotManager;

public class AdvEmbed {

    public AdvEmbed(Context context) {

    }

    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_SECRET = "YOUR_APP_SECRET";
    /**
     * Log tag used by every listener callback.
     */
    private static final String TAG = "Adv";


    /**
     * Does nothing when adsParent is null. Otherwise the container's own Context is used both to
     * get the SpotManager instance and to show the splash.
     */
    public void loadAdv(ViewGroup adsParent) {
        if (adsParent != null) {
            SplashViewSettings splashViewSettings = new SplashViewSettings();
            splashViewSettings.setTargetClass(MainActivity.class);           // 设置开屏显示完毕之后进入的下一个activity
            splashViewSettings.setSplashViewContainer(adsParent);            // 设置开屏的内容的父View容器
            SpotManager.getInstance(adsParent.getContext()).showSplash(adsParent.getContext(), splashViewSettings, new SpotListener() {
                @Override
                public void onShowSuccess() {
                    GUtils.Log(TAG, "开屏展示成功");
                }

                @Override
                public void onShowFailed(int errorCode) {
                    GUtils.Log(TAG, "开屏展示失败");
                    // Known codes 0 through 4 each log a fixed message after the general failure
                    // line; any other code, for example 7, logs "errorCode: 7".
                    switch (errorCode) {
                        case 0:
                            GUtils.Log(TAG, "网络异常");
                            break;
                        case 1:
                            GUtils.Log(TAG, "暂无开屏广告");
                            break;
                        case 2:
                            GUtils.Log(TAG, "开屏资源还没准备好");
                            break;
                        case 3:
                            GUtils.Log(TAG, "开屏展示间隔限制");
                            break;
                        case 4:
                            GUtils.Log(TAG, "开屏控件处在不可见状态");
                            break;
                        default:
                            GUtils.Log(TAG, String.format("errorCode: %d", errorCode));
                            break;
                    }
                }

                @Override
                public void onSpotClosed() {
                    GUtils.Log(TAG, "开屏被关闭");
                }

                @Override
                public void onSpotClicked(boolean isWebPage) {
                    GUtils.Log(TAG, "开屏被点击");
                    GUtils.Log(TAG, String.format("是否是网页广告？%s", isWebPage ? "是" : "不是"));
                }
            });
        }
    }

}
