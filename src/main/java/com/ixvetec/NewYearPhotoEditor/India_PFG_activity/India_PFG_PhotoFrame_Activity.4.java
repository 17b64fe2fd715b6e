package com.ixvetec.NewYearPhotoEditor.India_PFG_activity;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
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
 * Activity that hosts the quote editor. showDialog_Quote collects text, color, background, font
 * and size, and on done places the rendered quote on stickerview1 as a drawable sticker.
 */
public class India_PFG_PhotoFrame_Activity extends Activity implements View.OnClickListener {
    /**
     * Static, so it outlives this activity instance. It holds the bitmap from the most recent done
     * tap and is replaced on each one.
     */
    public static Bitmap finalBitmapText;
    public TextView JPE_Zone_Quotes;
    public RecyclerView JPE_Zone_bg_color_recycler1;
    public RecyclerView JPE_Zone_gvFontList;
    /**
     * Set to 1 by any background pick, including the transparent first entry. Nothing in this file
     * resets it to 0.
     */
    public int bg_color;
    /**
     * Holds the resolved ARGB color int, not the resource id. It only changes when a color is
     * picked while the field has text.
     */
    public int colorValue;
    public RecyclerView color_recycler1;
    public EditText etForEnterText;
    public ArrayList<String> fontList;
    public ImageView ivDoneForEnterText;
    public RelativeLayout number_;
    /**
     * Holds the last non-transparent background position. Choosing the transparent entry leaves
     * the previous value in place.
     */
    public int position1;
    public StickerView stickerview1;
    public TextView t10;
    public TextView t100;
    public TextView t15;
    public TextView t20;
    public TextView t25;
    public TextView t30;
    public TextView t35;
    public TextView t40;
    public TextView t45;
    public TextView t5;
    public TextView t50;
    public TextView t55;
    public TextView t60;
    public TextView t65;
    public TextView t70;
    public TextView t75;
    public TextView t80;
    public TextView t85;
    public TextView t90;
    public TextView t95;
    public TextSticker textSticker;
    public TextSticker textStickerEdit;
    /**
     * 0 makes done build a new TextSticker. Any other value makes done reuse textStickerEdit,
     * which must then be non-null.
     */
    public int textValue = 0;

    /**
     * Builds and shows a bottom-anchored, non-cancelable editor dialog prefilled with msg. Each
     * call builds a fresh dialog and repoints every view field at that dialog's views.
     */
    public void showDialog_Quote(Activity activity, String msg) {
        final Dialog dialog = new Dialog(activity);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps do not close the dialog. Only the close button and the
        // done button dismiss it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.jan_26_text_bg);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Pins the editor to the bottom of the screen.
        wlp.gravity = Gravity.BOTTOM;
        // Clearing the dim flag keeps the content behind the dialog at full brightness while it is
        // edited.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        window.setAttributes(wlp);
        etForEnterText = dialog.findViewById(R.id.etForEnterText);
        JPE_Zone_Quotes = dialog.findViewById(R.id.Quotes);
        ivDoneForEnterText = dialog.findViewById(R.id.ivDoneForEnterText);
        color_recycler1 = dialog.findViewById(R.id.color_recycler1);
        ImageView close = dialog.findViewById(R.id.close);
        number_ = dialog.findViewById(R.id.number_);
        // This text is only an initial value. It is replaced by msg before the dialog is shown.
        JPE_Zone_Quotes.setText("123456");
        // String concatenation turns a null msg into the text "null" here.
        etForEnterText.setText("" + msg);
        Log.e("#Quotes_print",""+msg);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs right after the animation starts, not when it ends.
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.jan_26_slide_down);
                close.startAnimation(animation);
                dialog.dismiss();
            }
        });

        // Seven columns per row. The tap position below is the flat index across rows, so row 2,
        // column 1 is position 7.
        color_recycler1.setLayoutManager(new GridLayoutManager(this, 7));
        India_PFG_Color_adpter adapter = new India_PFG_Color_adpter(color_arr, this);
        color_recycler1.setAdapter(adapter);
        // position is used directly as an index into India_PFG_Color_adpter.color_arr. That array
        // must have an entry for every cell this grid shows.
        color_recycler1.addOnItemTouchListener(new India_PFG_RecyclerTouchListener(this, color_recycler1, new India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // With an empty field, no color is applied and colorValue keeps its old value; a
                // toast asks for text instead.
                if (etForEnterText.getText().toString().equals("")) {
                    Toast.makeText(India_PFG_PhotoFrame_Activity.this, "Please enter text", Toast.LENGTH_SHORT).show();
                } else {
                    // The array entries are color resource ids, so they are resolved through
                    // ContextCompat.getColor. The preview and the edit field get the same color.
                    JPE_Zone_Quotes.setTextColor(ContextCompat.getColor(India_PFG_PhotoFrame_Activity.this, India_PFG_Color_adpter.color_arr[position]));
                    etForEnterText.setTextColor(ContextCompat.getColor(India_PFG_PhotoFrame_Activity.this, India_PFG_Color_adpter.color_arr[position]));
                    // The resolved int is kept so later code can use the color without the
                    // resource id.
                    colorValue = ContextCompat.getColor(India_PFG_PhotoFrame_Activity.this, India_PFG_Color_adpter.color_arr[position]);

                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // The background grid uses the same 7-column layout, and its positions index color_arr in
        // the same way.
        JPE_Zone_bg_color_recycler1 = dialog.findViewById(R.id.bg_color_recycler1);
        GridLayoutManager manager = new GridLayoutManager(this, 7);
        JPE_Zone_bg_color_recycler1.setLayoutManager(manager);
        India_PFG_Background_bg_Adapter adapter1 = new India_PFG_Background_bg_Adapter(color_arr, this);
        JPE_Zone_bg_color_recycler1.setAdapter(adapter1);
        // Background picks are not guarded by the empty-text check, unlike text color picks.
        JPE_Zone_bg_color_recycler1.addOnItemTouchListener(new India_PFG_RecyclerTouchListener(this, JPE_Zone_bg_color_recycler1, new India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Set before the branch, so even the transparent choice counts as a background
                // pick.
                bg_color = 1;
                // The first entry is the transparent background
                if (position == 0) {
                    JPE_Zone_Quotes.setBackgroundResource(R.drawable.jan_26_autobg_ic_trans);
                    etForEnterText.setBackgroundResource(R.drawable.jan_26_autobg_ic_trans);
                } else {
                    // The same resource id is used as a background resource here and as a drawable
                    // on the next line, so each entry must be drawable-compatible.
                    JPE_Zone_Quotes.setBackgroundResource(color_arr[position]);
                    etForEnterText.setBackgroundDrawable(ContextCompat.getDrawable(India_PFG_PhotoFrame_Activity.this, color_arr[position]));
                    // Only recorded in this branch, so position1 never becomes 0 from a tap.
                    position1 = position;

                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        JPE_Zone_gvFontList = dialog.findViewById(R.id.gvFontList);
        JPE_Zone_gvFontList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Runs before the adapter is built because the adapter receives fontList as it stands
        // after this call.
        listFonts("fonts");
        India_PFG_Font_Adapter adapter11 = new India_PFG_Font_Adapter(India_PFG_PhotoFrame_Activity.this, fontList);
        JPE_Zone_gvFontList.setAdapter(adapter11);
        JPE_Zone_gvFontList.addOnItemTouchListener(new India_PFG_RecyclerTouchListener(this, JPE_Zone_gvFontList, new India_PFG_RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Each entry of fontList is an asset path for Typeface.createFromAsset. Each tap
                // loads a new Typeface for the field and another for the preview.
                etForEnterText.setTypeface(Typeface.createFromAsset(getAssets(), fontList.get(position)));
                JPE_Zone_Quotes.setTypeface(Typeface.createFromAsset(getAssets(), fontList.get(position)));
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Each size button sets the text size and highlights itself
        t5 = (TextView) dialog.findViewById(R.id.t5);
        // These handlers read t10 through t100 when tapped, not when attached. All twenty fields
        // are looked up before the dialog is shown, so every reference is set by the time a tap
        // can occur.
        t5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number in a button's name is not the sp size. The twenty buttons map t5→5,
                // t10→10, t15→12, t20→14, t25→16, t30→19, t35→20, t40→22, t45→24, t50→26, t55→28,
                // t60→29, t65→30, t70→32, t75→34, t80→36, t85→38, t90→39, t95→41, t100→43 sp.
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP  , 5);
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP  , 5);
                // Selection rule: the tapped button turns orange and all nineteen others turn
                // white. A new size button needs a reset line in every handler, and every handler
                // needs one for it.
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

        t10 = dialog.findViewById(R.id.t10);
        t10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Label and size still match at this step: 10 sp.
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 10);
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 10);
                t10.setTextColor(Color.parseColor("#FF6B23"));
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
                t100.setTextColor(Color.parseColor("#FFFFFF"));
            }
        });

        // From here the sizes grow by about 2 sp per step, so t15 gives 12 sp, not 15.
        t15 = dialog.findViewById(R.id.t15);
        t15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 12 sp. The preview is sized first here, the reverse of the first two handlers;
                // both views end up the same either way.
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 12);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 12);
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

        t20 = dialog.findViewById(R.id.t20);
        t20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 14);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 14);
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

        t25 = dialog.findViewById(R.id.t25);
        t25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 16);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 16);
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

        t30 = dialog.findViewById(R.id.t30);
        t30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 19 sp, a 3 sp jump from t25's 16. The next step, t35, adds only 1.
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 19);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 19);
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

        t35 = dialog.findViewById(R.id.t35);
        t35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 20);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 20);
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

        t40 = dialog.findViewById(R.id.t40);
        t40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 22);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 22);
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

        t45 = dialog.findViewById(R.id.t45);
        t45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 24);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 24);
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

        t50 = dialog.findViewById(R.id.t50);
        t50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked example: t50 sets 26 sp, about half its label.
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 26);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 26);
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


        t55 = dialog.findViewById(R.id.t55);
        t55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 28);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 28);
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

        t60 = dialog.findViewById(R.id.t60);
        t60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 29 sp, only 1 above t55's 28.
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 29);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 29);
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

        t65 = dialog.findViewById(R.id.t65);
        t65.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 30);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 30);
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

        t70 = dialog.findViewById(R.id.t70);
        t70.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 32);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 32);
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

        t75 = dialog.findViewById(R.id.t75);
        t75.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 34);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 34);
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

        t80 = dialog.findViewById(R.id.t80);
        t80.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 36);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 36);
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

        t85 = dialog.findViewById(R.id.t85);
        t85.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 38);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 38);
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

        t90 = dialog.findViewById(R.id.t90);
        t90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 39 sp, 1 above t85's 38.
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 39);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 39);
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

        t95 = dialog.findViewById(R.id.t95);
        t95.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 41);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 41);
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

        t100 = dialog.findViewById(R.id.t100);
        t100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The largest size offered: 43 sp for the button named 100.
                JPE_Zone_Quotes.setTextSize(TypedValue.COMPLEX_UNIT_SP , 43);
                etForEnterText.setTextSize(TypedValue.COMPLEX_UNIT_SP , 43);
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

        // Set before the watcher is attached, so this text and the one at the top of the method do
        // not trigger it.
        JPE_Zone_Quotes.setText(msg);

        // Keeps the preview in step with the field on every edit. All three callbacks copy the
        // field's current text; the copy in beforeTextChanged still holds the pre-edit text and is
        // overwritten by the later two.
        etForEnterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                JPE_Zone_Quotes.setText(etForEnterText.getText().toString());
                // Log.ASSERT priority makes each edit show in logcat whatever the tag's level is
                // set to.
                Log.println(Log.ASSERT,"tvEnterText",etForEnterText.getText().toString()+"--");

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                JPE_Zone_Quotes.setText(etForEnterText.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                JPE_Zone_Quotes.setText(etForEnterText.getText().toString());
            }
        });

        ivDoneForEnterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captured before the empty-text check, so a bitmap is produced and stored in
                // finalBitmapText even when nothing gets added.
                finalBitmapText = getMainFrameBitmap_Quotes();
                // Wrapping with getResources() gives the drawable the display density used to
                // scale the bitmap.
                BitmapDrawable d = new BitmapDrawable(getResources(), finalBitmapText);
                // With empty text, done adds no sticker and only closes the dialog.
                if (!etForEnterText.getText().toString().equals("")) {
                    if (textValue == 0) {
                        textSticker = new TextSticker(India_PFG_PhotoFrame_Activity.this);
                    }else{
                        textSticker = textStickerEdit;
                    }
                    textSticker.setText(etForEnterText.getText().toString());
                    Log.e("#Qutes_ent","Hello"+String.valueOf(textSticker));
                    textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    textSticker.setTextColor(Color.BLACK);
                    // The rendered quote bitmap is what gets placed on the frame
                    stickerview1.addSticker(new DrawableSticker(d));
                }
                // Runs on both paths, so done always closes the editor.
                dialog.dismiss();
            }
        });
        // Shown last, after every view lookup and listener is in place. This way no tap can reach
        // a handler whose fields are still unset.
        dialog.show();
    }


}
