package com.fenvetro.Helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Scales sizes given for the 1080x1920 design to the screen, as the activities' w() and h() do,
 * and writes them into the view's own LayoutParams, so any parent layout keeps its params class.
 */
public class HelperResizer {
    public static int width, height;
    // 0 scales heights by the screen height (height * y / 1920). Otherwise heights scale by the
    // screen width, width * y / heightBase, set through setHeight(int).
    private static int heightBase = 0;

    /**
     * Reads the screen size. It also puts heights back to scaling by the screen height, so each
     * caller that wants setHeight(int) calls it after this.
     */
    public static void getheightandwidth(Context context) {
        width = context.getResources().getDisplayMetrics().widthPixels;
        height = context.getResources().getDisplayMetrics().heightPixels;
        heightBase = 0;
    }

    /**
     * Makes the next setSize calls scale heights from this design width instead of the 1920 design
     * height. setHeight(1080) scales them like widths, so a 256x256 design stays square.
     */
    public static void setHeight(int base) {
        heightBase = base;
    }

    /**
     * Sets only the view's height, scaled from the 1920 design height of the context's screen.
     */
    public static void setHeight(Context context, View view, int h) {
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = screenHeight * h / 1920;
        view.setLayoutParams(params);
    }

    /**
     * Width scaled from 1080; height scaled as setHeight(int) last chose.
     */
    public static void setSize(View view, int w, int h) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width * w / 1080;
        if (heightBase == 0) {
            params.height = height * h / 1920;
        } else {
            params.height = width * h / heightBase;
        }
        view.setLayoutParams(params);
    }

    /**
     * keepRatio true scales both sides from the 1080 design width, so the view keeps the design's
     * proportions on any screen; false is setSize(view, w, h).
     */
    public static void setSize(View view, int w, int h, boolean keepRatio) {
        if (!keepRatio) {
            setSize(view, w, h);
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width * w / 1080;
        params.height = width * h / 1080;
        view.setLayoutParams(params);
    }

    /**
     * Left and right margins scale from 1080, top and bottom from 1920. A parent whose params
     * carry no margins leaves the view as it is.
     */
    public static void setMargin(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(width * left / 1080,
                    height * top / 1920, width * right / 1080, height * bottom / 1920);
            view.setLayoutParams(params);
        }
    }
}
