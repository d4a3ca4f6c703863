package fr.pcsoft.wdjava.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.telmetec.gfx.R;

import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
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

@RunWith(RobolectricTestRunner.class)
public class WDWSManagerTest
{
	private static final String URL= "https://service.example/GFX.asmx?WSDL";

	/** Comme GWDPGFX : le service est déclaré, et son WSDL est le fichier associé R.raw.gfx_7. */
	static class GWDPWS extends WDProjet
	{
		GWDPWS()
		{
			WDWSManager.declarerWebService("Serviceweb", URL);
		}

		@Override
		protected void declarerRessources()
		{
			ajouterFichierAssocie(URL, R.raw.gfx_7, "");
		}
	}

	@Test
	public void appelDeServiceFiniEnErreurDuServiceSansReseau() throws Exception
	{
		List<URI> reseau= new ArrayList<URI>();
		ProxySelector avant= ProxySelector.getDefault();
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
			new GWDPWS().initialiserProjet("GFX", "GFX", null);
			assertEquals("definitions", XmlHelper.parse(XmlHelper.newDocumentBuilder(), URL.toUpperCase()).getDocumentElement().getLocalName());

			// Comme GWDCPCOL_GFX.fWD_maValeurTotal
			try
			{
				WDObjet r= new WDInstance(new WDWSEntiteXSD("Serviceweb", "PlayerTotalValue"));
				r.get("login").setValeur("joueur@example.com");
				WDObjet res= new WDInstance(new WDWSEntiteXSD("Serviceweb", "PlayerTotalValueResponse"));
				res.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb").invoquerMethode("PlayerTotalValue", r));
				fail("the description is read by WsdlReader, whose names are hidden");
			}
			catch (WDException e)
			{
				assertTrue(WDObjet.ErreurDetectee.opEgal(true));
				assertEquals(e.getMessage(), WDAPIVM.erreurInfo().getString());
				assertTrue(e.getMessage(), e.getMessage().contains("Serviceweb") && e.getMessage().contains(URL));
			}
			assertEquals(Collections.emptyList(), reseau);
		}
		finally
		{
			ProxySelector.setDefault(avant);
		}
	}
}
