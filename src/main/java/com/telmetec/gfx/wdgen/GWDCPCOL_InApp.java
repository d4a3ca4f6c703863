/*
 * Keeps a local, file-backed list of in-app purchases in step with the store, and wraps the
 * runtime's in-app calls for the rest of the program. Static fields hold the purchase table and
 * its file path. They also hold the state that asynchronous callbacks need: a product buffer with
 * a count of pending replies, and the callback names and quantity for a purchase. init allocates
 * these fields and then synchronises, which loads the file and asks the store for its purchase
 * list; callbackListeAchatAndroid merges that list into the table and saves it. A purchase goes
 * through inAppAcheteProduit, then callbackAcheteProduit, which records and saves it before
 * forwarding the result to the caller's callback.
 */
package com.telmetec.gfx.wdgen;

@SuppressWarnings("serial")
class GWDCPCOL_InApp extends fr.pcsoft.wdjava.core.application.WDCollProcAndroid
{
	/**
	 * Purchases known locally, one GWDCSTAchat per entry; loaded from and saved to the file in
	 * vWD_gsFichierAchats, and searched by its IdentifiantProduit member.
	 */
	public static fr.pcsoft.wdjava.core.WDObjet vWD_gtabAchats = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	/**
	 * Path of the purchases file, built in init from the data directory plus "/achats.xml".
	 */
	public static fr.pcsoft.wdjava.core.WDObjet vWD_gsFichierAchats = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	/**
	 * Products collected across batch replies by callbackListeInfoProduit; emptied at the start of
	 * each inAppListeInfoProduit call.
	 */
	public static fr.pcsoft.wdjava.core.WDObjet vWD_gtabProduitsTemp = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	/**
	 * Number of batch replies still awaited; set by inAppListeInfoProduit and decremented by each
	 * callbackListeInfoProduit, which fires the final callback when it reaches 0.
	 */
	public static fr.pcsoft.wdjava.core.WDObjet vWD_gnNbAppelsRestant = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	/**
	 * Name of the procedure called with the gathered products once every batch has replied.
	 */
	public static fr.pcsoft.wdjava.core.WDObjet vWD_gsCallbackListeInfoProduit = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	/**
	 * Quantity passed to inAppAcheteProduit when callbackListeInfoAchat buys the first product it
	 * receives.
	 */
	public static fr.pcsoft.wdjava.core.WDObjet vWD_gnQuantiteAchat = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	/**
	 * Name of the caller's procedure for a purchase result; set by inAppAcheteProduit and read by
	 * both purchase callbacks, so it must hold the right name until the purchase reply has
	 * arrived.
	 */
	public static fr.pcsoft.wdjava.core.WDObjet vWD_gsCallbackAchat = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

	/**
	 * Must run before any other method here, since every field starts as an unallocated reference.
	 * The fields are allocated first and synchronisation comes last because chargeAchats reads the
	 * file path and fills the purchase table.
	 */
	public static void init()
	{
		// The allocator makes each new element of the purchase table a GWDCSTAchat, which
		// deserialisation and the casts further down rely on.
		vWD_gtabAchats = new fr.pcsoft.wdjava.core.types.tableau.WDTableauSimple(1,new int[]{0},0,new fr.pcsoft.wdjava.core.allocation.IWDAllocateur()		{
			public fr.pcsoft.wdjava.core.WDObjet creerInstance() {
				return(new GWDCSTAchat());
			}
			public java.lang.Class<?> getClasseWD() {
				return(GWDCSTAchat.class);
			}
			public int getTypeWL() {
				return(36);
			}
			public boolean isDynamique() {
				return(false);
			}
		});
		vWD_gsFichierAchats = new fr.pcsoft.wdjava.core.types.WDChaineU();
		vWD_gsFichierAchats.setValeur(fr.pcsoft.wdjava.api.WDAPIFichier.fRepDonnees().opPlus(new fr.pcsoft.wdjava.core.types.WDChaineOptionnelle("/")).opPlus("achats.xml"));
		vWD_gtabProduitsTemp = new fr.pcsoft.wdjava.core.types.tableau.WDTableauSimple(1,new int[]{0},0,new fr.pcsoft.wdjava.core.allocation.IWDAllocateur()		{
			public fr.pcsoft.wdjava.core.WDObjet creerInstance() {
				return(new fr.pcsoft.wdjava.inappbilling.WDIABProduct());
			}
			public java.lang.Class<?> getClasseWD() {
				return(fr.pcsoft.wdjava.inappbilling.WDIABProduct.class);
			}
			public int getTypeWL() {
				return(111);
			}
			public boolean isDynamique() {
				return(false);
			}
		});
		vWD_gnNbAppelsRestant = new fr.pcsoft.wdjava.core.types.WDEntier();
		vWD_gsCallbackListeInfoProduit = new fr.pcsoft.wdjava.core.types.WDChaineU();
		vWD_gnQuantiteAchat = new fr.pcsoft.wdjava.core.types.WDEntier();
		vWD_gsCallbackAchat = new fr.pcsoft.wdjava.core.types.WDChaineU();
		fWD_inAppSynchronise();
	}

	/**
	 * Reloads the purchases file into the table, then starts the store's purchase listing, whose
	 * answer arrives in callbackListeAchatAndroid (the name string passed here). The value
	 * returned is whatever the runtime's request returns, not the result of the merge.
	 */
	public static fr.pcsoft.wdjava.core.WDObjet fWD_inAppSynchronise()
	{
		initExecProcGlobale("inAppSynchronise");
		try
		{
			fWD_chargeAchats();
			return(fr.pcsoft.wdjava.api.WDAPIInApp.inAppListeAchat(new fr.pcsoft.wdjava.core.types.WDChaineU("COL_InApp.callbackListeAchatAndroid"),(int)2));
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Answers from the local table only, with no store request, so it reflects the last load or
	 * merge. tableauCherche finds the entry whose IdentifiantProduit equals param1; any index
	 * above 0 counts as bought, so the not-found value -1 (as checked in
	 * callbackListeAchatAndroid) gives false.
	 */
	public static fr.pcsoft.wdjava.core.WDObjet fWD_inAppProduitAchete(fr.pcsoft.wdjava.core.WDObjet param1)
	{
		initExecProcGlobale("inAppProduitAchet\u00e9");
		try
		{
			param1 = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(param1,1,false,16);
			if (fr.pcsoft.wdjava.api.WDAPITableau.tableauCherche(vWD_gtabAchats,(int)2,new fr.pcsoft.wdjava.core.WDObjet[]{new fr.pcsoft.wdjava.core.types.WDChaineU("IdentifiantProduit"),param1}).opSup(0))
			{
				return(new fr.pcsoft.wdjava.core.types.WDBooleen(true));
			}
			return(new fr.pcsoft.wdjava.core.types.WDBooleen(false));
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Builds a text list of the local purchases, hands it to the procedure named by param1
	 * together with true, then returns true. Each purchase adds a line break and its
	 * IdentifiantAchat, so the text starts with "\r\n". param2 picks a tab-separated second
	 * column: 2 adds DateAchat, 4 repeats IdentifiantAchat, 1 adds NumeroCommande, and any other
	 * value adds nothing. For purchases P1 and P2 with param2 = 2 the text is
	 * "\r\nP1\t<date1>\r\nP2\t<date2>"; an empty table gives "".
	 */
	public static fr.pcsoft.wdjava.core.WDObjet fWD_inAppListeAchat(fr.pcsoft.wdjava.core.WDObjet param1, fr.pcsoft.wdjava.core.WDObjet param2)
	{
		initExecProcGlobale("inAppListeAchat");
		try
		{
			fr.pcsoft.wdjava.core.WDObjet vLD_sResul = new fr.pcsoft.wdjava.core.types.WDChaineU();
			param1 = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(param1,1,false,16);
			param2 = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(param2,2,false,16);
			fr.pcsoft.wdjava.core.parcours.IWDParcours vLD_pAchat = null;
			try
			{
				fr.pcsoft.wdjava.core.WDObjet vLD_vAchat = fr.pcsoft.wdjava.core.parcours.WDParcoursFactory.creerVariableParcours(vWD_gtabAchats);
				vLD_pAchat = fr.pcsoft.wdjava.core.parcours.WDParcoursFactory.pourTout(vWD_gtabAchats,vLD_vAchat,null,null,null,(int)2);
				while(vLD_pAchat.testParcours())
				{
					vLD_sResul.setValeur(vLD_sResul.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineOptionnelle("\r\n").opPlus(((GWDCSTAchat)vLD_pAchat.getVariableParcours().getValeur()).mWD_IdentifiantAchat)));
					if (param2.opEgal((int)2))
					{
						vLD_sResul.setValeur(vLD_sResul.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineU("\t").opPlus(((GWDCSTAchat)vLD_pAchat.getVariableParcours().getValeur()).mWD_DateAchat)));
					}
					else
					{
						if (param2.opEgal((int)4))
						{
							vLD_sResul.setValeur(vLD_sResul.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineU("\t").opPlus(((GWDCSTAchat)vLD_pAchat.getVariableParcours().getValeur()).mWD_IdentifiantAchat)));
						}
						else
						{
							if (param2.opEgal((int)1))
							{
								vLD_sResul.setValeur(vLD_sResul.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineU("\t").opPlus(((GWDCSTAchat)vLD_pAchat.getVariableParcours().getValeur()).mWD_NumeroCommande)));
							}
						}
					}
				}
			}
			finally
			{
				// The finally block ends the walk over the table even if building the text throws.
				if (vLD_pAchat != null)
				{
					vLD_pAchat.finParcours();
				}
			}
			fr.pcsoft.wdjava.api.WDAPIVM.executeTraitement(param1,(int)10,new fr.pcsoft.wdjava.core.WDObjet[]{new fr.pcsoft.wdjava.core.types.WDBooleen(true),vLD_sResul});
			return(new fr.pcsoft.wdjava.core.types.WDBooleen(true));
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Replaces the table contents from the file: a non-empty buffer is deserialised into
	 * vWD_gtabAchats, while an empty buffer clears the table, so no earlier entries remain after a
	 * reload.
	 */
	public static void fWD_chargeAchats()
	{
		initExecProcGlobale("ChargeAchats");
		try
		{
			fr.pcsoft.wdjava.core.WDObjet vLD_bFichier = new fr.pcsoft.wdjava.core.types.WDBuffer();
			vLD_bFichier.setValeur(fr.pcsoft.wdjava.api.WDAPIFichier.fChargeBuffer(vWD_gsFichierAchats.getString()));
			if (vLD_bFichier.opDiff(""))
			{
				fr.pcsoft.wdjava.api.WDAPISerialise.deserialise(vWD_gtabAchats,vLD_bFichier,(int)512);
			}
			else
			{
				fr.pcsoft.wdjava.api.WDAPITableau.tableauSupprimeTout(vWD_gtabAchats);
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Writes the whole table using the same mode argument (512) as chargeAchats, so that a save
	 * followed by a load reads back the same table.
	 */
	public static void fWD_sauveAchats()
	{
		initExecProcGlobale("SauveAchats");
		try
		{
			fr.pcsoft.wdjava.core.types.WDBuffer vLD_bFichier = new fr.pcsoft.wdjava.core.types.WDBuffer();
			fr.pcsoft.wdjava.api.WDAPISerialise.serialise(vWD_gtabAchats,vLD_bFichier,(int)512);
			fr.pcsoft.wdjava.api.WDAPIFichier.fSauveBuffer(vWD_gsFichierAchats.getString(),vLD_bFichier);
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Requests details for the product identifiers in the param1 array and reports through the
	 * procedure named by param2. Up to 20 identifiers go out in one request that calls param2
	 * directly. Longer lists are sent in batches of at most 20, each answered by
	 * callbackListeInfoProduit, which gathers the products in vWD_gtabProduitsTemp.
	 */
	public static fr.pcsoft.wdjava.core.WDObjet fWD_inAppListeInfoProduit(fr.pcsoft.wdjava.core.WDObjet param1, fr.pcsoft.wdjava.core.WDObjet param2)
	{
		initExecProcGlobale("inAppListeInfoProduit");
		try
		{
			fr.pcsoft.wdjava.core.WDObjet vLD_hProduits = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
			param1 = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametreTableau(param1,1,true,new int[]{0},16,null);
			param2 = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(param2,2,false,16);
			fr.pcsoft.wdjava.core.WDObjet vLD_hProduitsEnCours = new fr.pcsoft.wdjava.core.types.tableau.WDTableauSimple(1,new int[]{0},0,16);
			// The counter of awaited replies is the identifier count divided by 20, plus one; it
			// is set before any request leaves, so no callback sees a value left from an earlier
			// call.
			vWD_gnNbAppelsRestant.setValeur(param1.getOccurrence().opDiv((int)20).opPlus(1));
			fr.pcsoft.wdjava.api.WDAPITableau.tableauSupprimeTout(vWD_gtabProduitsTemp);
			if (param1.getOccurrence().opInfEgal((int)20))
			{
				return(fr.pcsoft.wdjava.api.WDAPIInApp.inAppListeInfoProduit(param1,param2));
			}
			else
			{
				// Larger lists are requested in batches of 20 products
				fr.pcsoft.wdjava.core.types.WDEntier vLD_nNbProduits = new fr.pcsoft.wdjava.core.types.WDEntier(param1.getOccurrence());
				fr.pcsoft.wdjava.core.types.WDEntier vLD_iProduit = new fr.pcsoft.wdjava.core.types.WDEntier(1);
				while(vLD_iProduit.opInfEgal(vLD_nNbProduits))
				{
					fr.pcsoft.wdjava.api.WDAPITableau.tableauAjoute(vLD_hProduitsEnCours,param1.get(vLD_iProduit));
					// A batch is sent when it holds 20 identifiers or the last identifier has been
					// added; with 45 identifiers, requests go out at indexes 20, 40 and 45,
					// carrying 20, 20 and 5 identifiers.
					if (vLD_hProduitsEnCours.getOccurrence().opEgal((int)20)||vLD_iProduit.opEgal(param1.getOccurrence()))
					{
						fr.pcsoft.wdjava.api.WDAPIInApp.inAppListeInfoProduit(vLD_hProduitsEnCours,new fr.pcsoft.wdjava.core.types.WDChaineU("COL_InApp.callbackListeInfoProduit"));
						// Emptying the batch after each send makes the next batch start from zero
						// entries.
						fr.pcsoft.wdjava.api.WDAPITableau.tableauSupprimeTout(vLD_hProduitsEnCours);
					}
					vLD_iProduit.opInc();
				}
			}
			return(new fr.pcsoft.wdjava.core.types.WDBooleen(true));
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Receives one batch reply: param1 tells whether it succeeded and param2 holds its products.
	 */
	public static void fWD_callbackListeInfoProduit(fr.pcsoft.wdjava.core.WDObjet param1, fr.pcsoft.wdjava.core.WDObjet param2)
	{
		initExecProcGlobale("callbackListeInfoProduit");
		try
		{
			param1 = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(param1,1,false,1);
			param2 = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametreTableau(param2,2,false,new int[]{0},111,fr.pcsoft.wdjava.inappbilling.WDIABProduct.class);
			// The counter drops even for a failed batch, so a failure still counts toward the
			// final callback, whose products then lack that batch.
			vWD_gnNbAppelsRestant.opDec();
			if (param1.getBoolean())
			{
				fr.pcsoft.wdjava.core.parcours.IWDParcours vLD_pProduit = null;
				try
				{
					vLD_pProduit = fr.pcsoft.wdjava.core.parcours.WDParcoursFactory.pourTout(param2,fr.pcsoft.wdjava.core.parcours.WDParcoursFactory.creerVariableParcours(param2),null,null,null,(int)2);
					while(vLD_pProduit.testParcours())
					{
						fr.pcsoft.wdjava.api.WDAPITableau.tableauAjoute(vWD_gtabProduitsTemp,vLD_pProduit.getVariableParcours());
					}
				}
				finally
				{
					if (vLD_pProduit != null)
					{
						vLD_pProduit.finParcours();
					}
				}
			}
			// The final callback fires once every batch has answered
			if (vWD_gnNbAppelsRestant.opEgal(0))
			{
				// The final callback always receives true and the accumulated products, whichever
				// batches failed.
				fr.pcsoft.wdjava.api.WDAPIVM.executeTraitement(vWD_gsCallbackListeInfoProduit,(int)10,new fr.pcsoft.wdjava.core.WDObjet[]{new fr.pcsoft.wdjava.core.types.WDBooleen(true),vWD_gtabProduitsTemp});
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Reply to a product-details request made for a purchase. On success with at least one
	 * product, it buys the first product using the quantity and callback held in the globals.
	 * Otherwise it calls vWD_gsCallbackAchat with false, NULL, "" and 0, the same four-argument
	 * shape that callbackAcheteProduit forwards.
	 */
	public static void fWD_callbackListeInfoAchat(fr.pcsoft.wdjava.core.WDObjet param1, fr.pcsoft.wdjava.core.WDObjet param2)
	{
		initExecProcGlobale("callbackListeInfoAchat");
		try
		{
			param1 = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(param1,1,false,1);
			param2 = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametreTableau(param2,2,false,new int[]{0},111,fr.pcsoft.wdjava.inappbilling.WDIABProduct.class);
			if ((param1.getBoolean())&&(!param2.getOccurrence().opEgal((int)0)))
			{
				fWD_inAppAcheteProduit(param2.get(1),vWD_gnQuantiteAchat,vWD_gsCallbackAchat);
			}
			else
			{
				fr.pcsoft.wdjava.api.WDAPIVM.executeTraitement(vWD_gsCallbackAchat,(int)10,new fr.pcsoft.wdjava.core.WDObjet[]{new fr.pcsoft.wdjava.core.types.WDBooleen(false),fr.pcsoft.wdjava.core.WDObjet.NULL,new fr.pcsoft.wdjava.core.types.WDChaineU(""),new fr.pcsoft.wdjava.core.types.WDEntier(0)});
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Receives the store's purchase result: param1 success, param2 the product, param3 the
	 * purchase identifier, param4 the quantity. On success a new GWDCSTAchat dated today is
	 * appended to the table and the file is saved at once, so the purchase is stored before the
	 * caller's callback runs.
	 */
	public static void fWD_callbackAcheteProduit(fr.pcsoft.wdjava.core.WDObjet param1, fr.pcsoft.wdjava.core.WDObjet param2, fr.pcsoft.wdjava.core.WDObjet param3, fr.pcsoft.wdjava.core.WDObjet param4)
	{
		initExecProcGlobale("callbackAch\u00e8teProduit");
		try
		{
			fr.pcsoft.wdjava.core.WDObjet vLD_vAchat = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
			param1 = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(param1,1,false,1);
			param2 = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametreClasse(param2,2,false,fr.pcsoft.wdjava.inappbilling.WDIABProduct.class,111);
			param3 = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(param3,3,false,30);
			param4 = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(param4,4,false,8);
			// A fresh record for each call keeps this purchase's values apart from earlier
			// entries.
			vLD_vAchat = new GWDCSTAchat();
			fr.pcsoft.wdjava.api.WDAPITrace.trace("callback achat produit");
			if (param1.getBoolean())
			{
				fr.pcsoft.wdjava.api.WDAPITrace.trace(new fr.pcsoft.wdjava.core.types.WDChaineU("succ\u00e8s:").opPlus(param3).opPlus("-").opPlus(param2.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_IDENTIFIANT)));
				((GWDCSTAchat)vLD_vAchat.getValeur()).mWD_DateAchat.setValeur(fr.pcsoft.wdjava.api.WDAPIDate.dateDuJour());
				((GWDCSTAchat)vLD_vAchat.getValeur()).mWD_IdentifiantAchat.setValeur(param3);
				((GWDCSTAchat)vLD_vAchat.getValeur()).mWD_IdentifiantProduit.setValeur(param2.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_IDENTIFIANT));
				((GWDCSTAchat)vLD_vAchat.getValeur()).mWD_Quantite.setValeur(param4);
				fr.pcsoft.wdjava.api.WDAPITableau.tableauAjoute(vWD_gtabAchats,vLD_vAchat);
				fWD_sauveAchats();
			}
			else
			{
				fr.pcsoft.wdjava.api.WDAPITrace.trace("Erreur");
			}
			fr.pcsoft.wdjava.api.WDAPITrace.trace(new fr.pcsoft.wdjava.core.types.WDChaineU("callback : ").opPlus(vWD_gsCallbackAchat));
			// The four arguments are forwarded unchanged, after a failure too, but only when a
			// callback name is set.
			if (vWD_gsCallbackAchat.opDiff(""))
			{
				fr.pcsoft.wdjava.api.WDAPIVM.executeTraitement(vWD_gsCallbackAchat,(int)10,new fr.pcsoft.wdjava.core.WDObjet[]{param1,param2,param3,param4});
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Stores param3 as the callback name before the store request, because the result arrives
	 * later in callbackAcheteProduit, which reads it from vWD_gsCallbackAchat. Only param1, the
	 * product, is passed to the store request.
	 */
	public static void fWD_inAppAcheteProduit(fr.pcsoft.wdjava.core.WDObjet param1, fr.pcsoft.wdjava.core.WDObjet param2, fr.pcsoft.wdjava.core.WDObjet param3)
	{
		initExecProcGlobale("inAppAch\u00e8teProduit");
		try
		{
			param1 = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametreClasse(param1,1,false,fr.pcsoft.wdjava.inappbilling.WDIABProduct.class,111);
			param2 = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(param2,2,false,8);
			param3 = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(param3,3,false,16);
			vWD_gsCallbackAchat.setValeur(param3);
			fr.pcsoft.wdjava.api.WDAPITrace.trace("Demande d'achat");
			fr.pcsoft.wdjava.api.WDAPIInApp.inAppAcheteProduit(param1,new fr.pcsoft.wdjava.core.types.WDChaineU("COL_InApp.callbackAch\u00e8teProduit"));
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Merges the store's purchase list into the local table and saves it. param2 holds lines
	 * separated by "\r\n", and the first tab-separated field of each line is a product identifier.
	 * Identifiers not in the table are appended, then table entries whose identifier appears on no
	 * store line are removed. Example: store lines for A and B against a local table of A and C
	 * add B and remove C, leaving A and B. On failure nothing is changed or saved and false is
	 * returned.
	 */
	public static fr.pcsoft.wdjava.core.WDObjet fWD_callbackListeAchatAndroid(fr.pcsoft.wdjava.core.WDObjet param1, fr.pcsoft.wdjava.core.WDObjet param2)
	{
		initExecProcGlobale("callbackListeAchatAndroid");
		try
		{
			fr.pcsoft.wdjava.core.WDObjet vLD_nInd = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
			fr.pcsoft.wdjava.core.WDObjet vLD_bExiste = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
			fr.pcsoft.wdjava.core.WDObjet vLD_sIDProduit = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
			param1 = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(param1,1,false,1);
			param2 = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(param2,2,false,16);
			fr.pcsoft.wdjava.core.types.tableau.WDTableauSimple vLD_hProduits = new fr.pcsoft.wdjava.core.types.tableau.WDTableauSimple(1,new int[]{0},0,16);
			fr.pcsoft.wdjava.core.WDObjet vLD_vAchat = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
			vLD_nInd = new fr.pcsoft.wdjava.core.types.WDEntier();
			vLD_bExiste = new fr.pcsoft.wdjava.core.types.WDBooleen();
			vLD_sIDProduit = new fr.pcsoft.wdjava.core.types.WDChaineU();
			vLD_vAchat = new GWDCSTAchat();
			if (param1.getBoolean())
			{
				// Add the purchases reported by the store that are not known locally
				fr.pcsoft.wdjava.api.WDAPITableau.chaineVersTableau(param2,vLD_hProduits,"\r\n");
				fr.pcsoft.wdjava.core.parcours.IWDParcours vLD_pProduit = null;
				try
				{
					vLD_pProduit = fr.pcsoft.wdjava.core.parcours.WDParcoursFactory.pourTout(vLD_hProduits,fr.pcsoft.wdjava.core.parcours.WDParcoursFactory.creerVariableParcours(vLD_hProduits),null,null,null,(int)2);
					while(vLD_pProduit.testParcours())
					{
						// Only the first tab-separated field is used; the rest of the line is
						// ignored here.
						vLD_sIDProduit.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.extraitChaine(vLD_pProduit.getVariableParcours(),1,new fr.pcsoft.wdjava.core.types.WDChaineU("\t")));
						fr.pcsoft.wdjava.api.WDAPITrace.trace(new fr.pcsoft.wdjava.core.types.WDChaineU("Achet\u00e9 : ").opPlus(vLD_sIDProduit));
						vLD_nInd.setValeur(fr.pcsoft.wdjava.api.WDAPITableau.tableauCherche(vWD_gtabAchats,(int)2,new fr.pcsoft.wdjava.core.WDObjet[]{new fr.pcsoft.wdjava.core.types.WDChaineU("IdentifiantProduit"),vLD_sIDProduit}));
						// A found entry just gets the same identifier written back, so a known
						// purchase keeps its other members.
						if (vLD_nInd.opDiff(-1))
						{
							((GWDCSTAchat)vWD_gtabAchats.get(vLD_nInd).getValeur()).mWD_IdentifiantProduit.setValeur(vLD_sIDProduit);
						}
						else
						{
							((GWDCSTAchat)vLD_vAchat.getValeur()).mWD_IdentifiantProduit.setValeur(vLD_sIDProduit);
							fr.pcsoft.wdjava.api.WDAPITableau.tableauAjoute(vWD_gtabAchats,vLD_vAchat);
						}
					}
				}
				finally
				{
					if (vLD_pProduit != null)
					{
						vLD_pProduit.finParcours();
					}
				}
				// Remove the local purchases the store no longer reports
				vLD_nInd.setValeur(0);
				fr.pcsoft.wdjava.core.parcours.IWDParcours vLD_pAchat = null;
				try
				{
					fr.pcsoft.wdjava.core.WDObjet vLD_vAchat2 = fr.pcsoft.wdjava.core.parcours.WDParcoursFactory.creerVariableParcours(vWD_gtabAchats);
					vLD_pAchat = fr.pcsoft.wdjava.core.parcours.WDParcoursFactory.pourTout(vWD_gtabAchats,vLD_vAchat2,null,null,null,(int)2);
					while(vLD_pAchat.testParcours())
					{
						// vLD_nInd tracks the position of the current purchase, counting from 1,
						// so that tableauSupprime can address it.
						vLD_nInd.opInc();
						vLD_bExiste.setValeur(false);
						vLD_pProduit = null;
						try
						{
							vLD_pProduit = fr.pcsoft.wdjava.core.parcours.WDParcoursFactory.pourTout(vLD_hProduits,fr.pcsoft.wdjava.core.parcours.WDParcoursFactory.creerVariableParcours(vLD_hProduits),null,null,null,(int)2);
							while(vLD_pProduit.testParcours())
							{
								// The whole store list is scanned for each purchase, comparing
								// first fields with IdentifiantProduit; a match on any line sets
								// vLD_bExiste.
								if (fr.pcsoft.wdjava.api.WDAPIChaine.extraitChaine(vLD_pProduit.getVariableParcours(),1,new fr.pcsoft.wdjava.core.types.WDChaineU("\t")).opEgal(((GWDCSTAchat)vLD_pAchat.getVariableParcours().getValeur()).mWD_IdentifiantProduit))
								{
									vLD_bExiste.setValeur(true);
								}
							}
						}
						finally
						{
							if (vLD_pProduit != null)
							{
								vLD_pProduit.finParcours();
							}
						}
						if (!vLD_bExiste.getBoolean())
						{
							fr.pcsoft.wdjava.api.WDAPITrace.trace(new fr.pcsoft.wdjava.core.types.WDChaineU("Achat annul\u00e9 : ").opPlus(((GWDCSTAchat)vWD_gtabAchats.get(vLD_nInd).getValeur()).mWD_IdentifiantProduit));
							fr.pcsoft.wdjava.api.WDAPITableau.tableauSupprime(vWD_gtabAchats,vLD_nInd);
						}
					}
				}
				finally
				{
					if (vLD_pAchat != null)
					{
						vLD_pAchat.finParcours();
					}
				}
				fr.pcsoft.wdjava.api.WDAPITrace.trace(new fr.pcsoft.wdjava.core.types.WDChaineU("Nb achats : ").opPlus(vWD_gtabAchats.getOccurrence()));
				// Saved only after both passes, so the file receives the merged table.
				fWD_sauveAchats();
			}
			else
			{
				fr.pcsoft.wdjava.api.WDAPITrace.trace("erreur lors de la synchronisation des achats");
				return(new fr.pcsoft.wdjava.core.types.WDBooleen(false));
			}
			return(new fr.pcsoft.wdjava.core.types.WDBooleen(true));
		}
		finally
		{
			finExecProcGlobale();
		}
	}

}
