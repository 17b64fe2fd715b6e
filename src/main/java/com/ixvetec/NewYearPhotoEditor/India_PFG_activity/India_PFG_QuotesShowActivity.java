/*
 * Builds a horizontal RecyclerView whose PagerSnapHelper settles each swipe on a single page, fed
 * by an inline adapter over the list passed in the Intent; each page is the inflated item layout
 * used directly as a TextView.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.NewYearPhotoEditor.India_PFG_item.India_PFG_ItemQuotes;
import com.ixvetec.NewYearPhotoEditor.R;

import java.util.ArrayList;

/**
 * Shows the quotes of extra "arr" full screen, one a page, starting at extra "pos"; a swipe goes to the next.
 */
public class India_PFG_QuotesShowActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jan_26_activity_quotes_show);
        // Intent extras are parceled, so this is a copy of the sender's list; the extra must be
        // present, since the adapter calls size() and get() on it.
        ArrayList<India_PFG_ItemQuotes> arr = (ArrayList<India_PFG_ItemQuotes>) getIntent().getSerializableExtra("arr");
        RecyclerView rv_quotes_show = findViewById(R.id.rv_quotes_show);
        rv_quotes_show.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(rv_quotes_show);
        rv_quotes_show.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.jan_26_item_quote_show, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(arr.get(position).getQuote());
            }

            @Override
            public int getItemCount() {
                return arr.size();
            }
        });
        // Called after setAdapter so the position refers to the loaded list; a missing "pos" opens
        // on the first quote.
        rv_quotes_show.scrollToPosition(getIntent().getIntExtra("pos", 0));
        findViewById(R.id.back).setOnClickListener(view -> finish());
    }
}
