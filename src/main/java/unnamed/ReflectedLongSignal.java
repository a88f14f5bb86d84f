/*
 * Signal task that writes the reflected method's long result, computed for the provider's context,
 * into contextLongValue. When the cacheContextLong flag is on, the first value is cached per
 * instance.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * Reflected method call signal task for long values; the first result may be cached.
 */
public final class ReflectedLongSignal extends AbstractSignalTask {
    private long cachedValue = -1L;

    public ReflectedLongSignal(SignalContext provider, String className, String methodName,
            AdSignals target, int signalId, int methodTypeFlag) {
        super(provider, className, methodName, target, signalId, 12);
    }

    @Override
    protected final void applyResult() throws IllegalAccessException, InvocationTargetException {
        if (FlagStore.getReader().get(Flags.cacheContextLong).booleanValue()) {
            target.contextLongValue = -1L;

            // -1 also means "not yet computed", so a method that returns -1 is called again on
            // every run.
            if (cachedValue == -1L) {
                cachedValue = (Long) method.invoke(null, provider.getContext());
            }

            synchronized (target) {
                target.contextLongValue = cachedValue;
            }

        } else {
            // With caching off, the method runs every time, and the record keeps -1 if it throws.
            target.contextLongValue = -1L;
            target.contextLongValue = (Long) method.invoke(null, provider.getContext());
        }
    }
}
