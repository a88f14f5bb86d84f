/*
 * Signal task that passes a stored stack trace to the reflected method. It parses the string reply
 * with StackTraceResult into the record's stackTraceValue and stackTraceState.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * A task that runs a signal with StackTraceElement[] and parses the result into the signal record.
 */
public final class StackTraceSignal extends AbstractSignalTask {
    private final StackTraceElement[] stackTrace;

    public StackTraceSignal(SignalContext provider, String className, String methodName, AdSignals target,
                            int signalId, int methodTypeFlag, StackTraceElement[] stackTrace) {
        super(provider, className, methodName, target, signalId, 45);
        this.stackTrace = stackTrace;
    }

    @Override
    protected final void applyResult() throws IllegalAccessException, InvocationTargetException {
        if (stackTrace != null) {
            // The array is wrapped in an Object[] so that invoke passes it as a single argument
            // rather than spreading its elements as varargs.
            String response = (String) method.invoke(null, new Object[]{stackTrace});
            StackTraceResult parser = new StackTraceResult(response);
            synchronized (target) {
                target.stackTraceValue = parser.value;
                if (parser.hasResult) {
                    // A true result maps to 0 and a false result to 1; when there is no result,
                    // the previous state is kept.
                    target.stackTraceState = parser.result.booleanValue() ? 0 : 1;
                }
            }
        }
    }
}
