package com.velvino.core.db.roomdatabase;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

/**
 * The stored news beeps feed (NewsBeepDao_Impl): NewsBeepUpdateTask replaces it, the beeps screens
 * read it offline.
 */
@Dao
public interface NewsBeepDao {

    @Query("SELECT * FROM newsBeep_table")
    NewsBeepResponse getAllNewsBeep();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertNewsBeep(NewsBeepResponse... newsBeep);

    @Query("DELETE FROM newsBeep_table")
    void delete();
}
