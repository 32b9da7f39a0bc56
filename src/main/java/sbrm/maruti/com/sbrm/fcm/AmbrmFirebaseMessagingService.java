/*
 * Turns each incoming FCM data message into a status bar notification that opens HomeActivity. The
 * title, body, type and notification_id entries of the data map fill the notification and pick the
 * extras for the launch intent. That intent is wrapped, with HomeActivity's parent stack, in a
 * PendingIntent whose request code is a random number, and the same number is the notification id.
 * On Android O and above a high-importance channel is created before posting.
 */
package sbrm.maruti.com.sbrm.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

import sbrm.maruti.com.sbrm.HomeActivity;
import sbrm.maruti.com.sbrm.R;

public class AmbrmFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Only the data map is read, so the text shown comes from data keys, not from a
        // notification payload.
        Map<String, String> data = remoteMessage.getData();

        String title = data.get("title");
        String body = data.get("body");
        String type = data.get("type");
        String notification_id = data.get("notification_id");
        Log.d("FcmService",type);

        Intent resultIntent = new Intent(this, HomeActivity.class);
        // Only type "4" also forwards notification_id as "id". Any value outside "1" to "4" adds
        // no extras, so HomeActivity opens with no source.
        if(type.equalsIgnoreCase("1"))
            resultIntent.putExtra("source", "welcome");
        else if(type.equalsIgnoreCase("2"))
            resultIntent.putExtra("source", "feedback");
        else if(type.equalsIgnoreCase("3"))
            resultIntent.putExtra("source", "questions");
        else if(type.equalsIgnoreCase("4")){
        resultIntent.putExtra("source", "others");
        resultIntent.putExtra("id", notification_id);}

        // Create the TaskStackBuilder and add the intent, which inflates the back stack
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(HomeActivity.class);
        // Goes after addParentStack so that resultIntent sits on top of the built stack.
        stackBuilder.addNextIntent(resultIntent);

        // Ranges from 1000 to 9998, since nextInt gives 0 to 8998 and 1000 is added. Two messages
        // that draw the same number share one notification slot, and the later one replaces the
        // earlier.
        int random=new Random().nextInt(8999) + 1000;
        // The notification id is the request code too, so each message keeps a PendingIntent with
        // its own extras; FLAG_ONE_SHOT lets it fire once.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(random, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder;
        NotificationManager mNotifyMgr =(NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){

            //NOTIFICATION CHANNEL SET FOR VERSION-O

            NotificationChannel mChannel = new NotificationChannel("01","Test", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription("My CHANNEL");
            // Creating channel "01" when it already exists keeps the user's settings for it, so
            // this can run on every message.
            mNotifyMgr.createNotificationChannel(mChannel);
            // On O and above the channel importance decides how prominent the notification is;
            // setPriority only takes effect on older versions.
            mBuilder=new NotificationCompat.Builder(this,"01")
                    .setSmallIcon(R.drawable.noti_img)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setContentIntent(resultPendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(true);
        }
        else
        {

            //NO NOTIFICATION CHANNEL BELOW VERSION-O.

            mBuilder =
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(R.drawable.noti_img)
                            .setContentTitle(title)
                            .setContentText(body)
                            .setContentIntent(resultPendingIntent)
                            .setPriority(NotificationCompat.PRIORITY_MAX)
                            .setAutoCancel(true);
        }
        mNotifyMgr.notify(random, mBuilder.build());
    }
}
