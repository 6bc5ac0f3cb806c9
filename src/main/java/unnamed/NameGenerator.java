package unnamed;

import java.io.File;

/**
 * Generates a name from a string and a file.
 */
public interface NameGenerator {

    /**
     * Contract only; each implementation decides how to handle a null or empty input.
     */
    String gen(String inputURI, File outputFile);

}
