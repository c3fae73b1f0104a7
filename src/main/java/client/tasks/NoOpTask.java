/*
 * Runnable that does nothing, shared through one static instance.
 */
package client.tasks;

public final class NoOpTask implements Runnable {

    public static final NoOpTask INSTANCE = new NoOpTask();

    @Override
    public final void run() {
    }
}
