/*
 * Signal task that fills the record's two pair values from a list returned by the reflected
 * method, which is called with the provider's context. The list is kept per instance.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * Signal task that reads a pair of long values once per instance.
 */
public final class LongPairSignal extends AbstractSignalTask {
    private List<Long> cachedPair = null;

    public LongPairSignal(SignalContext provider, String className, String methodName,
                          AdSignals target, int signalId, int methodTypeFlag) {
        super(provider, className, methodName, target, signalId, 31);
    }

    @Override
    protected final void applyResult() throws IllegalAccessException, InvocationTargetException {
        // Both values stay -1 unless the call yields exactly two elements; for example, a null or
        // three-item list leaves -1 in each.
        target.firstPairValue = -1L;
        target.secondPairValue = -1L;

        // A null return is not cached, so the next run invokes the method again.
        if (cachedPair == null) {
            cachedPair = (List<Long>) method.invoke(null, provider.getContext());
        }

        if (cachedPair != null && cachedPair.size() == 2) {
            synchronized (target) {
                target.firstPairValue = cachedPair.get(0).longValue();
                target.secondPairValue = cachedPair.get(1).longValue();
            }
        }
    }
}
