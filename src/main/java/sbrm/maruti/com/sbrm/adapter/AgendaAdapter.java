/*
 * Feeds a ListView with agenda rows that show each entry's time, venue and schedule. Rows follow
 * the view-holder pattern: a new row is inflated only when no recycled view is given, and its
 * holder is stored in the view's tag for reuse.
 */
package sbrm.maruti.com.sbrm.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import sbrm.maruti.com.sbrm.R;
import sbrm.maruti.com.sbrm.responsemodel.AgendaData;
import sbrm.maruti.com.sbrm.utils.Constants;

public class AgendaAdapter extends BaseAdapter {


    List<AgendaData> agendaData;
    Context context;

    public AgendaAdapter(Context context, List<AgendaData> agendaData) {

        this.agendaData = agendaData;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The row count follows the list passed in, which is held by reference rather than copied.
        return agendaData.size();
    }

    @Override
    public Object getItem(int i) {

        return agendaData.get(i);
    }

    @Override
    public long getItemId(int i) {

        // The position itself serves as the id, so ids are not stable if the list order changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;

        // When the view is recycled, only the text is reset; fonts were already set once in the
        // holder.
        if (view == null) {

            view = LayoutInflater.from(context).inflate(R.layout.agenda_adapter_layout, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.timeTv.setText(agendaData.get(i).getTime());
        viewHolder.venueTv.setText(agendaData.get(i).getVenue());
        viewHolder.headingTv.setText(agendaData.get(i).getSchedule());

        return view;
    }


    /**
     * Created once per inflated row, not on every bind. It loads both fonts from assets and
     * applies them.
     */
    public class ViewHolder {

        TextView venueTv, timeTv, headingTv;
        Typeface bold, regular;

        public ViewHolder(View view) {

            venueTv = view.findViewById(R.id.venue);
            timeTv = view.findViewById(R.id.time);
            headingTv = view.findViewById(R.id.heading);

            regular = Typeface.createFromAsset(context.getAssets(), Constants.TYPEFACE_REGULAR);
            bold = Typeface.createFromAsset(context.getAssets(), Constants.TYPEFACE_BOLD);

            headingTv.setTypeface(bold);
            timeTv.setTypeface(regular);
            venueTv.setTypeface(regular);

        }
    }
}
