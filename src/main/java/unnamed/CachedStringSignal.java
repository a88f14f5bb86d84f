/*
 * Signal task that stores the string from the reflected no-argument method in the record's
 * stringValue. The string is computed at most once per process and shared by every instance.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * Signal task that reads a string once and shares it across all instances.
 */
public final class CachedStringSignal extends AbstractSignalTask {
    private static volatile String cachedValue = null;
    private static final Object lock = new Object();

    public CachedStringSignal(SignalContext provider, String className, String methodName,
                              AdSignals target, int signalId, int methodTypeFlag) {
        super(provider, className, methodName, target, signalId, 1);
    }

    @Override
    protected final void applyResult() throws IllegalAccessException, InvocationTargetException {
        // E stays in the record if invoke throws, because the exception leaves applyResult before
        // the cached value is written.
        target.stringValue = "E";

        // Double-checked locking on the volatile field: only the first successful call invokes the
        // method, and later calls read the cache without locking.
        if (cachedValue == null) {
            synchronized (lock) {
                if (cachedValue == null) {
                    cachedValue = (String) method.invoke(null);
                }
            }
        }

        synchronized (target) {
            target.stringValue = cachedValue;
        }
    }
}
