/*
 * Holds one static page as an immutable pair of title and body text, both set once at
 * construction.
 */
package ae.dratazo.adtv.objects;

/** A static page of the backend (terms, help): its title and HTML body. */
public class Static {

	private final String title;
	private final String body;

	public Static(String title, String body) {
		this.title = title;
		this.body = body;
	}

	public String getTitle() {
		return title;
	}

	public String getBody() {
		return body;
	}
}
