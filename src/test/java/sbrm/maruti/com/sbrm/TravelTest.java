/*
 * Tests each of the six tiles of the travel grid, calling tile with SecondScreen, a tile index
 * from 0 to 5 and the screen it must open. Screens backed by the server load their data
 * asynchronously, so tests wait with waitFor or waitForImage before asserting. Some tests set the
 * server up first, such as an empty weather image or a forced error status, to reach the fallback
 * paths. The currency tests trace the three fetched rates through both conversion directions.
 */
package sbrm.maruti.com.sbrm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The travel grid (SecondScreen) and the screens its six tiles open. */
public class TravelTest extends AppTestCase {

    private static int visibility(Activity activity, int id) {
        // Returns View.VISIBLE, View.INVISIBLE or View.GONE, compared directly against those
        // constants below.
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void travelScheduleShowsTheChosenCitysSchedule() throws Exception {
        Activity travel = tile(SecondScreen.class, 0, TravelDetailsActivity.class);
        travel.findViewById(R.id.from_bangkok).performClick();
        Activity from = next(travel, SelectCityFromActivity.class);
        from.findViewById(R.id.to_delhi).performClick();
        // Picking Delhi on the from-city screen passes "to_delhi" as the schedule type.
        assertEquals("to_delhi", shadowOf(from).getNextStartedActivity().getStringExtra("type"));

        travel.findViewById(R.id.to_bangkok).performClick();
        Activity to = next(travel, SelectCityToActivity.class);
        assertEquals("TO BANGKOK", text(to, R.id.app_bat_title));
        to.findViewById(R.id.from_delhi).performClick();
        Activity schedule = next(to, FlightScheduleAcitivity.class);
        waitForImage((ImageView) schedule.findViewById(R.id.image));
    }

    @Test
    public void weatherShowsTheWeatherImage() throws Exception {
        Activity weather = tile(SecondScreen.class, 1, WeatherActivity.class);
        waitForImage((ImageView) weather.findViewById(R.id.iv_weather));
        assertEquals(View.GONE, visibility(weather, R.id.ll_weather_details));
    }

    @Test
    public void weatherWithoutImageShowsTheTextDetails() throws Exception {
        signIn();
        // With an empty image the weather screen must fall back to its text details, so the rows
        // appear and the image is hidden.
        server.setWeatherImage("");
        Activity weather = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        waitFor(() -> visibility(weather, R.id.ll_weather_details) == View.VISIBLE);
        assertEquals(View.GONE, visibility(weather, R.id.iv_weather));
        assertEquals("10TH", text(weather, R.id.tv_tenth));
    }

    @Test
    public void currencyConvertsWithTheFetchedRatesBothWays() throws Exception {
        CurrencyActivity currency = (CurrencyActivity) tile(SecondScreen.class, 2, CurrencyActivity.class);
        // Waits until all three rates have arrived: 0.46 for INR, 32.80 for US and 0.29 for yen.
        waitFor(() -> currency.inrRate == 0.46 && currency.usRate == 32.80 && currency.yenRate == 0.29);
        ((EditText) currency.findViewById(R.id.amount)).setText("100");
        // Typing 100 multiplies by the INR rate: 100 × 0.46 = 46.00, shown with two decimals.
        assertEquals("46.00", text(currency, R.id.bhat));

        currency.findViewById(R.id.switch_t).performClick();
        assertEquals("Amount", text(currency, R.id.thai_tv));
        // After switching, the amount is divided instead: 100 / 0.46 = 217.391…, shown as 217.39.
        assertEquals("217.39", text(currency, R.id.bhat));

        currency.findViewById(R.id.switch_t).performClick();
        assertEquals("Thai Baht", text(currency, R.id.thai_tv));
        // Switching back recomputes the product, here shown as 46.0 with one decimal rather than
        // 46.00.
        assertEquals("46.0", text(currency, R.id.bhat));
    }

    @Test
    public void currencyTabsUseTheirOwnRates() {
        CurrencyActivity currency = Robolectric.buildActivity(CurrencyActivity.class).setup().get();
        waitFor(() -> currency.inrRate == 0.46 && currency.usRate == 32.80 && currency.yenRate == 0.29);
        ((EditText) currency.findViewById(R.id.amount)).setText("100");
        currency.findViewById(R.id.us).performClick();
        // The US tab gives 100 × 32.80 = 3280.00 and the yen tab 100 × 0.29 = 29.00.
        assertEquals("3280.00", text(currency, R.id.bhat));
        currency.findViewById(R.id.yen).performClick();
        assertEquals("29.00", text(currency, R.id.bhat));

        currency.findViewById(R.id.switch_t).performClick();
        // In the divided direction, yen gives 100 / 0.29 = 344.827…, shown as 344.83; US gives 100
        // / 32.80 = 3.048…, shown as 3.05.
        assertEquals("344.83", text(currency, R.id.bhat));
        currency.findViewById(R.id.us).performClick();
        assertEquals("3.05", text(currency, R.id.bhat));
        currency.findViewById(R.id.inr).performClick();
        assertEquals("217.39", text(currency, R.id.bhat));

        // A lone decimal point is no amount yet: the result stays, switching clears it.
        ((EditText) currency.findViewById(R.id.amount)).setText(".");
        currency.findViewById(R.id.yen).performClick();
        assertEquals("217.39", text(currency, R.id.bhat));
        currency.findViewById(R.id.switch_t).performClick();
        assertEquals("", text(currency, R.id.bhat));
    }

    @Test
    public void serverErrorsShowAMessageInsteadOfCrashing() throws Exception {
        signIn();
        // Every later request now fails with status 500, and each screen must show a toast instead
        // of crashing.
        server.failWith(500);
        assertEquals(SERVER_ERROR, toastAfter(() -> Robolectric.buildActivity(EmergencyContactActivity.class).setup()));
        // The weather screen shows its own wording rather than SERVER_ERROR.
        assertEquals("Some error occured, please try again!", toastAfter(() -> Robolectric.buildActivity(WeatherActivity.class).setup()));
        assertEquals(SERVER_ERROR, toastAfter(() -> Robolectric.buildActivity(FlightScheduleAcitivity.class,
                new Intent().putExtra("type", "to_delhi")).setup()));
    }

    @Test
    public void hotelMapsOpenAMapForEachHotel() throws Exception {
        Activity maps = tile(SecondScreen.class, 3, GraphActivity.class);
        assertTrue(text(maps, R.id.first_hotel).startsWith("Amari Watergate Bangkok\n"));
        assertTrue(text(maps, R.id.second_hotel).startsWith("Centara Grand at CentralWorld\n"));

        maps.findViewById(R.id.add_rel).performClick();
        Intent first = shadowOf(maps).getNextStartedActivity();
        // Each hotel opens a VIEW intent whose map link carries that hotel's coordinates and
        // label.
        assertEquals(Intent.ACTION_VIEW, first.getAction());
        assertEquals("http://maps.google.com/maps?q=loc:13.7510197,100.5401247 (Amari Watergate)", first.getDataString());
        maps.findViewById(R.id.sec_rel).performClick();
        assertEquals("http://maps.google.com/maps?q=loc:13.7477129,100.5386987 (Centara Grand)",
                shadowOf(maps).getNextStartedActivity().getDataString());
    }

    @Test
    public void placesShowTheTappedPlacesTexts() throws Exception {
        Activity places = tile(SecondScreen.class, 4, PlacesActivity.class);

        // The three place tiles open the eating, shopping and visiting lists; one entry from each
        // is followed to its details screen.
        places.findViewById(R.id.eat_rel).performClick();
        Activity eat = next(places, IndianCuisine.class);
        eat.findViewById(R.id.ganesha).performClick();
        Activity eatDetails = next(eat, EatDetailsActivity.class);
        assertEquals("Sri Ganesha", text(eatDetails, R.id.title));
        assertTrue(text(eatDetails, R.id.content).startsWith("Sri Ganesha is veggie heaven!"));
        assertEquals("19/ 13- 14 Sukhumvit Suites, Sukhumvit Soi 13", text(eatDetails, R.id.address));
        assertEquals("10:00AM to 10:00PM", text(eatDetails, R.id.hours));
        assertEquals("+66 2651 1335", text(eatDetails, R.id.contact));

        places.findViewById(R.id.shop_rel).performClick();
        Activity shop = next(places, ToShopActivity.class);
        shop.findViewById(R.id.platinum_tv).performClick();
        Activity shopDetails = next(shop, ShopDetailsActivity.class);
        assertEquals("Platinum Fashion Mall", text(shopDetails, R.id.title));
        assertTrue(text(shopDetails, R.id.content).startsWith("Right in the center of Pratunam"));
        assertEquals("Daily 09:00 \u2013 20:00", text(shopDetails, R.id.hours));
        assertTrue(text(shopDetails, R.id.address).startsWith("222\u00a0Petchburi Road"));

        places.findViewById(R.id.visit_rel).performClick();
        Activity visit = next(places, ToVisitActivity.class);
        visit.findViewById(R.id.wat_pho).performClick();
        Activity visitDetails = next(visit, PlacesVisitDetails.class);
        assertEquals("Wat Pho", text(visitDetails, R.id.title));
        assertTrue(text(visitDetails, R.id.content).startsWith("Located immediately south of the Grand Palace"));
        assertEquals("100 baht", text(visitDetails, R.id.admission));
        assertEquals("8:30am-6pm daily", text(visitDetails, R.id.hours));
        assertEquals("16.9 kms", text(visitDetails, R.id.distance));
        // The admission row stays visible because this place has an admission text.
        assertEquals(View.VISIBLE, visibility(visitDetails, R.id.admission_l));
    }

    @Test
    public void placeDetailsHideTheRowsWhoseExtraIsEmpty() {
        // Details screens hide each row whose extra is empty; for the palace entry the admission
        // and address rows are gone.
        Activity visit = Robolectric.buildActivity(ToVisitActivity.class).setup().get();
        visit.findViewById(R.id.grand_place).performClick();
        Activity palace = next(visit, PlacesVisitDetails.class);
        assertEquals(View.GONE, visibility(palace, R.id.admission_l));
        assertEquals(View.GONE, visibility(palace, R.id.address_l));
        assertEquals(View.VISIBLE, visibility(palace, R.id.hours_l));
        assertEquals(View.VISIBLE, visibility(palace, R.id.location_l));

        Activity shop = Robolectric.buildActivity(ToShopActivity.class).setup().get();
        shop.findViewById(R.id.pratunam_tv).performClick();
        Activity market = next(shop, ShopDetailsActivity.class);
        assertEquals(View.GONE, visibility(market, R.id.hours_l));
        assertEquals(View.GONE, visibility(market, R.id.route_l));
        assertEquals(View.VISIBLE, visibility(market, R.id.address_l));

        // The "other" entry hides the whole top layout and keeps only the bottom one.
        shop.findViewById(R.id.other).performClick();
        Activity others = next(shop, ShopDetailsActivity.class);
        assertEquals(View.GONE, visibility(others, R.id.top_layout));
        assertEquals(View.VISIBLE, visibility(others, R.id.bottom_layout));
    }

    @Test
    public void emergencyContactsListsTheServersContacts() throws Exception {
        Activity contacts = tile(SecondScreen.class, 5, EmergencyContactActivity.class);
        ListView list = contacts.findViewById(R.id.list_view);
        // The adapter is set only after the contacts arrive, so its presence shows that loading
        // has finished.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        // Index 2 is the third and last of the three rows; a null convertView makes the adapter
        // inflate a fresh row.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("Event Desk", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("Event coordinator", ((TextView) row.findViewById(R.id.designation)).getText().toString());
        assertEquals("+66 2 000 0000", ((TextView) row.findViewById(R.id.phone)).getText().toString());
    }
}
