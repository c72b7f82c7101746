package com.fenvetro.Helper.ir.obd.infrared;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import com.fenvetro.Helper.ir.obd.infrared.log.Logger;
import com.fenvetro.Helper.ir.obd.infrared.transmit.TransmitInfo;

/**
 * Sends a TransmitInfo through the phone's ConsumerIrManager. transmit never throws: a missing
 * emitter or a failed send is only reported to the logger.
 */
public class InfraRed {
    private final Logger logger;
    private final ConsumerIrManager manager;

    public InfraRed(Context context, Logger logger) {
        this.logger = logger;
        // null when the phone has no consumer IR service.
        this.manager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * The pattern must already be in microseconds, as ConsumerIrManager.transmit takes it. No
     * emitter or no IR service ends in the catch.
     */
    public void transmit(TransmitInfo transmitInfo) {
        try {
            manager.transmit(transmitInfo.getFrequency(), transmitInfo.getPattern());
            logger.log("Sent " + transmitInfo.getPattern().length + " durations at " + transmitInfo.getFrequency() + " Hz");
        } catch (Exception e) {
            logger.error("IR transmit failed", e);
        }
    }
}
