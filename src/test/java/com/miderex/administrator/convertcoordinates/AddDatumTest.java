/*
 * Drives the datum form through its five fields and its add and delete buttons. Each test then
 * checks the toast, the cleared or kept fields and the stored datums, which start as the 14 seeded
 * rows. To see an added datum in spinner5, a test reopens the screen.
 */
package com.miderex.administrator.convertcoordinates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddDatumTest {

    private final AddDatum activity = Robolectric.setupActivity(AddDatum.class);

    private EditText field(int id) {
        return (EditText) activity.findViewById(id);
    }

    /**
     * Arguments go to name, A, B, Sf and Fe in that order. The click comes only after all five are
     * set, so each call is one complete submission.
     */
    private void fill(String name, String a, String b, String sf, String fe) {
        field(R.id.editTextDatumName).setText(name);
        field(R.id.editTextDatumA).setText(a);
        field(R.id.editTextDatumB).setText(b);
        field(R.id.editTextDatumSf).setText(sf);
        field(R.id.editTextDatumFe).setText(fe);
        activity.findViewById(R.id.btnAddDatum).performClick();
    }

    @Test
    public void addsDatumAndSpinnerListsItLast() {
        Spinner spinner5 = (Spinner) activity.findViewById(R.id.spinner5);
        assertEquals(14, spinner5.getCount());
        assertEquals("WGS 84", spinner5.getItemAtPosition(0));
        assertEquals("Everest 1830", spinner5.getItemAtPosition(13));

        // A successful add is expected to empty the name and Fe fields.
        fill("Test Datum", "6378000", "6356000", "0.9996", "500000");
        assertEquals("Datum is Added", ShadowToast.getTextOfLatestToast());
        assertEquals("", field(R.id.editTextDatumName).getText().toString());
        assertEquals("", field(R.id.editTextDatumFe).getText().toString());

        // A fresh AddDatum reads the list again. The new datum must come last, at position 14,
        // after the 14 seeded entries at 0 to 13.
        AddDatum again = Robolectric.setupActivity(AddDatum.class);
        Spinner listed = (Spinner) again.findViewById(R.id.spinner5);
        assertEquals(15, listed.getCount());
        assertEquals("Test Datum", listed.getItemAtPosition(14));
    }

    @Test
    public void emptyOrNonNumericFieldIsRefusedAndInputKept() {
        fill("Test Datum", "6378000", "6356000", "", "500000");
        assertEquals("Enter All Required Data", ShadowToast.getTextOfLatestToast());
        // A lone "." is not a number, so it must be refused just like an empty field.
        fill("Test Datum", "6378000", "6356000", ".", "500000");
        assertEquals("Enter All Required Data", ShadowToast.getTextOfLatestToast());
        assertEquals("Test Datum", field(R.id.editTextDatumName).getText().toString());
        // Neither refused submission may reach the store, so the count stays at the seeded 14 and
        // the typed name is kept.
        assertEquals(14, new DatabaseHelper(activity).getListDatum().size());
    }

    @Test
    public void deletesEveryRowNamedAsTheSelection() {
        DatabaseHelper myDb = new DatabaseHelper(activity);
        // This second "NAD 83" row shares its name with the seeded one at position 1.
        myDb.insertDatum("NAD 83", 1, 1, 1, 1);
        ((Spinner) activity.findViewById(R.id.spinner5)).setSelection(1);
        // Running the main looper delivers the spinner's selection callback before the delete
        // button is pressed.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btnDeleteDatum).performClick();
        assertEquals("Datum is Deleted", ShadowToast.getTextOfLatestToast());
        List<String> left = myDb.getListDatum();
        // Both "NAD 83" rows must go: 14 seeded plus 1 inserted minus 2 deleted leaves 13.
        assertEquals(13, left.size());
        assertFalse(left.contains("NAD 83"));
    }
}
