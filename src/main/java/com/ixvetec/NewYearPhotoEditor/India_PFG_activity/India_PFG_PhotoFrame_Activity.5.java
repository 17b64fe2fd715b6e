package com.ixvetec.NewYearPhotoEditor.India_PFG_activity;
import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Text.India_PFG_Background_bg_Adapter;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Text.India_PFG_Color_adpter;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Text.India_PFG_Font_Adapter;
import com.ixvetec.NewYearPhotoEditor.India_PFG_Utils1.India_PFG_RecyclerTouchListener;
import com.ixvetec.NewYearPhotoEditor.R;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import java.util.ArrayList;

/**
 * Activity behind the bottom text dialog, where the user types text and picks colour, background,
 * font and size. stickerview1 is not assigned in this method and must be non-null before Done is
 * tapped.
 */
public class India_PFG_PhotoFrame_Activity extends Activity implements View.OnClickListener {
    public RecyclerView color_recycler1, JPE_Zone_bg_color_recycler1, JPE_Zone_gvFontList;
    public TextView t10, t15, t20, t25, t30, t35, t40, t45, t50, t55, t60, t65,t70, t75, t80, t85, t90, t95, t100,t5;
    public static Bitmap finalBitmapText;
    public int bg_color;
    public EditText etForEnterText;
    public RelativeLayout number_;

    public int colorValue;
    public int textValue = 0;

    public ArrayList<String> fontList;
    public StickerView stickerview1;
    public TextView tvEnterText;
    public TextSticker textStickerEdit;

    public int position1;
    public TextSticker textSticker;

    public ImageView ivDoneForEnterText;


    /**
     * Builds and shows a new dialog on every call. The listeners read instance fields (t5 to t100,
     * tvEnterText, etForEnterText) rather than locals, so each call points those fields at the
     * newest dialog's views.
     */
    public void showDialog(final Activity context) {



        final Dialog dialog = new Dialog(context);
        // This must come before setContentView, because Android refuses window features once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets only the layout's own background show, without
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches do not close the dialog. Only the close icon and Done
        // dismiss it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.jan_26_text_bg);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        // The dialog docks at the bottom, and clearing FLAG_DIM_BEHIND keeps the picture behind it
        // visible and undimmed while editing.
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);



        etForEnterText = (EditText)dialog.findViewById(R.id.etForEnterText);
        number_=(RelativeLayout) dialog.findViewById(R.id.number_);
        final ImageView close = (ImageView) dialog.findViewById(R.id.close);

        close.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // The dialog is dismissed right after this animation starts; dismissal does not
                // wait for it to finish.
                Animation animationSlideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.jan_26_slide_down);

                close.startAnimation(animationSlideDown);
                dialog.dismiss();

            }

        });

        color_recycler1 = (RecyclerView) dialog.findViewById(R.id.color_recycler1);

        // Seven swatches per row. Position counts across rows, so the first swatch of the second
        // row is position 7.
        RecyclerView.LayoutManager mLayoutManager1 = new GridLayoutManager(this, 7);
        color_recycler1.setLayoutManager(mLayoutManager1);
        India_PFG_Color_adpter mAdapter1 = new India_PFG_Color_adpter(color_arr, this);
        color_recycler1.setAdapter(mAdapter1);

        // Position comes from the grid built over color_arr but indexes
        // India_PFG_Color_adpter.color_arr. Both arrays must keep the same order, and the second
        // must be at least as long as the first.
        color_recycler1.addOnItemTouchListener(new India_PFG_RecyclerTouchListener(this, color_recycler1, new India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {


                // Colour is applied only when there is text. An empty box shows a toast and leaves
                // both views and colorValue unchanged. Text made only of spaces is not empty and
                // passes.
                if (etForEnterText.getText().toString().equals("")) {
                    Toast.makeText(India_PFG_PhotoFrame_Activity.this, "Please enter text", Toast.LENGTH_SHORT).show();
                } else {
                    tvEnterText.setTextColor(ContextCompat.getColor(India_PFG_PhotoFrame_Activity.this, India_PFG_Color_adpter.color_arr[position]));
                    etForEnterText.setTextColor(ContextCompat.getColor(India_PFG_PhotoFrame_Activity.this, India_PFG_Color_adpter.color_arr[position]));
                    // colorValue holds the resolved colour int, not the resource ID stored in the
                    // array.
                    colorValue = ContextCompat.getColor(India_PFG_PhotoFrame_Activity.this, India_PFG_Color_adpter.color_arr[position]);
                }


            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        JPE_Zone_bg_color_recycler1 = (RecyclerView) dialog.findViewById(R.id.bg_color_recycler1);
        RecyclerView.LayoutManager mLayoutManager5 = new GridLayoutManager(this, 7);
        JPE_Zone_bg_color_recycler1.setLayoutManager(mLayoutManager5);
        // The background grid is built over the same color_arr as the text colour grid, also seven
        // per row.
        India_PFG_Background_bg_Adapter mAdapter5 = new India_PFG_Background_bg_Adapter(color_arr, this);
        JPE_Zone_bg_color_recycler1.setAdapter(mAdapter5);

        JPE_Zone_bg_color_recycler1.addOnItemTouchListener(new India_PFG_RecyclerTouchListener(this, JPE_Zone_bg_color_recycler1, new India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {


                // bg_color becomes 1 on any tap, including the transparent choice at position 0.
                bg_color = 1;
                // Position 0 is the transparent choice and does not update position1. After
                // picking 0, position1 keeps the last non-transparent pick.
                if (position == 0) {
                    tvEnterText.setBackgroundResource(R.drawable.jan_26_autobg_ic_trans);
                    etForEnterText.setBackgroundResource(R.drawable.jan_26_autobg_ic_trans);
                } else {
                    // Here color_arr entries serve as resource IDs, passed straight to
                    // setBackgroundResource and getDrawable.
                    tvEnterText.setBackgroundResource(color_arr[position]);
                    etForEnterText.setBackgroundDrawable(ContextCompat.getDrawable(India_PFG_PhotoFrame_Activity.this, color_arr[position]));
                    position1=position;
                }




            }
            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        JPE_Zone_gvFontList = (RecyclerView) dialog.findViewById(R.id.gvFontList);
        // Fonts scroll in a single horizontal row.
        LinearLayoutManager HorizontalLayout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        JPE_Zone_gvFontList.setLayoutManager(HorizontalLayout);
        // fontList goes to the adapter, and the click handler reads it, right after this call. It
        // must already hold font asset paths by this point.
        listFonts("fonts");
        India_PFG_Font_Adapter fontadapter = new India_PFG_Font_Adapter(this, fontList);
        JPE_Zone_gvFontList.setAdapter(fontadapter);

        JPE_Zone_gvFontList.addOnItemTouchListener(new India_PFG_RecyclerTouchListener(this, JPE_Zone_gvFontList, new India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // Each entry is loaded as an asset path. A path missing from assets makes
                // createFromAsset fail.
                etForEnterText.setTypeface(Typeface.createFromAsset(getAssets(), fontList.get(position)));
                tvEnterText.setTypeface(Typeface.createFromAsset(getAssets(), fontList.get(position)));


            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // The twenty size labels act as one single-choice set. Each handler gives both text views
        // the same size, highlights its own label in #FF6B23 and resets the other nineteen to
        // white. A new label needs a reset line in every handler. Labels t5 to t100 map to 5, 10,
        // 12, 14, 16, 19, 20, 22, 24, 26, 28, 29, 30, 32, 34, 36, 38, 39, 41 and 43 sp.
        t5= (TextView) dialog.findViewById(R.id.t5);
        // This handler uses labels assigned further down. That works because clicks only arrive
        // after dialog.show(), when all twenty fields are set.
        t5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                // Editor and preview get the same size so they match. Up to t10 the label equals
                // the size in sp.
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 5);
                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 5);

                t5.setTextColor(Color.parseColor("#FF6B23"));
                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));

            }
        });

        t10= (TextView) dialog.findViewById(R.id.t10);
        t10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 10);
                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 10);

                t10.setTextColor(Color.parseColor("#FF6B23"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t15= (TextView) dialog.findViewById(R.id.t15);
        t15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // From t15 on, the label number no longer equals the size: t15 gives 12sp, where
                // the label says 15.
                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 12);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 12);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FF6B23"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t20= (TextView) dialog.findViewById(R.id.t20);
        t20.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 14);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 14);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FF6B23"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t25= (TextView) dialog.findViewById(R.id.t25);
        t25.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 16);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 16);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FF6B23"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t30= (TextView) dialog.findViewById(R.id.t30);
        t30.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // t30 steps up 3sp, from 16 to 19, while neighbouring labels step by 1 or 2.
                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 19);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 19);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FF6B23"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t35= (TextView) dialog.findViewById(R.id.t35);
        t35.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 20);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 20);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FF6B23"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));

            }
        });

        t40= (TextView) dialog.findViewById(R.id.t40);
        t40.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 22);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 22);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FF6B23"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));

            }
        });

        t45= (TextView) dialog.findViewById(R.id.t45);
        t45.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 24);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 24);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FF6B23"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t50= (TextView) dialog.findViewById(R.id.t50);
        t50.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 26);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 26);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FF6B23"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));

            }
        });

        t55= (TextView) dialog.findViewById(R.id.t55);
        t55.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 28);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 28);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FF6B23"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t60= (TextView) dialog.findViewById(R.id.t60);
        t60.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // t60 gives 29sp, only 1sp above t55's 28.
                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 29);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 29);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FF6B23"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));

            }
        });

        t65= (TextView) dialog.findViewById(R.id.t65);
        t65.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 30);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 30);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FF6B23"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t70= (TextView) dialog.findViewById(R.id.t70);
        t70.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 32);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 32);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FF6B23"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t75= (TextView) dialog.findViewById(R.id.t75);
        t75.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 34);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 34);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FF6B23"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t80= (TextView) dialog.findViewById(R.id.t80);
        t80.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 36);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 36);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FF6B23"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t85= (TextView) dialog.findViewById(R.id.t85);
        t85.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 38);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 38);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FF6B23"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t90= (TextView) dialog.findViewById(R.id.t90);
        t90.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // t90 gives 39sp, only 1sp above t85's 38.
                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 39);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 39);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FF6B23"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t95= (TextView) dialog.findViewById(R.id.t95);
        t95.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 41);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 41);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FF6B23"));
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        t100= (TextView) dialog.findViewById(R.id.t100);
        t100.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // t100, the largest label, gives 43sp, not 100.
                tvEnterText.setTextSize(COMPLEX_UNIT_SP, 43);
                etForEnterText.setTextSize(COMPLEX_UNIT_SP, 43);

                t10.setTextColor(Color.parseColor("#FFFFFF"));
                t15.setTextColor(Color.parseColor("#FFFFFF"));
                t20.setTextColor(Color.parseColor("#FFFFFF"));
                t25.setTextColor(Color.parseColor("#FFFFFF"));
                t30.setTextColor(Color.parseColor("#FFFFFF"));
                t35.setTextColor(Color.parseColor("#FFFFFF"));
                t40.setTextColor(Color.parseColor("#FFFFFF"));
                t45.setTextColor(Color.parseColor("#FFFFFF"));
                t50.setTextColor(Color.parseColor("#FFFFFF"));
                t55.setTextColor(Color.parseColor("#FFFFFF"));
                t5.setTextColor(Color.parseColor("#FFFFFF"));
                t60.setTextColor(Color.parseColor("#FFFFFF"));
                t65.setTextColor(Color.parseColor("#FFFFFF"));
                t70.setTextColor(Color.parseColor("#FFFFFF"));
                t75.setTextColor(Color.parseColor("#FFFFFF"));
                t80.setTextColor(Color.parseColor("#FFFFFF"));
                t85.setTextColor(Color.parseColor("#FFFFFF"));
                t90.setTextColor(Color.parseColor("#FFFFFF"));
                t95.setTextColor(Color.parseColor("#FFFFFF"));
                t100.setTextColor(Color.parseColor("#FF6B23"));
            }
        });

        // tvEnterText is the preview. It is assigned here, after the listeners above that use it,
        // which only run once the dialog is showing.
        tvEnterText = dialog.findViewById(R.id.tvEnterText);

        // All three callbacks copy the whole box into the preview. beforeTextChanged copies the
        // text from before the edit, but onTextChanged and afterTextChanged then overwrite it, so
        // the preview ends up showing the new text.
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                tvEnterText.setText(etForEnterText.getText().toString());


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                tvEnterText.setText(etForEnterText.getText().toString());


            }

            @Override
            public void afterTextChanged(Editable s) {
                tvEnterText.setText(etForEnterText.getText().toString());


            }
        };
        // The watcher is registered only after tvEnterText is found, since it writes into the
        // preview on the first keystroke.
        etForEnterText.addTextChangedListener(textWatcher);
        ivDoneForEnterText = dialog.findViewById(R.id.ivDoneForEnterText);
        ivDoneForEnterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The bitmap is captured and wrapped before the empty-text check, so it is built
                // even when nothing gets added. It is held in the static finalBitmapText, which
                // stays referenced after the dialog closes.
                finalBitmapText = getMainFrameBitmap1();

                Drawable finalDrawable = new BitmapDrawable(getResources(), finalBitmapText);
                // Empty text adds nothing and just closes the dialog.
                if (!etForEnterText.getText().toString().equals("")) {
                    // A textValue of 0 creates a new sticker. Any other value reuses
                    // textStickerEdit, which must then be non-null or setText fails.
                    if (textValue == 0) {

                        textSticker = new TextSticker(India_PFG_PhotoFrame_Activity.this);

                    } else {
                        textSticker = textStickerEdit;
                    }
                    textSticker.setText((etForEnterText.getText()).toString());
                    Log.e("#text_enter", "" + textSticker );

                    // The text sticker always gets centred black text, whatever colour was picked
                    // in the grid.
                    textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    textSticker.setTextColor(Color.BLACK);
                    // What goes onto stickerview1 is the captured bitmap wrapped as a
                    // DrawableSticker; textSticker itself is not added here.
                    stickerview1.addSticker(new DrawableSticker(finalDrawable));


                }
                // The dialog is dismissed whether or not text was entered, so Done always closes
                // it.
                dialog.dismiss();


            }
        });
        dialog.show();
    }
}
