package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * Cursor over the lines of a bound data file. getValue indexes follow the order of the columns
 * given to bind. getReader returns the Statement the cursor reads from. release frees the cursor.
 */
public interface Cursor {

  /**
   * @return valeur courante du cursor
   */
  WDObjet getCurrent();

  /**
   * Retourne la valeur de la colonne dont l'index est passé en paramètre
   *
   * @param pIndex
   *          index de la colonne dans le bindage
   * @return valeur de la colonne sur la ligne courante
   */
  Object getValue(int pIndex);

  /**
   * <p>
   * Sélectionne la colonne donnée en paramètre.
   * </p>
   * 
   * @param pColonne
   *          nom de la colonne à sélectionner
   */
  void select(String pColonne);

  /**
   * <p>
   * Permet de binder le fichier.
   * </p>
   * 
   * @param pColumns
   *          colonnes à binder
   */
  void bind(String pNomFichier,String[] pColumns, String pFiltre, boolean pOrdre);

  /**
   * Ouverture de la source
   * 
   * @throws WDException
   *           si une erreur se produit sur la source
   */
  void open() throws WDException;

  /**
   * Déplace le curseur à la ligne spécifiée
   * 
   * @param pPosition
   *          position où placer le curseur.
   */
  void moveTo(int pPosition);
  
  /**
   * Retourne le nombre de lignes du curseur
   *
   * @return le nombre d'éléments
   */
  int count();
  
  /**
   * Retourne true s'il existe encore des données
   *
   * @return <code>true</code> tant que j'ai des données
   * @see fr.pcsoft.wdjava.core.binding.Cursor#isValid()
   */
  boolean hasNext();
  
  /**
   * Remet le curseur au début
   */
  void reset();
  
  /**
   * Retourne true si le curseur est valide
   * 
   * @return <b>true</b> si le curseur est <i>valide</i>
   */
  boolean isValid();

  /**
   * Avance à la ligne suivante
   */
  void next();

  /**
   * Retourne la position courante.
   * 
   * @return position courante
   */
  int getPosition();

  /**
   * Déplace le curseur à la première ligne
   */
  void first();

  /**
   * Déplace le curseur à la dernière ligne
   */
  void last();

  /**
   * Retourne true si la statement de ce curseur est ouvert
   */
  boolean isOpen();
  
  /**
   * Retourne la statement associée à un curseur
   * 
   * @return statement source
   */
  Statement getReader();

  /**
   * Libère le curseur
   */
  void release();

}
