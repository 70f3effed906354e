/*
 * Applies per-character text sizes to node text parsed by Html.fromHtml. The wrapper and handleTag
 * share pendingValue. For each size tag, AttributeReader.startElement stores the parsed value and
 * then forwards the event, and that forwarded call is what reaches handleTag, so the value is in
 * place when the tag is pushed. openTags pairs each opening offset with the matching close, where
 * the span is set.
 */
package com.tallaria.siweidaotu.utils;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Handles the node text's own tag {@code <size value="N">…</size>} for Html.fromHtml: the text
 * inside gets an AbsoluteSizeSpan of N dp (N comes from R.array.text_size_*, written per character
 * by the node editors). The tag adds no characters, so one stored run stays one character.
 * <p>
 * Html hands a tag handler no attributes. So on its first call the handler puts itself in front of
 * the converter as the reader's content handler and from then on notes the value attribute of each
 * size tag before passing the tag on. That first call is the html tag the parser opens when the
 * text starts with a known tag, which the stored texts do (each character is a font run). A size
 * tag whose value was not seen (text opening with a size tag) gets no span.
 */
public class CustomerTagHandler implements Html.TagHandler {

    private static final String TAG_SIZE = "size";

    /**
     * Value of the size tag being opened, read from its attributes just before handleTag runs.
     */
    private int pendingValue = -1;
    /**
     * Open size tags: {start offset, value}.
     */
    private final Deque<int[]> openTags = new ArrayDeque<>();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // The check makes the wrap happen once per reader; the wrapper then stays in place for the
        // rest of the parse, forwarding every event.
        ContentHandler current = xmlReader.getContentHandler();
        if (!(current instanceof AttributeReader)) {
            xmlReader.setContentHandler(new AttributeReader(current));
        }
        // Html passes only the tags it does not handle itself, and of those only size is styled
        // here.
        if (!TAG_SIZE.equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            // The offset is where the tag's text will start. Resetting pendingValue keeps a later
            // size tag whose value was not read from reusing this one.
            openTags.push(new int[]{output.length(), pendingValue});
            pendingValue = -1;
        } else if (!openTags.isEmpty()) {
            int[] open = openTags.pop();
            int end = output.length();
            // Example: value 18 opened at offset 5 and closed at 6 gives an 18 dp span over [5,6).
            // A value of 0 or -1, or an empty range, gives no span.
            if (open[1] > 0 && end > open[0]) {
                // true makes the size count in dp. EXCLUSIVE_EXCLUSIVE keeps text inserted at the
                // span's edges from taking the size.
                output.setSpan(new AbsoluteSizeSpan(open[1], true), open[0], end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * A missing or non-numeric value, such as null or "big", maps to -1, which handleTag treats as
     * no size; " 18 " gives 18.
     */
    private static int parseValue(String value) {
        if (value == null) {
            return -1;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Passes every parser event on to Html's converter, reading the size tag's value first.
     */
    private class AttributeReader implements ContentHandler {
        private final ContentHandler target;

        AttributeReader(ContentHandler target) {
            this.target = target;
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
            if (TAG_SIZE.equalsIgnoreCase(localName)) {
                pendingValue = parseValue(atts.getValue("value"));
            }
            target.startElement(uri, localName, qName, atts);
        }

        @Override
        public void setDocumentLocator(Locator locator) {
            target.setDocumentLocator(locator);
        }

        @Override
        public void startDocument() throws SAXException {
            target.startDocument();
        }

        @Override
        public void endDocument() throws SAXException {
            target.endDocument();
        }

        @Override
        public void startPrefixMapping(String prefix, String uri) throws SAXException {
            target.startPrefixMapping(prefix, uri);
        }

        @Override
        public void endPrefixMapping(String prefix) throws SAXException {
            target.endPrefixMapping(prefix);
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            target.endElement(uri, localName, qName);
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            target.characters(ch, start, length);
        }

        @Override
        public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
            target.ignorableWhitespace(ch, start, length);
        }

        @Override
        public void processingInstruction(String target, String data) throws SAXException {
            // The parameter named target hides the field, so the field is reached through this.
            this.target.processingInstruction(target, data);
        }

        @Override
        public void skippedEntity(String name) throws SAXException {
            target.skippedEntity(name);
        }
    }
}
