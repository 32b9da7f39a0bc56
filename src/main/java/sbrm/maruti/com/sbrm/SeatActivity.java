/*
 * Shows the user's seat number and a zoomable seat-layout image fetched from the backend. onCreate
 * binds the views, applies the bold font and calls getSeatInfo. That call shows seatRel on success
 * and the coming_tv placeholder on any failure. checkStatus queries the page status for
 * "seat_number", opens ComingSoon when the code is "209", and otherwise loads the seat info.
 */
package sbrm.maruti.com.sbrm;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sbrm.maruti.com.sbrm.remote.ApiClient;
import sbrm.maruti.com.sbrm.remote.Webservice;
import sbrm.maruti.com.sbrm.request.PageStatus;
import sbrm.maruti.com.sbrm.request.UserIdRequest;
import sbrm.maruti.com.sbrm.responsemodel.PageStatusResponse;
import sbrm.maruti.com.sbrm.responsemodel.SeatResponse;
import sbrm.maruti.com.sbrm.utils.Constants;
import sbrm.maruti.com.sbrm.utils.PrefsUtil;

public class SeatActivity extends AppCompatActivity {

    /**
     * Container for the seat number and image; its visibility is always the opposite of comingTv's
     * after getSeatInfo responds.
     */
    @BindView(R.id.seat_rel)
    RelativeLayout seatRel;

    @BindView(R.id.seat_layout)
    ZoomageView zoomageView;

    /**
     * Placeholder text shown whenever seat details are unavailable.
     */
    @BindView(R.id.coming_tv)
    TextView comingTv;

    @BindView(R.id.title)
    TextView titleTv;

    PrefsUtil prefsUtil;

    Typeface bold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seat);

        ButterKnife.bind(this);

        bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);

        comingTv.setTypeface(bold);

        titleTv.setTypeface(bold);

        prefsUtil = new PrefsUtil(this);

        // Requests the seat details straight away; the views keep their layout visibility until
        // the response arrives.
        getSeatInfo();

    }

    /**
     * Sends the token and the page key "seat_number". A "209" code replaces this screen with
     * ComingSoon, and any other code goes on to load the seat details.
     */
    private void checkStatus() {
        Webservice webservice = ApiClient.getRetrofitClient("https://sbrm-api.example/sbrm/api/v1/app/").create(Webservice.class);

        webservice.pageStatus(new PageStatus(prefsUtil.getString("token"), "seat_number"))
                .enqueue(new Callback<PageStatusResponse>() {

                    @Override
                    public void onResponse(Call<PageStatusResponse> call, Response<PageStatusResponse> response) {

                        // The code is compared as text, so only the exact string "209" redirects.
                        if(response.body().getCode().toString().equals("209")){

                            startActivity(new Intent(SeatActivity.this, ComingSoon.class));

                            finish();
                        }else {
                            getSeatInfo();
                        }
                    }

                    // The failure callback does nothing, so the screen stays in its initial layout
                    // state.
                    @Override
                    public void onFailure(Call<PageStatusResponse> call, Throwable t) {

                    }
                });

    }

    /**
     * Sends token, id and mobile from preferences. The four outcomes collapse to two states:
     * success shows seatRel, while a null body, a false status or a network failure each show
     * comingTv instead.
     */
    private void getSeatInfo() {

        Webservice webservice = ApiClient.getRetrofitClient("https://sbrm-api.example/sbrm/api/v1/app/").create(Webservice.class);

        webservice.getSeatDetails(new UserIdRequest(
                prefsUtil.getString("token"), prefsUtil.getString("id"), prefsUtil.getString("mobile")
        )).enqueue(new Callback<SeatResponse>() {
            @Override
            public void onResponse(Call<SeatResponse> call, Response<SeatResponse> response) {

                if(response.body() != null){
                    if(response.body().isStatus()){

                        comingTv.setVisibility(View.GONE);

                        seatRel.setVisibility(View.VISIBLE);

                        // The seat number becomes the screen title.
                        titleTv.setText(response.body().getSeatInfo().getSeatNumebr());

                        // Picasso fetches the layout image from the returned URL in the background
                        // and sets it on the zoomable view when it loads.
                        Picasso.with(SeatActivity.this)
                                .load(response.body().getSeatInfo().getSeatLayout())
                                .into(zoomageView);
                    }else {
                        comingTv.setVisibility(View.VISIBLE);

                        seatRel.setVisibility(View.GONE);
                    }
                }else {
                    comingTv.setVisibility(View.VISIBLE);

                    seatRel.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<SeatResponse> call, Throwable t) {
                comingTv.setVisibility(View.VISIBLE);

                seatRel.setVisibility(View.GONE);
            }
        });
    }
}
