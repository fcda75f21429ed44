/*
 * Saves two points, opens DisplayList and checks the row texts, then taps the first row and
 * answers its delete dialog. After each step, layOut runs the main looper and forces a measure and
 * layout pass. RecyclerView creates its row views only during layout, and getChildAt and rowText
 * read those views, so they need a fresh pass after the adapter changes.
 */
package com.miderex.administrator.convertcoordinates;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DisplayListTest {

    private DatabaseHelper myDb;
    private RecyclerView recyclerView;

    @Before
    public void saveTwoPointsAndList() {
        myDb = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Both points are inserted before the activity starts, because DisplayList reads the store
        // only in onCreate.
        myDb.insertPoint("NY", 4507350.998, 583959.372, "40° 42' 46.08''", "-74° 0' 21.6''", "-75 S", "18 T", "WGS 84");
        myDb.insertPoint("Sydney", 6250000, 330000, "-33° 52' 35.94''", "151° 9' 42.876''", "153 N", "56 H", "GRS 80");
        DisplayList activity = Robolectric.setupActivity(DisplayList.class);
        recyclerView = (RecyclerView) activity.findViewById(R.id.recyclerView);
        layOut();
    }

    private void layOut() {
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed 480 by 800 area gives the layout pass real bounds, so both rows become children.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
    }

    private String rowText(int row, int id) {
        return ((TextView) recyclerView.getChildAt(row).findViewById(id)).getText().toString();
    }

    private void tapFirstRowAndAnswer(int button) {
        // The dialog text names NY, so the first row must be the first inserted point.
        recyclerView.getChildAt(0).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you really want to delete Point NY permanently?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // button is an AlertDialog.BUTTON_ constant, so one helper serves both the yes and the no
        // test.
        dialog.getButton(button).performClick();
        layOut();
    }

    @Test
    public void listsEverySavedPoint() {
        assertEquals(2, recyclerView.getChildCount());
        assertEquals("Pt Name: NY", rowText(0, R.id.textViewRptname));
        assertEquals("N: 4507350.998", rowText(0, R.id.textViewRnorthing));
        assertEquals("Lat: 40° 42' 46.08''", rowText(0, R.id.textViewRlatitude));
        assertEquals("Datum: WGS 84", rowText(0, R.id.textViewRdatum));
        assertEquals("Pt Name: Sydney", rowText(1, R.id.textViewRptname));
        assertEquals("Zone: 56 H", rowText(1, R.id.textViewRzone));
        assertEquals("Datum: GRS 80", rowText(1, R.id.textViewRdatum));
    }

    @Test
    public void tapThenYesDeletesThePoint() {
        tapFirstRowAndAnswer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Point Deleted Permanently", ShadowToast.getTextOfLatestToast());
        // Yes must shrink both the adapter and the store, leaving Sydney as the only row.
        assertEquals(1, recyclerView.getAdapter().getItemCount());
        assertEquals("Pt Name: Sydney", rowText(0, R.id.textViewRptname));
        assertEquals(1, myDb.getAllPoint().getCount());
    }

    @Test
    public void tapThenNoKeepsThePoint() {
        tapFirstRowAndAnswer(AlertDialog.BUTTON_NEGATIVE);
        // No must leave the list and the store each at two.
        assertEquals(2, recyclerView.getAdapter().getItemCount());
        assertEquals(2, myDb.getAllPoint().getCount());
    }
}
