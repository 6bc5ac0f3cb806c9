package unnamed;

/**
 * A job for ExecutorManager.
 */
public abstract class Task2 implements Runnable {
}
