/*
 * Binds a list of text quotes into rows that show the quote in its own colour and font, its like
 * and view counts, an approval badge and a like icon. A row tap copies the whole list into the
 * shared singleton and passes the position to the hosting activity, which must be an
 * India_PFG_QuotesActivity because the context is cast to it. A share tap sends the quote taken
 * from the second list at the same position. A like tap calls loadLike, which sends the toggle
 * request and, on success, updates that item's flag and count and redraws its row.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.NewYearPhotoEditor.India_PFG_activity.India_PFG_QuotesActivity;
import com.ixvetec.NewYearPhotoEditor.India_PFG_asyncTask.India_PFG_LoadLike;
import com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces.India_PFG_InterAdListener;
import com.ixvetec.NewYearPhotoEditor.India_PFG_interfaces.India_PFG_SuccessListener;
import com.ixvetec.NewYearPhotoEditor.India_PFG_item.India_PFG_ItemQuotes;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Constants;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_Methods;
import com.ixvetec.NewYearPhotoEditor.India_PFG_utils.India_PFG_MySingleton;
import com.ixvetec.NewYearPhotoEditor.R;

import java.util.ArrayList;

public class India_PFG_AdapterTextQuotes extends RecyclerView.Adapter {

    public Context context;
    /**
     * The first list drives rendering, the count and likes. The second is read only for share
     * text, at the same adapter position, so it needs at least as many items as the first.
     */
    public ArrayList<India_PFG_ItemQuotes> JPE_Zone_arrayList, JPE_Zone_arrayListTemp;
    public India_PFG_Methods JPE_Zone_methods;
    /**
     * When true, rows whose item is approved show the status badge; otherwise the badge is always
     * hidden.
     */
    public Boolean JPE_Zone_isUserData;
    public India_PFG_InterAdListener interAdListener;

    public India_PFG_AdapterTextQuotes(Context context, Boolean isUserData, ArrayList<India_PFG_ItemQuotes> arrayList, ArrayList<India_PFG_ItemQuotes> arrayListTemp) {
        interAdListener = new India_PFG_InterAdListener() {};
        this.JPE_Zone_arrayList = arrayList;
        this.JPE_Zone_arrayListTemp = arrayListTemp;
        this.context = context;
        this.JPE_Zone_isUserData = isUserData;
        // This helper formats the counts, checks connectivity, shows toasts and builds the like
        // request.
        JPE_Zone_methods = new India_PFG_Methods(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every row its own type, so recycled
        // holders are only reused for the same position; onCreateViewHolder ignores the type and
        // always inflates the same layout.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jan_26_layout_quotes_text, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The instanceof test guards every cast below. The outer try means any exception thrown
        // while binding leaves the row partly bound, and the error is only printed.
        if (holder instanceof MyViewHolder) {
            try {
                ((MyViewHolder) holder).iv_views.setColorFilter(ContextCompat.getColor(context, R.color.black));
                // The badge needs both conditions; for example, an approved item in a list that is
                // not user data stays hidden.
                if (JPE_Zone_isUserData && JPE_Zone_arrayList.get(position).getIsApproved()) {
                    ((MyViewHolder) holder).iv_status.setVisibility(View.VISIBLE);
                } else {
                    ((MyViewHolder) holder).iv_status.setVisibility(View.GONE);
                }

                // An empty, blank or malformed colour keeps whatever colour the view already has.
                if (!JPE_Zone_arrayList.get(position).getFontColor().trim().equals("")) {
                    try {
                        ((MyViewHolder) holder).textView_quote.setTextColor(Color.parseColor(JPE_Zone_arrayList.get(position).getFontColor()));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                // The font value is a file name under the assets folder "fonts/quotes/". For
                // example, "a.ttf" loads "fonts/quotes/a.ttf". The loaded typeface is kept on the
                // holder.
                if (!JPE_Zone_arrayList.get(position).getFont().trim().equals("")) {
                    // If the named font asset cannot be loaded, the default typeface is used
                    // instead.
                    try {
                        ((MyViewHolder) holder).font = Typeface.createFromAsset(context.getAssets(), "fonts/quotes/" + JPE_Zone_arrayList.get(position).getFont());
                    } catch (Exception e) {
                        ((MyViewHolder) holder).font = Typeface.DEFAULT;
                    }
                    ((MyViewHolder) holder).textView_quote.setTypeface(((MyViewHolder) holder).font);
                }

                // A count that is no number leaves the counts as they were; the rest of the row is
                // still bound.
                try {
                    ((MyViewHolder) holder).textView_likes.setText(JPE_Zone_methods.format(Double.parseDouble(JPE_Zone_arrayList.get(position).getLikes())));
                    ((MyViewHolder) holder).textView_views.setText(JPE_Zone_methods.format(Double.parseDouble(JPE_Zone_arrayList.get(position).getViews())));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                ((MyViewHolder) holder).textView_quote.setText(JPE_Zone_arrayList.get(position).getQuote());
                // The liked flag chooses between the filled and the outline like icon, so the icon
                // follows the model after notifyItemChanged.
                if (JPE_Zone_arrayList.get(position).getLiked()) {
                    ((MyViewHolder) holder).iv_like.setImageResource(R.drawable.jan_26_likefill);
                } else {
                    ((MyViewHolder) holder).iv_like.setImageResource(R.drawable.jan_26_like);
                }

                ((MyViewHolder) holder).ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap while the row has no position (NO_POSITION, -1), as while the
                        // list refreshes, is dropped.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        // The singleton's quotes are replaced with the current list before the
                        // activity is told, so the position passed to rowClick indexes the same
                        // order the receiver reads.
                        India_PFG_MySingleton.getInstance().getQuotes().clear();
                        India_PFG_MySingleton.getInstance().getQuotes().addAll(JPE_Zone_arrayList);
                        ((India_PFG_QuotesActivity) context).rowClick.onClick(view, holder.getAdapterPosition());
                    }
                });


                ((MyViewHolder) holder).ll_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        String shareSub = context.getResources().getString(R.string.share_via);
                        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
                        // The body is the quote, a blank line, the app name, " - " and a store
                        // link built from this app's package name.
                        String shareBody = JPE_Zone_arrayListTemp.get(holder.getAdapterPosition()).getQuote() + "\n\n" + context.getResources().getString(R.string.app_name) + " - " + "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                        // A chooser titled with the share_via string lets the user pick the target
                        // app.
                        context.startActivity(Intent.createChooser(shareIntent, context.getResources().getString(R.string.share_via)));
                    }
                });

                ((MyViewHolder) holder).ll_like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition returns NO_POSITION (-1) while the row is being
                        // removed or moved; such a tap is dropped.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        // The id and position are read at tap time rather than bind time, so they
                        // follow the row if it has moved since binding.
                        loadLike(JPE_Zone_arrayList.get(holder.getAdapterPosition()).getId(), holder.getAdapterPosition());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only runs when connected; otherwise it shows the no-internet toast. The status sent is "1"
     * to like when the item is not liked and "0" to unlike; for example, a liked item sends "0".
     * The request also carries the current user's id, so India_PFG_Constants.itemUser must be set.
     */
    public final void loadLike(String qts_id, final int pos) {
        if (JPE_Zone_methods.isConnectingToInternet()) {
            String status = "0";
            if (!JPE_Zone_arrayList.get(pos).getLiked()) {
                status = "1";
            }

            India_PFG_LoadLike loadLike = new India_PFG_LoadLike(new India_PFG_SuccessListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onEnd(String success, String response, String msg) {
                    // Only a success of "1" changes state. A response of "1" means the item is now
                    // liked, so the count goes up by one; any other response means it is unliked.
                    // For example, likes "12" with response "1" becomes "13". Integer.parseInt
                    // needs the stored count to be an integer string.
                    if (success.equals("1")) {
                        String count;
                        if (response.equals("1")) {
                            count = String.valueOf(Integer.parseInt(JPE_Zone_arrayList.get(pos).getLikes()) + 1);
                            JPE_Zone_arrayList.get(pos).setLiked(true);
                        } else {
                            count = String.valueOf(Integer.parseInt(JPE_Zone_arrayList.get(pos).getLikes()) - 1);
                            JPE_Zone_arrayList.get(pos).setLiked(false);
                        }
                        JPE_Zone_arrayList.get(pos).setLikes(count);
                        // Rebinds just this row so the new icon and count appear.
                        notifyItemChanged(pos);
                        JPE_Zone_methods.showToast(msg);
                    }
                }
            }, JPE_Zone_methods.getAPIRequest("get_text_like", 0, qts_id, "", status, "", "", "", "", "", "", "", "", "", "", India_PFG_Constants.itemUser.getId(), "", null));

            loadLike.execute();
        } else {
            JPE_Zone_methods.showToast(context.getString(R.string.err_internet_not_conn));
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the first list only.
        return JPE_Zone_arrayList.size();
    }

    /**
     * Holds the row's view lookups, made once per holder. font keeps the typeface last set on the
     * quote text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout ll;
        public LinearLayout ll_share, ll_like;
        public ImageView iv_like, iv_views, iv_status;
        public TextView textView_quote, textView_likes, textView_views;
        public Typeface font;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll_text);
            ll_share = itemView.findViewById(R.id.ll_text_share);
            ll_like = itemView.findViewById(R.id.ll_text_like);
            iv_like = itemView.findViewById(R.id.iv_like_text);
            iv_views = itemView.findViewById(R.id.iv_views_text);
            iv_status = itemView.findViewById(R.id.iv_img_status);
            textView_quote = itemView.findViewById(R.id.tv_quote);
            textView_likes = itemView.findViewById(R.id.tv_like_text);
            textView_views = itemView.findViewById(R.id.tv_views_text);
            // The tooltip on the badge is set once per holder, from the approved string.
            TooltipCompat.setTooltipText(iv_status, context.getString(R.string.approved));
        }
    }
}
