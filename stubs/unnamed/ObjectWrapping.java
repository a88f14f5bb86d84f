package unnamed;

/* Stand-in for an internal type of the ad SDK, which cannot be had here: only the members the unnamed ad files use. */
public class ObjectWrapping {
    public static WrappedObject wrap(Object value) {
        return new WrappedObject.Stub(value);
    }

    public static Object unwrap(WrappedObject token) {
        return token instanceof WrappedObject.Stub ? ((WrappedObject.Stub) token).value : null;
    }
}
