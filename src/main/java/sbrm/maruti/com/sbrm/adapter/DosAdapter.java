/*
 * Feeds a ListView-style container from two parallel string arrays: row i shows serialNum[i] in
 * the bold face and content[i] in the regular face. The row count comes from content alone.
 */
package sbrm.maruti.com.sbrm.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import sbrm.maruti.com.sbrm.R;
import sbrm.maruti.com.sbrm.utils.Constants;

/**
 * One row per content entry, with serialNum[i] beside content[i].
 */
public class DosAdapter extends BaseAdapter {

    Context context;
    /**
     * Its length is the row count; serialNum must be at least as long, or getView throws
     * ArrayIndexOutOfBoundsException for the extra rows.
     */
    String[] content;
    String[] serialNum;
    Typeface bold, regular;

    public DosAdapter(Context context, String[] content, String[] serialNum) {
        this.context = context;
        this.content = content;
        this.serialNum = serialNum;
        // Both faces are loaded once per adapter rather than once per row.
        bold = Typeface.createFromAsset(context.getAssets(), Constants.TYPEFACE_BOLD);
        regular = Typeface.createFromAsset(context.getAssets(), Constants.TYPEFACE_REGULAR);
    }

    @Override
    public int getCount() {
        return content.length;
    }

    @Override
    public Object getItem(int i) {
        return content[i];
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable if the arrays change.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused as is; both texts and faces are set on every call, so no value
        // from the row's earlier position survives.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.dos_adapter_layout, viewGroup, false);
        }
        TextView serialTv = view.findViewById(R.id.serial_num);
        TextView contentTv = view.findViewById(R.id.content);
        serialTv.setText(serialNum[i]);
        contentTv.setText(content[i]);
        serialTv.setTypeface(bold);
        contentTv.setTypeface(regular);
        return view;
    }
}
