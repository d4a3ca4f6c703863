/*
 * Checks that packaged resources are readable under Robolectric: the app name string equals "GFX",
 * a drawable decodes to a bitmap, and a raw resource yields at least one byte.
 */
package com.telmetec.gfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.BitmapFactory;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void packagedResourcesAreRead() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("GFX", context.getString(R.string.app_name));
        // decodeResource returns null when the resource cannot be decoded, so a non-null result
        // means a real image.
        assertNotNull(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_11));
        try (InputStream in = context.getResources().openRawResource(R.raw.gfx_7)) {
            // read returns -1 at end of stream, so any value from 0 upward shows the raw file is
            // not empty.
            assertTrue(in.read() >= 0);
        }
    }
}
