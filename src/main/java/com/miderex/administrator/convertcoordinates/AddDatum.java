/*
 * Adds a datum row built from five text fields and deletes the datum chosen in a spinner, all
 * through DatabaseHelper. onCreate starts the banner ad, finds the views and fills the spinner
 * from getListDatum. It then attaches the add and delete click handlers. Each spinner selection
 * records the chosen name in DatumName, which the delete handler later passes to deleteDatum. The
 * same selection also reads that datum's four numbers through getOneDatum. The banner ad is
 * paused, resumed and destroyed in step with the activity's lifecycle.
 */
package com.miderex.administrator.convertcoordinates;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

/**
 * The activity is its own spinner listener, so selections arrive in onItemSelected below.
 */
public class AddDatum extends Activity implements AdapterView.OnItemSelectedListener{
    DatabaseHelper myDb;
    Spinner spinner5;
    /**
     * Holds the name of the current spinner entry and stays null until the spinner reports a
     * selection; the delete button uses whatever value it holds at click time.
     */
    String DatumName;
    /**
     * Written only when onItemSelected finds a matching row, so after a failed lookup they keep
     * the previous datum's values.
     */
    double semiMajorAxis,semiMinorAxis,scaleFactor,FalseEasting;
    SQLiteDatabase sqLiteDatabase;
    ArrayAdapter<CharSequence> adapter5;
    Button btnAddDatum,btnDeleteDatum;
    EditText editTextDatumName,editTextDatumA,editTextDatumB,editTextDatumSf,editTextDatumFe;
    private AdView mAdView1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_datum);

        mAdView1 = (AdView) findViewById(R.id.adViewDatum);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest);

        myDb = new DatabaseHelper(this);

        spinner5 = (Spinner) findViewById(R.id.spinner5);
        // The listener is attached before loadSpinnerData sets the adapter, so the spinner's
        // initial selection of the first entry also reaches onItemSelected and fills DatumName.
        spinner5.setOnItemSelectedListener(this);

        editTextDatumName = (EditText)findViewById(R.id.editTextDatumName);
        editTextDatumA = (EditText)findViewById(R.id.editTextDatumA);
        editTextDatumB = (EditText)findViewById(R.id.editTextDatumB);
        editTextDatumSf= (EditText)findViewById(R.id.editTextDatumSf);
        editTextDatumFe = (EditText)findViewById(R.id.editTextDatumFe);

        btnAddDatum = (Button)findViewById(R.id.btnAddDatum);
        btnDeleteDatum = (Button)findViewById(R.id.btnDeleteDatum);

        // The views must already be found before AddDatum and DeleteDatum run, because both attach
        // listeners to the button fields.
        loadSpinnerData();

        AddDatum();
        DeleteDatum();
    }

    public void AddDatum(){
        btnAddDatum.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only length is checked here, and the name is never parsed, so a name
                        // made only of spaces counts as filled and is stored.
                        boolean isInserted1 = editTextDatumName.getText().length() > 0;
                        boolean isInserted2 = editTextDatumA.getText().length() > 0;
                        boolean isInserted3 = editTextDatumB.getText().length() > 0;
                        boolean isInserted4 = editTextDatumSf.getText().length() > 0;
                        boolean isInserted5 = editTextDatumFe.getText().length() > 0;

                        // All five flags are already computed, so the plain & needs every field to
                        // be non-empty. Text that is not a number, such as a lone "-" or ".", makes
                        // Double.parseDouble throw and is refused below.
                        isInserted1 = isInserted1 & isInserted2 & isInserted3 & isInserted4 & isInserted5;

                        if(isInserted1==true){
                            try {
                                // insertDatum returns nothing, so the success message below
                                // follows any call that did not throw.
                                myDb.insertDatum(editTextDatumName.getText().toString(),Double.parseDouble(editTextDatumA.getText().toString()),
                                        Double.parseDouble(editTextDatumB.getText().toString()),Double.parseDouble(editTextDatumSf.getText().toString()),
                                        Double.parseDouble(editTextDatumFe.getText().toString()));
                            } catch (NumberFormatException e) {
                                Toast.makeText(AddDatum.this,"Enter All Required Data",Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Toast.makeText(AddDatum.this,"Datum is Added",Toast.LENGTH_SHORT).show();
                            // The fields are cleared only after a successful insert; on refusal
                            // the typed values stay for correction.
                            editTextDatumName.setText("");
                            editTextDatumA.setText("");
                            editTextDatumB.setText("");
                            editTextDatumSf.setText("");
                            editTextDatumFe.setText("");

                        }else{
                            Toast.makeText(AddDatum.this,"Enter All Required Data",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        );

    }

    public void DeleteDatum(){
        btnDeleteDatum.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // deleteDatum matches the name exactly and removes every row with it, so
                        // duplicate names all go at once; a return of 0 means nothing matched.
                        if (myDb.deleteDatum(DatumName) > 0)
                            Toast.makeText(AddDatum.this, "Datum is Deleted",Toast.LENGTH_LONG).show();
                        else
                            Toast.makeText(AddDatum.this, "No Datum Deleted",Toast.LENGTH_LONG).show();

                    }
                }
        );
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        DatumName = parent.getItemAtPosition(position).toString();
        // A fresh helper and database are opened for each selection and closed again at the end of
        // this method, after the cursor.
        myDb= new DatabaseHelper(getApplicationContext());
        sqLiteDatabase = myDb.getReadableDatabase();

        Cursor cs = myDb.getOneDatum(DatumName,sqLiteDatabase);

        // Fields are only read when at least one row matched; if the LIKE match finds several
        // rows, the first row returned is used.
        if(cs.moveToFirst()){
            // The indexes follow getOneDatum's projection order: A, B, SCALEFACTOR, then FEASTING.
            semiMajorAxis = cs.getDouble(0);
            semiMinorAxis = cs.getDouble(1);
            scaleFactor = cs.getDouble(2);
            FalseEasting = cs.getDouble(3);
        }
        cs.close();
        myDb.close();
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) { }

    /**
     * Reads the names once, at creation, in the order the table returns them; each row adds one
     * entry, so duplicate names appear more than once.
     */
    private void loadSpinnerData() {
        // database handler
        DatabaseHelper db = new DatabaseHelper(getApplicationContext());

        // Spinner Drop down elements
        List<String> Datums = db.getListDatum();

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, Datums);
        // Drop down layout style - list view with check mark
        dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_checked);

        // attaching data adapter to spinner
        spinner5.setAdapter(dataAdapter);
    }

    /**
     * Fades the view's background toward red over 10 ms and then back over another 10 ms, because
     * of one reversed repeat.
     */
    private void startColorAnimation(View view){
        int colorStart = view.getSolidColor();
        int colorEnd = Color.RED;

        ValueAnimator colorAnim = ObjectAnimator.ofInt(view,"backgroundColor",colorStart,colorEnd);
        colorAnim.setDuration(10);
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.setRepeatCount(1);
        colorAnim.setRepeatMode(ValueAnimator.REVERSE);
        colorAnim.start();
    }
    @Override
    public void onPause() {
        // The ad is paused before the superclass call here, and resumed only after super.onResume
        // in the next method.
        if (mAdView1 != null) {
            mAdView1.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView1 != null) {
            mAdView1.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The ad is released before the activity is torn down; the null check covers a destroy
        // that follows a failed setup.
        if (mAdView1 != null) {
            mAdView1.destroy();
        }
        super.onDestroy();
    }
}
