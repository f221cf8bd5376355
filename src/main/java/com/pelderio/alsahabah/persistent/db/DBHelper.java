/*
 * Keeps the app's offline copy of server data and the signed-in user's details in one
 * SQLCipher-encrypted SQLite database, with one table per feature created in onCreate. Most insert
 * methods turn null fields into "" or 0 and flatten nested objects such as images, covers and
 * users into plain columns. Get methods read rows back by fixed column index and rebuild the same
 * model types, and delete methods clear a table or the rows matching a selection. Every data
 * method works on the shared handle returned by getOptimizedWritableDatabase, which only
 * setWriteabelDatabase fills, so that call must come before any other. One instance is built when
 * the class loads, using the context held by ContextService, and getInstance hands it out.
 */
package com.pelderio.alsahabah.persistent.db;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.askimam.https.models.wrappers.questions.AnswerBy;
import com.pelderio.alsahabah.askimam.https.models.wrappers.questions.AskBy;
import com.pelderio.alsahabah.askimam.https.models.wrappers.questions.QuestionCategory;
import com.pelderio.alsahabah.auth.http.model.daos.UserDao;
import com.pelderio.alsahabah.auth.http.model.wrappers.login.Data;
import com.pelderio.alsahabah.auth.http.model.wrappers.login.ProfileImage;
import com.pelderio.alsahabah.auth.http.model.wrappers.login.Success;
import com.pelderio.alsahabah.changeislamiccenter.http.models.daos.MasjidDao;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail.BigImage;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail.Imam;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail.Logo;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDto;
import com.pelderio.alsahabah.home.http.model.daos.NotificationsDao;
import com.pelderio.alsahabah.home.http.model.daos.SliderImagesDao;
import com.pelderio.alsahabah.home.http.model.wrappers.Medium;
import com.pelderio.alsahabah.home.http.model.wrappers.notifcations.Datum;
import com.pelderio.alsahabah.home.http.model.wrappers.notifcations.NotificationsSuccess;
import com.pelderio.alsahabah.livestreaming.https.model.daos.LiveStreamingDao;
import com.pelderio.alsahabah.livestreaming.https.model.wrappers.Cover;
import com.pelderio.alsahabah.livestreaming.https.model.wrappers.LiveStreamingSuccess;
import com.pelderio.alsahabah.masjidservices.http.models.wrappers.Icon;
import com.pelderio.alsahabah.masjidservices.http.models.wrappers.Image;
import com.pelderio.alsahabah.monthsamaal.http.model.wrappers.MonthsAmaalSuccess;
import com.pelderio.alsahabah.persistent.prefs.IcaPreferences;
import com.pelderio.alsahabah.promotions.https.models.wrappers.Attachment;
import com.pelderio.alsahabah.promotions.https.models.wrappers.Local;
import com.pelderio.alsahabah.promotions.https.models.wrappers.Super;
import com.pelderio.alsahabah.quotes.https.model.LearnIslamDao;
import com.pelderio.alsahabah.quotes.https.model.wrappers.Audio;
import com.pelderio.alsahabah.quotes.https.model.wrappers.Dua;
import com.pelderio.alsahabah.ramadan.seharIftar.http.model.wrappers.SeharOIftarSuccess;
import com.pelderio.alsahabah.ramadan.seharIftar.http.model.wrappers.SeharOIftarUser;
import com.pelderio.alsahabah.ramadan.timetable.http.model.daos.RamadanScheduleDao;
import com.pelderio.alsahabah.ramadan.timetable.http.model.wrappers.RamadanScheduleSuccess;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.services.prayertimings.http.model.daos.FridayPrayerTimingsDao;
import com.pelderio.alsahabah.services.prayertimings.http.model.daos.PrayerTimingsDao;
import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsSuccess;
import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteConstraintException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper
{
    /**
     * Schema version given to SQLiteOpenHelper. onCreate only runs when no database file exists
     * yet. Raising this number makes the helper call onUpgrade on devices that already have the
     * file, and onUpgrade has an empty body, so their tables keep the columns they were created
     * with.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * File name used by both constructors, so both open the same database.
     */
    private static final String DATABASE_NAME = "rawdah_general_db";
    /**
     * setWriteabelDatabase passes this to getDBPass, but getDBPass builds the key only from a
     * string resource. Editing this constant does not change the key the database is opened with.
     */
    private static final String DATABASE_PASSWORD = "test";
    /**
     * Built eagerly through the no-argument constructor the first time the class is touched.
     * ContextService must already hold a context at that moment. getInstance returns this same
     * object, while the public constructors can still make others that share the file name.
     */
    public static final DBHelper dbhelper= new DBHelper();
    /**
     * The open handle that every insert, get, update and delete method works on. It stays null
     * until setWriteabelDatabase has run, and getOptimizedWritableDatabase hands it out as it is.
     */
    private SQLiteDatabase writableDatabase;
    IcaPreferences icaPreferences = new IcaPreferences();

    /**
     * Takes the context from ContextService, the same source getDBPass later uses to read the key
     * resource.
     */
    public DBHelper()
    {
        super(ContextService.getInstance().getContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Lets a caller supply the context for the helper. The key is still read through
     * ContextService's context in getDBPass, so that service needs a context either way.
     */
    public DBHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Return a single instance of DBHelper
     * @return dbhelper
     */
    public static DBHelper getInstance()
    {
        // Returns the object created in the static field. This method never builds a new one, so
        // repeated calls share one open handle once setWriteabelDatabase has run on it.
        return dbhelper;
    }

    /**
     * Opens the writable encrypted database with the derived key
     */
    public void setWriteabelDatabase()
    {
        // Opens the encrypted file with the key from getDBPass, running onCreate first if the file
        // does not exist yet, and stores the handle. Until this has run, every other data method
        // receives null from getOptimizedWritableDatabase.
        writableDatabase=getWritableDatabase(getDBPass(DATABASE_PASSWORD));
    }

    /**
     * Builds the database key by combining three substrings of a string resource,
     * the passed value is not used
     *
     * @param textToBeEncrypted
     *
     */
    private String getDBPass(String textToBeEncrypted)
    {
        // The key material comes from a string resource read through ContextService's context, so
        // that service must hold a context before the database is opened.
        String loremIpsum = ContextService.getInstance().getContext().getString(R.string.lorem_ipsum);
        // Joins three fixed slices of the resource: indices 0 to 4, 7 to 18 and 22 to 53. That
        // makes a 5 + 12 + 32 = 49 character key. The resource must be at least 54 characters long
        // or substring throws StringIndexOutOfBoundsException. Changing the resource text or these
        // offsets yields a different key, and a file created with the old key then cannot be
        // opened with the new one.
        String dbPass = getFirstPhrase(loremIpsum) + getSecondPhrase(loremIpsum) + getThirdPhrase(loremIpsum);
        return dbPass;
    }

    /**
     * This function gets third substring
     *
     * @param loremIpsum
     *
     */
    private String getThirdPhrase(String loremIpsum) {
        // The end index 54 is exclusive, so this takes 32 characters, from index 22 through 53,
        // and skips indices 19 to 21 that lie after the second slice.
        return loremIpsum.substring(22,54);
    }

    /**
     * This function gets second substring
     *
     * @param loremIpsum
     *
     */
    private String getSecondPhrase(String loremIpsum) {
        // Takes the 12 characters from index 7 through 18. Indices 5 and 6, between the first and
        // second slices, are not used.
        return loremIpsum.substring(7,19);
    }

    /**
     * This function gets first substring
     *
     * @param loremIpsum
     *
     */
    private String getFirstPhrase(String loremIpsum) {
        // The first five characters, indices 0 through 4.
        return loremIpsum.substring(0,5);
    }

    /**
     * This function will return writable db if exists
     * @return writableDatabase object
     */
    public SQLiteDatabase getOptimizedWritableDatabase()
    {
        // Returns only the field set by setWriteabelDatabase and opens nothing itself, so it
        // returns null if called before that method.
        return writableDatabase;
    }

    /**
     * Runs only when the file is created. Column order in each CREATE fixes the indices that the
     * matching get method reads, so a new column must be added at the end of its table or every
     * later index shifts. Most tables start with an autoincrement _id at index 0, which is why
     * their readers begin at index 1. tbl_questions has no _id and is read from index 0, and
     * tbl_azkar_count has no key at all, so repeated ids are allowed.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        //user info
        db.execSQL("CREATE TABLE user_info("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "token TEXT,"+
                "id BIGINT,"+
                "masjidId BIGINT,"+
                "name TEXT,"+
                "username TEXT,"+
                "email TEXT,"+
                "profile_image TEXT,"+
                "profile_id BIGINT,"+
                "user_type BIGINT,"+
                "phone_number TEXT,"+
                "address TEXT,"+
                "created_at TEXT,"+
                "updated_at TEXT,"+
                "profile_image_local TEXT)");

        //home slider images
        db.execSQL("CREATE TABLE home_slider_images("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "id BIGINT,"+
                "masjid_id BIGINT,"+
                "filename TEXT,"+
                "mime TEXT,"+
                "original_filename TEXT,"+
                "url TEXT,"+
                "type TEXT,"+
                "created_at TEXT,"+
                "updated_at TEXT)");

        //masjid services images
        db.execSQL("CREATE TABLE tbl_masjid_services("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "id BIGINT,"+
                "masjid_id BIGINT,"+
                "title TEXT,"+
                "description TEXT,"+
                "enabled BIGINT,"+
                "icon TEXT,"+
                "image TEXT," +
                "created_at TEXT,"+
                "updated_at TEXT)");

        //masjid info
        db.execSQL("CREATE TABLE tbl_masjid("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "id BIGINT,"+
                "masjid_code TEXT,"+
                "notification_topic TEXT,"+
                "name TEXT,"+
                "description TEXT,"+
                "address TEXT,"+
                "zip TEXT,"+
                "coordinates TEXT,"+
                "contact_name TEXT,"+
                "phone_1 TEXT,"+
                "phone_2 TEXT,"+
                "logo TEXT,"+
                "big_image TEXT," +
                "website TEXT,"+
                "email TEXT,"+
                "status BIGINT,"+
                "created_at TEXT," +
                "updated_at TEXT," +
                "city TEXT," +
                "country TEXT,"+
                "state TEXT)");

        //masjid imams
        db.execSQL("CREATE TABLE tbl_masjid_imam("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "id BIGINT,"+
                "masjid_code BIGINT,"+
                "name TEXT,"+
                "title TEXT,"+
                "description TEXT,"+
                "phone TEXT,"+
                "address TEXT,"+
                "email TEXT,"+
                "attachment_id BIGINT,"+
                "created_at TEXT," +
                "updated_at TEXT," +
                "image TEXT)");

        //notification
        db.execSQL("CREATE TABLE tbl_notifications("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "id BIGINT,"+
                "masjid_id BIGINT,"+
                "title TEXT,"+
                "created_by BIGINT,"+
                "description TEXT,"+
                "url TEXT,"+
                "type BIGINT,"+
                "created_at TEXT," +
                "delivered TEXT," +
                "send_type TEXT," +
                "country TEXT," +
                "from_pagination BIGINT," +
                "to_pagination BIGINT,"+
                "total BIGINT,"+
                "per_page BIGINT,"+
                "updated_at TEXT)");

        //ramadan schedule
        db.execSQL("CREATE TABLE tbl_ramadan_schedule("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "id BIGINT,"+
                "masjid_id BIGINT,"+
                "date TEXT,"+
                "sahr_time TEXT,"+
                "iftar_time TEXT,"+
                "taraweeh_time TEXT,"+
                "taraweeh_juzz_from TEXT,"+
                "taraweeh_juzz_to TEXT,"+
                "imam TEXT,"+
                "tahajjud_time TEXT," +
                "tahajjud_imam TEXT," +
                "created_at TEXT," +
                "updated_at TEXT)");

        //promotions
        db.execSQL("CREATE TABLE tbl_promotions("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "id BIGINT,"+
                "title TEXT,"+
                "description TEXT,"+
                "url TEXT,"+
                "image_url TEXT,"+
                "background_color TEXT," +
                "font_color TEXT," +
                "is_enabled BIGINT," +
                "created_at TEXT," +
                "updated_at TEXT," +
                "col_order BIGINT," +
                "masijid_id BIGINT," +
                "is_super BIGINT," +
                "column_file_name TEXT)");

        //monthly prayer timings
        db.execSQL("CREATE TABLE tbl_prayer_monthly("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "id BIGINT,"+
                "masjid_id BIGINT,"+
                "prayer_date TEXT,"+
                "prayer_fajr_a TEXT,"+
                "prayer_fajr_i TEXT,"+
                "prayer_sunrise TEXT,"+
                "prayer_dahur_a TEXT," +
                "prayer_dahur_i TEXT," +
                "prayer_asar_a TEXT," +
                "prayer_asar_i TEXT," +
                "prayer_magrib_a TEXT," +
                "prayer_magrib_i TEXT," +
                "prayer_sunset TEXT," +
                "prayer_isha_a TEXT," +
                "prayer_isha_i TEXT," +
                "created_at TEXT," +
                "updated_at TEXT)");

        //friday prayer timings
        db.execSQL("CREATE TABLE tbl_friday_prayer_timings("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "id BIGINT,"+
                "masjid_id BIGINT,"+
                "prayer_date TEXT,"+
                "iqama_time_1 TEXT,"+
                "adhan_time1 TEXT,"+
                "iqama_time2 TEXT,"+
                "adhan_time2 TEXT," +
                "iqama_time3 TEXT," +
                "adhan_time3 TEXT," +
                "created_at TEXT," +
                "updated_at TEXT)");

        //Learn Islam Quotes
        db.execSQL("CREATE TABLE tbl_learn_islam_collection("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "id BIGINT,"+
                "hash TEXT,"+
                "type_id BIGINT,"+
                "category_map_id BIGINT,"+
                "col_order BIGINT,"+
                "title TEXT,"+
                "quran_arabic TEXT,"+
                "quran_translation TEXT," +
                "arabic TEXT," +
                "roman TEXT," +
                "translation TEXT," +
                "hadith TEXT," +
                "fazail TEXT," +
                "description TEXT," +
                "waqiah TEXT," +
                "reference TEXT," +
                "audio TEXT," +
                "image TEXT," +
                "enabled BIGINT," +
                "date TEXT," +
                "category TEXT," +
                "is_favourite INTEGER)");

        //Learn Islam Favourites
        db.execSQL("CREATE TABLE tbl_learn_islam_favourite_collection("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "id BIGINT,"+
                "hash TEXT,"+
                "type_id BIGINT,"+
                "category_map_id BIGINT,"+
                "col_order BIGINT,"+
                "title TEXT,"+
                "quran_arabic TEXT,"+
                "quran_translation TEXT," +
                "arabic TEXT," +
                "roman TEXT," +
                "translation TEXT," +
                "hadith TEXT," +
                "fazail TEXT," +
                "description TEXT," +
                "waqiah TEXT," +
                "reference TEXT," +
                "audio TEXT," +
                "image TEXT," +
                "enabled BIGINT," +
                "date TEXT," +
                "category TEXT)");

        //Events
        db.execSQL("CREATE TABLE tbl_events("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "id BIGINT,"+
                "masjid_id BIGINT,"+
                "created_by BIGINT,"+
                "image TEXT," +
                "title TEXT," +
                "description TEXT," +
                "seats BIGINT," +
                "is_reservable BIGINT," +
                "is_reminded BIGINT," +
                "event_type BIGINT," +
                "organize_by TEXT," +
                "from_date TEXT," +
                "to_date TEXT," +
                "created_at TEXT," +
                "updated_at TEXT," +
                "subscribers_count BIGINT)");

        //Volunteer Services
        db.execSQL("CREATE TABLE tbl_volunteer_services("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "id BIGINT,"+
                "masjid_id BIGINT,"+
                "title TEXT,"+
                "description TEXT,"+
                "enabled BIGINT,"+
                "icon TEXT,"+
                "image TEXT," +
                "created_at TEXT,"+
                "updated_at TEXT)");

        //Live Stream videos
        db.execSQL("CREATE TABLE tbl_live_streaming_videos("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "id BIGINT,"+
                "masjid_id BIGINT,"+
                "title TEXT,"+
                "author TEXT,"+
                "video_length TEXT,"+
                "cover_image BIGINT,"+
                "video_url TEXT," +
                "video_id TEXT,"+
                "is_enabled BIGINT," +
                "created_at TEXT," +
                "updated_at TEXT," +
                "deleted_at TEXT," +

                "cover_id BIGINT,"+
                "cover_masjid_id BIGINT,"+
                "cover_filename TEXT,"+
                "cover_mime TEXT,"+
                "cover_original_filename TEXT,"+
                "cover_url TEXT," +
                "cover_type TEXT,"+
                "cover_created_at TEXT," +
                "cover_updated_at TEXT," +
                "cover_deleted_at TEXT)");

        //Question Categories
        db.execSQL("CREATE TABLE tbl_question_categories("+
                "_id BIGINT PRIMARY KEY,"+
                "col_id INTEGER,"+
                "masjid_id BIGINT,"+
                "name TEXT,"+
                "enabled BIGINT,"+
                "col_order BIGINT,"+
                "created_at TEXT,"+
                "updated_at TEXT," +
                "questions_count BIGINT)");

        //Questions
        db.execSQL("CREATE TABLE tbl_questions("+
                "id BIGINT UNIQUE,"+
                "masjid_id BIGINT,"+
                "category_id BIGINT,"+
                "category_name TEXT,"+
                "ask_by_id BIGINT,"+
                "ask_by_name TEXT,"+
                "answer_by_id BIGINT,"+
                "answer_by_name TEXT,"+
                "question TEXT,"+
                "answer TEXT,"+
                "is_faq BIGINT,"+
                "is_private BIGINT,"+
                "created_at TEXT,"+
                "updated_at TEXT)");

        //Sehar O Iftar days data
        db.execSQL("CREATE TABLE tbl_sehar_o_iftar_days("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "sehro_iftar_id BIGINT,"+
                "masjid_id BIGINT,"+
                "iftar_user_id BIGINT,"+
                "sehr_or_iftar BIGINT,"+
                "from_time TEXT,"+
                "to_time TEXT,"+
                "column_date TEXT,"+
                "message TEXT," +
                "approved BIGINT," +
                "created_at TEXT," +
                "updated_at TEXT," +
                "_deleted_at TEXT," +

                "user_id BIGINT,"+
                "user_masjid_id BIGINT,"+
                "name TEXT,"+
                "user_name TEXT,"+
                "user_email TEXT,"+
                "user_profile_image TEXT,"+
                "user_type BIGINT,"+
                "user_phone_number TEXT,"+
                "user_address TEXT,"+
                "user_two_factor_enabled BIGINT," +
                "user_created_at TEXT," +
                "user_updated_at TEXT)");

        //save tasbeeh counts
        db.execSQL("CREATE TABLE tbl_azkar_count("+
                "id BIGINT,"+
                "count BIGINT)");

        //monthly amaal
        db.execSQL("CREATE TABLE tbl_monthly_amaal("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "id BIGINT,"+
                "category BIGINT,"+
                "amaal_id BIGINT,"+
                "month BIGINT,"+
                "title TEXT,"+
                "description TEXT,"+
                "ref TEXT," +
                "created_at TEXT," +
                "updated_at TEXT)");

        //gallery data
        db.execSQL("CREATE TABLE tbl_gallery("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "col_id BIGINT,"+
                "col_title TEXT,"+
                "col_description TEXT,"+
                "col_status BIGINT,"+
                "col_order BIGINT,"+
                "col_images_count BIGINT,"+

                "col_media_model_id BIGINT,"+
                "col_media_collection_name TEXT,"+
                "col_media_url TEXT)");
    }

    /**
     * Left empty. With DATABASE_VERSION at 1 it is not reached, and if the version goes up,
     * existing tables stay unchanged and tables added to onCreate are not created on devices that
     * already have the file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     *--------------------------USER INFO TABLE HANDLED FROM HERE------------------------
     */

    /**
     * Insert user information when logged in
     * @param userDao
     */
    public void insertUserInfo(UserDao userDao)
    {
        // Appends a new row on each call and never clears user_info first, so deleteUser has to
        // run before this to keep a single stored user. getSuccess() and getData() must be
        // non-null. Null strings become "" and null numbers 0.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        ContentValues values=new ContentValues();
        // The token comes from the Success wrapper, while every other column is taken from the
        // nested Data object.
        values.put("token",userDao.getSuccess().getToken()==null ? "" : userDao.getSuccess().getToken());
        values.put("id",userDao.getSuccess().getData().getId()==null ? 0 : userDao.getSuccess().getData().getId());
        values.put("masjidId",userDao.getSuccess().getData().getMasjidId()==null ? 0 : userDao.getSuccess().getData().getMasjidId());
        values.put("name",userDao.getSuccess().getData().getName()==null ? "" :userDao.getSuccess().getData().getName());
        values.put("username",userDao.getSuccess().getData().getUsername()==null ? "" : userDao.getSuccess().getData().getUsername());
        values.put("email",userDao.getSuccess().getData().getEmail()==null ? "" :userDao.getSuccess().getData().getEmail());
        // Without a profile image object, url and id are stored as "" and 0 instead of being left
        // out, so getUserInfo still rebuilds a ProfileImage, only with empty values.
        if(userDao.getSuccess().getData().getProfileImage()!=null)
        {
            values.put("profile_image", userDao.getSuccess().getData().getProfileImage().getUrl() == null ? "" : userDao.getSuccess().getData().getProfileImage().getUrl());
            values.put("profile_id",userDao.getSuccess().getData().getProfileImage().getId()==null ? 0 : userDao.getSuccess().getData().getProfileImage().getId());
        }else
        {
            values.put("profile_image","");
            values.put("profile_id",0);
        }
        values.put("user_type",userDao.getSuccess().getData().getUserType()==null ? 0 : userDao.getSuccess().getData().getUserType());
        values.put("phone_number",userDao.getSuccess().getData().getPhoneNumber()==null ? "" : userDao.getSuccess().getData().getPhoneNumber());
        values.put("address",( userDao.getSuccess().getData().getAddress()==null || userDao.getSuccess().getData().getAddress()==null)  ? "" :  userDao.getSuccess().getData().getAddress());
        values.put("created_at",userDao.getSuccess().getData().getCreatedAt()==null ? "" : userDao.getSuccess().getData().getCreatedAt());
        values.put("updated_at",userDao.getSuccess().getData().getUpdatedAt()==null ? "" : userDao.getSuccess().getData().getUpdatedAt());
        // The locally saved picture path is kept next to the server url, so the app can use a
        // stored file path as well as the remote image.
        values.put("profile_image_local", userDao.getSuccess().getData().getProfilePictureLocal() ==null ? "" : userDao.getSuccess().getData().getProfilePictureLocal());
        // insert returns the new row id, or -1 when the row could not be stored. Here the value is
        // only written to the log and is not checked.
        long feedback=db.insert("user_info",null,values);
        Log.d("dbInsertion","vaues inserted successfully "+ feedback);
    }

    /**
     * Get userInfo
     * @param userInfoTable userInfoTable
     * @param columns columns
     * @param selection selection
     * @param selectionArguments selectionArguments
     * @return userDao
     */
    public List<UserDao> getUserInfo(String userInfoTable, String columns[], final String selection, final String selectionArguments[])
    {
        // The fixed indices below follow the user_info order from onCreate, so columns must be
        // null or list every column in that order. A shorter projection shifts the indices or
        // reads past the last column.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        List<UserDao> userList=new ArrayList<>();
        Cursor cursor=db.query(userInfoTable,columns,selection,selectionArguments,null,null,null);
        // One pass per row. An empty cursor leaves the list empty, and the method never returns
        // null.
        while (cursor.moveToNext())//_id,token,id,masjidId,name,username,email,profile_image,profile_id, 0,1,2,3,4,5,6,7,8
        {                                                                                              //user_type,phone_number,address,created_at,updated_at,profile_image_local 9,10,11,12,13,14
            // Each row builds its own UserDao, Success, Data and ProfileImage chain, so entries in
            // the list share no objects.
            UserDao userDao=new UserDao();
            Success success=new Success();
            Data data=new Data();
            ProfileImage profileImage=new ProfileImage();

            // Index 0 (_id) is skipped. The token goes onto Success, the profile url and id onto
            // ProfileImage, and the rest onto Data.
            success.setToken(cursor.getString(1));
            // getInt narrows these BIGINT columns to int, so ids above 2147483647 do not come back
            // with the value that was stored.
            data.setId(cursor.getInt(2));
            data.setMasjidId(cursor.getInt(3));
            data.setName(cursor.getString(4));
            data.setUsername(cursor.getString(5));
            data.setEmail(cursor.getString(6));
            profileImage.setUrl(cursor.getString(7));
            profileImage.setId(cursor.getInt(8));
            data.setUserType(cursor.getInt(9));
            data.setPhoneNumber(cursor.getString(10));
            // Reads back what insertUserInfo or updateUserProfile wrote. After an update with a
            // null address this returns null, not "".
            data.setAddress(cursor.getString(11));
            data.setCreatedAt(cursor.getString(12));
            data.setUpdatedAt(cursor.getString(13));
            // Index 14 is the local picture path written by insertUserInfo or
            // updateUserProfileImage.
            data.setProfilePictureLocal(cursor.getString(14));

            // The chain is linked only after its fields are filled. Because these are the same
            // object references, the result equals linking them first.
            userDao.setSuccess(success);
            success.setData(data);
            data.setProfileImage(profileImage);
            userList.add(userDao);
        }
        // The cursor is closed once every row has been copied into model objects, so the returned
        // list does not depend on it.
        if(!cursor.isClosed())
        {
            cursor.close();
        }
        return userList;
    }

    /**
     * Update the users masjidId with the mosque chosen as default
     * @param userDao
     */
    public void updateUserMasjidId(UserDao userDao)
    {
        // Unboxes getMasjidId into an int, so a null masjid id throws NullPointerException here,
        // before the database is touched.
        int masjidId=userDao.getSuccess().getData().getMasjidId();
        SQLiteDatabase db=getOptimizedWritableDatabase();
        ContentValues values=new ContentValues();
        values.put("masjidId",masjidId);
        // No selection, so every row of user_info gets the new masjidId. With the single row that
        // insertUserInfo leaves after deleteUser, that row is the signed-in user.
        int rowsUpdated=db.update("user_info", values, null, null);
        Log.d("dbUpdate ","rows updated : "+rowsUpdated);
    }

    /**
     * Delete user info
     */
    public void deleteUser()
    {
        // A null selection removes every row. The log shows how many were removed, 0 when the
        // table was already empty.
        int rowsDeleted=getOptimizedWritableDatabase().delete("user_info", null, null);
        Log.d("UserInfo dbDeleted","rows deleted "+rowsDeleted);
    }

    /**
     * Method to update profile info of user in DB
     * @param userDao
     */
    public void updateUserProfile(UserDao userDao)
    {
        // Unlike insertUserInfo, nulls are not replaced here. A null name, phone number or address
        // stores SQL NULL, which getUserInfo then returns as null.
        String name=userDao.getSuccess().getData().getName();
        String phoneNumber=userDao.getSuccess().getData().getPhoneNumber();
        String address=userDao.getSuccess().getData().getAddress();
        SQLiteDatabase db=getOptimizedWritableDatabase();
        ContentValues values=new ContentValues();
        values.put("name", name);
        values.put("phone_number", phoneNumber);
        values.put("address", address);
        // Updates every row of user_info, because no selection is given.
        int rowsUpdated=db.update("user_info", values, null, null);
        Log.d("dbUpdate ","rows updated : "+rowsUpdated);
    }

    /**
     * Method is used to update user profileImage
     * @param userDao
     */
    public void updateUserProfileImage(UserDao userDao)
    {
        // getProfileImage() must be non-null. The server url, the local file path and the image id
        // are written in one update so the three columns change together.
        String url=userDao.getSuccess().getData().getProfileImage().getUrl();
        String localImagePath=userDao.getSuccess().getData().getProfilePictureLocal();
        SQLiteDatabase db=getOptimizedWritableDatabase();
        ContentValues values=new ContentValues();
        values.put("profile_image",url);
        values.put("profile_image_local",localImagePath);
        values.put("profile_id",userDao.getSuccess().getData().getProfileImage().getId());
        // Like the other user updates, this has no selection and changes every row.
        int rowsUpdated=db.update("user_info", values, null, null);
        Log.d("dbUpdate ","rows updated : "+rowsUpdated);
    }





    /**
     *--------------------------SLIDER IMAGES TABLE HANDLED FROM HERE------------------------
     */

    //["_id,id,masjid_id,filename,mime,original_filename,url,type,created_at,updated_at
    // 0,1,2,3,4,5,6,7,8,9"

    /**
     * This method is used to insert the slider images data fetched from server in db
     * @param successList
     */
    public void insertSliderImages(List<com.pelderio.alsahabah.home.http.model.wrappers.Success> successList)
    {
        // Each server item becomes one row. values is rebuilt for each item, so media columns from
        // one item never carry over to the next.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        ContentValues values;
        for(int i=0;i<successList.size();i++) {
            values=new ContentValues();
            values.put("id", successList.get(i).getId()==null ? 0 :successList.get(i).getId());
            values.put("masjid_id", successList.get(i).getMasjidId()==null ? 0 : successList.get(i).getMasjidId());
            // With a null or empty media list, the file columns get "" in the else branch further
            // down.
            if(successList.get(i).getMedia()!=null && successList.get(i).getMedia().size()>0) {
                // The isTablet boolean resource decides which media collection is stored: "tablet"
                // on tablets, "mobile" otherwise. Each item keeps one image per row.
                Boolean isTablet=ContextService.getInstance().getContext().getResources().getBoolean(R.bool.isTablet);
                if(isTablet) {
                    // The loop has no break, so when several media share the wanted collection
                    // name, each match overwrites the previous puts and the last match is stored.
                    for (Medium m : successList.get(i).getMedia()) {   //only tablet images fetch if tablet is used else mobile images fetch
                        if(m.getCollectionName().equals("tablet"))
                        {
                            values.put("filename", m.getName()==null ? "" :m.getName());
                            values.put("mime", m.getMimeType()==null ? "" :m.getMimeType());
                            values.put("original_filename", m.getFileName()==null ? "" :m.getFileName());
                            values.put("url", m.getUrl()==null ? "" : m.getUrl());
                            // type is stored as "" on every path, whatever the medium holds.
                            values.put("type","");
                        }
                    }
                }else
                {
                    for (Medium m : successList.get(i).getMedia()) {   //only tablet images fetch if tablet is used else mobile images fetch
                        // Same field mapping as the tablet branch, chosen by the "mobile"
                        // collection name instead.
                        if(m.getCollectionName().equals("mobile"))
                        {
                            values.put("filename", m.getName()==null ? "" :m.getName());
                            values.put("mime", m.getMimeType()==null ? "" :m.getMimeType());
                            values.put("original_filename", m.getFileName()==null ? "" :m.getFileName());
                            values.put("url", m.getUrl()==null ? "" : m.getUrl());
                            values.put("type","");
                        }
                    }
                }
            }else
            {
                values.put("filename", "");
                values.put("mime","");
                values.put("original_filename", "");
                values.put("url", "");
                values.put("type","");
            }
            values.put("created_at", successList.get(i).getCreatedAt()==null ? "" :successList.get(i).getCreatedAt());
            // updated_at holds the item's url instead of a timestamp. getSliderImages reads column
            // 9 back into setUrl, so the url survives the round trip. A null url stores NULL here,
            // because no "" is put in its place.
            values.put("updated_at",successList.get(i).getUrl());
            // Rows are appended, so deleteSliderImagesData has to run first for the table to hold
            // only the latest set.
            long feedback=db.insert("home_slider_images",null,values);
            Log.d("dbInsertion","images values inserted successfully "+ feedback);
        }
    }


    /**
     * Method used to get slider images data from db,
     * @param sliderImgTypeTable
     * @param columns
     * @param selection
     * @param selectionArguments
     * @return
     */
    //["_id (0),id(1),masjid_id(2),filename(3),mime(4),original_filename(5),url(6),type(7),created_at(8),updated_at(9)"
    public List<SliderImagesDao> getSliderImages(String sliderImgTypeTable, String columns[], final String selection, final String selectionArguments[])
    {
        // Returns a list that holds exactly one SliderImagesDao, even when no row matches, in
        // which case its success list is empty. Each row becomes one Success with a single Medium.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        List<SliderImagesDao> sliderImgWraper =new ArrayList<>();
        List<com.pelderio.alsahabah.home.http.model.wrappers.Success> successList = new ArrayList<>();
        Cursor cursor=db.query(sliderImgTypeTable,columns,selection,selectionArguments,null,null,null);
        SliderImagesDao sliderImagesDao=new SliderImagesDao();
        while (cursor.moveToNext())
        {
            com.pelderio.alsahabah.home.http.model.wrappers.Success success=new com.pelderio.alsahabah.home.http.model.wrappers.Success();
            List<Medium> mediumList=new ArrayList<>();
            Medium medium = new Medium();
            // The indices assume all ten columns in table order. Index 7 (type) is never read,
            // because the insert stores "" there on every path.
            success.setId(cursor.getInt(1));
            success.setMasjidId(cursor.getInt(2));
            medium.setName(cursor.getString(3));
            medium.setMimeType(cursor.getString(4));
            medium.setFileName(cursor.getString(5));
            medium.setUrl(cursor.getString(6));
            success.setCreatedAt(cursor.getString(8));
            // Column 9 is updated_at, which insertSliderImages fills with the url, so the url
            // returns to its original field here.
            success.setUrl(cursor.getString(9));
            mediumList.add(medium);
            success.setMedia(mediumList);
            successList.add(success);
        }
        sliderImagesDao.setSuccess(successList);
        sliderImgWraper.add(sliderImagesDao);
        if(!cursor.isClosed())
        {
            cursor.close();
        }
        return sliderImgWraper;
    }

    public void deleteSliderImagesData()
    {
        // insertSliderImages only appends, so old slider rows stay until this removes them all.
        int rowsDeleted=getOptimizedWritableDatabase().delete("home_slider_images",null,null);
        Log.d("Slider Data dbDeleted","rows deleted "+rowsDeleted);
    }

    /**
     *--------------------------NOTIFICATIONS TABLE HANDLED FROM HERE------------------------
     */

    /**
     * This method is used to insert the notifications data fetched from server in db,
     * @param notificationsDao
     */
    public void insertNotifications(NotificationsSuccess notificationsDao)
    {
        // One ContentValues is reused for the whole loop. Every key is put on each pass, so
        // nothing from one notification leaks into the next. getData() must be non-null.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        ContentValues values=new ContentValues();
        for(int i=0;i<notificationsDao.getData().size();i++) {
            values.put("id", notificationsDao.getData().get(i).getId()==null ? 0 : notificationsDao.getData().get(i).getId());
            values.put("masjid_id", notificationsDao.getData().get(i).getMasjidId() == null ? 0 : notificationsDao.getData().get(i).getMasjidId());
            values.put("title", notificationsDao.getData().get(i).getTitle()==null ? "" : notificationsDao.getData().get(i).getTitle());
            values.put("created_by", notificationsDao.getData().get(i).getCreatedBy()==null ? 0 : notificationsDao.getData().get(i).getCreatedBy());
            values.put("description", notificationsDao.getData().get(i).getDescription()==null ? "" : notificationsDao.getData().get(i).getDescription());
            values.put("url", notificationsDao.getData().get(i).getUrl()==null ? "" : notificationsDao.getData().get(i).getUrl());
            values.put("type", notificationsDao.getData().get(i).getType()==null ? 0 :notificationsDao.getData().get(i).getType());
            values.put("created_at", notificationsDao.getData().get(i).getCreatedAt()==null ? "" :notificationsDao.getData().get(i).getCreatedAt());
            values.put("delivered", notificationsDao.getData().get(i).getDelivered()==null ? "" :notificationsDao.getData().get(i).getDelivered());
            values.put("send_type",notificationsDao.getData().get(i).getSendType()==null ? "" :notificationsDao.getData().get(i).getSendType());
            values.put("country",notificationsDao.getData().get(i).getCountry()==null ? "" :notificationsDao.getData().get(i).getCountry());
            // The page-level from, to, total and per_page values are copied onto every row of the
            // page. A page with from 11 and to 20 writes 11 and 20 on each of its ten rows.
            values.put("from_pagination",notificationsDao.getFrom()==null ? 0 :notificationsDao.getFrom());
            values.put("to_pagination",notificationsDao.getTo()==null ? 0 : notificationsDao.getTo());
            values.put("total",notificationsDao.getTotal()==null ? 0 : notificationsDao.getTotal());
            values.put("per_page",notificationsDao.getPerPage()==null ? 0 :notificationsDao.getPerPage());
            values.put("updated_at",notificationsDao.getData().get(i).getUpdatedAt()==null ? "" :notificationsDao.getData().get(i).getUpdatedAt());
            // Rows are appended, so stored pages pile up until deleteNotificationsData clears
            // them.
            long feedback=db.insert("tbl_notifications",null,values);
            Log.d("dbInsertion","notifications values inserted successfully "+ feedback);
        }
    }

    /**
     * Method used to get notifications from DB
     * @param notificationsTable
     * @param columns
     * @param selection
     * @param selectionArguments
     * @return notificationsDao returns the data fetched from db
     */
    public List<NotificationsDao> getNotificationsData(String notificationsTable, String columns[], final String selection, final String selectionArguments[])
    {
        // Returns a list with one NotificationsDao, whose NotificationsSuccess holds one Datum per
        // row. When nothing matches, that data list is empty, never null.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        List<NotificationsDao> notificationsDaos = new ArrayList<>();
        NotificationsDao notificationsDao = new NotificationsDao();
        NotificationsSuccess notificationsSuccess = new NotificationsSuccess();
        notificationsDao.setSuccess(notificationsSuccess);
        Cursor cursor=db.query(notificationsTable,columns,selection,selectionArguments,null,null,null);
        List<Datum> list = new ArrayList<>();
        while (cursor.moveToNext())
        {
            Datum datum = new Datum();
            // Index 0 (_id) is skipped, and the ids are read as int. Reading requires the full
            // column set in table order.
            datum.setId(cursor.getInt(1));
            datum.setId(cursor.getInt(1)); //1
            datum.setMasjidId(cursor.getInt(2));  //2
            datum.setTitle(cursor.getString(3));   //3
            datum.setCreatedBy(cursor.getInt(4)); //4
            datum.setDescription(cursor.getString(5)); //5
            datum.setUrl(cursor.getString(6));  //6
            datum.setType(cursor.getInt(7));   //7
            datum.setCreatedAt(cursor.getString(8)); //8
            datum.setDelivered(cursor.getString(9));  //9
            datum.setSendType(cursor.getString(10)); //10
            datum.setCountry(cursor.getString(11));   //11
            // The pagination columns go back onto each Datum, not onto NotificationsSuccess, so
            // the wrapper's own pagination fields are not set by this method.
            datum.setFrom(cursor.getInt(12));             //12from_pagination
            datum.setTo(cursor.getInt(13));   //13
            datum.setTotal(cursor.getInt(14));  //14
            datum.setPerPage(cursor.getInt(15));  //15
            datum.setUpdatedAt(cursor.getString(16)); //16
            list.add(datum);
        }
        // The data list is set after the loop, so the returned wrapper holds every row read.
        notificationsSuccess.setData(list);
        notificationsDao.setSuccess(notificationsSuccess);
        notificationsDaos.add(notificationsDao);
        if(!cursor.isClosed())
        {
            cursor.close();
        }
        return notificationsDaos;
    }

    /**
     * This method is used to delete the notifications data in db,
     */
    public void deleteNotificationsData()
    {
        // Removes every notification row, across all pages stored so far.
        int rowsDeleted=getOptimizedWritableDatabase().delete("tbl_notifications",null,null);
        Log.d("Notification dbDeleted","rows deleted "+rowsDeleted);
    }

    /**
     *--------------------------MASJID SERVICES TABLE HANDLED FROM HERE------------------------
     */

    /**
     * This method is used to insert the MasjidServices data fetched from server in db
     * @param masjidServicesSuccessList
     */
    //"_id(0),id(1),masjid_id(2),title(3),description(4),enabled(5),icon(6),image(7),created_at(8),updated_at(9)");
    public void insertMasjidServices(List<com.pelderio.alsahabah.masjidservices.http.models.wrappers.Success> masjidServicesSuccessList)
    {
        // Null scalar fields become "" or 0. A missing icon or image object leaves that column
        // out, so it is stored as NULL, while an object whose url is null stores "".
        SQLiteDatabase db=getOptimizedWritableDatabase();
        for(int i=0;i< masjidServicesSuccessList.size();i++) {
            // A fresh ContentValues per service, so a service without an icon or image does not take the previous one's.
            ContentValues values=new ContentValues();
            values.put("id", masjidServicesSuccessList.get(i).getId()==null ? 0 : masjidServicesSuccessList.get(i).getId());
            values.put("masjid_id", masjidServicesSuccessList.get(i).getMasjidId()==null ? 0 :  masjidServicesSuccessList.get(i).getMasjidId());
            values.put("title", masjidServicesSuccessList.get(i).getTitle()==null ? "" :  masjidServicesSuccessList.get(i).getTitle());
            values.put("description", masjidServicesSuccessList.get(i).getDescription()==null ? "" :  masjidServicesSuccessList.get(i).getDescription());
            values.put("enabled", masjidServicesSuccessList.get(i).getEnabled() ==null ? 0 :  masjidServicesSuccessList.get(i).getEnabled());
            if(masjidServicesSuccessList.get(i).getIcon()!=null)
            {
                values.put("icon", masjidServicesSuccessList.get(i).getIcon().getUrl()== null ? "" :  masjidServicesSuccessList.get(i).getIcon().getUrl());
            }
            if(masjidServicesSuccessList.get(i).getImage()!=null)
            {
                values.put("image", masjidServicesSuccessList.get(i).getImage().getUrl() == null ? "" :  masjidServicesSuccessList.get(i).getImage().getUrl());
            }
            values.put("created_at", masjidServicesSuccessList.get(i).getCreatedAt()== null ? "" :  masjidServicesSuccessList.get(i).getCreatedAt());
            values.put("updated_at", masjidServicesSuccessList.get(i).getUpdatedAt()== null ? "" :  masjidServicesSuccessList.get(i).getUpdatedAt());
            // Rows are appended, so deleteMasjidServices has to run first to replace an older
            // list.
            long feedback=db.insert("tbl_masjid_services",null,values);
            Log.d("dbInsertion","services values inserted successfully "+ feedback);
        }
    }

    /**
     * Method used to get MasjidServices data from db,
     * @param columns
     * @param selection
     * @param selectionArguments
     * @return
     */
    //["_id (0),id(1),masjid_id(2),title(3),description(4),enabled(5),icon(6),image(7),created_at(8),updated_at(9)"
    public List<com.pelderio.alsahabah.masjidservices.http.models.wrappers.Success> getMasjidServices(String columns[], final String selection, final String selectionArguments[])
    {
        // Reads indices 1 to 9 by position, so columns must be null or the full set in table
        // order. Icon and Image are attached to every result, even when the stored url is NULL.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        List<com.pelderio.alsahabah.masjidservices.http.models.wrappers.Success> masjidServicesWraper = new ArrayList<com.pelderio.alsahabah.masjidservices.http.models.wrappers.Success>();
        Cursor cursor=db.query("tbl_masjid_services",columns,selection,selectionArguments,null,null,null);
        while (cursor.moveToNext())
        {
           com.pelderio.alsahabah.masjidservices.http.models.wrappers.Success masjidServicessuccess = new com.pelderio.alsahabah.masjidservices.http.models.wrappers.Success();
           Icon masjidIcon = new Icon();
           Image servicesImage = new Image();
           masjidServicessuccess.setId(cursor.getInt(1));
           masjidServicessuccess.setMasjidId(cursor.getInt(2));
           masjidServicessuccess.setTitle(cursor.getString(3));
           masjidServicessuccess.setDescription(cursor.getString(4));
           masjidServicessuccess.setEnabled(cursor.getInt(5));
           // The icon and image are stored only as urls, so the rebuilt Icon and Image carry
           // nothing but a url.
           masjidIcon.setUrl(cursor.getString(6));
           servicesImage.setUrl(cursor.getString(7));
           masjidServicessuccess.setCreatedAt(cursor.getString(8));
           masjidServicessuccess.setUpdatedAt(cursor.getString(9));
           masjidServicessuccess.setIcon(masjidIcon);
           masjidServicessuccess.setImage(servicesImage);
           masjidServicesWraper.add(masjidServicessuccess);
        }
        if(!cursor.isClosed())
        {
            cursor.close();
        }
        return masjidServicesWraper;
    }

    public void deleteMasjidServices()
    {
        // No selection: every masjid service row is removed.
        int rowsDeleted=getOptimizedWritableDatabase().delete("tbl_masjid_services", null, null);
        Log.d("Masjid srvcs dbDeleted","rows deleted "+rowsDeleted);
    }


    /**
     *--------------------------MASJID DETAIL TABLE HANDLED FROM HERE------------------------
     */

    //"_id (0),id(1),masjid_code(2),notification_topic(3),name,description,address,zip,coordinates,contact_name,phone_1,phone_2,logo(12),
    // big_image(13),website,email,status(16),created_at,(17)mime(18),city(19),country,state "
    public MasjidDao getMasjidInfo(String columns[], final String selection, final String selectionArguments[])
    {
        // Index 18 is updated_at, which insertMasjid fills with the big image's mime type, so here
        // it is read back into BigImage.setMime. The masjid's own update time is never stored or
        // restored.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        MasjidDao masjidDto = new MasjidDao();
        // Each row replaces what setSuccess held before, so when several rows match, the last row
        // read is returned. With no rows, this method sets no success on the returned MasjidDao.
        Cursor cursor=db.query("tbl_masjid",columns,selection,selectionArguments,null,null,null);
        while (cursor.moveToNext())
        {
            MasjidDto info = new MasjidDto();
            Logo logo = new Logo();
            BigImage bigImage = new BigImage();
            // Indices run from 1 to 21 in tbl_masjid order, so columns must be null or the full
            // set in that order.
            info.setId(cursor.getInt(1));
            info.setMasjidCode(cursor.getString(2));
            info.setNotificationTopic(cursor.getString(3));
            info.setName(cursor.getString(4));
            info.setDescription(cursor.getString(5));
            info.setAddress(cursor.getString(6));
            info.setZip(cursor.getString(7));
            info.setCoordinates(cursor.getString(8));
            info.setContactName(cursor.getString(9));
            info.setPhone1(cursor.getString(10));
            info.setPhone2(cursor.getString(11));
            logo.setUrl(cursor.getString(12));
            bigImage.setUrl(cursor.getString(13));
            info.setWebsite(cursor.getString(14));
            info.setEmail(cursor.getString(15));
            info.setStatus(cursor.getInt(16));
            info.setCreatedAt(cursor.getString(17));
            bigImage.setMime(cursor.getString(18));
            info.setCity(cursor.getString(19));
            info.setCountry(cursor.getString(20));
            info.setState(cursor.getString(21));
            info.setLogo(logo);
            info.setBigImage(bigImage);
            masjidDto.setSuccess(info);
        }
        if(!cursor.isClosed())
        {
            cursor.close();
        }
        return masjidDto;
    }

    /**
     * This method is used to insert current selected mosque data in DB,
     * the big image mime type is kept in the updated_at column
     * @param masjidDao
     */
    public void insertMasjid(MasjidDao masjidDao) {
        // Removes every space from the notification topic on the caller's own object before it is
        // stored, so "North Side" becomes "NorthSide". getNotificationTopic() must be non-null
        // here, since replace runs before the null check below.
        masjidDao.getSuccess().setNotificationTopic(masjidDao.getSuccess().getNotificationTopic().replace(" ", ""));
        SQLiteDatabase db=getOptimizedWritableDatabase();
        ContentValues values=new ContentValues();
        // From here on the fields are read from the already adjusted object, so the stored topic
        // is the one without spaces.
        MasjidDto masjid=masjidDao.getSuccess();
        values.put("id", masjid.getId()==null ? 0 : masjid.getId());
        values.put("masjid_code", masjid.getMasjidCode()==null ? "" : masjid.getMasjidCode());
        values.put("notification_topic", masjid.getNotificationTopic()==null ? "" : masjid.getNotificationTopic());
        values.put("name", masjid.getName()==null ? "" : masjid.getName());
        values.put("description", masjid.getDescription()==null ? "" : masjid.getDescription());
        values.put("address", masjid.getAddress() == null ? "" : masjid.getAddress());
        values.put("zip", masjid.getZip()==null ? "" : masjid.getZip());
        values.put("coordinates", masjid.getCoordinates()==null ? "" : masjid.getCoordinates());
        values.put("contact_name", masjid.getContactName()==null ? "" :masjid.getContactName());
        values.put("phone_1", masjid.getPhone1()==null ? "" : masjid.getPhone1());
        values.put("phone_2", masjid.getPhone2()==null ? "" :masjid.getPhone2());
        // The logo and big image are nested objects. When one is absent, "" is stored, so the
        // reader gets an empty url rather than NULL.
        if(masjid.getLogo()!=null) {
            values.put("logo", masjid.getLogo().getUrl() == null ? "" : masjid.getLogo().getUrl());
        }else
        {
            values.put("logo","");
        }
        if(masjid.getBigImage()!=null) {
            values.put("big_image", masjid.getBigImage().getUrl()==null? "" : masjid.getBigImage().getUrl());
            // updated_at carries the big image's mime type, which getMasjidInfo reads from column
            // 18 into BigImage. With no big image, it gets "".
            values.put("updated_at",masjid.getBigImage().getMime()==null ? "" : masjid.getBigImage().getMime());
        }else
        {
            values.put("big_image","");
            values.put("updated_at","");
        }
        values.put("website", masjid.getWebsite()==null ? "" : masjid.getWebsite());
        values.put("email", masjid.getEmail()==null ? "" : masjid.getEmail());
        values.put("status", masjid.getStatus()==null ? 0 : masjid.getStatus());
        values.put("created_at", masjid.getCreatedAt()==null ? "" : masjid.getCreatedAt());
        values.put("city",masjid.getCity()==null ? "" : masjid.getCity());
        values.put("country",masjid.getCountry()==null ? "" : masjid.getCountry());
        values.put("state",masjid.getState()==null ? "" : masjid.getState());
        // Appends a row. getMasjidInfo returns the last row it reads, so deleteMasjid has to run
        // first to keep a single current masjid.
        long feedback=db.insert("tbl_masjid",null,values);
        Log.d("dbInsertion","vaues inserted successfully "+ feedback);
    }

    /**
     * This method is used to delete the current mosque data
     */
    public void deleteMasjid()
    {
       // No selection: the stored masjid row, or all of them, is removed.
       int rowsDeleted = getOptimizedWritableDatabase().delete("tbl_masjid",null,null);
        Log.d("Masjid dbDeleted","rows deleted "+rowsDeleted);
    }


    /**
     *--------------------------MASJID IMAMS TABLE HANDLED FROM HERE------------------------
     */

    /**
     * This method is used to insert the MasjidImams data fetched from server in db
     * @param masjidImamSuccess
     */
    //"_id(0),id(1),masjid_code(2),name(3),title(4) description(5),phone(6),address(7),email(8),attachment_id(9),created_at(10),updated_at(11),image(12)");
    public void insertMasjidImams(List<Imam> masjidImamSuccess)
    {
        // The masjid_code column of tbl_masjid_imam receives the imam's numeric masjid id, and
        // getMasjidImams reads it back into setMasjidId. values is created inside the loop.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        for(int i=0;i< masjidImamSuccess.size();i++) {
            // A fresh ContentValues per imam, so an imam without an image does not take the previous one's.
            ContentValues values=new ContentValues();
            values.put("id", masjidImamSuccess.get(i).getId()==null ? 0 : masjidImamSuccess.get(i).getId());
            values.put("masjid_code", masjidImamSuccess.get(i).getMasjidId()==null ? 0 :  masjidImamSuccess.get(i).getMasjidId());
            values.put("name", masjidImamSuccess.get(i).getName()==null ? "" :  masjidImamSuccess.get(i).getName());
            values.put("title", masjidImamSuccess.get(i).getTitle()==null ? "" :  masjidImamSuccess.get(i).getTitle());
            values.put("description", masjidImamSuccess.get(i).getDescription()==null ? "" :  masjidImamSuccess.get(i).getDescription());
            values.put("phone", masjidImamSuccess.get(i).getPhone() ==null ? "" :  masjidImamSuccess.get(i).getPhone());
            values.put("address", masjidImamSuccess.get(i).getAddress() ==null ? "" :  masjidImamSuccess.get(i).getAddress());
            values.put("email", masjidImamSuccess.get(i).getEmail() ==null ? "" :  masjidImamSuccess.get(i).getEmail());
            values.put("attachment_id", masjidImamSuccess.get(i).getAttachmentId() ==null ? 0 :  masjidImamSuccess.get(i).getAttachmentId());
            values.put("created_at", masjidImamSuccess.get(i).getCreatedAt()==null ? "" : masjidImamSuccess.get(i).getCreatedAt());
            values.put("updated_at", masjidImamSuccess.get(i).getUpdatedAt()==null ? "" : masjidImamSuccess.get(i).getUpdatedAt());
            // Without an image object, the image column is left out and stored as NULL, and
            // getMasjidImams still attaches an Image whose url is null.
            if(masjidImamSuccess.get(i).getImage()!=null)
            {
                values.put("image", masjidImamSuccess.get(i).getImage().getUrl() == null ? "" :  masjidImamSuccess.get(i).getImage().getUrl());
            }
            // Rows are appended, so deleteMasjidImams has to run first for the table to hold a
            // single list.
            long feedback=db.insert("tbl_masjid_imam",null,values);
            Log.d("dbInsertion","services values inserted successfully "+ feedback);
        }
    }

    //"_id (0),id(1),masjid_code(2),name(3),title(4) description(5),phone(6),address(7),email(8),attachment_id(9),created_at(10),updated_at(11),image(12)");
    public List<Imam> getMasjidImams(String columns[], final String selection, final String selectionArguments[])
    {
        // Reads indices 1 to 12 in tbl_masjid_imam order. Each row gives one Imam with its own
        // Image object.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        List<Imam> masjidImamWraper = new ArrayList<Imam>();
        Cursor cursor=db.query("tbl_masjid_imam",columns,selection,selectionArguments,null,null,null);
        while (cursor.moveToNext())
        {
            Imam masjidImamsuccess = new Imam();
            com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail.Image image = new com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail.Image();
            masjidImamsuccess.setId(cursor.getInt(1));
            masjidImamsuccess.setMasjidId(cursor.getInt(2));
            masjidImamsuccess.setName(cursor.getString(3));
            masjidImamsuccess.setTitle(cursor.getString(4));
            masjidImamsuccess.setDescription(cursor.getString(5));
            masjidImamsuccess.setPhone(cursor.getString(6));
            masjidImamsuccess.setAddress(cursor.getString(7));
            masjidImamsuccess.setEmail(cursor.getString(8));
            masjidImamsuccess.setAttachmentId(cursor.getInt(9));
            masjidImamsuccess.setCreatedAt(cursor.getString(10));
            masjidImamsuccess.setUpdatedAt(cursor.getString(11));
            image.setUrl(cursor.getString(12));
            masjidImamsuccess.setImage(image);
            masjidImamWraper.add(masjidImamsuccess);
        }
        if(!cursor.isClosed())
        {
            cursor.close();
        }
        return masjidImamWraper;
    }

    public void deleteMasjidImams()
    {
        // Removes every imam row, with no selection.
        int rowsDeleted=getOptimizedWritableDatabase().delete("tbl_masjid_imam", null, null);
        Log.d("masjid imams dbDeleted","rows deleted "+rowsDeleted);
    }

    /**
     *--------------------------PROMOTIONS TABLE HANDLED FROM HERE------------------------
     */

    //"_id(0) id(1) title(2) description(3) url(4) image_url(5) background_color(6) font_color(7)" +
    //"is_enabled(8) created_at(9) updated_at(10) col_order(11) masijid_id(12) is_super(13) column_file_name(14)");

    /**
     * This method is used to insert the promotions obtained from server
     * @param promotionsSuccess
     */
    public void insertAllPromotions(List<com.pelderio.alsahabah.promotions.https.models.wrappers.Success> promotionsSuccess)
    {
        // Each server Success holds either a local list or a super list. The local list is checked
        // first, so when both are present only the local promotions are stored. Every Local and
        // every Super becomes its own row, and is_super tells them apart.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        ContentValues values=new ContentValues();
        for(int i=0;i< promotionsSuccess.size();i++) {
            if(promotionsSuccess.get(i).getLocal()!=null) {
                // One ContentValues serves every row and is cleared at the start of each one.
                for (int localCounter = 0; localCounter < promotionsSuccess.get(i).getLocal().size(); localCounter++) {
                    Local local = promotionsSuccess.get(i).getLocal().get(localCounter);
                    // Cleared per row, so a promotion without an "App_promo" medium does not take the previous one's image.
                    values.clear();
                    values.put("id", local.getId()==null ? 0 : local.getId());
                    values.put("title", local.getTitle() == null ? "" : local.getTitle());
                    values.put("description", local.getDescription() == null ? "" : local.getDescription());
                    values.put("url", local.getUrl() == null ? "" : local.getUrl());
                    // The image url comes from the attachment when there is one. Without one, it
                    // comes from the first medium in the "App_promo" collection, and with no media
                    // at all it is "".
                    if (local.getAttachment() != null) {
                        values.put("image_url", local.getAttachment().getUrl() == null ? "" : local.getAttachment().getUrl());
                    }else
                    {
                        if(local.getMedia()!=null && local.getMedia().size()>0)
                        {
                            for(com.pelderio.alsahabah.promotions.https.models.wrappers.Medium m : local.getMedia())
                            {
                                if(m.getCollectionName().equals("App_promo"))
                                {
                                    values.put("image_url", m.getUrl() == null ? "" : m.getUrl());
                                    break;
                                }
                            }
                        }else {
                            values.put("image_url", "");
                        }
                    }
                    // The remaining scalars are copied with "" or 0 for nulls. The server's order
                    // goes into col_order and the masjid id into the masijid_id column.
                    values.put("background_color", local.getBackgroundColor() == null ? "" : local.getBackgroundColor());
                    values.put("font_color", local.getFontColor() == null ? "" : local.getFontColor());
                    values.put("is_enabled", local.getIsEnabled() == null ? 0 : local.getIsEnabled());
                    values.put("created_at", local.getCreatedAt() == null ? "" : local.getCreatedAt());
                    values.put("updated_at", local.getUpdatedAt() == null ? "" : local.getUpdatedAt());
                    values.put("col_order", local.getOrder() == null ? 0 : local.getOrder());
                    values.put("masijid_id", local.getMasjidId() == null ? 0 : local.getMasjidId());
                    values.put("is_super", 0);  //0 means false, 1 means true
                   // column_file_name uses the same order of sources as image_url: the
                   // attachment's filename first, then the first "App_promo" medium's file name,
                   // then "".
                   if (local.getAttachment() != null) {
                        values.put("column_file_name", local.getAttachment().getFilename() == null ? "" : local.getAttachment().getFilename());
                    } else {
                        if(local.getMedia()!=null && local.getMedia().size()>0)
                        {
                            for(com.pelderio.alsahabah.promotions.https.models.wrappers.Medium m : local.getMedia())
                            {
                                if(m.getCollectionName().equals("App_promo"))
                                {
                                    values.put("column_file_name", m.getFileName() == null ? "" : m.getFileName());
                                    break;
                                }
                            }
                        }else {
                            values.put("column_file_name", "");
                        }
                    }
                    // Each local promotion is inserted as soon as its values are complete, before
                    // the next one clears them.
                    long feedback = db.insert("tbl_promotions", null, values);
                    Log.d("dbInsertion", "promotion local inserted successfully " + feedback);
                }
            }else if(promotionsSuccess.get(i).getSuper()!=null)
            {
                // Same column mapping as the local branch, row for row. The only difference is
                // is_super, which is 1 here.
                for (int superCounter = 0; superCounter < promotionsSuccess.get(i).getSuper().size(); superCounter++) {
                    Super superPromo = promotionsSuccess.get(i).getSuper().get(superCounter);
                    values.clear();
                    values.put("id", superPromo.getId()==null ? 0 : superPromo.getId());
                    values.put("title", superPromo.getTitle() == null ? "" : superPromo.getTitle());
                    values.put("description", superPromo.getDescription() == null ? "" : superPromo.getDescription());
                    values.put("url", superPromo.getUrl() == null ? "" : superPromo.getUrl());
                    if (superPromo.getAttachment() != null) {
                        values.put("image_url", superPromo.getAttachment().getUrl() == null ? "" : superPromo.getAttachment().getUrl());
                    }else
                    {
                        if(superPromo.getMedia()!=null && superPromo.getMedia().size()>0)
                        {
                            for(com.pelderio.alsahabah.promotions.https.models.wrappers.Medium m : superPromo.getMedia())
                            {
                                if(m.getCollectionName().equals("App_promo"))
                                {
                                    values.put("image_url", m.getUrl() == null ? "" : m.getUrl());
                                    break;
                                }
                            }
                        }else {
                            values.put("image_url", "");
                        }
                    }
                    values.put("background_color", superPromo.getBackgroundColor() == null ? "" : superPromo.getBackgroundColor());
                    values.put("font_color", superPromo.getFontColor() == null ? "" : superPromo.getFontColor());
                    values.put("is_enabled", superPromo.getIsEnabled() == null ? 0 : superPromo.getIsEnabled());
                    values.put("created_at", superPromo.getCreatedAt() == null ? "" : superPromo.getCreatedAt());
                    values.put("updated_at", superPromo.getUpdatedAt() == null ? "" : superPromo.getUpdatedAt());
                    values.put("col_order", superPromo.getOrder() == null ? 0 : superPromo.getOrder());
                    values.put("masijid_id", superPromo.getMasjidId() == null ? 0 : superPromo.getMasjidId());
                    values.put("is_super", 1);  //0 means false, 1 means true
                    if (superPromo.getAttachment() != null) {
                        values.put("column_file_name", superPromo.getAttachment().getFilename() == null ? "" : superPromo.getAttachment().getFilename());
                    } else {
                        if(superPromo.getMedia()!=null && superPromo.getMedia().size()>0)
                        {
                            for(com.pelderio.alsahabah.promotions.https.models.wrappers.Medium m : superPromo.getMedia())
                            {
                                if(m.getCollectionName().equals("App_promo"))
                                {
                                    values.put("column_file_name", m.getFileName() == null ? "" : m.getFileName());
                                    break;
                                }
                            }
                        }else {
                            values.put("column_file_name", "");
                        }
                    }
                    long feedback = db.insert("tbl_promotions", null, values);
                    // Super rows share the table with local rows, which getAllPromotions later
                    // splits again by is_super.
                    Log.d("dbInsertion", "promotion super inserted successfully " + feedback);
                }
            }
        }
    }

    /**
     * Method used to get promotions details from DB
     * @param columns
     * @param selection
     * @param selectionArguments
     * @return
     */
    public List<com.pelderio.alsahabah.promotions.https.models.wrappers.Success> getAllPromotions(String columns[], final String selection, final String selectionArguments[])
    {
        // Every row, local or super, is first read into a Local. Its Attachment holds image_url
        // and column_file_name, and is_super goes into setSuper. wrapToParentEnt then regroups the
        // rows into Success objects.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        List<Local> successes = new ArrayList<>();
        // No ORDER BY is given, so the grouping that follows uses whatever row order the query
        // returns.
        Cursor cursor=db.query("tbl_promotions",columns,selection,selectionArguments,null,null,null);
        while (cursor.moveToNext())
        {
            Local local = new Local();
            Attachment attachment=new Attachment();
            // Indices 1 to 14 follow tbl_promotions order, so columns must be null or the full set
            // in that order.
            local.setId(cursor.getInt(1));
            local.setTitle(cursor.getString(2));
            local.setDescription(cursor.getString(3));
            local.setUrl(cursor.getString(4));
            attachment.setUrl(cursor.getString(5));
            local.setBackgroundColor(cursor.getString(6));
            local.setFontColor(cursor.getString(7));
            local.setIsEnabled(cursor.getInt(8));
            local.setCreatedAt(cursor.getString(9));
            local.setUpdatedAt(cursor.getString(10));
            local.setOrder(cursor.getInt(11));
            local.setMasjidId(cursor.getInt(12));
            local.setSuper(cursor.getInt(13));
            attachment.setFilename(cursor.getString(14));
            local.setAttachment(attachment);
            successes.add(local);
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        // The flat row list becomes a list of Success groups here. With no rows, the result is an
        // empty list.
        return wrapToParentEnt(successes);
    }

    /**
     * This method is used to arrange elements of type value Super together in separate list object and Local type to be placed
     * together in another object list
     *
     * @param childList
     * @return
     */
    //"_id(0) id(1) title(2) description(3) url(4) image_url(5) background_color(6) font_color(7)" +
    //"is_enabled(8) created_at(9) updated_at(10) col_order(11) masijid_id(12) is_super(13) column_file_name(14)");
    private List<com.pelderio.alsahabah.promotions.https.models.wrappers.Success> wrapToParentEnt(List<Local> childList)
    {
        // Splits the rows into runs of the same kind. Each time is_super changes from one row to
        // the next, the current run is closed into its own Success. For rows a, b, c with is_super
        // 0, 0, 1, the result is two Success objects: the first has local [a, b] and an empty
        // super list, the second an empty local list and super [c]. An empty input gives an empty
        // list.
        List<com.pelderio.alsahabah.promotions.https.models.wrappers.Success> successList = new ArrayList<>();
        com.pelderio.alsahabah.promotions.https.models.wrappers.Success parentEnt = new com.pelderio.alsahabah.promotions.https.models.wrappers.Success();
        List<Local> localList = new ArrayList<>();
        List<Super> superList = new ArrayList<>();
        // Starts false and is only recomputed from the second row on, so the first row never
        // closes a group.
        boolean isTypeChange=false;
        for(int firstCounter=0;firstCounter<childList.size();firstCounter++)
        {
            // The first row starts with fresh lists, so the first group holds only rows from this
            // call.
            if(firstCounter==0)
            {
                localList = new ArrayList<>();
                superList = new ArrayList<>();
            }else  //checks if the type is changed  from last one, from local to super, if this is the case then continue to add in different list
            {
                // Compares this row's is_super with the previous row's, so only a change between
                // neighbours closes a group.
                isTypeChange=childList.get(firstCounter).isSuper() == childList.get(firstCounter-1).isSuper() ? false : true;
            }
            // The current group is closed before this row is added, so this row becomes the first
            // member of the new group.
            if(isTypeChange) {
                parentEnt.setSuper(superList);
                parentEnt.setLocal(localList);
                localList = new ArrayList<>();
                superList = new ArrayList<>();
                successList.add(parentEnt);
                parentEnt = new com.pelderio.alsahabah.promotions.https.models.wrappers.Success();
            }
            // Local rows go in as they were read. Super rows are converted with getSuperObj,
            // because every row was read as a Local.
            if (childList.get(firstCounter).isSuper() == 0) {
                localList.add(childList.get(firstCounter));    //add transfer object to group local
            } else {
                superList.add(getSuperObj(childList.get(firstCounter))); //add transfer object to super object
            }
            // After the last row, the still-open group is added. Without this step the final run
            // would not reach the result.
            if(firstCounter==childList.size()-1)  //add the last group
            {
                parentEnt.setSuper(superList);
                parentEnt.setLocal(localList);
                successList.add(parentEnt);
            }
        }
        return successList;
    }

    /**
     * This method provide the super object for a respective local one,
     * this local object have common and similar attribute as compaired to local one so
     * i converted it into super used transfer object here.
     *
     * @param local
     * @return
     */
    //"_id(0) id(1) title(2) description(3) url(4) image_url(5) background_color(6) font_color(7)" +
   //"is_enabled(8) created_at(9) updated_at(10) col_order(11) masijid_id(12) is_super(13) column_file_name(14)");
    private Super getSuperObj(Local local)
    {
        // Copies field by field from the Local into a new Super, including a fresh Attachment.
        // local.getAttachment() must be non-null, and getAllPromotions sets one on every row it
        // reads.
        Super superObj = new Super();
        superObj.setId(local.getId());
        superObj.setTitle(local.getTitle());
        superObj.setDescription(local.getDescription());
        superObj.setUrl(local.getUrl());
        Attachment attachment = new Attachment();
        attachment.setUrl(local.getAttachment().getUrl());
        attachment.setFilename(local.getAttachment().getFilename());
        superObj.setAttachment(attachment);
        superObj.setBackgroundColor(local.getBackgroundColor());
        superObj.setFontColor(local.getFontColor());
        superObj.setIsEnabled(local.getIsEnabled());
        superObj.setCreatedAt(local.getCreatedAt());
        superObj.setUpdatedAt(local.getUpdatedAt());
        superObj.setOrder(local.getOrder());
        superObj.setMasjidId(local.getMasjidId());
        // The local image path is carried over too, although the promotions table does not store
        // it, so it holds whatever the Local had.
        superObj.setLocalImagePath(local.getLocalImagePath());
        return superObj;
    }

    /**
     * this method is used to delete the promotions from DB
     */
    public void deletePromotions()
    {
        // Removes local and super promotions alike, since they share the table.
        int rowsDeleted=getOptimizedWritableDatabase().delete("tbl_promotions", null, null);
        Log.d("Promotions dbDeleted","rows deleted "+rowsDeleted);
    }


    /**
     *--------------------------RAMADAN SCHEDULE TABLE HANDLED FROM HERE------------------------
     */

    /**
     * This method is used to insert Ramadan Schedule values in the DB
     * @param successes
     */
    //  "_id (0) id(1) masjid_id(2) date(3) sahr_time(4) iftar_time(5) taraweeh_time(6)" +
    //        "taraweeh_juzz_from(7) taraweeh_juzz_to(8) imam(9) tahajjud_time(10) " +
    //        "tahajjud_imam(11) created_at(12) updated_at(13)");
    public void insertRamadanSchedule(List<RamadanScheduleSuccess> successes)
    {
        // One ContentValues is reused for every row. All columns are put on each pass, so nothing
        // carries over. Null fields become "" or 0.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        ContentValues values=new ContentValues();
        for(int i=0;i< successes.size();i++) {
            values.put("id", successes.get(i).getId()==null ? 0 : successes.get(i).getId());
            values.put("masjid_id", successes.get(i).getMasjidId()==null ? 0 :  successes.get(i).getMasjidId());
            values.put("date", successes.get(i).getDate()==null ? "" :  successes.get(i).getDate());
            values.put("sahr_time", successes.get(i).getSahrTime()==null ? "" :  successes.get(i).getSahrTime());
            values.put("iftar_time", successes.get(i).getIftarTime()==null ? "" :  successes.get(i).getIftarTime());
            values.put("taraweeh_time", successes.get(i).getTaraweehTime()==null ? "" :  successes.get(i).getTaraweehTime());
            values.put("taraweeh_juzz_from", successes.get(i).getTaraweehJuzzFrom()==null ? "" :  successes.get(i).getTaraweehJuzzFrom());
            values.put("taraweeh_juzz_to", successes.get(i).getTaraweehJuzzTo()==null ? "" : successes.get(i).getTaraweehJuzzTo());
            values.put("imam", successes.get(i).getImam() ==null ? "" : successes.get(i).getImam());
            values.put("created_at", successes.get(i).getCreatedAt() ==null ? "" : successes.get(i).getCreatedAt());
            values.put("updated_at", successes.get(i).getUpdatedAt() ==null ? "" : successes.get(i).getUpdatedAt());
            values.put("tahajjud_imam", successes.get(i).getTahajjudImam() ==null ? "" : successes.get(i).getTahajjudImam());
            values.put("tahajjud_time", successes.get(i).getTahajudTime() ==null ? "" : successes.get(i).getTahajudTime());
            // Rows are appended, so deleteRamadanScheduleData has to run first to replace an older
            // schedule.
            long feedback=db.insert("tbl_ramadan_schedule",null,values);
            Log.d("dbInsertion","ramadan Schedule  values inserted successfully "+ feedback);
        }
    }

    /**
     * Get Ramadan Schedule values from the given table,
     * @param ramadanTimingTableName
     * @param columns
     * @param selection
     * @param selectionArguments
     * @return
     */
    //"_id (0) id(1) masjid_id(2) date(3) sahr_time(4) iftar_time(5) taraweeh_time(6)" +
    //        "taraweeh_juzz_from(7) taraweeh_juzz_to(8) imam(9) tahajjud_time(10) " +
    //        "tahajjud_imam(11) created_at(12) updated_at(13)");
    public RamadanScheduleDao getRamadanScheduleData(final String ramadanTimingTableName, String columns[], final String selection, final String selectionArguments[])
    {
        // The table name comes from the caller, but indices 1 to 13 follow tbl_ramadan_schedule's
        // layout, so only a table with that column order reads correctly. No rows give a dao with
        // an empty list.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        RamadanScheduleDao ramadanScheduleDao = new RamadanScheduleDao();
        List<RamadanScheduleSuccess> ramadanScheduleSuccesses = new ArrayList<>();
        Cursor cursor=db.query(ramadanTimingTableName,columns,selection,selectionArguments,null,null,null);
        while (cursor.moveToNext())
        {
            RamadanScheduleSuccess ramadanScheduleSuccess = new RamadanScheduleSuccess();
            ramadanScheduleSuccess.setId(cursor.getInt(1));
            ramadanScheduleSuccess.setMasjidId(cursor.getInt(2));
            ramadanScheduleSuccess.setDate(cursor.getString(3));
            ramadanScheduleSuccess.setSahrTime(cursor.getString(4));
            ramadanScheduleSuccess.setIftarTime(cursor.getString(5));
            ramadanScheduleSuccess.setTaraweehTime(cursor.getString(6));
            ramadanScheduleSuccess.setTaraweehJuzzFrom(cursor.getString(7));
            ramadanScheduleSuccess.setTaraweehJuzzTo(cursor.getString(8));
            ramadanScheduleSuccess.setImam(cursor.getString(9));
            // The table puts tahajjud_time before tahajjud_imam at 10 and 11, the reverse of the
            // insert's put order. That does not matter, because ContentValues is keyed by name.
            ramadanScheduleSuccess.setTahajudTime(cursor.getString(10));
            ramadanScheduleSuccess.setTahajjudImam(cursor.getString(11));
            ramadanScheduleSuccess.setCreatedAt(cursor.getString(12));
            ramadanScheduleSuccess.setUpdatedAt(cursor.getString(13));
            ramadanScheduleSuccesses.add(ramadanScheduleSuccess);
        }
        ramadanScheduleDao.setSuccess(ramadanScheduleSuccesses);
        if(!cursor.isClosed())
        {
            cursor.close();
        }
        return ramadanScheduleDao;
    }

    /**
     * This method is used to delete old ramadan timetable data in its corresponding table
     */
    public void deleteRamadanScheduleData()
    {
        // No selection: the whole schedule is removed.
        int rowsDeleted=getOptimizedWritableDatabase().delete("tbl_ramadan_schedule", null, null);
        Log.d("Ramadan sch. dbDeleted","ramadan schedulerows deleted "+rowsDeleted);
    }


    /**
     *-------------------------- Monthly Prayer Timimgs HANDLED FROM HERE------------------------
     */

    /**
     * This method is used to insert Monthly Prayer Timimgs in the DB
     * @param prayerList
     */
    public void insertPrayerTimings(List<PrayerTimingsSuccess> prayerList)
    {
        // Reuses one ContentValues and puts all seventeen data columns on each pass. Each entry is
        // one date's row, and every time is stored as the string received.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        ContentValues values=new ContentValues();
        for(int i=0;i< prayerList.size();i++) {
            values.put("id", prayerList.get(i).getId()==null ? 0 : prayerList.get(i).getId());
            values.put("masjid_id", prayerList.get(i).getMasjidId()==null ? 0 :  prayerList.get(i).getMasjidId());
            values.put("prayer_date", prayerList.get(i).getDate()==null ? "" :  prayerList.get(i).getDate());
            values.put("prayer_fajr_a", prayerList.get(i).getFajrA()==null ? "" :  prayerList.get(i).getFajrA());
            values.put("prayer_fajr_i", prayerList.get(i).getFajrI()==null ? "" :  prayerList.get(i).getFajrI());
            values.put("prayer_sunrise", prayerList.get(i).getSunrise()==null ? "" :  prayerList.get(i).getSunrise());
            values.put("prayer_dahur_a", prayerList.get(i).getDahurA()==null ? "" :  prayerList.get(i).getDahurA());
            values.put("prayer_dahur_i", prayerList.get(i).getDahurI()==null ? "" :  prayerList.get(i).getDahurI());
            values.put("prayer_asar_a", prayerList.get(i).getAsarA()==null ? "" : prayerList.get(i).getAsarA());
            values.put("prayer_asar_i", prayerList.get(i).getAsarI() ==null ? "" : prayerList.get(i).getAsarI());
            values.put("prayer_magrib_a", prayerList.get(i).getMagribA() ==null ? "" : prayerList.get(i).getMagribA());
            values.put("prayer_magrib_i", prayerList.get(i).getMagribI() ==null ? "" : prayerList.get(i).getMagribI());
            values.put("prayer_sunset", prayerList.get(i).getSunset() ==null ? "" : prayerList.get(i).getSunset());
            values.put("prayer_isha_a", prayerList.get(i).getIshaA()==null ? "" : prayerList.get(i).getIshaA());
            values.put("prayer_isha_i", prayerList.get(i).getIshaI() ==null ? "" : prayerList.get(i).getIshaI());
            values.put("created_at", prayerList.get(i).getCreatedAt() ==null ? "" : prayerList.get(i).getCreatedAt());
            values.put("updated_at", prayerList.get(i).getUpdatedAt() ==null ? "" : prayerList.get(i).getUpdatedAt());
            // Rows are appended, so deletePrayerTimingsData has to run first to replace an older
            // month.
            long feedback=db.insert("tbl_prayer_monthly",null,values);
            Log.d("dbInsertion","prayer timings  values inserted successfully "+ feedback);
        }
    }

    /**
     * Get Prayer Timings values from the given table,
     * @param prayerTimingTableName
     * @param columns
     * @param selection
     * @param selectionArguments
     * @return
     */
    public PrayerTimingsDao getPrayerTimingsData(final String prayerTimingTableName, final String columns[], final String selection, final String selectionArguments[])
    {
        // Indices 1 to 17 follow tbl_prayer_monthly, with sunrise at 6 and sunset at 13 between
        // the pairs of prayer columns. The table name is the caller's, so it must have this
        // layout.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        PrayerTimingsDao prayerTimingsDao = new PrayerTimingsDao();
        List<PrayerTimingsSuccess> successList = new ArrayList<>();
        Cursor cursor=db.query(prayerTimingTableName,columns,selection,selectionArguments,null,null,null);
        while (cursor.moveToNext())
        {
           PrayerTimingsSuccess prayerTimingsSuccess = new PrayerTimingsSuccess();
            prayerTimingsSuccess.setId(cursor.getInt(1));
            prayerTimingsSuccess.setMasjidId(cursor.getInt(2));
            prayerTimingsSuccess.setDate(cursor.getString(3));
            prayerTimingsSuccess.setFajrA(cursor.getString(4));
            prayerTimingsSuccess.setFajrI(cursor.getString(5));
            prayerTimingsSuccess.setSunrise(cursor.getString(6));
            prayerTimingsSuccess.setDahurA(cursor.getString(7));
            prayerTimingsSuccess.setDahurI(cursor.getString(8));
            prayerTimingsSuccess.setAsarA(cursor.getString(9));
            prayerTimingsSuccess.setAsarI(cursor.getString(10));
            prayerTimingsSuccess.setMagribA(cursor.getString(11));
            prayerTimingsSuccess.setMagribI(cursor.getString(12));
            prayerTimingsSuccess.setSunset(cursor.getString(13));
            prayerTimingsSuccess.setIshaA(cursor.getString(14));
            prayerTimingsSuccess.setIshaI(cursor.getString(15));
            prayerTimingsSuccess.setCreatedAt(cursor.getString(16));
            prayerTimingsSuccess.setUpdatedAt(cursor.getString(17));
            successList.add(prayerTimingsSuccess);
        }
        prayerTimingsDao.setSuccess(successList);
        if(!cursor.isClosed())
        {
            cursor.close();
        }
        return prayerTimingsDao;
    }

    /**
     * This method is used to delete old prayer timings data in its corresponding table
     */
    public void deletePrayerTimingsData()
    {
        // Removes every monthly timing row, with no selection.
        int rowDeleted=getOptimizedWritableDatabase().delete("tbl_prayer_monthly",null,null);
        Log.d("prayer tim. dbDeleted","montly prayer timings rows deleted "+rowDeleted);
    }


    /**
     *--------------------------FRIDAY PRAYER TIMIMGS HANDLED FROM HERE------------------------
     */

    /**
     * This method is used to insert Friday Prayer Timimgs in the DB
     * @param successDao
     */
    public void insertFridayPrayerTimings(FridayPrayerTimingsSuccess successDao)
    {
        // Stores one row per call. The values are put in a different order from the table's column
        // order, which does not matter for insert because ContentValues is keyed by column name.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        ContentValues values=new ContentValues();
        values.put("id", successDao.getId()==null ? 0 : successDao.getId());
        values.put("masjid_id", successDao.getMasjidId()==null ? 0 :  successDao.getMasjidId());
        values.put("prayer_date", successDao.getDate()==null ? "" :  successDao.getDate());
        values.put("adhan_time1", successDao.getAdhanTime1()==null ? "" :  successDao.getAdhanTime1());
        values.put("adhan_time2", successDao.getAdhanTime2()==null ? "" :  successDao.getAdhanTime2());
        values.put("adhan_time3", successDao.getAdhanTime3()==null ? "" :  successDao.getAdhanTime3());
        values.put("iqama_time_1", successDao.getIqamaTime1()==null ? "" :  successDao.getIqamaTime1());
        values.put("iqama_time2", successDao.getIqamaTime2()==null ? "" :  successDao.getIqamaTime2());
        values.put("iqama_time3", successDao.getIqamaTime3()==null ? "" : successDao.getIqamaTime3());
        values.put("created_at", successDao.getCreatedAt()==null ? "" : successDao.getCreatedAt());
        values.put("updated_at", successDao.getUpdatedAt()==null ? "" : successDao.getUpdatedAt());
        // Appends, and getFridayPrayerTimingsData keeps the last row it reads, so
        // deleteFridayPrayerTimingsData has to run first to keep a single current entry.
        long feedback=db.insert("tbl_friday_prayer_timings",null,values);
        Log.d("dbInsertion","Jummmah timings  values inserted successfully "+ feedback);
    }


    /**
     * Get Friday Prayer Timings values from the given table,
     * @param fridayTimingTableName
     * @param columns
     * @param selection
     * @param selectionArguments
     * @return
     */
    public FridayPrayerTimingsDao getFridayPrayerTimingsData(final String fridayTimingTableName, final String columns[], final String selection, final String selectionArguments[])
    {
        // A single FridayPrayerTimingsSuccess is filled on every row, so when several rows match,
        // the last row's values are kept. With no rows, the dao still gets this empty object
        // rather than null.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        FridayPrayerTimingsDao fridayPrayerTimingsDao = new FridayPrayerTimingsDao();
        FridayPrayerTimingsSuccess fridayPrayerTimingsSuccess = new FridayPrayerTimingsSuccess();
        Cursor cursor=db.query(fridayTimingTableName,columns,selection,selectionArguments,null,null,null);
        while (cursor.moveToNext())
        {
            // The table puts each iqama column before its adhan column, at 4 and 5, 6 and 7, 8 and
            // 9. These indices follow onCreate, not the put order of the insert.
            fridayPrayerTimingsSuccess.setId(cursor.getInt(1));
            fridayPrayerTimingsSuccess.setMasjidId(cursor.getInt(2));
            fridayPrayerTimingsSuccess.setDate(cursor.getString(3));
            fridayPrayerTimingsSuccess.setIqamaTime1(cursor.getString(4));
            fridayPrayerTimingsSuccess.setAdhanTime1(cursor.getString(5));
            fridayPrayerTimingsSuccess.setIqamaTime2(cursor.getString(6));
            fridayPrayerTimingsSuccess.setAdhanTime2(cursor.getString(7));
            fridayPrayerTimingsSuccess.setIqamaTime3(cursor.getString(8));
            fridayPrayerTimingsSuccess.setAdhanTime3(cursor.getString(9));
            fridayPrayerTimingsSuccess.setCreatedAt(cursor.getString(10));
            fridayPrayerTimingsSuccess.setUpdatedAt(cursor.getString(11));
        }
        fridayPrayerTimingsDao.setSuccess(fridayPrayerTimingsSuccess);
        if(!cursor.isClosed())
        {
            cursor.close();
        }
        return fridayPrayerTimingsDao;
    }

    /**
     * This method is used to delete old friday prayer timings data in its corresponding table
     */
    public void deleteFridayPrayerTimingsData()
    {
        // Removes every Friday timing row.
        int rowDeleted=getOptimizedWritableDatabase().delete("tbl_friday_prayer_timings",null,null);
        Log.d("friday prayer dbDeleted","friday  rows deleted "+rowDeleted);
    }



    /**
     *--------------------------Learn Islam Collection HANDLED FROM HERE------------------------
     */

    /**
     * "_id (0),id(1),hash(2),type_id(3),category_map_id(4),col_order(5),title(6),quran_arabic(7)," +
     "quran_translation(8),arabic(9),roman(10),translation(11),hadith(12),fazail(13),description(14)," +
     "waqiah(15),reference(16),audio(17),image(18),enabled(19),date(20),category(21), is_favourite(22)");
     *
     * This method is used to insert Learn Islam Quotes in the DB
     * @param learnIslamDao
     */
    public void insertLearnIslamColletion(LearnIslamDao learnIslamDao)
    {
        // Stores only the quote list of getSuccess(), which must be non-null. A null or empty list
        // stores nothing. One ContentValues is reused, and every key is put on each pass.
        SQLiteDatabase db = getOptimizedWritableDatabase();
        ContentValues values = new ContentValues();
        List<Dua> quotes=learnIslamDao.getSuccess().getQuote();
        if(quotes!=null && quotes.size()>0) {
            for (int duaCounter = 0; duaCounter < quotes.size(); duaCounter++) {
                Dua dua = quotes.get(duaCounter);
                values.put("id", dua.getId()==null ? 0 : dua.getId());
                values.put("hash", dua.getHash() == null ? "" : dua.getHash());
                values.put("type_id", dua.getTypeId() == null ? 0 : dua.getTypeId());
                values.put("category_map_id", dua.getCategoryMapId() == null ? 0 : dua.getCategoryMapId());
                values.put("col_order", dua.getOrder() == null ? 0 : dua.getOrder());
                values.put("title", dua.getTitle() == null ? "" : dua.getTitle());
                values.put("quran_arabic", dua.getQuranArabic() == null ? "" : dua.getQuranArabic());
                values.put("quran_translation", dua.getQuranTranslation() == null ? "" : dua.getQuranTranslation());
                values.put("arabic", dua.getArabic() == null ? "" : dua.getArabic());
                values.put("roman", dua.getRoman() == null ? "" : dua.getRoman());
                values.put("translation", dua.getTranslation() == null ? "" : dua.getTranslation());
                values.put("hadith", dua.getHadith() == null ? "" : dua.getHadith());
                values.put("fazail", dua.getFazail() == null ? "" : dua.getFazail());
                values.put("description", dua.getDescription() == null ? "" : dua.getDescription());
                values.put("waqiah", dua.getWaqiah() == null ? "" : dua.getWaqiah());
                values.put("reference", dua.getReference() == null ? "" : dua.getReference());
                // Nested audio and image objects become url strings. When an object is absent, ""
                // is stored.
                if (dua.getAudio() != null) {
                    values.put("audio", dua.getAudio().getUrl() == null ? "" : dua.getAudio().getUrl());
                } else {
                    values.put("audio", "");
                }
                if (dua.getImage() != null) {
                    values.put("image", dua.getImage().getUrl() == null ? "" : dua.getImage().getUrl());
                } else {
                    values.put("image", "");
                }
                values.put("enabled", dua.getEnabled() == null ? 0 : dua.getEnabled());
                values.put("date", dua.getDate() == null ? "" : dua.getDate());
                values.put("category", dua.getCategory() == null ? "" : dua.getCategory());
                // Every stored quote starts with is_favourite 0. Favourites are saved in their own
                // table by insertFavourite, and nothing shown here changes this flag.
                values.put("is_favourite", 0);
                // Rows are appended, so deleteLearnIslamCollection has to run first to avoid
                // keeping two copies of the same quote.
                long feedback = db.insert("tbl_learn_islam_collection", null, values);
                Log.d("dbInsertion", "Quote values inserted successfully " + feedback);
            }
        }
    }

    /**
     * This method is used to get Learn Islam Quotes values fron tbl_learn_islam_collection
     *
     * @param columns
     * @param selection
     * @param selectionArguments
     * @return
     */
    public LearnIslamDao getLearnIslamCollection(String columns[], final String selection, final String selectionArguments[])
    {
        // Only rows with type_id 3 (QUOTE) are returned, and they go in the quotes list. Rows with any
        // other type_id are read and dropped, and duas and sunnahs are always empty lists.
        SQLiteDatabase db = getOptimizedWritableDatabase();
        Cursor cursor = db.query("tbl_learn_islam_collection", columns, selection, selectionArguments, null, null, null);
        LearnIslamDao quotesObj = new LearnIslamDao();
        com.pelderio.alsahabah.quotes.https.model.wrappers.Success successObj = new com.pelderio.alsahabah.quotes.https.model.wrappers.Success();
        ArrayList<Dua> duas = new ArrayList<>();
        ArrayList<Dua> sunnahs = new ArrayList<>();
        List<Dua> quotes = new ArrayList<>();
        while(cursor.moveToNext())
        {
            //"_id (0),id(1),hash(2),type_id(3),category_map_id(4),col_order(5),title(6),quran_arabic(7)," +
            //        "quran_translation(8),arabic(9),roman(10),translation(11),hadith(12),fazail(13),description(14)," +
            //        "waqiah(15),reference(16),audio(17),image(18),enabled(19),date(20),category(21), is_favourite(22)");
            Dua dua = new Dua();
            // Audio and Image are rebuilt from the url columns 17 and 18 and attached to each dua.
            com.pelderio.alsahabah.quotes.https.model.wrappers.Image image = new com.pelderio.alsahabah.quotes.https.model.wrappers.Image();
            Audio audio = new Audio();
            dua.setId(cursor.getInt(1));
            dua.setHash(cursor.getString(2));
            dua.setTypeId(cursor.getInt(3));
            dua.setCategoryMapId(cursor.getInt(4));
            dua.setOrder(cursor.getInt(5));
            dua.setTitle(cursor.getString(6));
            dua.setQuranArabic(cursor.getString(7));
            dua.setQuranTranslation(cursor.getString(8));
            dua.setArabic(cursor.getString(9));
            dua.setRoman(cursor.getString(10));
            dua.setTranslation(cursor.getString(11));
            dua.setHadith(cursor.getString(12));
            dua.setFazail(cursor.getString(13));
            dua.setDescription(cursor.getString(14));
            dua.setWaqiah(cursor.getString(15));
            dua.setReference(cursor.getString(16));
            audio.setUrl(cursor.getString(17));
            image.setUrl(cursor.getString(18));
            dua.setEnabled(cursor.getInt(19));
            dua.setDate(cursor.getString(20));
            dua.setCategory(cursor.getString(21));
            // is_favourite at index 22 exists only in this table. The favourites table stops at
            // index 21.
            dua.setIsFavourite(cursor.getInt(22));
            dua.setAudio(audio);
            dua.setImage(image);
            if (dua.getTypeId() == 3) {
                quotes.add(dua);
            }
        }
        if(!cursor.isClosed())
        {
            cursor.close();
        }
        successObj.setDua(duas);
        successObj.setSunnah(sunnahs);
        successObj.setQuote(quotes);
        quotesObj.setSuccess(successObj);
        return quotesObj;
    }

    /**
     * This method will be used to delete all Learn Islam Quotes from db.
     */
    public void deleteLearnIslamCollection()
    {
        // Leaves tbl_learn_islam_favourite_collection alone, so saved favourites survive a refresh
        // of the collection.
        int rowsDeleted = getOptimizedWritableDatabase().delete("tbl_learn_islam_collection", null, null);
        Log.d("learn islam dbDeleted", "Learn Islam rows deleted " + rowsDeleted);
    }


    /**
     *--------------------------Favourites HANDLED FROM HERE------------------------
     */

    /**
     * This method will be used to insert a quote which is marked as favourite by the user,
     * all favourites are seperately saved in tbl_learn_islam_favourite_collection table.
     * @param dua
     */
    public void insertFavourite(Dua dua)
    {
        // Copies the dua into the favourites table with the same mapping as
        // insertLearnIslamColletion, minus is_favourite. Nothing checks for an existing copy, so
        // favouriting the same dua twice stores two rows, and deleteFavourite then removes both
        // because it matches on id and type_id.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        ContentValues values = new ContentValues();
        //"_id (0),id(1),hash(2),type_id(3),category_map_id(4),col_order(5),title(6),quran_arabic(7)," +
        //       "quran_translation(8),arabic(9),roman(10),translation(11),hadith(12),fazail(13),description(14)," +
        //       "waqiah(15),reference(16),audio(17),image(18),enabled(19),date(20),category(21)");
        values.put("id", dua.getId()==null ? 0 : dua.getId());
        values.put("hash", dua.getHash() == null ? "" : dua.getHash());
        values.put("type_id", dua.getTypeId() == null ? 0 : dua.getTypeId());
        values.put("category_map_id", dua.getCategoryMapId() == null ? 0 : dua.getCategoryMapId());
        values.put("col_order", dua.getOrder() == null ? 0 : dua.getOrder());
        values.put("title", dua.getTitle() == null ? "" : dua.getTitle());
        values.put("quran_arabic", dua.getQuranArabic() == null ? "" : dua.getQuranArabic());
        values.put("quran_translation", dua.getQuranTranslation() == null ? "" : dua.getQuranTranslation());
        values.put("arabic", dua.getArabic() == null ? "" : dua.getArabic());
        values.put("roman", dua.getRoman() == null ? "" : dua.getRoman());
        values.put("translation", dua.getTranslation() == null ? "" : dua.getTranslation());
        values.put("hadith", dua.getHadith() == null ? "" : dua.getHadith());
        values.put("fazail", dua.getFazail() == null ? "" : dua.getFazail());
        values.put("description", dua.getDescription() == null ? "" : dua.getDescription());
        values.put("waqiah", dua.getWaqiah() == null ? "" : dua.getWaqiah());
        values.put("reference", dua.getReference() == null ? "" : dua.getReference());
        // As in the collection insert, a missing audio or image object becomes "".
        if (dua.getAudio() != null) {
            values.put("audio", dua.getAudio().getUrl() == null ? "" : dua.getAudio().getUrl());
        } else {
            values.put("audio", "");
        }
        if (dua.getImage() != null) {
            values.put("image", dua.getImage().getUrl() == null ? "" : dua.getImage().getUrl());
        } else {
            values.put("image", "");
        }
        values.put("enabled", dua.getEnabled() == null ? 0 : dua.getEnabled());
        values.put("date", dua.getDate() == null ? "" : dua.getDate());
        values.put("category", dua.getCategory() == null ? "" : dua.getCategory());
        // The result is only logged. A -1 from a failed insert is not reported to the caller.
        long feedback = db.insert("tbl_learn_islam_favourite_collection", null, values);
        Log.d("dbInsertion", "Favourite values inserted successfully " + feedback);
    }

    /**
     * This method will give all the favourites present in tbl_learn_islam_favourite_collection
     * @param columns
     * @param selection
     * @param selectionArguments
     * @return
     */
    public LearnIslamDao getFavourites(String columns[], final String selection, final String selectionArguments[])
    {
        // Sorts the rows by type_id into three lists: 1 into duas, 2 into sunnahs, 3 into quotes.
        // Rows with any other type_id are read and dropped.
        SQLiteDatabase db = getOptimizedWritableDatabase();
        Cursor cursor = db.query("tbl_learn_islam_favourite_collection", columns, selection, selectionArguments, null, null, null);
        LearnIslamDao quotesObj = new LearnIslamDao();
        com.pelderio.alsahabah.quotes.https.model.wrappers.Success successObj = new com.pelderio.alsahabah.quotes.https.model.wrappers.Success();
        List<Dua> duas = new ArrayList<>();
        List<Dua> sunnahs = new ArrayList<>();
        List<Dua> quotes = new ArrayList<>();
        while(cursor.moveToNext())
        {
            //"_id (0),id(1),hash(2),type_id(3),category_map_id(4),col_order(5),title(6),quran_arabic(7)," +
            //        "quran_translation(8),arabic(9),roman(10),translation(11),hadith(12),fazail(13),description(14)," +
            //        "waqiah(15),reference(16),audio(17),image(18),enabled(19),date(20),category(21)");
            Dua dua = new Dua();
            com.pelderio.alsahabah.quotes.https.model.wrappers.Image image = new com.pelderio.alsahabah.quotes.https.model.wrappers.Image();
            Audio audio = new Audio();
            // Indices 1 to 21 follow the favourites table, which has one column fewer than the
            // collection table.
            dua.setId(cursor.getInt(1));
            dua.setHash(cursor.getString(2));
            dua.setTypeId(cursor.getInt(3));
            dua.setCategoryMapId(cursor.getInt(4));
            dua.setOrder(cursor.getInt(5));
            dua.setTitle(cursor.getString(6));
            dua.setQuranArabic(cursor.getString(7));
            dua.setQuranTranslation(cursor.getString(8));
            dua.setArabic(cursor.getString(9));
            dua.setRoman(cursor.getString(10));
            dua.setTranslation(cursor.getString(11));
            dua.setHadith(cursor.getString(12));
            dua.setFazail(cursor.getString(13));
            dua.setDescription(cursor.getString(14));
            dua.setWaqiah(cursor.getString(15));
            dua.setReference(cursor.getString(16));
            audio.setUrl(cursor.getString(17));
            image.setUrl(cursor.getString(18));
            dua.setEnabled(cursor.getInt(19));
            dua.setDate(cursor.getString(20));
            dua.setCategory(cursor.getString(21));
            dua.setAudio(audio);
            dua.setImage(image);
            if(dua.getTypeId()==1)
            {
                duas.add(dua);
            }else if(dua.getTypeId()==2)
            {
                sunnahs.add(dua);
            }else if(dua.getTypeId()==3)
            {
                quotes.add(dua);
            }
        }
        if(!cursor.isClosed())
        {
            cursor.close();
        }
        // All three lists are set even when empty, so the caller never gets a null list from this
        // method.
        successObj.setDua(duas);
        successObj.setSunnah(sunnahs);
        successObj.setQuote(quotes);
        quotesObj.setSuccess(successObj);
        return quotesObj;
    }

    /**
     * This method is called to delete a single favourite from the DB,
     * on the basis of its id and TypeId
     * TypeId can be DUA = 1, SUNNAH = 2, QUOTE = 3
     * @param id id
     * @param typeId typeId
     */
    public void deleteFavourite(int id, int typeId)
    {
        // The ints become strings for the two ? placeholders, so id 42 with typeId 2 gives {"42",
        // "2"}. Every row matching both values is removed.
        int rowsDeleted=getOptimizedWritableDatabase().delete("tbl_learn_islam_favourite_collection", "id = ? AND type_id = ?", new String[]{""+id,""+typeId});
        Log.d("single favrt dbDeleted","Favourite rows deleted "+rowsDeleted);
    }

    /**
     * This method will be called to delete
     * all the favourites from tbl_learn_islam_favourite_collection
     */
    public void deleteAllFavourites()
    {
        // No selection: every favourite of every type is removed.
        int rowsDeleted = getOptimizedWritableDatabase().delete("tbl_learn_islam_favourite_collection", null, null);
        Log.d("Favourites dbDeleted", "Favourite rows deleted " + rowsDeleted);
    }


    /**
     *-------------------------- Events HANDLED FROM HERE------------------------
     */

    /**
     * This method will be used to insert all the events which are currently fetched from the server.
     * @param success
     */
    public void insertEvents(List<com.pelderio.alsahabah.events.https.models.wrappers.eventlist.Success> success)
    {
        // One row per event. values is created inside the loop, and null fields become "" or 0.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        for(int i=0;i<success.size();i++) {
            // A fresh ContentValues per event, so an event without an image does not take the previous one's.
            ContentValues values = new ContentValues();
            values.put("id", success.get(i).getId() == null ? 0 : success.get(i).getId());
            values.put("masjid_id", success.get(i).getMasjidId() == null ? 0 : success.get(i).getMasjidId());
            values.put("created_by", success.get(i).getCreatedBy() == null ? 0 : success.get(i).getCreatedBy());
            // Without an image object, the image column is left out and stored as NULL, and
            // getEvents then builds an Image with a null url.
            if (success.get(i).getImage() != null) {
                values.put("image", success.get(i).getImage().getUrl() == null ? "" : success.get(i).getImage().getUrl());
            }
            values.put("title", success.get(i).getTitle() == null ? "" : success.get(i).getTitle());
            values.put("description", success.get(i).getDescription() == null ? "" : success.get(i).getDescription());
            values.put("seats", success.get(i).getSeats() == null ? 0 : success.get(i).getSeats());
            values.put("is_reservable", success.get(i).getIsReservable() == null ? 0 : success.get(i).getIsReservable());
            values.put("is_reminded", success.get(i).getIsReminded() == null ? 0 : success.get(i).getIsReminded());
            values.put("event_type", success.get(i).getEventType() == null ? 0 : success.get(i).getEventType());
            values.put("organize_by", success.get(i).getOrganizeBy() == null ? "" : success.get(i).getOrganizeBy());
            values.put("from_date", success.get(i).getFromDate() == null ? "" : success.get(i).getFromDate());
            values.put("to_date", success.get(i).getToDate() == null ? "" : success.get(i).getToDate());
            values.put("created_at", success.get(i).getCreatedAt() == null ? "" : success.get(i).getCreatedAt());
            values.put("updated_at", success.get(i).getUpdatedAt() == null ? "" : success.get(i).getUpdatedAt());
            // Stores only how many subscribers the event has, not who they are. A list of three
            // gives 3, and a null or empty list gives 0.
            values.put("subscribers_count", (success.get(i).getSubscribers() != null && success.get(i).getSubscribers().size() > 0) ? success.get(i).getSubscribers().size() : 0);
            // Rows are appended, so deleteEvents has to run first to replace an older list.
            long feedback = db.insert("tbl_events", null, values);
            Log.d("dbInsertion", "event values inserted successfully " + feedback);
        }
    }

    /**
     * This method will give a list of events matching the selection
     * @param columns
     * @param selection
     * @param selectionArguments
     * @return event list
     */
    public List<com.pelderio.alsahabah.events.https.models.wrappers.eventlist.Success> getEvents(String columns[], final String selection, final String selectionArguments[])
    {
        // One event per row. Indices 1 to 16 follow tbl_events order, and the image url at index 4
        // is wrapped in a new Image object.
        SQLiteDatabase db = getOptimizedWritableDatabase();
        List<com.pelderio.alsahabah.events.https.models.wrappers.eventlist.Success> list = new ArrayList<>();
        Cursor cursor = db.query("tbl_events", columns, selection, selectionArguments, null, null, null);
        while (cursor.moveToNext())
        {
                com.pelderio.alsahabah.events.https.models.wrappers.eventlist.Success success = new com.pelderio.alsahabah.events.https.models.wrappers.eventlist.Success();
                com.pelderio.alsahabah.events.https.models.wrappers.eventlist.Image image = new com.pelderio.alsahabah.events.https.models.wrappers.eventlist.Image();
                success.setId(cursor.getInt(1));
                success.setMasjidId(cursor.getInt(2));
                success.setCreatedBy(cursor.getInt(3));
                image.setUrl(cursor.getString(4));
                success.setTitle(cursor.getString(5));
                success.setDescription(cursor.getString(6));
                success.setSeats(cursor.getInt(7));
                success.setIsReservable(cursor.getInt(8));
                success.setIsReminded(cursor.getInt(9));
                success.setEventType(cursor.getInt(10));
                success.setOrganizeBy(cursor.getString(11));
                success.setFromDate(cursor.getString(12));
                success.setToDate(cursor.getString(13));
                success.setCreatedAt(cursor.getString(14));
                success.setUpdatedAt(cursor.getString(15));
                // The count goes into setSubscribersCount, a separate field from the subscriber
                // list whose size insertEvents stored.
                success.setSubscribersCount(cursor.getInt(16));
                success.setImage(image);
                 list.add(success);
        }
        if(!cursor.isClosed())
        {
            cursor.close();
        }
        return list;
    }


    /**
     * This method will be called to delete
     * all the events from tbl_events
     */
    public void deleteEvents()
    {
        // Removes every stored event, with no selection.
        int rowDeleted=getOptimizedWritableDatabase().delete("tbl_events",null,null);
        Log.d("Events dbDeleted","rows deleted "+rowDeleted);
    }


    /**
     * Sets the subscribers count of all stored events to 1
     */
    public void updateSubscriberCount()
    {
        SQLiteDatabase db=getOptimizedWritableDatabase();
        ContentValues values=new ContentValues();
        // A fixed value with no selection, so every event row gets the same count, whatever it
        // held before.
        values.put("subscribers_count",1);
        int rowsUpdated=db.update("tbl_events", values, null, null);
        Log.d("dbUpdate ","rows updated : "+rowsUpdated);
    }


    /**
     *--------------------------Volunteer Services HANDLED FROM HERE------------------------
     */

    /**
     * This method will be used to insert Volunteer Services into tbl_volunteer_services
     * @param successList
     */
    //"_id(0),id(1),masjid_id(2),title(3),description(4),enabled(5),icon(6),image(7),created_at(8),updated_at(9)"
    public void insertVolunteerServices(List<com.pelderio.alsahabah.drawer.volunteersignup.http.model.wrappers.volunteerservice.Success> successList)
    {
        // Same layout and null handling as insertMasjidServices, written to
        // tbl_volunteer_services. A missing icon or image object leaves that column NULL.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        for(int i=0;i< successList.size();i++) {
            // A fresh ContentValues per service, so a service without an icon or image does not take the previous one's.
            ContentValues values=new ContentValues();
            values.put("id", successList.get(i).getId()==null ? 0 : successList.get(i).getId());
            values.put("masjid_id", successList.get(i).getMasjidId()==null ? 0 : successList.get(i).getMasjidId());
            values.put("title", successList.get(i).getTitle()==null ? "" : successList.get(i).getTitle());
            values.put("description", successList.get(i).getDescription()==null ? "" :  successList.get(i).getDescription());
            values.put("enabled", successList.get(i).getEnabled() ==null ? 0 : successList.get(i).getEnabled());
            if(successList.get(i).getIcon()!=null)
            {
                values.put("icon", successList.get(i).getIcon().getUrl()== null ? "" :  successList.get(i).getIcon().getUrl());
            }
            if(successList.get(i).getImage()!=null)
            {
                values.put("image", successList.get(i).getImage().getUrl() == null ? "" :  successList.get(i).getImage().getUrl());
            }
            values.put("created_at", successList.get(i).getCreatedAt()== null ? "" :  successList.get(i).getCreatedAt());
            values.put("updated_at", successList.get(i).getUpdatedAt()== null ? "" :  successList.get(i).getUpdatedAt());
            // Rows are appended, so deleteVolunteerService has to run first to replace an older
            // list.
            long feedback=db.insert("tbl_volunteer_services",null,values);
            Log.d("dbInsertion","Volunteer services values inserted successfully "+ feedback);
        }
    }


    /**
     * This method will be called to get info about Volunteer Services from db
     * @param columns
     * @param selection
     * @param selectionArguments
     * @return
     */
    //"_id (0),id(1),masjid_id(2),title(3),description(4),enabled(5),icon(6),image(7),created_at(8),updated_at(9)"
    public List<com.pelderio.alsahabah.drawer.volunteersignup.http.model.wrappers.volunteerservice.Success> getVolunteerServices(String columns[], final String selection, final String selectionArguments[])
    {
        // Reads the same ten-column layout as getMasjidServices but builds the volunteer-service
        // model types, whose Icon and Image classes differ from the masjid-service ones.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        List<com.pelderio.alsahabah.drawer.volunteersignup.http.model.wrappers.volunteerservice.Success> successWraper = new ArrayList<>();
        Cursor cursor=db.query("tbl_volunteer_services",columns,selection,selectionArguments,null,null,null);
        while (cursor.moveToNext())
        {
            com.pelderio.alsahabah.drawer.volunteersignup.http.model.wrappers.volunteerservice.Success successObj = new com.pelderio.alsahabah.drawer.volunteersignup.http.model.wrappers.volunteerservice.Success();
            com.pelderio.alsahabah.drawer.volunteersignup.http.model.wrappers.volunteerservice.Icon iconObj = new com.pelderio.alsahabah.drawer.volunteersignup.http.model.wrappers.volunteerservice.Icon();
            com.pelderio.alsahabah.drawer.volunteersignup.http.model.wrappers.volunteerservice.Image imageObj = new com.pelderio.alsahabah.drawer.volunteersignup.http.model.wrappers.volunteerservice.Image();
            successObj.setId(cursor.getInt(1));
            successObj.setMasjidId(cursor.getInt(2));
            successObj.setTitle(cursor.getString(3));
            successObj.setDescription(cursor.getString(4));
            successObj.setEnabled(cursor.getInt(5));
            iconObj.setUrl(cursor.getString(6));
            imageObj.setUrl(cursor.getString(7));
            successObj.setCreatedAt(cursor.getString(8));
            successObj.setUpdatedAt(cursor.getString(9));
            successObj.setIcon(iconObj);
            successObj.setImage(imageObj);
            successWraper.add(successObj);
        }
        if(!cursor.isClosed())
        {
            cursor.close();
        }
        return successWraper;
    }

    /**
     * This method is called to delete all the values from Volunteer Services table
     */
    public void deleteVolunteerService()
    {
        // Removes every volunteer service row.
        int rowDeleted=getOptimizedWritableDatabase().delete("tbl_volunteer_services",null,null);
        Log.d("Volunteer  Service","rows deleted "+rowDeleted);
    }


    /**
     *--------------------------Live Streaming Videos HANDLED FROM HERE------------------------
     */

    /**
     * This method is used to insert the live streaming videos info in db
     * @param successList
     */
    //"_id(0) id(1) masjid_id(2) title(3) author(4) video_length(5) cover_image(6) video_url(7) " +
    //        "video_id(8) is_enabled(9) created_at(10) updated_at(11) deleted_at(12) cover_id(13) cover_masjid_id(14)" +
    //        "cover_filename(15) cover_mime(16) cover_original_filename(17) cover_url(18) cover_type(19) cover_created_at(20) cover_updated_at(21) cover_deleted_at(22)");
    public void insertLiveStreamingData(List<LiveStreamingSuccess> successList)
    {
        // Each video and its cover go into one flat row, with the cover fields prefixed cover_.
        // getCover() must be non-null for every item, because its getters are called without a
        // check. One ContentValues is reused, with every key put on each pass.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        ContentValues values=new ContentValues();
        for(int i=0;i< successList.size();i++) {
            values.put("id", successList.get(i).getId()==null ? 0 : successList.get(i).getId());
            values.put("masjid_id", successList.get(i).getMasjidId()==null ? 0 :  successList.get(i).getMasjidId());
            values.put("title", successList.get(i).getTitle()==null ? "" :  successList.get(i).getTitle());
            values.put("author", successList.get(i).getAuthor()==null ? "" :  successList.get(i).getAuthor());
            values.put("video_length", successList.get(i).getVideoLength()==null ? "" :  successList.get(i).getVideoLength());
            // cover_image is a number column holding getCoverImage. The cover's own details come
            // separately from getCover().
            values.put("cover_image", successList.get(i).getCoverImage() ==null ? 0 : successList.get(i).getCoverImage());
            values.put("video_url", successList.get(i).getVideoUrl() ==null ? "" : successList.get(i).getVideoUrl());
            values.put("video_id", successList.get(i).getVideoId() ==null ? "" : successList.get(i).getVideoId());
            values.put("is_enabled", successList.get(i).getIsEnabled() ==null ? 0 : successList.get(i).getIsEnabled());
            values.put("created_at", successList.get(i).getCreatedAt()==null ? "" : successList.get(i).getCreatedAt());
            values.put("updated_at", successList.get(i).getUpdatedAt()==null ? "" : successList.get(i).getUpdatedAt());
            values.put("deleted_at", successList.get(i).getDeletedAt() ==null ? "" : successList.get(i).getDeletedAt());
            values.put("cover_id", successList.get(i).getCover().getId() ==null ? 0 : successList.get(i).getCover().getId());
            values.put("cover_masjid_id", successList.get(i).getCover().getMasjidId() ==null ? 0 : successList.get(i).getCover().getMasjidId());
            values.put("cover_filename", successList.get(i).getCover().getFilename() ==null ? "" : successList.get(i).getCover().getFilename());
            values.put("cover_mime", successList.get(i).getCover().getMime() ==null ? "" : successList.get(i).getCover().getMime());
            values.put("cover_original_filename", successList.get(i).getCover().getOriginalFilename() ==null ? "" : successList.get(i).getCover().getOriginalFilename());
            values.put("cover_url", successList.get(i).getCover().getUrl() ==null ? "" : successList.get(i).getCover().getUrl());
            values.put("cover_type", successList.get(i).getCover().getType() ==null ? "" : successList.get(i).getCover().getType());
            values.put("cover_created_at", successList.get(i).getCover().getCreatedAt() ==null ? "" : successList.get(i).getCover().getCreatedAt());
            values.put("cover_updated_at", successList.get(i).getCover().getUpdatedAt() ==null ? "" : successList.get(i).getCover().getUpdatedAt());
            values.put("cover_deleted_at", successList.get(i).getCover().getDeletedAt() ==null ? "" : successList.get(i).getCover().getDeletedAt());
            // Rows are appended, so deleteLiveStreamingData has to run first to replace an older
            // list.
            long feedback=db.insert("tbl_live_streaming_videos",null,values);
            Log.d("dbInsertion","Live Streaming  values inserted successfully "+ feedback);
        }
    }

    /**
     * Gets info about the live streaming videos from db
     * @param sliderImgTypeTable
     * @param columns
     * @param selection
     * @param selectionArguments
     * @return
     */
    //"_id(0) id(1) masjid_id(2) title(3) author(4) video_length(5) cover_image(6) video_url(7) " +
    //        "video_id(8) is_enabled(9) created_at(10) updated_at(11) deleted_at(12) cover_id(13) cover_masjid_id(14)" +
    //        "cover_filename(15) cover_mime(16) cover_original_filename(17) cover_url(18) cover_type(19) cover_created_at(20) cover_updated_at(21) cover_deleted_at(22)");
    public LiveStreamingDao getLiveStreamingData(final String sliderImgTypeTable, String columns[], final String selection, final String selectionArguments[])
    {
        // The table name comes from the caller, while indices 1 to 22 assume
        // tbl_live_streaming_videos' column order. Indices 13 to 22 are rebuilt into a Cover
        // attached to each video.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        LiveStreamingDao liveStreamingDao = new LiveStreamingDao();
        List<LiveStreamingSuccess> successList = new ArrayList<>();
        Cursor cursor=db.query(sliderImgTypeTable,columns,selection,selectionArguments,null,null,null);
        while (cursor.moveToNext())
        {
            LiveStreamingSuccess dbObj = new LiveStreamingSuccess();
            Cover cover = new Cover();
            dbObj.setId(cursor.getInt(1));
            dbObj.setMasjidId(cursor.getInt(2));
            dbObj.setTitle(cursor.getString(3));
            dbObj.setAuthor(cursor.getString(4));
            dbObj.setVideoLength(cursor.getString(5));
            dbObj.setCoverImage(cursor.getInt(6));
            dbObj.setVideoUrl(cursor.getString(7));
            dbObj.setVideoId(cursor.getString(8));
            dbObj.setIsEnabled(cursor.getInt(9));
            dbObj.setCreatedAt(cursor.getString(10));
            dbObj.setUpdatedAt(cursor.getString(11));
            dbObj.setDeletedAt(cursor.getString(12));
            //for cover
           cover.setId(cursor.getInt(13));
            cover.setMasjidId(cursor.getInt(14));
            cover.setFilename(cursor.getString(15));
            cover.setMime(cursor.getString(16));
            cover.setOriginalFilename(cursor.getString(17));
            cover.setUrl(cursor.getString(18));
            cover.setType(cursor.getString(19));
            cover.setCreatedAt(cursor.getString(20));
            cover.setUpdatedAt(cursor.getString(21));
            cover.setDeletedAt(cursor.getString(22));
            //set cover to dbObj
            dbObj.setCover(cover);
            successList.add(dbObj);
        }
        // The list is set after the loop, so an empty result still gives a dao with an empty list.
        liveStreamingDao.setSuccess(successList);
        if(!cursor.isClosed())
        {
            cursor.close();
        }
        return liveStreamingDao;
    }

    /**
     * This method is called to delete all the values from LiveStreaming table
     */
    public void deleteLiveStreamingData()
    {
        // Removes every stored video row.
        int rowDeleted=getOptimizedWritableDatabase().delete("tbl_live_streaming_videos",null,null);
        Log.d("Live Streaming","rows deleted "+rowDeleted);
    }

    /**
     *--------------------------QUESTIONS CATEGORIES TABLE HANDLED FROM HERE------------------------
     */

    /**
     * This method will be used to save questions categories locally
     * @param successes
     */
    public void insertQuestionCategories(List<com.pelderio.alsahabah.askimam.https.models.wrappers.categories.Success> successes)
    {
        // The server id goes into col_id, and _id is not supplied. One ContentValues is reused,
        // with every key put on each pass.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        ContentValues values = new ContentValues();
        for(int i=0;i<successes.size();i++) {
            values.put("col_id",successes.get(i).getId()==null ? 0 : successes.get(i).getId());
            values.put("masjid_id", successes.get(i).getMasjidId()==null ? 0 :  successes.get(i).getMasjidId());
            values.put("name", successes.get(i).getName() == null ? "" : successes.get(i).getName());
            values.put("enabled", successes.get(i).getEnabled()==null ? 0 : successes.get(i).getEnabled());
            values.put("col_order",successes.get(i).getOrder()==null ? 0 : successes.get(i).getOrder());
            values.put("created_at",successes.get(i).getCreatedAt()==null ? "" : successes.get(i).getCreatedAt());
            values.put("updated_at",successes.get(i).getUpdatedAt()==null ? "" : successes.get(i).getUpdatedAt());
            values.put("questions_count",successes.get(i).getQuestionsCount()==null ? 0 : successes.get(i).getQuestionsCount());
            // Rows are appended, so deleteQuestionCategories has to run first to avoid keeping
            // duplicate categories.
            long feedback = db.insert("tbl_question_categories", null, values);
            Log.d("dbInsertion", "Question Categories values inserted successfully " + feedback);
        }
    }


    /**
     * This method will give a list of all the question categories
     * @return list of question categories
     */
    public List<com.pelderio.alsahabah.askimam.https.models.wrappers.categories.Success> getQuestionCategories()
    {
        // Takes no arguments and reads every row with all columns. Index 0 (_id) is skipped, and
        // col_id becomes the category id.
        SQLiteDatabase db = getOptimizedWritableDatabase();
        List<com.pelderio.alsahabah.askimam.https.models.wrappers.categories.Success> list = new ArrayList<>();
        Cursor cursor = db.query("tbl_question_categories",null,null,null,null,null,null);
        while (cursor.moveToNext())
        {
            com.pelderio.alsahabah.askimam.https.models.wrappers.categories.Success success = new com.pelderio.alsahabah.askimam.https.models.wrappers.categories.Success();
            success.setId(cursor.getInt(1));   //_id = 0, col_id = 1, masjid_id = 2, name = 3, enabled = 4, col_order = 5, created_at = 6, updated_at = 7, questions_count = 8
            success.setMasjidId(cursor.getInt(2));
            success.setName(cursor.getString(3));
            success.setEnabled(cursor.getInt(4));
            success.setOrder(cursor.getInt(5));
            success.setCreatedAt(cursor.getString(6));
            success.setUpdatedAt(cursor.getString(7));
            success.setQuestionsCount(cursor.getInt(8));
            list.add(success);
        }
        if(!cursor.isClosed())
        {
            cursor.close();
        }
        return list;
    }

    /**
     * Method called to delete the categories table content
     */
    public void deleteQuestionCategories()
    {
        // Removes every category row.
        int rowDeleted=getOptimizedWritableDatabase().delete("tbl_question_categories",null,null);
        Log.d("dbDelete","Questions Category rows deleted "+rowDeleted);
    }


    /**
     *--------------------------QUESTIONS TABLE HANDLED FROM HERE------------------------
     */

    /**
     * This method is called to save questions, duplicates of an existing id are skipped
     * @param successes
     */
    public void insertQuestion(List<com.pelderio.alsahabah.askimam.https.models.wrappers.questions.Success> successes)
    {
        // tbl_questions has a UNIQUE id, so a question whose id is already stored is not inserted
        // a second time. A thrown constraint exception is caught, so the rest of the list is still
        // processed. Nested category, asker and answerer are flattened into id and name columns.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        ContentValues values = new ContentValues();
        // Starts at -1, the value insert itself returns for a row that could not be stored.
        long feedback=-1;
        for(int i=0;i<successes.size();i++) {
            values.put("id", successes.get(i).getId()==null ? 0 : successes.get(i).getId());
            values.put("masjid_id", successes.get(i).getMasjidId()==null ? 0 :  successes.get(i).getMasjidId());
            // A nested ternary: with no category, or a category whose id is null, the column gets
            // 0; otherwise it gets the category's id.
            values.put("category_id", successes.get(i).getQuestionCategory()!=null ? successes.get(i).getQuestionCategory().getId()==null ? 0 :  successes.get(i).getQuestionCategory().getId() : 0);
            if(successes.get(i).getQuestionCategory()!=null)
            {
                values.put("category_name", successes.get(i).getQuestionCategory().getName()==null ? "" : successes.get(i).getQuestionCategory().getName());
            }else
            {
                values.put("category_name", "");
            }
            // The asker and answerer follow the same pattern: 0 and "" when the object or its
            // field is missing.
            values.put("ask_by_id", successes.get(i).getAskBy()!=null ? successes.get(i).getAskBy().getId()==null ? 0 :  successes.get(i).getAskBy().getId() : 0);
            values.put("ask_by_name", successes.get(i).getAskBy()!=null ? successes.get(i).getAskBy().getName()==null ? "" :  successes.get(i).getAskBy().getName() : "");
            values.put("answer_by_id", successes.get(i).getAnswerBy()!=null ? successes.get(i).getAnswerBy().getId()==null ? 0 :  successes.get(i).getAnswerBy().getId() : 0);
            values.put("answer_by_name", successes.get(i).getAnswerBy()!=null ? successes.get(i).getAnswerBy().getName()==null ? "" :  successes.get(i).getAnswerBy().getName() : "");
            values.put("question", successes.get(i).getQuestion()!=null ? successes.get(i).getQuestion() : "");
            values.put("answer", successes.get(i).getAnswer()!=null ? successes.get(i).getAnswer() : "");
            values.put("is_faq", successes.get(i).getIsFaq()==null ? 0 : successes.get(i).getIsFaq());
            values.put("is_private", successes.get(i).getIsPrivate() == null ? 0 : successes.get(i).getIsPrivate());
            values.put("created_at",successes.get(i).getCreatedAt()==null ? "" : successes.get(i).getCreatedAt());
            values.put("updated_at",successes.get(i).getUpdatedAt()==null ? "" : successes.get(i).getUpdatedAt());
            // Every key is put on each pass, so the shared values never leak data from the
            // previous question.
            try {
                feedback = db.insert("tbl_questions", null, values);
            }catch (SQLiteConstraintException e)
            {
                e.printStackTrace();
            }
            Log.d("dbInsertion", "Question values inserted successfully " + feedback);
        }
    }


    /**
     * This method will be called to get the questions matching the selection, ordered by id
     * @param columns
     * @param selection
     * @param selectionArguments
     * @return
     */
    public List<com.pelderio.alsahabah.askimam.https.models.wrappers.questions.Success> getQuestions(String columns[], final String selection, final String selectionArguments[])
    {
        SQLiteDatabase db = getOptimizedWritableDatabase();
        List<com.pelderio.alsahabah.askimam.https.models.wrappers.questions.Success> list = new ArrayList<>();
        // The columns argument is not used. All columns are read, which keeps the fixed indices
        // valid, and rows come back sorted by id ascending. The table has no _id, so reading
        // starts at index 0.
        Cursor cursor = db.query("tbl_questions",null,selection,selectionArguments,null,null,"id");
        while (cursor.moveToNext()) {
            com.pelderio.alsahabah.askimam.https.models.wrappers.questions.Success success = new com.pelderio.alsahabah.askimam.https.models.wrappers.questions.Success();
            QuestionCategory category = new QuestionCategory();
            AskBy askby = new AskBy();
            AnswerBy answrBy = new AnswerBy();
            //id = 0, masjid_id = 1, category_id = 2, category_name = 3, ask_by_id = 4, ask_by_name = 5,
            // answer_by_id = 6, answer_by_name = 7, question = 8, answer = 9, is_faq = 10, is_private = 11, created_at = 12, updated_at = 13

            success.setId(cursor.getInt(0));
            success.setMasjidId(cursor.getInt(1));
            category.setId(cursor.getInt(2));
            category.setName(cursor.getString(3));
            askby.setId(cursor.getInt(4));
            askby.setName(cursor.getString(5));
            answrBy.setId(cursor.getInt(6));
            answrBy.setName(cursor.getString(7));
            success.setQuestion(cursor.getString(8));
            success.setAnswer(cursor.getString(9));
            success.setIsFaq(cursor.getInt(10));
            success.setIsPrivate(cursor.getInt(11));
            success.setCreatedAt(cursor.getString(12));
            success.setUpdatedAt(cursor.getString(13));
            // Category, asker and answerer are attached to every result, even when the stored id
            // is 0 and the name "".
            success.setQuestionCategory(category);
            success.setAskBy(askby);
            success.setAnswerBy(answrBy);
            list.add(success);
        }
        if(!cursor.isClosed())
        {
            cursor.close();
        }
        return list;
    }

    public void deleteMyQuestions(String columns[], final String selection, final String selectionArguments[])
    {
        // Only selection and selectionArguments reach delete, and columns is not used. A null
        // selection removes every stored question.
        int rowsDeleted=getOptimizedWritableDatabase().delete("tbl_questions", selection, selectionArguments);
        Log.d("dbDelete","Questions rows deleted "+rowsDeleted);
    }



    /**
     *--------------------------SEHAR O IFTAR TABLE HANDLED FROM HERE------------------------
     */

    /**
     * Insert all the days which can be selected by user
     * @param successesList
     */
    public void insertSaherOIftarDaysData(List<SeharOIftarSuccess> successesList)
    {
        // Each day and its user go into one row. getUser() must be non-null for every item. The
        // user's profile image is never put, so index 18 stays NULL.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        ContentValues values = new ContentValues();
        //_id(0) sehro_iftar_id(1) masjid_id(2) iftar_user_id(3) sehr_or_iftar(4) from_time(5) to_time(6) " +
        //       "column_date(7) message(8) approved(9) created_at(10) updated_at(11) _deleted_at(12) user_id(13) user_masjid_id(14) " +
        //       "name(15) user_name(16) user_email(17) user_profile_image(18) user_type(19) user_phone_number(20) " +
        //       "user_address(21) user_two_factor_enabled(22) user_created_at(23) user_updated_at(24)
        for(int i=0;i< successesList.size();i++)
        {
            // The server id goes into sehro_iftar_id, because _id is the table's own key.
            // getUserId fills iftar_user_id, while the nested user's id goes to user_id.
            values.put("sehro_iftar_id", successesList.get(i).getId()==null ? 0 :  successesList.get(i).getId());
            values.put("masjid_id", successesList.get(i).getMasjidId()==null ? 0 :  successesList.get(i).getMasjidId());
            values.put("iftar_user_id", successesList.get(i).getUserId()==null ? 0 :  successesList.get(i).getUserId());
            values.put("sehr_or_iftar", successesList.get(i).getSehrOrIftar()==null ? 0 :  successesList.get(i).getSehrOrIftar());
            values.put("from_time", successesList.get(i).getFromTime() ==null ? "" : successesList.get(i).getFromTime());
            values.put("to_time", successesList.get(i).getToTime() ==null ? "" : successesList.get(i).getToTime());
            values.put("column_date", successesList.get(i).getDate() ==null ? "" : successesList.get(i).getDate());
            values.put("message", successesList.get(i).getMessage() ==null ? "" : successesList.get(i).getMessage());
            values.put("approved", successesList.get(i).getApproved()==null ? 0 :  successesList.get(i).getApproved());
            values.put("created_at", successesList.get(i).getCreatedAt()==null ? "" : successesList.get(i).getCreatedAt());
            values.put("updated_at", successesList.get(i).getUpdatedAt()==null ? "" : successesList.get(i).getUpdatedAt());
            values.put("_deleted_at", successesList.get(i).getDeletedAt()==null ? "" : successesList.get(i).getDeletedAt());
            values.put("user_id", successesList.get(i).getUser().getId()==null ? 0 :  successesList.get(i).getUser().getId());
            values.put("user_masjid_id", successesList.get(i).getUser().getMasjidId()==null ? 0 :  successesList.get(i).getUser().getMasjidId());
            values.put("name", successesList.get(i).getUser().getName()==null ? "" : successesList.get(i).getUser().getName());
            values.put("user_name", successesList.get(i).getUser().getUsername()==null ? "" : successesList.get(i).getUser().getUsername());
            values.put("user_email", successesList.get(i).getUser().getEmail()==null ? "" : successesList.get(i).getUser().getEmail());
            values.put("user_type", successesList.get(i).getUser().getUserType()==null ? 0 : successesList.get(i).getUser().getUserType());
            values.put("user_phone_number", successesList.get(i).getUser().getPhoneNumber()==null ? "" : successesList.get(i).getUser().getPhoneNumber());
            values.put("user_address", successesList.get(i).getUser().getAddress()==null ? "" : successesList.get(i).getUser().getAddress());
            values.put("user_two_factor_enabled", successesList.get(i).getUser().getTwoFactorEnabled()==null ? 0 : successesList.get(i).getUser().getTwoFactorEnabled());
            values.put("user_created_at", successesList.get(i).getUser().getCreatedAt()==null ? "" : successesList.get(i).getUser().getCreatedAt());
            values.put("user_updated_at", successesList.get(i).getUser().getUpdatedAt()==null ? "" : successesList.get(i).getUser().getUpdatedAt());
            // One ContentValues is reused, with every key put on each pass, and rows are appended
            // until deleteSaherOIftarDays removes them.
            long feedback = db.insert("tbl_sehar_o_iftar_days", null, values);
            Log.d("Sehar O Iftar", "Saher o Iftar days values inserted successfully " + feedback);
        }
    }

    /**
     * Get all the days matching the selection
     * @param columns
     * @param selection
     * @param selectionArguments
     * @return
     */
    public List<SeharOIftarSuccess> getSeharOIftarDaysData(String columns[], final String selection, final String selectionArguments[])
    {
        SQLiteDatabase db = getOptimizedWritableDatabase();
        List<SeharOIftarSuccess> list = new ArrayList<>();
        // columns is not used. All 25 columns are read, so indices 0 to 24 line up with the table.
        Cursor cursor = db.query("tbl_sehar_o_iftar_days",null,selection,selectionArguments,null,null,null);
        while (cursor.moveToNext())
        {
            SeharOIftarSuccess successObj = new SeharOIftarSuccess();
            SeharOIftarUser user=new SeharOIftarUser();
            //  "_id(0) sehro_iftar_id(1) masjid_id(2) iftar_user_id(3) sehr_or_iftar(4) from_time(5) to_time(6) " +
            //       "column_date(7) message(8) approved(9) created_at(10) updated_at(11) _deleted_at(12) user_id(13) user_masjid_id(14) " +
            //      "name(15) user_name(16) user_email(17) user_profile_image(18) user_type(19) user_phone_number(20) " +
            //        "user_address(21) user_two_factor_enabled(22) user_created_at(23) user_updated_at(24)
            successObj.setId(cursor.getInt(1));
            successObj.setMasjidId(cursor.getInt(2));
            successObj.setUserId(cursor.getInt(3));
            successObj.setSehrOrIftar(cursor.getInt(4));
            successObj.setFromTime(cursor.getString(5));
            successObj.setToTime(cursor.getString(6));
            successObj.setDate(cursor.getString(7));
            successObj.setMessage(cursor.getString(8));
            successObj.setApproved(cursor.getInt(9));
            successObj.setCreatedAt(cursor.getString(10));
            successObj.setUpdatedAt(cursor.getString(11));
            successObj.setDeletedAt(cursor.getString(12));
            //for user
            user.setId(cursor.getInt(13));
            user.setMasjidId(cursor.getInt(14));
            user.setName(cursor.getString(15));
            user.setUsername(cursor.getString(16));
            user.setEmail(cursor.getString(17));
            // Index 18 is skipped, matching the insert that never writes the profile image.
            user.setUserType(cursor.getInt(19));
            user.setPhoneNumber(cursor.getString(20));
            user.setAddress(cursor.getString(21));
            user.setTwoFactorEnabled(cursor.getInt(22));
            user.setCreatedAt(cursor.getString(23));
            user.setUpdatedAt(cursor.getString(24));
            //set user to successObject
            successObj.setUser(user);
            list.add(successObj);
        }
        if(!cursor.isClosed())
        {
            cursor.close();
        }
        return list;
    }

    /**
     * Delete saved Sehar O Iftar days matching the selection
      * @param columns
     * @param selection
     * @param selectionArguments
     */
    public void deleteSaherOIftarDays(String columns[], final String selection, final String selectionArguments[])
    {
        // columns is not used. A null selection removes every day row.
        int rowsDelted = getOptimizedWritableDatabase().delete("tbl_sehar_o_iftar_days",selection,selectionArguments);
        Log.d("Sehar O Iftar","rows deleted "+rowsDelted);
    }

    /**
     * Insert count of Tasbeeh
     * @param pos pos
     * @param count count
     */
    public void insertTasbeehCount(int pos, int count)
    {
        // Appends a new (id, count) row on every call. tbl_azkar_count has no key, so one id can
        // collect many rows, and getTasbeehCount handles this by taking the maximum.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", pos);
        values.put("count", count);
        db.insert("tbl_azkar_count", null, values);
        // Logs pos. The insert result is not kept.
        Log.d("dbInsertion", "dua azkar tasbeeh values inserted successfully " + pos);
    }

    /**
     * Get the highest saved Tasbeeh count for the id given as first selection argument
     * @param columns
     * @param selection
     * @param selectionArguments
     * @return
     */
    public int getTasbeehCount(String[] columns, final String selection, final String selectionArguments[])
    {
        SQLiteDatabase db = getOptimizedWritableDatabase();
        int remainingCount = 0;
        // Only selectionArguments[0] is used, as the id. columns and selection are not used, and a
        // null or empty array throws. For stored rows (5, 10) and (5, 33), asking for id 5 returns
        // 33. MAX always yields one row, whose value is NULL when no row has this id.
        Cursor cursor = db.rawQuery("SELECT MAX(count) FROM tbl_azkar_count WHERE id = ?", new String[]{selectionArguments[0]});
        // The loop body runs once, for the single aggregate row.
        while (cursor.moveToNext())
        {
            remainingCount = cursor.getInt(0);
        }
        if(!cursor.isClosed())
        {
            cursor.close();
        }
        // Stays at 0 unless the aggregate row's value replaces it.
        return  remainingCount;
    }


    /**
     * This method is used to delete tasbeeh count saved in db
     * @param columns
     * @param selection
     * @param selectionArguments
     */
    public void deleteTasbeehCount(String columns[], final String selection, final String selectionArguments[])
    {
        // columns is not used. A null selection removes every count row of every id.
        int rowsDelted = getOptimizedWritableDatabase().delete("tbl_azkar_count", selection, selectionArguments);
        Log.d("dbDelete","tasbeeh rows deleted "+rowsDelted);
    }

    /**
     * This method is used to delete all tasbeeh from db
     */
    public void deleteAllTasbeeh()
    {
        // No selection: every stored count is removed.
        int rowsDeleted = getOptimizedWritableDatabase().delete("tbl_azkar_count", null, null);
        Log.d("Tasbeeh", "rows deleted " + rowsDeleted);
    }


    /**
     * -----------------------------------------MonthlyAmallDb Starts from here-------------------------------,
     * "_id(0) id(1) category(2) amaal_id(3) month(4) title(5) description(6) ref(7) created_at(8) updated_at(9)
     */

    /**
     * This method is used to insert monthly amaals
     * @param monthsAmaalSuccessList
     */
    public void insertMonthlyAmaal(List<MonthsAmaalSuccess> monthsAmaalSuccessList)
    {
        // amaal_id is filled from getAhkam, and getMonthlyAmaalData reads it back into setAhkam.
        // One ContentValues is reused, with every key put on each pass.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        ContentValues values = new ContentValues();
        //_id(0) id(1) category(2) amaal_id(3) month(4) title(5) description(6) ref(7) created_at(8) updated_at(9)
        for (int i =0;i< monthsAmaalSuccessList.size();i++)
        {
            values.put("id", monthsAmaalSuccessList.get(i).getId()==null ? 0 :  monthsAmaalSuccessList.get(i).getId());
            values.put("category", monthsAmaalSuccessList.get(i).getCategory()==null ? 0 :  monthsAmaalSuccessList.get(i).getCategory());
            values.put("amaal_id", monthsAmaalSuccessList.get(i).getAhkam()==null ? 0 :  monthsAmaalSuccessList.get(i).getAhkam());
            values.put("month", monthsAmaalSuccessList.get(i).getMonth()==null ? 0 :  monthsAmaalSuccessList.get(i).getMonth());
            values.put("title", monthsAmaalSuccessList.get(i).getTitle()==null ? "" :  monthsAmaalSuccessList.get(i).getTitle());
            values.put("description", monthsAmaalSuccessList.get(i).getDescription()==null ? "" :  monthsAmaalSuccessList.get(i).getDescription());
            values.put("ref", monthsAmaalSuccessList.get(i).getRef()==null ? "" :  monthsAmaalSuccessList.get(i).getRef());
            values.put("created_at", monthsAmaalSuccessList.get(i).getCreatedAt()==null ? "" :  monthsAmaalSuccessList.get(i).getCreatedAt());
            values.put("updated_at", monthsAmaalSuccessList.get(i).getUpdatedAt()==null ? "" :  monthsAmaalSuccessList.get(i).getUpdatedAt());
            // Rows are appended, so deleteAllAmaals has to run first to replace an older list for
            // the same selection.
            long feedback = db.insert("tbl_monthly_amaal", null, values);
            Log.d("dbInsertion", "monthly amaals inserted successfully " + feedback);
        }
    }

    /**
     * Get Monthly Amaals Data matching the selection
     * @param selection
     * @param selectionArguments
     * @return
     */
    //"_id(0) id(1) category(2) amaal_id(3) month(4) title(5) description(6) ref(7) created_at(8) updated_at(9)
    public List<MonthsAmaalSuccess> getMonthlyAmaalData(final String selection, final String selectionArguments[])
    {
        SQLiteDatabase db=getOptimizedWritableDatabase();
        List<MonthsAmaalSuccess> list = new ArrayList<>();
        // All columns are read, with a null projection, so indices 1 to 9 line up. _id at index 0
        // is skipped.
        Cursor cursor = db.query("tbl_monthly_amaal",null,selection,selectionArguments,null,null,null);
        while (cursor.moveToNext())
        {
            MonthsAmaalSuccess monthsAmaal = new MonthsAmaalSuccess();
            monthsAmaal.setId(cursor.getInt(1));
            monthsAmaal.setCategory(cursor.getInt(2));
            monthsAmaal.setAhkam(cursor.getInt(3));
            monthsAmaal.setMonth(cursor.getInt(4));
            monthsAmaal.setTitle(cursor.getString(5));
            monthsAmaal.setDescription(cursor.getString(6));
            monthsAmaal.setRef(cursor.getString(7));
            monthsAmaal.setCreatedAt(cursor.getString(8));
            monthsAmaal.setUpdatedAt(cursor.getString(9));
            list.add(monthsAmaal);
        }
        if(!cursor.isClosed())
        {
            cursor.close();
        }
        return list;
    }

    /**
     * this method is called to delete the amaals matching the selection.
     * @param columns
     * @param selection
     * @param selectionArguments
     */
    public void deleteAllAmaals(String columns[], final String selection, final String selectionArguments[])
    {
        // A null selection removes every amaal. Otherwise only the rows matching the selection are
        // removed. columns is not used.
        int rowsDelted = getOptimizedWritableDatabase().delete("tbl_monthly_amaal", selection, selectionArguments);
        Log.d("Amaal Sehar O Iftar","rows deleted "+rowsDelted);
    }

    /**
     * ---------------------------------------Gallery Starts from here--------------------------------------
     */

    /**
     * Insert data for Gallery Table, one row per media item
     * @param gallerySuccesses
     */
    public void insertGalleryData(List<com.pelderio.alsahabah.drawer.gallery.http.model.wrappers.Success> gallerySuccesses)
    {
        // Writes one row per medium, each repeating its album's fields, so an album with three
        // media gives three rows with the same col_id. getMedia() must be non-null, and an album
        // with an empty media list gets no row at all.
        SQLiteDatabase db=getOptimizedWritableDatabase();
        //_id(0) col_id(1) col_title(2) col_description(3) col_status(4) col_order(5) col_images_count(6) col_media_model_id(7) col_media_collection_name(8) col_media_url(9)
        for(int i=0;i< gallerySuccesses.size();i++)
        {
            // Rebuilt for each album. Within one album only the three media columns change from
            // row to row.
            ContentValues values = new ContentValues();
            values.put("col_id", gallerySuccesses.get(i).getId()==null ? 0 : gallerySuccesses.get(i).getId());
            values.put("col_title", gallerySuccesses.get(i).getTitle() == null ? "" : gallerySuccesses.get(i).getTitle());
            values.put("col_description", gallerySuccesses.get(i).getDescription() == null ? "" : gallerySuccesses.get(i).getDescription());
            values.put("col_status", gallerySuccesses.get(i).getStatus()==null ? 0 : gallerySuccesses.get(i).getStatus());
            values.put("col_order", gallerySuccesses.get(i).getOrder()==null ? 0 : gallerySuccesses.get(i).getOrder());
            values.put("col_images_count", gallerySuccesses.get(i).getImagesCount()==null ? 0 : gallerySuccesses.get(i).getImagesCount());
            // Each medium is inserted on its own pass, after its model id, collection name and url
            // have replaced the previous medium's values.
            for(Medium medium : gallerySuccesses.get(i).getMedia()) {
                values.put("col_media_model_id", medium.getModelId() == null ? 0 : medium.getModelId());
                values.put("col_media_collection_name", medium.getCollectionName() == null ? "" : medium.getCollectionName());
                values.put("col_media_url", medium.getUrl() == null ? "" : medium.getUrl());
                long feedback = db.insert("tbl_gallery", null, values);
                Log.d("dbInsertion", "gallery item inserted successfully " + feedback);
            }
        }
    }

    /**
     * Method to get Gallery data from db,
     * specialy to display images for the albums which are already saved
     * @param columns
     * @param selection
     * @param selectionArguments
     * @return
     */
    public List<com.pelderio.alsahabah.drawer.gallery.http.model.wrappers.Success> getGalleryData(String columns[], final String selection, final String selectionArguments[])
    {
        SQLiteDatabase db = getOptimizedWritableDatabase();
        List<com.pelderio.alsahabah.drawer.gallery.http.model.wrappers.Success> list = new ArrayList<>();
        // columns is not used. One Success is built per row, each with a single Medium, so a
        // three-image album comes back as three Success objects with the same id. This method does
        // not group them by album.
        Cursor cursor = db.query("tbl_gallery",null,selection,selectionArguments,null,null,null);
        while (cursor.moveToNext())
        {
            com.pelderio.alsahabah.drawer.gallery.http.model.wrappers.Success success = new com.pelderio.alsahabah.drawer.gallery.http.model.wrappers.Success();
            //"_id(0) col_id(1) col_title(2) col_description(3) col_status(4) col_order(5) col_images_count(6) col_media_model_id(7) col_media_collection_name(8) col_media_url(9)
            List<Medium> mediums = new ArrayList<>();
            Medium medium = new Medium();
            // Indices 1 to 6 are the album fields repeated on each row, and 7 to 9 are that row's
            // medium.
            success.setId(cursor.getInt(1));
            success.setTitle(cursor.getString(2));
            success.setDescription(cursor.getString(3));
            success.setStatus(cursor.getInt(4));
            success.setOrder(cursor.getInt(5));
            success.setImagesCount(cursor.getInt(6));
            medium.setModelId(cursor.getInt(7));
            medium.setCollectionName(cursor.getString(8));
            medium.setUrl(cursor.getString(9));
            mediums.add(medium);
            success.setMedia(mediums);
            list.add(success);
        }
        if(!cursor.isClosed())
        {
            cursor.close();
        }
        return list;
    }

    /**
     * This method is used to delete the gallery table content
     */
    public void deleteGalleryData()
    {
        // Removes every gallery row, across all albums.
        int rowDeleted=getOptimizedWritableDatabase().delete("tbl_gallery",null,null);
        Log.d("DB delete","gallery rows deleted "+rowDeleted);
    }
}
