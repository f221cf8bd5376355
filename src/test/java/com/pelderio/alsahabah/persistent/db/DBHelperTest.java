/*
 * Round-trips each kind of cached data through the DBHelper instance. Each fixture is parsed from
 * JSON with Gson, inserted, read back and compared field by field. Tests share one database, so
 * each section clears its own table before inserting, and counts and indexes hold only because of
 * that clear. Besides the plain round trips, the tests pin down DBHelper rules seen from outside.
 * A row without a nested image or icon reads back with a null URL. The notification topic loses
 * its space, and only quotes of one type are kept. Repeated question ids collapse to one row, and
 * a second tasbeeh count for the same id does not replace the first.
 */
package com.pelderio.alsahabah.persistent.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelderio.alsahabah.auth.http.model.daos.UserDao;
import com.pelderio.alsahabah.auth.http.model.wrappers.login.Data;
import com.pelderio.alsahabah.changeislamiccenter.http.models.daos.MasjidDao;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail.Imam;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDto;
import com.pelderio.alsahabah.home.http.model.wrappers.notifcations.Datum;
import com.pelderio.alsahabah.home.http.model.wrappers.notifcations.NotificationsSuccess;
import com.pelderio.alsahabah.livestreaming.https.model.wrappers.Cover;
import com.pelderio.alsahabah.livestreaming.https.model.wrappers.LiveStreamingSuccess;
import com.pelderio.alsahabah.monthsamaal.http.model.wrappers.MonthsAmaalSuccess;
import com.pelderio.alsahabah.promotions.https.models.wrappers.Local;
import com.pelderio.alsahabah.promotions.https.models.wrappers.Super;
import com.pelderio.alsahabah.quotes.https.model.LearnIslamDao;
import com.pelderio.alsahabah.quotes.https.model.wrappers.Dua;
import com.pelderio.alsahabah.ramadan.seharIftar.http.model.wrappers.SeharOIftarSuccess;
import com.pelderio.alsahabah.ramadan.timetable.http.model.wrappers.RamadanScheduleSuccess;
import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsSuccess;
import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Each data kind DBHelper caches is written and read back on the database IcaApp opens. Fixtures are
 * built from JSON in the server's field names, so the wrappers' names are exercised too.
 */
@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    /**
     * One Gson instance serves both fixture helpers; Gson holds no per-call state, so sharing it
     * is fine.
     */
    private static final Gson GSON = new Gson();
    /**
     * Taken from DBHelper.getInstance before each test.
     */
    private DBHelper db;

    @Before
    public void setUp() {
        db = DBHelper.getInstance();
    }

    /** JSON with single quotes, to keep the fixtures short. */
    private static <T> T of(Class<T> type, String json) {
        // Every apostrophe becomes a double quote, so a fixture value can never contain an
        // apostrophe of its own.
        return GSON.fromJson(json.replace('\'', '"'), type);
    }

    private static <T> List<T> listOf(Class<T> type, String json) {
        // Same quote swap as the helper above, but parsed to List<type>;
        // TypeToken.getParameterized builds the generic type, which a plain Class cannot express
        // because List<T> is erased at runtime.
        return GSON.fromJson(json.replace('\'', '"'), TypeToken.getParameterized(List.class, type).getType());
    }

    @Test
    public void userMasjidAndImamsRoundTrip() {
        // Clearing first means the table holds only the user inserted below, so a size of 1 is
        // meaningful.
        db.deleteUser();
        UserDao user = new UserDao();
        // The login Success is named in full because classes called Success come from many
        // packages in this file.
        user.setSuccess(of(com.pelderio.alsahabah.auth.http.model.wrappers.login.Success.class,
                "{'token':'tok','data':{'id':7,'masjid_id':3,'name':'Ali','username':'ali','email':'a@b.c',"
                        + "'profile_image':{'id':4,'url':'http://img'},'user_type':1,'phone_number':'123',"
                        + "'address':'Street 1','created_at':'c','updated_at':'u'}}"));
        db.insertUserInfo(user);
        List<UserDao> users = db.getUserInfo("user_info", null, null, null);
        assertEquals(1, users.size());
        assertEquals("tok", users.get(0).getSuccess().getToken());
        Data data = users.get(0).getSuccess().getData();
        assertEquals(Integer.valueOf(7), data.getId());
        assertEquals(Integer.valueOf(3), data.getMasjidId());
        assertEquals("ali", data.getUsername());
        assertEquals("http://img", data.getProfileImage().getUrl());
        assertEquals(Integer.valueOf(4), data.getProfileImage().getId());
        assertEquals("Street 1", data.getAddress());
        // The fixture has no local picture, and the stored user reads it back as an empty string,
        // not null.
        assertEquals("", data.getProfilePictureLocal());
        // The in-memory object is changed and written back with the two narrower update calls; the
        // re-read shows all three new values together.
        user.getSuccess().getData().setMasjidId(9);
        db.updateUserMasjidId(user);
        user.getSuccess().getData().setName("Bilal");
        user.getSuccess().getData().setPhoneNumber("456");
        db.updateUserProfile(user);
        data = db.getUserInfo("user_info", null, null, null).get(0).getSuccess().getData();
        assertEquals(Integer.valueOf(9), data.getMasjidId());
        assertEquals("Bilal", data.getName());
        assertEquals("456", data.getPhoneNumber());
        db.deleteUser();
        // After deleteUser the read returns an empty list, not null.
        assertTrue(db.getUserInfo("user_info", null, null, null).isEmpty());

        db.deleteMasjid();
        MasjidDao masjid = new MasjidDao();
        // notification_topic contains a space here so the test can check how the topic is stored.
        masjid.setSuccess(of(MasjidDto.class, "{'id':3,'masjid_code':'ICA1','notification_topic':'news topic','name':'ICA',"
                + "'description':'d','address':'addr','zip':'z','coordinates':'1.5,2.5','contact_name':'cn','phone_1':'p1',"
                + "'phone_2':'p2','logo':{'url':'L'},'big_image':{'url':'B','mime':'image/png'},'website':'w','email':'e',"
                + "'status':1,'created_at':'c','city':'ci','country':'co','state':'st'}"));
        db.insertMasjid(masjid);
        MasjidDto m = db.getMasjidInfo(null, null, null).getSuccess();
        // The topic reads back with its space removed: 'news topic' becomes 'newstopic'.
        assertEquals("newstopic", m.getNotificationTopic());
        assertEquals("ICA1", m.getMasjidCode());
        assertEquals("1.5,2.5", m.getCoordinates());
        assertEquals("p2", m.getPhone2());
        assertEquals("L", m.getLogo().getUrl());
        assertEquals("B", m.getBigImage().getUrl());
        assertEquals("image/png", m.getBigImage().getMime());
        assertEquals("st", m.getState());
        db.deleteMasjid();
        // With no masjid row the read still returns a wrapper, whose success is null.
        assertNull(db.getMasjidInfo(null, null, null).getSuccess());

        db.deleteMasjidImams();
        // The second imam has no title, attachment or image, so a partial row must also insert.
        db.insertMasjidImams(listOf(Imam.class, "[{'id':1,'masjid_id':3,'name':'Imam A','title':'t','attachment_id':8,"
                + "'image':{'url':'IA'}},{'id':2,'masjid_id':3,'name':'Imam B'}]"));
        List<Imam> imams = db.getMasjidImams(null, null, null);
        assertEquals(2, imams.size());
        assertEquals("Imam A", imams.get(0).getName());
        assertEquals(Integer.valueOf(8), imams.get(0).getAttachmentId());
        assertEquals("IA", imams.get(0).getImage().getUrl());
        // Index 1 is Imam B, so rows come back here in insertion order.
        assertEquals(Integer.valueOf(3), imams.get(1).getMasjidId());
    }

    /** Slip mended: a row without an image (or icon) used to take the previous row's. */
    @Test
    public void rowWithoutImageStoresNoImage() {
        db.deleteMasjidImams();
        // Row 2 has no image and follows a row that has one; its URL must read back null, not row
        // 1's URL.
        db.insertMasjidImams(listOf(Imam.class, "[{'id':1,'name':'A','image':{'url':'IA'}},{'id':2,'name':'B'}]"));
        List<Imam> imams = db.getMasjidImams(null, null, null);
        assertEquals("IA", imams.get(0).getImage().getUrl());
        assertNull(imams.get(1).getImage().getUrl());

        // The same two rows, the first with an icon and an image and the second with neither, are
        // reused for services, volunteer services and events; Gson skips fields a class does not
        // declare.
        String rows = "[{'id':1,'icon':{'url':'IC'},'image':{'url':'IM'}},{'id':2}]";
        db.deleteMasjidServices();
        db.insertMasjidServices(listOf(com.pelderio.alsahabah.masjidservices.http.models.wrappers.Success.class, rows));
        com.pelderio.alsahabah.masjidservices.http.models.wrappers.Success service = db.getMasjidServices(null, null, null).get(1);
        // Row 2 had neither, yet getIcon and getImage return objects with null URLs rather than
        // null, so these chained calls do not throw.
        assertNull(service.getIcon().getUrl());
        assertNull(service.getImage().getUrl());
        db.deleteVolunteerService();
        db.insertVolunteerServices(listOf(com.pelderio.alsahabah.drawer.volunteersignup.http.model.wrappers.volunteerservice.Success.class, rows));
        assertNull(db.getVolunteerServices(null, null, null).get(1).getIcon().getUrl());
        db.deleteEvents();
        db.insertEvents(listOf(com.pelderio.alsahabah.events.https.models.wrappers.eventlist.Success.class, rows));
        assertNull(db.getEvents(null, null, null).get(1).getImage().getUrl());
        db.deletePromotions();
        // One promotion wrapper holds a local list; the second local item has media but no
        // attachment, and its attachment URL reads back null.
        db.insertAllPromotions(listOf(com.pelderio.alsahabah.promotions.https.models.wrappers.Success.class,
                "[{'local':[{'id':1,'attachment':{'url':'P1','filename':'p1.png'}},{'id':2,'media':[{'collection_name':'other','url':'X'}]}]}]"));
        assertNull(db.getAllPromotions(null, null, null).get(0).getLocal().get(1).getAttachment().getUrl());
    }

    @Test
    public void homeDataRoundTrip() {
        db.deleteSliderImagesData();
        // Two media entries are given: tablet first, then mobile.
        db.insertSliderImages(listOf(com.pelderio.alsahabah.home.http.model.wrappers.Success.class,
                "[{'id':1,'masjid_id':3,'created_at':'c','url':'http://link','media':[{'collection_name':'tablet','url':'T'},"
                        + "{'collection_name':'mobile','filename':'f','original_filename':'o.png','mime':'image/png','url':'M'}]}]"));
        List<com.pelderio.alsahabah.home.http.model.wrappers.Success> slides =
                db.getSliderImages("home_slider_images", null, null, null).get(0).getSuccess();
        assertEquals(1, slides.size());
        assertEquals("http://link", slides.get(0).getUrl());
        // Media index 0 reads back as the mobile entry (URL M), not the tablet entry listed first.
        assertEquals("M", slides.get(0).getMedia().get(0).getUrl());
        // getFileName returns the original_filename value o.png, not the filename value f.
        assertEquals("o.png", slides.get(0).getMedia().get(0).getFileName());
        assertEquals("image/png", slides.get(0).getMedia().get(0).getMimeType());

        db.deleteNotificationsData();
        // Paging fields travel with the list; the second notification has only an id, a title and
        // a type.
        db.insertNotifications(of(NotificationsSuccess.class, "{'from':1,'to':2,'total':5,'per_page':2,'data':["
                + "{'id':11,'masjid_id':3,'title':'Eid','type':2,'url':'','send_type':'all'},{'id':12,'title':'Jumma','type':1}]}"));
        // Like the slides, the notifications come back inside a list of wrappers whose first
        // element holds the whole page.
        List<Datum> notes = db.getNotificationsData("tbl_notifications", null, null, null).get(0).getSuccess().getData();
        assertEquals(2, notes.size());
        assertEquals("Eid", notes.get(0).getTitle());
        assertEquals(Integer.valueOf(2), notes.get(0).getType());
        assertEquals("all", notes.get(0).getSendType());
        assertEquals(Integer.valueOf(12), notes.get(1).getId());

        db.deletePrayerTimingsData();
        // Day 2 has only a date, so a row with every time missing must still store and read back.
        db.insertPrayerTimings(listOf(PrayerTimingsSuccess.class, "[{'id':1,'masjid_id':3,'date':'2024-03-01 00:00:00',"
                + "'fajr_a':'05:00:00','fajr_i':'05:20:00','sunrise':'06:30:00','dahur_a':'12:30:00','dahur_i':'13:00:00',"
                + "'asar_a':'15:30:00','asar_i':'15:45:00','magrib_a':'18:00:00','magrib_i':'18:05:00','sunset':'18:00:00',"
                + "'isha_a':'19:30:00','isha_i':'19:45:00'},{'id':2,'date':'2024-03-02 00:00:00'}]"));
        List<PrayerTimingsSuccess> days = db.getPrayerTimingsData("tbl_prayer_monthly", null, null, null).getSuccess();
        assertEquals(2, days.size());
        // The adhan (_a) and iqama (_i) times differ for each prayer, so checking the _i values
        // would catch the two being swapped.
        assertEquals("05:20:00", days.get(0).getFajrI());
        assertEquals("13:00:00", days.get(0).getDahurI());
        assertEquals("18:05:00", days.get(0).getMagribI());
        assertEquals("19:45:00", days.get(0).getIshaI());
        assertEquals("2024-03-02 00:00:00", days.get(1).getDate());

        db.deleteFridayPrayerTimingsData();
        // Only two of the Friday slots are filled.
        db.insertFridayPrayerTimings(of(FridayPrayerTimingsSuccess.class, "{'id':4,'masjid_id':3,'date':'2024-03-01',"
                + "'adhan_time1':'13:00:00','iqama_time_1':'13:30:00','adhan_time2':'14:00:00','iqama_time2':'14:30:00'}"));
        FridayPrayerTimingsSuccess friday = db.getFridayPrayerTimingsData("tbl_friday_prayer_timings", null, null, null).getSuccess();
        assertEquals("13:00:00", friday.getAdhanTime1());
        assertEquals("13:30:00", friday.getIqamaTime1());
        assertEquals("14:30:00", friday.getIqamaTime2());
        // A slot missing from the JSON reads back as an empty string, not null.
        assertEquals("", friday.getAdhanTime3());
    }

    @Test
    public void drawerScreensDataRoundTrip() {
        db.deleteGalleryData();
        // The second album has an empty media list and no images_count.
        db.insertGalleryData(listOf(com.pelderio.alsahabah.drawer.gallery.http.model.wrappers.Success.class,
                "[{'id':5,'title':'Eid','images_count':2,'media':[{'model_id':5,'collection_name':'album','url':'G1'},"
                        + "{'model_id':5,'collection_name':'album','url':'G2'}]},{'id':6,'title':'Empty','media':[]}]"));
        List<com.pelderio.alsahabah.drawer.gallery.http.model.wrappers.Success> gallery = db.getGalleryData(null, null, null);
        assertEquals(2, gallery.size());
        assertEquals("G2", gallery.get(1).getMedia().get(0).getUrl());
        // images_count reads back on the first album as the Integer 2.
        assertEquals(Integer.valueOf(2), gallery.get(0).getImagesCount());

        db.deleteLearnIslamCollection();
        // LearnIslamDao wraps one Success whose quote list holds the duas.
        LearnIslamDao quotes = new LearnIslamDao();
        quotes.setSuccess(of(com.pelderio.alsahabah.quotes.https.model.wrappers.Success.class,
                "{'quote':[{'id':1,'type_id':3,'title':'Patience','arabic':'ar','translation':'tr','reference':'ref',"
                        + "'audio':{'url':'A'},'image':{'url':'I'},'order':3},{'id':2,'type_id':1,'title':'Not a quote'}]}"));
        db.insertLearnIslamColletion(quotes);
        List<Dua> stored = db.getLearnIslamCollection(null, null, null).getSuccess().getQuote();
        // Of the two quotes, only the one with type_id 3 is stored; the type_id 1 row is dropped.
        assertEquals(1, stored.size());
        assertEquals("Patience", stored.get(0).getTitle());
        assertEquals("A", stored.get(0).getAudio().getUrl());
        // order reads back as the Integer 3.
        assertEquals(Integer.valueOf(3), stored.get(0).getOrder());
        db.deleteAllFavourites();
        // The type is set before saving the favourite, and deleteFavourite below matches on the
        // same pair, id 1 and type 3.
        stored.get(0).setTypeId(3);
        db.insertFavourite(stored.get(0));
        assertEquals("ref", db.getFavourites(null, null, null).getSuccess().getQuote().get(0).getReference());
        // Deleting by id and type removes the only favourite and leaves an empty quote list, not
        // null.
        db.deleteFavourite(1, 3);
        assertTrue(db.getFavourites(null, null, null).getSuccess().getQuote().isEmpty());

        db.deleteRamadanScheduleData();
        db.insertRamadanSchedule(listOf(RamadanScheduleSuccess.class, "[{'id':1,'masjid_id':3,'date':'2024-03-11 00:00:00',"
                + "'sahr_time':'04:50:00','iftar_time':'18:10:00','taraweeh_time':'20:00:00','taraweeh_juzz_from':'1',"
                + "'taraweeh_juzz_to':'2','imam':'Imam A','tahajjud_time':'02:30:00','tahajjud_imam':'Imam B'}]"));
        RamadanScheduleSuccess day = db.getRamadanScheduleData("tbl_ramadan_schedule", null, null, null).getSuccess().get(0);
        // tahajjud_time comes back through getTahajudTime and tahajjud_imam through
        // getTahajjudImam.
        assertEquals("02:30:00", day.getTahajudTime());
        assertEquals("Imam B", day.getTahajjudImam());
        assertEquals("2", day.getTaraweehJuzzTo());

        db.deleteEvents();
        // The event also carries a subscribers list; only the title, seats and image are checked.
        db.insertEvents(listOf(com.pelderio.alsahabah.events.https.models.wrappers.eventlist.Success.class,
                "[{'id':1,'masjid_id':3,'title':'Iftar','seats':50,'is_reservable':1,'organize_by':'ICA','from_date':'f',"
                        + "'to_date':'t','image':{'url':'E'},'subscribers':[{'id':1},{'id':2}]}]"));
        com.pelderio.alsahabah.events.https.models.wrappers.eventlist.Success event = db.getEvents(null, null, null).get(0);
        assertEquals("Iftar", event.getTitle());
        assertEquals(Integer.valueOf(50), event.getSeats());
        assertEquals("E", event.getImage().getUrl());

        db.deletePromotions();
        // Two wrappers: the first holds a local list and the second a super list.
        db.insertAllPromotions(listOf(com.pelderio.alsahabah.promotions.https.models.wrappers.Success.class,
                "[{'local':[{'id':1,'title':'Local','attachment':{'url':'P1','filename':'p1.png'},'order':1,'masjid_id':3}]},"
                        + "{'super':[{'id':2,'title':'Super','media':[{'collection_name':'App_promo','url':'P2','file_name':'p2.png'}]}]}]"));
        List<com.pelderio.alsahabah.promotions.https.models.wrappers.Success> promos = db.getAllPromotions(null, null, null);
        assertEquals(2, promos.size());
        Local local = promos.get(0).getLocal().get(0);
        assertEquals("P1", local.getAttachment().getUrl());
        // A local promotion keeps its masjid_id.
        assertEquals(Integer.valueOf(3), local.getMasjidId());
        Super sup = promos.get(1).getSuper().get(0);
        assertEquals("Super", sup.getTitle());
        // The super promotion has no attachment in its JSON, yet its attachment reads back with
        // the file_name of its App_promo media entry.
        assertEquals("p2.png", sup.getAttachment().getFilename());

        db.deleteVolunteerService();
        db.insertVolunteerServices(listOf(com.pelderio.alsahabah.drawer.volunteersignup.http.model.wrappers.volunteerservice.Success.class,
                "[{'id':1,'masjid_id':3,'title':'Cleaning','enabled':1,'icon':{'url':'IC'},'image':{'url':'IM'}}]"));
        // The volunteer service keeps its icon URL when both icon and image are present.
        assertEquals("IC", db.getVolunteerServices(null, null, null).get(0).getIcon().getUrl());
    }

    /** Slip mended: the cover's original file name and updated_at were stored from other fields. */
    @Test
    public void liveStreamingKeepsCoverFields() {
        db.deleteLiveStreamingData();
        // The video and its cover each carry their own created_at, so a value read from the wrong
        // field would show.
        db.insertLiveStreamingData(listOf(LiveStreamingSuccess.class, "[{'id':1,'masjid_id':3,'title':'Khutba','author':'Imam',"
                + "'video_id':'abc','is_enabled':1,'created_at':'video-created','cover':{'id':9,'filename':'f.jpg',"
                + "'original_filename':'orig.jpg','url':'C','created_at':'cover-created','updated_at':'cover-updated'}}]"));
        LiveStreamingSuccess video = db.getLiveStreamingData("tbl_live_streaming_videos", null, null, null).getSuccess().get(0);
        assertEquals("abc", video.getVideoId());
        assertEquals("video-created", video.getCreatedAt());
        Cover cover = video.getCover();
        assertEquals("f.jpg", cover.getFilename());
        assertEquals("orig.jpg", cover.getOriginalFilename());
        assertEquals("cover-created", cover.getCreatedAt());
        // Each cover field must read back its own JSON value, not one taken from a neighbouring
        // field.
        assertEquals("cover-updated", cover.getUpdatedAt());
    }

    @Test
    public void otherScreensDataRoundTrip() {
        db.deleteMasjidServices();
        db.insertMasjidServices(listOf(com.pelderio.alsahabah.masjidservices.http.models.wrappers.Success.class,
                "[{'id':1,'masjid_id':3,'title':'Nikah','enabled':1,'icon':{'url':'IC'},'image':{'url':'IM'}}]"));
        // Services come back as a plain list, without a wrapper.
        com.pelderio.alsahabah.masjidservices.http.models.wrappers.Success service = db.getMasjidServices(null, null, null).get(0);
        assertEquals("Nikah", service.getTitle());
        assertEquals("IM", service.getImage().getUrl());

        db.deleteQuestionCategories();
        db.insertQuestionCategories(listOf(com.pelderio.alsahabah.askimam.https.models.wrappers.categories.Success.class,
                "[{'id':4,'masjid_id':3,'name':'Fiqh','enabled':1,'order':2,'questions_count':7}]"));
        com.pelderio.alsahabah.askimam.https.models.wrappers.categories.Success category = db.getQuestionCategories().get(0);
        assertEquals(Integer.valueOf(4), category.getId());
        // questions_count reads back as the Integer 7.
        assertEquals(Integer.valueOf(7), category.getQuestionsCount());

        db.deleteMyQuestions(null, null, null);
        // Three rows: id 2 twice, then id 1 last.
        db.insertQuestion(listOf(com.pelderio.alsahabah.askimam.https.models.wrappers.questions.Success.class,
                "[{'id':2,'masjid_id':3,'question_category':{'id':4,'name':'Fiqh'},'ask_by':{'id':7,'name':'Ali'},"
                        + "'answer_by':{'id':8,'name':'Imam'},'question':'Q?','answer':'A.','is_faq':1},{'id':2,'question':'again'},"
                        + "{'id':1,'question':'First'}]"));
        List<com.pelderio.alsahabah.askimam.https.models.wrappers.questions.Success> questions = db.getQuestions(null, null, null);
        // Only two rows come back: the repeated id 2 yields one row, and the row with id 1 is
        // listed first.
        assertEquals(2, questions.size());
        assertEquals("First", questions.get(0).getQuestion());
        // The remaining id-2 row keeps the nested category, asker and answerer that only the first
        // id-2 row had.
        assertEquals("Fiqh", questions.get(1).getQuestionCategory().getName());
        assertEquals("Ali", questions.get(1).getAskBy().getName());
        assertEquals("Imam", questions.get(1).getAnswerBy().getName());

        db.deleteSaherOIftarDays(null, null, null);
        // A nested user object is stored with the entry and read back with it.
        db.insertSaherOIftarDaysData(listOf(SeharOIftarSuccess.class, "[{'id':5,'masjid_id':3,'user_id':7,'sehr_or_iftar':2,"
                + "'date':'2024-03-12','approved':1,'user':{'id':7,'name':'Ali','username':'ali','email':'a@b.c','two_factor_enabled':0}}]"));
        SeharOIftarSuccess iftar = db.getSeharOIftarDaysData(null, null, null).get(0);
        assertEquals(Integer.valueOf(5), iftar.getId());
        assertEquals("2024-03-12", iftar.getDate());
        assertEquals("ali", iftar.getUser().getUsername());
        assertEquals("a@b.c", iftar.getUser().getEmail());

        db.deleteAllTasbeeh();
        // Two counts for the same id 3: the second insert does not replace the first, so 10 is
        // read back.
        db.insertTasbeehCount(3, 10);
        db.insertTasbeehCount(3, 4);
        assertEquals(10, db.getTasbeehCount(null, null, new String[]{"3"}));
        // An id with no row counts as 0.
        assertEquals(0, db.getTasbeehCount(null, null, new String[]{"4"}));

        db.deleteAllAmaals(null, null, null);
        db.insertMonthlyAmaal(listOf(MonthsAmaalSuccess.class, "[{'id':1,'category':2,'ahkam':6,'month':9,'title':'Fast','ref':'r'}]"));
        // The selection and its argument form a where clause; month = 9 matches the single row
        // inserted.
        MonthsAmaalSuccess amaal = db.getMonthlyAmaalData("month = ?", new String[]{"9"}).get(0);
        assertEquals(Integer.valueOf(6), amaal.getAhkam());
        assertEquals("Fast", amaal.getTitle());
    }
}
