/*
 * Holds one child row of the navigation drawer as an immutable pair of its id and label.
 */
package ae.dratazo.adtv.objects;

/** A child row of the navigation drawer: its id (its position in the group) and its label. */
public class DrawerSubMenuItem {

	private final int id;
	private final String name;

	public DrawerSubMenuItem(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
