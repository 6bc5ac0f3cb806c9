package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The call-replace ROM list holds each maker's versions under that maker, as its JSON says. */
public class RomConfigTest {

    private static List<String> values(String manufacturer) throws Exception {
        List<String> values = new ArrayList<>();
        for (Object o : RomConfig.getCanUseRom()) {
            RomConfig config = (RomConfig) o;
            if (manufacturer.equals(config.manufacturer)) {
                for (Object entry : config.rom) {
                    java.lang.reflect.Field value = entry.getClass().getDeclaredField("ro_value");
                    value.setAccessible(true);
                    values.add((String) value.get(entry));
                }
            }
        }
        return values;
    }

    @Test
    public void eachMakerListsItsOwnRomVersions() throws Exception {
        assertEquals(java.util.Collections.singletonList("V9"), values("xiaomi"));
        List<String> huawei = values("HUAWEI");
        assertEquals(8, huawei.size());
        assertEquals(8, new java.util.HashSet<>(huawei).size());
        assertEquals(true, huawei.contains("EmotionUI_5.0"));
    }
}
