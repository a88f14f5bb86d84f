package unnamed;

/* Stand-in for an internal type of the ad SDK, which cannot be had here: only the members the unnamed ad files use. */
import android.content.Context;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The context the signal tasks run in. Its decryptor decodes nothing, so the hidden class and
 * method names stay hidden and every lookup finds no method.
 */
public class SignalContext {
    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public SignalContext(Context context) {
        this.context = context;
    }

    public interface Decryptor {
        byte[] decrypt(byte[] key, String encoded) throws DecryptionException;
    }

    public Method findMethod(String className, String methodName) {
        return new ReflectiveMethodLoader(this, className, methodName).getMethod();
    }

    public SignalTimer getSignalTimer() {
        return null;
    }

    public Object getSignalInput() {
        return context;
    }

    public Context getContext() {
        return context;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public Decryptor getDecryptor() {
        return new Decryptor() {
            @Override
            public byte[] decrypt(byte[] key, String encoded) throws DecryptionException {
                throw new DecryptionException();
            }
        };
    }

    public ClassLoader getClassLoader() {
        return context.getClassLoader();
    }

    public byte[] getKey() {
        return new byte[0];
    }
}
