package com.fenvetro.Helper.ir.obd.infrared.patterns;

import com.fenvetro.Helper.ir.obd.infrared.log.Logger;
import com.fenvetro.Helper.ir.obd.infrared.transmit.TransmitInfo;

/**
 * Turns a PatternConverter into what InfraRed sends: the frequency and the pattern in
 * microseconds.
 */
public class PatternAdapter {
    private final Logger logger;

    public PatternAdapter(Logger logger) {
        this.logger = logger;
    }

    public TransmitInfo createTransmitInfo(PatternConverter converter) {
        int[] microseconds = converter.getMicroseconds();
        logger.log("Pattern of " + microseconds.length + " durations at " + converter.getFrequency() + " Hz");
        return new TransmitInfo(converter.getFrequency(), microseconds);
    }
}
