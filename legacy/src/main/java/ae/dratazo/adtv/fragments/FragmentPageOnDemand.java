/*
 * One page of an on-demand pager that lists the programs its owner hands it; the category passed
 * to newInstance is kept from the arguments. onCreateView creates an empty list bound to an
 * AdapterProgram. populatePrograms appends the Program items from a mixed object list and
 * refreshes the adapter, so it needs the view to exist first.
 */
package ae.dratazo.adtv.fragments;

import ae.dratazo.adtv.R;
import ae.dratazo.adtv.adapters.AdapterProgram;
import ae.dratazo.adtv.objects.Program;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

public class FragmentPageOnDemand extends Fragment {
    private static final String ARG_ON_DEMAND_TYPE = "ARG_TYPE";
    private static final String TAG = "FRAG_ON_DEMAND_TV_PAGE";
    /**
     * Recreated empty by each onCreateView, so earlier items are lost whenever the view is
     * rebuilt.
     */
    private ArrayList<Program> mPrograms;
    private AdapterProgram mAdapter;
    private String category = "none";

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param category the type of OnDemand to display
     * @return A new instance of fragment FragmentPageOnDemand.
     */
    public static FragmentPageOnDemand newInstance(String category) {
        FragmentPageOnDemand fragment = new FragmentPageOnDemand();
        Bundle mBundle = new Bundle();
        mBundle.putString(ARG_ON_DEMAND_TYPE, category);
        fragment.setArguments(mBundle);
        return fragment;
    }

    public FragmentPageOnDemand() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.page_on_demand, container, false);
        Bundle mBundle = getArguments();
        if(mBundle != null){
            category = mBundle.getString(ARG_ON_DEMAND_TYPE);
        }
        ListView listPrograms = (ListView) rootView.findViewById(R.id.list_programs);
        mPrograms = new ArrayList<>();
        mAdapter = new AdapterProgram(getActivity(), R.layout.list_item_program, mPrograms, TAG);
        listPrograms.setAdapter(mAdapter);
        return rootView;
    }

    /**
     * True only after populatePrograms has added at least one Program.
     */
    public boolean isProgramsLoaded(){
        return (mPrograms != null && mPrograms.size() > 0);
    }

    public void populatePrograms(ArrayList<Object> mObjects){
        // Anything that is not a Program is skipped, and items are always appended, never
        // replaced.
        for(Object item : mObjects){
            if(item instanceof Program){
                mPrograms.add((Program)item);
            }
        }
        mAdapter.notifyDataSetChanged();
    }


}
