/*
 * Serves as the home screen, with four image buttons that each open one activity: the datum list,
 * the add-datum screen, or one of the two conversion screens. onCreate loads the banner ad, finds
 * the buttons and wires each click handler. Each click flashes the button red and back, then
 * starts the target activity. The ad follows the activity's pause, resume and destroy calls.
 */
package com.miderex.administrator.convertcoordinates;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity  {
    DatabaseHelper myDb;
    ImageButton imageSelectDatum,imageAddDatum,imageGeoUtm,imageUtmGeo;
    SQLiteDatabase sqLiteDatabase;
    private AdView mAdView3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mAdView3 = (AdView) findViewById(R.id.adViewMain);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView3.loadAd(adRequest);

        // Building the helper does not open the database; SQLiteOpenHelper opens it on the first
        // getReadableDatabase or getWritableDatabase call.
        myDb = new DatabaseHelper(this);

        imageSelectDatum = (ImageButton)findViewById(R.id.imageSelectDatum);
        imageAddDatum = (ImageButton)findViewById(R.id.imageAddDatum);
        imageGeoUtm= (ImageButton)findViewById(R.id.imageGeoUtm);
        imageUtmGeo = (ImageButton)findViewById(R.id.imageUtmGeo);

        // These calls only attach listeners, so they must follow the findViewById lookups above.
        SelectDatum();
        AddDatum();
        GeoToUtm();
        UtmToGeo();
    }

    public void SelectDatum(){

        imageSelectDatum.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flash and startActivity begin on the same click, so the animation
                        // runs while the next screen is opening.
                        startColorAnimation(imageSelectDatum);
                        Intent intent = new Intent(MainActivity.this,DisplayList.class);
                        startActivity(intent);
                    }
                }
        );
    }

    public void AddDatum(){

        imageAddDatum.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startColorAnimation(imageAddDatum);
                        Intent intent = new Intent(MainActivity.this,AddDatum.class);
                        startActivity(intent);
                    }
                }
        );

    }

    public void GeoToUtm(){

        imageGeoUtm.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startColorAnimation(imageGeoUtm);
                        Intent intent = new Intent(MainActivity.this,GeoToUtm.class);
                        startActivity(intent);
                    }
                }
        );

    }

    public void UtmToGeo(){

        imageUtmGeo.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startColorAnimation(imageUtmGeo);
                        Intent intent = new Intent(MainActivity.this,UtmToGeo.class);
                        startActivity(intent);
                    }
                }
        );

    }

    /**
     * Unless a view overrides getSolidColor it returns 0, which is transparent. With 100 ms per
     * direction and one reversed repeat, the flash to red and back takes 200 ms.
     */
    private void startColorAnimation(View view){
        int colorStart = view.getSolidColor();
        int colorEnd = Color.RED;

        ValueAnimator colorAnim = ObjectAnimator.ofInt(view,"backgroundColor",colorStart,colorEnd);
        colorAnim.setDuration(100);
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.setRepeatCount(1);
        colorAnim.setRepeatMode(ValueAnimator.REVERSE);
        colorAnim.start();
    }

    /**
     * setCancelable(true) lets the back key dismiss the dialog, and builder.show both creates and
     * displays it.
     */
    public void showMessage(String title,String Message){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(Message);
        builder.show();
    }

    @Override
    public void onPause() {
        // The ad pauses before super.onPause, resumes after super.onResume, and is destroyed
        // before super.onDestroy.
        if (mAdView3 != null) {
            mAdView3.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView3 != null) {
            mAdView3.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView3 != null) {
            mAdView3.destroy();
        }
        super.onDestroy();
    }

}
