package unnamed;

/**
 * Subclasses turn one ad string into an AdItem; parse may throw any exception.
 */
public abstract class ResultParser {

  public abstract AdItem parse(String ad) throws Exception;
}
