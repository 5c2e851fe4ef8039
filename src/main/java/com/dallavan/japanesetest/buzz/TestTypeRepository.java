/*
 * Reads every row of the TestType table, unfiltered and in the table's default order, into
 * TestType objects.
 */
package com.dallavan.japanesetest.buzz;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dallavan.japanesetest.model.TestType;

import java.util.ArrayList;

// repository of test type
public final class TestTypeRepository {
    public final ArrayList getTestCategories(SQLiteDatabase db) {

        ArrayList items = new ArrayList();
        Cursor cs = db.query("TestType", null, null, null,
                null, null, null);
        cs.moveToFirst();
        while (!cs.isAfterLast()) {
            int typeID = 0;
            String typeName = "";
            // The query selects all columns, so column 0 must be the integer ID and column 1 the
            // name.
            typeID = cs.getInt(0);
            typeName = cs.getString(1);
            items.add(new TestType(typeID, typeName));
            cs.moveToNext();
        }
        cs.close();
        return items;

    }
}
