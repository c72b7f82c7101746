package com.fenvetro.Helper.ir.obd.infrared.transmit;

/**
 * One transmission: the carrier frequency in Hz and the on/off durations in microseconds.
 */
public class TransmitInfo {
    private final int frequency;
    private final int[] pattern;

    public TransmitInfo(int frequency, int[] pattern) {
        this.frequency = frequency;
        this.pattern = pattern;
    }

    public int getFrequency() {
        return frequency;
    }

    public int[] getPattern() {
        return pattern;
    }
}
