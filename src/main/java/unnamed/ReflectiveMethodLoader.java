package unnamed;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * ReflectiveMethodLoader. dynamic class/method loader that resolves encrypted
 * references at runtime and exposes them to signal tasks.
 */
public class ReflectiveMethodLoader {
    private static String tag = ReflectiveMethodLoader.class.getSimpleName();

    private final SignalContext provider;
    private final String className;
    private final String methodName;
    private final Class<?>[] parameterTypes;
    private final int flags = 2;
    /**
     * volatile so a method set on the executor thread is seen by getMethod on other threads
     * without going through the latch.
     */
    private volatile Method method = null;
    /**
     * Counted down exactly once, on success or failure, so waiters never block past a finished
     * load.
     */
    private CountDownLatch loadedLatch = new CountDownLatch(1);

    /**
     * @param provider runtime context
     * @param className encrypted class name
     * @param methodName encrypted method name
     * @param parameterTypes static signature
     */
    public ReflectiveMethodLoader(SignalContext provider, String className,
                                   String methodName, Class<?>... parameterTypes) {
        this.provider = provider;
        this.className = className;
        this.methodName = methodName;
        this.parameterTypes = parameterTypes;

        // Submitted last, after every field is set. The executor's hand-off makes those writes
        // visible to the loader thread.
        this.provider.getExecutor().submit(new LoaderTask(this));
    }

    /** Decrypts an encoded name with the given key. */

    private final String decodeBytes(byte[] key, String encoded)
            throws UnsupportedEncodingException, DecryptionException {
        // The decrypted bytes are read as UTF-8.
        return new String(provider.getDecryptor().decrypt(key, encoded), "UTF-8");
    }

    /** Loads the class and method named by the encrypted strings. */

    final void loadMethod() {
        try {
            // Both names are decrypted with the same context key. Any exception listed below
            // leaves method null.
            Class<?> clazz = this.provider.getClassLoader().loadClass(this.decodeBytes(this.provider.getKey(), this.className));

            if (clazz != null) {
                this.method = clazz.getMethod(this.decodeBytes(this.provider.getKey(), this.methodName), this.parameterTypes);

                if (this.method != null) {
                    return;
                }
            }
        } catch (DecryptionException | UnsupportedEncodingException | ClassNotFoundException | NoSuchMethodException | NullPointerException e) {
        } finally {
            // In finally so a failed load also releases waiting callers.
            this.loadedLatch.countDown();
        }

    }

    /** Wait for method availability with timeout. */

    public final Method getMethod() {
        Method methodVal = null;
        if (this.method != null) {
            methodVal = this.method;
        } else {
            try {
                // Waits at most 2 seconds. Returns null on timeout, on interrupt or after a failed
                // load.
                if (this.loadedLatch.await(2L, TimeUnit.SECONDS)) {
                    methodVal = this.method;
                }
            } catch (InterruptedException e) {
            }
        }

        return methodVal;
    }
}
