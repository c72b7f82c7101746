// Stand-in for LG's IR blaster device SDK, which can't be had: only what the app calls, so the
// app compiles. There is no LG IR device here, so it reports no SDK and hands out no blaster.
package com.lge.hardware.IRBlaster;

import android.content.Context;

public class IRBlaster {

    private IRBlaster() {
    }

    /**
     * false: no LG IR device here.
     */
    public static boolean isSdkSupported(Context context) {
        return false;
    }

    /**
     * null: no blaster, as on a phone without LG's IR service.
     */
    public static IRBlaster getIRBlaster(Context context, IRBlasterCallback callback) {
        return null;
    }

    /**
     * Does nothing: there is no device to send through.
     */
    public void sendIRPattern(int frequency, int[] pattern) {
    }
}
