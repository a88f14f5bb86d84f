package unnamed;

/**
 * Thrown when the adshield client returns no result.
 */
@SdkClass
public final class AdShieldException extends Exception {
}
