package mobile.xinhuamm.presenter.action.concqueue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/** Test helper: waits for the queue's requests, then runs what they posted to the main thread. */
public final class Background {
    private Background() {
    }

    /**
     * Waits up to 10 s in all. Idling the looper can run callbacks that queue new requests, so
     * PENDING is checked again after each idle. On timeout it returns without failing, leaving a
     * later assertion to fail.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        do {
            while (ConcurrenceActionQueue.PENDING.get() > 0 && System.currentTimeMillis() < end) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (ConcurrenceActionQueue.PENDING.get() > 0 && System.currentTimeMillis() < end);
    }
}
