package ae.dratazo.adtv.adapters;

import ae.dratazo.adtv.ADTVApp;
import ae.dratazo.adtv.R;
import ae.dratazo.adtv.objects.Channel;
import ae.dratazo.adtv.objects.DrawerMenuItem;
import ae.dratazo.adtv.objects.DrawerSubMenuItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Drawer menu adapter with five fixed groups in this order: live TV, guide, on demand, favorites
 * and settings. The list index and the index passed to each item agree, so reordering the adds
 * changes what each group position means.
 */
public class AdapterExpandableListDrawer extends BaseExpandableListAdapter {

    private static final String TAG = "AELD";
    private Context context;
    private ArrayList<DrawerMenuItem> mItems;
    /**
     * Kept apart from mItems so populateChannels can replace the on-demand children without
     * searching the list for that group.
     */
    private DrawerMenuItem mOnDemandItem;

    /**
     * Constructor
     *
     * @param mContext Context
     */
    public AdapterExpandableListDrawer(Context mContext) {

        // assign members
        this.context = mContext;

        // INSTANTIATE REGULAR ITEMS

        // instantiate items
        this.mItems = new ArrayList<DrawerMenuItem>();

        // add live tv item (index 0)
        mItems.add(new DrawerMenuItem(               // add drawer menu item 1 to drawer menu
                0,                                     // index of drawer menu item 1
                R.drawable.ic_live_tv,                 // drawer menu item icon
                mContext.getString(R.string.label_menu_item_live_tv), // drawer menu item text label
                new ArrayList<DrawerSubMenuItem>()                       // no sub menu items
        ));

        // add guide item (index 1)
        mItems.add(new DrawerMenuItem(                // add drawer menu item 2 to drawer menu
                1,                                       // index of drawer menu item 2
                R.drawable.ic_tv_guide,                  // drawer menu item icon
                mContext.getString(R.string.label_menu_item_tv_guide),   // drawer menu item text label
                new ArrayList<DrawerSubMenuItem>()                        // no sub menu items
        ));

        // add on demand item (index 2)
        mOnDemandItem = new DrawerMenuItem(                // add drawer menu item 3 to drawer menu
                2,                                       // index of drawer menu item 3
                R.drawable.ic_on_demand,                  // drawer menu item icon
                mContext.getString(R.string.label_menu_item_on_demand),   // drawer menu item text label
                new ArrayList<DrawerSubMenuItem>()                        // no sub menu items yet
        );
        // The same instance is held in mOnDemandItem and in mItems, so children set later through
        // the field show up under group 2.
        mItems.add(mOnDemandItem);

        // add favorites item (index 3)
        mItems.add(new DrawerMenuItem(                // add drawer menu item 4 to drawer menu
                3,                                       // index of drawer menu item 4
                R.drawable.ic_favourites,                // drawer menu item icon
                mContext.getString(R.string.label_menu_item_favorites),  // drawer menu item text label
                new ArrayList<DrawerSubMenuItem>()                        // no sub menu items
        ));

        // SETTINGS ITEM (index 4)
        ArrayList<DrawerSubMenuItem> mSettings = new ArrayList<DrawerSubMenuItem>();
        // Only the settings group gets children from the start; the on-demand group gets them
        // later from populateChannels.
        mSettings.add(new DrawerSubMenuItem(
                0,
                mContext.getString(R.string.label_menu_sub_item_sign_in)
        ));
        // The positions of the settings children (0 sign in, 1 terms, 2 support) match the order
        // of these adds.
        mSettings.add(new DrawerSubMenuItem(
                1,
                mContext.getString(R.string.label_menu_sub_item_terms)
        ));
        mSettings.add(new DrawerSubMenuItem(
                2,
                mContext.getString(R.string.label_menu_sub_item_support)
        ));
        mItems.add(new DrawerMenuItem(
                4,
                R.drawable.ic_settings,
                mContext.getString(R.string.label_menu_item_settings),
                mSettings
        ));


    }

    @Override
    public int getGroupCount() {
        // Always 5, since the constructor adds five groups and nothing else adds or removes one.
        return mItems.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reads the current sub-item list, so it reflects the latest populateChannels call once
        // the list is redrawn.
        return mItems.get(groupPosition).getSubItems().size();
    }

    @Override
    public DrawerMenuItem getGroup(int groupPosition) {
        return mItems.get(groupPosition);
    }

    @Override
    public DrawerSubMenuItem getChild(int groupPosition, int childPosition) {
        return mItems.get(groupPosition).getSubItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group returns id 0, which is why hasStableIds must stay false; ids cannot tell
        // groups apart.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child also returns id 0; as with groups, these ids carry no identity.
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        // Must stay false while getGroupId and getChildId return the same constant for every item.
        return false;
    }

    /**
     * Fills a group row with the item's name and icon; the open or close indicator is shown only
     * when the group has children.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // instantiate view holder
        ViewHolderGroup mHolderGroup;

        // if there is no conversion view, inflate a new one
        if (null == convertView) {// create elements of new view
            // inflate layout
            convertView = ((LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.list_drawer_menu_group_item, parent, false);
            // instantiate view holder
            mHolderGroup = new ViewHolderGroup();
            // assign position
            mHolderGroup.position = groupPosition;
            // store reference to text-view
            mHolderGroup.text = (TextView) convertView
                    .findViewById(R.id.txt_group_item_drawer_menu_title);
            // store reference to icon
            mHolderGroup.icon =
                    (ImageView) convertView.findViewById(R.id.img_group_item_drawer_menu_icon);
            // set custom corresponding font-type
            mHolderGroup.text.setTypeface(ADTVApp.mLatoRegular);
            // attach placeholder to header item
            convertView.setTag(mHolderGroup);
        } else {
            // recycle old layout if available
            // get reference to the view holder
            mHolderGroup = (ViewHolderGroup) convertView.getTag();
        }

        // assign element in collection to current view holder
        DrawerMenuItem mDrawerMenuItem = this.mItems.get(groupPosition);
        // if there is element in collection
        if (null != mDrawerMenuItem) {
            // assign item name to current view
            mHolderGroup.text.setText(mDrawerMenuItem.getName());
            // assign item icon to current view
            mHolderGroup.icon.setImageResource(mDrawerMenuItem.getResource());
            // assign sub-items indicator
            if (mDrawerMenuItem.getSubItems().size() > 0) {
                // set expand-collapse icon to left of the text
                mHolderGroup.text.setCompoundDrawablesWithIntrinsicBounds(
                        isExpanded ? R.drawable.close : R.drawable.open
                        , 0, 0, 0);
            } else {
                // set no expand-collapse icons for group
                mHolderGroup.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        // return the prepared view
        return convertView;
    }

    /**
     * Fills a child row; the sign-in entry is stored under its sign-in label and its text is
     * swapped on each bind based on ADTVApp.hasUser().
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        // instantiate view holder
        ViewHolderChild mHolderChild;

        // if there is no conversion view, inflate a new one
        if (null == convertView) {// create elements of new view
            // inflate layout
            convertView = ((LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.list_drawer_menu_child_item, parent, false);

            // instantiate view holder
            mHolderChild = new ViewHolderChild();
            // assign position
            mHolderChild.position = childPosition;
            // store reference to text-view
            mHolderChild.text = (TextView) convertView
                    .findViewById(R.id.txt_child_item_drawer_menu_title);
            // set custom corresponding font-type
            mHolderChild.text.setTypeface(ADTVApp.mLatoLight);
            // attach placeholder to child item
            convertView.setTag(mHolderChild);

        } else {
            // recycle old layout if available
            // get reference to the view holder
            mHolderChild = (ViewHolderChild) convertView.getTag();
        }

        // assign element in collection to current view holder
        DrawerSubMenuItem mDrawerSubMenuItem = this.mItems
                .get(groupPosition).getSubItems()
                .get(childPosition);
        // if there is element in collection
        if (null != mDrawerSubMenuItem) {
            // swap sign in / sign out label according to the user state
            if (mDrawerSubMenuItem.getName().equals(
                    this.context.getString(R.string.label_menu_sub_item_sign_in))
                    && ADTVApp.hasUser()) {
                // Only the shown text changes; the stored item keeps the sign-in label, so the
                // match above still succeeds on the next bind.
                mHolderChild.text.setText(this.context.getString(R.string.label_menu_sub_item_sign_out));
            } else if (mDrawerSubMenuItem.getName().equals(
                    this.context.getString(R.string.label_menu_sub_item_sign_out))
                    && !ADTVApp.hasUser()) {
                // This applies only if a child was stored with the sign-out label; the settings
                // list built in the constructor stores sign in.
                mHolderChild.text.setText(this.context.getString(R.string.label_menu_sub_item_sign_in));
            } else {
                // assign item name to current view
                mHolderChild.text.setText(mDrawerSubMenuItem.getName());
            }
        }

        // return the prepared view
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    /**
     * Replaces all on-demand children with one entry per channel, named after the channel. Each
     * entry's index is its position in mChannels. An empty list leaves the group with no children
     * and no expand indicator. The adapter does not notify observers itself.
     */
    public void populateChannels(ArrayList<Channel> mChannels) {
        ArrayList<DrawerSubMenuItem> mOnDemand = new ArrayList<DrawerSubMenuItem>();
        for (int i = 0; i < mChannels.size(); i++) {
            mOnDemand.add(new DrawerSubMenuItem(i, mChannels.get(i).getName()));
        }
        // The old sub-item list is replaced, not merged, so calling this twice does not duplicate
        // channels.
        this.mOnDemandItem.setSubItems(mOnDemand);
    }

    /**
     * View Holder for Group Items
     */
    private static class ViewHolderGroup {
        /**
         * Set only when the row is inflated, so after reuse it can hold a stale position; nothing
         * shown here reads it.
         */
        int position = 0;
        TextView text = null;
        ImageView icon = null;
    }

    /**
     * View Holder for Child Items
     */
    private static class ViewHolderChild {
        /**
         * Same as the group holder: fixed at inflation and stale once the view is recycled.
         */
        int position = 0;
        TextView text = null;
    }

}
