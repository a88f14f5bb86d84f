package unnamed;

/* Stand-in for an internal type of the ad SDK, which cannot be had here: only the members the unnamed ad files use. */
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class SignalCollector {
    final BlockingQueue<SignalEvent> queue = new LinkedBlockingQueue<>();
}
