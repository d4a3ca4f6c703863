package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ws.schema.SchemaElement;
import fr.pcsoft.wdjava.ws.soap.SoapRequest;
import fr.pcsoft.wdjava.ws.soap.SslHttpTransport;
import fr.pcsoft.wdjava.ws.wsdl.WSAttributeList;
import fr.pcsoft.wdjava.ws.wsdl.WSDefinitions;
import fr.pcsoft.wdjava.ws.wsdl.WSElement;
import fr.pcsoft.wdjava.ws.wsdl.WSItem;
import fr.pcsoft.wdjava.ws.wsdl.WSMethod;
import fr.pcsoft.wdjava.ws.wsdl.WSOperation;
import fr.pcsoft.wdjava.ws.wsdl.WSParam;
import fr.pcsoft.wdjava.ws.wsdl.WsdlReader;

import java.util.HashMap;
import java.util.Iterator;

import org.ksoap2.serialization.PropertyInfo;

/**
 * Les services Web du projet ; getClientWS donne le client d'un service, qui appelle ses méthodes en SOAP.
 * La description d'un service est lue dans son WSDL (le fichier associé à son URL) au premier usage.
 * Un échec est une erreur non fatale du service (ErreurDetectee, ErreurInfo), levée ensuite.
 */
public class WDWSManager
{
	/**
	 * Both maps are keyed by the lower-cased service name, so service names are case-insensitive.
	 */
	private static final HashMap<String, String> urls= new HashMap<String, String>();
	private static final HashMap<String, WSDefinitions> definitions= new HashMap<String, WSDefinitions>();

	private final String service;
	private final String port;

	private WDWSManager(String pService, String pPort)
	{
		service= pService;
		port= pPort;
	}

	public static void declarerWebService(String pService, String pWsdlUrl)
	{
		urls.put(pService.toLowerCase(), pWsdlUrl);
		// Dropping the cached description makes the next use read the newly declared URL.
		definitions.remove(pService.toLowerCase());
	}

	public static WDWSManager getClientWS(String pService, String pPort)
	{
		return new WDWSManager(pService, pPort);
	}

	static WSDefinitions getDefinitions(String pService)
	{
		String key= pService.toLowerCase();
		WSDefinitions ret= definitions.get(key);
		// The WSDL is read at most once per key until the service is declared again.
		if (ret == null)
		{
			String url= urls.get(key);
			if (url == null)
				echec(pService, "service non déclaré");
			try
			{
				ret= new WsdlReader().read(url);
			}
			catch (WSException e)
			{
				echec(pService, "la description " + url + " ne peut être lue" + (e.getMessage().isEmpty() ? "" : " : " + e.getMessage()));
			}
			definitions.put(key, ret);
		}
		return ret;
	}

	/**
	 * Erreur du service : ErreurDetectee devient vrai, ErreurInfo donne le message, puis l'erreur est levée.
	 */
	static void echec(String pService, String pRaison)
	{
		String message= "Échec du service Web " + pService + " : " + pRaison;
		WDErreurManager.setErreurDetectee(message);
		WDErreurManager.raiseError(message);
	}

	/**
	 * Envoie la requête (une entité du service) à la méthode ; rend l'entité de la réponse.
	 */
	public WDObjet invoquerMethode(String pMethode, WDObjet pRequete)
	{
		// The flag is reset so that a failure from an earlier call is not reported for this one.
		WDErreurManager.setErreurDetectee(null);
		WSDefinitions defs= getDefinitions(service);
		try
		{
			// findService falls back to the first service when port names none. Only the first
			// endpoint of that service is used.
			WSAttributeList ws= defs.findService(port);
			WSParam endpoint= (ws != null ? ws.getFirst() : null);
			WSMethod method= (endpoint != null ? findMethod(endpoint.getOperation(), pMethode) : null);
			if (method == null)
				throw new WSException("méthode " + pMethode + " inconnue");

			WDWSEntiteXSD requete= pRequete.checkType(WDWSEntiteXSD.class);
			// The request body holds a single property, named and namespaced after the request
			// entity's element.
			SoapRequest request= new SoapRequest(method, null, null);
			PropertyInfo info= new PropertyInfo();
			info.name= requete.getXsdTypeName();
			info.namespace= requete.getXsdElement().getNamespace();
			info.type= requete.getProperty().getType();
			request.getBodyOut().addProperty(info, requete.getProperty().getValue());
			new SslHttpTransport(endpoint.getAddress()).execute(request);

			// The response node is built fresh from the schema and then filled from the received
			// body.
			WDWSEntiteXSD reponse= new WDWSEntiteXSD(defs, findResponse(defs, method));
			reponse.initNode();
			reponse.getProperty().setObject(request.getEnvelope().bodyIn);
			return reponse;
		}
		catch (WSException | WDException e)
		{
			// A WSException and a WDException both end as a service failure. null is returned once
			// the failure is reported.
			echec(service, pMethode + " : " + e.getMessage());
			return null;
		}
	}

	private static WSMethod findMethod(WSOperation pBinding, String pName)
	{
		// A null binding yields no method. Names match case-sensitively and the first match wins.
		Iterator<WSMethod> methods= (pBinding != null ? pBinding.getMethods() : null);
		while (methods != null && methods.hasNext())
		{
			WSMethod method= methods.next();
			if (method.getName().equals(pName))
				return method;
		}
		return null;
	}

	/**
	 * L'élément de la réponse : celui de la première partie du message de sortie de l'opération.
	 */
	private static SchemaElement findResponse(WSDefinitions pDefinitions, WSMethod pMethod) throws WSException
	{
		WSElement operation= pMethod.getInput();
		// Only the first part of the output message is used. It is looked up by local name, so its
		// namespace is ignored.
		WSItem part= (operation != null && operation.getPartType() != null && operation.getPartType().getPartList() != null
			? operation.getPartType().getPartList().getItem(0) : null);
		SchemaElement ret= (part != null && part.getType() != null
			? pDefinitions.getDocument().getSchemas().getElement(part.getType().getLocalName()) : null);
		if (ret == null)
			throw new WSException("réponse de " + pMethod.getName() + " inconnue");
		return ret;
	}
}
