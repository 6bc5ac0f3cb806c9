package unnamed;

/**
 * A piece of work run once another is done.
 */
public abstract class Task {

    public abstract void execute();
}
