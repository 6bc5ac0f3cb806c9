package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The MD5 of a text covers all of its bytes, not only as many as it has characters. */
public class Md5UtilsTest {

    @Test
    public void hashesEveryByteOfANonAsciiText() {
        assertEquals("e98c7c0576a5f39e722a87af76c76250", Md5Utils.md5("摇一摇红包"));
    }
}
