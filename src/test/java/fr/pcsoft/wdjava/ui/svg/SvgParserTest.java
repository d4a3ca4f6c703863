/*
 * Exercises SvgParser by calling its SAX handler methods directly after startDocument, then
 * reading back the node each start tag creates. The open helper fires startElement and walks the
 * parser's private document tree to its deepest last child. The tests cover path data, view box,
 * lengths and units, style properties, text, point lists, ignored input and the parse entry point.
 */
package fr.pcsoft.wdjava.ui.svg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.PathMeasure;
import android.graphics.RectF;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * The parser's element and attribute handling, fed with the events a SAX reader sends: its own reader cannot be
 * set up, since the SAX property name it passes is a hidden (blank) string.
 */
@RunWith(RobolectricTestRunner.class)
public class SvgParserTest {
    private final SvgParser parser = new SvgParser();

    /**
     * Attributes come as alternating names and values, so their count must be even.
     */
    private ChildNode open(String name, String... attributes) throws Exception {
        AttributesImpl list = new AttributesImpl();
        for (int i = 0; i < attributes.length; i += 2) {
            list.addAttribute("", attributes[i], attributes[i], "CDATA", attributes[i + 1]);
        }
        parser.startElement("", name, name, list);
        Field document = SvgParser.class.getDeclaredField("document");
        document.setAccessible(true);
        ChildNode node = (ChildNode) document.get(parser);
        while (node instanceof ChildContainer && !((ChildContainer) node).getChildren().isEmpty()) {
            java.util.List<ChildNode> children = ((ChildContainer) node).getChildren();
            node = children.get(children.size() - 1);
        }
        return node;
    }

    private static RectF bounds(SvgPathElement path) {
        RectF bounds = new RectF();
        path.getPath().computeBounds(bounds, true);
        return bounds;
    }

    @Test
    public void pathDataAndViewBoxGiveTheirNumbers() throws Exception {
        parser.startDocument();
        SvgRootElement root = (SvgRootElement) open("svg", "viewBox", "0 0 100 50", "width", "10cm");
        assertEquals(new RectF(0, 0, 100, 50), root.getViewBox());
        // 10cm at 96 pixels per inch is 10 / 2.54 × 96 ≈ 377.95, within 0.1 of 378.
        assertEquals(378f, root.width.toPixels(96), 0.1f);

        SvgPathElement path = (SvgPathElement) open("path", "d", "M10 20 L30,40 h10 v-5 z");
        // The steps visit (10,20), (30,40), (40,40) and (40,35), then close, so the box spans x 10
        // to 40 and y 20 to 40.
        assertEquals(new RectF(10, 20, 40, 40), bounds(path));
        path = (SvgPathElement) open("path", "d", "m0 0 l30 40 h-30 z");
        // The sides measure 50 from (0,0) to (30,40), 30 back to (0,40) and 40 on closing, 120 in
        // all.
        assertEquals(120f, new PathMeasure(path.getPath(), false).getLength(), 0.01f);

        // arc flags: the small arc with sweep 0 from (0,0) to (20,0) passes below the chord
        path = (SvgPathElement) open("path", "d", "M0 0 A10 10 0 0 0 20 0");
        // A radius of 10 over a chord of 20 makes each arc a half circle, so only the sweep flag
        // picks the side. With y pointing down, sweep 0 reaches y 10 and sweep 1 reaches y −10.
        RectF arc = bounds(path);
        assertEquals(0f, arc.top, 0.01f);
        assertEquals(10f, arc.bottom, 0.01f);
        path = (SvgPathElement) open("path", "d", "M0 0 A10 10 0 0 1 20 0");
        assertEquals(-10f, bounds(path).top, 0.01f);

        // a truncated command keeps what was read before it
        path = (SvgPathElement) open("path", "d", "M0 0 L5 5 L7");
        assertEquals(new RectF(0, 0, 5, 5), bounds(path));

        // A view box with negative width, and path data that opens with L instead of a move, each
        // throw SvgException.
        assertThrows(SvgException.class, () -> open("svg", "viewBox", "0 0 -1 5"));
        assertThrows(SvgException.class, () -> open("path", "d", "L1 1"));
    }

    @Test
    public void pathDataEndsAtAStrayCharacterAfterAClose() throws Exception {
        parser.startDocument();
        open("svg");
        // read apart, so that a reading that never ends fails the case instead of hanging the run
        FutureTask<ChildNode> reading = new FutureTask<>(() -> open("path", "d", "M0 0 L5 5 z ;"));
        Thread thread = new Thread(reading);
        thread.setDaemon(true);
        thread.start();
        assertEquals(new RectF(0, 0, 5, 5), bounds((SvgPathElement) reading.get(20, TimeUnit.SECONDS)));
    }

    @Test
    public void lengthsUnitsAndLists() throws Exception {
        parser.startDocument();
        open("svg");
        SvgRectElement rect = (SvgRectElement) open("rect", "x", "-5", "width", "2in", "height", "3mm",
                "style", "stroke-dasharray:5,3;fill-opacity:0.5");
        parser.endElement("", "rect", "rect");
        assertEquals(-5f, rect.x.getValue(), 0f);
        // 2in at 96 pixels per inch is 192, while 3mm keeps mm as its unit.
        assertEquals(192f, rect.width.toPixels(96), 0.01f);
        assertEquals(LengthUnit.mm, rect.height.getUnit());
        // The style attribute is split into properties. The dash list 5,3 gives two lengths, the
        // second being 3, and fill-opacity gives 0.5.
        Length[] dashes = rect.getPaintProperties().dashArray;
        assertEquals(2, dashes.length);
        assertEquals(3f, dashes[1].getValue(), 0f);
        assertEquals(0.5f, rect.getPaintProperties().fillOpacity, 0f);

        // x takes a list that includes the exponent form 2.5e1. The character data becomes the
        // last child, with the spaces around hi removed.
        SvgTextElement text = (SvgTextElement) open("text", "x", "1 2.5e1");
        parser.characters("  hi  ".toCharArray(), 0, 6);
        parser.endElement("", "text", "text");
        assertEquals("hi", ((TextContent) text.getLastChild()).getText());

        assertThrows(SvgException.class, () -> open("rect", "width", "-1"));
        assertThrows(SvgException.class, () -> open("rect", "height", "abc"));
    }

    @Test
    public void pointsAreReadInPairs() throws Exception {
        parser.startDocument();
        open("svg");
        // Commas and spaces both separate numbers, and 2e1 reads as 20, so three points give six
        // floats ending in −1.5. A polygon element is built as a kind of polyline.
        SvgPolylineElement polygon = (SvgPolylineElement) open("polygon", "points", "0,0 10,5 2e1 -1.5");
        assertTrue(polygon instanceof SvgPolygonElement);
        assertEquals(6, polygon.points.size());
        assertEquals(-1.5f, polygon.points.get(5), 0f);
        parser.endElement("", "polygon", "polygon");
        // Three numbers leave an x without its y, which throws.
        assertThrows(SvgException.class, () -> open("polyline", "points", "0,0 10"));
    }

    @Test
    public void attributesAndElementsOutOfTheTablesArePassedOver() throws Exception {
        parser.startDocument();
        open("svg");
        // class is skipped while width still applies.
        SvgRectElement rect = (SvgRectElement) open("rect", "class", "box", "width", "4");
        assertEquals(4f, rect.width.getValue(), 0f);
        parser.endElement("", "rect", "rect");
        // image adds no node, so the helper's walk still ends at the rect.
        assertEquals(rect, open("image", "width", "4"));
        parser.endElement("", "image", "image");
    }

    @Test
    public void documentReadingStopsOnTheHiddenSaxPropertyName() {
        assertThrows(SvgException.class, () -> parser.parse(new ByteArrayInputStream("<svg/>".getBytes()), 0));
    }
}
