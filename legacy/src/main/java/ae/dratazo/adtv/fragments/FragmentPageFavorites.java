/*
 * One page of a favorites pager that lists either favorite programs or favorite channels from the
 * database, depending on the category string passed to newInstance. onCreateView builds an empty
 * list and adapter. The owner must then call populateFavorites with a DatabaseHandler to fill it,
 * and isLoaded reports whether that produced any rows. Tapping a program opens its details on the
 * back stack, while tapping a channel clears the whole back stack and opens live TV in its place.
 */
package ae.dratazo.adtv.fragments;

import ae.dratazo.adtv.ADTVApp;
import ae.dratazo.adtv.R;
import ae.dratazo.adtv.adapters.AdapterFavorite;
import ae.dratazo.adtv.handlers.DatabaseHandler;
import ae.dratazo.adtv.interfaces.PageFragmentCallbacks;
import ae.dratazo.adtv.objects.Channel;
import ae.dratazo.adtv.objects.Program;

import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class FragmentPageFavorites extends Fragment implements AdapterView.OnItemClickListener {
    private static final String ARG_FAVORITES_TYPE = "ARG_TYPE";
    public static final String TAG = "FRAG_FAVORITES_PAGE";
    /**
     * Holds Program or Channel objects according to category; click handling casts by category.
     */
    private ArrayList<Object> mFavorites;
    private ListView favoritesList;
    private TextView txtErrorFavorites;
    private AdapterFavorite mAdapter;
    /**
     * Stays "none" when there are no arguments; then clicks open nothing and no empty-state text
     * is set.
     */
    private String category = "none";

    /**
     * Use this factory method to create a new instance of
     * this fragment for favorite programs or channels.
     *
     * @param category the type of favorite to display [Channels or Programs]
     * @return A new instance of fragment FragmentPageFavorites.
     */
    public static FragmentPageFavorites newInstance(String category) {
        FragmentPageFavorites fragment = new FragmentPageFavorites();
        Bundle mBundle = new Bundle();
        mBundle.putString(ARG_FAVORITES_TYPE, category);
        fragment.setArguments(mBundle);
        return fragment;
    }

    public FragmentPageFavorites() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.page_favorites, container, false);
        Bundle mBundle = getArguments();
        if(mBundle != null){
            category = mBundle.getString(ARG_FAVORITES_TYPE);
        }
        // A new empty list for each view, so populateFavorites must run after every onCreateView;
        // calling it twice on one view appends the rows again.
        mFavorites = new ArrayList<>();
        txtErrorFavorites = (TextView) rootView.findViewById(R.id.txt_error_favorites);
        favoritesList = (ListView) rootView.findViewById(R.id.favorites_list);
        mAdapter = new AdapterFavorite(getActivity(), R.layout.list_item_program, mFavorites);
        txtErrorFavorites.setVisibility(View.GONE);
        favoritesList.setAdapter(mAdapter);
        favoritesList.setVisibility(View.VISIBLE);
        favoritesList.setOnItemClickListener(this);
        return rootView;
    }

    /**
     * True only once populateFavorites found at least one row; an empty result still reads as not
     * loaded.
     */
    public boolean isLoaded(){
        return (mFavorites != null && mFavorites.size() > 0);
    }

    public void populateFavorites(DatabaseHandler mDBHandler){
        // Appends this category's rows, then switches between the list and the category's empty
        // message.
        mFavorites.addAll(mDBHandler.getFavoritesByType(category));
        mAdapter.notifyDataSetChanged();
        if(mFavorites.size() == 0) {
            txtErrorFavorites.setVisibility(View.VISIBLE);
            favoritesList.setVisibility(View.GONE);
            if (Channel.TYPE.equals(category)) {
                txtErrorFavorites.setText(getString(R.string.message_no_channels_favorites));
            }
            if (Program.TYPE.equals(category)) {
                txtErrorFavorites.setText(getString(R.string.message_no_shows_favorites));
            }
        } else {
            favoritesList.setVisibility(View.VISIBLE);
            txtErrorFavorites.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        ADTVApp.log(TAG, "onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        ADTVApp.log(TAG, "onPause");
    }

    @Override
    public void onDestroy() {
        ADTVApp.log(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //This method checks if the current instance implements our own PageFragmentCallbacks, if it does, it cleans its pager fragments if needed
        android.app.Fragment mCurrentFragment = getActivity().getFragmentManager().findFragmentById(R.id.container);
        if(mCurrentFragment instanceof PageFragmentCallbacks){
            ADTVApp.log(TAG,"Current Instance is PageFragmentCallbacks");
            ((PageFragmentCallbacks) mCurrentFragment).cleanPagerFragmentsIfNeeded();
        }
        //We continue by executing the normal method when clicking an item
        android.app.Fragment mFragment = null;
        if(Program.TYPE.equals(category)){
            // The cast follows category, so the list must hold objects of that type.
            Program selectedProgram = (Program)mFavorites.get(position);
            mFragment = FragmentDetails.newInstance(selectedProgram);
        } else if (Channel.TYPE.equals(category)){
            Channel selectedChannel = (Channel)mFavorites.get(position);
            mFragment = FragmentLiveTV.newInstance(selectedChannel);
        }
        if(mFragment != null){
            if(mFragment instanceof FragmentLiveTV){
                //clear complete backstack
                if(getActivity().getFragmentManager().getBackStackEntryCount() > 0) {
                    // Pops from the first entry inclusive, then replaces the container without a
                    // back stack entry, so Back does not return to favorites.
                    getActivity().getFragmentManager().popBackStack(getActivity().getFragmentManager().getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                getActivity().getFragmentManager().beginTransaction().replace(R.id.container, mFragment).commit();
            } else {
                // Program details go on the back stack, so Back returns to this page.
                getActivity().getFragmentManager().beginTransaction().replace(R.id.container, mFragment).addToBackStack(TAG).commit();
            }
        }
    }
}
