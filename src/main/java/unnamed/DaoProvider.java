/*
 * Supplies one WorkManager DAO implementation bound to the given WorkDatabase_Impl, chosen by
 * kind: 0 work specs, 1 dependencies, 2 tags, 3 system ids, 4 names, 5 progress, 6 preferences,
 * and any other value raw work info. Each invoke constructs a new DAO object, so a caller wanting
 * one instance per database must cache the result itself.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.DependencyDao_Impl;
import androidx.work.impl.model.PreferenceDao_Impl;
import androidx.work.impl.model.RawWorkInfoDao_Impl;
import androidx.work.impl.model.SystemIdInfoDao_Impl;
import androidx.work.impl.model.WorkNameDao_Impl;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTagDao_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoProvider implements Function0 {

    @Override
    public final Object invoke()
    {
        switch (this.kind)
        {
            case 0:
            {
                // The static read goes into an unused local in every branch and has no bearing on
                // the DAO returned.
                int unused = WorkDatabase_Impl.a;
                return new WorkSpecDao_Impl(this.database);
            }
            case 1:
            {
                int unused = WorkDatabase_Impl.a;
                return new DependencyDao_Impl(this.database);
            }
            case 2:
            {
                int unused = WorkDatabase_Impl.a;
                return new WorkTagDao_Impl(this.database);
            }
            case 3:
            {
                int unused = WorkDatabase_Impl.a;
                return new SystemIdInfoDao_Impl(this.database);
            }
            case 4:
            {
                int unused = WorkDatabase_Impl.a;
                return new WorkNameDao_Impl(this.database);
            }
            case 5:
            {
                int unused = WorkDatabase_Impl.a;
                return new WorkProgressDao_Impl(this.database);
            }
            case 6:
            {
                int unused = WorkDatabase_Impl.a;
                return new PreferenceDao_Impl(this.database);
            }
            // Kind 7 and any unmatched value, including negatives, land here, so an out-of-range
            // kind yields a RawWorkInfoDao_Impl rather than failing.
            default:
            {
                int unused = WorkDatabase_Impl.a;
                return new RawWorkInfoDao_Impl(this.database);
            }
        }
    }

    /**
     * Every DAO this instance creates shares this one database.
     */
    public DaoProvider(WorkDatabase_Impl database, int kind)
    {
        this.kind = kind;
        this.database = database;
    }

    public final int kind;
    public final WorkDatabase_Impl database;
}
