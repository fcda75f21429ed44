/*
 * Checks that each of MainActivity's four image buttons starts its screen, and that showMessage
 * opens a dialog with the given title and message.
 */
package com.miderex.administrator.convertcoordinates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonStartsItsScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // buttons and screens are paired by index, so their orders must match.
        int[] buttons = {R.id.imageSelectDatum, R.id.imageAddDatum, R.id.imageGeoUtm, R.id.imageUtmGeo};
        Class<?>[] screens = {DisplayList.class, AddDatum.class, GeoToUtm.class, UtmToGeo.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass sees only the
            // one its own click started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The started screen must come up with its layout too.
            Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), started).setup();
        }
    }

    @Test
    public void showMessageShowsTitleAndMessage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.showMessage("Datum", "WGS 84");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The title is read through the dialog's shadow, and the message from the
        // android.R.id.message view.
        assertEquals("Datum", shadowOf(dialog).getTitle().toString());
        assertEquals("WGS 84", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
