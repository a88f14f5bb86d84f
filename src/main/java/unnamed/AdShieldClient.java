package unnamed;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Binder interface for the adshield client.
 *
 * Implemented by the local client ({@link AdShieldClientImpl}) and the
 * binder proxy ({@link AdShieldClientProxy}). Object parameters and
 * return values are passed as {@link IObjectWrapper} tokens.
 */
public interface AdShieldClient extends IInterface {

    /**
     * Processes a wrapped uri with a wrapped context.
     */
    IObjectWrapper processUri(IObjectWrapper tokenUri, IObjectWrapper tokenContext);

    /**
     * Returns the client name.
     */
    String getName();

    /**
     * Returns the signal string for a wrapped context.
     */
    String processEventMode(IObjectWrapper context);

    /**
     * Returns the signal string for a wrapped context and a string.
     */
    String getSignals(IObjectWrapper context, String signature);

    /**
     * Returns the signal string for a wrapped context and a byte array.
     */
    String getSignalsFromBytes(IObjectWrapper context, byte[] digest);

    /**
     * Processes a wrapped motion event.
     */
    void processTouch(IObjectWrapper token);

    /**
     * Sets a single string value.
     */
    void setValue(String value);

    /**
     * Sets a pair of string values.
     */
    void setValues(String key, String value);

    /**
     * Checks a wrapped uri.
     */
    boolean checkUri(IObjectWrapper token);

    /**
     * Records a named flag; returns whether it was recorded.
     */
    boolean recordFlag(String key, boolean value);

    /**
     * Processes a wrapped uri with a wrapped context through the second path.
     */
    IObjectWrapper processClickUri(IObjectWrapper tokenUri, IObjectWrapper tokenContext);

    /**
     * Checks a wrapped uri through the second check.
     */
    boolean checkClickUri(IObjectWrapper tokenUri);
}
