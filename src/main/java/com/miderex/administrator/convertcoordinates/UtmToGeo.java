/*
 * Converts a UTM northing and easting, with a whole-degree central meridian typed by the user,
 * into latitude and longitude shown as degrees, minutes and seconds, and can then save the point
 * to a local database. The ellipsoid axes a and b, the scale factor k and the false easting come
 * from a database row for the datum picked in one spinner, and a second spinner sets the
 * hemisphere. The convert click fills shared fields such as Northing, Easting, LatitudeDec,
 * LongitudeDec and the text results, and the save click reads them. The save button is only shown
 * after a successful conversion and is hidden again after each save, so saving always follows
 * converting.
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

public class UtmToGeo extends Activity implements  AdapterView.OnItemSelectedListener  {
    EditText editTextNorthing, editTextEasting, editTextCM, editTextPointName;
    Button btnConvert, btnSaveGeo;
    TextView textViewLatitutde, textViewLongitude;
    /**
     * a, b, k and FalseEasting are set only in onItemSelected from the chosen datum row. e, n and
     * AA are derived from a and b on each convert click, and the other doubles hold the last
     * conversion for SaveGeo.
     */
    double a, b, e, n, k, AA, Northing, Easting, LatitudeDec, LongitudeDec, FalseEasting, northingAngle;
    /**
     * Parsed with Integer.parseInt, so only a whole number of degrees is accepted as the central
     * meridian.
     */
    Integer centralMeridian;
    private AdView mAdView2;
    Spinner spinner, spinner2;
    ArrayAdapter<CharSequence> adapter2;
    String LongitudeText, LatitudeText, DatumName, ZoneLetter, longitudeHemisphere, hemisphere;

    SQLiteDatabase sqLiteDatabase;

    /**
     * Replaced by a new helper on every datum selection, so SaveGeo uses whichever instance
     * onItemSelected created last.
     */
    DatabaseHelper myDb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utm_to_geo);

        mAdView2 = (AdView) findViewById(R.id.adViewUtm);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest);

        textViewLatitutde = (TextView) findViewById(R.id.textViewLatitutde);
        textViewLongitude = (TextView) findViewById(R.id.textViewLongitude);

        textViewLatitutde.setVisibility(View.INVISIBLE);
        textViewLongitude.setVisibility(View.INVISIBLE);

        editTextNorthing = (EditText) findViewById(R.id.editTextNorthing);
        editTextEasting = (EditText) findViewById(R.id.editTextEasting);
        editTextCM = (EditText) findViewById(R.id.editTextCM);
        editTextPointName = (EditText) findViewById(R.id.editTextPointName);


        spinner2 = (Spinner) findViewById(R.id.spinner2);

        // Items come from a string array resource. The convert code tests only for the exact text
        // "Northern" and treats every other item as southern.
        adapter2 = ArrayAdapter.createFromResource(this, R.array.Hemisphere, R.layout.spinner_layout);
        adapter2.setDropDownViewResource(android.R.layout.simple_list_item_checked);
        spinner2.setAdapter(adapter2);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                hemisphere = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        btnConvert = (Button) findViewById(R.id.btnConvert);
        btnSaveGeo = (Button) findViewById(R.id.btnSaveGeo);
        // Hidden until a conversion succeeds, so there is no result to save before then.
        btnSaveGeo.setVisibility(View.INVISIBLE);
        myDb = new DatabaseHelper(this);

        spinner = (Spinner) findViewById(R.id.spinner);
        // Picking a datum runs onItemSelected, which loads a, b, k and FalseEasting. The
        // conversion formulas depend on these values.
        spinner.setOnItemSelectedListener(this);

        loadSpinnerData();

        // Both calls only attach click listeners. No conversion or save runs here.
        ConvertToGeo();
        SaveGeo();
    }

    public void ConvertToGeo() {
        btnConvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                boolean NorthingIsInserted = editTextNorthing.getText().length() > 0;
                boolean EastingIsInserted = editTextEasting.getText().length() > 0;
                boolean CMIsInserted = editTextCM.getText().length() > 0;
                boolean PointNameIsInserted = editTextPointName.getText().length() > 0;


                // Only checks that each box is non-empty. Whether the text is a number is checked
                // by the parse below.
                if (NorthingIsInserted & EastingIsInserted & CMIsInserted & PointNameIsInserted){
                double f = (a-b)/a;
                double inverseFlattening = 1/f;
                double geometricMeanRadius = Math.pow(a*b, .5);
                // First eccentricity from the axis ratio. For example, b/a = 0.99 gives e = sqrt(1
                // - 0.9801) ≈ 0.1411.
                e = Math.sqrt(1-(Math.pow(b/a, 2)));
                double eSquared = e*e;
                // Third flattening. For example, a = 100 and b = 99 give n = 1/199 ≈ 0.005025. The
                // rectifying radius below is a series in even powers of n with coefficients 1/4,
                // 1/64, 1/256, 25/16384 and 49/65536.
                n = ((a-b)/(a+b));

                // Rectifying radius
                AA = (a/(1+n))*(1+(0.25*Math.pow(n, 2))+(0.015625*Math.pow(n, 4))
                        +(0.00390625*Math.pow(n, 6))+(0.00152587890625*Math.pow(n, 8))
                        +(0.0007476806640625*Math.pow(n, 10)));

                // A fractional central meridian such as "30.5" also fails Integer.parseInt and
                // takes the catch path.
                try {
                    Northing = Double.parseDouble(editTextNorthing.getText().toString());
                    Easting = Double.parseDouble(editTextEasting.getText().toString());
                    centralMeridian = Integer.parseInt((editTextCM.getText().toString()));
                } catch (NumberFormatException e) {
                    // Text such as a lone "-" or "." is not a number. The save button is hidden,
                    // as Northing and Easting may already hold the new text.
                    btnSaveGeo.setVisibility(View.INVISIBLE);
                    Toast.makeText(UtmToGeo.this, "Enter All Required Data", Toast.LENGTH_SHORT).show();
                    return;
                }



                // Northing is scaled to an angle on the rectifying sphere. In the southern case it
                // is measured from the 10,000,000 m false northing, so a northing of 9,000,000
                // becomes a distance of 1,000,000 m south of the equator, still positive. The sign
                // is restored when latitude is computed.
                if (hemisphere.equals("Northern")){
                    northingAngle = Northing / (k*AA);
                }
                else{
                    northingAngle = (10000000-Northing) / (k*AA);
                }

                // Easting is scaled in the same way. Easting equal to FalseEasting gives eta = 0,
                // which gives lambda = 0, so the longitude equals the central meridian.
                double eta = (Easting - FalseEasting) / (k*AA);

                // Krueger series coefficients for the inverse projection
                double b1 = (0.5*n)-(0.6666666666666666*Math.pow(n, 2))+(0.3854166666666667*Math.pow(n, 3))
                        -(0.002777777777777778*Math.pow(n, 4))-(0.158203125*Math.pow(n, 5))
                        +(0.15905919312169312*Math.pow(n, 6))-(0.13967600343088624*Math.pow(n, 7))
                        +(0.11728137696050643*Math.pow(n, 8))-(0.07564682993845204*Math.pow(n, 9))
                        +(0.031220110524583594*Math.pow(n, 10));

                // Each coefficient bj starts at the j-th power of n, so the terms shrink fast.
                // With n ≈ 0.0017, n² is only about 2.9e-6.
                double b2 = (0.020833333333333332*Math.pow(n, 2))+(0.06666666666666667*Math.pow(n, 3))
                        -(0.3034722222222222*Math.pow(n, 4))+(0.4380952380952381*Math.pow(n, 5))
                        -(0.2890188388723545*Math.pow(n, 6))+(0.04285796957671958*Math.pow(n, 7))
                        +(0.07104472954787625*Math.pow(n, 8))-(0.0825257127682723*Math.pow(n, 9))
                        +(0.10655334542825998*Math.pow(n, 10));

                double b3 = (0.035416666666666666*Math.pow(n, 3))-(0.04404761904761905*Math.pow(n, 4))
                        -(0.046651785714285715*Math.pow(n, 5))+(0.06138668430335097*Math.pow(n, 6))
                        +(0.15952069210207231*Math.pow(n, 7))-(0.3639893916847042*Math.pow(n, 8))
                        +(0.26628241074442655*Math.pow(n, 9))-(0.04074740799829801*Math.pow(n, 10));

                double b4 = (0.02726314484126984*Math.pow(n, 4))-(0.021825396825396824*Math.pow(n, 5))
                        -(0.11439745921516754*Math.pow(n, 6))+(0.1869933461600128*Math.pow(n, 7))
                        +(0.042295589017865495*Math.pow(n, 8))-(0.24099671496199274*Math.pow(n, 9))
                        -(0.017036401873367607*Math.pow(n, 10));

                double b5 = (0.02841641865079365*Math.pow(n, 5))-(0.027268468414301746*Math.pow(n, 6))
                        -(0.1253518412047058*Math.pow(n, 7))+(0.1838313515830877*Math.pow(n, 8))
                        +(0.20204924280973116*Math.pow(n, 9))-(0.5153270518502853*Math.pow(n, 10));

                double b6 = (0.03233083094085698*Math.pow(n, 6))-(0.031533210231126894*Math.pow(n, 7))
                        -(0.17070029912733595*Math.pow(n, 8))+(0.2501531511367821*Math.pow(n, 9))
                        +(0.3279611048084538*Math.pow(n, 10));

                double b7 = (0.03973552796306703*Math.pow(n, 7))-(0.03993272440972094*Math.pow(n, 8))
                        -(0.23917275861375797*Math.pow(n, 9))+(0.34215442318796035*Math.pow(n, 10));

                double b8 = (0.05155756577373631*Math.pow(n, 8))-(0.052912663590483675*Math.pow(n, 9))
                        -(0.3494328202453706*Math.pow(n, 10));

                double b9 = (0.06974577174373775*Math.pow(n, 9))-(0.07284532481968396*Math.pow(n, 10));

                double b10 = 0.09750167787472062*Math.pow(n, 10);

                // Removes the ellipsoidal terms sin(2j·xi)·cosh(2j·eta), leaving the northing
                // angle on the conformal sphere.
                double xiPrime = northingAngle-((Math.sin(2*northingAngle)*b1*Math.cosh(2*eta))
                        +(Math.sin(4*northingAngle)*b2*Math.cosh(4*eta))
                        +(Math.sin(6*northingAngle)*b3*Math.cosh(6*eta))
                        +(Math.sin(8*northingAngle)*b4*Math.cosh(8*eta))
                        +(Math.sin(10*northingAngle)*b5*Math.cosh(10*eta))
                        +(Math.sin(12*northingAngle)*b6*Math.cosh(12*eta))
                        +(Math.sin(14*northingAngle)*b7*Math.cosh(14*eta)));

                // The matching correction for the easting angle, using cos(2j·xi)·sinh(2j·eta).
                double etaPrime = eta-((Math.cos(2*northingAngle)*b1*Math.sinh(2*eta))
                        +(Math.cos(4*northingAngle)*b2*Math.sinh(4*eta))
                        +(Math.cos(6*northingAngle)*b3*Math.sinh(6*eta))
                        +(Math.cos(8*northingAngle)*b4*Math.sinh(8*eta))
                        +(Math.cos(10*northingAngle)*b5*Math.sinh(10*eta))
                        +(Math.cos(12*northingAngle)*b6*Math.sinh(12*eta))
                        +(Math.cos(14*northingAngle)*b7*Math.sinh(14*eta)));

                // Longitude offset from the central meridian, in radians. Math.atan limits it to
                // between -π/2 and π/2.
                double lambda = Math.atan(Math.sinh(etaPrime)/Math.cos(xiPrime));

                // Tangent of the conformal latitude. It is also the starting guess for the Newton
                // iteration below.
                double tauPrime = Math.sin(xiPrime)
                        /Math.sqrt(Math.pow(Math.sinh(etaPrime), 2)+Math.pow(Math.cos(xiPrime), 2));

                // Three Newton-Raphson steps to solve for tau = tan(latitude)
                double sigma0 = Math.sinh(e*atanh((e*tauPrime)/Math.sqrt(1+Math.pow(tauPrime, 2))));
                // f(tau) = tau·sqrt(1+σ²) − σ·sqrt(1+tau²) − tau', with σ built from tau. f is
                // zero at the tau whose conformal tangent equals tau', so that root is
                // tan(latitude).
                double fTau0 = (Math.sqrt(1+Math.pow(sigma0, 2))*tauPrime)
                        -(Math.sqrt(1+Math.pow(tauPrime, 2))*sigma0)-tauPrime;
                // Derivative of f with respect to tau, used as the Newton step denominator. It
                // depends on e, so a or b must already be loaded.
                double dFTau0 = ((Math.sqrt((1+Math.pow(sigma0, 2))*(1+Math.pow(tauPrime, 2)))-(sigma0*tauPrime))
                        *(1-Math.pow(e, 2))*Math.sqrt(1+Math.pow(tauPrime, 2)))
                        /(1+((1-Math.pow(e, 2))*Math.pow(tauPrime, 2)));
                // tau1 = tau' − f/f'. The same step repeats twice more with no convergence test,
                // so accuracy rests on three iterations.
                double tau1 = tauPrime-(fTau0/dFTau0);

                double sigma1 = Math.sinh(e*atanh((e*tau1)/Math.sqrt(1+Math.pow(tau1, 2))));
                double fTau1 = (Math.sqrt(1+Math.pow(sigma1, 2))*tau1)
                        -(Math.sqrt(1+Math.pow(tau1, 2))*sigma1)-tauPrime;
                double dFTau1 = ((Math.sqrt((1+Math.pow(sigma1, 2))*(1+Math.pow(tau1, 2)))-(sigma1*tau1))
                        *(1-Math.pow(e, 2))*Math.sqrt(1+Math.pow(tau1, 2)))
                        /(1+((1-Math.pow(e, 2))*Math.pow(tau1, 2)));
                double tau2 = tau1-(fTau1/dFTau1);

                double sigma2 = Math.sinh(e*atanh((e*tau2)/Math.sqrt(1+Math.pow(tau2, 2))));
                double fTau2 = (Math.sqrt(1+Math.pow(sigma2, 2))*tau2)
                        -(Math.sqrt(1+Math.pow(tau2, 2))*sigma2)-tauPrime;
                double dFTau2 = ((Math.sqrt((1+Math.pow(sigma2, 2))*(1+Math.pow(tau2, 2)))-(sigma2*tau2))
                        *(1-Math.pow(e, 2))*Math.sqrt(1+Math.pow(tau2, 2)))
                        /(1+((1-Math.pow(e, 2))*Math.pow(tau2, 2)));
                // tau3 is the final tangent of the latitude and is used for both hemispheres.
                double tau3 = tau2-(fTau2/dFTau2);


                // lambda is converted to degrees and added to the meridian. For example, lambda =
                // 0.05 rad is ≈ 2.8648°, so with a meridian of 33 the longitude is ≈ 35.8648.
                LongitudeDec = (centralMeridian+(180*(lambda))/Math.PI);
                if (hemisphere.equals("Northern")){
                    LatitudeDec = (Math.atan(tau3)*180)/Math.PI;
                }
                else{
                    // The southern branch started from a positive distance, so the latitude is
                    // negated here to make it south.
                    LatitudeDec = (-Math.atan(tau3)*180)/Math.PI;
                }

                // Degrees are truncated toward zero and keep the sign, while minutes and seconds
                // use the absolute remainder. For example, -23.5125 gives DD = -23, MM =
                // floor(60·0.5125) = floor(30.75) = 30, and SS = 3600·(0.5125 − 0.5) = 45.0.
                int LatitudeDD = (int) (Math.floor(Math.abs(LatitudeDec)) * Math.signum(LatitudeDec));
                int LatitudeMM = (int) (Math.floor(60 * (Math.abs(LatitudeDec - LatitudeDD))));
                double LatitudeSS = 3600*(Math.abs(LatitudeDec-LatitudeDD)-LatitudeMM/60.0);

                int LongitudeDD = (int) (Math.floor(Math.abs(LongitudeDec)) * Math.signum(LongitudeDec));
                int LongitudeMM = (int) (Math.floor(60 * (Math.abs(LongitudeDec - LongitudeDD))));
                double LongitudeSS = 3600*(Math.abs(LongitudeDec-LongitudeDD)-LongitudeMM/60.0);

                // Seconds are rounded to three decimals by formatting, then parsed back to a
                // double for display. Locale.US keeps '.' so parseDouble accepts the text.
                DecimalFormat df = new DecimalFormat("#.000", DecimalFormatSymbols.getInstance(Locale.US));
                // For example, 12.34567 is formatted as "12.346" and parsed back to 12.346. 45.0
                // becomes "45.000", which parses to 45.0 and is then shown as "45.0".
                double LatitudeSS1 = Double.parseDouble(df.format(LatitudeSS));
                double LongitudeSS1 = Double.parseDouble(df.format(LongitudeSS));

                // These texts are kept in fields because SaveGeo stores them exactly as displayed.
                LongitudeText = (String.valueOf(LongitudeDD) + "° " + String.valueOf(LongitudeMM) + "' " + String.valueOf(LongitudeSS1) + "''");
                LatitudeText = (String.valueOf(LatitudeDD) + "° " + String.valueOf(LatitudeMM) + "' " + String.valueOf(LatitudeSS1) + "''");

                textViewLatitutde.setText("Lat: " + LatitudeText);
                textViewLongitude.setText("Long: " + LongitudeText);

                textViewLatitutde.setVisibility(View.VISIBLE);
                textViewLongitude.setVisibility(View.VISIBLE);
                // The save button appears only on this success path, after the fields it reads
                // have been filled.
                btnSaveGeo.setVisibility(View.VISIBLE);
            }
                else
                {
                    // Shown when any of the four boxes is empty. Earlier results and the save
                    // button stay as they were.
                    Toast.makeText(UtmToGeo.this, "Enter All Required Data", Toast.LENGTH_SHORT).show();
                }
        }
    });}


    /**
     * Attaches the save listener. It combines the current point name text with the fields filled
     * by the last conversion.
     */
    public void SaveGeo() {
        btnSaveGeo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String PointNameUtm, stringLatitude, stringLongitude, stringCM, stringZone;
                PointNameUtm = editTextPointName.getText().toString();
                stringLatitude = LatitudeText;
                stringLongitude = LongitudeText;

                // At a longitude of exactly 0 neither branch runs, and the field keeps its earlier
                // value, which is null before the first assignment.
                if (LongitudeDec > 0){longitudeHemisphere = "E";}
                if (LongitudeDec < 0){longitudeHemisphere = "W";}

                // Produces text such as "33 E". The letter follows the sign of the computed
                // longitude, not the sign of the meridian entered.
                stringCM = centralMeridian+" "+longitudeHemisphere;

                // Bands are 8° wide except X, which spans 72 to 84. Each band includes its lower
                // bound, so a latitude exactly on a boundary takes the band above it.
                if (LatitudeDec >= -90 && LatitudeDec < -84){ZoneLetter = "A";}

                if (LatitudeDec >= -84 && LatitudeDec < -72){ZoneLetter = "C";}
                if (LatitudeDec >= -72 && LatitudeDec < -64){ZoneLetter = "D";}
                if (LatitudeDec >= -64 && LatitudeDec < -56){ZoneLetter = "E";}
                if (LatitudeDec >= -56 && LatitudeDec < -48){ZoneLetter = "F";}
                if (LatitudeDec >= -48 && LatitudeDec < -40){ZoneLetter = "G";}
                if (LatitudeDec >= -40 && LatitudeDec < -32){ZoneLetter = "H";}
                if (LatitudeDec >= -32 && LatitudeDec < -24){ZoneLetter = "J";}
                if (LatitudeDec >= -24 && LatitudeDec < -16){ZoneLetter = "K";}
                if (LatitudeDec >= -16 && LatitudeDec < -8){ZoneLetter = "L";}
                if (LatitudeDec >= -8 && LatitudeDec < 0){ZoneLetter = "M";}
                if (LatitudeDec >= 0 && LatitudeDec < 8){ZoneLetter = "N";}
                if (LatitudeDec >= 8 && LatitudeDec < 16){ZoneLetter = "P";}
                if (LatitudeDec >= 16 && LatitudeDec < 24){ZoneLetter = "Q";}
                if (LatitudeDec >= 24 && LatitudeDec < 32){ZoneLetter = "R";}
                if (LatitudeDec >= 32 && LatitudeDec < 40){ZoneLetter = "S";}
                if (LatitudeDec >= 40 && LatitudeDec < 48){ZoneLetter = "T";}
                if (LatitudeDec >= 48 && LatitudeDec < 56){ZoneLetter = "U";}
                if (LatitudeDec >= 56 && LatitudeDec < 64){ZoneLetter = "V";}
                if (LatitudeDec >= 64 && LatitudeDec < 72){ZoneLetter = "W";}
                if (LatitudeDec >= 72 && LatitudeDec < 84){ZoneLetter = "X";}
                // This top band includes 90, so a latitude exactly at the pole still gets a
                // letter.
                if (LatitudeDec >= 84 && LatitudeDec <= 90){ZoneLetter = "Z";}

                // Six-degree zones numbered from the antimeridian. For example, 35.86 gives
                // floor(5.977) + 31 = 36, and -0.5 gives floor(-0.083) + 31 = 30.
                int longZone = (int)(Math.floor(LongitudeDec/6)+31);
                stringZone = String.valueOf(longZone)+" "+ZoneLetter;

                // The Northing and Easting stored are the values entered, and they are saved
                // together with the datum name last chosen in the spinner.
                boolean isInserted = myDb.insertPoint(PointNameUtm, Northing, Easting, stringLatitude, stringLongitude, stringCM, stringZone, DatumName);
                if (isInserted) {
                    Toast.makeText(UtmToGeo.this, "Point Saved", Toast.LENGTH_SHORT).show();
                    // The inputs are cleared only on success, so after a failed insert the user
                    // can retry without retyping.
                    editTextNorthing.setText("");
                    editTextEasting.setText("");
                    editTextCM.setText("");
                    editTextPointName.setText("");
                }
                else{
                    Toast.makeText(UtmToGeo.this, "Point not Saved", Toast.LENGTH_SHORT).show();
                }


                // The results are hidden whether or not the insert worked, so another save needs a
                // new conversion first.
                textViewLatitutde.setVisibility(View.INVISIBLE);
                textViewLongitude.setVisibility(View.INVISIBLE);
                btnSaveGeo.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Inverse hyperbolic sine, ln(x + sqrt(x² + 1)). For example, asinh(0) = ln 1 = 0.
     */
    public double asinh(double value)
    {
        return Math.log(Math.sqrt(value*value + 1) + value);
    }


    static double atanh(double x)
    {
        // Defined for |x| < 1. Its callers pass e·tau/sqrt(1+tau²), whose size is below e, so the
        // argument stays in range while e < 1. For example, atanh(0.5) = 0.5·ln 3 ≈ 0.5493.
        return 0.5*Math.log((1.0+x)/(1.0-x));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The datum name is kept for SaveGeo, which stores it with the point.
        DatumName = parent.getItemAtPosition(position).toString();

        myDb = new DatabaseHelper(getApplicationContext());
        sqLiteDatabase = myDb.getReadableDatabase();

        Cursor cursorA = myDb.getOneDatum(DatumName, sqLiteDatabase);
        // Columns 0 to 3 are read as a, b, k and FalseEasting. If no row matches, the values from
        // the previous datum remain.
        if(cursorA.moveToFirst())
        {
            a = cursorA.getDouble(0);
            b = cursorA.getDouble(1);
            k = cursorA.getDouble(2);
            FalseEasting = cursorA.getDouble(3);
        }
        cursorA.close();
        // The cursor and helper are closed once the four numbers are copied into fields, since the
        // conversion does not read the database.
        myDb.close();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    /**
     * Fills the datum spinner with the names returned by getListDatum, which are the same names
     * onItemSelected passes to getOneDatum.
     */
    private void loadSpinnerData() {
        // database handler
        DatabaseHelper db = new DatabaseHelper(getApplicationContext());
        List<String> Datums = db.getListDatum ();

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String> (this,R.layout.spinner_layout, Datums);


        dataAdapter.setDropDownViewResource (android.R.layout.simple_list_item_checked);
        spinner.setAdapter (dataAdapter);
    }
    @Override
    public void onPause() {
        // The ad is paused before the superclass call, and on resume it is resumed after the
        // superclass call, so the ad only runs while the activity is active.
        if (mAdView2 != null) {
            mAdView2.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView2 != null) {
            mAdView2.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // The ad view is released before the activity is torn down, and the null check covers an
        // activity closed before the ad view was found.
        if (mAdView2 != null) {
            mAdView2.destroy();
        }
        super.onDestroy();
    }

}
