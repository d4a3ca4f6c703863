/*
 * Holds the application's global procedures for a web service named Serviceweb, for refreshing
 * local photo and personality data, and for push notifications and in-app purchase display. Most
 * web calls follow one path. They read the first record of the local usager file, copy its
 * courriel and password fields into the request's login and Pass, invoke the named method and
 * return the matching Result field. The two download procedures parse a delimited reply into file
 * paths, fetch each photo over HTTP into the current directory, and add or update one personality
 * record per photo while driving a progress window. Each public procedure opens with
 * initExecProcGlobale, and every body with a try calls finExecProcGlobale in finally, so it runs
 * on both return and exception.
 */
package com.telmetec.gfx.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPITrace;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDSerie;
import fr.pcsoft.wdjava.core.types.tableau.WDTableauDynamique;
import fr.pcsoft.wdjava.notification.WDNotification;
import fr.pcsoft.wdjava.ws.WDWSEntiteXSD;
import fr.pcsoft.wdjava.ws.WDWSManager;

import java.io.File;
import java.io.IOException;

/**
 * All procedures are static. They share state only through the usager and personality files, the
 * current directory and the FEN_Telechargement window reached through GWDPGFX.ms_Project.
 * initExecProcGlobale and finExecProcGlobale come from WDCollProcAndroid.
 */
class GWDCPCOL_GFX extends WDCollProcAndroid
{
    /**
     * Returns the PlayerTotalValueResult field of the PlayerTotalValue reply. It takes no
     * argument, so the request carries only the login and Pass copied from the first usager
     * record.
     */
    public static WDObjet fWD_maValeurTotal()
    {
        // The procedure name passed here is paired with the finExecProcGlobale call in the finally
        // block below, so the pair stays balanced even when the web call throws.
        initExecProcGlobale("MaValeurTotal");
        try
        {
            WDVarNonAllouee l_ref_r = WDVarNonAllouee.ref;
            WDVarNonAllouee l_ref_res = WDVarNonAllouee.ref;
            // Request and response are typed instances of the service's XSD entities, so field
            // names read with get, such as login and Pass, must match that schema.
            WDObjet l_wdva_r = new WDInstance(new WDWSEntiteXSD("Serviceweb", "PlayerTotalValue"));
            // hLitPremier positions usager on its first record, and the getRubrique calls below
            // read that current record, so this call must come first. Its outcome is not tested in
            // this procedure.
            WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
            l_wdva_r.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
            l_wdva_r.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
            WDObjet l_wdva_res = new WDInstance(new WDWSEntiteXSD("Serviceweb", "PlayerTotalValueResponse"));
            // The invocation's return is assigned into the response instance.
            l_wdva_res.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb").invoquerMethode("PlayerTotalValue", l_wdva_r));
            // Only the Result member of the response is returned, not the whole response object.
            return l_wdva_res.get("PlayerTotalValueResult");
        }
        finally
        {
            // Runs on every exit path and closes the bracket opened by initExecProcGlobale.
            finExecProcGlobale();
        }
    }

    /**
     * Asks PersonalityTotalPending about one personality and returns
     * PersonalityTotalPendingResult. The request is built from the same usager read as
     * fWD_maValeurTotal, plus one identifier field.
     */
    public static WDObjet fWD_valeurPending(final WDObjet PWD_id)
    {
        initExecProcGlobale("ValeurPending");
        try
        {
            WDVarNonAllouee l_ref_r = WDVarNonAllouee.ref;
            WDVarNonAllouee l_ref_res = WDVarNonAllouee.ref;
            // traiterParametre turns the caller's first argument into the local value that is
            // actually sent. The request receives this processed value, not PWD_id itself.
            WDObjet l_wdpar_id = WDParametre.traiterParametre(PWD_id, 1, false, 16);
            WDObjet l_wdva_r = new WDInstance(new WDWSEntiteXSD("Serviceweb", "PersonalityTotalPending"));
            WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
            l_wdva_r.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
            l_wdva_r.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
            // The identifier goes into a field named id here, while fWD_prixTOPqty and
            // fWD_monInvestissement fill a field named idpersonality.
            l_wdva_r.get("id").setValeur(l_wdpar_id);
            WDObjet l_wdva_res = new WDInstance(new WDWSEntiteXSD("Serviceweb", "PersonalityTotalPendingResponse"));
            l_wdva_res.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb").invoquerMethode("PersonalityTotalPending", l_wdva_r));
            // The caller receives the Result member as a WDObjet and converts it as needed.
            return l_wdva_res.get("PersonalityTotalPendingResult");
        }
        finally
        {
            finExecProcGlobale();
        }
    }

    /**
     * Returns MyGlobalRankResult for the usager credentials. Like fWD_maValeurTotal, it sends only
     * login and Pass.
     */
    public static WDObjet fWD_monRang()
    {
        initExecProcGlobale("MonRang");
        try
        {
            WDVarNonAllouee l_ref_r = WDVarNonAllouee.ref;
            WDVarNonAllouee l_ref_res = WDVarNonAllouee.ref;
            // MyGlobalRank and MyGlobalRankResponse must match the service schema names, because
            // the instances are created from them.
            WDObjet l_wdva_r = new WDInstance(new WDWSEntiteXSD("Serviceweb", "MyGlobalRank"));
            WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
            l_wdva_r.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
            l_wdva_r.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
            WDObjet l_wdva_res = new WDInstance(new WDWSEntiteXSD("Serviceweb", "MyGlobalRankResponse"));
            l_wdva_res.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb").invoquerMethode("MyGlobalRank", l_wdva_r));
            return l_wdva_res.get("MyGlobalRankResult");
        }
        finally
        {
            finExecProcGlobale();
        }
    }

    /**
     * Sends a personality identifier and a quantity to prixTOPselonQTY and returns
     * prixTOPselonQTYResult. The arguments are processed as parameters 1 and 2, in that order,
     * before being copied.
     */
    public static WDObjet fWD_prixTOPqty(final WDObjet PWD_id, final WDObjet PWD_qty)
    {
        initExecProcGlobale("prixTOPqty");
        try
        {
            WDVarNonAllouee l_ref_r = WDVarNonAllouee.ref;
            WDVarNonAllouee l_ref_res = WDVarNonAllouee.ref;
            // The parameter positions 1 and 2 passed to traiterParametre follow the order of the
            // procedure's arguments, id then qty.
            WDObjet l_wdpar_id = WDParametre.traiterParametre(PWD_id, 1, false, 16);
            WDObjet l_wdpar_qty = WDParametre.traiterParametre(PWD_qty, 2, false, 16);
            WDObjet l_wdva_r = new WDInstance(new WDWSEntiteXSD("Serviceweb", "prixTOPselonQTY"));
            WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
            l_wdva_r.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
            l_wdva_r.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
            // The argument names differ from the schema fields: the processed id goes into
            // idpersonality, and qty goes into qty.
            l_wdva_r.get("idpersonality").setValeur(l_wdpar_id);
            l_wdva_r.get("qty").setValeur(l_wdpar_qty);
            WDObjet l_wdva_res = new WDInstance(new WDWSEntiteXSD("Serviceweb", "prixTOPselonQTYResponse"));
            l_wdva_res.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb").invoquerMethode("prixTOPselonQTY", l_wdva_r));
            // Returns the server's value unchanged, with no local check of the quantity or the
            // identifier.
            return l_wdva_res.get("prixTOPselonQTYResult");
        }
        finally
        {
            finExecProcGlobale();
        }
    }

    /**
     * Refreshes photos and personality rows from the PersonalityUpdate reply. It reads a file
     * count, removes existing local copies, and collects target paths. For each path it downloads
     * the image, saves it and adds or updates the matching personality record. The progress window
     * and the completion message appear only when at least one path was collected, so a reply
     * announcing zero files ends with no visible effect.
     */
    public static void fWD_downloadPhotos()
    {
        initExecProcGlobale("DownloadPhotos");
        try
        {
            WDVarNonAllouee l_ref_r = WDVarNonAllouee.ref;
            WDVarNonAllouee l_ref_res = WDVarNonAllouee.ref;
            WDVarNonAllouee l_ref_res1 = WDVarNonAllouee.ref;
            // Ficrecu holds the number of files announced by the server and bounds the first loop.
            WDObjet l_wdva_Ficrecu = new WDEntier();
            WDObjet l_wdva_tabnom = new WDTableauDynamique();
            // tabnom starts as an empty one-dimensional dynamic array. tableauAjoute grows it, so
            // its occurrence count later equals the number of paths added.
            l_wdva_tabnom.allouerTableau(1, new int[]{0}, 0, 16);
            WDObjet l_wdva_r = new WDInstance(new WDWSEntiteXSD("Serviceweb", "PersonalityUpdate"));
            WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
            // Credentials are copied only when hTrouve confirms that a usager record was read.
            // Otherwise the request goes out with login and Pass left as created.
            if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("usager")).getBoolean())
            {
                l_wdva_r.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
                l_wdva_r.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
            }
            WDObjet l_wdva_res = new WDInstance(new WDWSEntiteXSD("Serviceweb", "PersonalityUpdateResponse"));
            l_wdva_res.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb").invoquerMethode("PersonalityUpdate", l_wdva_r));
            // The count is the second '§'-separated piece of the reply, converted with val. For
            // example, a reply whose second '§' piece is '3' gives Ficrecu 3. If val yields 0, the
            // loop below does not run.
            l_wdva_Ficrecu.setValeur(
                    WDAPIChaine.val(WDAPIChaine.extraitChaine(l_wdva_res.get("PersonalityUpdateResult"), 2, new WDChaineU("§"), 0)));
            // i is 1-based, matching the rank numbering used by extraitChaine.
            WDObjet l_wdva_i = new WDEntier(1);
            // i runs from 1 up to and including Ficrecu. Each pass takes the i-th '~'-separated
            // piece of the whole reply as a file name, so Ficrecu 3 uses pieces 1, 2 and 3.
            while (l_wdva_i.opInfEgal(l_wdva_Ficrecu))
            {
                // Builds the current-directory path for this name, so that any earlier copy can be
                // removed before the new download. The name is appended after a '/' exactly as
                // received.
                String l_sFichierSupprime = WDAPIFichier.fRepEnCours().opPlus("/")
                        .opPlus(WDAPIChaine.extraitChaine(l_wdva_res.get("PersonalityUpdateResult"), l_wdva_i.getInt(),
                                new WDChaineU("~"), 0)).getString();
                // The file is deleted only when its canonical path lies strictly inside the
                // current directory. A name whose '..' segments climb out of it, or a path that
                // cannot be resolved, leaves the file system untouched.
                if (estDansRepertoireEnCours(l_sFichierSupprime))
                {
                    WDAPIFichier.fSupprime(l_sFichierSupprime);
                }
                // The same path is rebuilt here as a separate WDChaineU for storage in the list.
                WDObjet l_wdva_nomcomplet = new WDChaineU();
                l_wdva_nomcomplet.setValeur(WDAPIFichier.fRepEnCours().opPlus("/").opPlus(
                        WDAPIChaine.extraitChaine(l_wdva_res.get("PersonalityUpdateResult"), l_wdva_i.getInt(),
                                new WDChaineU("~"), 0)));
                // The list stores the accent-stripped path from sansAccent. This stored form, not
                // l_sFichierSupprime, is what the download loop later splits to get the file name.
                WDAPITableau.tableauAjoute(l_wdva_tabnom, WDAPIChaine.sansAccent(l_wdva_nomcomplet));
                // Advancing i is the loop's only exit condition, so it must stay at the end of
                // each pass.
                l_wdva_i.opInc();
            }
            // The download phase runs only when at least one path was collected. With zero
            // entries, no window opens and no message is shown.
            if (l_wdva_tabnom.getOccurrence().opSup(0))
            {
                // Opens FEN_Telechargement as a child window and passes it the total count. The
                // loop updates its gauge and label, and the window is closed at the end only if it
                // is still the current one.
                WDAPIFenetre.ouvreFille(GWDPGFX.ms_Project.mWD_FEN_Telechargement,
                        new WDObjet[]{l_wdva_tabnom.getOccurrence()});
                // res1 holds the success flag of each HTTP request and is overwritten on every
                // pass.
                WDObjet l_wdva_res1 = new WDBooleen();
                // cpt is the 1-based position in tabnom. It is also the value written to the
                // progress gauge.
                WDObjet l_wdva_cpt = new WDEntier(1);
                // The bound is reread from tabnom on each pass. Nothing in the loop adds to the
                // array, so the bound stays fixed.
                while (l_wdva_cpt.opInfEgal(l_wdva_tabnom.getOccurrence()))
                {
                    // The URL is a fixed image base followed by the file-name piece of the stored
                    // path, which extraitChaine takes with '/' as separator and 1 as last
                    // argument. The same expression gives the saved file name and the picture
                    // field, so all three stay consistent.
                    l_wdva_res1.setValeur(WDAPIHttp.HTTPRequete(
                            new WDChaineU("http://www.photo-host.example/images/star/").opPlus(
                                        WDAPIChaine.extraitChaine(l_wdva_tabnom.get(l_wdva_cpt), 1, new WDChaineU("/"),
                                            1)).getString()));
                    // Only a successful request saves the file and updates the database. A failed
                    // request is skipped without any message, and cpt still advances.
                    if (l_wdva_res1.opEgal(true))
                    {
                        // fSauveBuffer writes the body returned by HTTPDonneResultat, which reads
                        // the result of the last HTTPRequete. It must therefore follow that
                        // request with no other HTTP call in between.
                        WDAPIFichier.fSauveBuffer(WDAPIFichier.fRepEnCours().opPlus("/").opPlus(
                                WDAPIChaine.extraitChaine(l_wdva_tabnom.get(l_wdva_cpt), 1, new WDChaineU("/"), 1))
                                .getString(), WDAPIHttp.HTTPDonneResultat());
                        WDVarNonAllouee l_ref_r1 = WDVarNonAllouee.ref;
                        // A second web call, PersonalitybyPicture, sends the picture name with the
                        // usager credentials. usager is positioned on its first record again
                        // before they are copied.
                        WDObjet l_wdva_r1 = new WDInstance(new WDWSEntiteXSD("Serviceweb", "PersonalitybyPicture"));
                        WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
                        l_wdva_r1.get("login")
                                .setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
                        l_wdva_r1.get("Pass").setValeur(
                                WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
                        // picture carries only the file-name piece, not the full local path stored
                        // in tabnom.
                        l_wdva_r1.get("picture").setValeur(WDAPIChaine.extraitChaine(l_wdva_tabnom.get(l_wdva_cpt), 1,
                                new WDChaineU("/"), 1));
                        WDVarNonAllouee l_ref_res2 = WDVarNonAllouee.ref;
                        WDObjet l_wdva_res2 =
                                new WDInstance(new WDWSEntiteXSD("Serviceweb", "PersonalitybyPictureResponse"));
                        // The server's answer for this picture lands in res2. Every personality
                        // field below is read from its PersonalitybyPictureResult member.
                        l_wdva_res2.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb")
                                .invoquerMethode("PersonalitybyPicture", l_wdva_r1));
                        // The reply is read as a '~'-separated record: piece 1 is the id, 2 the
                        // name, 3 the birth date, 4 the category, 5 the description, 6 the death
                        // date and 7 the country. Pieces 8 to 11 fill four Creative Commons and
                        // Wikimedia Commons fields. The search on id with piece 1 leaves the found
                        // record current when one exists.
                        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("personality"),
                                WDAPIHF.getRubriqueSansCasseNiAccent("id"),
                                WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 1,
                                        new WDChaineU("~"), 0));
                        // When no record has that id, hRaz clears the buffer so values from the
                        // last read record do not carry into the new one. The buffer is then
                        // filled and appended with hAjoute.
                        if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("personality")).getBoolean())
                        {
                            WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("personality"));
                            // id must be set explicitly because hRaz emptied it.
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("id").setValeur(
                                    WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 1,
                                            new WDChaineU("~"), 0));
                            // name is piece 2, copied verbatim.
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("name")
                                    .setValeur(WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 2,
                                            new WDChaineU("~"), 0));
                            // picture comes from the locally stored path, not from the server
                            // reply, so it names the file just saved.
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("picture")
                                    .setValeur(WDAPIChaine.extraitChaine(l_wdva_tabnom.get(l_wdva_cpt), 1,
                                            new WDChaineU("/"), 1));
                            // The date is cut to eight characters by keeping characters 1-4, 6-7
                            // and 9-10. For example, '1970-05-21' gives '1970' + '05' + '21' =
                            // '19700521'. A shorter piece gives other output: a bare '1970' yields
                            // '1970' + '70' + '70'.
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("birthdate")
                                    .setValeur(WDAPIChaine.gauche(
                                                    WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"),
                                                            3, new WDChaineU("~"), 0), 4)
                                            .opPlus(WDAPIChaine.droite(WDAPIChaine.gauche(
                                                    WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"),
                                                            3, new WDChaineU("~"), 0), 7), 2))
                                            .opPlus(WDAPIChaine.droite(WDAPIChaine.gauche(
                                                    WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"),
                                                            3, new WDChaineU("~"), 0), 10), 2)));
                            // category and description, pieces 4 and 5, are copied as received.
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("category")
                                    .setValeur(WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 4,
                                            new WDChaineU("~"), 0));
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("description")
                                    .setValeur(WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 5,
                                            new WDChaineU("~"), 0));
                            // died applies the same eight-character cut as birthdate, to piece 6.
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("died")
                                    .setValeur(WDAPIChaine.gauche(
                                                    WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"),
                                                            6, new WDChaineU("~"), 0), 4)
                                            .opPlus(WDAPIChaine.droite(WDAPIChaine.gauche(
                                                    WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"),
                                                            6, new WDChaineU("~"), 0), 7), 2))
                                            .opPlus(WDAPIChaine.droite(WDAPIChaine.gauche(
                                                    WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"),
                                                            6, new WDChaineU("~"), 0), 10), 2)));
                            // country is piece 7.
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("country")
                                    .setValeur(WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 7,
                                            new WDChaineU("~"), 0));
                            // Pieces 8 to 11 are copied verbatim into the four licensing fields,
                            // in the order champcreativecommons, liencreativecommons,
                            // champwikimediacommons, lienwikimediacommons.
                            WDAPIHF.getFichierSansCasseNiAccent("personality")
                                    .getRubriqueSansCasseNiAccent("champcreativecommons").setValeur(
                                            WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 8,
                                                    new WDChaineU("~"), 0));
                            WDAPIHF.getFichierSansCasseNiAccent("personality")
                                    .getRubriqueSansCasseNiAccent("liencreativecommons").setValeur(
                                            WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 9,
                                                    new WDChaineU("~"), 0));
                            WDAPIHF.getFichierSansCasseNiAccent("personality")
                                    .getRubriqueSansCasseNiAccent("champwikimediacommons").setValeur(
                                            WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 10,
                                                    new WDChaineU("~"), 0));
                            WDAPIHF.getFichierSansCasseNiAccent("personality")
                                    .getRubriqueSansCasseNiAccent("lienwikimediacommons").setValeur(
                                            WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 11,
                                                    new WDChaineU("~"), 0));
                            // hAjoute writes the freshly built record. This branch is the only
                            // place in the procedure where a new personality row is created.
                            WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("personality"));
                        }
                        else
                        {
                            // The record found by hLitRecherchePremier is still current here.
                            // Assigning every field and then calling hModifie rewrites that same
                            // row instead of adding a duplicate. The id assignment rewrites the
                            // value that was just matched.
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("id").setValeur(
                                    WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 1,
                                            new WDChaineU("~"), 0));
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("name")
                                    .setValeur(WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 2,
                                            new WDChaineU("~"), 0));
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("picture")
                                    .setValeur(WDAPIChaine.extraitChaine(l_wdva_tabnom.get(l_wdva_cpt), 1,
                                            new WDChaineU("/"), 1));
                            // Same eight-character date cut as in the insert branch.
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("birthdate")
                                    .setValeur(WDAPIChaine.gauche(
                                                    WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"),
                                                            3, new WDChaineU("~"), 0), 4)
                                            .opPlus(WDAPIChaine.droite(WDAPIChaine.gauche(
                                                    WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"),
                                                            3, new WDChaineU("~"), 0), 7), 2))
                                            .opPlus(WDAPIChaine.droite(WDAPIChaine.gauche(
                                                    WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"),
                                                            3, new WDChaineU("~"), 0), 10), 2)));
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("category")
                                    .setValeur(WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 4,
                                            new WDChaineU("~"), 0));
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("description")
                                    .setValeur(WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 5,
                                            new WDChaineU("~"), 0));
                            // The death date gets the same cut, applied to piece 6.
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("died")
                                    .setValeur(WDAPIChaine.gauche(
                                                    WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"),
                                                            6, new WDChaineU("~"), 0), 4)
                                            .opPlus(WDAPIChaine.droite(WDAPIChaine.gauche(
                                                    WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"),
                                                            6, new WDChaineU("~"), 0), 7), 2))
                                            .opPlus(WDAPIChaine.droite(WDAPIChaine.gauche(
                                                    WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"),
                                                            6, new WDChaineU("~"), 0), 10), 2)));
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("country")
                                    .setValeur(WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 7,
                                            new WDChaineU("~"), 0));
                            WDAPIHF.getFichierSansCasseNiAccent("personality")
                                    .getRubriqueSansCasseNiAccent("champcreativecommons").setValeur(
                                            WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 8,
                                                    new WDChaineU("~"), 0));
                            WDAPIHF.getFichierSansCasseNiAccent("personality")
                                    .getRubriqueSansCasseNiAccent("liencreativecommons").setValeur(
                                            WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 9,
                                                    new WDChaineU("~"), 0));
                            WDAPIHF.getFichierSansCasseNiAccent("personality")
                                    .getRubriqueSansCasseNiAccent("champwikimediacommons").setValeur(
                                            WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 10,
                                                    new WDChaineU("~"), 0));
                            WDAPIHF.getFichierSansCasseNiAccent("personality")
                                    .getRubriqueSansCasseNiAccent("lienwikimediacommons").setValeur(
                                            WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 11,
                                                    new WDChaineU("~"), 0));
                            // hModifie saves the current record. It depends on no other read of
                            // personality happening between the search and this call.
                            WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("personality"));
                        }
                        // Progress is updated after the record is stored, so the gauge counts
                        // completed items.
                        GWDPGFX.ms_Project.getFEN_Telechargement().mWD_JAUGE_Jauge.setValeur(l_wdva_cpt);
                        // The label reads, for example, 'Téléchargement 2/5' for the second of
                        // five paths.
                        GWDPGFX.ms_Project.getFEN_Telechargement().mWD_LIB_SansNom2.setValeur(
                                new WDChaineU("Téléchargement ").opPlus(l_wdva_cpt).opPlus("/")
                                        .opPlus(l_wdva_tabnom.getOccurrence()));
                    }
                    // cpt advances whether or not the request succeeded, so the loop makes one
                    // attempt per path and then ends.
                    l_wdva_cpt.opInc();
                }
                // Shown once after every path has been attempted, whatever the number of failures.
                WDAPIDialogue.info("Votre application est maintenant à jour");
                WDObjet l_wdva_nom = new WDChaineU();
                // fenEnCours gives the name of the current window.
                l_wdva_nom.setValeur(WDAPIFenetre.fenEnCours());
                // The window is closed only when it is still current. If another window came to
                // the front, FEN_Telechargement stays open.
                if (l_wdva_nom.opEgalSouple("FEN_Telechargement"))
                {
                    WDAPIFenetre.ferme(GWDPGFX.ms_Project.mWD_FEN_Telechargement);
                }
            }
        }
        finally
        {
            finExecProcGlobale();
        }
    }

    /**
     * Writes a byte-count progress label into FEN_Telechargement from PWD_encours (bytes received)
     * and PWD_total (total bytes), and returns true on every call. Both arguments are concatenated
     * as given, with no parameter processing.
     */
    public static WDObjet fWD_telechargement(final WDObjet PWD_total, final WDObjet PWD_encours)
    {
        initExecProcGlobale("Téléchargement");
        try
        {
            // Writes to LIB_SansNom1, while the download loops write to LIB_SansNom2, so this text
            // does not overwrite the file counter.
            GWDPGFX.ms_Project.getFEN_Telechargement().mWD_LIB_SansNom1.setValeur(
                    new WDChaineU("Transfert en cours : ").opPlus(PWD_encours).opPlus(" octets reçus sur ")
                            .opPlus(PWD_total).opPlus(" au total."));
            // The return value is a constant true.
            return new WDBooleen(true);
        }
        finally
        {
            finExecProcGlobale();
        }
    }

    /**
     * Same shape as fWD_maValeurTotal, but it calls PlayerLastTotalValue and returns
     * PlayerLastTotalValueResult.
     */
    public static WDObjet fWD_maDerniereValeurTotal()
    {
        initExecProcGlobale("MaDerniereValeurTotal");
        try
        {
            WDVarNonAllouee l_ref_r = WDVarNonAllouee.ref;
            WDVarNonAllouee l_ref_res = WDVarNonAllouee.ref;
            // The request carries only login and Pass, taken from the first usager record.
            WDObjet l_wdva_r = new WDInstance(new WDWSEntiteXSD("Serviceweb", "PlayerLastTotalValue"));
            WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
            l_wdva_r.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
            l_wdva_r.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
            WDObjet l_wdva_res = new WDInstance(new WDWSEntiteXSD("Serviceweb", "PlayerLastTotalValueResponse"));
            l_wdva_res.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb").invoquerMethode("PlayerLastTotalValue", l_wdva_r));
            return l_wdva_res.get("PlayerLastTotalValueResult");
        }
        finally
        {
            finExecProcGlobale();
        }
    }

    /**
     * Returns MoninvestissementResult for one personality. The processed id argument goes into the
     * idpersonality field.
     */
    public static WDObjet fWD_monInvestissement(final WDObjet PWD_id)
    {
        initExecProcGlobale("MonInvestissement");
        try
        {
            WDVarNonAllouee l_ref_r = WDVarNonAllouee.ref;
            WDVarNonAllouee l_ref_res = WDVarNonAllouee.ref;
            WDObjet l_wdpar_id = WDParametre.traiterParametre(PWD_id, 1, false, 16);
            // The XSD entity name here is Moninvestissement, spelled differently from the
            // procedure name. The response and Result names follow the entity's spelling.
            WDObjet l_wdva_r = new WDInstance(new WDWSEntiteXSD("Serviceweb", "Moninvestissement"));
            WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
            l_wdva_r.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
            l_wdva_r.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
            l_wdva_r.get("idpersonality").setValeur(l_wdpar_id);
            WDObjet l_wdva_res = new WDInstance(new WDWSEntiteXSD("Serviceweb", "MoninvestissementResponse"));
            l_wdva_res.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb").invoquerMethode("Moninvestissement", l_wdva_r));
            return l_wdva_res.get("MoninvestissementResult");
        }
        finally
        {
            finExecProcGlobale();
        }
    }

    /**
     * Shows the message of a received notification in an information box. Only the PROP_MESSAGE
     * property of the argument is read.
     */
    public static void fWD_appelNotif(final WDObjet PWD_notification)
    {
        initExecProcGlobale("appelNotif");
        try
        {
            // traiterParametreClasse processes the argument as parameter 1, typed as
            // WDNotification, before its property is read.
            WDObjet l_wdpar_notification = WDParametre.traiterParametreClasse(PWD_notification, 1, false, WDNotification.class, 111);
            WDAPIDialogue.info(
                    new WDChaineU("Notification reçue : ").opPlus(l_wdpar_notification.getProp(EWDPropriete.PROP_MESSAGE))
                            .getString());
        }
        finally
        {
            finExecProcGlobale();
        }
    }

    /**
     * Handles the outcome of push-notification registration. A non-empty token is sent to the
     * server through PlayerIdentifiantIOS. An empty token takes the else branch, which shows the
     * second argument's error text.
     */
    public static void fWD_enregistreNotifPush(final WDObjet PWD_token, final WDObjet PWD_erreur)
    {
        initExecProcGlobale("EnregistreNotifPush");
        try
        {
            // The token and error arguments are processed as parameters 1 and 2, in declaration
            // order.
            WDObjet l_wdpar_token = WDParametre.traiterParametre(PWD_token, 1, false, 30);
            WDObjet l_wdpar_erreur = WDParametre.traiterParametre(PWD_erreur, 2, false, 16);
            // The token counts as present when its length is above 0. An empty string goes to the
            // else branch.
            if (WDAPIChaine.taille(l_wdpar_token).opSup(0))
            {
                WDVarNonAllouee l_ref_r = WDVarNonAllouee.ref;
                WDObjet l_wdva_r = new WDInstance(new WDWSEntiteXSD("Serviceweb", "PlayerIdentifiantIOS"));
                WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
                l_wdva_r.get("login")
                        .setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
                l_wdva_r.get("Pass")
                        .setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
                // Token receives the processed token, not the raw argument.
                l_wdva_r.get("Token").setValeur(l_wdpar_token);
                // version comes from fWD_version, which opens and closes its own global-procedure
                // bracket inside this one.
                l_wdva_r.get("version").setValeur(fWD_version());
                // Production is always sent as false from this procedure.
                l_wdva_r.get("Production").setValeur(false);
                WDVarNonAllouee l_ref_res = WDVarNonAllouee.ref;
                WDObjet l_wdva_res = new WDInstance(new WDWSEntiteXSD("Serviceweb", "PlayerIdentifiantIOSResponse"));
                l_wdva_res.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb")
                        .invoquerMethode("PlayerIdentifiantIOS", l_wdva_r));
                // ErreurDetectee is tested right after the invocation, so the error dialog
                // describes this call. It passes erreurInfo's text to the dialog.
                if (WDObjet.ErreurDetectee.opEgal(true))
                {
                    WDAPIDialogue.erreur("Echec de l'appel au service Web",
                            new String[]{WDAPIVM.erreurInfo().getString()});
                }
            }
            else
            {
                // When the token is empty nothing is sent to the server. Only the error text from
                // the second argument is displayed.
                WDAPIDialogue.info(new WDChaineU("Erreur d\u0092enregistrement : ").opPlus(l_wdpar_erreur).getString());
            }
        }
        finally
        {
            finExecProcGlobale();
        }
    }

    /**
     * Traces whether the product named by the global gsIdentifiant has been bought. In Android
     * mode only, it then requests that product's store information and names
     * CallbackListeInfoProduitAchat as the procedure to receive it.
     */
    public static void fWD_afficheContenu()
    {
        initExecProcGlobale("AfficheContenu");
        try
        {
            // The trace is written in every mode. Only the product-information request below
            // depends on enModeAndroid.
            WDAPITrace.trace(new WDChaineU("acheté :").opPlus(
                    GWDCPCOL_InApp.fWD_inAppProduitAchete(GWDPGFX.vWD_gsIdentifiant)));
            if (WDAPIVM.enModeAndroid().getBoolean())
            {
                // The identifier is wrapped in a one-element WDSerie to form the product list. The
                // callback is passed as a string literal, so renaming that procedure requires
                // changing this text.
                GWDCPCOL_InApp.fWD_inAppListeInfoProduit(new WDSerie(new WDObjet[]{GWDPGFX.vWD_gsIdentifiant}),
                        new WDChaineU("CallbackListeInfoProduitAchat"));
            }
        }
        finally
        {
            finExecProcGlobale();
        }
    }

    /**
     * Returns the Android system version as given by sysVersionAndroid with argument 1.
     * fWD_enregistreNotifPush sends this value to the server.
     */
    public static WDObjet fWD_version()
    {
        initExecProcGlobale("Version");
        try
        {
            return WDAPISys.sysVersionAndroid(1);
        }
        finally
        {
            finExecProcGlobale();
        }
    }

    /**
     * Does no work: it only opens and closes the global-procedure bracket. It has no try/finally
     * because nothing runs in between.
     */
    public static void fWD_nouvelle_Procedure()
    {
        initExecProcGlobale("Nouvelle_Procédure");
        finExecProcGlobale();
    }

    /**
     * Tells whether a path lies strictly under the current directory by comparing canonical forms,
     * which resolve '.' and '..' segments before the test. Both download procedures call it before
     * each deletion.
     */
    private static boolean estDansRepertoireEnCours(String chemin)
    {
        try
        {
            // The base is the current directory, resolved again on every call, so the check
            // follows any change of current directory.
            String base = new File(WDAPIFichier.fRepEnCours().getString()).getCanonicalPath();
            String cible = new File(chemin).getCanonicalPath();
            // The separator is added only when missing. This stops a sibling such as '/data/app2'
            // from matching base '/data/app', and keeps a root base from becoming '//'. The base
            // directory itself does not match.
            String prefixe = base.endsWith(File.separator) ? base : base + File.separator;
            // A plain prefix test on canonical strings. For base '/data/app', '/data/app/x.jpg'
            // passes and '/data/app/../y.jpg' fails, because it resolves to '/data/y.jpg'.
            return cible.startsWith(prefixe);
        }
        catch (IOException e)
        {
            // Any resolution failure counts as outside, so the caller skips the deletion rather
            // than risk it.
            return false;
        }
    }

    /**
     * Performs the same download-and-store sequence as fWD_downloadPhotos, but takes its list from
     * PersonalityDownload and its PersonalityDownloadResult reply. The parsing rules and per-photo
     * steps are identical, so a change to one usually needs the same change in the other.
     */
    public static void fWD_downloadPhotosFirst()
    {
        initExecProcGlobale("DownloadPhotosFirst");
        try
        {
            WDVarNonAllouee l_ref_r = WDVarNonAllouee.ref;
            WDVarNonAllouee l_ref_res = WDVarNonAllouee.ref;
            WDVarNonAllouee l_ref_res1 = WDVarNonAllouee.ref;
            WDObjet l_wdva_Ficrecu = new WDEntier();
            WDObjet l_wdva_tabnom = new WDTableauDynamique();
            // As in fWD_downloadPhotos, the list starts empty, and its occurrence count becomes
            // the loop bound after filling.
            l_wdva_tabnom.allouerTableau(1, new int[]{0}, 0, 16);
            WDObjet l_wdva_r = new WDInstance(new WDWSEntiteXSD("Serviceweb", "PersonalityDownload"));
            WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
            // The credentials are copied only when a usager record was found.
            if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("usager")).getBoolean())
            {
                l_wdva_r.get("login").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
                l_wdva_r.get("Pass").setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
            }
            WDObjet l_wdva_res = new WDInstance(new WDWSEntiteXSD("Serviceweb", "PersonalityDownloadResponse"));
            l_wdva_res.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb").invoquerMethode("PersonalityDownload", l_wdva_r));
            // The file count again comes from the second '§' piece of this reply. For instance, a
            // second piece of '12' makes the loop below run for i from 1 to 12.
            l_wdva_Ficrecu.setValeur(
                    WDAPIChaine.val(WDAPIChaine.extraitChaine(l_wdva_res.get("PersonalityDownloadResult"), 2, new WDChaineU("§"), 0)));
            WDObjet l_wdva_i = new WDEntier(1);
            // Each pass takes the i-th '~' piece of the whole PersonalityDownloadResult text as a
            // file name.
            while (l_wdva_i.opInfEgal(l_wdva_Ficrecu))
            {
                String l_sFichierSupprime = WDAPIFichier.fRepEnCours().opPlus("/")
                        .opPlus(WDAPIChaine.extraitChaine(l_wdva_res.get("PersonalityDownloadResult"), l_wdva_i.getInt(),
                                new WDChaineU("~"), 0)).getString();
                // An earlier copy is deleted only after estDansRepertoireEnCours confirms that the
                // path stays inside the current directory.
                if (estDansRepertoireEnCours(l_sFichierSupprime))
                {
                    WDAPIFichier.fSupprime(l_sFichierSupprime);
                }
                WDObjet l_wdva_nomcomplet = new WDChaineU();
                l_wdva_nomcomplet.setValeur(WDAPIFichier.fRepEnCours().opPlus("/").opPlus(
                        WDAPIChaine.extraitChaine(l_wdva_res.get("PersonalityDownloadResult"), l_wdva_i.getInt(),
                                new WDChaineU("~"), 0)));
                // Stored accent-stripped, and later split on '/' to recover the file name.
                WDAPITableau.tableauAjoute(l_wdva_tabnom, WDAPIChaine.sansAccent(l_wdva_nomcomplet));
                l_wdva_i.opInc();
            }
            // With an empty list the procedure ends without opening the window or showing any
            // message.
            if (l_wdva_tabnom.getOccurrence().opSup(0))
            {
                // Opens the child progress window with the total count, before any download
                // starts.
                WDAPIFenetre.ouvreFille(GWDPGFX.ms_Project.mWD_FEN_Telechargement,
                        new WDObjet[]{l_wdva_tabnom.getOccurrence()});
                WDObjet l_wdva_res1 = new WDBooleen();
                WDObjet l_wdva_cpt = new WDEntier(1);
                while (l_wdva_cpt.opInfEgal(l_wdva_tabnom.getOccurrence()))
                {
                    // Each image URL ends with the file-name piece of the stored path. A false
                    // result from HTTPRequete leaves this position unsaved and unrecorded.
                    l_wdva_res1.setValeur(WDAPIHttp.HTTPRequete(
                            new WDChaineU("http://www.photo-host.example/images/star/").opPlus(
                                        WDAPIChaine.extraitChaine(l_wdva_tabnom.get(l_wdva_cpt), 1, new WDChaineU("/"),
                                            1)).getString()));
                    if (l_wdva_res1.opEgal(true))
                    {
                        // The saved body must come from the request just made, so no other HTTP
                        // call may sit between HTTPRequete and HTTPDonneResultat.
                        WDAPIFichier.fSauveBuffer(WDAPIFichier.fRepEnCours().opPlus("/").opPlus(
                                WDAPIChaine.extraitChaine(l_wdva_tabnom.get(l_wdva_cpt), 1, new WDChaineU("/"), 1))
                                .getString(), WDAPIHttp.HTTPDonneResultat());
                        WDVarNonAllouee l_ref_r1 = WDVarNonAllouee.ref;
                        // PersonalitybyPicture identifies the personality behind the downloaded
                        // picture name.
                        WDObjet l_wdva_r1 = new WDInstance(new WDWSEntiteXSD("Serviceweb", "PersonalitybyPicture"));
                        WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("usager"));
                        l_wdva_r1.get("login")
                                .setValeur(WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("courriel"));
                        l_wdva_r1.get("Pass").setValeur(
                                WDAPIHF.getFichierSansCasseNiAccent("usager").getRubriqueSansCasseNiAccent("password"));
                        l_wdva_r1.get("picture").setValeur(WDAPIChaine.extraitChaine(l_wdva_tabnom.get(l_wdva_cpt), 1,
                                new WDChaineU("/"), 1));
                        WDVarNonAllouee l_ref_res2 = WDVarNonAllouee.ref;
                        WDObjet l_wdva_res2 =
                                new WDInstance(new WDWSEntiteXSD("Serviceweb", "PersonalitybyPictureResponse"));
                        l_wdva_res2.setValeur(WDWSManager.getClientWS("Serviceweb", "Serviceweb")
                                .invoquerMethode("PersonalitybyPicture", l_wdva_r1));
                        // Matches the reply's first '~' piece against personality.id to choose
                        // between adding and updating.
                        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("personality"),
                                WDAPIHF.getRubriqueSansCasseNiAccent("id"),
                                WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 1,
                                        new WDChaineU("~"), 0));
                        // Not found: clear the buffer, fill every field and append a new row.
                        if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("personality")).getBoolean())
                        {
                            WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("personality"));
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("id").setValeur(
                                    WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 1,
                                            new WDChaineU("~"), 0));
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("name")
                                    .setValeur(WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 2,
                                            new WDChaineU("~"), 0));
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("picture")
                                    .setValeur(WDAPIChaine.extraitChaine(l_wdva_tabnom.get(l_wdva_cpt), 1,
                                            new WDChaineU("/"), 1));
                            // Same eight-character date cut as in fWD_downloadPhotos: '2001-12-09'
                            // becomes '20011209'.
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("birthdate")
                                    .setValeur(WDAPIChaine.gauche(
                                                    WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"),
                                                            3, new WDChaineU("~"), 0), 4)
                                            .opPlus(WDAPIChaine.droite(WDAPIChaine.gauche(
                                                    WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"),
                                                            3, new WDChaineU("~"), 0), 7), 2))
                                            .opPlus(WDAPIChaine.droite(WDAPIChaine.gauche(
                                                    WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"),
                                                            3, new WDChaineU("~"), 0), 10), 2)));
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("category")
                                    .setValeur(WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 4,
                                            new WDChaineU("~"), 0));
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("description")
                                    .setValeur(WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 5,
                                            new WDChaineU("~"), 0));
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("died")
                                    .setValeur(WDAPIChaine.gauche(
                                                    WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"),
                                                            6, new WDChaineU("~"), 0), 4)
                                            .opPlus(WDAPIChaine.droite(WDAPIChaine.gauche(
                                                    WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"),
                                                            6, new WDChaineU("~"), 0), 7), 2))
                                            .opPlus(WDAPIChaine.droite(WDAPIChaine.gauche(
                                                    WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"),
                                                            6, new WDChaineU("~"), 0), 10), 2)));
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("country")
                                    .setValeur(WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 7,
                                            new WDChaineU("~"), 0));
                            WDAPIHF.getFichierSansCasseNiAccent("personality")
                                    .getRubriqueSansCasseNiAccent("champcreativecommons").setValeur(
                                            WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 8,
                                                    new WDChaineU("~"), 0));
                            WDAPIHF.getFichierSansCasseNiAccent("personality")
                                    .getRubriqueSansCasseNiAccent("liencreativecommons").setValeur(
                                            WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 9,
                                                    new WDChaineU("~"), 0));
                            WDAPIHF.getFichierSansCasseNiAccent("personality")
                                    .getRubriqueSansCasseNiAccent("champwikimediacommons").setValeur(
                                            WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 10,
                                                    new WDChaineU("~"), 0));
                            WDAPIHF.getFichierSansCasseNiAccent("personality")
                                    .getRubriqueSansCasseNiAccent("lienwikimediacommons").setValeur(
                                            WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 11,
                                                    new WDChaineU("~"), 0));
                            // Appends the new personality row built above.
                            WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("personality"));
                        }
                        else
                        {
                            // Found: overwrite the current record's fields and save them with
                            // hModifie below.
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("id").setValeur(
                                    WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 1,
                                            new WDChaineU("~"), 0));
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("name")
                                    .setValeur(WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 2,
                                            new WDChaineU("~"), 0));
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("picture")
                                    .setValeur(WDAPIChaine.extraitChaine(l_wdva_tabnom.get(l_wdva_cpt), 1,
                                            new WDChaineU("/"), 1));
                            // Birth date cut to eight characters, as in the insert branch.
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("birthdate")
                                    .setValeur(WDAPIChaine.gauche(
                                                    WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"),
                                                            3, new WDChaineU("~"), 0), 4)
                                            .opPlus(WDAPIChaine.droite(WDAPIChaine.gauche(
                                                    WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"),
                                                            3, new WDChaineU("~"), 0), 7), 2))
                                            .opPlus(WDAPIChaine.droite(WDAPIChaine.gauche(
                                                    WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"),
                                                            3, new WDChaineU("~"), 0), 10), 2)));
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("category")
                                    .setValeur(WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 4,
                                            new WDChaineU("~"), 0));
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("description")
                                    .setValeur(WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 5,
                                            new WDChaineU("~"), 0));
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("died")
                                    .setValeur(WDAPIChaine.gauche(
                                                    WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"),
                                                            6, new WDChaineU("~"), 0), 4)
                                            .opPlus(WDAPIChaine.droite(WDAPIChaine.gauche(
                                                    WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"),
                                                            6, new WDChaineU("~"), 0), 7), 2))
                                            .opPlus(WDAPIChaine.droite(WDAPIChaine.gauche(
                                                    WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"),
                                                            6, new WDChaineU("~"), 0), 10), 2)));
                            WDAPIHF.getFichierSansCasseNiAccent("personality").getRubriqueSansCasseNiAccent("country")
                                    .setValeur(WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 7,
                                            new WDChaineU("~"), 0));
                            WDAPIHF.getFichierSansCasseNiAccent("personality")
                                    .getRubriqueSansCasseNiAccent("champcreativecommons").setValeur(
                                            WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 8,
                                                    new WDChaineU("~"), 0));
                            WDAPIHF.getFichierSansCasseNiAccent("personality")
                                    .getRubriqueSansCasseNiAccent("liencreativecommons").setValeur(
                                            WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 9,
                                                    new WDChaineU("~"), 0));
                            WDAPIHF.getFichierSansCasseNiAccent("personality")
                                    .getRubriqueSansCasseNiAccent("champwikimediacommons").setValeur(
                                            WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 10,
                                                    new WDChaineU("~"), 0));
                            WDAPIHF.getFichierSansCasseNiAccent("personality")
                                    .getRubriqueSansCasseNiAccent("lienwikimediacommons").setValeur(
                                            WDAPIChaine.extraitChaine(l_wdva_res2.get("PersonalitybyPictureResult"), 11,
                                                    new WDChaineU("~"), 0));
                            // Rewrites the row found by the id search.
                            WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("personality"));
                        }
                        // The gauge and counter label move only for items that were stored
                        // successfully.
                        GWDPGFX.ms_Project.getFEN_Telechargement().mWD_JAUGE_Jauge.setValeur(l_wdva_cpt);
                        GWDPGFX.ms_Project.getFEN_Telechargement().mWD_LIB_SansNom2.setValeur(
                                new WDChaineU("Téléchargement ").opPlus(l_wdva_cpt).opPlus("/")
                                        .opPlus(l_wdva_tabnom.getOccurrence()));
                    }
                    // Advances on failure as well, so each path is attempted exactly once.
                    l_wdva_cpt.opInc();
                }
                // Shown once after all attempts, followed by closing the progress window if it is
                // still the current window.
                WDAPIDialogue.info("Votre application est maintenant à jour");
                WDObjet l_wdva_nom = new WDChaineU();
                l_wdva_nom.setValeur(WDAPIFenetre.fenEnCours());
                if (l_wdva_nom.opEgalSouple("FEN_Telechargement"))
                {
                    WDAPIFenetre.ferme(GWDPGFX.ms_Project.mWD_FEN_Telechargement);
                }
            }
        }
        finally
        {
            finExecProcGlobale();
        }
    }
}
