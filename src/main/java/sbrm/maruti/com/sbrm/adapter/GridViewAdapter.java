/*
 * Backs a grid where tile i shows the drawable images[i] above titles[i] in the bold face. The
 * tile count follows titles, so images must have at least as many entries.
 */
package sbrm.maruti.com.sbrm.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import sbrm.maruti.com.sbrm.R;
import sbrm.maruti.com.sbrm.utils.Constants;

/**
 * One grid tile per title, showing images[i] above titles[i] in the bold font.
 */
public class GridViewAdapter extends BaseAdapter {

    Context context;
    String[] titles;
    /**
     * Drawable resource ids, matched to titles by index.
     */
    int[] images;
    Typeface bold;

    public GridViewAdapter(Context context, String[] titles, int[] images) {
        this.context = context;
        this.titles = titles;
        this.images = images;
        // Loaded once and reused for every tile.
        bold = Typeface.createFromAsset(context.getAssets(), Constants.TYPEFACE_BOLD);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int i) {
        return titles[i];
    }

    @Override
    public long getItemId(int i) {
        // The position is the id; the arrays are not expected to change.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Recycled tiles are reused; image, text and face are all set again below, so nothing from
        // the tile's earlier position remains.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.grid_view_adapter_layout, viewGroup, false);
        }
        ImageView imageView = view.findViewById(R.id.grid_image);
        TextView textView = view.findViewById(R.id.grid_title);
        imageView.setImageResource(images[i]);
        textView.setText(titles[i]);
        textView.setTypeface(bold);
        return view;
    }
}
