package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * Signal that invokes a string-producing method and parses the result into a pair.
 */
public final class PairStringSignal extends AbstractSignalTask {
    /**
     * @param provider    execution context
     * @param className   class name looked up through the provider
     * @param methodName  method to invoke
     * @param target      result holder
     * @param signalId    timing identifier
     * @param methodType  unused
     */
    public PairStringSignal(SignalContext provider, String className, String methodName,
                            AdSignals target, int signalId, int methodType) {
        super(provider, className, methodName, target, signalId, 51);
    }

    @Override
    protected final void applyResult() throws IllegalAccessException, InvocationTargetException {
        // The reflected call runs while holding the record's lock, so other tasks writing the same
        // record wait for the whole call, not only the two assignments.
        synchronized (target) {
            String response = (String) method.invoke(null);
            ParsedPair pair = new ParsedPair(response);
            target.firstParsedValue = pair.first;
            target.secondParsedValue = pair.second;
        }
    }
}
