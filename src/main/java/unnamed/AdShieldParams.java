/*
 * Thin ParamsBase subclass; both constructors defer entirely to the base class.
 */
package unnamed;

public final class AdShieldParams extends ParamsBase {
    public AdShieldParams() {
    }

    public AdShieldParams(ParamsSource source) {
        super(source);
    }
}
