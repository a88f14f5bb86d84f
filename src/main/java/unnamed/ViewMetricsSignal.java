package unnamed;

import android.util.DisplayMetrics;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

/**
 * Reads metrics for a view through the reflected method and stores them in the signal record.
 */
public final class ViewMetricsSignal extends AbstractSignalTask {
    private final View view;

    /**
     * @param provider ctx
     * @param className className
     * @param methodName method
     * @param target result bucket
     * @param signalId signal index
     * @param methodType unused
     * @param view view passed to the reflected method
     */
    public ViewMetricsSignal(SignalContext provider, String className, String methodName,
                              AdSignals target, int signalId, int methodType, View view) {
        super(provider, className, methodName, target, signalId, 57);
        this.view = view;
    }

    @Override
    protected final void applyResult() throws IllegalAccessException, InvocationTargetException {
        // Returning normally counts as success, so the base class still records latency for a null
        // view.
        if (view == null) {
            return;
        }
        DisplayMetrics dm = provider.getContext().getResources().getDisplayMetrics();
        // Read on every call and passed as the third argument.
        boolean flag = FlagStore.getReader().get(Flags.viewSignalOption).booleanValue();
        String response = (String) method.invoke(null, view, dm, flag);
        ParsedViewMetrics metrics = new ParsedViewMetrics(response);
        ViewMetrics viewMetrics = new ViewMetrics();
        viewMetrics.first = metrics.first;
        viewMetrics.second = metrics.second;
        viewMetrics.third = metrics.third;
        // A new object replaces the previous one instead of being updated in place.
        target.viewMetrics = viewMetrics;
    }
}
