/*
 * Classifies a scanned string as a URL, base64 or plain text and, for URLs, splits it into scheme,
 * host, port, path and query. The constructor stores the raw content and runs parse once. The
 * setters change fields afterwards without classifying the content again.
 */
package ai.welnonor.scanner.qrd.model;

import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.regex.Pattern;

public class ScanResult implements Serializable {
    public static final transient String TYPE_URL = "url";
    public static final transient String TYPE_BASE64 = "base64";
    public static final transient String TYPE_TEXT = "text";
    /**
     * After construction this holds one of the three TYPE_ constants, but setType accepts any
     * string.
     */
    public String type;
    public String content;
    /**
     * parse never touches this; only setFlag or direct field access changes it.
     */
    public boolean flag;
    public String scheme;
    public String host;
    /**
     * For a URL without an explicit port, java.net.URI reports -1. The value stays 0 when the
     * content is not a URL or fails to parse.
     */
    public int port;
    public String path;
    public String query;
    /**
     * parse never fills this, so it stays null unless set through setFragment.
     */
    public String fragment;

    public ScanResult(String content) {
        this.content = content;
        // parse is final, so a subclass cannot change what runs during construction. Null content
        // throws NullPointerException at startsWith.
        parse(content);
    }

    public static boolean isBase64(String str) {
        // The pattern needs a non-empty length that is a multiple of four, with '=' padding
        // allowed only at the end. For example, "abcd" matches, while "abc" and "ab=c" do not.
        String base64Pattern = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";
        return Pattern.matches(base64Pattern, str);
    }

    public String getHost() {
        return this.host;
    }

    public String getFragment() {
        return this.fragment;
    }

    public String getPath() {
        return this.path;
    }

    public int getPort() {
        return this.port;
    }

    public String getQuery() {
        return this.query;
    }

    public String getScheme() {
        return this.scheme;
    }

    public String getType() {
        return this.type;
    }

    public String getContent() {
        return this.content;
    }

    public boolean isFlag() {
        return this.flag;
    }

    public final void parse(String content) {
        if (content.startsWith("http")) {
            // The type is set before parsing, so malformed URL text still reports url with its
            // components left unset.
            this.type = TYPE_URL;
            try {
                URI uri = new URI(content);
                this.scheme = uri.getScheme();
                this.host = uri.getHost();
                this.port = uri.getPort();
                this.path = uri.getPath();
                this.query = uri.getQuery();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else if (isBase64(content)) {
            this.type = TYPE_BASE64;
        } else {
            this.type = TYPE_TEXT;
        }
    }

    public void setHost(String str) {
        this.host = str;
    }

    public void setFragment(String str) {
        this.fragment = str;
    }

    public void setPath(String str) {
        this.path = str;
    }

    public void setFlag(boolean z) {
        this.flag = z;
    }

    public void setPort(int i) {
        this.port = i;
    }

    public void setQuery(String str) {
        this.query = str;
    }

    public void setScheme(String str) {
        this.scheme = str;
    }

    public void setType(String str) {
        this.type = str;
    }

    public void setContent(String str) {
        this.content = str;
    }
}
