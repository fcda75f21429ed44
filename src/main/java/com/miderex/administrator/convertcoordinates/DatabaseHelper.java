/*
 * Owns the SQLite file Convert.db, with a datum table of ellipsoid values and a point table of
 * stored coordinates. On first creation it builds both tables and seeds the datum list. Datum
 * methods insert, list, look up, update and delete rows by name or id. Point methods do the same
 * for point_table rows keyed by PTID or filtered by datum name. Some query methods take a database
 * the caller opened and return cursors the caller must close. The others open the helper's own
 * database.
 */
package com.miderex.administrator.convertcoordinates;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "Convert.db";
    public static final String TABLE_DATUM = "datum_table";
    public static final String TABLE_POINTS = "point_table";
    public static final String COL_ID = "ID";
    public static final String COL_NAME = "NAME";
    public static final String COL_A = "A";
    public static final String COL_B = "B";
    public static final String COL_SF = "SCALEFACTOR";
    public static final String COL_FEASTING = "FEASTING";

    public static final String COL_PTID = "PTID";
    public static final String COL_PTNAME = "PTNAME";
    public static final String COL_NORTHING = "NORTHING";
    public static final String COL_EASTING = "EASTING";
    public static final String COL_LATITUDE = "LATITUDE";
    public static final String COL_LONGITUDE = "LONGITUDE";
    public static final String COL_CM = "CM";
    public static final String COL_ZONE = "ZONE";
    public static final String COL_DATUM = "DATUMNAME";

    /**
     * Version 1 is passed to SQLiteOpenHelper; raising it makes the next open call onUpgrade.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    /**
     * SQLiteOpenHelper runs this only when the database file is first created; IF NOT EXISTS keeps
     * a second call from onUpgrade from failing.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Column order makes ID index 0 and NAME index 1, which getListDatum relies on. NAME has
        // no unique constraint, so one name can appear in several rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_DATUM + "("+ COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + COL_NAME +" TEXT, "+
                COL_A +" REAL, "+COL_B+" REAL, "+ COL_SF +" REAL, "+ COL_FEASTING +" REAL"+")");
        // Northing and easting are REAL, while latitude, longitude, CM and zone are TEXT, matching
        // the parameter types of insertPoint.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_POINTS + "("+ COL_PTID + " INTEGER PRIMARY KEY AUTOINCREMENT," + COL_PTNAME +" TEXT, "+ COL_NORTHING+" REAL, "+ COL_EASTING +" REAL,"+ COL_LATITUDE +" TEXT,"+
                COL_LONGITUDE + " TEXT,"+ COL_CM +" TEXT,"+COL_ZONE+" TEXT,"+ COL_DATUM +" TEXT"+")");

        // The fourteen seed rows all use scale factor 0.9996 and false easting 500000; only the
        // name and the A and B values differ.
        db.execSQL("INSERT INTO " + TABLE_DATUM + "(" + COL_NAME + ", " + COL_A + ", " + COL_B + ", " + COL_SF + ", " + COL_FEASTING + " ) VALUES " + "('WGS 84', 6378137, 6356752.314, 0.9996, 500000)");
        db.execSQL("INSERT INTO " + TABLE_DATUM + "(" + COL_NAME + ", "+COL_A+", "+COL_B+", "+ COL_SF+", "+ COL_FEASTING+" ) VALUES "+"('NAD 83',6378137.00,6356752.314,0.9996,500000)");
        db.execSQL("INSERT INTO " + TABLE_DATUM + "(" + COL_NAME + ", "+COL_A+", "+COL_B+", "+ COL_SF+", "+ COL_FEASTING +" ) VALUES "+"('GRS 80',6378137.00,6356752.314,0.9996,500000)");
        db.execSQL("INSERT INTO " + TABLE_DATUM + "(" + COL_NAME + ", "+COL_A+", "+COL_B+", "+ COL_SF+", "+ COL_FEASTING +" ) VALUES "+"('WGS 72',6378135.00,6356750.5,0.9996,500000)");
        db.execSQL("INSERT INTO " + TABLE_DATUM + "(" + COL_NAME + ", "+COL_A+", "+COL_B+", "+ COL_SF+", "+ COL_FEASTING +" ) VALUES "+"('Australia65',6378160.00,6356774.7,0.9996,500000)");
        db.execSQL("INSERT INTO " + TABLE_DATUM + "(" + COL_NAME + ", "+COL_A+", "+COL_B+", "+ COL_SF+", "+ COL_FEASTING +" ) VALUES "+"('Krasovsky40',6378245.00,6356863,0.9996,500000)");
        db.execSQL("INSERT INTO " + TABLE_DATUM + "(" + COL_NAME + ", "+COL_A+", "+COL_B+", "+ COL_SF+", "+ COL_FEASTING +" ) VALUES "+"('NorthAmer27',6378206.40,6356583.8,0.9996,500000)");
        db.execSQL("INSERT INTO " + TABLE_DATUM + "(" + COL_NAME + ", "+COL_A+", "+COL_B+", "+ COL_SF+", "+ COL_FEASTING +" ) VALUES "+"('Intl 1924',6378388.00,6356911.9,0.9996,500000)");
        db.execSQL("INSERT INTO " + TABLE_DATUM + "(" + COL_NAME + ", "+COL_A+", "+COL_B+", "+ COL_SF+", "+ COL_FEASTING +" ) VALUES "+"('Hayford 1909',6378388.00,6356911.9,0.9996,500000)");
        db.execSQL("INSERT INTO " + TABLE_DATUM + "(" + COL_NAME + ", "+COL_A+", "+COL_B+", "+ COL_SF+", "+ COL_FEASTING +" ) VALUES "+"('Clarke 1880',6378249.10,6356514.9,0.9996,500000)");
        db.execSQL("INSERT INTO " + TABLE_DATUM + "(" + COL_NAME + ", "+COL_A+", "+COL_B+", "+ COL_SF+", "+ COL_FEASTING +" ) VALUES "+"('Clarke 1866',6378206.40,6356583.8,0.9996,500000)");
        db.execSQL("INSERT INTO " + TABLE_DATUM + "(" + COL_NAME + ", "+COL_A+", "+COL_B+", "+ COL_SF+", "+ COL_FEASTING +" ) VALUES "+"('Airy 1830',6377563.40,6356256.9,0.9996,500000)");
        db.execSQL("INSERT INTO " + TABLE_DATUM + "(" + COL_NAME + ", "+COL_A+", "+COL_B+", "+ COL_SF+", "+ COL_FEASTING +" ) VALUES "+"('Bessel 1841',6377397.20,6356079,0.9996,500000)");
        db.execSQL("INSERT INTO " + TABLE_DATUM + "(" + COL_NAME + ", "+COL_A+", "+COL_B+", "+ COL_SF+", "+ COL_FEASTING +" ) VALUES "+"('Everest 1830',6377276.30,6356075.4,0.9996,500000)");

    }

    /**
     * Both tables are dropped and rebuilt, so every user-added datum and stored point is lost and
     * only the seed rows return.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db,int oldVersion, int newVersion){
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_DATUM);
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_POINTS);
        onCreate(db);
    }

    /**
     * The row id or -1 from db.insert is discarded, so callers cannot tell whether the insert
     * succeeded.
     */
    public void insertDatum(String datumName,double semiMajrAxis,double semiMinrAxis,double sf,double feasting){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_NAME,datumName);
        contentValues.put(COL_A,semiMajrAxis);
        contentValues.put(COL_B,semiMinrAxis);
        contentValues.put(COL_SF,sf);
        contentValues.put(COL_FEASTING,feasting);

        db.insert(TABLE_DATUM,null,contentValues);
    }

    /**
     * Returns every column in table order (ID, NAME, A, B, SCALEFACTOR, FEASTING); the caller must
     * close the cursor.
     */
    public Cursor getAllDatum(){
        SQLiteDatabase db= this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from "+TABLE_DATUM, null);
        return res;
    }

    /**
     * LIKE in SQLite ignores ASCII case and treats % and _ as wildcards, so "wgs 84" finds 'WGS
     * 84'. The caller owns the database it passes and must close both it and the returned cursor.
     */
    public  Cursor getOneDatum(String datumName,SQLiteDatabase sqLiteDatabase){
        String[] projections = {COL_A,COL_B,COL_SF,COL_FEASTING};
        String selection = COL_NAME + " LIKE ?";
        String[] selection_args = {datumName};

        Cursor cs = sqLiteDatabase.query(
                TABLE_DATUM,
                projections,
                selection,
                selection_args,
                null,
                null,
                null
        );

        return cs;
    }

    /**
     * The values arrive as strings; the REAL column affinity stores numeric text such as "6378137"
     * as a number. The method returns true whether or not any row matched the id.
     */
    public boolean updateDatum(String id, String name, String a, String b, String sf, String fs){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_ID,id);
        contentValues.put(COL_NAME,name);
        contentValues.put(COL_A,a);
        contentValues.put(COL_B,b);
        contentValues.put(COL_SF,sf);
        contentValues.put(COL_FEASTING,fs);

        db.update(TABLE_DATUM,contentValues, COL_ID + " = ?", new String[]{id});
        return true;
    }

    /**
     * The match uses = rather than LIKE, so it is exact and case-sensitive, unlike getOneDatum.
     * The return value is the number of rows removed.
     */
    public Integer deleteDatum(String name){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(TABLE_DATUM, COL_NAME + " = ?", new String[]{name});
    }

    /**
     * PTID is given as the null-column hack for insert. The result is false only when insert
     * reports -1.
     */
    public boolean insertPoint(String ptname, double northing, double easting, String latitude, String longitude, String CenterMeridian, String Zone, String DatumOfPoint){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_PTNAME,ptname);
        contentValues.put(COL_NORTHING,northing);
        contentValues.put(COL_EASTING,easting);
        contentValues.put(COL_LATITUDE,latitude);
        contentValues.put(COL_LONGITUDE,longitude);
        contentValues.put(COL_CM,CenterMeridian);
        contentValues.put(COL_ZONE,Zone);
        contentValues.put(COL_DATUM, DatumOfPoint);

        long result = db.insert(TABLE_POINTS,COL_PTID,contentValues);
        if(result == -1){
            return false;
        }
        else{
            return true;
        }
    }

    /**
     * The id arrives as text, but the INTEGER affinity of PTID lets "5" match the stored 5. The
     * count of deleted rows is returned.
     */
    public Integer deletePointData(String tableRowId){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(TABLE_POINTS, COL_PTID + " = ?", new String[]{tableRowId});
    }

    /**
     * Returns all points with nine columns in the listed order, read from the database the caller
     * opened.
     */
    public Cursor getInformation(SQLiteDatabase sqLiteDatabase){
        String[] pointsOfInformation = {COL_PTID,COL_PTNAME,COL_NORTHING,COL_EASTING,COL_LATITUDE,COL_LONGITUDE,COL_CM,COL_ZONE,COL_DATUM};
        Cursor cs = sqLiteDatabase.query(
                TABLE_POINTS,
                pointsOfInformation,
                null,
                null,
                null,
                null,
                null
        );
        return cs;
    }

    public Cursor getAllPoint(){
        SQLiteDatabase db= this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from "+TABLE_POINTS, null);
        return res;
    }

    /**
     * Matches DATUMNAME exactly. String.valueOf turns a null argument into the text "null", so no
     * row with a real name matches it.
     */
    public Cursor getAllDatumPoints(String Datum){
        SQLiteDatabase db= this.getWritableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM " + TABLE_POINTS + " WHERE DATUMNAME =?", new String[]{String.valueOf(Datum)});
        return res;
    }

    /**
     * Uses the same LIKE rules as getOneDatum and returns six columns, leaving out PTID, CM and
     * ZONE.
     */
    public Cursor getDatumPoint(String DatumName,SQLiteDatabase sqLiteDatabase){
        String[] pointsOfDatum = {COL_PTNAME,COL_NORTHING,COL_EASTING,COL_LATITUDE,COL_LONGITUDE,COL_DATUM};
        String selection = COL_DATUM + " LIKE ?";
        String[] selection_args = {DatumName};

        Cursor cs = sqLiteDatabase.query(
                TABLE_POINTS,
                pointsOfDatum,
                selection,
                selection_args,
                null,
                null,
                null
        );
        return cs;
    }

    /**
     * CM and ZONE are not put into the values, so an update leaves them as stored. The method
     * returns true whatever the row count.
     */
    public boolean updateDatumPoint(String ptid, String ptname, String northing, String easting, String latitude, String longitude, String datumname){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_PTID , ptid);
        contentValues.put(COL_PTNAME , ptname);
        contentValues.put(COL_NORTHING , northing);
        contentValues.put(COL_EASTING, easting);
        contentValues.put(COL_LATITUDE , latitude);
        contentValues.put(COL_LONGITUDE , longitude);
        contentValues.put(COL_DATUM, datumname);

        db.update(TABLE_POINTS, contentValues,COL_PTID + " = ?", new String[]{ptid});
        return true;
    }

    /**
     * Collects the NAME column (index 1) of every row; an empty table gives an empty list.
     */
    public List<String> getListDatum() {
        List<String> Datums = new ArrayList<String>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_DATUM;

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,null);
        if(cursor.moveToFirst()){
            do{
                Datums.add(cursor.getString(1));
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return Datums;
    }
}
