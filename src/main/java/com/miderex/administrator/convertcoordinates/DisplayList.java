/*
 * Reads every saved point once, in onCreate, from the cursor of DatabaseHelper's getInformation
 * into a list of Points. It then hands that list to RecyclerAdapter, which draws one row per
 * point.
 */
package com.miderex.administrator.convertcoordinates;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lists every saved point, one row each, through RecyclerAdapter; tapping a row offers to delete
 * that point.
 */
public class DisplayList extends Activity {
    DatabaseHelper myDb;
    SQLiteDatabase sqLiteDatabase;
    RecyclerView recyclerView;
    ArrayList<Points> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_list);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Without a layout manager the RecyclerView lays out no rows, so this is set before the
        // adapter is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        myDb = new DatabaseHelper(this);
        sqLiteDatabase = myDb.getReadableDatabase();

        // Columns come in getInformation's order, which is the Points constructor's order.
        Cursor cursor = myDb.getInformation(sqLiteDatabase);
        while (cursor.moveToNext()) {
            // Index 0 is read as an int. Indexes 1 to 8 hold name, northing, easting, latitude,
            // longitude, central meridian, zone and datum, as DatabaseHelperTest reads them.
            arrayList.add(new Points(cursor.getInt(0), cursor.getString(1), cursor.getDouble(2), cursor.getDouble(3),
                    cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8)));
        }
        // The rows are already copied into arrayList, so closing the cursor here leaves the
        // adapter's data intact.
        cursor.close();

        recyclerView.setAdapter(new RecyclerAdapter(arrayList, this));
    }
}
