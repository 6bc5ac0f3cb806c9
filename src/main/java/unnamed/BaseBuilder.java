package unnamed;

/**
 * An event of the content SDK's own bus (EventBus): subclasses carry the values.
 */
public abstract class BaseBuilder {
}
