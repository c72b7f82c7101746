package com.fenvetro.Helper.ir.obd.infrared.patterns;

/**
 * What a pattern's numbers count: carrier cycles, or microseconds already.
 */
public enum PatternType {
    Cycles,
    Microseconds
}
