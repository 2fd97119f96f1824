/*
 * Wraps one of two WorkSpecDao_Impl static calls as a Function1 over a SQLiteConnection, with the
 * DAO and WorkSpec fixed at construction.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.jvm.functions.Function1;

public final class WorkSpecDaoCallback implements Function1 {
    public final int kind;
    public final WorkSpecDao_Impl dao;
    public final WorkSpec workSpec;

    public WorkSpecDaoCallback(WorkSpecDao_Impl workSpecDao_Impl, WorkSpec workSpec, int i) {
        this.kind = i;
        this.dao = workSpecDao_Impl;
        this.workSpec = workSpec;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return WorkSpecDao_Impl.a(this.dao, this.workSpec, (SQLiteConnection) obj);
            default:
                return WorkSpecDao_Impl.b(this.dao, this.workSpec, (SQLiteConnection) obj);
        }
    }
}
