/*
 * Describes one fixed parameterised query over the Personality file: its logical name, its SQL
 * text, and a parse tree that initArbre builds to match that text. initArbre creates a Requete
 * root and attaches the SELECT, FROM, WHERE and LIMIT clauses in the order they appear in the SQL.
 * The query returns thirteen columns for the records whose ID equals the single parameter Param1.
 * getNomFichier and getAliasFichier answer for the only file the query reads, at index 0.
 */
package com.telmetec.gfx.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Every override returns constant data and the class has no fields, so instances share no state
 * and each call to initArbre builds a new tree.
 */
public class GWDRSelectAllPersonality extends WDDescRequeteWDR {

	@Override
	public String getNomLogique() {
		return "SelectAllPersonality";
	}

	@Override
	public String getCodeSQLOriginal() {
		// The WHERE placeholder here is written {Param1#0}, while the expression built in
		// initArbre uses the text {Param1} and a Parametre node named Param1.
		return " SELECT  Personality.IDPersonality AS IDPersonality,\t Personality.ID AS ID,\t Personality.Picture AS Picture,\t Personality.Name AS Name,\t Personality.Birthdate AS Birthdate,\t Personality.Died AS Died,\t Personality.Description AS Description,\t Personality.Country AS Country,\t Personality.Category AS Category,\t Personality.ChampCreativeCommons AS ChampCreativeCommons,\t Personality.LienCreativeCommons AS LienCreativeCommons,\t Personality.ChampWikimediaCommons AS ChampWikimediaCommons,\t Personality.LienWikimediaCommons AS LienWikimediaCommons  FROM  Personality  WHERE   Personality.ID = {Param1#0}";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException {
		// Every node variable starts as null and is assigned below; only requete__requete is
		// returned.
		Requete										requete__requete						= null;
		Select										requete_select_1						= null;
		Rubrique									requete_rubrique_2						= null;
		Rubrique									requete_rubrique_3						= null;
		Rubrique									requete_rubrique_4						= null;
		Rubrique									requete_rubrique_5						= null;
		Rubrique									requete_rubrique_6						= null;
		Rubrique									requete_rubrique_7						= null;
		Rubrique									requete_rubrique_8						= null;
		Rubrique									requete_rubrique_9						= null;
		Rubrique									requete_rubrique_10						= null;
		Rubrique									requete_rubrique_11						= null;
		Rubrique									requete_rubrique_12						= null;
		Rubrique									requete_rubrique_13						= null;
		Rubrique									requete_rubrique_14						= null;
		From										requete_from_15							= null;
		Fichier										requete_fichier_16						= null;
		Where										requete_where_17						= null;
		Expression									requete_expression_18					= null;
		Rubrique									requete_rubrique_19						= null;
		Parametre									requete_parametre_20					= null;
		Limit										requete_limit_21						= null;
		requete__requete = new Requete( 1 );
		// The thirteen Rubrique nodes added to this SELECT clause follow the column order of the
		// SQL text, from IDPersonality first to LienWikimediaCommons last.
		requete_select_1 = new Select();
		requete_select_1.setType( 1 );
		// Each select-list column gets the same four settings: its bare column name, an alias
		// equal to that name (matching the AS names in the SQL), and Personality as both file name
		// and file alias.
		requete_rubrique_2 = new Rubrique();
		requete_rubrique_2.setNom( "IDPersonality" );
		requete_rubrique_2.setAlias( "IDPersonality" );
		requete_rubrique_2.setNomFichier( "Personality" );
		requete_rubrique_2.setAliasFichier( "Personality" );
		requete_select_1.ajouterElement( requete_rubrique_2 );
		requete_rubrique_3 = new Rubrique();
		requete_rubrique_3.setNom( "ID" );
		requete_rubrique_3.setAlias( "ID" );
		requete_rubrique_3.setNomFichier( "Personality" );
		requete_rubrique_3.setAliasFichier( "Personality" );
		requete_select_1.ajouterElement( requete_rubrique_3 );
		requete_rubrique_4 = new Rubrique();
		requete_rubrique_4.setNom( "Picture" );
		requete_rubrique_4.setAlias( "Picture" );
		requete_rubrique_4.setNomFichier( "Personality" );
		requete_rubrique_4.setAliasFichier( "Personality" );
		requete_select_1.ajouterElement( requete_rubrique_4 );
		requete_rubrique_5 = new Rubrique();
		requete_rubrique_5.setNom( "Name" );
		requete_rubrique_5.setAlias( "Name" );
		requete_rubrique_5.setNomFichier( "Personality" );
		requete_rubrique_5.setAliasFichier( "Personality" );
		requete_select_1.ajouterElement( requete_rubrique_5 );
		requete_rubrique_6 = new Rubrique();
		requete_rubrique_6.setNom( "Birthdate" );
		requete_rubrique_6.setAlias( "Birthdate" );
		requete_rubrique_6.setNomFichier( "Personality" );
		requete_rubrique_6.setAliasFichier( "Personality" );
		requete_select_1.ajouterElement( requete_rubrique_6 );
		requete_rubrique_7 = new Rubrique();
		requete_rubrique_7.setNom( "Died" );
		requete_rubrique_7.setAlias( "Died" );
		requete_rubrique_7.setNomFichier( "Personality" );
		requete_rubrique_7.setAliasFichier( "Personality" );
		requete_select_1.ajouterElement( requete_rubrique_7 );
		requete_rubrique_8 = new Rubrique();
		requete_rubrique_8.setNom( "Description" );
		requete_rubrique_8.setAlias( "Description" );
		requete_rubrique_8.setNomFichier( "Personality" );
		requete_rubrique_8.setAliasFichier( "Personality" );
		requete_select_1.ajouterElement( requete_rubrique_8 );
		requete_rubrique_9 = new Rubrique();
		requete_rubrique_9.setNom( "Country" );
		requete_rubrique_9.setAlias( "Country" );
		requete_rubrique_9.setNomFichier( "Personality" );
		requete_rubrique_9.setAliasFichier( "Personality" );
		requete_select_1.ajouterElement( requete_rubrique_9 );
		requete_rubrique_10 = new Rubrique();
		requete_rubrique_10.setNom( "Category" );
		requete_rubrique_10.setAlias( "Category" );
		requete_rubrique_10.setNomFichier( "Personality" );
		requete_rubrique_10.setAliasFichier( "Personality" );
		requete_select_1.ajouterElement( requete_rubrique_10 );
		requete_rubrique_11 = new Rubrique();
		requete_rubrique_11.setNom( "ChampCreativeCommons" );
		requete_rubrique_11.setAlias( "ChampCreativeCommons" );
		requete_rubrique_11.setNomFichier( "Personality" );
		requete_rubrique_11.setAliasFichier( "Personality" );
		requete_select_1.ajouterElement( requete_rubrique_11 );
		requete_rubrique_12 = new Rubrique();
		requete_rubrique_12.setNom( "LienCreativeCommons" );
		requete_rubrique_12.setAlias( "LienCreativeCommons" );
		requete_rubrique_12.setNomFichier( "Personality" );
		requete_rubrique_12.setAliasFichier( "Personality" );
		requete_select_1.ajouterElement( requete_rubrique_12 );
		requete_rubrique_13 = new Rubrique();
		requete_rubrique_13.setNom( "ChampWikimediaCommons" );
		requete_rubrique_13.setAlias( "ChampWikimediaCommons" );
		requete_rubrique_13.setNomFichier( "Personality" );
		requete_rubrique_13.setAliasFichier( "Personality" );
		requete_select_1.ajouterElement( requete_rubrique_13 );
		requete_rubrique_14 = new Rubrique();
		requete_rubrique_14.setNom( "LienWikimediaCommons" );
		requete_rubrique_14.setAlias( "LienWikimediaCommons" );
		requete_rubrique_14.setNomFichier( "Personality" );
		requete_rubrique_14.setAliasFichier( "Personality" );
		requete_select_1.ajouterElement( requete_rubrique_14 );
		// The SELECT clause is attached only after all of its columns are added, and the root then
		// receives SELECT, FROM, WHERE and LIMIT in that order.
		requete__requete.ajouterClause( requete_select_1 );
		// FROM lists a single Fichier, Personality, aliased to itself; getNomFichier and
		// getAliasFichier therefore answer only for index 0.
		requete_from_15 = new From();
		requete_fichier_16 = new Fichier();
		requete_fichier_16.setNom( "Personality" );
		requete_fichier_16.setAlias( "Personality" );
		requete_from_15.ajouterElement( requete_fichier_16 );
		requete__requete.ajouterClause( requete_from_15 );
		requete_where_17 = new Where();
		// The comparison node holds the operator and the condition text; its two operands are
		// added next, left side first: the column, then the parameter.
		requete_expression_18 = new Expression( 9, "=", "Personality.ID = {Param1}" );
		requete_rubrique_19 = new Rubrique();
		// Unlike the select-list columns, this operand uses the qualified name Personality.ID with
		// an empty alias, as the column is written in the WHERE text.
		requete_rubrique_19.setNom( "Personality.ID" );
		requete_rubrique_19.setAlias( "" );
		requete_rubrique_19.setNomFichier( "Personality" );
		requete_rubrique_19.setAliasFichier( "Personality" );
		requete_expression_18.ajouterElement( requete_rubrique_19 );
		// The parameter is identified only by its name; no value is given to it here.
		requete_parametre_20 = new Parametre();
		requete_parametre_20.setNom( "Param1" );
		requete_expression_18.ajouterElement( requete_parametre_20 );
		requete_where_17.ajouterElement( requete_expression_18 );
		requete__requete.ajouterClause( requete_where_17 );
		// A LIMIT clause is attached even though the SQL text has none; its type, record count and
		// offset are all set to 0.
		requete_limit_21 = new Limit();
		requete_limit_21.setType( 0 );
		requete_limit_21.setNbEnregs( 0 );
		requete_limit_21.setOffset( 0 );
		requete__requete.ajouterClause( requete_limit_21 );
		// Clearing these locals changes only this method's variables; the caller receives the tree
		// reachable from requete__requete.
		requete_select_1 = null;
		requete_rubrique_2 = null;
		requete_rubrique_3 = null;
		requete_rubrique_4 = null;
		requete_rubrique_5 = null;
		requete_rubrique_6 = null;
		requete_rubrique_7 = null;
		requete_rubrique_8 = null;
		requete_rubrique_9 = null;
		requete_rubrique_10 = null;
		requete_rubrique_11 = null;
		requete_rubrique_12 = null;
		requete_rubrique_13 = null;
		requete_rubrique_14 = null;
		requete_from_15 = null;
		requete_fichier_16 = null;
		requete_where_17 = null;
		requete_expression_18 = null;
		requete_rubrique_19 = null;
		requete_parametre_20 = null;
		requete_limit_21 = null;
		return requete__requete;
	}

	@Override
	public String getNomFichier(int drapeauxFichier__) {
		// Index 0 is the only file in the query; any other index returns null, so callers must be
		// ready for null.
		switch( drapeauxFichier__ ) {
			case 0: return "Personality";
			default: return null;
		}
	}

	@Override
	public String getAliasFichier(int drapeauxFichier__) {
		// This uses the same mapping as getNomFichier, because the file's alias equals its name.
		switch( drapeauxFichier__ ) {
			case 0: return "Personality";
			default: return null;
		}
	}

}
