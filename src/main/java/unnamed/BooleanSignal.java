package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * Signal task that resolves a boolean-valued method and records result.
 */
public final class BooleanSignal extends AbstractSignalTask {
    /**
     * @param provider    execution context
     * @param className   class name looked up through the provider
     * @param methodName  method to invoke
     * @param target      result holder (2 before the call, 0 false, 1 true)
     * @param signalId    timing identifier
     * @param methodType  unused
     */
    public BooleanSignal(SignalContext provider, String className, String methodName,
                         AdSignals target, int signalId, int methodType) {
        super(provider, className, methodName, target, signalId, 48);
    }

    @Override
    protected final void applyResult() throws IllegalAccessException, InvocationTargetException {
        // 2 means "no answer" and stays if the invoke throws, because the exception leaves before
        // any later write.
        target.booleanState = 2;
        // The argument is the context's signal input, not the Context itself.
        boolean decision = (Boolean) method.invoke(null, provider.getSignalInput());
        synchronized (target) {
            if (decision) {
                target.booleanState = 1;
            } else {
                target.booleanState = 0;
            }
        }
    }
}
