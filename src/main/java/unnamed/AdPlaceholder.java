package unnamed;

/**
 * Marks the place of an ad in a feed list; the ad itself is taken from AdManager when the cell binds.
 */
public final class AdPlaceholder {
}
