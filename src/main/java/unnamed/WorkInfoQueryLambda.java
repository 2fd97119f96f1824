/*
 * Runs a prepared SQL query on a SQLiteConnection and turns each result row into a
 * WorkSpec.WorkInfoPojo, returning them as a list. The statement is stepped twice. The first pass
 * records each distinct id from column 0 as a key with an empty list in two ArrayMaps, and those
 * maps go to the dao's d and c methods. After a reset, the second pass decodes every column and
 * attaches the two lists found for the row's id. Each of the three branches chosen by caseIndex
 * runs these same steps, and the statement is closed whatever happens.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTypeConverters;
import androidx.work.impl.utils.NetworkRequestCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class WorkInfoQueryLambda implements Function1 {
    /**
     * Query arguments, bound in list order to the statement's parameters; every element is cast to
     * String.
     */
    public final List argMap;
    public final WorkSpecDao_Impl dao;
    /**
     * SQL text handed to connection.prepare on each invoke.
     */
    public final String get;
    /**
     * Picks the switch branch; the branches contain the same steps, so any value gives the same
     * result.
     */
    public final int caseIndex;

    public WorkInfoQueryLambda(String query, List list, WorkSpecDao_Impl workSpecDao_Impl, int caseIndex) {
        this.caseIndex = caseIndex;
        this.get = query;
        this.argMap = list;
        this.dao = workSpecDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // The statement is created before the try, so a failure in prepare leaves nothing
                // to close.
                SQLiteStatement statement = connection.prepare(this.get);
                ArrayList workInfos;
                try {
                    Iterator it = this.argMap.iterator();
                    // SQLite parameters are numbered from 1, so the first argument in argMap binds
                    // to position 1 and the third to position 3.
                    int index = 1;
                    while (it.hasNext()) {
                        statement.bindText(index, (String) it.next());
                        index++;
                    }
                    // First pass: collect the ids whose related lists are loaded before building rows.
                    ArrayMap firstListsById = new ArrayMap<>();
                    // Both maps get the same keys, one entry per distinct id, each with its own
                    // fresh list.
                    ArrayMap secondListsById = new ArrayMap<>();
                    // Rows with repeated ids add no new key: ids a, b, a give two keys, and both a
                    // rows later receive the same two list objects.
                    while (statement.step()) {
                        String text = statement.getText(0);
                        // containsKey keeps the first list made for an id, so later rows with that
                        // id do not replace it.
                        if (!firstListsById.containsKey(text)) {
                            firstListsById.put(text, new ArrayList<>());
                        }
                        String text2 = statement.getText(0);
                        if (!secondListsById.containsKey(text2)) {
                            secondListsById.put(text2, new ArrayList<>());
                        }
                    }
                    // reset rewinds the statement so the second loop reads the same rows again
                    // from the first one.
                    statement.reset();
                    // The maps are passed while their lists are still empty. The second pass reads
                    // back out of these same maps, so whatever they hold for an id after d and c
                    // is what each WorkInfoPojo receives.
                    this.dao.d(connection, firstListsById);
                    this.dao.c(connection, secondListsById);
                    // workInfos is assigned only inside the try, so the list is returned only when
                    // both passes finish without throwing.
                    workInfos = new ArrayList<>();
                    while (statement.step()) {
                        String id = statement.getText(0);
                        // Column 1 holds the state as an integer code, converted by
                        // WorkTypeConverters.intToState.
                        WorkInfo.State state = WorkTypeConverters.intToState((int) statement.getLong(1));
                        byte[] blob = statement.getBlob(2);
                        // Column 2 holds serialized Data bytes, decoded by Data.fromByteArray.
                        Data data = Data.Companion.fromByteArray(blob);
                        // Casting getLong to int keeps only the low 32 bits, so a stored
                        // 4294967297 would read as 1.
                        int column3 = (int) statement.getLong(3);
                        int column4 = (int) statement.getLong(4);
                        // Columns 3, 4 and 14 to 22 feed WorkInfoPojo directly, while columns 5 to
                        // 13 are gathered into Constraints below.
                        long column14 = statement.getLong(14);
                        long column15 = statement.getLong(15);
                        long column16 = statement.getLong(16);
                        BackoffPolicy backoffPolicy = WorkTypeConverters.intToBackoffPolicy((int) statement.getLong(17));
                        long column18 = statement.getLong(18);
                        long column19 = statement.getLong(19);
                        int column20 = (int) statement.getLong(20);
                        long column21 = statement.getLong(21);
                        int column22 = (int) statement.getLong(22);
                        // Columns 5 through 13 describe the constraints: a network type code, a
                        // network request blob, four flags, two longs and a content URI trigger
                        // blob.
                        NetworkType networkType = WorkTypeConverters.intToNetworkType((int) statement.getLong(5));
                        NetworkRequestCompat networkRequest = WorkTypeConverters.toNetworkRequest$work_runtime_release(statement.getBlob(6));
                        // Any nonzero integer counts as true, so 0 is false and 2 is true.
                        boolean flag7 = (int) statement.getLong(7) != 0;
                        boolean flag8 = (int) statement.getLong(8) != 0;
                        boolean flag9 = (int) statement.getLong(9) != 0;
                        boolean flag10 = (int) statement.getLong(10) != 0;
                        long column11 = statement.getLong(11);
                        long column12 = statement.getLong(12);
                        Set<Constraints.ContentUriTrigger> triggers = WorkTypeConverters.byteArrayToSetOfTriggers(statement.getBlob(13));
                        // Constraints argument order follows the columns: the request from 6, the
                        // type from 5, flags from 7 to 10, longs from 11 and 12, and triggers from
                        // 13.
                        Constraints constraints = new Constraints(networkRequest, networkType, flag7, flag8, flag9, flag10, column11, column12, triggers);
                        // Every id met in the second pass was added as a key in the first,
                        // provided the query returns the same rows both times.
                        List firstList = (List) MapExtensions.getValue(firstListsById, statement.getText(0));
                        List secondList = (List) MapExtensions.getValue(secondListsById, statement.getText(0));
                        // Argument order differs from column order: column 3 goes in after
                        // constraints and column 4 after column 20, so moving a column in the
                        // query means changing this call as well.
                        workInfos.add(new WorkSpec.WorkInfoPojo(id, state, data, column14, column15, column16, constraints, column3, backoffPolicy,
                                column18, column19, column20, column4, column21, column22, firstList, secondList));
                    }
                } finally {
                    // Closing in finally releases the statement even when binding, stepping,
                    // decoding or the dao calls throw.
                    statement.close();
                }
                return workInfos;
            }
            // Same two-pass read as the branch above, on a statement prepared from get.
            case 1: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                SQLiteStatement statement = connection.prepare(this.get);
                ArrayList workInfos;
                try {
                    Iterator it = this.argMap.iterator();
                    int index = 1;
                    while (it.hasNext()) {
                        statement.bindText(index, (String) it.next());
                        index++;
                    }
                    // First pass: collect the ids whose related lists are loaded before building rows.
                    ArrayMap firstListsById = new ArrayMap<>();
                    ArrayMap secondListsById = new ArrayMap<>();
                    while (statement.step()) {
                        String text = statement.getText(0);
                        if (!firstListsById.containsKey(text)) {
                            firstListsById.put(text, new ArrayList<>());
                        }
                        String text2 = statement.getText(0);
                        if (!secondListsById.containsKey(text2)) {
                            secondListsById.put(text2, new ArrayList<>());
                        }
                    }
                    statement.reset();
                    this.dao.d(connection, firstListsById);
                    this.dao.c(connection, secondListsById);
                    workInfos = new ArrayList<>();
                    // Rebuilds one WorkInfoPojo per row, using the lists found under that row's
                    // id.
                    while (statement.step()) {
                        String id = statement.getText(0);
                        WorkInfo.State state = WorkTypeConverters.intToState((int) statement.getLong(1));
                        byte[] blob = statement.getBlob(2);
                        Data data = Data.Companion.fromByteArray(blob);
                        int column3 = (int) statement.getLong(3);
                        int column4 = (int) statement.getLong(4);
                        long column14 = statement.getLong(14);
                        long column15 = statement.getLong(15);
                        long column16 = statement.getLong(16);
                        BackoffPolicy backoffPolicy = WorkTypeConverters.intToBackoffPolicy((int) statement.getLong(17));
                        long column18 = statement.getLong(18);
                        long column19 = statement.getLong(19);
                        int column20 = (int) statement.getLong(20);
                        long column21 = statement.getLong(21);
                        int column22 = (int) statement.getLong(22);
                        NetworkType networkType = WorkTypeConverters.intToNetworkType((int) statement.getLong(5));
                        NetworkRequestCompat networkRequest = WorkTypeConverters.toNetworkRequest$work_runtime_release(statement.getBlob(6));
                        boolean flag7 = (int) statement.getLong(7) != 0;
                        boolean flag8 = (int) statement.getLong(8) != 0;
                        boolean flag9 = (int) statement.getLong(9) != 0;
                        boolean flag10 = (int) statement.getLong(10) != 0;
                        long column11 = statement.getLong(11);
                        long column12 = statement.getLong(12);
                        Set<Constraints.ContentUriTrigger> triggers = WorkTypeConverters.byteArrayToSetOfTriggers(statement.getBlob(13));
                        Constraints constraints = new Constraints(networkRequest, networkType, flag7, flag8, flag9, flag10, column11, column12, triggers);
                        List firstList = (List) MapExtensions.getValue(firstListsById, statement.getText(0));
                        List secondList = (List) MapExtensions.getValue(secondListsById, statement.getText(0));
                        workInfos.add(new WorkSpec.WorkInfoPojo(id, state, data, column14, column15, column16, constraints, column3, backoffPolicy,
                                column18, column19, column20, column4, column21, column22, firstList, secondList));
                    }
                } finally {
                    statement.close();
                }
                return workInfos;
            }
            // Any caseIndex other than 0 or 1 lands here and runs the same two-pass read.
            default: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                SQLiteStatement statement = connection.prepare(this.get);
                ArrayList workInfos;
                try {
                    Iterator it = this.argMap.iterator();
                    int index = 1;
                    while (it.hasNext()) {
                        statement.bindText(index, (String) it.next());
                        index++;
                    }
                    // First pass: collect the ids whose related lists are loaded before building rows.
                    ArrayMap firstListsById = new ArrayMap<>();
                    ArrayMap secondListsById = new ArrayMap<>();
                    while (statement.step()) {
                        String text = statement.getText(0);
                        if (!firstListsById.containsKey(text)) {
                            firstListsById.put(text, new ArrayList<>());
                        }
                        String text2 = statement.getText(0);
                        if (!secondListsById.containsKey(text2)) {
                            secondListsById.put(text2, new ArrayList<>());
                        }
                    }
                    statement.reset();
                    this.dao.d(connection, firstListsById);
                    this.dao.c(connection, secondListsById);
                    // A query that returns no rows leaves both maps empty and yields an empty
                    // list.
                    workInfos = new ArrayList<>();
                    while (statement.step()) {
                        String id = statement.getText(0);
                        WorkInfo.State state = WorkTypeConverters.intToState((int) statement.getLong(1));
                        byte[] blob = statement.getBlob(2);
                        Data data = Data.Companion.fromByteArray(blob);
                        int column3 = (int) statement.getLong(3);
                        int column4 = (int) statement.getLong(4);
                        long column14 = statement.getLong(14);
                        long column15 = statement.getLong(15);
                        long column16 = statement.getLong(16);
                        BackoffPolicy backoffPolicy = WorkTypeConverters.intToBackoffPolicy((int) statement.getLong(17));
                        long column18 = statement.getLong(18);
                        long column19 = statement.getLong(19);
                        int column20 = (int) statement.getLong(20);
                        long column21 = statement.getLong(21);
                        int column22 = (int) statement.getLong(22);
                        NetworkType networkType = WorkTypeConverters.intToNetworkType((int) statement.getLong(5));
                        NetworkRequestCompat networkRequest = WorkTypeConverters.toNetworkRequest$work_runtime_release(statement.getBlob(6));
                        boolean flag7 = (int) statement.getLong(7) != 0;
                        boolean flag8 = (int) statement.getLong(8) != 0;
                        boolean flag9 = (int) statement.getLong(9) != 0;
                        boolean flag10 = (int) statement.getLong(10) != 0;
                        long column11 = statement.getLong(11);
                        long column12 = statement.getLong(12);
                        Set<Constraints.ContentUriTrigger> triggers = WorkTypeConverters.byteArrayToSetOfTriggers(statement.getBlob(13));
                        Constraints constraints = new Constraints(networkRequest, networkType, flag7, flag8, flag9, flag10, column11, column12, triggers);
                        List firstList = (List) MapExtensions.getValue(firstListsById, statement.getText(0));
                        List secondList = (List) MapExtensions.getValue(secondListsById, statement.getText(0));
                        workInfos.add(new WorkSpec.WorkInfoPojo(id, state, data, column14, column15, column16, constraints, column3, backoffPolicy,
                                column18, column19, column20, column4, column21, column22, firstList, secondList));
                    }
                } finally {
                    statement.close();
                }
                // Returned as the Function1 result, so callers receive an ArrayList of
                // WorkInfoPojo.
                return workInfos;
            }
        }
    }
}
