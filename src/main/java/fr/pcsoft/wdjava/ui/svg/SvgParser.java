/*
 * Builds an SvgDocument tree from an SVG byte stream using SAX callbacks. parse sets up a
 * namespace-aware reader with this object as handler. startElement creates a node for each
 * recognised element, attaches it under the current container and converts its attributes;
 * endElement climbs back to the parent. The parse* helpers turn attribute text into lengths,
 * paints, matrices and Android Paths, all through one reusable ValueScanner from scannerFor that
 * each helper releases with reset in a finally block. Content of text- and style-tagged elements
 * is buffered and handed to the document on close, and a depth counter drops whole unsupported
 * subtrees.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.DefaultHandler2;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.calendar.StreamUtils;
import fr.pcsoft.wdjava.core.calendar.StringHelper;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.dessin.style.LineCap;
import fr.pcsoft.wdjava.ui.dessin.style.LineJoin;

/**
 * Extends DefaultHandler2 so one object can serve as the content handler and also as the value of
 * the extra reader property set in parse. All parse state lives in the instance fields below, so
 * one instance handles one document at a time.
 */
public class SvgParser extends DefaultHandler2 {
	/**
	 * Same bit pattern as Integer.MIN_VALUE, the value parseFont uses as its not-found marker.
	 */
	private static final int UNSET = 0x80000000;
	/**
	 * Constants and table entries are built once at class load by passing literals through prepare
	 * and decode. Code only ever compares them with equals, startsWith or indexOf, so changing one
	 * changes which input a branch accepts.
	 */
	private static final String NONE = decode( prepare( "" ) );
	private static final String TEXT_TAG = decode( prepare( "" ) );
	private static final String AUTO_VALUE = decode( prepare( "" ) );
	private static final String SVG_TAG = decode( prepare( "" ) );
	private static final String RGB_PREFIX = decode( prepare( "" ) );
	private static final String EMPTY_VALUE = decode( prepare( "" ) );
	private static final String URL_PREFIX = decode( prepare( "" ) );
	private static final String STYLE_TAG = decode( prepare( "" ) );
	private static final String XLINK_NAMESPACE = decode( prepare( "" ) );
	/**
	 * Holds 99 entries, filled in order by the static block. Code refers to them by fixed index,
	 * so inserting or removing an assignment shifts every later index and silently changes what
	 * many parsers accept.
	 */
	private static final String[] strings = new String[99];
	static {
		// Each assignment uses and then advances i, so the position of a line in this block fixes
		// its index in the table.
		int i = 0;
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
		strings[i++] = decode( prepare( "" ) );
	}

	/**
	 * Root of the tree being built. startDocument creates it, parse returns it, and endElement
	 * asks it for an error in strict mode.
	 */
	private SvgDocument					document		 = null;
	/**
	 * Container that new nodes are attached to. startElement moves it down to each new
	 * ChildContainer node, and endElement moves it back to the parent for container element types.
	 */
	private SvgNode					current			 = null;
	/**
	 * Scanner cached for reuse by scannerFor; reset clears it, and a nested call may replace it.
	 */
	private ValueScanner			scanner			 = null;
	/**
	 * True while inside an element whose local name equals TEXT_TAG or STYLE_TAG. During that time
	 * characters go to textBuffer instead of the node tree.
	 */
	private boolean					inText			 = false;
	/**
	 * Name of the element that opened the buffer. endElement uses it to decide whether the
	 * buffered text becomes document text or a style sheet.
	 */
	private String					currentTag		 = null;
	/**
	 * Created lazily on the first characters call, so it stays null for an element with no
	 * content.
	 */
	private StringBuilder			textBuffer		 = null;
	/**
	 * While true, startElement and endElement only count depth and characters are dropped, so a
	 * whole subtree is ignored.
	 */
	private boolean					skipping		 = false;
	/**
	 * Nesting depth inside the skipped subtree. It is 1 for the skipped element itself, rises with
	 * each nested start and falls with each end; skipping ends when it drops to 0.
	 */
	private int						skipDepth		 = 0;
	/**
	 * Set from bit 0 of the parse mode. When true, endElement aborts the parse as soon as the
	 * document reports an error.
	 */
	private boolean					strict			 = false;

	SvgParser() {
	}

	/**
	 * Maps a line-cap value to LineCap by exact, case-sensitive comparison with table entries. Any
	 * other value throws with the value appended to the message. Entry 12 is also the ROUND match
	 * in parseLineJoin, so both properties accept the same word.
	 */
	private final LineCap parseLineCap( final String valuePa ) throws SvgException {
		if( strings[45].equals( valuePa ) )
			return LineCap.BUTT;
		else if( strings[12].equals( valuePa ) )
			return LineCap.ROUNDED;
		else if( strings[44].equals( valuePa ) )
			return LineCap.SQUARE;
		throw new SvgException( strings[43] + valuePa );
	}

	/**
	 * Confirms that the node has the type an attribute needs before casting. An attribute on the
	 * wrong kind of element then raises SvgException naming the node's class, not a
	 * ClassCastException, and the caller's error handling applies.
	 */
	@SuppressWarnings( "unchecked" )
	private final static <T extends SvgNode> T checkedCast( Class<T> classPa, SvgNode nodePa ) throws SvgException {
		if( !classPa.isInstance( nodePa ) )
			throw new SvgException( StringHelper.format( strings[82], new String[] { nodePa.getClass().getName() } ) );
		return (T) nodePa;
	}

	/**
	 * Approximates an elliptical arc with cubic Bezier curves added to the path. A Matrix performs some of the
	 * transformations on the parameters.
	 * 
	 * @param startX
	 *            the x coord of the starting point (current point) for this arc (previous PATH directive)
	 * @param startY
	 *            the y coord of the starting point (current point) for this arc (previous PATH directive)
	 * @param rx
	 *            the x radius of the arc
	 * @param ry
	 *            the y radius of the arc
	 * @param theta
	 *            the rotation of the arc (x-axis-rotation in the path directive)
	 * @param largeArc
	 *            whether to render the large arc (large-arc-flag in the path directive). <br/>
	 *            Basically, when drawing an arc between 2 points, there are 4 possible primary arcs that
	 *            may be drawn: <br/>
	 *            the one that is >180 degrees, the one that is <180, and each of these can be drawn
	 *            clockwise or anticlockwise. <br/>
	 *            The parameters largeArc and sweep are used to identify one of these arcs.
	 * @param sweep
	 *            the direction to draw - clockwise or counterclockwise (sweep-flag on the path directive). <br />
	 *            Basically, when drawing an arc between 2 points, there are 4 possible primary arcs that
	 *            may be drawn: <br/>
	 *            the one that is >180 degrees, the one that is <180, and each of these can be drawn
	 *            clockwise or anticlockwise. <br/>
	 *            The parameters largeArc and sweep are used to identify one of these arcs.
	 * @param endX
	 *            the x coord of the ending point (final point) for this arc
	 * @param endY
	 *            the y coord of the ending point (final point) for this arc
	 * @param path
	 *            the android Path object to apply this arc to
	 */
	private static void arcTo( float startX, float startY, float rx, float ry, float theta, boolean largeArc, boolean sweep, float endX, float endY, Path path ) {
		// Nothing to draw when the end point is the start point
		if( startX == endX && startY == endY )
			return;

		// A zero radius gives a straight line
		if( rx == 0 || ry == 0 ) {
			path.lineTo( endX, endY );
			return;
		}

		// Compute the mid point between the start and end point
		final double dx2 = ( startX - endX ) / 2.0;
		final double dy2 = ( startY - endY ) / 2.0;

		// The rotation is reduced modulo 360 and turned into radians. Both cosine and sine are
		// reused below, both to rotate into the ellipse's axes and to rotate back.
		final double cosAngle = Math.cos( (float) Math.toRadians( theta % 360.0 ) );
		final double sinAngle = Math.sin( (float) Math.toRadians( theta % 360.0 ) );

		// (x1, y1) is the half-chord from the midpoint to the start, rotated by -theta into the
		// ellipse's own axes. Example: theta 0, start (0,0), end (10,0) gives dx2 = -5, dy2 = 0,
		// so x1 = -5 and y1 = 0.
		final double x1 = ( cosAngle * dx2 + sinAngle * dy2 );
		final double y1 = ( -sinAngle * dx2 + cosAngle * dy2 );

		// Negative radii are treated as their absolute values from here on.
		rx = Math.abs( rx );
		ry = Math.abs( ry );

		double Prx = rx * rx;
		double Pry = ry * ry;
		final double Px1 = x1 * x1;
		final double Py1 = y1 * y1;

		// check that radii are large enough
		final double radiiCheck = Px1 / Prx + Py1 / Pry;
		// If no ellipse with these radii can pass through both points, both radii are scaled by
		// the same factor sqrt(radiiCheck), so the ellipse just fits. Example: rx = ry = 2 with x1
		// = -5, y1 = 0 gives radiiCheck 25/4, a factor of 2.5, and radii of 5.
		if( radiiCheck > 1 ) {
			rx *= (float) Math.sqrt( radiiCheck );
			ry *= (float) Math.sqrt( radiiCheck );
			Prx = rx * rx;
			Pry = ry * ry;
		}

		// Step 2 : Compute (cx1, cy1) - the transformed centre point
		double sign = ( largeArc == sweep ) ? -1 : 1;
		// The sign, chosen by largeArc == sweep, picks one of the two possible centres, so the
		// four flag combinations select one of the four arcs. sq is clamped at 0 because after the
		// radius scale-up, rounding can make it slightly negative, and sqrt would then return NaN.
		// Example: radii 5 and x1 = -5 give sq = (625 - 625) / 625 = 0.
		double sq = ( ( Prx * Pry ) - ( Prx * Py1 ) - ( Pry * Px1 ) ) / ( ( Prx * Py1 ) + ( Pry * Px1 ) );
		sq = ( sq < 0 ) ? 0 : sq;
		final double coef = ( sign * Math.sqrt( sq ) );
		// (cx1, cy1) is the centre in the rotated frame, relative to the midpoint. In the running
		// example coef is 0, so the centre is the midpoint itself.
		final double cx1 = coef * ( ( rx * y1 ) / ry );
		final double cy1 = coef * -( ( ry * x1 ) / rx );

		// Step 3 : Compute (cx, cy) from (cx1, cy1)
		final double sx2 = ( startX + endX ) / 2.0;
		final double sy2 = ( startY + endY ) / 2.0;
		// Rotating back by theta and adding the midpoint (sx2, sy2) gives the centre in user
		// space; in the example that is (5, 0).
		final double cx = sx2 + ( cosAngle * cx1 - sinAngle * cy1 );
		final double cy = sy2 + ( sinAngle * cx1 + cosAngle * cy1 );

		// Step 4 : Compute the angleStart (angle1) and the angleExtent (dangle)
		final double ux = ( x1 - cx1 ) / rx;
		// u points from the centre to the start and v from the centre to the end, which in the
		// rotated frame is (-x1, -y1). Both are divided by the radii, so the angles below are
		// measured on a unit circle.
		final double uy = ( y1 - cy1 ) / ry;
		final double vx = ( -x1 - cx1 ) / rx;
		final double vy = ( -y1 - cy1 ) / ry;

		// Compute the angle start
		double angleStart = Math.toDegrees( ( uy < 0 ? -1.0 : 1.0 ) * Math.acos( ( ux ) / Math.sqrt( ( ux * ux ) + ( uy * uy ) ) ) );

		// Compute the angle extent
		final double n = Math.sqrt( ( ux * ux + uy * uy ) * ( vx * vx + vy * vy ) );
		// The extent is the acos of the normalised dot product, and the cross product's sign gives
		// its direction. Example: u = (-1,0) and v = (1,0) give angleStart 180, a cross product of
		// 0, so sign +1, and an extent of acos(-1) = 180 degrees.
		sign = ( ux * vy - uy * vx < 0 ) ? -1.0 : 1.0;
		double angleExtent = Math.toDegrees( sign * Math.acos( ( ux * vx + uy * vy ) / n ) );

		// Make the extent follow the sweep direction
		if( ( !sweep ) && ( angleExtent > 0 ) ) {
			// The extent's sign must agree with the sweep flag, so a full turn is added or
			// removed. With sweep false, the example's 180 becomes -180.
			angleExtent -= 360f;

		} else if( sweep && ( angleExtent < 0 ) ) {
			angleExtent += 360f;
		}

		// Java's % keeps the sign, so an extent of -180 stays -180 and only values past a full
		// turn are reduced.
		angleStart %= 360f;
		angleExtent %= 360f;

		// Convert into cubic bezier curve data

		float[] curveData = arcToBeziers( angleStart, angleExtent );

		// The Bezier points come out on a unit circle around the origin. Scaling by the radii,
		// rotating by theta and then translating to the centre, in that post order, maps them onto
		// the real ellipse.
		final Matrix matrix = new Matrix();
		matrix.postScale( rx, ry );
		matrix.postRotate( theta );
		matrix.postTranslate( (float) cx, (float) cy );
		matrix.mapPoints( curveData );

		// Construct the path
		curveData[curveData.length - 2] = endX; // this will always be the correct ending coords
		// Overwriting the final point removes rounding drift from the trigonometry and the matrix,
		// so the next command starts exactly at the arc's end.
		curveData[curveData.length - 1] = endY;
		// Each group of 6 floats from arcToBeziers becomes one cubicTo: two control points and
		// then the segment end.
		for( int i = 0; i < curveData.length; i += 6 ) {
			path.cubicTo( curveData[i], curveData[i + 1], curveData[i + 2], curveData[i + 3], curveData[i + 4], curveData[i + 5] );
		}
	}

	/**
	 * Reads a list of lengths and calls setAttribute once per length on the same attribute, in
	 * input order. Null or empty input throws, and so does any token readLength cannot read.
	 * applyAttributes uses it for text positions, which may hold several values.
	 */
	private final void applyLengthList( final AttributeName attributePa, final ElementNode nodePa, final String valuePa ) throws SvgException {
		if( StringHelper.isNullOrEmpty( valuePa ) )
			throw new SvgException( strings[2] );

		final ValueScanner scanner = scannerFor( valuePa );
		try {
			scanner.skipWhitespace();
			while( !scanner.isAtEnd() ) {
				final Length length = scanner.readLength();
				if( length == null ) {
					throw new SvgException( strings[3] );
				}
				nodePa.setAttribute( attributePa, length );
				scanner.skipSeparator();
			}
		} finally {
			// Releasing the shared scanner even when an exception escapes keeps scannerFor able to
			// reuse it.
			scanner.reset();
		}
	}

	/**
	 * Normalises whitespace in text content recursively; each child of a text element is told
	 * whether it is the first or the last. A TextContent leaf is trimmed, but one space is kept on
	 * a side whose flag is false, so words in adjacent spans stay apart. Example: '  ab  ' as a
	 * middle child becomes ' ab ', while as the only child (both flags true) it becomes 'ab'.
	 */
	private void trimText( SvgNode nodePa, boolean addSpaceAtStart, boolean addSpaceAtEnd ) {
		if( nodePa instanceof SvgTextElement ) {
			final SvgTextElement textElement = (SvgTextElement) nodePa;

			final int nodeCount = textElement.getChildCount();
			int idx = 0;
			for( ChildNode child : textElement.getChildren() ) {
				// idx == 0 marks the first child and idx >= nodeCount - 1 the last. A nested text
				// element receives these flags but computes new ones for its own children.
				trimText( child, idx == 0, idx >= ( nodeCount - 1 ) );
				idx++;
			}
		} else if( nodePa instanceof TextContent ) {
			final TextContent contentNode = (TextContent) nodePa;

			String text = contentNode.getText();
			if( !StringHelper.isNullOrEmpty( text ) ) {
				final int len = text.length();
				final char[] buf = text.toCharArray();
				int start = 0;
				for( ; start < len; start++ ) {
					// Any char at or below ' ', meaning space and control characters, counts as
					// whitespace on both ends.
					if( buf[start] > ' ' )
						break;
				}
				// pos starts as the number of chars after the leading whitespace and shrinks until
				// the last non-whitespace char, so it ends as the trimmed length. Example: '  ab
				// ' gives start 2 and pos 2.
				int pos = ( len - start );
				for( ; pos > 0; pos-- ) {
					if( buf[( start + pos ) - 1] > ' ' )
						break;
				}
				int length = pos;
				if( length != 0 ) {
					// The kept space reuses the slot just before or after the trimmed text, which
					// is already whitespace, overwriting it with a plain space so tabs or newlines
					// are not drawn.
					if( ( start > 0 ) && !addSpaceAtStart ) {
						buf[--start] = ' ';
						length++;
					}
					if( ( ( start + length ) < text.length() ) && !addSpaceAtEnd ) {
						buf[( start + length )] = ' ';
						length++;
					}
				} else if( addSpaceAtStart || addSpaceAtEnd ) {
					// Text that is all whitespace becomes empty in the first or last position and
					// a single space anywhere else.
					start = 0;
					length = 0;
				} else {
					// draw as one space
					buf[0] = ' ';
					start = 0;
					length = 1;
				}

				contentNode.setText( new String( buf, start, length ) );
			}

		}
	}

	/**
	 * Converts one presentation property value, from an attribute or from a style declaration, and
	 * passes it to the matching PaintProperties setter. Null, empty and AUTO_VALUE values are
	 * dropped without a message, and an attribute with no case here is only logged. Conversion
	 * failures propagate as SvgException, which stops the element's attribute processing.
	 */
	private final void parseStyleProperty( final PaintProperties propsPa, final AttributeName attributePa, final String stringPa ) throws SvgException {
		if( StringHelper.isNullOrEmpty( stringPa ) || stringPa.equals( AUTO_VALUE ) )
			return; // ignore but don't warn
		switch( attributePa ) {
		case color :
			propsPa.setColor( parsePaint( stringPa ) );
			break;
		case strokeOpacity :
			propsPa.setStrokeOpacity( parseFloat( stringPa ) );
			break;
		case fill :
			propsPa.setFillPaint( parsePaint( stringPa ) );
			break;
		case opacity :
			propsPa.setOpacity( parseFloat( stringPa ) );
			break;
		case strokeWidth :
			propsPa.setStrokeWidth( parseLength( stringPa ) );
			break;
		case strokeLinecap :
			propsPa.setCap( parseLineCap( stringPa ) );
			break;
		case strokeLinejoin :
			propsPa.setJoin( parseLineJoin( stringPa ) );
			break;
		case strokeMiterlimit :
			propsPa.setMiterLimit( parseFloat( stringPa ) );
			break;
		case strokeDasharray :
			propsPa.setDashArray( parseLengthArray( stringPa ) );
			break;
		case strokeDashoffset :
			propsPa.setDashOffset( parseLength( stringPa ) );
			break;
		case fillOpacity :
			propsPa.setFillOpacity( parseFloat( stringPa ) );
			break;
		case stopColor :
			// NONE maps straight to SvgPaint.NONE here, which is also what parsePaint returns for
			// it.
			propsPa.setStopColor( stringPa.equals( NONE ) ? SvgPaint.NONE : parsePaint( stringPa ) );
			break;
		case font :
			parseFont( propsPa, stringPa );
			break;
		case fontFamily :
			propsPa.setFontFamilies( parseFontFamilies( stringPa ) );
			break;
		case fontSize :
			propsPa.setFontSize( parseFontSize( stringPa ) );
			break;
		case fontStyle :
			propsPa.setFontStyle( parseFontStyle( stringPa ) );
			break;
		case fontWeight :
			propsPa.setFontWeight( parseFontWeight( stringPa ) );
			break;
		case textAnchor :
			propsPa.setTextAnchor( parseAnchor( stringPa ) );
			break;
		case display :
			propsPa.setDisplay( parseDisplay( stringPa ) );
			break;
		case visibility :
			propsPa.setVisible( parseVisibility( stringPa ) );
			break;
		case stroke :
			propsPa.setStrokePaint( stringPa.equals( NONE ) ? SvgPaint.NONE : parsePaint( stringPa ) );
			break;
		case stopOpacity :
			propsPa.setStopOpacity( parseFloat( stringPa ) );
			break;
		default :
			DebugLog.log( strings[18] + attributePa.name() + strings[17] );
		}
	}

	/**
	 * Parses a style string of name:value pairs separated by ';'. Text matched by the regular
	 * expression in entry 46 is removed first. Each pair whose name resolves to an AttributeName
	 * goes through parseStyleProperty; unknown names are skipped. The loop ends when no ':'
	 * follows a name or no value can be read.
	 */
	private final void parseStyleDeclarations( final PaintProperties propsPa, final String stringPa ) throws SvgException {
		final ValueScanner scanner = scannerFor( stringPa.replaceAll( strings[46], "" ) );
		try {
			String name;
			String val;
			do {
				name = scanner.readUntil( ':' );
				scanner.skipWhitespace();
				if( !scanner.consume( ':' ) )
					break;
				scanner.skipWhitespace();
				val = scanner.readUntil( ';' );
				if( val == null )
					break;
				scanner.skipWhitespace();
				// A pair is applied only when a ';' or the end of input follows its value.
				if( scanner.isAtEnd() || scanner.consume( ';' ) ) {
					final AttributeName atr = AttributeName.getAttributeByName( name );
					if( atr != null ) {
						parseStyleProperty( propsPa, atr, val );
					}
					scanner.skipWhitespace();
				}
			} while( true );
		} finally {
			scanner.reset();
		}

	}

	/**
	 * Applies each XML attribute by local name to a newly created node and skips unknown names.
	 * Presentation properties go to the node's PaintProperties; geometry attributes are parsed
	 * into Length, RectF, Path or float values and stored with setAttribute. checkedCast turns an
	 * attribute used on an unsuitable node type into SvgException.
	 */
	private final void applyAttributes( final ChildNode nodePa, final Attributes attributesPa ) throws SvgException {
		final int len = attributesPa.getLength();
		// The style attribute is held back and parsed after the loop, so its declarations are
		// applied after every presentation attribute of the element, whatever the attribute order
		// in the tag.
		String styles = null;
		for( int i = 0; i < len; i++ ) {
			final String localName = attributesPa.getLocalName( i );
			final AttributeName attr = AttributeName.getAttributeByName( localName );
			// Values are trimmed, so surrounding whitespace never reaches the individual parsers.
			final String value = attributesPa.getValue( i ).trim();
			if( attr != null ) switch( attr ) {
			case id :
				checkedCast( ElementNode.class, nodePa ).setId( value );
				break;
			case color :
			case strokeOpacity :
			case fill :
			case opacity :
			case strokeWidth :
			case strokeLinecap :
			case strokeLinejoin :
			case strokeMiterlimit :
			case strokeDasharray :
			case strokeDashoffset :
			case fillOpacity :
			case stopColor :
			case font :
			case fontFamily :
			case fontSize :
			case fontStyle :
			case fontWeight :
			case textAnchor :
			case display :
			case visibility :
			case stroke :
			case stopOpacity :
				parseStyleProperty( checkedCast( ElementNode.class, nodePa ).getPaintProperties(), attr, value );
				break;
			case style :
				styles = value;
				break;
			case transform :
				checkedCast( SvgTransformable.class, nodePa ).setTransform( parseTransform( value ) );
				break;
			case gradientTransform :
				checkedCast( SvgGradientElement.class, nodePa ).setTransform( parseTransform( value ) );
				break;
			case points :
				parsePoints( checkedCast( ElementNode.class, nodePa ), value );
				break;
			case href :
				// href is stored only when its namespace URI equals XLINK_NAMESPACE; any other or
				// missing namespace is ignored.
				if( XLINK_NAMESPACE.equals( attributesPa.getURI( i ) ) ) {
					checkedCast( ElementNode.class, nodePa ).setAttribute( attr, value );
				}
				break;
			case offset :
				// Stop offsets accept a number or a percentage and are clamped to [0, 1]: '50%' is
				// stored as 0.5 and '2' as 1.
				checkedCast( ElementNode.class, nodePa ).setAttribute( attr, parseOpacity( value ) );
				break;
			case pathLength :
				checkedCast( ElementNode.class, nodePa ).setAttribute( attr, parseFloat( value ) );
				break;
			case gradientUnits :
			case spreadMethod :
				checkedCast( ElementNode.class, nodePa ).setAttribute( attr, value );
				break;
			case x :
			case y :
			case dx :
			case dy :
				// Text elements accept a list of coordinates, one Length per glyph position; every
				// other element takes a single length.
				if( nodePa instanceof SvgTextElement ) {
					applyLengthList( attr, checkedCast( ElementNode.class, nodePa ), value );
					break;
				}
				checkedCast( ElementNode.class, nodePa ).setAttribute( attr, parseLength( value ) );
				break;
			case x1 :
			case y1 :
			case x2 :
			case y2 :
			case cx :
			case cy :
			case r :
			case rx :
			case ry :
			case fx :
			case fy :
			case width :
			case height :
				checkedCast( ElementNode.class, nodePa ).setAttribute( attr, parseLength( value ) );
				break;
			case viewBox :
				checkedCast( ElementNode.class, nodePa ).setAttribute( attr, parseRect( value ) );
				break;
			case d :
				checkedCast( ElementNode.class, nodePa ).setAttribute( attr, parsePathData( value ) );
				break;
			case preserveAspectRatio :
				checkedCast( ElementNode.class, nodePa ).setAttribute( attr, value );
				break;
			case clipPath :
			case mask :
				// These references are logged by name and otherwise not applied to the node.
				DebugLog.log( strings[19] + localName + strings[20] );
				break;
			default :
				break;
			}
		}
		if( styles != null ) {
			parseStyleDeclarations( checkedCast( ElementNode.class, nodePa ).getPaintProperties(), styles );
		}
	}

	/**
	 * Reads coordinate pairs and calls setAttribute twice per point, x then y, in input order. A
	 * missing x or y shows up as NaN from readFloat and throws, so an odd count of numbers is an
	 * error. Example: '0,0 10,5' gives the calls 0, 0, 10, 5.
	 */
	private final void parsePoints( final ElementNode nodePa, final String valuePa ) throws SvgException {
		final ValueScanner scanner = scannerFor( valuePa );
		try {
			scanner.skipWhitespace();
			while( !scanner.isAtEnd() ) {
				float x = scanner.readFloat();
				if( Float.isNaN( x ) ) {
					throw new SvgException( strings[63] );
				}
				scanner.skipSeparator();
				float y = scanner.readFloat();
				if( Float.isNaN( y ) ) {
					throw new SvgException( strings[62] );
				}
				scanner.skipSeparator();
				nodePa.setAttribute( AttributeName.points, x );
				nodePa.setAttribute( AttributeName.points, y );
			}
		} finally {
			scanner.reset();
		}
	}

	/**
	 * Splits an arc on the unit circle into segments of at most 90 degrees, each drawn as one
	 * cubic Bezier. Returns 6 floats per segment: two control points and the end point. The start
	 * point is left out because the path is already there. Example: an extent of -180 gives 2
	 * segments of -90 degrees.
	 */
	private static float[] arcToBeziers( double angleStartPa, double angleExtentPa ) {
		final int numSegments = (int) Math.ceil( Math.abs( angleExtentPa ) / 90.0 );

		angleStartPa = Math.toRadians( angleStartPa );
		angleExtentPa = Math.toRadians( angleExtentPa );

		final float angleIncrement = (float) ( angleExtentPa / numSegments );

		// Distance of the control points along the tangent for a segment of angleIncrement a: 4/3
		// * tan(a/4), written as sin(a/2) / (1 + cos(a/2)). For 90 degrees this is about 0.5523.
		final double controlLength = 4.0 / 3.0 * Math.sin( angleIncrement / 2.0 ) / ( 1.0 + Math.cos( angleIncrement / 2.0 ) );

		final float[] coords = new float[numSegments * 6];
		int pos = 0;

		for( int i = 0; i < numSegments; i++ ) {
			final double angle = angleStartPa + i * angleIncrement;
			// Calculate the control vector at this angle
			double dx = Math.cos( angle );
			double dy = Math.sin( angle );
			// First control point
			coords[pos++] = (float) ( dx - controlLength * dy );
			coords[pos++] = (float) ( dy + controlLength * dx );
			// Second control point
			final double angle2 = angle + angleIncrement;
			dx = Math.cos( angle2 );
			dy = Math.sin( angle2 );
			coords[pos++] = (float) ( dx + controlLength * dy );
			coords[pos++] = (float) ( dy - controlLength * dx );
			// Endpoint of bezier
			coords[pos++] = (float) dx;
			coords[pos++] = (float) dy;
		}

		return coords;
	}

	/**
	 * Maps a line-join value to LineJoin by exact comparison with table entries; any other value
	 * throws with the value in the message.
	 */
	private final LineJoin parseLineJoin( final String stringPa ) throws SvgException {
		if( strings[14].equals( stringPa ) )
			return LineJoin.MITER;
		else if( strings[12].equals( stringPa ) )
			return LineJoin.ROUND;
		else if( strings[13].equals( stringPa ) )
			return LineJoin.BEVEL;
		throw new SvgException( strings[15] + stringPa );
	}

	/**
	 * Parses the font shorthand into one setFontSpec call. Segments equal to entry 10 are skipped,
	 * and the first segment parseFontStyle accepts sets the style. An entry-55 segment is skipped
	 * once. The next segment must be a font size, optionally followed by '/' and a line-height,
	 * and the rest of the input is the family list. If readUntil runs out before a size is found,
	 * it throws.
	 */
	private final void parseFont( final PaintProperties propsPa, final String stringPa ) throws SvgException {
		// values found in strings[58] are left alone
		if( strings[58].indexOf( "" + stringPa + "" ) == -1 ) {
			String seg;
			String lastSeg = null;
			// Integer.MIN_VALUE marks that no style has been found yet; it is also what
			// setFontSpec receives as the weight.
			int style = Integer.MIN_VALUE;
			final ValueScanner scanner = scannerFor( stringPa );
			try {
				do {
					seg = scanner.readUntil( '/' );
					scanner.skipWhitespace();
					if( seg == null ) {
						throw new SvgException( strings[57] + stringPa );
					}
					if( seg.equals( strings[10] ) )
						continue;
					if( style == Integer.MIN_VALUE ) {
						try {
							// parseFontStyle throws for anything that is not a style, which here
							// only means the segment is tried as the next part of the shorthand.
							style = parseFontStyle( seg );
						} catch( SvgException e ) {
							// not a font style
						}
						if( style != Integer.MIN_VALUE )
							continue; // must be font-style
					}
					if( lastSeg == null && seg.equals( strings[55] ) ) {
						lastSeg = seg;
						continue;
					}
					// Next part must be the font-size
					final Length fsize = parseFontSize( seg );
					if( scanner.consume( '/' ) ) {
						// line-height may follow; it is only validated
						scanner.skipWhitespace();
						final String lh = scanner.readUntil( ' ' );
						if( lh == null ) {
							throw new SvgException( strings[56] );
						}
						parseLength( lh );
						scanner.skipWhitespace();
					}
					// The remainder is the font-family
					propsPa.setFontSpec( parseFontFamilies( scanner.remainder() ), style, fsize, Integer.MIN_VALUE );
					return;
				} while( true );
			} finally {
				scanner.reset();
			}
		}
	}

	/**
	 * Returns the cached scanner pointed at new input, or a new one if none is cached or the
	 * cached one is still in use. Nesting is real: parseStyleDeclarations holds a scanner while
	 * parseStyleProperty calls parseLength, which then gets a fresh scanner that also replaces the
	 * cached one. Callers release their scanner with reset in finally blocks, which keeps the
	 * in-use check meaningful.
	 */
	private final ValueScanner scannerFor( String stringPa ) {
		if( scanner == null || scanner.isInUse() ) {
			scanner = new ValueScanner( stringPa );
		} else {
			scanner.setInput( stringPa );
		}
		return scanner;
	}

	/**
	 * Collects family names in order; each is quoted or runs up to the next comma. Returns null,
	 * not an empty list, when nothing is read, so setFontFamilies and setFontSpec can receive
	 * null.
	 */
	private final List<String> parseFontFamilies( final String stringPa ) throws SvgException {
		List<String> retval = null;
		String name;

		final ValueScanner scanner = scannerFor( stringPa );
		try {
			while( !scanner.isAtEnd() ) {
				name = scanner.readQuoted();
				if( name == null ) {
					name = scanner.readUntil( ',' );
				}
				if( name != null ) {
					if( retval == null ) {
						retval = new LinkedList<>();
					}
					retval.add( name );
					scanner.skipSeparator();
				} else {
					break;
				}
			}
		} finally {
			scanner.reset();
		}

		return retval;
	}

	/**
	 * Maps a style keyword to a Typeface constant; entries 59 and 61 both give ITALIC. Any other
	 * value throws, which parseFont relies on to tell a style from the next segment.
	 */
	private final int parseFontStyle( String stringPa ) throws SvgException {
		int style;
		if( stringPa.equals( strings[10] ) ) {
			style = Typeface.NORMAL;
		} else if( stringPa.equals( strings[59] ) ) {
			style = Typeface.ITALIC;
		} else if( stringPa.equals( strings[61] ) ) {
			style = Typeface.ITALIC;
		} else {
			throw new SvgException( strings[60] + stringPa );
		}
		return style;

	}

	/**
	 * Accepts anything Float.parseFloat accepts, including exponents, 'NaN' and 'Infinity'. Null,
	 * empty and malformed input throw with the value in the message.
	 */
	private final float parseFloat( String stringPa ) throws SvgException {
		if( !StringHelper.isNullOrEmpty( stringPa ) ) {
			try {
				return Float.parseFloat( stringPa );
			} catch( NumberFormatException e ) {
				// reported below
			}
		}
		throw new SvgException( strings[64] + stringPa );
	}

	/**
	 * Turns path data into an Android Path. It tracks lastX/lastY as the current point,
	 * startX/startY as the start of the current subpath for Z, and ctrlX/ctrlY as the last control
	 * point for S and T reflection. Lower-case commands are relative to the current point. A
	 * missing number (NaN) or an unknown letter stops parsing and keeps what was drawn so far.
	 * Data whose first character is not a move command throws.
	 */
	private final Path parsePathData( String stringPa ) throws SvgException {
		final Path retval = new Path();
		if( !StringHelper.isNullOrEmpty( stringPa ) ) {
			// start of the current sub-path
			float startX = 0, startY = 0;
			// last point or control point read
			float ctrlX = 0, ctrlY = 0;
			final ValueScanner scanner = scannerFor( stringPa );
			try {
				int op = scanner.nextChar();
				if( op != 'M' && op != 'm' )
					throw new SvgException( strings[6] );

				// current point
				float lastX = 0, lastY = 0;
				commands: for( ;; ) {
					scanner.skipWhitespace();
					float newX;
					float newY;
					switch( op ) {
					case 'A' :
					case 'a' : {
						final float rx = scanner.readFloat();
						scanner.skipSeparator();
						final float ry = scanner.readFloat();
						scanner.skipSeparator();
						final float theta = scanner.readFloat();
						scanner.skipSeparator();
						// Any nonzero flag value counts as true for largeArc and sweep.
						final boolean largeArc = scanner.readFlag() != 0;
						scanner.skipSeparator();
						final boolean sweep = scanner.readFlag() != 0;
						scanner.skipSeparator();
						ctrlX = scanner.readFloat();
						scanner.skipSeparator();
						ctrlY = scanner.readFloat();
						// Only the final coordinate is checked for NaN. A negative radius also
						// abandons the rest of the data, keeping what was drawn before.
						if( Float.isNaN( ctrlY ) || rx < 0.0F || ry < 0.0F ) {
							DebugLog.log( strings[5] );
							return retval; // Don't draw it
						}
						if( op == 'a' ) {
							ctrlX += lastX;
							ctrlY += lastY;
						}
						// The arc starts at the current point. Its end (ctrlX, ctrlY) becomes the
						// new current point and the reflection base for a following S or T.
						arcTo( lastX, lastY, rx, ry, theta, largeArc, sweep, ctrlX, ctrlY, retval );
						newY = ctrlY;
						newX = ctrlX;
						break;
					}
					case 'C' :
					case 'S' :
					case 'c' :
					case 's' : {
						final boolean smooth = op == 'S' || op == 's';
						float x1;
						float y1;
						if( smooth ) {
							// reflection of the previous control point
							y1 = 2.0F * lastY - ctrlY;
							x1 = 2.0F * lastX - ctrlX;
						} else {
							x1 = scanner.readFloat();
							scanner.skipSeparator();
							y1 = scanner.readFloat();
							scanner.skipSeparator();
						}
						ctrlX = scanner.readFloat();
						scanner.skipSeparator();
						ctrlY = scanner.readFloat();
						scanner.skipSeparator();
						newX = scanner.readFloat();
						scanner.skipSeparator();
						newY = scanner.readFloat();
						if( Float.isNaN( newY ) ) {
							DebugLog.log( strings[5] );
							return retval; // Don't draw it
						}
						// Relative offsets are added to the points read from the input; the
						// mirrored control point of s is already absolute, so it is not shifted.
						if( op == 'c' || op == 's' ) {
							newX += lastX;
							newY += lastY;
							if( !smooth ) {
								x1 += lastX;
								y1 += lastY;
							}
							ctrlX += lastX;
							ctrlY += lastY;
						}
						retval.cubicTo( x1, y1, ctrlX, ctrlY, newX, newY );
						break;
					}
					case 'H' :
					case 'h' :
						ctrlX = scanner.readFloat();
						if( Float.isNaN( ctrlX ) ) {
							DebugLog.log( strings[5] );
							return retval; // Don't draw it
						}
						if( op == 'h' ) {
							ctrlX += lastX;
						}
						retval.lineTo( ctrlX, lastY );
						newY = lastY;
						newX = ctrlX;
						break;
					case 'L' :
					case 'l' :
						ctrlX = scanner.readFloat();
						scanner.skipSeparator();
						ctrlY = scanner.readFloat();
						if( Float.isNaN( ctrlY ) ) {
							DebugLog.log( strings[5] );
							return retval; // Don't draw it
						}
						if( op == 'l' ) {
							ctrlX += lastX;
							ctrlY += lastY;
						}
						retval.lineTo( ctrlX, ctrlY );
						newY = ctrlY;
						newX = ctrlX;
						break;
					case 'M' :
					case 'm' :
						ctrlX = scanner.readFloat();
						scanner.skipSeparator();
						ctrlY = scanner.readFloat();
						if( Float.isNaN( ctrlY ) ) {
							DebugLog.log( strings[5] );
							return retval; // Don't draw it
						}
						// A relative move is treated as absolute while the path is still empty, so
						// 'm 10 10' at the start moves to (10,10).
						if( op == 'm' && !retval.isEmpty() ) {
							ctrlX += lastX;
							ctrlY += lastY;
						}
						retval.moveTo( ctrlX, ctrlY );
						// following coordinates are implicit line-to commands
						op = op == 'm' ? 'l' : 'L';
						// The subpath start is remembered so that Z can return to it.
						startY = ctrlY;
						startX = ctrlX;
						newY = ctrlY;
						newX = ctrlX;
						break;
					case 'Q' :
					case 'T' :
					case 'q' :
					case 't' : {
						final boolean smooth = op == 'T' || op == 't';
						if( smooth ) {
							// reflection of the previous control point
							ctrlX = 2.0F * lastX - ctrlX;
							ctrlY = 2.0F * lastY - ctrlY;
						} else {
							ctrlX = scanner.readFloat();
							scanner.skipSeparator();
							ctrlY = scanner.readFloat();
							scanner.skipSeparator();
						}
						newX = scanner.readFloat();
						scanner.skipSeparator();
						newY = scanner.readFloat();
						if( Float.isNaN( newY ) ) {
							DebugLog.log( strings[5] );
							return retval; // Don't draw it
						}
						if( op == 'q' || op == 't' ) {
							newX += lastX;
							newY += lastY;
							if( !smooth ) {
								ctrlX += lastX;
								ctrlY += lastY;
							}
						}
						retval.quadTo( ctrlX, ctrlY, newX, newY );
						break;
					}
					case 'V' :
					case 'v' :
						ctrlY = scanner.readFloat();
						if( Float.isNaN( ctrlY ) ) {
							DebugLog.log( strings[5] );
							return retval; // Don't draw it
						}
						if( op == 'v' ) {
							ctrlY += lastY;
						}
						retval.lineTo( lastX, ctrlY );
						newY = ctrlY;
						newX = lastX;
						break;
					case 'Z' :
					case 'z' :
						// After a close, the current point and the control point return to the
						// subpath start, so following relative commands are measured from there.
						retval.close();
						ctrlY = startY;
						ctrlX = startX;
						newY = startY;
						newX = startX;
						break;
					default :
						DebugLog.log( strings[4] );
						break commands;
					}
					scanner.skipWhitespace();

					// Reaching the end of the input after a complete command is the normal exit.
					if( scanner.isAtEnd() )
						return retval;

					// without a new letter the previous command repeats; a close, which reads nothing, ends the data
					if( scanner.isAtLetter() ) {
						op = scanner.nextChar();
					} else if( op == 'Z' || op == 'z' ) {
						break commands;
					}
					// The current point advances only after the next command letter is read. Each
					// case therefore sees lastX/lastY as the point reached by the previous
					// command, including for implicit repeats of the same command.
					lastY = newY;
					lastX = newX;
				}
			} finally {
				scanner.reset();
			}
		}
		return retval;
	}

	/**
	 * Parses a number or a percentage ending in '%' and clamps the result to [0, 1]: '150%' gives
	 * 1 and '-0.2' gives 0. Null, empty or non-numeric text throws.
	 */
	private final float parseOpacity( final String stringPa ) throws SvgException {
		float retval = 1;
		if( StringHelper.isNullOrEmpty( stringPa ) ) {
			throw new SvgException( strings[42] );
		}
		int len = stringPa.length();
		boolean perc = stringPa.charAt( len - 1 ) == '%';
		if( perc ) {
			len--;
		}

		final String str = stringPa.substring( 0, len );
		try {
			retval = Float.parseFloat( str );
			if( perc ) {
				retval /= 100f;
			}
			retval = Math.max( Math.min( 1, retval ), 0 );
		} catch( NumberFormatException e ) {
			throw new SvgException( strings[41] );
		}
		return retval;
	}

	/**
	 * Converts a paint value to an SvgPaint. It handles a URL reference, giving a NamedRef with
	 * the id up to the first ')' and an optional fallback parsed recursively from the rest.
	 * EMPTY_VALUE gives null, NONE gives SvgPaint.NONE, and it also accepts a #rrggbb or #rgb hex
	 * colour, an rgb form or a system colour name. Anything else throws. Only the rgb prefix test
	 * ignores case. parseStyleProperty never passes empty text, so charAt(0) below has a char to
	 * read.
	 */
	private final SvgPaint parsePaint( final String inpaintParametersPa ) throws SvgException {
		if( inpaintParametersPa.startsWith( URL_PREFIX ) ) {
			final int start = inpaintParametersPa.indexOf( ')' );
			if( start != -1 ) {
				final String id = inpaintParametersPa.substring( URL_PREFIX.length(), start ).trim();
				SvgPaint next = null;
				final String fallbackCol = inpaintParametersPa.substring( start + 1 );
				if( fallbackCol.length() > 0 ) {
					next = parsePaint( fallbackCol );
				}
				return new NamedRef( id, next );
			} else {
				throw new SvgException( "" );
			}
		} else if( inpaintParametersPa.equals( EMPTY_VALUE ) ) {
			return null;
		} else if( inpaintParametersPa.equals( NONE ) ) {
			return SvgPaint.NONE;
		} else if( inpaintParametersPa.charAt( 0 ) == '#' ) {
			final String substring = inpaintParametersPa.substring( 1 );
			try {
				final int len = substring.length();
				// Six digits give 0xRRGGBB directly, with no alpha byte. Any length other than 3
				// or 6 falls through to the exception.
				if( len == 6 ) {
					return IntegerValue.valueOf( Integer.parseInt( substring, 16 ) );
				}
				if( len == 3 ) {
					// each hex digit is doubled
					final int col = Integer.parseInt( substring, 16 );
					// Each 4-bit digit fills both nibbles of its byte: #fa3, read as 0xFA3,
					// becomes 0xFFAA33.
					return IntegerValue.valueOf( ( ( col & 0xF00 ) << 12 ) | ( ( col & 0xF00 ) << 8 ) | ( ( col & 0xF0 ) << 8 ) | ( ( col & 0x0F0 ) << 4 ) | ( ( col & 0x00F ) << 4 ) | ( col & 0x00F ) );
				}
			} catch( NumberFormatException e ) {
				// reported below
			}
			throw new SvgException( strings[40] + substring );
		} else if( inpaintParametersPa.toLowerCase().startsWith( RGB_PREFIX ) ) {
			return parseRGBColor( inpaintParametersPa );
		} else {
			final SystemColor sysCol = SystemColor.getSystemColorByName( inpaintParametersPa );
			if( sysCol == null ) {
				throw new SvgException( strings[38] );
			}
			return IntegerValue.valueOf( sysCol.getColor() );
		}
	}

	/**
	 * Reads three components after RGB_PREFIX, red first, and packs them as 0xRRGGBB. A plain
	 * component is clamped to 0..255. A component followed by '%' is clamped to 0..100 and scaled
	 * by 255/100 with integer division, so 50% gives 127. A missing separator, number or closing
	 * ')' throws.
	 */
	private final SvgPaint parseRGBColor( final String inpaintParametersPa ) throws SvgException {
		ValueScanner scanner = scannerFor( inpaintParametersPa.substring( RGB_PREFIX.length() ) );
		try {
			scanner.skipWhitespace();
			int val = 0;

			for( int i = 2; i >= 0; i-- ) {
				boolean perc = false;
				int col;
				if( i < 2 ) {
					// A separator is required only between components, not before the first one.
					if( !scanner.skipSeparator() ) {
						throw new SvgException( strings[37] );
					}
				}
				col = scanner.readInt();
				if( col == Integer.MIN_VALUE ) {
					throw new SvgException( strings[39] );
				}
				perc = scanner.consume( '%' );
				if( perc ) {
					col = Math.max( 0, Math.min( 100, col ) ) * 255 / 100;
				} else {
					col = Math.max( 0, Math.min( 255, col ) );
				}
				// i runs 2, 1, 0, so the first component lands in bits 16..23 and the last in bits
				// 0..7.
				val |= ( col << ( i * 8 ) );
			}
			scanner.skipWhitespace();
			if( !scanner.consume( ')' ) ) {
				throw new SvgException( strings[39] );
			}
			return IntegerValue.valueOf( val );
		} finally {
			scanner.reset();
		}
	}

	/**
	 * Returns a numeric weight. Entry 10 gives the default weight, entry 7 gives 700, and entries
	 * 8 and 11 give 1 and -1. Any other text must convert through NumberUtils.toInt to a multiple
	 * of 100 from 100 to 900, or it throws.
	 */
	private final int parseFontWeight( final String stringPa ) throws SvgException {
		int retval;
		if( stringPa.equals( strings[10] ) ) {
			retval = PaintProperties.DEFAULT_FONT_WEIGHT;
		} else if( stringPa.equals( strings[7] ) ) {
			retval = 700;
		} else if( stringPa.equals( strings[8] ) ) {
			retval = 1;
		} else if( stringPa.equals( strings[11] ) ) {
			retval = -1;
		} else {
			retval = NumberUtils.toInt( stringPa );
			if( ( retval < 100 ) || ( retval > 900 ) || ( ( retval % 100 ) != 0 ) ) {
				throw new SvgException( strings[9] + stringPa );
			}
		}
		return retval;
	}

	/**
	 * Keyword sizes come from table entries as fixed point sizes or percentages. Any other text is
	 * parsed by parseLength, whose errors propagate.
	 */
	private final Length parseFontSize( final String stringPa ) throws SvgException {
		if( stringPa.equals( strings[32] ) ) {
			return new Length( 0.694f, LengthUnit.pt );
		} else if( stringPa.equals( strings[26] ) ) {
			return new Length( 0.833f, LengthUnit.pt );
		} else if( stringPa.equals( strings[29] ) ) {
			return new Length( 10f, LengthUnit.pt );
		} else if( stringPa.equals( strings[28] ) ) {
			return new Length( 12f, LengthUnit.pt );
		} else if( stringPa.equals( strings[25] ) ) {
			return new Length( 14.4f, LengthUnit.pt );
		} else if( stringPa.equals( strings[24] ) ) {
			return new Length( 17.3f, LengthUnit.pt );
		} else if( stringPa.equals( strings[23] ) ) {
			return new Length( 20.7f, LengthUnit.pt );
		} else if( stringPa.equals( strings[30] ) ) {
			return new Length( 83.33f, LengthUnit.percent );
		} else if( stringPa.equals( strings[27] ) ) {
			return new Length( 120f, LengthUnit.percent );
		}
		final Length length = parseLength( stringPa );
		if( length != null ) {
			return length;
		}
		throw new SvgException( strings[31] + stringPa );
	}

	/**
	 * Reads a list of transform functions and composes them into one Matrix, throwing for unknown
	 * names or for missing numbers or ')'. Each function is pre-concatenated, so the rightmost one
	 * in the text acts on points first, as in SVG. Example: 'translate(10) scale(2)' maps (1,0) to
	 * (12,0).
	 */
	private Matrix parseTransform( final String transformParametersPa ) throws SvgException {
		final Matrix currentMatrix = new Matrix();

		final ValueScanner scanner = scannerFor( transformParametersPa );
		try {
			scanner.skipWhitespace();
			while( !scanner.isAtEnd() ) {
				final String operation = scanner.readFunctionName();
				if( operation == null ) {
					throw new SvgException( strings[83] );
				}

				if( operation.equals( strings[86] ) ) {
					scanner.skipWhitespace();
					final float a = scanner.readFloat();
					scanner.skipSeparator();
					final float b = scanner.readFloat();
					scanner.skipSeparator();
					final float c = scanner.readFloat();
					scanner.skipSeparator();
					final float d = scanner.readFloat();
					scanner.skipSeparator();
					final float e = scanner.readFloat();
					scanner.skipSeparator();
					final float f = scanner.readFloat();
					scanner.skipWhitespace();
					if( Float.isNaN( f ) || !scanner.consume( ')' ) ) {
						throw new SvgException( strings[84] );
					}
					final Matrix m = new Matrix();
					// The six matrix values are laid out row-major for Android as [a c e; b d f; 0
					// 0 1], so e and f are the translation.
					m.setValues( new float[] { a, c, e, b, d, f, 0f, 0f, 1f } );
					currentMatrix.preConcat( m );
				} else {
					if( operation.equals( strings[96] ) ) {
						scanner.skipWhitespace();
						float tx = scanner.readFloat();
						float ty = scanner.readOptionalFloat();
						scanner.skipWhitespace();
						if( Float.isNaN( tx ) || !scanner.consume( ')' ) ) {
							throw new SvgException( strings[87] );
						}
						// Example: translate(5) moves by (5, 0).
						if( Float.isNaN( ty ) ) { // no ty given, default to 0
							ty = 0;
						}
						currentMatrix.preTranslate( tx, ty );
					} else if( operation.equals( strings[95] ) ) {
						scanner.skipWhitespace();
						float sx = scanner.readFloat();
						float sy = scanner.readOptionalFloat();
						scanner.skipWhitespace();
						if( Float.isNaN( sx ) || !scanner.consume( ')' ) ) {
							throw new SvgException( strings[88] );
						}
						if( Float.isNaN( sy ) ) {
							// With a single value both axes use it: scale(2) doubles x and y.
							sy = sx;
						}
						currentMatrix.preScale( sx, sy );
					} else if( operation.equals( strings[93] ) ) {
						scanner.skipWhitespace();
						float ang = scanner.readFloat();
						float cx = scanner.readOptionalFloat();
						float cy = scanner.readOptionalFloat();
						scanner.skipWhitespace();
						if( Float.isNaN( ang ) || !scanner.consume( ')' ) ) {
							throw new SvgException( strings[92] );
						}
						// A rotation about a point needs both cx and cy. Without them it turns
						// about the origin, and a lone cx throws.
						if( Float.isNaN( cx ) ) { // no centre given
							currentMatrix.preRotate( ang );
						} else if( Float.isNaN( cy ) ) { // cx only
							throw new SvgException( strings[92] );
						} else {
							currentMatrix.preRotate( ang, cx, cy );
						}
					} else if( operation.equals( strings[91] ) ) {
						scanner.skipWhitespace();
						float f = scanner.readFloat();
						scanner.skipWhitespace();
						if( Float.isNaN( f ) || !scanner.consume( ')' ) ) {
							throw new SvgException( strings[89] );
						}
						// The shear factor is the tangent of the angle, so skewX(45) adds y to x.
						currentMatrix.preSkew( (float) Math.tan( Math.toRadians( f ) ), 0 );
					} else if( operation.equals( strings[94] ) ) {
						scanner.skipWhitespace();
						float f = scanner.readFloat();
						scanner.skipWhitespace();
						if( Float.isNaN( f ) || !scanner.consume( ')' ) ) {
							throw new SvgException( strings[85] );
						}
						currentMatrix.preSkew( 0, (float) Math.tan( Math.toRadians( f ) ) );
					} else if( operation == null ) {
					} else {
						throw new SvgException( strings[90] );
					}
				}
				scanner.skipWhitespace();
			}
		} finally {
			scanner.reset();
		}
		return currentMatrix;

	}

	/**
	 * Reads min-x, min-y, width and height into a RectF with right = minX + width and bottom =
	 * minY + height: '0 0 100 50' gives (0, 0, 100, 50). A missing number or a negative size
	 * throws.
	 */
	private final RectF parseRect( String stringPa ) throws SvgException {
		float minX, minY, width, height;
		RectF retval = null;

		final ValueScanner scanner = scannerFor( stringPa );
		try {
			scanner.skipWhitespace();
			minX = scanner.readFloat();
			scanner.skipSeparator();
			minY = scanner.readFloat();
			scanner.skipSeparator();
			width = scanner.readFloat();
			scanner.skipSeparator();
			height = scanner.readFloat();
			if( !Float.isNaN( minX ) && !Float.isNaN( minY ) && !Float.isNaN( width )
				&& !Float.isNaN( height ) ) {
				if( width < 0 || height < 0 ) {
					throw new SvgException( strings[22] );
				}
				retval = new RectF( minX, minY, minX + width, minY + height );
			} else {
				throw new SvgException( strings[21] );
			}
		} finally {
			scanner.reset();
		}
		return retval;
	}

	/**
	 * Accepts the listed keywords and EMPTY_VALUE and throws for any other text. Returns false
	 * only for EMPTY_VALUE and true for every other accepted keyword.
	 */
	private final boolean parseDisplay( final String stringPa ) throws SvgException {
		if( stringPa.equals( strings[77] ) ) {
		} else if( stringPa.equals( strings[71] ) ) {
		} else if( stringPa.equals( strings[74] ) ) {
		} else if( stringPa.equals( strings[75] ) ) {
		} else if( stringPa.equals( strings[80] ) ) {
		} else if( stringPa.equals( strings[78] ) ) {
		} else if( stringPa.equals( strings[68] ) ) {
		} else if( stringPa.equals( strings[72] ) ) {
		} else if( stringPa.equals( strings[76] ) ) {
		} else if( stringPa.equals( strings[69] ) ) {
		} else if( stringPa.equals( strings[67] ) ) {
		} else if( stringPa.equals( strings[70] ) ) {
		} else if( stringPa.equals( strings[66] ) ) {
		} else if( stringPa.equals( strings[79] ) ) {
		} else if( stringPa.equals( strings[65] ) ) {
		} else if( stringPa.equals( strings[73] ) ) {
		} else if( !stringPa.equals( EMPTY_VALUE ) ) {
			throw new SvgException( strings[81] + stringPa );
		}
		return !stringPa.equals( EMPTY_VALUE );
	}

	/**
	 * Reads one length from the whole string through the scanner. Null or empty input throws, and
	 * so does text readLength cannot read.
	 */
	private final Length parseLength( final String stringPa ) throws SvgException {
		if( StringHelper.isNullOrEmpty( stringPa ) ) {
			throw new SvgException( strings[54] );
		}
		final ValueScanner scanner = scannerFor( stringPa );
		try {
			final Length retval = scanner.readLength();
			if( retval == null ) {
				throw new SvgException( strings[53] + stringPa );
			}
			return retval;
		} finally {
			scanner.reset();
		}
	}

	/**
	 * Integer counterpart of parseFloat, with the same rules for null, empty and malformed input.
	 */
	private final int parseInteger( final String stringPa ) throws SvgException {
		if( !StringHelper.isNullOrEmpty( stringPa ) ) {
			try {
				return Integer.parseInt( stringPa );
			} catch( NumberFormatException e ) {
				// reported below
			}
		}
		throw new SvgException( strings[97] + stringPa );
	}

	/**
	 * Parses a dash array. EMPTY_VALUE gives null; otherwise lengths are read in order and any
	 * negative value throws. Also returns null when the first length cannot be read or when all
	 * values sum to 0: '0 0' gives null, while '5,3' gives two lengths.
	 */
	private final Length[] parseLengthArray( String stringPa ) throws SvgException {
		Length[] retval = null;

		if( !stringPa.equals( EMPTY_VALUE ) ) {
			final List<Length> nums = new LinkedList<>();
			float sum = 0;
			final ValueScanner scanner = scannerFor( stringPa );
			try {
				scanner.skipWhitespace();
				if( !scanner.isAtEnd() ) {
					Length first = scanner.readLength();
					if( first == null ) {
						return retval;
					}
					float val = first.getValue();
					if( val < 0 ) {
						throw new SvgException( strings[47] );
					}
					sum += val;
					nums.add( first );
					while( !scanner.isAtEnd() ) {
						scanner.skipSeparator();
						Length next = scanner.readLength();
						if( next == null ) {
							throw new SvgException( strings[48] + stringPa );
						}
						val = next.getValue();
						if( val < 0 ) {
							throw new SvgException( strings[47] );
						}
						nums.add( next );
						sum += val;
					}
				}
			} finally {
				scanner.reset();
			}

			// Input of only whitespace also reaches here with sum 0 and returns null.
			if( sum == 0 )
				return retval;

			retval = new Length[nums.size()];
			retval = nums.toArray( retval );
		}
		return retval;
	}

	/**
	 * Returns 0, 1 or 2 for three anchor keywords from the table and throws for any other value.
	 */
	private final int parseAnchor( String stringPa ) throws SvgException {
		int anchor;
		if( stringPa.equals( strings[52] ) ) {
			anchor = 0;
		} else if( stringPa.equals( strings[50] ) ) {
			anchor = 1;
		} else if( stringPa.equals( strings[49] ) ) {
			anchor = 2;
		} else {
			throw new SvgException( strings[51] + stringPa );
		}
		return anchor;
	}

	/**
	 * Returns true only for entry 36 and false for entries 34 and 35; any other value throws.
	 */
	private final boolean parseVisibility( String stringPa ) throws SvgException {
		if( stringPa.equals( strings[36] ) ) {
		} else if( !stringPa.equals( strings[34] ) && !stringPa.equals( strings[35] ) ) {
			throw new SvgException( strings[33] + stringPa );
		}
		return stringPa.equals( strings[36] );
	}

	/**
	 * XORs each char in place with a key chosen by its position modulo 5 and interns the result,
	 * so equal entries are the same String instance.
	 */
	private static String decode( char val[] ) {
		for( int i = 0, size = val.length; size > i; i++ ) {
			switch( i % 5 ) {
			case 3 :
				val[i] ^= 2;
				continue;
			case 0 :
				val[i] ^= 104;
				continue;
			case 1 :
				val[i] ^= 77;
				continue;
			case 2 :
				val[i] ^= 100;
				continue;
			default :
				val[i] ^= 116;
				continue;
			}
		}
		return new String( val ).intern();
	}

	/**
	 * Copies the literal into a new char array. A one-character literal is first XORed with 116,
	 * and decode then applies its own position-0 key on top.
	 */
	private static char[] prepare( String pString ) {
		final char[] retval = pString.toCharArray();
		if( retval.length == 1 ) {
			retval[0] ^= (char) 116;
		}
		return retval;
	}

	/**
	 * Parses an open stream; the stream is closed afterwards.
	 * 
	 * @param stream
	 *            the stream to read
	 * @param pMode
	 *            parsing flags, bit 0 enables the strict mode
	 * @return the parsed document
	 * @throws SvgException
	 *             if the document cannot be read
	 */
	public final SvgDocument parse( InputStream stream, int pMode ) throws SvgException {
		// Only bit 0 of the mode is read; any other bits have no effect.
		strict = ( pMode & 1 ) > 0;

		try {
			final SAXParserFactory factory = SAXParserFactory.newInstance();
			// Namespace awareness is needed because the element callbacks compare uri and
			// localName; without it SAX may report an empty localName.
			factory.setNamespaceAware( true );
			final SAXParser parser = factory.newSAXParser();
			final XMLReader xmlreader = parser.getXMLReader();
			// external entities are not resolved
			try {
				xmlreader.setFeature( "http://xml.org/sax/features/external-general-entities", false );
				xmlreader.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
			} catch( SAXException ignored ) {
				// not supported by this reader
			}
			xmlreader.setContentHandler( this );
			// Registers this object as the value of the reader property named by entry 1.
			xmlreader.setProperty( strings[1], this );
			xmlreader.parse( new InputSource( stream ) );
			// document now holds the tree built by startDocument and the element callbacks.
			return document;
		} catch( SvgParseException e ) {
			// thrown by endElement to stop the parsing in strict mode
			if( document == null )
				throw new SvgException( strings[0] );
			// In strict mode the partial document built up to the first error is returned. Only a
			// missing document turns into an exception.
			return document;
		} catch( Exception e ) {
			// Every other failure is rethrown as SvgException carrying the original message.
			throw new SvgException( e.getMessage() );
		} finally {
			// The stream is closed on every path, including failures.
			StreamUtils.closeQuietly( stream );
		}
	}

	/**
	 * Clears the parsing state.
	 */
	public void reset() {
		// strict, inText and the skip state are left alone: startDocument clears the text and skip
		// state, and parse sets strict again. Clearing document is needed before the next parse,
		// because startDocument asserts that it is null.
		document = null;
		current = null;
		scanner = null;
		currentTag = null;
		textBuffer = null;
	}

	@Override
	public void characters( char[] ch, int start, int length ) throws SAXException {
		// Character data is dropped inside a skipped subtree. Inside a text- or style-tagged
		// element it is accumulated in textBuffer. Otherwise it is kept only when the current node
		// is a text element, because SAX may split one run of text over several calls.
		if( !skipping ) {
			if( inText ) {
				if( textBuffer == null ) {
					textBuffer = new StringBuilder( length );
				}
				textBuffer.append( ch, start, length );
			} else {
				if( current instanceof SvgTextElement ) {
					SvgTextElement textElement = (SvgTextElement) current;
					ChildNode contentNode = textElement.getLastChild();
					if( contentNode instanceof TextContent ) {
						( (TextContent) contentNode ).appendText( new String( ch, start, length ) );
					} else {
						// A new TextContent is started after a nested child such as a span, so
						// text and spans keep their document order.
						textElement.appendChild( new TextContent( new String( ch, start, length ) ) );
					}
				}
			}
		}
	}

	@Override
	public void endElement( String uri, String localName, String qName ) throws SAXException {
		// Only elements with no namespace or with the SVG_TAG namespace are handled, matching
		// startElement.
		super.endElement( uri, localName, qName );
		if( !skipping ) {
			if( StringHelper.isNullOrEmpty( uri ) || uri.equals( SVG_TAG ) ) {
				// A text-tag close counts only when buffering with a non-null buffer. A style-tag
				// close always matches, so an empty style element just clears the buffering state.
				if( ( inText && ( textBuffer != null ) && localName.equals( TEXT_TAG ) ) || localName.equals( STYLE_TAG ) ) {
					inText = false;
					if( textBuffer != null ) {
						if( currentTag.equals( TEXT_TAG ) ) {
							document.setText( textBuffer.toString() );
						} else if( currentTag.equals( STYLE_TAG ) ) {
							document.addStyleSheet( textBuffer.toString() );
						}
					}
					textBuffer = null;
				} else {
					final ElementType element = ElementType.getElementByName( localName );

					if( element == ElementType.text ) {
						// The finished text element is normalised with both flags false before
						// current leaves it. Its direct children then get first/last flags, and
						// inner text elements are normalised again as part of it.
						trimText( current, false, false );
					}

					// current moves to the parent only for container element types, mirroring
					// startElement, which descends only into ChildContainer nodes.
					if( element != null && element.isContainer() ) {
						current = current.getParent();
					}
					// In strict mode the check runs after each non-text element closes. The
					// exception stops SAX, and parse then returns the partial document.
					if( strict && document.getError() != null ) {
						throw new SvgParseException();
					}
				}
			}
		} else {
			// Each end inside the skipped subtree lowers the depth; the end of the skipped element
			// itself brings it to 0 and resumes normal handling.
			skipDepth--;
			if( skipDepth <= 0 ) {
				skipping = false;
			}
		}
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		// Parsing twice without reset leaves a document behind and triggers this assertion.
		DebugLog.assertTrue( document == null, strings[98] );
		// The document itself is the first container, so top-level elements are attached directly
		// to it.
		current = document = new SvgDocument();
		inText = false;
		currentTag = null;
		textBuffer = null;
		skipping = false;
		skipDepth = 0;
	}

	@Override
	public void startElement( String uri, String localName, String qName, Attributes attributes ) throws SAXException {
		super.startElement( uri, localName, qName, attributes );
		if( skipping ) {
			// A nested start inside a skipped subtree only deepens the count, so its matching end
			// can be balanced.
			skipDepth++;
			return;
		}
		if( StringHelper.isNullOrEmpty( uri ) || uri.equals( SVG_TAG ) ) {
			// These two tag names create no node; their content is collected by characters and
			// handed over in endElement.
			if( localName.equals( TEXT_TAG ) || localName.equals( STYLE_TAG ) ) {
				inText = true;
				currentTag = localName;
			} else {
				final ElementType element = ElementType.getElementByName( localName );
				ElementNode node = null;
				// An unknown name creates no node and its attributes are ignored, but its children
				// are still processed under the same current container.
				if( element != null ) switch( element ) {
				case svg :
					node = new SvgRootElement();
					break;
				case group :
				case symbol :
					node = new TransformElement();
					break;
				case defs :
					node = new TransformBase();
					break;
				case use :
					node = new SvgUseElement();
					break;
				case path :
					node = new SvgPathElement();
					break;
				case rect :
					node = new SvgRectElement();
					break;
				case circle :
					node = new SvgCircleElement();
					break;
				case ellipse :
					node = new SvgEllipseElement();
					break;
				case line :
					node = new SvgLineElement();
					break;
				case polyline :
					node = new SvgPolylineElement();
					break;
				case polygon :
					node = new SvgPolygonElement();
					break;
				case text :
					node = new SvgTextElement();
					break;
				case tspan :
					// A tspan reuses SvgTextElement, so it nests inside a text element and gets
					// the same whitespace trimming.
					node = new SvgTextElement();
					break;
				case linearGradient :
					node = new SvgLinearGradientElement();
					break;
				case radialGradient :
					node = new SvgRadialGradientElement();
					break;
				case stop :
					node = new SvgStopElement();
					break;
				case filter :
					// unsupported element: its whole subtree is skipped
					DebugLog.log( strings[16] + localName );
					// Starting at 1 counts this element itself, so its own end brings the depth
					// back to 0.
					skipping = true;
					skipDepth = 1;
					break;
				default :
					break;
				}

				if( node != null ) {
					// The node is attached before its attributes are applied, so an exception from
					// applyAttributes is thrown after the node is already in the tree.
					document.addNode( current, node );
					applyAttributes( node, attributes );
					// Only containers become current, so children of leaf shapes are attached to
					// the surrounding container.
					if( node instanceof ChildContainer ) {
						current = node;
					}
				}
			}
		}
	}
}
