package mobile.dravator.alivcplayer;

/**
 * Remote control of the player: while started, it hands commands to its ControllerListener.
 */
public class PlayerControl {
    private boolean started;

    /**
     * Repeated start() or stop() calls just leave the flag set or cleared.
     */
    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public interface ControllerListener {
        void notifyController(int cmd, int extra);
    }
}
