package com.cm.base.infoc.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class KfmtLoaderTest {

    @Test
    public void theBundledAssetDefinesThePublicFields() {
        KfmtLoader loader = new KfmtLoader(RuntimeEnvironment.getApplication(), null);
        assertEquals("infoc_public:_uptime:int:_sessionid:string:pkg:string:ver:string",
                loader.entries.get("infoc_public").definition);
    }

    @Test
    public void entriesAreKeyedByTheTextBeforeTheFirstColonAndBadLinesSkipped() {
        String dat = "abc:x:y\n\nno colon\nd:e:int\n";
        KfmtLoader loader = new KfmtLoader(RuntimeEnvironment.getApplication(),
                new ByteArrayInputStream(dat.getBytes(StandardCharsets.UTF_8)));
        assertEquals(2, loader.entries.size());
        assertEquals("abc", loader.entries.get("abc").name);
        assertEquals("d:e:int", loader.entries.get("d").definition);
        assertNull(loader.entries.get("no colon"));
    }
}
