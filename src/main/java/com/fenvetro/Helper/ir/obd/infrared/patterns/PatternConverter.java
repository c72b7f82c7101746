package com.fenvetro.Helper.ir.obd.infrared.patterns;

/**
 * Holds a pattern with its carrier frequency and gives it in microseconds.
 */
public class PatternConverter {
    private final int frequency;
    private final int[] pattern;

    /**
     * The pattern is counted in carrier cycles (PatternType.Cycles, the only type).
     */
    public PatternConverter(PatternType type, int frequency, int[] pattern) {
        this.frequency = frequency;
        this.pattern = pattern;
    }

    public int getFrequency() {
        return frequency;
    }

    /**
     * Cycles become cycles * 1000000 / frequency, truncated as the activities do: 38 cycles at
     * 38000 Hz give 1000.
     */
    public int[] getMicroseconds() {
        int[] result = new int[pattern.length];
        for (int i = 0; i < pattern.length; i++) {
            result[i] = (int) (((float) pattern[i] * 1000000.0f) / ((float) frequency));
        }
        return result;
    }
}
