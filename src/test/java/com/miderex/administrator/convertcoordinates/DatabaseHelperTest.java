/*
 * Checks DatabaseHelper directly against a fresh store. It covers the 14 seeded datums and their
 * numbers, renaming a datum by id, onUpgrade rebuilding the seed and clearing points, and updating
 * and filtering points by datum name. Datum rows hold the name at index 1 and four numbers at 2 to
 * 5; point rows hold the name at 1 and the datum at 8.
 */
package com.miderex.administrator.convertcoordinates;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private final DatabaseHelper myDb = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void datumStoreSeedsUpgradesAndUpdates() {
        Cursor datums = myDb.getAllDatum();
        assertEquals(14, datums.getCount());
        datums.moveToFirst();
        assertEquals("WGS 84", datums.getString(1));
        assertEquals(6378137, datums.getDouble(2), 0);
        assertEquals(6356752.314, datums.getDouble(3), 0);
        assertEquals(0.9996, datums.getDouble(4), 0);
        assertEquals(500000, datums.getDouble(5), 0);
        assertEquals(0, myDb.getAllPoint().getCount());

        // Ids and values go in as strings. Id "2" is the second seeded datum, so index 1 of
        // getListDatum must then read "Local", which shows the list follows row order.
        myDb.updateDatum("2", "Local", "6378000", "6356000", "1", "0");
        // getOneDatum returns only the four numbers of the named datum, starting at column 0.
        Cursor local = myDb.getOneDatum("Local", myDb.getReadableDatabase());
        local.moveToFirst();
        assertEquals(6378000, local.getDouble(0), 0);
        assertEquals(6356000, local.getDouble(1), 0);
        assertEquals(1, local.getDouble(2), 0);
        assertEquals(0, local.getDouble(3), 0);
        assertEquals("Local", myDb.getListDatum().get(1));

        myDb.insertDatum("Mine", 1, 1, 1, 1);
        myDb.insertPoint("P", 1, 2, "lat", "long", "cm", "zone", "Mine");
        SQLiteDatabase db = myDb.getWritableDatabase();
        // onUpgrade is called directly with versions 1 to 2. The test expects the added "Mine"
        // datum and its point to be gone and the seed back, with "NAD 83" second again.
        myDb.onUpgrade(db, 1, 2);
        assertEquals(14, myDb.getAllDatum().getCount());
        assertEquals("NAD 83", myDb.getListDatum().get(1));
        assertEquals(0, myDb.getAllPoint().getCount());
    }

    @Test
    public void pointCallsUpdateAndFilterByDatum() {
        myDb.insertPoint("A", 100, 200, "1° 0' 0.0''", "2° 0' 0.0''", "3 N", "31 N", "WGS 84");
        myDb.insertPoint("B", 300, 400, "5° 0' 0.0''", "6° 0' 0.0''", "9 N", "32 N", "NAD 83");
        myDb.insertPoint("C", 500, 600, "7° 0' 0.0''", "8° 0' 0.0''", "9 N", "32 N", "NAD 83");

        // Id "1" is point A. Central meridian (column 6) and zone (column 7) are not arguments, so
        // they must keep A's values "3 N" and "31 N".
        myDb.updateDatumPoint("1", "A2", "110", "210", "lat", "long", "GRS 80");
        Cursor updated = myDb.getInformation(myDb.getReadableDatabase());
        updated.moveToFirst();
        assertEquals("A2", updated.getString(1));
        assertEquals(110, updated.getDouble(2), 0);
        assertEquals(210, updated.getDouble(3), 0);
        assertEquals("lat", updated.getString(4));
        assertEquals("3 N", updated.getString(6));
        assertEquals("31 N", updated.getString(7));
        assertEquals("GRS 80", updated.getString(8));
        updated.moveToNext();
        // Rows come back in insertion order, so B follows the updated A.
        assertEquals("B", updated.getString(1));

        assertEquals(2, myDb.getAllDatumPoints("NAD 83").getCount());
        // After the update no point keeps "WGS 84", so this filter finds none, while the two "NAD
        // 83" points are both found.
        assertEquals(0, myDb.getAllDatumPoints("WGS 84").getCount());
        Cursor ofDatum = myDb.getDatumPoint("GRS 80", myDb.getReadableDatabase());
        assertEquals(1, ofDatum.getCount());
        ofDatum.moveToFirst();
        assertEquals("A2", ofDatum.getString(0));
        assertEquals(3, myDb.getAllPoint().getCount());
    }
}
