package com.fenvetro.Helper.ir.obd.infrared.log;

/**
 * Where InfraRed and PatternAdapter report what they do. The activities pass anonymous
 * subclasses.
 */
public abstract class Logger {
    protected final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public abstract void log(String message);

    public abstract void warning(String message);

    public abstract void error(String message, Exception e);
}
