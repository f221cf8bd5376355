/*
 * Loads the night-prayer schedule from the local table first and then from the server, keeping the
 * latest list in scheduleList for date lookups. getQayamFromLocal shows the progress bar when
 * nothing is cached, and every outcome of qayamUlLailAPI hides it again. A server answer replaces
 * the stored rows, is sent to the view and turns into calendar events; a click on a date is
 * answered by fetchDataOfQayam from the same list.
 */
package com.pelderio.alsahabah.ramadan.qayamullail.presenter;

import androidx.core.content.ContextCompat;

import com.github.sundeepk.compactcalendarview.domain.Event;
import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.http.ICAClient;
import com.pelderio.alsahabah.persistent.db.DBHelper;
import com.pelderio.alsahabah.persistent.db.token.TokenModelImpl;
import com.pelderio.alsahabah.ramadan.qayamullail.contracts.Presenter;
import com.pelderio.alsahabah.ramadan.qayamullail.contracts.View;
import com.pelderio.alsahabah.ramadan.qayamullail.https.QayamCallback;
import com.pelderio.alsahabah.ramadan.timetable.http.api.RamadanAPI;
import com.pelderio.alsahabah.ramadan.timetable.http.model.wrappers.RamadanScheduleSuccess;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.UIUtility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Ramadan schedule for the night prayers: the cached days first, then the server's, which replace
 * the cache. Each scheduled day becomes one calendar event.
 */
public class QayamPresenter implements Presenter {

    private View qayamView;
    private RamadanAPI ramadanAPI;
    /**
     * Starts empty, so a date asked for before any schedule is loaded shows the no-data state.
     */
    private List<RamadanScheduleSuccess> scheduleList = new ArrayList<>();
    /**
     * One pattern both parses the stored dates into event times and formats a clicked date for
     * matching; Locale.US keeps the digits ASCII.
     */
    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public QayamPresenter(View qayamView) {
        this.qayamView = qayamView;
        // The API client is built once, with the token read at construction.
        ramadanAPI = ICAClient.getInstance(new TokenModelImpl().getAuthenticationToken()).getRetrofit()
                .create(RamadanAPI.class);
    }

    @Override
    public void getQayamFromLocal() {
        List<RamadanScheduleSuccess> list = DBHelper.getInstance()
                .getRamadanScheduleData("tbl_ramadan_schedule", null, null, null).getSuccess();
        if (list.size() > 0)
            setSchedule(list);
        else
            qayamView.showProgressBar();
    }

    @Override
    public void qayamUlLailAPI() {
        if (UIUtility.isNetworkAvailable()) {
            // The request runs asynchronously, so hideNoData below takes effect before any answer
            // arrives.
            ramadanAPI.getRamadanSchedule().enqueue(new QayamCallback(this));
            qayamView.hideNoData();
        } else {
            qayamView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
            qayamView.hideProgressBar();
        }
    }

    @Override
    public void onQayamAPISuccess(List<RamadanScheduleSuccess> successList) {
        // The view compares the tahajjud imam with "", as the cache stores a missing one.
        for (RamadanScheduleSuccess day : successList)
            if (day.getTahajjudImam() == null)
                day.setTahajjudImam("");
        // Delete then insert, so the table holds only the latest server list; an empty answer
        // leaves it empty.
        DBHelper.getInstance().deleteRamadanScheduleData();
        DBHelper.getInstance().insertRamadanSchedule(successList);
        setSchedule(successList);
        qayamView.hideProgressBar();
    }

    @Override
    public void onQayamAPIFailure(String message) {
        qayamView.showMessage(message);
        qayamView.hideProgressBar();
    }

    private void setSchedule(List<RamadanScheduleSuccess> list) {
        scheduleList = list;
        qayamView.saveQayamUlLailData(list);
        List<Event> events = new ArrayList<>();
        int color = ContextCompat.getColor(ContextService.getInstance().getContext(), R.color.colorAccent);
        for (RamadanScheduleSuccess day : list) {
            try {
                // parse reads from the start of the string and ignores trailing text, so a date
                // with a time after the day still yields that day's local midnight.
                events.add(new Event(color, dayFormat.parse(day.getDate()).getTime(), day));
            } catch (ParseException | NullPointerException e) {
                // a day without a readable date gets no event
            }
        }
        qayamView.addEventInCompactCalendarView(events);
        // An empty schedule shows the no-data layout.
        if (list.isEmpty())
            qayamView.setVisibilityOfRamadanScheduleRecyclerView(android.view.View.VISIBLE);
    }

    @Override
    public void fetchDataOfQayam(Boolean isTahajud, Date dateClicked) {
        List<RamadanScheduleSuccess> daySchedule = new ArrayList<>();
        if (dateClicked != null) {
            String day = dayFormat.format(dateClicked);
            // Prefix match on the "yyyy-MM-dd" day, so stored dates with a trailing time part also
            // match; several entries for one day are all kept.
            for (RamadanScheduleSuccess success : scheduleList)
                if (success.getDate() != null && success.getDate().startsWith(day))
                    daySchedule.add(success);
        }
        if (daySchedule.isEmpty()) {
            // INVISIBLE keeps the details' space in the layout while the no-data view shows.
            qayamView.setQayamUlLailDetailsVis(android.view.View.INVISIBLE, android.view.View.VISIBLE);
            return;
        }
        qayamView.setQayamUlLailDetailsVis(android.view.View.VISIBLE, android.view.View.GONE);
        // isTahajud is unboxed here, so it must not be null.
        if (isTahajud)
            qayamView.setTahajudData(daySchedule);
        else
            qayamView.setTaraweehData(daySchedule);
    }
}
