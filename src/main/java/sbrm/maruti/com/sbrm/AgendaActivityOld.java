/*
 * Two-tab agenda screen: after a successful fetch it stores the first two day lists in static
 * fields and builds a ViewPager with DayOne and DayTwo fragments. A TabLayout gets custom tab
 * views, and the selected tab's labels are shown in bold. onCreate wires the views and the
 * page-change listener, then getAgenda runs asynchronously. The listener expects the custom tab
 * views, which only exist after a successful response. checkStatus asks whether the agenda page is
 * open and either moves to ComingSoon or loads the agenda. Session expiry is handled as on the
 * single-list screen, through a dialog whose OK clears preferences and restarts at MobileActivity.
 */
package sbrm.maruti.com.sbrm;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import sbrm.maruti.com.sbrm.remote.ApiClient;
import sbrm.maruti.com.sbrm.remote.Webservice;
import sbrm.maruti.com.sbrm.request.ConferenceRequest;
import sbrm.maruti.com.sbrm.request.PageStatus;
import sbrm.maruti.com.sbrm.responsemodel.AgendaData;
import sbrm.maruti.com.sbrm.responsemodel.ConferenceResponse;
import sbrm.maruti.com.sbrm.responsemodel.PageStatusResponse;
import sbrm.maruti.com.sbrm.utils.Constants;
import sbrm.maruti.com.sbrm.utils.PrefsUtil;

public class AgendaActivityOld extends AppCompatActivity {
    TextView heading;
    /**
     * Public and static, so both day lists can be read without a reference to this activity; each
     * successful response overwrites both.
     */
    public static List<AgendaData> agendaDataDayOne = new ArrayList<>();
    public static List<AgendaData> agendaDataDayTwo = new ArrayList<>();
    /**
     * Parallel lists behind the pager adapter, where index i of one matches index i of the other;
     * as final activity fields they gain two more entries on every setupViewPager call.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();
    ViewPager viewPager;
    RelativeLayout itenaryTabLayout;
    TabLayout tabLayout;
    ItineraryPagerAdapter adapter;
    String desc = "";
    Typeface avenir_next_bold;
    Typeface avenir_next_regular;
    /**
     * Both arrays are indexed by tab position in getAgenda and hold two entries each, so a third
     * tab would throw ArrayIndexOutOfBoundsException in that loop.
     */
    String[] dayArray = new String[]{"Day 1", "Day 2"};
    String[] dteArray = new String[]{"13th JULY 18", "14th JULY 18"};
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.coming_tv)
    TextView comingTv;
    @BindView(R.id.rel)
    RelativeLayout rel;
    PrefsUtil prefsUtil;
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agenda_old);
        ButterKnife.bind(this);

        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        heading = findViewById(R.id.title);
        avenir_next_bold = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);
        avenir_next_regular = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_REGULAR);
        comingTv.setTypeface(avenir_next_bold);
        heading.setTypeface(avenir_next_bold);
        // Must exist before getAgenda, because the request reads the stored "token".
        prefsUtil = new PrefsUtil(this);
        getAgenda();


        // Registered before any adapter exists; it only fires once pages have been set up in a
        // successful getAgenda.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Each custom view is cast to RelativeLayout, so every tab must already have one; a
            // tab without a custom view returns null here and the findViewById call throws.
            @Override
            public void onPageSelected(int position) {

                // Reset every tab to the regular font, then bold the selected one
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    RelativeLayout r = (RelativeLayout) tabLayout.getTabAt(i).getCustomView();
                    TextView t1 = r.findViewById(R.id.day);
                    TextView t2 = r.findViewById(R.id.dte);

                    t1.setTypeface(avenir_next_regular);
                    t2.setTypeface(avenir_next_regular);

                }
                // Page position equals tab index, because setupWithViewPager creates one tab per
                // adapter page in the same order.
                RelativeLayout r = (RelativeLayout) tabLayout.getTabAt(position).getCustomView();
                TextView t1 = r.findViewById(R.id.day);
                TextView t2 = r.findViewById(R.id.dte);
                t1.setTypeface(avenir_next_bold);
                t2.setTypeface(avenir_next_bold);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * Asks the server whether the "conference_agenda" page is open; the callback reads
     * response.body() without a null check, so an empty body throws NullPointerException.
     */
    private void checkStatus() {
        Retrofit retrofit = ApiClient.getRetrofitClient("https://conference.example/sbrm/api/v1/app/");
        Webservice apiService = retrofit.create(Webservice.class);
        Call<PageStatusResponse> call = apiService.pageStatus(new PageStatus(prefsUtil.getString("token"), "conference_agenda"));
        call.enqueue(new Callback<PageStatusResponse>() {
            @Override
            public void onResponse(Call<PageStatusResponse> call, Response<PageStatusResponse> response) {
                // 209: the page is not available yet
                if (response.body().getCode().toString().equals("209")) {
                    // ComingSoon is started and this screen finished, so Back from ComingSoon does
                    // not return to an empty agenda.
                    Intent it = new Intent(AgendaActivityOld.this, ComingSoon.class);
                    startActivity(it);
                    finish();
                } else {
                    // Any other code goes on to fetch the agenda itself.
                    getAgenda();
                }

            }

            @Override
            public void onFailure(Call<PageStatusResponse> call, Throwable t) {

            }
        });

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void getAgenda() {
        Retrofit retrofit = ApiClient.getRetrofitClient("https://conference.example/sbrm/api/v1/app/");
        Webservice api_interface = retrofit.create(Webservice.class);
        Call<ConferenceResponse> call = api_interface.getAgenda(new ConferenceRequest(prefsUtil.getString("token"), "4"));
        call.enqueue(new Callback<ConferenceResponse>() {
            @Override
            public void onResponse(Call<ConferenceResponse> call, Response<ConferenceResponse> response) {
                // Same three outcomes as the single-list screen, but success builds the two-tab
                // pager instead of a list.
                if (response != null && response.body() != null) {

                    if (response.body().isStatus()) {
                        comingTv.setVisibility(View.GONE);
                        rel.setVisibility(View.VISIBLE);
                        agendaDataDayOne = response.body().getData().get(0).getAgendaDatas();
                        // Needs at least two elements in the data; a one-day response makes get(1)
                        // throw IndexOutOfBoundsException before any tab is built.
                        agendaDataDayTwo = response.body().getData().get(1).getAgendaDatas();

                        // The order matters: the adapter must be set first, because
                        // setupWithViewPager creates its tabs from the adapter's count, and the
                        // loop below then replaces each tab's view. In the other order there would
                        // be no tabs to customise.
                        setupViewPager(viewPager);
                        tabLayout.setupWithViewPager(viewPager);
                        for (int i = 0; i < tabLayout.getTabCount(); i++) {
                            // Each tab inflates its own layout; the itenaryTabLayout field ends up
                            // holding only the last one.
                            itenaryTabLayout = (RelativeLayout) LayoutInflater.from(AgendaActivityOld.this).inflate(R.layout.agenda_tab_layout, null);
                            TextView t1 = itenaryTabLayout.findViewById(R.id.day);
                            TextView t2 = itenaryTabLayout.findViewById(R.id.dte);
                            t1.setTypeface(avenir_next_regular);
                            t2.setTypeface(avenir_next_regular);
                            // For example, i = 1 gives the second tab "Day 2" and the second date
                            // string.
                            t1.setText(dayArray[i]);
                            t2.setText(dteArray[i]);
                            tabLayout.getTabAt(i).setCustomView(itenaryTabLayout);
                        }
                        // The first tab starts selected, and onPageSelected does not fire for that
                        // initial page, so its labels are set to bold here by hand.
                        RelativeLayout r = (RelativeLayout) tabLayout.getTabAt(0).getCustomView();
                        TextView t1 = r.findViewById(R.id.day);
                        TextView t2 = r.findViewById(R.id.dte);
                        t1.setTypeface(avenir_next_bold);
                        t2.setTypeface(avenir_next_bold);
                        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#171c8f"));


                    } else if (response.body().getCode() == 208) {
                        // 208: the session has expired
                        rel.setVisibility(View.GONE);
                        alert();
                    } else {

                        comingTv.setVisibility(View.VISIBLE);
                        rel.setVisibility(View.GONE);
                    }
                } else {

                    comingTv.setVisibility(View.VISIBLE);
                    rel.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<ConferenceResponse> call, Throwable t) {

                // Only a toast is shown; the pager and tabs stay unbuilt and the visibility of
                // both views is left unchanged.
                Toast.makeText(AgendaActivityOld.this, "Please check your internet connection and try again!", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Adds exactly two fragments; setupWithViewPager copies the titles "1" and "2" into the tabs,
     * but the custom views added afterwards are what the user sees.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ItineraryPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new DayOne(), "1");
        adapter.addFragment(new DayTwo(), "2");
        viewPager.setAdapter(adapter);
    }

    /**
     * Serves fragments from the activity's lists by position; getItem returns the stored instance
     * and does not create a new fragment.
     */
    class ItineraryPagerAdapter extends FragmentStatePagerAdapter {
        public ItineraryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appends to both lists together so titles stay aligned with their fragments.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Same session-expired dialog as the single-list screen: one message line and an OK button
     * that logs out.
     */
    private void alert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);

        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View convertView = inflater.inflate(
                R.layout.logout_alert_layout, null);
        TextView ok = convertView.findViewById(R.id.ok);
        TextView cancel = convertView.findViewById(R.id.cancel);
        TextView tv1 = convertView.findViewById(R.id.tv1);
        TextView tv2 = convertView.findViewById(R.id.tv2);

        // Hiding Cancel and the second line leaves only the message and OK.
        cancel.setVisibility(View.GONE);
        tv2.setVisibility(View.GONE);

        tv1.setText("Session Expired");


        Typeface tf = Typeface.createFromAsset(getAssets(), Constants.TYPEFACE_BOLD);
        ok.setTypeface(tf);
        cancel.setTypeface(tf);
        tv1.setTypeface(tf);
        tv2.setTypeface(tf);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();


                // Errors while clearing preferences or cancelling notifications are printed and do
                // not block the move to MobileActivity.
                try {
                    prefsUtil.clear();
                    NotificationManager nMgr = (NotificationManager) AgendaActivityOld.this
                            .getSystemService(Context.NOTIFICATION_SERVICE);
                    nMgr.cancelAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(AgendaActivityOld.this, MobileActivity.class);
                // These flags clear the existing task, so this activity cannot be reached with
                // Back after logout.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        builder.setView(convertView);
        dialog = builder.create();
        dialog.show();

    }

}
