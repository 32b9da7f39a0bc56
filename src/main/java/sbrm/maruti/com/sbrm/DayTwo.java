package sbrm.maruti.com.sbrm;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import sbrm.maruti.com.sbrm.adapter.AgendaAdapter;

public class DayTwo extends Fragment{
    ListView listView;
    AgendaAdapter adapter;
    public DayTwo() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v=inflater.inflate(R.layout.fragment_day_two, container, false);
        // Shows the second day's agenda from the static AgendaActivityOld.agendaDataDayTwo. That list
        // is read when the view is created, so it must be filled before this fragment is shown.
        listView=v.findViewById(R.id.list_view);
        adapter=new AgendaAdapter(getActivity(),AgendaActivityOld.agendaDataDayTwo);
        listView.setAdapter(adapter);
        return v;
    }


}
