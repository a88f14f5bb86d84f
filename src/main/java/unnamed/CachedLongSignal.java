package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * Signal task that computes a long value once and caches it.
 */
public final class CachedLongSignal extends AbstractSignalTask {
    /**
     * Static and shared by all instances: the first non-null result is reused for every task,
     * whatever its class or method name.
     */
    private static volatile Long cachedValue = null;
    private static final Object lock = new Object();

    /**
     * @param provider    execution context
     * @param className   class name looked up through the provider
     * @param methodName  method to invoke
     * @param target      result holder
     * @param signalId    timing identifier
     * @param methodType  unused
     */
    public CachedLongSignal(SignalContext provider, String className, String methodName,
                            AdSignals target, int signalId, int methodType) {
        super(provider, className, methodName, target, signalId, 33);
    }

    @Override
    protected final void applyResult() throws IllegalAccessException, InvocationTargetException {
        // Double-checked locking. volatile makes the value written under the lock visible to the
        // unlocked first check; a null result is retried.
        if (cachedValue == null) {
            synchronized (lock) {
                if (cachedValue == null) {
                    cachedValue = (Long) method.invoke(null);
                }
            }
        }
        synchronized (target) {
            target.cachedLongValue = cachedValue;
        }
    }
}
