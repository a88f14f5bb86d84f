/*
 * Runnable that calls a ReflectiveMethodLoader's loadMethod on whichever executor runs it.
 */
package unnamed;

final class LoaderTask implements Runnable {
    private ReflectiveMethodLoader loader;

    LoaderTask(ReflectiveMethodLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        this.loader.loadMethod();
    }
}
