package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Local implementation of the adshield client.
 *
 * It delegates URI handling to a {@link UriSignalHelper} built on a
 * {@link SignalEngine}, and optionally combines signals with an
 * {@link ExtraSignalCollector}.
 */
@SdkClass
public final class AdShieldClientImpl extends AdShieldClientStub {

    /**
     * Set by recordFlag and cleared by the next getSignalsFromBytes that merges extra signals.
     * Several flags recorded before one read cause a single merge. Both methods hold this
     * object's lock, so a flag recorded on another thread during a read is not lost.
     */
    private boolean pendingFlag = false;

    private final SignalEngine core;
    private final UriSignalHelper helper;
    private final ExtraSignalCollector extraCollector;

    /**
     * @param configIdentifier  identifier passed to the signal engine
     * @param context           calling context
     * @param reserved          passed to the signal engine; when true no extra collector is created
     */
    public AdShieldClientImpl(String configIdentifier, Context context, boolean reserved) {
        this.core = SignalEngine.create(configIdentifier, context, reserved);
        this.helper = new UriSignalHelper(this.core);
        // Without the collector, recordFlag returns false and signals are never combined.
        this.extraCollector = !reserved ? ExtraSignalCollector.create(context) : null;
    }

    /**
     * @param tokenUri wrapped uri
     * @param tokenContext wrapped context
     * @param clickConfirmed use the two-argument helper path
     * @return resulting uri or {@code null} on failure
     */
    private final IObjectWrapper resolveUri(IObjectWrapper tokenUri, IObjectWrapper tokenContext, boolean clickConfirmed) {
        // Stays null when the helper throws UriProcessingException. The facade turns that null
        // into AdShieldException.
        IObjectWrapper outcome = null;
        try {
            Uri uri = ObjectWrapper.unwrap(tokenUri);
            Context context = ObjectWrapper.unwrap(tokenContext);
            // true takes the helper's two-argument path; false takes the three-argument click path
            // with a null third argument.
            Uri resolved = clickConfirmed
                    ? helper.processUri(uri, context)
                    : helper.processClickUri(uri, context, null);
            outcome = ObjectWrapper.wrap(resolved);
        } catch (UriProcessingException ignored) {
        }
        return outcome;
    }

    @Override
    public final IObjectWrapper processUri(IObjectWrapper tokenUri, IObjectWrapper tokenContext) {
        return this.resolveUri(tokenUri, tokenContext, true);
    }

    /**
     * @return always {@code "ms"}
     */
    @Override
    public final String getName() {
        return "ms";
    }

    /**
     * @param context wrapped context
     * @return signal string computed without extra data
     */
    @Override
    public final String processEventMode(IObjectWrapper context) {
        // Same as getSignalsFromBytes with no digest, so a pending flag still triggers combining.
        return this.getSignalsFromBytes(context, null);
    }

    /**
     * @param context wrapped context
     * @param signature string passed to the signal engine
     *
     * @return signal string
     */
    @Override
    public final String getSignals(IObjectWrapper context, String signature) {
        Context realContext = ObjectWrapper.unwrap(context);
        return this.core.getSignals(realContext, signature);
    }

    /**
     * Computes the signal string, combining it once with the extra
     * collector's output after a flag was recorded.
     *
     * @param context wrapped context
     * @param digest data passed to the signal engine
     * @return signal string (possibly combined with extra signals)
     */
    @Override
    public final synchronized String getSignalsFromBytes(IObjectWrapper context, byte[] digest) {
        Context realContext = ObjectWrapper.unwrap(context);
        String signals = this.core.getSignalsFromBytes(realContext, digest);
        // Combining needs both a collector and a pending flag.
        if (this.extraCollector != null && this.pendingFlag) {
            String extraSignals = this.extraCollector.getSignalsFromBytes(realContext, digest);
            signals = ExtraSignalCollector.combine(signals, extraSignals);
            // Cleared only after the combine succeeds. If either call throws, the flag stays set
            // for the next call.
            this.pendingFlag = false;
        }

        return signals;
    }

    /**
     * Forwards a motion event to the helper.
     *
     * @param tokenEvent wrapped motion event
     */
    @Override
    public final void processTouch(IObjectWrapper tokenEvent) {
        MotionEvent event = ObjectWrapper.unwrap(tokenEvent);
        this.helper.onTouch(event);
    }

    /**
     * Forwards a single string value to the helper.
     */
    @Override
    public final void setValue(String value) {
        this.helper.setValue(value);
    }

    /**
     * Forwards a pair of string values to the helper.
     */
    @Override
    public final void setValues(String option, String value) {
        this.helper.setValues(option, value);
    }

    /**
     * Checks a uri through the helper.
     */
    @Override
    public final boolean checkUri(IObjectWrapper tokenUri) {
        Uri uri = ObjectWrapper.unwrap(tokenUri);
        return this.helper.checkUri(uri);
    }

    /**
     * Records a flag entry in the extra collector and marks the next
     * {@link #getSignalsFromBytes} call for combining.
     *
     * When no collector is available the pending flag is left
     * untouched and the call returns {@code false}.
     */
    @Override
    public final synchronized boolean recordFlag(String key, boolean flag) {
        if (this.extraCollector == null) {
            return false;
        } else {
            SignalFlags.Entry entry = new SignalFlags.Entry(key, flag);
            this.extraCollector.add(entry);
            // Set after the entry is added, so the next read includes it.
            this.pendingFlag = true;
            return true;
        }
    }

    /**
     * Like {@link #processUri} but uses the helper's three-argument path.
     */
    @Override
    public final IObjectWrapper processClickUri(IObjectWrapper tokenUri, IObjectWrapper tokenContext) {
        return this.resolveUri(tokenUri, tokenContext, false);
    }

    /**
     * Checks a uri through the helper's second check.
     */
    @Override
    public final boolean checkClickUri(IObjectWrapper tokenUri) {
        Uri uri = ObjectWrapper.unwrap(tokenUri);
        return this.helper.checkClickUri(uri);
    }
}
