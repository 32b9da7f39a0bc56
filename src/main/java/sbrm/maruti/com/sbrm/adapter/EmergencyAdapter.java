/*
 * Adapts a list of EmergencyContactData to rows of name, designation and phone. Each inflated row
 * gets a ViewHolder, stored as the view's tag, which looks up the three TextViews and sets their
 * faces once. Later calls for a recycled row take the holder from the tag and only replace the
 * texts.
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
import sbrm.maruti.com.sbrm.responsemodel.EmergencyContactData;
import sbrm.maruti.com.sbrm.utils.Constants;

/**
 * Lists emergency contacts, one row per contact with its name, designation and phone number.
 */
public class EmergencyAdapter extends BaseAdapter {

    Context context;
    List<EmergencyContactData> contacts;

    public EmergencyAdapter(Context context, List<EmergencyContactData> contacts) {

        this.context = context;
        // The list is kept by reference, so changes made to it later show after
        // notifyDataSetChanged; a null list makes getCount throw.
        this.contacts = contacts;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int i) {
        return contacts.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;

        // Only a newly inflated row builds a holder; a recycled row must carry the holder set here
        // as its tag, or the cast below fails.
        if (view == null) {

            view = LayoutInflater.from(context).inflate(R.layout.emergency_adapter_layout, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Texts are rebound on every call because a recycled row still shows the contact of its
        // earlier position.
        viewHolder.nameTv.setText(contacts.get(i).getName());
        viewHolder.designationTv.setText(contacts.get(i).getDesignation());
        viewHolder.phoneTv.setText(contacts.get(i).getPhone());

        return view;
    }

    /**
     * An inner, not static, class so its constructor can reach the adapter's context to load the
     * fonts.
     */
    public class ViewHolder {

        TextView nameTv, designationTv, phoneTv;
        Typeface bold, regular;

        public ViewHolder(View view) {

            nameTv = view.findViewById(R.id.name);
            designationTv = view.findViewById(R.id.designation);
            phoneTv = view.findViewById(R.id.phone);

            // Faces are loaded per holder, that is once per inflated row, and applied here only,
            // since recycling keeps them on the views.
            regular = Typeface.createFromAsset(context.getAssets(), Constants.TYPEFACE_REGULAR);
            bold = Typeface.createFromAsset(context.getAssets(), Constants.TYPEFACE_BOLD);

            nameTv.setTypeface(bold);
            designationTv.setTypeface(regular);
            phoneTv.setTypeface(regular);
        }
    }
}
