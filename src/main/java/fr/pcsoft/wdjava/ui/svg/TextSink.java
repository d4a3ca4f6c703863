package fr.pcsoft.wdjava.ui.svg;

/**
 * callback interface recevant le texte à écrire
 */
interface TextSink
{

    void writeText(String text);



}
