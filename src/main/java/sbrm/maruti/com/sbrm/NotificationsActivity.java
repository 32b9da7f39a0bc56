/*
 * Shows the user's notifications in a paged list and opens a matching screen for the tapped one.
 * onCreate builds the views and, if a network is found, calls getNotifications for page 0. Each
 * successful response either starts the list and its NotificationsAdapter or adds to the list
 * already shown. The adapter calls back through fetchMoreNoti, which moves page forward and
 * requests again, so page and notificationData are state shared across calls. A response with code
 * 208 opens a one-button Session Expired dialog whose OK clears the stored preferences and
 * restarts at MobileActivity.
 */
package sbrm.maruti.com.sbrm;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sbrm.maruti.com.sbrm.adapter.NotificationsAdapter;
import sbrm.maruti.com.sbrm.remote.ApiClient;
import sbrm.maruti.com.sbrm.remote.Webservice;
import sbrm.maruti.com.sbrm.request.NotificationsRequest;
import sbrm.maruti.com.sbrm.responsemodel.NotificationData;
import sbrm.maruti.com.sbrm.responsemodel.NotificationsResponse;
import sbrm.maruti.com.sbrm.utils.Constants;
import sbrm.maruti.com.sbrm.utils.PrefsUtil;
import sbrm.maruti.com.sbrm.utils.Utils;

public class NotificationsActivity extends AppCompatActivity implements NotificationsAdapter.Communicator {
    TextView heading;
    ImageView backArrow;
    ListView listView;
    NotificationsAdapter notificationsAdapter;
    AlertDialog dialog;
    PrefsUtil prefsUtil;
    /**
     * Drawable resource id passed as the "im" extra when a type "1" notification opens
     * DetailsActivity.
     */
    int background=R.drawable.welcome_background;
    /**
     * Starts empty, and getNotifications treats an empty list as "first page not loaded yet". The
     * first response's list then replaces this reference, and later pages are appended to it.
     */
    List<NotificationData> notificationData =new ArrayList<>();
    /**
     * Zero-based page index sent with every request. It starts at 0 and only fetchMoreNoti changes
     * it, so the requests go 0, 1, 2 and so on.
     */
    int page=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);

        heading=findViewById(R.id.app_bat_title);
        backArrow=findViewById(R.id.back_arrow);
        prefsUtil=new PrefsUtil(this);

        listView=findViewById(R.id.list_view);

        Typeface regular_bold=Typeface.createFromAsset(getAssets(),Constants.TYPEFACE_BOLD);
        heading.setTypeface(regular_bold);
        heading.setText("NOTIFICATION");

        // The network is checked only here. Later pages requested through fetchMoreNoti go
        // straight to the request, and trouble there reaches onFailure instead.
        if (Utils.isNetworkAvailable(NotificationsActivity.this)){
            getNotifications();
        }
        else {
            Toast.makeText(NotificationsActivity.this, "Internet connection unavailable!", Toast.LENGTH_SHORT).show();
        }


        backArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The string notificationType picks the screen: "1", "2" and "3" each open a fixed
                // screen with fixed extras. Any other value opens NotificationDetailsActivity with
                // the item's id. The position indexes notificationData, which is the same list the
                // adapter shows.
                if (notificationData.get(position).getNotificationType().equals("1")){
                    Intent intent=new Intent(NotificationsActivity.this,DetailsActivity.class);
                    intent.putExtra("title","WELCOME MESSAGE");
                    intent.putExtra("id","1");
                    intent.putExtra("im",background);
                    startActivity(intent);
                }
                else if (notificationData.get(position).getNotificationType().equals("2")){
                    Intent intent=new Intent(NotificationsActivity.this,FeedbackActivity.class);
                    intent.putExtra("title","FEEDBACK");
                    startActivity(intent);

                }
                else if (notificationData.get(position).getNotificationType().equals("3")){
                    Intent intent=new Intent(NotificationsActivity.this,QuestionsActivity.class);
                    intent.putExtra("source","questions");
                    intent.putExtra("title","Ask Question");
                    startActivity(intent);

                }
                else {
                    Intent intent=new Intent(NotificationsActivity.this,NotificationDetailsActivity.class);
                    intent.putExtra("notification_id",notificationData.get(position).getNotificationId());
                    startActivity(intent);
                }
            }
        });
    }

  /**
   * Builds the request from the "token" and "id" strings that OtpActivity saves at login, plus the
   * current page. The request is queued asynchronously, so the list changes only later, in
   * onResponse.
   */
  private void getNotifications(){
      NotificationsRequest request= new NotificationsRequest(prefsUtil.getString("token"),
                prefsUtil.getString("id"),page);

      Webservice apiInterface= ApiClient.getRetrofitClient("https://backend.example/sbrm/api/v1/app/").create(Webservice.class);
      Call<NotificationsResponse> call=apiInterface.notifications(request);
      call.enqueue(new Callback<NotificationsResponse>() {
          @Override
          public void onResponse(Call<NotificationsResponse> call, Response<NotificationsResponse> response) {

              // Retrofit gives a null body for error responses or an empty body. That case shows a
              // generic message and leaves the list untouched.
              if (response.body() == null){
                  Toast.makeText(NotificationsActivity.this, "Could not process your request, please try again!", Toast.LENGTH_SHORT).show();
              }
              else if (response.body().isStatus()){
                  // An empty list means nothing has been shown yet, so the adapter is built and
                  // attached at that point only. Later pages are appended and the adapter is
                  // told, so it is never recreated.
                  if (notificationData.size()>0){
                      notificationData.addAll(response.body().getNotificationDataList());
                      notificationsAdapter.notifyDataSetChanged();
                  }
                  else {
                      notificationData=response.body().getNotificationDataList();
                      notificationsAdapter= new NotificationsAdapter(NotificationsActivity.this,notificationData,NotificationsActivity.this);
                      listView.setAdapter(notificationsAdapter);
                  }
              }
              else if(response.body().getCode()==208){
                  alert();
              }
              else {
                  // When some rows are already shown, a false status is read as the end of the
                  // pages. With nothing shown, the server's own message is displayed instead.
                  if (notificationData.size()>0){
                      Toast.makeText(NotificationsActivity.this, "No more notifications to show!", Toast.LENGTH_SHORT).show();

                  }
                  else {
                      Toast.makeText(NotificationsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                  }
              }
          }

          @Override
          public void onFailure(Call<NotificationsResponse> call, Throwable t) {

              // Called for transport errors. Even on failure, page stays at the value
              // fetchMoreNoti set.
              Toast.makeText(NotificationsActivity.this, "Please check your internet connection and try again!", Toast.LENGTH_SHORT).show();

          }
      });
  }

    /**
     * Reuses the logout layout as a one-button notice. The builder is cancelable, so pressing back
     * closes the dialog without logging out.
     */
    private void alert(){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setCancelable(true);
        LayoutInflater inflater=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView=inflater.inflate(R.layout.logout_alert_layout,null);

        TextView logout=dialogView.findViewById(R.id.ok);
        TextView cancel=dialogView.findViewById(R.id.cancel);
        TextView txt_alert=dialogView.findViewById(R.id.tv1);
        TextView txt_alert2=dialogView.findViewById(R.id.tv2);
        // Hides the cancel button and the second text line, which leaves only the title and OK.
        cancel.setVisibility(View.GONE);
        txt_alert2.setVisibility(View.GONE);
        txt_alert.setText("Session Expired");
        Typeface regular=Typeface.createFromAsset(getAssets(),Constants.TYPEFACE_BOLD);
        logout.setTypeface(regular);
        cancel.setTypeface(regular);
        txt_alert.setTypeface(regular);
        txt_alert2.setTypeface(regular);
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    // Clearing preferences removes the token and id that getNotifications sends.
                    // Cancelling all system notifications drops any already posted. Errors here
                    // are only printed, so the restart below still runs.
                    prefsUtil.clear();
                    NotificationManager notificationManager= (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
                    notificationManager.cancelAll();
                }
                catch (Exception e){
                    e.printStackTrace();
                }

                Intent intent=new Intent(NotificationsActivity.this,MobileActivity.class);
                // CLEAR_TASK together with NEW_TASK starts MobileActivity in a fresh task, so back
                // cannot return to the screens that were open before.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        builder.setView(dialogView);
        dialog=builder.create();
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void fetchMoreNoti() {
        page++;
        getNotifications();
    }
}
