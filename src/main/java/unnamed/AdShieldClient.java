package unnamed;

import android.os.IInterface;

/**
 * Binder interface for the adshield client.
 *
 * Implemented by the local client ({@link AdShieldClientImpl}) and the
 * binder proxy ({@link AdShieldClientProxy}). Object parameters and
 * return values are passed as {@link WrappedObject} tokens.
 */
public interface AdShieldClient extends IInterface {

    /**
     * Processes a wrapped uri with a wrapped context.
     */
    WrappedObject processUri(WrappedObject tokenUri, WrappedObject tokenContext);

    /**
     * Returns the client name.
     */
    String getName();

    /**
     * Returns the signal string for a wrapped context.
     */
    String processEventMode(WrappedObject context);

    /**
     * Returns the signal string for a wrapped context and a string.
     */
    String getSignals(WrappedObject context, String signature);

    /**
     * Returns the signal string for a wrapped context and a byte array.
     */
    String getSignalsFromBytes(WrappedObject context, byte[] digest);

    /**
     * Processes a wrapped motion event.
     */
    void processTouch(WrappedObject token);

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
    boolean checkUri(WrappedObject token);

    /**
     * Records a named flag; returns whether it was recorded.
     */
    boolean recordFlag(String key, boolean value);

    /**
     * Processes a wrapped uri with a wrapped context through the second path.
     */
    WrappedObject processClickUri(WrappedObject tokenUri, WrappedObject tokenContext);

    /**
     * Checks a wrapped uri through the second check.
     */
    boolean checkClickUri(WrappedObject tokenUri);
}
