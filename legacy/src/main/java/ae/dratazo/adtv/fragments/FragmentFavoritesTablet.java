/*
 * Shows favorites on tablets as a grid, requests sensor landscape, and uses a radio group to
 * switch between favorite channels and favorite on-demand programs. onCreateView wires the grid,
 * adapter and radio group, then checks the channels button, which fires onCheckedChanged and does
 * the first load. populateFavorites refills mFavorites from DatabaseHandler for the current
 * category and swaps between the grid and an empty-list message. A tap opens live TV for a channel
 * or a details screen for a program, chosen by the category stored at the last switch.
 */
package ae.dratazo.adtv.fragments;

import static ae.dratazo.adtv.ADTVApp.log;

import ae.dratazo.adtv.ADTVApp;
import ae.dratazo.adtv.R;
import ae.dratazo.adtv.adapters.AdapterFavorite;
import ae.dratazo.adtv.handlers.DatabaseHandler;
import ae.dratazo.adtv.interfaces.ActivityCallbacks;
import ae.dratazo.adtv.objects.Channel;
import ae.dratazo.adtv.objects.Program;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jess.ui.TwoWayAdapterView;
import com.jess.ui.TwoWayGridView;
import com.segment.analytics.Analytics;

import java.util.ArrayList;

public class FragmentFavoritesTablet extends Fragment implements RadioGroup.OnCheckedChangeListener, TwoWayAdapterView.OnItemClickListener{

    // Index of the Favorites on the side menu
    public static final int FAVORITES_INDEX = 3;
    // Log tag
    public static final String TAG = "FAVORITES VIEW";
    // Favorites category
    private String category = "none";
    // DB Handler for favorites
    private DatabaseHandler mDBHandler;
    // Favorites Grid
    private TwoWayGridView favoritesGrid;
    // Adapter for grid
    private AdapterFavorite mAdapter;
    // Button to switch categories
    private RadioGroup rgFavorites;
    // Error text view
    private TextView txtErrorFavorites;
    // List of favorites
    private ArrayList<Object> mFavorites;
    /**
     * The host activity cast to ActivityCallbacks in onCreateView; used to show or hide the action
     * bar and to switch to live TV on a channel tap.
     */
    private ActivityCallbacks mActivityCallbacks;

    public FragmentFavoritesTablet() {
    }

    public static FragmentFavoritesTablet newInstance() {
        return new FragmentFavoritesTablet();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        log(TAG, "onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_favorites, container, false);

        Analytics.with(getActivity()).screen(null, TAG);

        mDBHandler = new DatabaseHandler(getActivity());
        // The cast throws ClassCastException if the host activity does not implement
        // ActivityCallbacks.
        mActivityCallbacks = (ActivityCallbacks)getActivity();
        mActivityCallbacks.setActionBarVisibility(true);

        // Unlike the phone favorites screen, which forces portrait, this one follows the sensor
        // between the landscape orientations.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        favoritesGrid = (TwoWayGridView) rootView.findViewById(R.id.grid_tablet_results);
        rgFavorites = (RadioGroup) rootView.findViewById(R.id.rg_favorites);
        txtErrorFavorites = (TextView) rootView.findViewById(R.id.txt_error_favorites);

        RadioButton rBChannels = (RadioButton) rootView.findViewById(R.id.rb_channels);
        RadioButton rbOnDemand = (RadioButton) rootView.findViewById(R.id.rb_ondemand);

        rBChannels.setTypeface(ADTVApp.mLatoLight);
        rbOnDemand.setTypeface(ADTVApp.mLatoLight);

        // mFavorites is the list handed to the adapter; populateFavorites changes it in place and
        // then notifies the adapter.
        mFavorites = new ArrayList<>();
        mAdapter = new AdapterFavorite(getActivity(), R.layout.list_item_program, mFavorites);
        txtErrorFavorites.setTypeface(ADTVApp.mLatoRegular);
        txtErrorFavorites.setVisibility(View.GONE);

        favoritesGrid.setAdapter(mAdapter);
        favoritesGrid.setVisibility(View.VISIBLE);
        favoritesGrid.setOnItemClickListener(this);
        rgFavorites.setOnCheckedChangeListener(this);
        // Must come after the listener, list, adapter and handler are set, because checking the
        // button calls onCheckedChanged, which loads channel favorites. The error text hidden
        // above is shown again there if the list turns out empty.
        rgFavorites.check(R.id.rb_channels);

        return rootView;
    }

    @Override
    public void onResume() {
        log(TAG, "onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the handler opened in onCreateView.
        mDBHandler.close();
        log(TAG, "onPause");
    }

    @Override
    public void onDestroy() {
        // Detaches the listener so a later check change does not reach this destroyed fragment.
        if(rgFavorites != null)
            rgFavorites.setOnCheckedChangeListener(null);
        log(TAG, "onDestroy");
        super.onDestroy();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, int checkedId) {
        // Stores the category before loading so onItemClick casts items to the matching type; any
        // other button id leaves both the category and the list unchanged.
        switch (checkedId) {
            case R.id.rb_channels:
                category = Channel.TYPE;
                populateFavorites(category);
                break;
            case R.id.rb_ondemand:
                category = Program.TYPE;
                populateFavorites(category);
                break;

            default:
                break;
        }
    }

    public void populateFavorites(String category){
        // Clears before refilling so the grid never mixes items from the previous category with
        // the new ones.
        mFavorites.clear();
        mFavorites.addAll(mDBHandler.getFavoritesByType(category));
        mAdapter.notifyDataSetChanged();
        // An empty result hides the grid and shows a message for the category; a category other
        // than the two types leaves the earlier message text. Example: Program.TYPE with no
        // favorite programs shows message_no_shows_favorites.
        if(mFavorites.size() == 0){
            txtErrorFavorites.setVisibility(View.VISIBLE);
            favoritesGrid.setVisibility(View.GONE);
            if(Channel.TYPE.equals(category)){
                txtErrorFavorites.setText(getString(R.string.message_no_channels_favorites));
            }
            if(Program.TYPE.equals(category)){
                txtErrorFavorites.setText(getString(R.string.message_no_shows_favorites));
            }
        }else{
            favoritesGrid.setVisibility(View.VISIBLE);
            txtErrorFavorites.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(TwoWayAdapterView<?> parent, View view,int position, long id) {
        // Each item is cast to the type given by category, so mFavorites must hold only Channel
        // objects while category is Channel.TYPE and only Program objects while it is
        // Program.TYPE; "none" opens nothing.
        Fragment mFragment = null; 
        if(category.equals(Channel.TYPE)){
            Channel selectedChannel = (Channel) mFavorites.get(position);
            mFragment = FragmentLiveTV.newInstance(selectedChannel);
        }else if(category.equals(Program.TYPE)){
            Program selectedProgram = (Program) mFavorites.get(position);
            mFragment = FragmentDetails.newInstance(selectedProgram);
        }
        if(mFragment != null){
            // A program's details screen replaces the container with a back-stack entry named
            // FRAG_FAVORITES_PAGE, so Back returns here, and hides the action bar. A channel calls
            // loadLiveTV first and replaces the container without a back-stack entry.
            if(mFragment instanceof FragmentDetails){
                mActivityCallbacks.setActionBarVisibility(false);
                getActivity().getFragmentManager().beginTransaction().replace(R.id.container, mFragment)
                        .addToBackStack("FRAG_FAVORITES_PAGE").commit();
            }else{
                mActivityCallbacks.loadLiveTV();
                getActivity().getFragmentManager().beginTransaction().replace(R.id.container, mFragment).commit();
            }
        }
    }

}
