/*
 * Enters northing, easting, central meridian and name into UtmToGeo and converts. It then checks
 * the latitude and longitude text, the save button and the stored row. The New York case inverts
 * GeoToUtmTest's result: 4507350.998 and 583959.372 at meridian −75 give back 40° 42' 46.08'' and
 * −74° 0' 21.6''. Saving must then store the same row GeoToUtm does.
 */
package com.miderex.administrator.convertcoordinates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UtmToGeoTest {

    private final UtmToGeo activity = Robolectric.setupActivity(UtmToGeo.class);

    private void convert(String northing, String easting, String cm, String name) {
        ((EditText) activity.findViewById(R.id.editTextNorthing)).setText(northing);
        ((EditText) activity.findViewById(R.id.editTextEasting)).setText(easting);
        ((EditText) activity.findViewById(R.id.editTextCM)).setText(cm);
        ((EditText) activity.findViewById(R.id.editTextPointName)).setText(name);
        // All four fields are set before the click, so every call is one full conversion.
        activity.findViewById(R.id.btnConvert).performClick();
    }

    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void convertsNorthernPointAndSavesIt() {
        convert("4507350.998", "583959.372", "-75", "NY");
        assertEquals("Lat: 40° 42' 46.08''", shown(R.id.textViewLatitutde));
        assertEquals("Long: -74° 0' 21.6''", shown(R.id.textViewLongitude));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnSaveGeo).getVisibility());

        activity.findViewById(R.id.btnSaveGeo).performClick();
        assertEquals("Point Saved", ShadowToast.getTextOfLatestToast());
        assertEquals("", shown(R.id.editTextNorthing));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btnSaveGeo).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.textViewLatitutde).getVisibility());

        // The form took only the meridian, yet the stored row must also carry "-75 W" and zone "18
        // T".
        GeoToUtmTest.assertOnlySavedPointIsNewYork(activity);
    }

    @Test
    @Config(qualifiers = "de-rDE") // a device whose decimal separator is a comma
    public void southernNorthingGivesNegativeLatitude() {
        ((Spinner) activity.findViewById(R.id.spinner2)).setSelection(1);
        // Idling delivers the selection of position 1 on spinner2 before convert runs.
        shadowOf(Looper.getMainLooper()).idle();
        // The inputs are whole numbers, so they read the same whether the decimal separator is a
        // comma or a point.
        convert("6250000", "330000", "153", "Sydney");
        // -33.87665, 151.16191
        assertTrue(shown(R.id.textViewLatitutde), shown(R.id.textViewLatitutde).startsWith("Lat: -33° 52' 3"));
        // Both prefixes end before the decimal part of the seconds, so the checks hold with either
        // separator. The shown text is the failure message.
        assertTrue(shown(R.id.textViewLongitude), shown(R.id.textViewLongitude).startsWith("Long: 151° 9' 4"));
    }

    @Test
    public void pointOnTheEquatorIsSavedInBandN() {
        // Northing 0 at meridian 3 lies on the equator. The saved meridian gains E, and zone 31
        // takes band N, the band above the boundary, as in GeoToUtmTest.
        convert("0", "500000", "3", "Equator");
        activity.findViewById(R.id.btnSaveGeo).performClick();
        Cursor row = new DatabaseHelper(activity).getAllPoint();
        row.moveToFirst();
        assertEquals("3 E", row.getString(6));
        assertEquals("31 N", row.getString(7));
    }

    @Test
    public void emptyOrNonNumericFieldIsRefused() {
        convert("4507350.998", "583959.372", "", "NY");
        assertEquals("Enter All Required Data", ShadowToast.getTextOfLatestToast());
        // A bare "-" meridian cannot be parsed and is refused like an empty one.
        convert("4507350.998", "583959.372", "-", "NY");
        assertEquals("Enter All Required Data", ShadowToast.getTextOfLatestToast());
        // After a refusal, neither the result nor the save button may appear.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.textViewLatitutde).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btnSaveGeo).getVisibility());
    }
}
