/*
 * Shows the Qayam-ul-Lail prayer schedule as a month calendar with a detail card for the chosen
 * day and a tab to switch between Taraweeh and Tahajjud. The activity acts as the View of a
 * presenter: onResume creates a fresh QayamPresenter and asks it to load data from local storage
 * and then, when online, from the network. User actions (tab changes, day taps) are forwarded to
 * presenter.fetchDataOfQayam with the current tab flag and chosen date. The presenter calls back
 * into the View methods here to fill the card, toggle visibility, mark calendar events and show
 * messages or progress.
 */
package com.pelderio.alsahabah.ramadan.qayamullail.view;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.android.material.tabs.TabLayout;
import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.ui.BaseActivity;
import com.pelderio.alsahabah.ramadan.qayamullail.contracts.Presenter;
import com.pelderio.alsahabah.ramadan.qayamullail.contracts.View;
import com.pelderio.alsahabah.ramadan.qayamullail.presenter.QayamPresenter;
import com.pelderio.alsahabah.ramadan.timetable.http.model.wrappers.RamadanScheduleSuccess;
import com.pelderio.alsahabah.utilities.DateUtil;
import com.pelderio.alsahabah.utilities.UIUtility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class QayamUlLailActivity extends BaseActivity implements View, CompactCalendarView.CompactCalendarViewListener, TabLayout.OnTabSelectedListener {
    private Toolbar qayamToolbar;
    private Presenter presenter;
    private   TabLayout qayamTabLayout;
    private ScrollView qayamScrollView;
    private LinearLayout forScrollLayout, calendarViewLayout;
    private TextView monthNameTextView, namazTitleTextView, dateTextView, imamNameTextView,imamTitleTextView, namazTimeTextView,
            taraweehTitleTextView, recitationTextView;
    private CompactCalendarView qayamCompactCalendarView;
    private CardView rowCardView;
    private  RamadanScheduleSuccess ramadanScheduleSuccess;
    private android.view.View qayamView;


    /**
     * Selected tab: false for Taraweeh (tab 0), true for Tahajjud; sent with every fetch so a day
     * tap keeps the current tab.
     */
    private Boolean isTahajud = false;
    private Boolean isonDayClick = false;
    /**
     * Last tapped calendar day; it stays null until the first onDayClick, so a tab change before
     * any tap passes null to the presenter.
     */
    private Date dateClicked;
    private List<RamadanScheduleSuccess> successList = new ArrayList<>();
    private LinearLayout rowLinearLayout,qayamDetailsLayout,noDataLinearLayout;
    private ImageView noDataImageView;
    private FrameLayout progressbarFrameLayout;

    /**
     * The presenter is assigned only in onResume, so calls into it rely on onResume having run
     * after these listeners were set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qayam_ul_lail);

        initViews();
        setListeners();



   // Labels the header with the month the calendar opens on, using the same "MMMM yyyy" pattern as
   // onMonthScroll.
   monthNameTextView.setText(getMonthAndCalendar(qayamCompactCalendarView.getFirstDayOfCurrentMonth()));

        qayamCompactCalendarView.setCurrentDayTextColor(Color.parseColor("#FFFFFF"));
    }


    private void initViews() {
      qayamToolbar=(Toolbar) findViewById(R.id.qayam_Toolbar);
      qayamTabLayout=(TabLayout)findViewById(R.id.qayam_TabLayout);
      qayamScrollView=(ScrollView)findViewById(R.id.qayam_ScrollView);
      forScrollLayout=(LinearLayout)findViewById(R.id.for_scroll_Layout);
      calendarViewLayout=(LinearLayout)findViewById(R.id.calendarView_Layout);
      monthNameTextView=(TextView) findViewById(R.id.month_name_TextView);
      namazTitleTextView=(TextView) findViewById(R.id.namaz_title_TextView);
      qayamCompactCalendarView=(CompactCalendarView)findViewById(R.id.qayam_compactCalendarView);
      rowCardView=(CardView)findViewById(R.id.row_CardView);
      dateTextView=(TextView) findViewById(R.id.date_TextView);
      imamNameTextView=(TextView) findViewById(R.id.imam_name_TextView);
      imamTitleTextView=(TextView)findViewById(R.id.Imam_title_TextView);
      namazTimeTextView=(TextView) findViewById(R.id.namaz_time_TextView);
      taraweehTitleTextView=(TextView) findViewById(R.id.taraweeh_title_TextView);
      recitationTextView=(TextView) findViewById(R.id.recitation_TextView);
      qayamDetailsLayout=(LinearLayout)findViewById(R.id.qayam_details_Layout);
      noDataImageView=(ImageView)findViewById(R.id.no_data_ImageView);
      qayamView=findViewById(R.id.qayam_View);
      noDataLinearLayout=(LinearLayout) findViewById(R.id.no_data_LinearLayout);
      progressbarFrameLayout=(FrameLayout)findViewById(R.id.progressbar_FrameLayout);
        // getSupportActionBar() can return null; the catch keeps a missing action bar from
        // crashing startup, and the title is hidden only when the bar exists.
        try {
            setSupportActionBar(qayamToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }


    private void setListeners() {



        qayamCompactCalendarView.setListener(this);
        qayamTabLayout.addOnTabSelectedListener(this);

// The toolbar's navigation button closes the screen.
qayamToolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
    @Override
    public void onClick(android.view.View view) {
        finish();
    }
});


    }

    /**
     * Local data is requested first so cached content can appear before the network reply;
     * offline, the progress bar is hidden here because no network response will come to hide it.
     */
    private void getQayamUlLailData() {

        // fetching from local storage
        presenter.getQayamFromLocal();

        // fetching from network
        if (UIUtility.isNetworkAvailable()) {
            presenter.qayamUlLailAPI();
        } else {
            hideProgressBar();

        }
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Tab 0 is Taraweeh and any other position is Tahajjud; either way the data is fetched
        // again for the stored date.
        if(tab.getPosition() ==0)
        {
            //Taraweeh selected
            isTahajud=false;
            presenter.fetchDataOfQayam(isTahajud,dateClicked);
        }
        else
        {
            // tahajud selected
            isTahajud=true;
            presenter.fetchDataOfQayam(isTahajud,dateClicked);
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onDayClick(Date dateClicked) {
        fetchAndSetDate(dateClicked);


    }

    /**
     * The presenter receives the new date as an argument, so it does not depend on the field being
     * updated first; the field is then saved for later tab changes.
     */
    private void fetchAndSetDate(Date dateClicked) {
        isonDayClick=true;
        presenter.fetchDataOfQayam(isTahajud,dateClicked);

       this.dateClicked=dateClicked;
        setDateOnCard(dateClicked);
    }

    @Override
    public void setDateOnCard(Date dateClicked) {

        // Renders the full weekday name, two-digit day, full month name and four-digit year in the
        // device's default locale.
        SimpleDateFormat fmtMonth = new SimpleDateFormat("EEEE, dd MMMM yyyy");

        dateTextView.setText(fmtMonth.format(dateClicked));

    }

    @Override
    public void onMonthScroll(Date firstDayOfNewMonth) {
        SimpleDateFormat fmtMonth = new SimpleDateFormat("MMMM yyyy");
        monthNameTextView.setText(fmtMonth.format(firstDayOfNewMonth));
    }

    @Override
    public void hideNoData() {
        noDataLinearLayout.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showMessage(String message) {
        UIUtility.showToast(this, message);
    }

    @Override
    public void showProgressBar() {
        showProgressBar(progressbarFrameLayout);

    }

    @Override
    public void hideProgressBar() {
        hideProgressBar(progressbarFrameLayout);

    }

    /**
     * The first value applies to every detail label and the second to the no-data panel, so the
     * presenter can show one while hiding the other; it is also the only method here that makes
     * the recitation and Taraweeh-title labels visible again after setTahajudData hides them.
     */
    @Override
    public void setQayamUlLailDetailsVis(int visibility,int noDataVisibility) {

        imamTitleTextView.setVisibility(visibility);
        imamNameTextView.setVisibility(visibility);
        namazTitleTextView.setVisibility(visibility);
        namazTimeTextView.setVisibility(visibility);
        taraweehTitleTextView.setVisibility(visibility);
        recitationTextView.setVisibility(visibility);
        noDataLinearLayout.setVisibility(noDataVisibility);
    }

    @Override
    public void addEventInCompactCalendarView(List<Event> eventList) {
        // Clears existing markers before adding the new list, so repeated loads do not pile up
        // duplicate events.
        qayamCompactCalendarView.removeAllEvents();
        for(Event event:eventList)
        {
            qayamCompactCalendarView.addEvent(event);
        }
    }


    @Override
    public void setTaraweehData(List<RamadanScheduleSuccess> ramadanScheduleSuccess)
    {
        // Only the first entry of the list is shown, so an empty list would throw here. The stored
        // date is parsed as "yyyy-MM-dd HH:mm:ss" and the time as "HH:mm:ss"; for example
        // "20:30:00" becomes "08:30 PM".
        this.ramadanScheduleSuccess=ramadanScheduleSuccess.get(0);


        dateTextView.setText(DateUtil.getFormattedDate(this.ramadanScheduleSuccess.getDate(),"yyyy-MM-dd HH:mm:ss","EEEE, dd MMMM yyyy"));

        imamNameTextView.setText(this.ramadanScheduleSuccess.getImam());
        namazTimeTextView.setText(DateUtil.getFormattedDate(this.ramadanScheduleSuccess.getTaraweehTime(),"HH:mm:ss","hh:mm aa") );
        namazTitleTextView.setText(R.string.namaz_taraweeh_will);
        recitationTextView.setText(getString(R.string.taraweeh_from_to,this.ramadanScheduleSuccess.getTaraweehJuzzFrom()
                ,this.ramadanScheduleSuccess.getTaraweehJuzzTo()));


    }

    @Override
    public void setTahajudData(List<RamadanScheduleSuccess> ramadanScheduleSuccess)
    {
      this.ramadanScheduleSuccess=ramadanScheduleSuccess.get(0);
        dateTextView.setText(DateUtil.getFormattedDate(this.ramadanScheduleSuccess.getDate(),"yyyy-MM-dd HH:mm:ss","EEEE, dd MMMM yyyy"));
        // An empty Tahajjud imam string shows the not_specified text instead of a blank label.
        if(!this.ramadanScheduleSuccess.getTahajjudImam().equals(""))
        imamNameTextView.setText(this.ramadanScheduleSuccess.getTahajjudImam());
        else imamNameTextView.setText(R.string.not_specified);
        namazTimeTextView.setText(DateUtil.getFormattedDate(this.ramadanScheduleSuccess.getTahajudTime(),"HH:mm:ss","hh:mm aa") );
        namazTitleTextView.setText(R.string.namaz_tahajud_started_at);
        // INVISIBLE rather than GONE keeps the card layout the same size when switching between
        // tabs.
        recitationTextView.setVisibility(android.view.View.INVISIBLE);
        taraweehTitleTextView.setVisibility(android.view.View.INVISIBLE);

    }

    @Override
    public void setVisibilityOfRamadanScheduleRecyclerView(int visibility) {
        // Despite the method name, this toggles the no-data panel.
        noDataLinearLayout.setVisibility(visibility);
    }

    @Override
    public void saveQayamUlLailData(List<RamadanScheduleSuccess> successList) {
        // Keeps the presenter's list reference as it is, without making a copy.
        this.successList = successList;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new presenter and a reload happen every time the screen returns to the foreground, not
        // only on first creation.
        presenter = new QayamPresenter(this);
        getQayamUlLailData();
    }

    private String getMonthAndCalendar(Date firstDayOfNewMonth) {

        SimpleDateFormat fmtMonth = new SimpleDateFormat("MMMM yyyy");
        return fmtMonth.format(firstDayOfNewMonth);
    }

}
