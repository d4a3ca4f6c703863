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
        String path = new File(dir.getRoot(), "app.ini").getPath();
        assertTrue(b.a("Compte", new WDChaineU("Mail"), new WDChaineU("a@b.fr"), path));
        assertTrue(b.a("Compte", new WDChaineU("Nom"), new WDChaineU("Ana"), path));
        assertTrue(b.a("Options", new WDChaineU("Son"), new WDChaineU("1"), path));
        assertEquals("a@b.fr", b.a("compte", "MAIL", "?", path));

        b.a("Compte", new WDChaineU("Mail"), new WDChaineU("c@d.fr"), path);
        assertEquals("c@d.fr", b.a("Compte", "Mail", "?", path));

        b.a("Compte", new WDChaineU("Mail"), new WDChaineU(""), path);
        assertEquals("?", b.a("Compte", "Mail", "?", path));
        assertEquals("Ana", b.a("Compte", "Nom", "?", path));
        assertEquals("1", b.a("Options", "Son", "?", path));

        b.a("Options", new WDChaineU(""), new WDChaineU(""), path);
        assertEquals("?", b.a("Options", "Son", "?", path));
        assertEquals("[Compte]\nNom = Ana\n", new String(Files.readAllBytes(new File(path).toPath())).replace("\r", ""));
    }

    @Test
    public void handWrittenFileWithBomAndComments() throws Exception {
        File ini = dir.newFile("h.ini");
        Files.write(ini.toPath(), "\uFEFF; note\n  [Zone] \n ville = Lyon \n; x=1\nseul\n[B]\nk=é".getBytes(StandardCharsets.UTF_8));
        b file = new b();
        file.a(ini);
        assertEquals("Lyon", file.a("zone", "Ville"));
        assertEquals("", file.a("Zone", "seul"));
        assertEquals(null, file.a("Zone", "x"));
        assertEquals("é", file.a("B", "k"));
    }
}
