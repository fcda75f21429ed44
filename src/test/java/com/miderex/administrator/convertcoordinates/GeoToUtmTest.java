package com.miderex.administrator.convertcoordinates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GeoToUtmTest {

    private final GeoToUtm activity = Robolectric.setupActivity(GeoToUtm.class);

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper delivers onItemSelected, so the activity reacts to the new position
     * before the next input.
     */
    private void select(int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The point name is always "NY". The six strings go to the latitude, then the longitude,
     * degree, minute and second fields.
     */
    private void convertDms(String latDD, String latMM, String latSS, String longDD, String longMM, String longSS) {
        type(R.id.editTextPntNameGeo, "NY");
        type(R.id.editTextLatDD, latDD);
        type(R.id.editTextLatMM, latMM);
        type(R.id.editTextLatSS, latSS);
        type(R.id.editTextLongDD, longDD);
        type(R.id.editTextLongMM, longMM);
        type(R.id.editTextLongSS, longSS);
        activity.findViewById(R.id.btnConvertUtm).performClick();
    }

    private void convertDec(String name, String latitude, String longitude) {
        type(R.id.editTextPntNameGeo, name);
        type(R.id.editTextLatDec, latitude);
        type(R.id.editTextLongDec, longitude);
        activity.findViewById(R.id.btnConvertUtm).performClick();
    }

    /** The one saved point must be New York on WGS 84, as either conversion screen saves it. */
    static void assertOnlySavedPointIsNewYork(Context context) {
        // Column order: 1 name, 2 northing, 3 easting, 4 and 5 latitude and longitude as DMS text,
        // 6 central meridian with W or E, 7 zone, 8 datum.
        Cursor row = new DatabaseHelper(context).getAllPoint();
        row.moveToFirst();
        assertEquals(1, row.getCount());
        assertEquals("NY", row.getString(1));
        assertEquals(4507350.998, row.getDouble(2), 0);
        assertEquals(583959.372, row.getDouble(3), 0);
        assertEquals("40° 42' 46.08''", row.getString(4));
        assertEquals("-74° 0' 21.6''", row.getString(5));
        // A negative central meridian is stored with W.
        assertEquals("-75 W", row.getString(6));
        assertEquals("18 T", row.getString(7));
        assertEquals("WGS 84", row.getString(8));
    }

    @Test
    public void convertsDecimalDegreesAndSavesThePoint() {
        convertDec("NY", "40.7128", "-74.006");

        assertEquals("583959.372", shown(R.id.textViewReasting));
        assertEquals("4507350.998", shown(R.id.textViewRnorthing));
        assertEquals("18 T", shown(R.id.textViewZone));
        assertEquals("-75 W", shown(R.id.textViewCM));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnSaveUtm).getVisibility());

        activity.findViewById(R.id.btnSaveUtm).performClick();
        assertEquals("Point Saved", ShadowToast.getTextOfLatestToast());
        // A successful save must clear the inputs and hide both the save button and the results.
        assertEquals("", shown(R.id.editTextLatDec));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btnSaveUtm).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.textViewReasting).getVisibility());
        assertOnlySavedPointIsNewYork(activity);
    }

    @Test
    public void southernLatitudeGetsTheFalseNorthing() {
        // Longitude 151.16191 gives zone floor(331.16191/6)+1 = 56 and meridian 6×56−183 = 153,
        // shown with E. Latitude −33.87665 gives (−33.87665+80)/8 ≈ 5.8, which is index 5, band H.
        convertDec("Sydney", "-33.87665", "151.16191");

        // South of the equator, UTM adds a 10,000,000 m false northing, so this point comes out
        // near 6,250,000. The check allows 1 m either way.
        assertEquals(6250000, Double.parseDouble(shown(R.id.textViewRnorthing)), 1);
        assertEquals(330000, Double.parseDouble(shown(R.id.textViewReasting)), 1);
        assertEquals("56 H", shown(R.id.textViewZone));
        assertEquals("153 E", shown(R.id.textViewCM));
    }

    @Test
    public void latitudeOnABandBoundaryGetsTheBandAbove() {
        // Latitude 0 lies on the edge between bands M and N and must take N; 48 lies between T and
        // U and must take U. With longitude 3, the zone is floor(183/6)+1 = 31.
        convertDec("Equator", "0", "3");
        assertEquals("0.0", shown(R.id.textViewRnorthing));
        assertEquals("31 N", shown(R.id.textViewZone));

        convertDec("Band U", "48", "3");
        assertEquals("31 U", shown(R.id.textViewZone));
    }

    @Test
    public void dmsInputMatchesItsDecimalValueAndTheDatumMatters() {
        // Position 1 of spinner4 is selected before the DMS fields are filled.
        select(R.id.spinner4, 1);
        // 40° 42' 46.08'' is 40 + 42/60 + 46.08/3600 = 40.7128. −74° 0' 21.6'' is −74.006 only if
        // the minutes and seconds take the sign of the degrees, so both outputs must match the
        // decimal test.
        convertDms("40", "42", "46.08", "-74", "0", "21.6");
        assertEquals("583959.372", shown(R.id.textViewReasting));
        assertEquals("4507350.998", shown(R.id.textViewRnorthing));

        // Position 7 of spinner3 selects "Intl 1924", and a different datum must give a different
        // easting and northing for the same input.
        select(R.id.spinner3, 7);
        assertEquals("Intl 1924", activity.DatumName);
        convertDms("40", "42", "46.08", "-74", "0", "21.6");
        assertNotEquals("583959.372", shown(R.id.textViewReasting));
        assertNotEquals("4507350.998", shown(R.id.textViewRnorthing));
    }

    @Test
    public void emptyOrNonNumericFieldIsRefused() {
        convertDec("", "40.7128", "-74.006");
        assertEquals("Enter All Required Data", ShadowToast.getTextOfLatestToast());
        // A bare "-" cannot be parsed as a number, so it is refused like the empty name before it.
        convertDec("NY", "-", "-74.006");
        assertEquals("Enter All Required Data", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.textViewReasting).getVisibility());

        select(R.id.spinner4, 1);
        convertDms("40", "42", "", "-74", "0", "21.6");
        assertEquals("Enter All Required Data", ShadowToast.getTextOfLatestToast());
        convertDms("40", "42", "46.08", "-", "0", "21.6");
        assertEquals("Enter All Required Data", ShadowToast.getTextOfLatestToast());
        // No refused conversion may offer saving.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btnSaveUtm).getVisibility());
    }
}
