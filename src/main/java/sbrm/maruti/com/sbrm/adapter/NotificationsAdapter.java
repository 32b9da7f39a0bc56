/*
 * Lists notifications in a ListView, one row per item showing its title with a "- " prefix and its
 * date. Each row also has a show-more button. A click on any of these buttons calls back to the
 * host through Communicator.fetchMoreNoti, whatever the row's position. Rows are recycled through
 * a holder kept in the view's tag.
 */
package sbrm.maruti.com.sbrm.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import sbrm.maruti.com.sbrm.R;
import sbrm.maruti.com.sbrm.responsemodel.NotificationData;
import sbrm.maruti.com.sbrm.utils.Constants;

public class NotificationsAdapter extends BaseAdapter {

    Context context;
    List<NotificationData> notificationDataList;

    public NotificationsAdapter(Context context, List<NotificationData> notificationDataList, Communicator communicator) {

        this.context = context;
        this.notificationDataList = notificationDataList;
        this.communicator = communicator;
    }

    /**
     * Supplied by the host at construction and used only by the show-more button listeners.
     */
    Communicator communicator;

    /**
     * One method, called when the user asks for more notifications. The host is expected to load
     * them and update the list.
     */
    public interface Communicator {

        void fetchMoreNoti();
    }


    @Override
    public int getCount() {
        return notificationDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return notificationDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;

        if (view == null) {

            view = LayoutInflater.from(context).inflate(R.layout.notification_adapter_layout, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // For example, a title "Meeting" is shown as "- Meeting".
        viewHolder.notification.setText("- "+notificationDataList.get(i).getNotificationTitle());
        viewHolder.date.setText(notificationDataList.get(i).getDate());

        // A new listener is set on every bind, replacing any listener left on a recycled row. It
        // carries no position, so every row triggers the same fetch.
        viewHolder.showMoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                communicator.fetchMoreNoti();
            }
        });

        return view;
    }

    public class ViewHolder {

        TextView notification, date;
        Button showMoreBtn;

        public ViewHolder(View view) {

            // Both faces are loaded from the bold asset, so the title, date and button all show in
            // bold.
            Typeface regular = Typeface.createFromAsset(context.getAssets(), Constants.TYPEFACE_BOLD);

            Typeface date = Typeface.createFromAsset(context.getAssets(), Constants.TYPEFACE_BOLD);

            notification = view.findViewById(R.id.notificaion);
            this.date = view.findViewById(R.id.date);
            showMoreBtn = view.findViewById(R.id.show_more);

            showMoreBtn.setTypeface(regular);
            notification.setTypeface(regular);
            this.date.setTypeface(date);


        }
    }
}
