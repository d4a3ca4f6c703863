/*
 * Tests the file functions that photo downloads rely on: loading a missing file gives an empty
 * buffer, and a body fetched with HTTPRequete and saved with fSauveBuffer matches the bytes
 * served. An HttpServer on loopback, on a port the system picks, serves a 256-byte body at one
 * path only and is stopped in finally.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WDAPIFichierTest
{
	@Test
	public void fChargeBufferDUnFichierAbsentEstVide()
	{
		// opDiff("") being false means the buffer equals the empty string.
		assertFalse(WDAPIFichier.fChargeBuffer(WDAPIFichier.fRepEnCours().getString() + "/absent.xml").opDiff(""));
	}

	/** A picture downloaded as COL_GFX.downloadPhotos does, from a server of the test on this machine. */
	@Test
	public void telechargementSauveParFSauveBuffer() throws Exception
	{
		// Every byte value from 0 to 255 appears once, so any text conversion during download or
		// save would change the bytes.
		byte[] image = new byte[256];
		for (int i = 0; i < image.length; i++)
			image[i] = (byte) i;
		// Port 0 lets the system choose a free port, which is read back when building the base
		// URL.
		HttpServer serveur = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		serveur.createContext("/images/star/a.jpg", echange -> {
			echange.sendResponseHeaders(200, image.length);
			echange.getResponseBody().write(image);
			echange.close();
		});
		serveur.start();
		try
		{
			String base = "http://127.0.0.1:" + serveur.getAddress().getPort() + "/images/star/";
			assertTrue(WDAPIHttp.HTTPRequete(base + "a.jpg").opEgal(true));
			String chemin = WDAPIFichier.fRepEnCours().opPlus("/").opPlus("a.jpg").getString();
			WDAPIFichier.fSauveBuffer(chemin, WDAPIHttp.HTTPDonneResultat());
			assertArrayEquals(image, Files.readAllBytes(Paths.get(chemin)));
			// No context matches this path, so the server answers 404 and HTTPRequete returns
			// false.
			assertFalse(WDAPIHttp.HTTPRequete(base + "absent.jpg").opEgal(true));
		}
		finally
		{
			serveur.stop(0);
		}
	}
}
