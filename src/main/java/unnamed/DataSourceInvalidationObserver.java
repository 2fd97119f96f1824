/*
 * Watches the given Room tables and invalidates the LimitOffsetDataSource whenever the tracker
 * reports a change, without looking at which tables changed.
 */
package unnamed;

import androidx.room.InvalidationTracker;
import androidx.room.paging.LimitOffsetDataSource;

import java.util.Set;

public final class DataSourceInvalidationObserver extends InvalidationTracker.Observer {
   public final LimitOffsetDataSource dataSource;

   public DataSourceInvalidationObserver(LimitOffsetDataSource dataSource, String[] tables) {
      super(tables);
      this.dataSource = dataSource;
   }

   @Override
   public final void onInvalidated(Set tables) {
      this.dataSource.invalidate();
   }
}
