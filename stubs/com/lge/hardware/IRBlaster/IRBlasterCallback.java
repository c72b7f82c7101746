// Stand-in for LG's IR blaster device SDK, which can't be had: only what the app calls, so the
// app compiles. The app takes this path only on LG phones below SDK 23.
package com.lge.hardware.IRBlaster;

/**
 * The blaster's events; the app only acts on IRBlasterReady.
 */
public interface IRBlasterCallback {
    void IRBlasterReady();

    void newDeviceId(int id);

    void learnIRCompleted(int status);

    void failure(int error);
}
