/*
 * Converts a point's geographic coordinates into transverse Mercator grid coordinates, using a
 * series in the third flattening of the selected datum's ellipsoid. It shows the result and can
 * save the point together with its zone data. Picking a datum in spinner3 loads that ellipsoid's
 * parameters into fields, and spinner4 decides whether latitude and longitude come in as decimal
 * degrees or as degrees, minutes and seconds. The Convert click parses the input, runs the
 * projection and stores the results in fields before revealing the Save button. The Save click
 * reads those same fields, so a point can only be saved after a successful conversion.
 */
package com.miderex.administrator.convertcoordinates;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own listener for the datum spinner, while the input-type spinner and both buttons
 * use anonymous listeners set up in onCreate.
 */
public class GeoToUtm extends Activity implements AdapterView.OnItemSelectedListener{

    //general Variables
    double latitude, longitude;
    /**
     * Ellipsoid and projection parameters copied from the selected datum row by onItemSelected.
     * The conversion reads them, and they stay 0 until a datum row has been read.
     */
    double scaleFactor, semiMajorAxis, semiMinorAxis, FalseEasting;
    double Easting, Northing;
    double LatDD, LatMM, LatSS;
    double LongDD, LongMM, LongSS;
    double LatitudeDec;
    /**
     * Zone number and its central meridian in whole degrees, set by the conversion and read again
     * when saving.
     */
    int  longZone, longZoneCM;
    /**
     * Input_type holds the label chosen in spinner4, and ConvertToUtm branches on whether it
     * equals "DEG".
     */
    String DatumName, Input_type, ZoneLetter,hemisphere;
    Integer CM;
    /**
     * Grid coordinates rounded to three decimals. SavePoint stores these rounded values, not the
     * unrounded Easting and Northing.
     */
    double FinalNorthing, FinalEasting;
    double xi;
    /**
     * Derived ellipsoid quantities, recomputed on every conversion from the semi-axes.
     */
    double eccentricity,thirdFlattening,rectifyingRadius;
    EditText editTextPntNameGeo,editTextLatDec,editTextLongDec;
    EditText editTextLatDD,editTextLatMM,editTextLatSS;
    EditText editTextLongDD,editTextLongMM,editTextLongSS;
    TextView textViewEasting,textViewNorthing,textViewZone,textViewCM;
    TextView textView13,textView14,textView15,textView16;
    Button btnConvertUtm,btnSaveUtm;
    DatabaseHelper myDb;
    Spinner spinner3, spinner4;
    SQLiteDatabase sqLiteDatabase;
    ArrayAdapter<CharSequence> adapter4;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or each lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geo_to_utm);

        // Load banner Ad
        mAdView = (AdView) findViewById(R.id.adViewGeo);
        // Builds a default banner request. The ad is paused, resumed and destroyed with the
        // activity's lifecycle further down.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Initialize buttons and textboxes
        btnConvertUtm = (Button) findViewById(R.id.btnConvertUtm);
        btnSaveUtm = (Button)findViewById(R.id.btnSaveUtm);
        // The Save button stays hidden until a conversion succeeds, which keeps a save from
        // reading fields that were never computed.
        btnSaveUtm.setVisibility(View.INVISIBLE);
        editTextLatDD = (EditText) findViewById(R.id.editTextLatDD);
        editTextLatMM = (EditText) findViewById(R.id.editTextLatMM);
        editTextLatSS = (EditText) findViewById(R.id.editTextLatSS);
        editTextLongDD = (EditText) findViewById(R.id.editTextLongDD);
        editTextLongMM = (EditText) findViewById(R.id.editTextLongMM);
        editTextLongSS = (EditText) findViewById(R.id.editTextLongSS);

        //set visible function
        editTextLatDD.setVisibility(View.INVISIBLE);editTextLatMM.setVisibility(View.INVISIBLE);editTextLatSS.setVisibility(View.INVISIBLE);
        // Degree, minute and second inputs start hidden, and the input-type spinner reveals them
        // when a non-decimal mode is chosen.
        editTextLongDD.setVisibility(View.INVISIBLE);editTextLongMM.setVisibility(View.INVISIBLE);editTextLongSS.setVisibility(View.INVISIBLE);

        // Initialize help textviews
        textView13 = (TextView) findViewById(R.id.textView13);
        textView14 = (TextView) findViewById(R.id.textView14);
        textView15 = (TextView) findViewById(R.id.textView15);
        textView16 = (TextView) findViewById(R.id.textView16);
        editTextPntNameGeo = (EditText) findViewById(R.id.editTextPntNameGeo);
        editTextLatDec = (EditText) findViewById(R.id.editTextLatDec);
        editTextLongDec = (EditText) findViewById(R.id.editTextLongDec);
        textViewEasting = (TextView) findViewById(R.id.textViewReasting);
        textViewNorthing = (TextView) findViewById(R.id.textViewRnorthing);
        textViewZone = (TextView) findViewById(R.id.textViewZone);
        textViewCM = (TextView) findViewById(R.id.textViewCM);

        //set visible status
        textViewEasting.setVisibility(View.INVISIBLE);
        // Result views and their labels stay hidden until CalculationGeoUTM fills them.
        textViewNorthing.setVisibility(View.INVISIBLE);
        textViewZone.setVisibility(View.INVISIBLE);
        textViewCM.setVisibility(View.INVISIBLE);
        textView13.setVisibility(View.INVISIBLE);
        textView14.setVisibility(View.INVISIBLE);
        textView15.setVisibility(View.INVISIBLE);
        textView16.setVisibility(View.INVISIBLE);

        //Data base
        myDb = new DatabaseHelper(this);
        spinner3 = (Spinner) findViewById(R.id.spinner3);
        // Datum selections go to this activity's onItemSelected, which loads the ellipsoid
        // parameters.
        spinner3.setOnItemSelectedListener(this);
        spinner4 = (Spinner) findViewById(R.id.spinner4);
        //Create an ArrayAdapter using the string array and a default spinner layout
        adapter4 = ArrayAdapter.createFromResource(this,R.array.Input_type, R.layout.spinner_layout);
        //specify the layout to use when the list of choices appears
        adapter4.setDropDownViewResource(android.R.layout.simple_list_item_checked);
        //apply the adapter to the spinner
        spinner4.setAdapter(adapter4);
        // Switches between the two input layouts. "DEG" shows the two decimal fields, and any
        // other item shows the six DMS fields.
        spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stored so the Convert click can tell which set of fields to parse.
                Input_type = parent.getItemAtPosition(position).toString();
                if (Input_type.equals("DEG")) {
                    editTextLatDec.setVisibility(View.VISIBLE);
                    editTextLongDec.setVisibility(View.VISIBLE);
                    editTextLatDD.setVisibility(View.INVISIBLE);editTextLatMM.setVisibility(View.INVISIBLE);editTextLatSS.setVisibility(View.INVISIBLE);
                    editTextLongDD.setVisibility(View.INVISIBLE);editTextLongMM.setVisibility(View.INVISIBLE);editTextLongSS.setVisibility(View.INVISIBLE);
                } else {
                    editTextLatDec.setVisibility(View.INVISIBLE);
                    editTextLongDec.setVisibility(View.INVISIBLE);
                    editTextLatDD.setVisibility(View.VISIBLE);editTextLatMM.setVisibility(View.VISIBLE);editTextLatSS.setVisibility(View.VISIBLE);
                    editTextLongDD.setVisibility(View.VISIBLE);editTextLongMM.setVisibility(View.VISIBLE);editTextLongSS.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //call methods
        loadSpinnerData();
        // ConvertToUtm and SavePoint only attach click listeners, so no calculation or save runs
        // at startup.
        ConvertToUtm();
        SavePoint();
    }

    public void ConvertToUtm(){
        // The listener reads whichever input fields match the current Input_type, validates them,
        // builds decimal degrees and hands them to CalculationGeoUTM.
        btnConvertUtm.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Input_type.equals("DEG")){
                            // All three fields must be non-empty, including the point name, which
                            // the calculation never uses but the later save stores. The
                            // non-short-circuit & still yields a plain logical AND because every
                            // operand is a side-effect-free boolean.
                            boolean valid = (editTextLatDec.getText().length()>0 & editTextLongDec.getText().length()>0 & editTextPntNameGeo.getText().length()>0);
                            if (valid){
                                //extract the decimal values of latitude and longitude
                                try {
                                    latitude = Double.parseDouble(editTextLatDec.getText().toString());
                                    longitude = Double.parseDouble(editTextLongDec.getText().toString());
                                } catch (NumberFormatException e) {
                                    // Text such as a lone "-" or "." is not a number. The save
                                    // button is hidden, as latitude may already hold the new text.
                                    btnSaveUtm.setVisibility(View.INVISIBLE);
                                    Toast.makeText(GeoToUtm.this, "Enter All Required Data", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Passing the freshly parsed fields keeps the latitude and
                                // longitude fields equal to the values projected, which SavePoint
                                // then formats.
                                CalculationGeoUTM(latitude,longitude);
                            }else {
                                Toast.makeText(GeoToUtm.this, "Enter All Required Data", Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            // Every DMS field and the point name must be non-empty before parsing
                            // is tried.
                            boolean valid = (editTextLatDD.getText().length()>0 & editTextLatMM.getText().length()>0 & editTextLatSS.getText().length()>0
                                    &editTextLongDD.getText().length()>0 &editTextLongMM.getText().length()>0&editTextLongSS.getText().length()>0 & editTextPntNameGeo.getText().length()>0);
                            if (valid){
                                //extract the values from Latitude and longitude dd mm ss
                                try {
                                    LatDD = Double.parseDouble(editTextLatDD.getText().toString());
                                    LatMM = Double.parseDouble(editTextLatMM.getText().toString());
                                    LatSS = Double.parseDouble(editTextLatSS.getText().toString());
                                    LongDD = Double.parseDouble(editTextLongDD.getText().toString());
                                    LongMM = Double.parseDouble(editTextLongMM.getText().toString());
                                    LongSS = Double.parseDouble(editTextLongSS.getText().toString());
                                } catch (NumberFormatException e) {
                                    Toast.makeText(GeoToUtm.this, "Enter All Required Data", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Converts DMS to decimal degrees. Minutes and seconds take the sign
                                // of the degrees, as LatLongText writes them. For example,
                                // 10° 30' 36'' gives 10.51 and -10° 30' 36'' gives -10.51.
                                latitude = LatDD + Math.copySign(LatMM/60 + LatSS/3600, LatDD);
                                longitude = LongDD + Math.copySign(LongMM/60 + LongSS/3600, LongDD);
                                // From here the DMS path joins the decimal path, so both input
                                // modes give the same result for the same angle.
                                CalculationGeoUTM(latitude,longitude);
                            }else{
                                Toast.makeText(GeoToUtm.this,"Enter All Required Data",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }


                    // The parameters shadow the latitude and longitude fields. The caller has
                    // already set those fields to the same values, so both agree after the call.
                    public void CalculationGeoUTM(double latitude, double longitude) {
                        // Calculate reference Ellipsoidal Parameters of the selected Datum
                        double FlattenigR = (semiMajorAxis - semiMinorAxis)/semiMajorAxis;
                        double InverseFlat = 1 / FlattenigR;

                        //Calculate Eccentricity
                        double geometricMeanRadius = Math.pow(semiMajorAxis * semiMinorAxis, 0.5);
                        // First eccentricity e = sqrt(1 − (b/a)²), later used to build the
                        // conformal latitude.
                        eccentricity = Math.sqrt(1 - Math.pow(semiMinorAxis / semiMajorAxis, 2));
                        double eccentricitySquare = eccentricity * eccentricity;

                        // Calculate the Rectifying Radius
                        thirdFlattening = (semiMajorAxis - semiMinorAxis) / (semiMajorAxis + semiMinorAxis);
                        // Rectifying radius A = a / (1 + n) · (1 + n²/4 + n⁴/64 + n⁶/256 + ...).
                        // With the numbers above, a / (1 + n) ≈ 6367444.7 and the bracket adds
                        // about 4.5, giving A ≈ 6367449.1 m.
                        rectifyingRadius = (semiMajorAxis / (1 + thirdFlattening)) *
                                (1 +
                                        +(1.0 / 4.0) * (Math.pow(thirdFlattening, 2)) +
                                        (1.0 / 64.0) * (Math.pow(thirdFlattening, 4)) +
                                        (1.0 / 256.0) * (Math.pow(thirdFlattening, 6)) +
                                        (25.0 / 16384.0) * (Math.pow(thirdFlattening, 8)) +
                                        (49.0 / 65536.0) * (Math.pow(thirdFlattening, 10)));
                        //Calculate UTM Zone Number and Central Meridian
                        longZone = (int) (Math.floor(longitude / 6) + 31);
                        longZoneCM = 6 * longZone - 183;
                        double LongitudeRad = (Math.PI * longitude) / 180.0;
                        double LatitudeRad = (Math.PI * latitude) / 180;
                        // Longitude measured from the zone's central meridian, in radians. For
                        // −3.7 in zone 30 it is −0.7°, so the projection only sees the offset
                        // within the zone.
                        double longitudeOrigin_Rad = (Math.PI * (longitude - longZoneCM)) / 180;
                        double SignLat = Math.abs(LatitudeRad) % (2 * Math.PI);

                        //Calculate different parameters
                        double sinLatitude = Math.tan(LatitudeRad) / Math.sqrt(1 + Math.pow(Math.tan(LatitudeRad), 2));
                        // e·atanh(e·sin φ). Its sinh, kept in b_parameter, is the σ term of the
                        // conformal latitude formula.
                        double a_parameter = eccentricity * atanh(eccentricity * sinLatitude);
                        double b_parameter = Math.sinh(a_parameter);
                        double tanLatitude = Math.tan(LatitudeRad);
                        // Conformal latitude χ, from tan χ = tan φ·sqrt(1 + σ²) − sqrt(1 + tan²
                        // φ)·σ, which avoids evaluating an inverse Gudermannian directly.
                        double LatitudeConfo_Rad = Math.atan((Math.tan(LatitudeRad)) * (Math.sqrt(1 + b_parameter * b_parameter)) - Math.sqrt(1 + Math.pow(Math.tan(LatitudeRad), 2)) * b_parameter);
                        double c_parameter = Math.tan(LatitudeConfo_Rad);
                        double d_parameter = (Math.cos(longitudeOrigin_Rad));

                        //Calculate xiPrime and etaPrime
                        double xiPrime = Math.atan(c_parameter / d_parameter);
                        double e_parameter = Math.sin(longitudeOrigin_Rad);
                        double etaPrime = asinh(e_parameter / (Math.sqrt(Math.pow(Math.tan(LatitudeConfo_Rad), 2) + (Math.pow((Math.cos(longitudeOrigin_Rad)), 2)))));
                        // Calculate Krueger series coefficients alfas
                        double alfa1gk = 0 * Math.pow(thirdFlattening, 0) + (1.0 / 2.0) * thirdFlattening - (2.0 / 3.0) * Math.pow(thirdFlattening, 2) + (5.0 / 16.0) * Math.pow(thirdFlattening, 3) + (41.0 / 180.0) * Math.pow(thirdFlattening, 4) - (127.0 / 288.0) * Math.pow(thirdFlattening, 5) +
                                +(7891.0 / 37800.0) * Math.pow(thirdFlattening, 6) + (72161.0 / 387072.0) * Math.pow(thirdFlattening, 7) - (18975107.0 / 50803200.0) * Math.pow(thirdFlattening, 8) + (60193001.0 / 290304000.0) * Math.pow(thirdFlattening, 9) + (134592031.0 / 1026432000.0) * Math.pow(thirdFlattening, 10);
                        double alfa2gk = 0 * Math.pow(thirdFlattening, 0) + (0 * Math.pow(thirdFlattening, 1)) + (13.0 / 48.0) * Math.pow(thirdFlattening, 2) - (3.0 / 5.0) * Math.pow(thirdFlattening, 3) + (557.0 / 1440.0) * Math.pow(thirdFlattening, 4) + (281.0 / 630.0) * Math.pow(thirdFlattening, 5)
                                -(1983433.0 / 1935360.0) * Math.pow(thirdFlattening, 6) + (13769.0 / 28800.0) * Math.pow(thirdFlattening, 7) + (148003883.0 / 174182400.0) * Math.pow(thirdFlattening, 8) - (705286231.0 / 465696000.0) * Math.pow(thirdFlattening, 9) + (1703267974087.0 / 3218890752000.0) * Math.pow(thirdFlattening, 10);
                        double alfa3gk = 0 * Math.pow(thirdFlattening, 0) + (0 * Math.pow(thirdFlattening, 1)) + (0 * Math.pow(thirdFlattening, 2)) + (61.0 / 240.0) * Math.pow(thirdFlattening, 3) - (103.0 / 140.0) * Math.pow(thirdFlattening, 4) + (15061.0 / 26880.0) * Math.pow(thirdFlattening, 5) +
                                +(167603.0 / 181440.0) * Math.pow(thirdFlattening, 6) - (67102379.0 / 29030400.0) * Math.pow(thirdFlattening, 7) + (79682431.0 / 79833600.0) * Math.pow(thirdFlattening, 8) + (6304945039.0 / 2128896000.0) * Math.pow(thirdFlattening, 9) - 5.048584790534795 * Math.pow(thirdFlattening, 10);
                        double alfa4gk = 0 * Math.pow(thirdFlattening, 0) + (0 * Math.pow(thirdFlattening, 1)) + (0 * Math.pow(thirdFlattening, 2)) + (0 * Math.pow(thirdFlattening, 3)) + (49561.0 / 161280.0) * Math.pow(thirdFlattening, 4) - (179.0 / 168.0) * Math.pow(thirdFlattening, 5) +
                                +(6601661.0 / 7257600.0) * Math.pow(thirdFlattening, 6) + (97445.0 / 49896.0) * Math.pow(thirdFlattening, 7) - (40176129013.0 / 7664025600.0) * Math.pow(thirdFlattening, 8) + (138471097.0 / 66528000.0) * Math.pow(thirdFlattening, 9) + 9.193315354713942 * Math.pow(thirdFlattening, 10);
                        double alfa5gk = 0 * Math.pow(thirdFlattening, 0) + (0 * Math.pow(thirdFlattening, 1)) + (0 * Math.pow(thirdFlattening, 2)) + (0 * Math.pow(thirdFlattening, 3)) + (0 * Math.pow(thirdFlattening, 4)) + (34729.0 / 80640.0) * Math.pow(thirdFlattening, 5)
                                -(3418889.0 / 1995840.0) * Math.pow(thirdFlattening, 6) + (14644087.0 / 9123840.0) * Math.pow(thirdFlattening, 7) + (2605413599.0 / 622702080.0) * Math.pow(thirdFlattening, 8) - (31015475399.0 / 2583060480.0) * Math.pow(thirdFlattening, 9) + 4.451021280833884 * Math.pow(thirdFlattening, 10);
                        double alfa6gk = 0 * Math.pow(thirdFlattening, 0) + (0 * Math.pow(thirdFlattening, 1)) + (0 * Math.pow(thirdFlattening, 2)) + (0 * Math.pow(thirdFlattening, 3)) + (0 * Math.pow(thirdFlattening, 4)) + (0 * Math.pow(thirdFlattening, 5)) +
                                +(212378941.0 / 319334400.0) * Math.pow(thirdFlattening, 6) - 2.9586039924581593 * Math.pow(thirdFlattening, 7) + 3.01475845168321 * Math.pow(thirdFlattening, 8) + 9.05857555985681 * Math.pow(thirdFlattening, 9) - 27.768859106101516 * Math.pow(thirdFlattening, 10);
                        // higher order coefficients, not used in the sums below
                        double alfa7gk = 1.100069482745264 * Math.pow(thirdFlattening, 7) - 5.3829705849063485 * Math.pow(thirdFlattening, 8) + 5.940011659541811 * Math.pow(thirdFlattening, 9) + 19.78528970152639 * Math.pow(thirdFlattening, 10);
                        double alfa8gk = 1.9151617577185567 * Math.pow(thirdFlattening, 8) - 10.187966742787667 * Math.pow(thirdFlattening, 9) + 12.146370440639403 * Math.pow(thirdFlattening, 10);
                        double alfa9gk = 3.468948309568494 * Math.pow(thirdFlattening, 9) - 19.886230919705614 * Math.pow(thirdFlattening, 10);
                        double alfa10gk = 6.4848817834339805 * Math.pow(thirdFlattening, 10);
                        // Calculate sumatory of coeficients
                        double Xi = (alfa1gk * Math.sin(2 * xiPrime) * Math.cosh(2 * etaPrime)) + (alfa2gk * Math.sin(4 * xiPrime) * Math.cosh(4 * etaPrime)) + (alfa3gk * Math.sin(6 * xiPrime) * Math.cosh(6 * etaPrime))
                                + (alfa4gk * Math.sin(8 * xiPrime) * Math.cosh(8 * etaPrime)) + (alfa5gk * Math.sin(10 * xiPrime) * Math.cosh(10 * etaPrime)) + (alfa6gk * Math.sin(12 * xiPrime) * Math.cosh(12 * etaPrime));
                        double Eta = (alfa1gk * Math.cos(2 * xiPrime) * Math.sinh(2 * etaPrime)) + (alfa2gk * Math.cos(4 * xiPrime) * Math.sinh(4 * etaPrime)) + (alfa3gk * Math.cos(6 * xiPrime) * Math.sinh(6 * etaPrime))
                                + (alfa4gk * Math.cos(8 * xiPrime) * Math.sinh(8 * etaPrime)) + (alfa5gk * Math.cos(10 * xiPrime) * Math.sinh(10 * etaPrime)) + (alfa6gk * Math.cos(12 * xiPrime) * Math.sinh(12 * etaPrime));
                        //Calculate xi and eta
                        double xieq1 = xiPrime + Xi;
                        double etaeq1 = etaPrime + Eta;

                        // calculate Easting and Northing from Gauss formulas
                        double RawEasting = scaleFactor * rectifyingRadius * etaeq1;
                        double RawNorthing = scaleFactor * rectifyingRadius * xieq1;
                        //UTM Coordinates
                        Easting = FalseEasting + RawEasting;

                        // Southern points give a negative raw northing, and a 10,000,000 m false
                        // northing moves them to positive values. For example, −1,000,000 becomes
                        // 9,000,000.
                        if (RawNorthing >= 0) {
                            Northing = RawNorthing;
                        } else {
                            Northing = RawNorthing + 10000000.0;
                        }
                        // round the number to 3 digits
                        DecimalFormat decimalFormat = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US));
                        // Rounds to millimetres through text, using DecimalFormat's default
                        // half-even rounding. For example, 4477123.45678 becomes 4477123.457.
                        FinalNorthing = Double.parseDouble(decimalFormat.format(Northing));
                        FinalEasting = Double.parseDouble(decimalFormat.format(Easting));
                        //Calculate Zone Letter and hemisphere
                        if (latitude >= -90 && latitude < -84) {
                            ZoneLetter = "A";
                        }
                        if (latitude >= -84 && latitude < -72) {
                            ZoneLetter = "C";
                        }
                        if (latitude >= -72 && latitude < -64) {
                            ZoneLetter = "D";
                        }
                        if (latitude >= -64 && latitude < -56) {
                            ZoneLetter = "E";
                        }
                        if (latitude >= -56 && latitude < -48) {
                            ZoneLetter = "F";
                        }
                        if (latitude >= -48 && latitude < -40) {
                            ZoneLetter = "G";
                        }
                        if (latitude >= -40 && latitude < -32) {
                            ZoneLetter = "H";
                        }
                        if (latitude >= -32 && latitude < -24) {
                            ZoneLetter = "J";
                        }
                        if (latitude >= -24 && latitude < -16) {
                            ZoneLetter = "K";
                        }
                        if (latitude >= -16 && latitude < -8) {
                            ZoneLetter = "L";
                        }
                        if (latitude >= -8 && latitude < 0) {
                            ZoneLetter = "M";
                        }
                        if (latitude >= 0 && latitude < 8) {
                            ZoneLetter = "N";
                        }
                        if (latitude >= 8 && latitude < 16) {
                            ZoneLetter = "P";
                        }
                        if (latitude >= 16 && latitude < 24) {
                            ZoneLetter = "Q";
                        }
                        if (latitude >= 24 && latitude < 32) {
                            ZoneLetter = "R";
                        }
                        if (latitude >= 32 && latitude < 40) {
                            ZoneLetter = "S";
                        }
                        if (latitude >= 40 && latitude < 48) {
                            ZoneLetter = "T";
                        }
                        if (latitude >= 48 && latitude < 56) {
                            ZoneLetter = "U";
                        }
                        if (latitude >= 56 && latitude < 64) {
                            ZoneLetter = "V";
                        }
                        if (latitude >= 64 && latitude < 72) {
                            ZoneLetter = "W";
                        }
                        // Band X is the only one spanning 12°, from 72° up to but not including
                        // 84°.
                        if (latitude >= 72 && latitude < 84) {
                            ZoneLetter = "X";
                        }
                        // This is the only band whose upper bound is inclusive, so exactly 90
                        // still gets a letter.
                        if (latitude >= 84 && latitude <= 90) {
                            ZoneLetter = "Z";
                        }

                        // The letter goes with the central meridian, so it is east or west.
                        if (longitude > 0) {
                            hemisphere = "E";
                        }

                        if (longitude < 0) {
                            hemisphere = "W";
                        }

                        // The displayed values are the rounded ones, matching what SavePoint
                        // stores.
                        textViewNorthing.setText(String.valueOf(FinalNorthing));
                        textViewEasting.setText(String.valueOf(FinalEasting));
                        textViewCM.setText(String.valueOf(longZoneCM) + " " + hemisphere);
                        textViewZone.setText(String.valueOf(longZone) + " " + ZoneLetter);
                        textViewEasting.setVisibility(View.VISIBLE);
                        textViewNorthing.setVisibility(View.VISIBLE);
                        textViewZone.setVisibility(View.VISIBLE);
                        textViewCM.setVisibility(View.VISIBLE);
                        textView13.setVisibility(View.VISIBLE);
                        textView14.setVisibility(View.VISIBLE);
                        textView15.setVisibility(View.VISIBLE);
                        textView16.setVisibility(View.VISIBLE);
                        // Revealing Save only here means the fields it reads were just set by this
                        // calculation.
                        btnSaveUtm.setVisibility(View.VISIBLE);
                    }
                }
        );
    }

    public void SavePoint(){
        // Each tap saves the most recent conversion's values together with the point name
        // currently in the text field.
        btnSaveUtm.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //get all the data from Geographic Coordinates and UTM coordinates
                        String PointNameGeo = editTextPntNameGeo.getText().toString();
                        // The stored decimal degrees are turned back into degree, minute and
                        // second text for the database row.
                        String stringLatitude = LatLongText(latitude);
                        String stringLongitude = LatLongText(longitude);
                        String stringCM = longZoneCM + " " + hemisphere;
                        String stringZone = longZone + " " + ZoneLetter;
                        // Saves the rounded grid coordinates, DMS strings, central meridian and
                        // zone labels, and the datum name currently selected in spinner3.
                        boolean isInserted = myDb.insertPoint(PointNameGeo,FinalNorthing,FinalEasting,stringLatitude,stringLongitude,stringCM,stringZone,DatumName);
                        if (isInserted) {
                            Toast.makeText(GeoToUtm.this, "Point Saved", Toast.LENGTH_SHORT).show();
                            // Inputs are cleared only when the insert succeeds, so after a failed
                            // save the user can retry without retyping.
                            editTextLatDD.setText("");editTextLatMM.setText("");editTextLatSS.setText("");
                            editTextLongDD.setText("");editTextLongMM.setText("");editTextLongSS.setText("");
                            editTextLatDec.setText("");editTextLongDec.setText("");editTextPntNameGeo.setText("");
                        }else{
                            Toast.makeText(GeoToUtm.this, "Point not Saved", Toast.LENGTH_SHORT).show();
                        }
                        // Results and the Save button are hidden whether or not the save
                        // succeeded, so the next save needs a new conversion.
                        textViewEasting.setVisibility(View.INVISIBLE);
                        textViewNorthing.setVisibility(View.INVISIBLE);
                        textViewZone.setVisibility(View.INVISIBLE);
                        textViewCM.setVisibility(View.INVISIBLE);
                        textView13.setVisibility(View.INVISIBLE);
                        textView14.setVisibility(View.INVISIBLE);
                        textView15.setVisibility(View.INVISIBLE);
                        textView16.setVisibility(View.INVISIBLE);
                        btnSaveUtm.setVisibility(View.INVISIBLE);
                    }
                }
        );
    }

    /**
     * Splits decimal degrees into a signed whole degree and unsigned minutes and seconds. For
     * −10.51, degrees are −10, the remainder is 0.51, giving 30.6 minutes, so minutes are 30 and
     * seconds are (0.51 − 0.5)·3600 = 36, producing "-10° 30' 36.0''".
     */
    public String LatLongText(double Angle){
        // Truncates toward zero while keeping the sign: floor of the absolute value, multiplied by
        // the sign.
        int Angle_DD = (int) (Math.floor(Math.abs(Angle)) * Math.signum(Angle));
        int Angle_MM = (int)(Math.floor((Math.abs(Angle - Angle_DD)) * 60));
        double Angle_SS = (Math.abs(Angle - Angle_DD) - Angle_MM/60.0) * 3600;
        DecimalFormat decimalFormat = new DecimalFormat("#.000", DecimalFormatSymbols.getInstance(Locale.US));
        // Rounds the seconds to three decimals through text and parses them back. String.valueOf
        // then drops trailing zeros, so 36.000 prints as 36.0.
        double Angle_SS1 = Double.parseDouble(decimalFormat.format (Angle_SS));
        String text_LatLong = String.valueOf(Angle_DD) + "° " + String.valueOf(Angle_MM) + "' " + String.valueOf(Angle_SS1) + "''";
        return text_LatLong;
    }

    public double asinh(double m) {
        // Inverse hyperbolic sine ln(m + sqrt(m² + 1)), defined for every real m.
        return Math.log(Math.sqrt(m * m + 1.0) + m);
    }

    static double atanh(double x){
        // Inverse hyperbolic tangent ½·ln((1 + x)/(1 − x)), finite only for |x| < 1. Its caller
        // passes e·sin φ, which stays inside that range while e < 1.
        return 0.5 * Math.log((1.0 + x) / (1.0 - x));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        //This will be called when an item is selected.
        //Use the position and the adapter to get the item, and then get values from your parent item.
        DatumName = parent.getItemAtPosition(position).toString();
        // A new helper replaces myDb on each selection and is closed below. Later uses of myDb,
        // such as insertPoint, go through this latest instance.
        myDb = new DatabaseHelper(getApplicationContext());
        sqLiteDatabase = myDb. getReadableDatabase();
        Cursor cs = myDb.getOneDatum(DatumName,sqLiteDatabase);
        // Columns are read by position as semi-major axis, semi-minor axis, scale factor and false
        // easting. If no row matches, the parameters from the previous datum remain in place.
        if (cs.moveToFirst()){
            semiMajorAxis = cs.getDouble(0);
            semiMinorAxis = cs.getDouble(1);
            scaleFactor = cs.getDouble(2);
            FalseEasting = cs.getDouble(3);
        }
        cs.close();
        myDb.close();
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    /**
     * Fills spinner3 with datum names from the database. Once the adapter is set, Android normally
     * reports the first item as selected, and onItemSelected then loads that datum's parameters.
     */
    private void loadSpinnerData(){
        // database handler
        DatabaseHelper db = new DatabaseHelper(getApplicationContext());
        //Spinner Drop down elements
        List<String> Datums = db.getListDatum();
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String > (this, R.layout.spinner_layout, Datums);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_checked);
        spinner3.setAdapter(dataAdapter);
    }

    //AdMob methods
    @Override
    public void onPause() {
        // The banner is paused before the activity itself pauses.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The banner resumes only after the activity has resumed.
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before the activity so that it releases its resources first.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
