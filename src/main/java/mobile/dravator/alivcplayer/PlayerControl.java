package mobile.dravator.alivcplayer;

/**
 * Remote control of the player: while started, it hands commands to its ControllerListener.
 * VideoPlayerView keeps a field of this type but never creates one, so only the members it names
 * are here: start and stop, and the listener interface.
 */
public class PlayerControl {
    private boolean started;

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
