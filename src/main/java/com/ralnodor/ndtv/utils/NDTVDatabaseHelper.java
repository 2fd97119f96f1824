/*
 * Keeps favourite news items in one SQLite table of seven untyped columns and treats the title as
 * the key. addFavouritNewsItem inserts only when no row has the same title,
 * removeFavouriteNewsItem deletes by title, isInFavorites checks by title, and
 * getFavouriteNewsItems returns every row. When the version changes, onUpgrade drops the table and
 * rebuilds it, so stored favourites are lost.
 */
package com.ralnodor.ndtv.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralnodor.ndtv.model.NewsItem;

public class NDTVDatabaseHelper extends SQLiteOpenHelper {

	private static String DATABASE_NAME = "NDTV_Database";
	private static int DATABASE_VERSION = 2;

	/**
	 * These indexes follow the column order in the create statement. getFavouriteNewsItems selects
	 * all columns in table order, so, for example, COL_DESC 4 reads the desc column.
	 */
	public static int COL_TITLE = 0; 
	public static int COL_LINK = 1;
	public static int COL_WEBLINK = 2;
	public static int COL_STORYIMAGEURL = 3;
	public static int COL_DESC = 4;
	public static int COL_DATE = 5;
	public static int COL_GUID = 6;
	
	private static String FAVOURITIES_TABLE_NAME = "FavouritiesTable";
	private static String F_NEWS_TITLE = "title";
	private static String F_NEWS_LINK = "link";
	private static String F_NEWS_WEBLINK = "weblink";
	private static String F_NEWS_STORYIMAGEURL = "storyimageurl";
	private static String F_NEWS_DESC = "desc";
	private static String F_NEWS_DATE = "date";
	private static String F_NEWS_GUID = "guid";
	
	private static NDTVDatabaseHelper mSelfInstance = null;

	/**
	 * The columns are declared with no type, so SQLite stores each value with the type it was
	 * given.
	 */
	private static final String CREATE_FAVOUTITES_TABLE = 
			"CREATE TABLE " + FAVOURITIES_TABLE_NAME + " ( " +
					F_NEWS_TITLE + " , " + 
					F_NEWS_LINK + " , " + 
					F_NEWS_WEBLINK + " , " +
					F_NEWS_STORYIMAGEURL + " , " +
					F_NEWS_DESC + " , " +
					F_NEWS_DATE + " , " +
					F_NEWS_GUID + " );";

	public NDTVDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Callers that construct the helper directly get a separate instance from the one shared here.
	 */
	public static synchronized NDTVDatabaseHelper getInstance(Context context) {
		if (mSelfInstance == null) {
			mSelfInstance = new NDTVDatabaseHelper(context);
		}
		return mSelfInstance;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_FAVOUTITES_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any rows from the older version are discarded instead of migrated.
		db.execSQL("DROP TABLE IF EXISTS " + FAVOURITIES_TABLE_NAME);
		onCreate(db);
	}

	/**
	 * Returns 0 when an item with the same title already exists, -1 if the insert fails, and
	 * otherwise the new row id.
	 */
	public long addFavouritNewsItem(NewsItem favoritesItem){
		long rowId = 0;
		String[] s = new String[]{favoritesItem.mTitle};
		String sql = "SELECT * FROM " + FAVOURITIES_TABLE_NAME + " WHERE " + F_NEWS_TITLE + " = ?";
		Cursor queryresult = getWritableDatabase().rawQuery(sql, s);
		// A first row means the title is already stored, so nothing is inserted.
		if (queryresult.moveToFirst()) {
			queryresult.close();
		} else {
			queryresult.close();
			// Create a container for the data to be inserted
			ContentValues newsItem = new ContentValues();
			newsItem.put(F_NEWS_TITLE, favoritesItem.mTitle);
			newsItem.put(F_NEWS_LINK, favoritesItem.mLink);
			newsItem.put(F_NEWS_WEBLINK, favoritesItem.mWebLink);
			newsItem.put(F_NEWS_STORYIMAGEURL, favoritesItem.mStoryImageUrl);
			newsItem.put(F_NEWS_DESC, favoritesItem.mDescription);
			// The date is stored as text in GMT form, so it sorts as a string rather than as a
			// time.
			newsItem.put(F_NEWS_DATE, favoritesItem.mDate.toGMTString());
			newsItem.put(F_NEWS_GUID, favoritesItem.mGuid);
			rowId = getWritableDatabase().insert(
					FAVOURITIES_TABLE_NAME, null, newsItem);
		}
		return rowId;
	}
	
	/**
	 * Deletes every row whose title matches and returns how many were removed, which is 0 when
	 * none match.
	 */
	public int removeFavouriteNewsItem(String itemTitle){
		String[] itemTitleArray = new String[]{itemTitle};
		int rowsDeleted = getWritableDatabase().delete(FAVOURITIES_TABLE_NAME, F_NEWS_TITLE+" = ?", itemTitleArray);
		return rowsDeleted;
	}
	
	/**
	 * An empty table gives null rather than an empty cursor. A returned cursor is already on its
	 * first row, and the caller must close it.
	 */
	public Cursor getFavouriteNewsItems(){
		Cursor newsItemsCursor = getReadableDatabase().query(FAVOURITIES_TABLE_NAME, null, null, null, null, null, null);
		if (newsItemsCursor == null) {
			return null;
		} else if (!newsItemsCursor.moveToFirst()) {
			newsItemsCursor.close();
			return null;
		}
		return newsItemsCursor;
	}

	/**
	 * The cursor is closed before returning on both the found and the not-found paths.
	 */
	public boolean isInFavorites(String title){
		String[] s = new String[]{title};
		String sql = "SELECT * FROM " + FAVOURITIES_TABLE_NAME + " WHERE " + F_NEWS_TITLE + " = ?";
		Cursor newsItem = getWritableDatabase().rawQuery(sql, s);
		if (newsItem == null) {
			return false;
		} else if (!newsItem.moveToFirst()) {
			newsItem.close();
			return false;
		} else {
			newsItem.close();
			return true;
		}
	}
}
