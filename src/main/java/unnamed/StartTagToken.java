/*
 * Start tag token whose reset, also used by clear, drops the attributes together with the base
 * token state; it prints as an HTML start tag.
 */
package unnamed;

import org.jsoup.parser.Token$TokenType;

/**
 * A start tag token.
 */
public final class StartTagToken extends Token {
    public StartTagToken(TokenSource tokenSource) {
        super(Token$TokenType.StartTag, tokenSource);
    }

    @Override
    public final void clear() {
        reset();
    }

    @Override
    public final Token reset() {
        super.reset();
        attributes = null;
        return this;
    }

    @Override
    public final String toString() {
        // A self-closing token displayed as br with no attributes prints <br/>; with attributes, a
        // space and their text come before the end.
        String end = selfClosing ? "/>" : ">";
        return attributes != null && attributes.size() > 0 ?
                "<" + displayName() + " " + attributes.toString() + end :
                "<" + displayName() + end;
    }
}
