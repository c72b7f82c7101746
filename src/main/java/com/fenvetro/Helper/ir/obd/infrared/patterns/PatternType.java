package com.fenvetro.Helper.ir.obd.infrared.patterns;

/**
 * What a pattern's numbers count: carrier cycles.
 */
public enum PatternType {
    Cycles
}
