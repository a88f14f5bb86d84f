/*
 * Runnable that adds one SignalEvent to its owner's queue through put.
 */
package unnamed;

final class QueuePutTask implements Runnable {

    private SignalCollector owner;
    private SignalEvent item;

    QueuePutTask(SignalCollector owner, SignalEvent item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        try {
            // An interrupt during put drops the event without notice.
            this.owner.queue.put(this.item);
        } catch (InterruptedException e) {
        }
    }
}
