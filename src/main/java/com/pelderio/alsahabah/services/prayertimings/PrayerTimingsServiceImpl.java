/*
 * Loads monthly and Friday prayer timings for a view, showing what the local database holds first
 * and then refreshing from the network through Retrofit. checkPrayerTimingsMonthsDB requests the
 * current month with a callback built around this presenter, which implements the success and
 * failure methods that the results arrive at. On success the stored list is replaced and iqamah
 * alarms are scheduled or cancelled according to a preference. getCurrentPrayerTimings picks
 * today's row and starts the Friday load, whose results likewise replace the stored Friday record.
 * The constructor creates every model and the API client, so all other methods depend on it having
 * run.
 */
package com.pelderio.alsahabah.services.prayertimings;

import com.pelderio.alsahabah.changeislamiccenter.http.models.repos.MasjidModelImpl;
import com.pelderio.alsahabah.commons.http.ICAClient;
import com.pelderio.alsahabah.home.presenter.SetIqamahNotificationAlarmAsyncTask;
import com.pelderio.alsahabah.persistent.db.token.TokenModelImpl;
import com.pelderio.alsahabah.persistent.prefs.IcaPreferences;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.services.prayertimings.contracts.Model;
import com.pelderio.alsahabah.services.prayertimings.contracts.PrayerTimingsView;
import com.pelderio.alsahabah.services.prayertimings.contracts.friday.FridayModel;
import com.pelderio.alsahabah.services.prayertimings.http.api.PrayerTimingsAPI;
import com.pelderio.alsahabah.services.prayertimings.http.callbacks.FridayPrayerTimingsCallBack;
import com.pelderio.alsahabah.services.prayertimings.http.callbacks.PrayerTimingsCallBack;
import com.pelderio.alsahabah.services.prayertimings.http.model.daos.FridayPrayerTimingsDao;
import com.pelderio.alsahabah.services.prayertimings.http.model.daos.PrayerTimingsDao;
import com.pelderio.alsahabah.services.prayertimings.http.model.repos.friday.FridayPrayerTimingsModelImpl;
import com.pelderio.alsahabah.services.prayertimings.http.model.repos.month.PrayerTimingsModelImpl;
import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsSuccess;
import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;
import com.pelderio.alsahabah.utilities.DateUtil;
import com.pelderio.alsahabah.utilities.UIUtility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PrayerTimingsServiceImpl implements PrayerTimingsPresenterService {

    private PrayerTimingsView prayerTimingsView;
    private PrayerTimingsAPI prayerTimingsAPIClient;
    private FridayModel fridayPrayerTimingsModel;
    private Model prayerTimingsModel;

    /**
     * Passed to the iqamah alarm task along with the timings.
     */
    private String masjidName = "";

    private com.pelderio.alsahabah.changeislamiccenter.contracts.Model masjidModel;
    public PrayerTimingsServiceImpl(PrayerTimingsView prayerTimingsView) {
        this.prayerTimingsView = prayerTimingsView;
        masjidModel =new MasjidModelImpl();
        // Before a masjid is chosen none is stored, and the name stays "".
        if (masjidModel.getMasjidInfo().getSuccess() != null) {
            masjidName = masjidModel.getMasjidInfo().getSuccess().getName();
        }
        setAllInterfaces();
    }

    /**
     * Builds the monthly and Friday models and an API client carrying the stored authentication
     * token; the check methods and callbacks dereference these fields, so this must run first.
     */
    void setAllInterfaces(){
        prayerTimingsModel = new PrayerTimingsModelImpl();
        com.pelderio.alsahabah.persistent.db.token.Model tokenModel = new TokenModelImpl();
        fridayPrayerTimingsModel = new FridayPrayerTimingsModelImpl();
        prayerTimingsAPIClient = ICAClient.getInstance(tokenModel.getAuthenticationToken()).getRetrofit().create(PrayerTimingsAPI.class);
    }

    @Override
    public void checkPrayerTimingsMonthsDB() {
        PrayerTimingsDao prayerTimingsDataFromDB = getPrayerTimingsData();

        // Offline, no request is made: stored data is shown if any exists, otherwise the view is
        // told monthly data is missing.
        if(!UIUtility.isNetworkAvailable()) {
            if (prayerTimingsDataFromDB != null) {
                prayerTimingsView.setPrayerTimingsAdapter(prayerTimingsDataFromDB.getSuccess());
            }else{
                //No Data In DB
                prayerTimingsView.dataStatusMonthly(false);
            }
        }else {
            if (prayerTimingsDataFromDB != null && prayerTimingsDataFromDB.getSuccess().size()>0) {
                prayerTimingsView.setPrayerTimingsAdapter(prayerTimingsDataFromDB.getSuccess());
            }
            // This second call reads the database again; unlike the one above, it also runs when
            // the stored list is empty.
            if (prayerTimingsDataFromDB != null) {
                prayerTimingsView.setPrayerTimingsAdapter(getPrayerTimingsData().getSuccess());
            }
            // "MM" gives a two-digit month, so March is requested as "03".
            SimpleDateFormat format=new SimpleDateFormat("MM");
            Date now=new Date();
            String monthNow=format.format(now);
            getPrayerTimingsFromAPI(monthNow);
        }
    }

    private PrayerTimingsDao getPrayerTimingsData() {
        return prayerTimingsModel.getPrayerTimingsFromDB();
    }

    private void getPrayerTimingsFromAPI(String month) {
        PrayerTimingsCallBack prayerTimingsCallBack=new PrayerTimingsCallBack(this);
        prayerTimingsAPIClient.requestPrayerTimingsMonth(month).enqueue(prayerTimingsCallBack);

    }

    @Override
    public void getCurrentPrayerTimings(List<PrayerTimingsSuccess> prayerTimingsSuccess) {

        // An empty list does nothing, so the Friday load is not started either.
        if(prayerTimingsSuccess.size()>0) {
            SimpleDateFormat format2 = new SimpleDateFormat("EEEE");
            Date now = new Date();
            String dayname = format2.format(now);
            // Each row's date is reformatted from "yyyy-MM-dd hh:mm:ss" into this same pattern, so
            // only the day part is compared, and the first matching row wins.
            SimpleDateFormat format1 = new SimpleDateFormat("MMM dd, yyyy");
            String formatted = format1.format(now);

            for (int i = 0; i < prayerTimingsSuccess.size(); i++) {

                String date = prayerTimingsSuccess.get(i).getDate();
                String convertedDate = DateUtil.getFormattedDate(date, "yyyy-MM-dd hh:mm:ss", "MMM dd, yyyy");
                if (convertedDate.equals(formatted)) {
                    prayerTimingsView.setPrayerTimingsToday(prayerTimingsSuccess.get(i));
                    break;
                }
            }
            // The Friday load runs whether or not a row for today was found.
            checkFridayPrayerTimingsMonthsDB();
            prayerTimingsView.setDailyPrayerTimingsAdapter();
        }
    }

    @Override
    public void onPrayerTimingsAPISuccess(List<PrayerTimingsSuccess> prayerTimingsSuccessList) {
        PrayerTimingsDao prayerTimingsDao = new PrayerTimingsDao();
        prayerTimingsDao.setSuccess(prayerTimingsSuccessList);

        prayerTimingsView.setPrayerTimingsAdapter(prayerTimingsSuccessList);
        // An empty response marks monthly data missing and leaves the stored copy and the alarms
        // untouched.
        if(prayerTimingsSuccessList.size()>0) {
            prayerTimingsView.dataStatusMonthly(true);

            // The stored month is deleted before the insert, so the table holds only the latest
            // response.
            if (getPrayerTimingsData() != null) {
                prayerTimingsModel.deletePrayerTimingsFromDB();
                prayerTimingsModel.insertPrayerTimingsInDB(prayerTimingsDao);
            } else {
                prayerTimingsModel.insertPrayerTimingsInDB(prayerTimingsDao);

            }

            IcaPreferences icaPreferences = new IcaPreferences();
            boolean isIqamahNotificationEnabled = icaPreferences.getIqamaNotificationEnabled();

            if(isIqamahNotificationEnabled){
                boolean isAlarmAlreadySet = icaPreferences.getIqamaNotificationAlarmScheduled();
                // Alarms are set again when none is recorded as scheduled or when the first row's
                // date differs from the one last stored, meaning a different month arrived;
                // storing that date stops the same list from scheduling twice.
                if(!isAlarmAlreadySet || !prayerTimingsSuccessList.get(0).getDate().equals(icaPreferences.getLastIqamahStoredDate())){
                    new SetIqamahNotificationAlarmAsyncTask(prayerTimingsSuccessList,masjidName,false).execute();
                    icaPreferences.setLastIqamahStoredDate(prayerTimingsSuccessList.get(0).getDate());
                }
            }else{
                boolean isAlarmAlreadySet = icaPreferences.getIqamaNotificationAlarmScheduled();
                if(isAlarmAlreadySet){
                    // The task gets true as its third argument when notifications are switched off
                    // but an alarm is still recorded as scheduled.
                    new SetIqamahNotificationAlarmAsyncTask(prayerTimingsSuccessList,masjidName,true).execute();
                    icaPreferences.setLastIqamahStoredDate(prayerTimingsSuccessList.get(0).getDate());
                }
            }
        }else{
            prayerTimingsView.dataStatusMonthly(false);
        }

    }

    @Override
    public void onPrayerTimingsAPIFailure(String message) {
        // On failure the stored list, if any, is shown, and the message is toasted in both cases.
        if(getPrayerTimingsData() != null) {
            prayerTimingsView.dataStatusMonthly(true);
            prayerTimingsView.setPrayerTimingsAdapter(getPrayerTimingsData().getSuccess());
        }else{
            prayerTimingsView.dataStatusMonthly(false);
        }
        UIUtility.showToast(ContextService.getInstance().getContext(),message);
    }

    @Override
    public void checkFridayPrayerTimingsMonthsDB() {
        // Offline, the stored Friday record is shown when monthly data is stored, and otherwise
        // Friday data is reported missing; online, the stored record is shown and then refreshed.
        if(!UIUtility.isNetworkAvailable()) {
            if (getPrayerTimingsData() != null) {
                prayerTimingsView.dataStatusFriday(true);
                prayerTimingsView.setFridayPrayerTimingsAdapter(getFridayPrayerTimingsData().getSuccess());
            }else{
                //No Data In DB
                prayerTimingsView.dataStatusFriday(false);
            }
        }else {
            prayerTimingsView.setFridayPrayerTimingsAdapter(getFridayPrayerTimingsData().getSuccess());
            getFridayPrayerTimingsFromAPI();
        }
    }

    private void getFridayPrayerTimingsFromAPI() {
        FridayPrayerTimingsCallBack fridayPrayerTimingsCallBack=new FridayPrayerTimingsCallBack(this);
        prayerTimingsAPIClient.requestPrayerTimingsFriday().enqueue(fridayPrayerTimingsCallBack);

    }

    @Override
    public void onFridayPrayerTimingsAPISuccess(FridayPrayerTimingsSuccess fridayPrayerTimingsSuccess) {
        FridayPrayerTimingsDao fridayPrayerTimingsDao = new FridayPrayerTimingsDao();
        fridayPrayerTimingsDao.setSuccess(fridayPrayerTimingsSuccess);

        // The adapter gets the response before the null check, so a null response reaches it too.
        prayerTimingsView.setFridayPrayerTimingsAdapter(fridayPrayerTimingsSuccess);

        if(fridayPrayerTimingsSuccess != null) {
            prayerTimingsView.dataStatusFriday(true);

            // Any stored Friday record is deleted before the insert, so only one is kept.
            if (getFridayPrayerTimingsData().getSuccess() != null) {
                fridayPrayerTimingsModel.deleteFridayPrayerTimingsFromDB();
                fridayPrayerTimingsModel.insertFridayPrayerTimingsInDB(fridayPrayerTimingsDao);
            } else if(fridayPrayerTimingsDao.getSuccess() != null){
                fridayPrayerTimingsModel.insertFridayPrayerTimingsInDB(fridayPrayerTimingsDao);

            }
        }else{
            prayerTimingsView.dataStatusFriday(false);
        }

    }

    @Override
    public void onFridayPrayerTimingsAPIFailure(String message) {
        // Unlike the monthly failure, this shows no toast and only falls back to the stored
        // record.
        if(getFridayPrayerTimingsData() != null) {
            prayerTimingsView.dataStatusFriday(true);
            prayerTimingsView.setFridayPrayerTimingsAdapter(getFridayPrayerTimingsData().getSuccess());
        }else{
            prayerTimingsView.dataStatusFriday(false);
        }

    }

    private FridayPrayerTimingsDao getFridayPrayerTimingsData() {
        return fridayPrayerTimingsModel.getFridayPrayerTimingsFromDB();
    }


    protected void getPrayerTimings(){
    }
}
