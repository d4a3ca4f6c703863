package fr.pcsoft.wdjava.ui.champs;

/**
 * Champ dont la valeur peut être enregistrée ({@link fr.pcsoft.wdjava.persistence.PersistenceStorage}).
 */
public interface ControlElement {
   /**
    * @return le nom du noeud de la valeur dans le stockage ("" tant qu'il n'est pas calculé)
    */
   String getNomNoeudPersistance();

   /**
    * @return le type du stockage pour lequel le nom de noeud a été calculé
    */
   int getTypeSupportPersistance();

   /**
    * The name and storage type are set together, so a name computed for another storage type can
    * be detected.
    */
   void setNomNoeudPersistance(String nom, int typeSupport);

   long getQUID();

   String getChecksum();
}
