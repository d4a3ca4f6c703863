/*
 * Checks Compression and CipherUtil. In the plain mode with no password, packing and unpacking
 * must give back the exact bytes, both in memory and through files. Every requested cipher must
 * end in a CompressionException.
 */
package fr.pcsoft.wdjava.compression;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CompressionTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void plainModeRoundTrip() throws Exception {
        // Zero, 0xFF, "=", a newline and a two-byte UTF-8 sequence would each be altered by any
        // text or line-based handling.
        byte[] data = {0, (byte) 0xFF, 'a', '=', '\n', (byte) 0xC3, (byte) 0xA9};
        byte[] packed = Compression.compressBytes(data, "", Compression.MODE_NONE);
        assertArrayEquals(data, Compression.decompressBytes(packed, "", Compression.MODE_NONE));

        File source = dir.newFile("a.bin");
        Files.write(source.toPath(), data);
        File packedFile = new File(dir.getRoot(), "b.bin");
        File back = new File(dir.getRoot(), "c.bin");
        // Neither b.bin nor c.bin exists beforehand, so compressFile and decompressFile must
        // create their output files.
        Compression.compressFile(source.getPath(), packedFile.getPath(), "", Compression.MODE_NONE);
        Compression.decompressFile(packedFile.getPath(), back.getPath(), "", Compression.MODE_NONE);
        assertArrayEquals(data, Files.readAllBytes(back.toPath()));
    }

    @Test
    public void ciphersEndInCompressionException() throws Exception {
        byte[] data = "secret".getBytes("UTF-8");
        for (int mode : new int[] {Compression.MODE_DEFLATE, Compression.MODE_GZIP}) {
            try {
                // A non-empty password with deflate or gzip must throw. fail is reached only if
                // nothing is thrown, and its message names the mode.
                Compression.compressBytes(data, "password", mode);
                fail("mode " + mode);
            } catch (CompressionException expected) {
            }
        }
        try {
            // Encrypting with these key size, chaining and padding codes must also throw
            // CompressionException.
            CipherUtil.encrypt(data, data, CipherUtil.KEY_SIZE_CODE_1, CipherUtil.CHAINING_MODE_CBC, CipherUtil.PADDING_MODE_ZERO);
            fail();
        } catch (CompressionException expected) {
        }
        // decrypt on this input returns an empty array rather than throwing.
        assertEquals(0, Compression.decrypt(data).length);
    }
}
