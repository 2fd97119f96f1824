/*
 * Room data access for favorite AutoMedia rows in the autoMedia table. Two adapters built in the
 * constructor hold the insert and delete SQL along with their parameter binding. The DAO methods
 * run each operation through DBUtil.performBlocking on the shared RoomDatabase, passing a lambda
 * that receives a SQLiteConnection. Reads go through static query helpers that prepare a
 * statement, map each row to an AutoMedia by column name, and close the statement in a finally
 * block. The DAO methods block the calling thread until the database work completes.
 */
package com.velvino.auto.data.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.velvino.auto.model.AutoMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class FavoriteAutoMediaDao_Impl implements FavoriteAutoMediaDao {
  /**
   * Database supplied by the caller; all four DAO methods route their work through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertAdapter<AutoMedia> __insertAdapterOfAutoMedia;

  private final EntityDeleteOrUpdateAdapter<AutoMedia> __deleteAdapterOfAutoMedia;

  public FavoriteAutoMediaDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binding indexes 1 to 10 follow the column order of the INSERT statement below, so reordering
    // one without the other stores values in the wrong columns. Null strings become SQL NULL; for
    // example, a media with a null title and duration 120 binds NULL at 2 and 120 at 8.
    this.__insertAdapterOfAutoMedia = new EntityInsertAdapter<AutoMedia>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final AutoMedia entity) {
        if (entity.getMediaId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getMediaId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTitle());
        }
        if (entity.getCoverUri() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCoverUri());
        }
        if (entity.getCoverUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCoverUrl());
        }
        if (entity.getMediaUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getMediaUrl());
        }
        if (entity.getParent() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getParent());
        }
        if (entity.getShowName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getShowName());
        }
        // Duration is a primitive long with no null case, so it is always bound as a number.
        statement.bindLong(8, entity.getDuration());
        if (entity.getType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getType());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getCategory());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means that inserting a row that clashes with an existing one on a unique or
        // primary key deletes the old row and stores the new one instead of failing.
        return "INSERT OR REPLACE INTO `autoMedia` (`mediaId`,`title`,`coverUri`,`coverUrl`,`mediaUrl`,`parent`,`showName`,`duration`,`type`,`category`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Only mediaId is bound, so deletion matches rows by that column alone; the other fields of
    // the passed AutoMedia play no part.
    this.__deleteAdapterOfAutoMedia = new EntityDeleteOrUpdateAdapter<AutoMedia>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final AutoMedia entity) {
        if (entity.getMediaId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getMediaId());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `autoMedia` WHERE `mediaId` = ?";
      }
    };
  }

  /**
   * These static bridges let the lambdas in deleteFavorite and insertFavorite call the instance
   * methods with the connection that performBlocking supplies. The null they pass back becomes the
   * block's result.
   */
  public static Object deleteFavoriteBound(final FavoriteAutoMediaDao_Impl _this, final AutoMedia mediaId, final SQLiteConnection _connection) {
    return _this.deleteMedia(mediaId, _connection);
  }

  public static Object insertFavoriteBound(final FavoriteAutoMediaDao_Impl _this, final AutoMedia media,
      final SQLiteConnection _connection) {
    return _this.insertMedia(media, _connection);
  }

  /**
   * Reads every row of autoMedia into a new list; an empty table yields an empty list, not null.
   * The returned List is raw but holds only AutoMedia items.
   */
  public static List queryAllFavorites(final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM autoMedia";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Column positions are looked up by name once, before the row loop. getColumnIndexOrThrow
      // throws if the result lacks one of these columns, so a schema missing a field fails here
      // rather than reading the wrong column.
      final int _columnIndexOfMediaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaId");
      final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
      final int _columnIndexOfCoverUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverUri");
      final int _columnIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverUrl");
      final int _columnIndexOfMediaUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaUrl");
      final int _columnIndexOfParent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parent");
      final int _columnIndexOfShowName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showName");
      final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
      final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
      final List<AutoMedia> _result = new ArrayList<AutoMedia>();
      // step advances to the next row and returns false after the last one, which ends the loop.
      while (_stmt.step()) {
        final AutoMedia _item;
        final String _tmpMediaId;
        if (_stmt.isNull(_columnIndexOfMediaId)) {
          _tmpMediaId = null;
        } else {
          _tmpMediaId = _stmt.getText(_columnIndexOfMediaId);
        }
        final String _tmpTitle;
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle);
        }
        final String _tmpCoverUri;
        if (_stmt.isNull(_columnIndexOfCoverUri)) {
          _tmpCoverUri = null;
        } else {
          _tmpCoverUri = _stmt.getText(_columnIndexOfCoverUri);
        }
        final String _tmpCoverUrl;
        if (_stmt.isNull(_columnIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl);
        }
        final String _tmpMediaUrl;
        if (_stmt.isNull(_columnIndexOfMediaUrl)) {
          _tmpMediaUrl = null;
        } else {
          _tmpMediaUrl = _stmt.getText(_columnIndexOfMediaUrl);
        }
        final String _tmpParent;
        if (_stmt.isNull(_columnIndexOfParent)) {
          _tmpParent = null;
        } else {
          _tmpParent = _stmt.getText(_columnIndexOfParent);
        }
        final String _tmpShowName;
        if (_stmt.isNull(_columnIndexOfShowName)) {
          _tmpShowName = null;
        } else {
          _tmpShowName = _stmt.getText(_columnIndexOfShowName);
        }
        final long _tmpDuration;
        // There is no null check here: SQLite reads a NULL integer column as 0, so a missing
        // duration becomes 0.
        _tmpDuration = _stmt.getLong(_columnIndexOfDuration);
        final String _tmpType;
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType);
        }
        final String _tmpCategory;
        if (_stmt.isNull(_columnIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _stmt.getText(_columnIndexOfCategory);
        }
        // All ten values are passed by position, so this order must match the AutoMedia
        // constructor's parameters.
        _item = new AutoMedia(_tmpMediaId,_tmpTitle,_tmpCoverUri,_tmpCoverUrl,_tmpMediaUrl,_tmpParent,_tmpShowName,_tmpDuration,_tmpType,_tmpCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally releases the prepared statement even when a column lookup or a read
      // throws.
      _stmt.close();
    }
  }

  /**
   * Returns only the first row whose mediaId matches the pattern, or null when none match. Because
   * the query uses LIKE, '%' and '_' in mediaId act as wildcards, and SQLite compares ASCII
   * letters without regard to case, so "abc" also matches a stored "ABC". A null mediaId binds
   * NULL; LIKE NULL is never true, so the result is null.
   */
  public static AutoMedia queryMediaById(final String mediaId, final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM autoMedia WHERE mediaId LIKE ? ";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (mediaId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, mediaId);
      }
      final int _columnIndexOfMediaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaId");
      final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
      final int _columnIndexOfCoverUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverUri");
      final int _columnIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverUrl");
      final int _columnIndexOfMediaUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaUrl");
      final int _columnIndexOfParent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parent");
      final int _columnIndexOfShowName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showName");
      final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
      final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
      final AutoMedia _result;
      // A single step reads at most one row; any further matches are ignored.
      if (_stmt.step()) {
        final String _tmpMediaId;
        if (_stmt.isNull(_columnIndexOfMediaId)) {
          _tmpMediaId = null;
        } else {
          _tmpMediaId = _stmt.getText(_columnIndexOfMediaId);
        }
        final String _tmpTitle;
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle);
        }
        final String _tmpCoverUri;
        if (_stmt.isNull(_columnIndexOfCoverUri)) {
          _tmpCoverUri = null;
        } else {
          _tmpCoverUri = _stmt.getText(_columnIndexOfCoverUri);
        }
        final String _tmpCoverUrl;
        if (_stmt.isNull(_columnIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl);
        }
        final String _tmpMediaUrl;
        if (_stmt.isNull(_columnIndexOfMediaUrl)) {
          _tmpMediaUrl = null;
        } else {
          _tmpMediaUrl = _stmt.getText(_columnIndexOfMediaUrl);
        }
        final String _tmpParent;
        if (_stmt.isNull(_columnIndexOfParent)) {
          _tmpParent = null;
        } else {
          _tmpParent = _stmt.getText(_columnIndexOfParent);
        }
        final String _tmpShowName;
        if (_stmt.isNull(_columnIndexOfShowName)) {
          _tmpShowName = null;
        } else {
          _tmpShowName = _stmt.getText(_columnIndexOfShowName);
        }
        final long _tmpDuration;
        _tmpDuration = _stmt.getLong(_columnIndexOfDuration);
        final String _tmpType;
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType);
        }
        final String _tmpCategory;
        if (_stmt.isNull(_columnIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _stmt.getText(_columnIndexOfCategory);
        }
        _result = new AutoMedia(_tmpMediaId,_tmpTitle,_tmpCoverUri,_tmpCoverUrl,_tmpMediaUrl,_tmpParent,_tmpShowName,_tmpDuration,_tmpType,_tmpCategory);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  @Override
  public void deleteFavorite(final AutoMedia mediaId) {
    // Null input throws NullPointerException before the database is touched.
    Objects.requireNonNull(mediaId);
    // The flags mark the work as a write (read-only false) that runs inside a transaction, so the
    // delete either completes or is rolled back.
    DBUtil.performBlocking(__db, false, true, (_connection) -> deleteFavoriteBound(this, mediaId, _connection));
  }

  public final Object deleteMedia(final AutoMedia mediaId, final SQLiteConnection _connection) {
    // Whatever handle returns is discarded; a mediaId that is not in the table simply deletes
    // nothing.
    __deleteAdapterOfAutoMedia.handle(_connection, mediaId);
    return null;
  }

  @Override
  public AutoMedia findAutoMedia(final String mediaId) {
    // Runs read-only and outside a transaction; a null result means no row matched.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> queryMediaById(mediaId, _connection));
  }

  @Override
  public void insertFavorite(final AutoMedia media) {
    Objects.requireNonNull(media);
    // Uses the same write mode as deleteFavorite: a transaction wraps the single INSERT OR
    // REPLACE.
    DBUtil.performBlocking(__db, false, true, (_connection) -> insertFavoriteBound(this, media, _connection));
  }

  public final Object insertMedia(final AutoMedia media, final SQLiteConnection _connection) {
    __insertAdapterOfAutoMedia.insert(_connection, media);
    return null;
  }

  @Override
  public List<AutoMedia> loadFavorites() {
    // Runs the full-table read on a read-only connection without a transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> queryAllFavorites(_connection));
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO uses no type converters, so the list is empty.
    return Collections.emptyList();
  }
}
