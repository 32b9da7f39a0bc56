/*
 * Fragment that only inflates the static first-day dress layout; it holds no state or logic.
 */
package sbrm.maruti.com.sbrm;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DayOneDress extends Fragment {


    public DayOneDress() {
        // Required empty public constructor
    }


    /**
     * Passing false leaves attaching the view to container to the fragment manager.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_day_one_dress, container, false);
    }

}
