/*
 * Lets the user pick one of six languages and then moves on to the permission screen. Each of the
 * six rows has a matching indicator image. Tapping a row fills its indicator, clears the other
 * five and writes the language name under the key lang in the private MyPrefsFile preferences. The
 * next button hands control to India_PFG_ADModuleManager's click-counting interstitial, and only
 * its onAdDismissed callback opens India_PFG_PermissionAct and finishes this screen. This activity
 * stores nothing until a row is tapped, so next can be pressed with no language saved.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_ADModuleManager;
import com.ixvetec.NewYearPhotoEditor.R;

public class India_PFG_LanguageAct extends AppCompatActivity {

    /**
     * Indicator images, paired with the rows by position: rd_f with englishimg, rd_f1 with
     * hinding, rd_f2 with gujratimg, rd_f3 with chineseicn, rd_f4 with spanishicnn and rd_f5 with
     * germanicn.
     */
    public ImageView JPE_Zone_rd_f, JPE_Zone_rd_f1, JPE_Zone_rd_f2, JPE_Zone_rd_f3, JPE_Zone_rd_f4, JPE_Zone_rd_f5;
    /**
     * Clickable rows for the six languages; each row is looked up again by its ID when its
     * listener is attached below.
     */
    public RelativeLayout JPE_Zone_englishimg, JPE_Zone_hinding, JPE_Zone_gujratimg, JPE_Zone_chineseicn, JPE_Zone_spanishicnn, JPE_Zone_germanicn;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout having been set first.
        setContentView(R.layout.jan_26_activity_language);


        JPE_Zone_rd_f = findViewById(R.id.rd_f);
        JPE_Zone_rd_f1 = findViewById(R.id.rd_f1);
        JPE_Zone_rd_f2 = findViewById(R.id.rd_f2);
        JPE_Zone_rd_f3 = findViewById(R.id.rd_f3);
        JPE_Zone_rd_f4 = findViewById(R.id.rd_f4);
        JPE_Zone_rd_f5 = findViewById(R.id.rd_f5);

        JPE_Zone_englishimg = findViewById(R.id.englishimg);
        JPE_Zone_hinding = findViewById(R.id.hinding);
        JPE_Zone_gujratimg = findViewById(R.id.gujratimg);
        JPE_Zone_chineseicn = findViewById(R.id.chineseicn);
        JPE_Zone_spanishicnn = findViewById(R.id.spanishicnn);
        JPE_Zone_germanicn = findViewById(R.id.germanicn);


        // Every row listener follows one pattern. It sets all six indicators explicitly, so
        // exactly one ends up filled whichever row was tapped before, and then it saves that row's
        // language name.
        findViewById(R.id.englishimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_rd_f.setImageResource(R.drawable.jan_26_install_vector_fill);
                JPE_Zone_rd_f1.setImageResource(R.drawable.jan_26_install_vector_unfill);
                JPE_Zone_rd_f2.setImageResource(R.drawable.jan_26_install_vector_unfill);
                JPE_Zone_rd_f3.setImageResource(R.drawable.jan_26_install_vector_unfill);
                JPE_Zone_rd_f4.setImageResource(R.drawable.jan_26_install_vector_unfill);
                JPE_Zone_rd_f5.setImageResource(R.drawable.jan_26_install_vector_unfill);

                // All six handlers share the file name MyPrefsFile and the key lang, so each tap
                // overwrites the previous choice, and any code that reads the choice must use the
                // same file name and key.
                SharedPreferences pref = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();

                // The row's clickable state picks the stored value: English when the row is
                // clickable, otherwise a single space.
                if (JPE_Zone_englishimg.isClickable()) {

                    editor.putString("lang", "English");

                } else {

                    editor.putString("lang", " ");


                }
                // apply writes to disk asynchronously without blocking the click, and a reader in
                // the same process sees the new value at once from the in-memory preferences.
                editor.apply();
            }
        });

        // Hindi row: fills rd_f1, clears the others and stores Hindi, with the same single-space
        // fallback.
        findViewById(R.id.hinding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_rd_f1.setImageResource(R.drawable.jan_26_install_vector_fill);
                JPE_Zone_rd_f.setImageResource(R.drawable.jan_26_install_vector_unfill);
                JPE_Zone_rd_f2.setImageResource(R.drawable.jan_26_install_vector_unfill);
                JPE_Zone_rd_f3.setImageResource(R.drawable.jan_26_install_vector_unfill);
                JPE_Zone_rd_f4.setImageResource(R.drawable.jan_26_install_vector_unfill);
                JPE_Zone_rd_f5.setImageResource(R.drawable.jan_26_install_vector_unfill);

                SharedPreferences pref = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();

                if (JPE_Zone_hinding.isClickable()) {

                    editor.putString("lang", "Hindi");

                } else {

                    editor.putString("lang", " ");


                }
                editor.apply();
            }
        });

        // Gujarati row: fills rd_f2 and stores the string Gujarati, which is spelled differently
        // from the view ID gujratimg.
        findViewById(R.id.gujratimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_rd_f2.setImageResource(R.drawable.jan_26_install_vector_fill);
                JPE_Zone_rd_f1.setImageResource(R.drawable.jan_26_install_vector_unfill);
                JPE_Zone_rd_f.setImageResource(R.drawable.jan_26_install_vector_unfill);
                JPE_Zone_rd_f3.setImageResource(R.drawable.jan_26_install_vector_unfill);
                JPE_Zone_rd_f4.setImageResource(R.drawable.jan_26_install_vector_unfill);
                JPE_Zone_rd_f5.setImageResource(R.drawable.jan_26_install_vector_unfill);

                SharedPreferences pref = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();

                if (JPE_Zone_gujratimg.isClickable()) {

                    editor.putString("lang", "Gujarati");

                } else {

                    editor.putString("lang", " ");


                }

                editor.apply();
            }
        });

        // Chinese row: fills rd_f3 and stores Chinese.
        findViewById(R.id.chineseicn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_rd_f3.setImageResource(R.drawable.jan_26_install_vector_fill);
                JPE_Zone_rd_f1.setImageResource(R.drawable.jan_26_install_vector_unfill);
                JPE_Zone_rd_f2.setImageResource(R.drawable.jan_26_install_vector_unfill);
                JPE_Zone_rd_f.setImageResource(R.drawable.jan_26_install_vector_unfill);
                JPE_Zone_rd_f4.setImageResource(R.drawable.jan_26_install_vector_unfill);
                JPE_Zone_rd_f5.setImageResource(R.drawable.jan_26_install_vector_unfill);

                SharedPreferences pref = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();

                if (JPE_Zone_chineseicn.isClickable()) {

                    editor.putString("lang", "Chinese");

                } else {

                    editor.putString("lang", " ");


                }
                editor.apply();
            }
        });

        // Spanish row: fills rd_f4 and stores Spanish.
        findViewById(R.id.spanishicnn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                JPE_Zone_rd_f4.setImageResource(R.drawable.jan_26_install_vector_fill);
                JPE_Zone_rd_f1.setImageResource(R.drawable.jan_26_install_vector_unfill);
                JPE_Zone_rd_f2.setImageResource(R.drawable.jan_26_install_vector_unfill);
                JPE_Zone_rd_f3.setImageResource(R.drawable.jan_26_install_vector_unfill);
                JPE_Zone_rd_f.setImageResource(R.drawable.jan_26_install_vector_unfill);
                JPE_Zone_rd_f5.setImageResource(R.drawable.jan_26_install_vector_unfill);

                SharedPreferences pref = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();

                if (JPE_Zone_spanishicnn.isClickable()) {

                    editor.putString("lang", "Spanish");

                } else {

                    editor.putString("lang", " ");


                }
                editor.apply();
            }
        });

        // German row: fills rd_f5 and stores German. It is the last of the six, and the same space
        // fallback applies.
        findViewById(R.id.germanicn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_rd_f5.setImageResource(R.drawable.jan_26_install_vector_fill);
                JPE_Zone_rd_f1.setImageResource(R.drawable.jan_26_install_vector_unfill);
                JPE_Zone_rd_f2.setImageResource(R.drawable.jan_26_install_vector_unfill);
                JPE_Zone_rd_f3.setImageResource(R.drawable.jan_26_install_vector_unfill);
                JPE_Zone_rd_f4.setImageResource(R.drawable.jan_26_install_vector_unfill);
                JPE_Zone_rd_f.setImageResource(R.drawable.jan_26_install_vector_unfill);


                SharedPreferences pref = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();

                if (JPE_Zone_germanicn.isClickable()) {

                    editor.putString("lang", "German");

                } else {

                    editor.putString("lang", " ");


                }

                editor.apply();



            }
        });

        // Moving to the next screen waits for the ad manager's callback, so if onAdDismissed is
        // never called the user stays on this screen.
        findViewById(R.id.nextbtnn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                India_PFG_ADModuleManager.Interstitial_Ad_Show_Count_Clicks(India_PFG_LanguageAct.this, new India_PFG_ADModuleManager.AdListener() {
                    @Override
                    public void onAdDismissed() {
                        // finish removes this screen from the back stack, so pressing back on the
                        // permission screen does not return to language selection.
                        Intent intent = new Intent(India_PFG_LanguageAct.this, India_PFG_PermissionAct.class);
                        startActivity(intent);
                        finish();

                    }
                });



            }
        });
    }

    /**
     * Back closes the screen and saves nothing beyond what row taps have already stored; any
     * Exception or OutOfMemoryError thrown by finish is ignored.
     */
    @Override
    public void onBackPressed() {

        try {
            finish();
        } catch (Exception | OutOfMemoryError ignored) {
        }
    }


}
