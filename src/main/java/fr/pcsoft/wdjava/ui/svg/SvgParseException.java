package fr.pcsoft.wdjava.ui.svg;

import org.xml.sax.SAXException;

/**
 * Exception de parsage du document SVG.
 */
public final class SvgParseException extends SAXException {
}
