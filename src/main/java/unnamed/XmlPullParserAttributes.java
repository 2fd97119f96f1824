/*
 * Presents the attributes of the XmlPullParser's current start tag through the SAX Attributes
 * interface. The index-based getters read straight from the live parser, so their results change
 * as the parser advances. Off a start tag, getLength gives -1. Lookups by name always return -1 or
 * null, and every type query returns null.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xmlpull.v1.XmlPullParser;

public final class XmlPullParserAttributes implements Attributes {
    private XmlPullParser parser;

    public XmlPullParserAttributes(XmlPullParser parser) {
        this.parser = parser;
    }

    public final int getIndex(String uri, String localName) {
        return -1;
    }

    public final int getLength() {
        return this.parser.getAttributeCount();
    }

    public final String getLocalName(int index) {
        return this.parser.getAttributeName(index);
    }

    public final String getQName(int index) {
        String name = this.parser.getAttributeName(index);
        // Without a prefix the qualified name is just the local name; with a prefix it is joined
        // with a colon, for example prefix xml and name lang give xml:lang.
        if (this.parser.getAttributePrefix(index) == null) {
            return name;
        }
        return this.parser.getAttributePrefix(index) + ":" + name;
    }

    public final String getType(int index) {
        return null;
    }

    public final String getURI(int index) {
        // If the parser is not processing namespaces, the namespace returned is an empty string
        // rather than null.
        return this.parser.getAttributeNamespace(index);
    }

    public final String getValue(int index) {
        return this.parser.getAttributeValue(index);
    }

    public final int getIndex(String qName) {
        return -1;
    }

    public final String getType(String uri, String localName) {
        return null;
    }

    public final String getType(String qName) {
        return null;
    }

    public final String getValue(String uri, String localName) {
        return null;
    }

    public final String getValue(String qName) {
        return null;
    }
}
