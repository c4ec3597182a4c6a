/*
 * Holds one group row of the navigation drawer. Its id, icon resource and label are fixed at
 * construction, while its child rows can be swapped through setSubItems. The child list is stored
 * as given, not copied, so a change made through getSubItems is seen by every holder of the row.
 */
package ae.dratazo.adtv.objects;

import java.util.ArrayList;

/** A group row of the navigation drawer: its id (position), icon, label and child rows. */
public class DrawerMenuItem {

	private final int id;
	private final int resource;
	private final String name;
	private ArrayList<DrawerSubMenuItem> subItems;

	public DrawerMenuItem(int id, int resource, String name, ArrayList<DrawerSubMenuItem> subItems) {
		this.id = id;
		this.resource = resource;
		this.name = name;
		this.subItems = subItems;
	}

	public int getId() {
		return id;
	}

	public int getResource() {
		return resource;
	}

	public String getName() {
		return name;
	}

	public ArrayList<DrawerSubMenuItem> getSubItems() {
		return subItems;
	}

	public void setSubItems(ArrayList<DrawerSubMenuItem> subItems) {
		this.subItems = subItems;
	}
}
