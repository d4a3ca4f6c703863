/*
 * Checks IniFile end to end on real files in a temporary folder. The first test writes through the
 * static writeValue, reads back through readValue, and then checks the raw file left on disk. The
 * second test parses a hand-made UTF-8 file through an instance's load and getValue.
 */
package fr.pcsoft.wdjava.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IniFileTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void writeReadChangeAndRemoveKeys() throws Exception {
        // The file does not exist yet, so the first writeValue has to create it.
        String path = new File(dir.getRoot(), "app.ini").getPath();
        assertTrue(IniFile.writeValue("Compte", new WDChaineU("Mail"), new WDChaineU("a@b.fr"), path));
        assertTrue(IniFile.writeValue("Compte", new WDChaineU("Nom"), new WDChaineU("Ana"), path));
        assertTrue(IniFile.writeValue("Options", new WDChaineU("Son"), new WDChaineU("1"), path));
        // The section is written as "Compte" and the key as "Mail", but they are read as "compte"
        // and "MAIL", so lookups must ignore case.
        assertEquals("a@b.fr", IniFile.readValue("compte", "MAIL", "?", path));

        IniFile.writeValue("Compte", new WDChaineU("Mail"), new WDChaineU("c@d.fr"), path);
        assertEquals("c@d.fr", IniFile.readValue("Compte", "Mail", "?", path));

        // Writing an empty value deletes the key, so the read falls back to the default "?" while
        // Nom and the other section stay.
        IniFile.writeValue("Compte", new WDChaineU("Mail"), new WDChaineU(""), path);
        assertEquals("?", IniFile.readValue("Compte", "Mail", "?", path));
        assertEquals("Ana", IniFile.readValue("Compte", "Nom", "?", path));
        assertEquals("1", IniFile.readValue("Options", "Son", "?", path));

        // An empty key with an empty value removes the whole Options section.
        IniFile.writeValue("Options", new WDChaineU(""), new WDChaineU(""), path);
        assertEquals("?", IniFile.readValue("Options", "Son", "?", path));
        // Carriage returns are stripped, so the check holds with CRLF or LF line ends. Lines must
        // be written as "key = value".
        assertEquals("[Compte]\nNom = Ana\n", new String(Files.readAllBytes(new File(path).toPath())).replace("\r", ""));
    }

    @Test
    public void handWrittenFileWithBomAndComments() throws Exception {
        File ini = dir.newFile("h.ini");
        // The content holds a byte order mark, ";" comment lines, a padded section header and key,
        // a line "seul" with no "=", and "é" at the end with no final newline.
        Files.write(ini.toPath(), "\uFEFF; note\n  [Zone] \n ville = Lyon \n; x=1\nseul\n[B]\nk=é".getBytes(StandardCharsets.UTF_8));
        IniFile file = new IniFile();
        file.load(ini);
        assertEquals("Lyon", file.getValue("zone", "Ville"));
        // A line without "=" is read as a key with an empty value.
        assertEquals("", file.getValue("Zone", "seul"));
        // "; x=1" is a comment, so x is absent and getValue returns null.
        assertEquals(null, file.getValue("Zone", "x"));
        assertEquals("é", file.getValue("B", "k"));
    }
}
