package com.fenvetro.Helper;

import android.content.Context;
import android.hardware.ConsumerIrManager;

/**
 * The sender the screens use on "HTC" phones, backed by ConsumerIrManager. start() throws where
 * the phone has no IR emitter, so the callers' catch blocks show their messages.
 */
public class ConsumerIrManagerCompat {
    private final ConsumerIrManager manager;

    private ConsumerIrManagerCompat(Context context) {
        // null when the phone has no consumer IR service.
        manager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public static ConsumerIrManagerCompat createInstance(Context context) {
        return new ConsumerIrManagerCompat(context);
    }

    public void start() {
        if (manager == null || !manager.hasIrEmitter()) {
            throw new UnsupportedOperationException("No IR emitter on this device");
        }
    }

    /**
     * Hands the pattern on unchanged, as the caller gives it.
     */
    public void transmit(int frequency, int[] pattern) {
        manager.transmit(frequency, pattern);
    }
}
