/*
 * A search screen: the user types a query, performSearch hands it to the host activity through
 * NetCallbacks, and the activity answers through the FragmentCallbacks methods, populateList or
 * handleError. The phone list and the tablet grid share one adapter backed by mPrograms, so
 * whichever view the layout contains shows the same results and its item positions index mPrograms
 * directly. lastSearched decides whether the button starts a search or clears the box, and the
 * button icon follows that state. Views, callbacks and imm are set in onCreateView, so every other
 * method assumes that method has already run.
 */
package ae.dratazo.adtv.fragments;

import ae.dratazo.adtv.ADTVApp;
import ae.dratazo.adtv.R;
import ae.dratazo.adtv.adapters.AdapterProgram;
import ae.dratazo.adtv.interfaces.ActivityCallbacks;
import ae.dratazo.adtv.interfaces.FragmentCallbacks;
import ae.dratazo.adtv.interfaces.NetCallbacks;
import ae.dratazo.adtv.managers.ManagerConnection;
import ae.dratazo.adtv.managers.ManagerResources;
import ae.dratazo.adtv.objects.Program;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.ui.TwoWayAbsListView;
import com.jess.ui.TwoWayAdapterView;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import java.util.ArrayList;

public class FragmentSearch extends Fragment implements FragmentCallbacks,AdapterView.OnItemClickListener,
        EditText.OnEditorActionListener,View.OnClickListener, TwoWayAdapterView.OnItemClickListener {


    public static final String TAG = "SEARCH VIEW";

    public static final int SEARCH_INDEX = 5;

    /**
     * Backing list owned by mAdapter; it is cleared and refilled in place so the adapter keeps the
     * same reference.
     */
    private ArrayList<Program> mPrograms = new ArrayList<>();
    private AdapterProgram mAdapter;
    /**
     * Query last sent to the server; performSearch compares the box text against it to choose
     * between searching and clearing.
     */
    private String lastSearched = "";

    private ActivityCallbacks mActivityCallbacks;
    private NetCallbacks mNetCallbacks;
    private InputMethodManager imm;
    private ListView searchResults;
    private TwoWayAbsListView searchResultsTablet;
    private EditText searchBox;
    private ImageButton searchButton;
    private RelativeLayout searchLayout;
    private ProgressBar loadingResults;
    private TextView txtErrorMessage;


    /**
     * Always create this fragment through newInstance. mPrograms and lastSearched start empty
     * and are also reset here. They are not restored from a saved state.
     */
    public static FragmentSearch newInstance(){
        FragmentSearch mFragment = new FragmentSearch();

        mFragment.mPrograms = new ArrayList<>();
        mFragment.lastSearched = "";

        return mFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This screen adds no options menu items.
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ADTVApp.log(TAG,"onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_search, container, false);

        // Records a Segment screen view named by TAG each time the view is built.
        Analytics.with(getActivity()).screen(null, TAG);

        // The host activity must implement both NetCallbacks and ActivityCallbacks, otherwise
        // these casts throw ClassCastException.
        mNetCallbacks = (NetCallbacks) getActivity();
        mActivityCallbacks = (ActivityCallbacks) getActivity();
        // Tablets highlight side menu entry SEARCH_INDEX (5); phones pass -1.
        mActivityCallbacks.checkSideMenuItem((ADTVApp.isTablet ? SEARCH_INDEX: -1), -1);
        if(ADTVApp.isTablet){
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The fragment instance outlives its view when it is on the back stack, so a returning
        // view reuses the existing adapter and its results.
        if(mAdapter == null){
            mAdapter = new AdapterProgram(getActivity(),R.layout.list_item_program, mPrograms, TAG);
        }

        // The layout may hold the phone ListView, the tablet grid, or both, so each is
        // null-checked before use here and in later methods.
        searchResults = (ListView) rootView.findViewById(R.id.lv_results);
        searchResultsTablet = (TwoWayAbsListView) rootView.findViewById(R.id.grid_tablet_results);
        if (searchResults != null) {
            searchResults.setAdapter(mAdapter);
            searchResults.setVisibility(View.VISIBLE);
        }
        if (searchResultsTablet != null) {
            searchResultsTablet.setAdapter(mAdapter);
            searchResultsTablet.setVisibility(View.VISIBLE);
        }
        searchBox = (EditText) rootView.findViewById(R.id.search_box);
        searchButton = (ImageButton) rootView.findViewById(R.id.search_button);
        searchLayout = (RelativeLayout) rootView.findViewById(R.id.search_glass_layout);
        loadingResults = (ProgressBar) rootView.findViewById(R.id.pb_loading_search);
        txtErrorMessage = (TextView) rootView.findViewById(R.id.txt_error_message);

        loadingResults.setVisibility(View.GONE);
        txtErrorMessage.setVisibility(View.GONE);

        // Shows the action bar again, including on return from the details screen, which hides it.
        mActivityCallbacks.setActionBarVisibility(true);
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        searchBox.setTypeface(ADTVApp.mLatoRegular);

        searchButton.setImageDrawable(getResources().getDrawable(ADTVApp.isTablet? R.drawable.ic_search_tb : R.drawable.search_glass));

        ManagerResources.changeIndeterminateColor(getResources().getColor(R.color.selected_color), loadingResults);
        searchButton.setOnClickListener(this);
        searchBox.addTextChangedListener(defineTextChangedListener());
        searchBox.setOnEditorActionListener(this);

        if (searchResults != null) {
            searchResults.setOnItemClickListener(this);
        }

        if (searchResultsTablet != null) {
            searchResultsTablet.setOnItemClickListener(this);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        ADTVApp.log(TAG,"onResume");
        super.onResume();



    }

    @Override
    public void onPause() {
        super.onPause();

        ADTVApp.log(TAG,"onPause");

    }

    @Override
    public void onDestroy() {
        ADTVApp.log(TAG,"onDestroy");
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
    public void populateList(ArrayList<Object> mList, int requestCode) {

        // The list is emptied before the request code is checked, so any call drops previous
        // results.
        mPrograms.clear();
        switch (requestCode) {
            // search results request
            case ManagerConnection.TAG_GET_SEARCH_RESULTS:

                // Entries that are not Program are skipped silently.
                for(Object item : mList){
                    if(item instanceof Program){
                        mPrograms.add((Program)item);
                    }
                }

                // The adapter must be notified after the list changes so the views redraw.
                mAdapter.notifyDataSetChanged();

                // Swaps the spinner shown by performSearch for the results and scrolls them back
                // to the top.
                loadingResults.setVisibility(View.GONE);
                txtErrorMessage.setVisibility(View.GONE);
                if (searchResults != null) {
                    searchResults.setVisibility(View.VISIBLE);
                    searchResults.smoothScrollToPosition(0);
                }
                if (searchResultsTablet != null) {
                    searchResultsTablet.setVisibility(View.VISIBLE);
                    searchResultsTablet.smoothScrollToPosition(0);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void handleError(int errorCode, int requestCode) {
        // Picks the error text only for search requests; an unknown code is logged and leaves the
        // previous text in place.
        switch (requestCode) {
            // search results request
            case ManagerConnection.TAG_GET_SEARCH_RESULTS:
                switch (errorCode) {
                    case ManagerConnection.ERROR_NULL:
                        txtErrorMessage.setText(getString(R.string.message_error_something_went_wrong));
                        break;

                    case ManagerConnection.ERROR_EMPTY:
                        txtErrorMessage.setText(getString(R.string.message_error_there_are_no_results));
                        break;

                    case ManagerConnection.ERROR_FALSE:
                        txtErrorMessage.setText(getString(R.string.message_error_communication_failure));
                        break;

                    default:
                        ADTVApp.logWarning(TAG, "Wrong Error executed code:" + errorCode);
                        break;

                }
                break;

            default:
                ADTVApp.logWarning(TAG, "Wrong Callback executed requestCode:" + requestCode);

                break;
        }

        // The error view is shown and the results, spinner and keyboard hidden whatever the codes
        // were.
        txtErrorMessage.setVisibility(View.VISIBLE);
        if (searchResults != null) {
            searchResults.setVisibility(View.GONE);
        }

        if (searchResultsTablet != null) {
            searchResultsTablet.setVisibility(View.GONE);
        }

        loadingResults.setVisibility(View.GONE);

        closeKeyboard();
    }

    @Override
    public void onClick(View v) {
        // The button shares performSearch with the keyboard search action, so it either searches
        // or clears depending on lastSearched.
        performSearch();
    }

    public TextWatcher defineTextChangedListener(){
        return new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any edit restores the search icon, so the close icon set by performSearch lasts
                // only until the text changes.
                searchButton.setImageDrawable(getResources().getDrawable(ADTVApp.isTablet? R.drawable.ic_search_tb : R.drawable.search_glass));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    public void closeKeyboard(){
        // Needs the fragment's view to exist, since getView() supplies the window token.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both list types route taps here; the position indexes mPrograms because the adapter is
        // backed by it.
        openProgramOnDetails(position);

    }

    @Override
    public void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id) {
        openProgramOnDetails(position);

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;

        // Only the keyboard's search action is consumed; other actions return false so the system
        // handles them.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            performSearch();

            handled = true;
        }
        return handled;
    }

    public void performSearch(){
        String inputText = searchBox.getText().toString();

        // Searches only when the text is non-empty and differs from lastSearched. Example:
        // lastSearched "news", box "news" goes to the clear branch; box "" with lastSearched
        // "news" matches neither branch and does nothing.
        if( (!lastSearched.equals(inputText)) & (!inputText.equals("")) ){
            if (searchResults != null) {
                searchResults.setVisibility(View.GONE);
            }
            if (searchResultsTablet != null) {
                searchResultsTablet.setVisibility(View.GONE);
            }

            // The spinner stays until populateList or handleError hides it.
            loadingResults.setVisibility(View.VISIBLE);
            txtErrorMessage.setVisibility(View.GONE);
            // Stored before the request so repeating the same text toggles to clearing instead of
            // sending another request.
            lastSearched = searchBox.getText().toString();

            // Sends the query to Segment as a "SEARCH WORD" event.
            Analytics.with(getActivity()).track("SEARCH WORD", new Properties().putValue("WORD", lastSearched));

            // Passes this fragment so the activity can call back populateList or handleError.
            mNetCallbacks.requestSearchResults(this, lastSearched);
            // The close icon tells the user that pressing again clears the box.
            searchButton.setImageDrawable(getResources().getDrawable(ADTVApp.isTablet? R.drawable.search_close_tb : R.drawable.search_close));

            closeKeyboard();

        } else if(lastSearched.equals(inputText)){

            // same text searched again: clear the box
            searchBox.setText("");
            // lastSearched is kept after clearing, so typing the same query again clears rather
            // than searches until the text differs.
            searchButton.setImageDrawable(getResources().getDrawable(ADTVApp.isTablet? R.drawable.ic_search_tb : R.drawable.search_glass));

        }
    }

    /**
     * Replaces the container with the details of the tapped program and adds this screen to the
     * back stack under TAG so back returns here.
     */
    private void openProgramOnDetails(int program){
        getActivity().getFragmentManager().beginTransaction()
                .replace(R.id.container, FragmentDetails.newInstance(mPrograms.get(program))).addToBackStack(TAG).commit();

        // Hides the action bar for the details screen; onCreateView shows it again on return.
        mActivityCallbacks.setActionBarVisibility(false);
    }

}
