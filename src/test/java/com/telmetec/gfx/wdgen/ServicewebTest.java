/*
 * Checks that the web-service procedure maValeurTotal, run with no network, fails with a
 * WDException naming "Serviceweb" and the service URL, and that no network connection was
 * attempted. The WSDL of the declared URL is read from its associated file, even with the URL in
 * upper case. A ProxySelector records every URI that Java's URL connections ask it about, and the
 * previous selector is restored in finally so other tests are unaffected.
 */
package com.telmetec.gfx.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.xml.XmlHelper;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's web service: its WSDL is the associated file of the declared URL, and WsdlReader's names are hidden. */
@RunWith(RobolectricTestRunner.class)
public class ServicewebTest
{
	@Test
	public void maValeurTotalFinitEnErreurDuServiceSansReseau() throws Exception
	{
		List<URI> reseau= new ArrayList<URI>();
		ProxySelector avant= ProxySelector.getDefault();
		// URL connections consult the default ProxySelector for each URI, so any attempt to reach
		// the service lands in reseau.
		ProxySelector.setDefault(new ProxySelector()
		{
			@Override
			public List<Proxy> select(URI uri)
			{
				reseau.add(uri);
				return Collections.singletonList(Proxy.NO_PROXY);
			}

			@Override
			public void connectFailed(URI uri, SocketAddress sa, IOException e)
			{
			}
		});
		try
		{
			GWDPGFX.ms_Project.initialiserProjet("GFX", "Application Android", null);
			String url= "https://service.example/GFX.asmx?WSDL";
			// The upper-cased URL still finds the associated file, and its root element's local
			// name is checked to be "definitions".
			assertEquals("definitions", XmlHelper.parse(XmlHelper.newDocumentBuilder(), url.toUpperCase()).getDocumentElement().getLocalName());
			try
			{
				GWDCPCOL_GFX.fWD_maValeurTotal();
				// Reached only if the call returns normally, which the test treats as a failure.
				fail("the description is read by WsdlReader, whose names are hidden");
			}
			catch (WDException e)
			{
				// The error is also recorded globally: the error flag is set, and erreurInfo
				// returns the same message as the exception.
				assertTrue(WDObjet.ErreurDetectee.opEgal(true));
				assertEquals(e.getMessage(), WDAPIVM.erreurInfo().getString());
				assertTrue(e.getMessage(), e.getMessage().contains("Serviceweb") && e.getMessage().contains(url));
			}
			// An empty list means no connection was attempted during the whole call.
			assertEquals(Collections.emptyList(), reseau);
		}
		finally
		{
			ProxySelector.setDefault(avant);
		}
	}
}
