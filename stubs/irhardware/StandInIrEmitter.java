// Stand-in for the phone's IR emitter, a device that isn't here: Robolectric has no consumer IR
// service. Tests and the start command publish it as Context.CONSUMER_IR_SERVICE with
// ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class,
// standIn) before the app first asks for the service; the app's own ConsumerIrManager calls then
// reach it.
package irhardware;

import android.hardware.IConsumerIrService;
import android.os.PermissionEnforcer;

import java.util.ArrayList;
import java.util.List;

public class StandInIrEmitter extends IConsumerIrService.Stub {

    /**
     * One transmit as the emitter received it: carrier in Hz, durations in microseconds.
     */
    public record Transmit(int frequency, int[] pattern) {
    }

    /** Every transmit, oldest first, for whoever checks. */
    public final List<Transmit> transmits = new ArrayList<>();
    private boolean hasEmitter = true;

    public StandInIrEmitter() {
        // Calls made in the same process never go through onTransact, so no permission is checked.
        super(new PermissionEnforcer() {
        });
    }

    /**
     * false makes it report no emitter, as a phone without one does.
     */
    public void setHasIrEmitter(boolean hasEmitter) {
        this.hasEmitter = hasEmitter;
    }

    @Override
    public boolean hasIrEmitter() {
        return hasEmitter;
    }

    /**
     * Keeps the frequency and a copy of the pattern. Without an emitter it throws, as the
     * platform's service does.
     */
    @Override
    public void transmit(String packageName, int carrierFrequency, int[] pattern) {
        if (!hasEmitter) {
            throw new UnsupportedOperationException("IR emitter not available");
        }
        transmits.add(new Transmit(carrierFrequency, pattern.clone()));
    }

    /**
     * One range, {min, max} in Hz.
     */
    @Override
    public int[] getCarrierFrequencies() {
        return new int[]{30000, 60000};
    }
}
