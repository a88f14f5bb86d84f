package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/**
 * An abstract signal task that resolves a method via the signal context,
 * lets the subclass fill the signal record and reports the elapsed time.
 */
public abstract class AbstractSignalTask implements Callable {

    protected final SignalContext provider;
    protected final AdSignals target;
    /**
     * Set again on every execute from the context's lookup; subclasses read it inside applyResult.
     */
    protected Method method;
    private String tag = this.getClass().getSimpleName();
    private String className;
    private String methodName;
    private int signalId;
    private int signalType;

    /**
     * @param provider    signal context
     * @param className   class name passed to the context
     * @param methodName  method name passed to the context
     * @param target      signal record the subclass writes to
     * @param signalId    numeric signal identifier; Integer.MIN_VALUE skips timing
     * @param signalType  signal category flag
     */
    public AbstractSignalTask(SignalContext provider, String className, String methodName,
                              AdSignals target, int signalId, int signalType) {
        this.provider = provider;
        this.className = className;
        this.methodName = methodName;
        this.target = target;
        this.signalId = signalId;
        this.signalType = signalType;
    }

    /**
     * Resolves the method via the signal context, then delegates the
     * actual result application to the subclass.
     */
    public Void execute() {
        // Only the two reflection exceptions are swallowed, and a failed call records no latency.
        // Other runtime exceptions reach the caller of call.
        try {
            // Taken before the lookup, so the reported latency includes resolving the method.
            long stamp = System.nanoTime();
            this.method = this.provider.findMethod(className, methodName);

            // With no method found, nothing is applied and no latency is recorded.
            if (this.method != null) {
                this.applyResult();

                SignalTimer timer = provider.getSignalTimer();
                if (timer != null && signalId != Integer.MIN_VALUE) {
                    // Nanoseconds to microseconds, e.g. 2,500,000 ns becomes 2500.
                    long elapsed = (System.nanoTime() - stamp) / 1000L;
                    timer.recordLatency(signalType, signalId, elapsed);
                }
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
        }

        // Always null; results go into the record, not the return value.
        return null;
    }

    /**
     * Subclasses implement this to invoke the resolved method
     * and apply the result to the target signal record.
     */
    protected abstract void applyResult() throws IllegalAccessException, InvocationTargetException;

    @Override
    public Object call() {
        return this.execute();
    }
}
