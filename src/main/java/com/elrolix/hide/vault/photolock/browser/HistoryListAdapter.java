/*
 * Shows browsing history as one mixed list: String entries become date headers and History_Data
 * entries become visit rows with title, URL, Base64 icon and a close button. getItemViewType picks
 * the row kind from the entry's class, and both creation and binding switch on that kind. The
 * close button deletes the matching visit from the history saved through PreferenceHelper, then
 * calls the owning HistoryListFragment's initAdapter. Tapping a visit loads its URL into
 * PrivateBrowser's static web_view and steps back.
 */
package com.elrolix.hide.vault.photolock.browser;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elrolix.hide.vault.photolock.R;
import com.elrolix.hide.vault.photolock.utils.PreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class HistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ITEM_HEADER_TYPE = 1;
    private static final int ITEM_HISTORY_TYPE = 2;
    FragmentActivity activity;
    /**
     * Headers and visits in display order; counting visits from the end must give each one's index
     * in the saved history.
     */
    ArrayList<Object> history_data;
    HistoryListFragment history_fragment;
    LayoutInflater inflater;

    public HistoryListAdapter(FragmentActivity activity, ArrayList<Object> history_data, HistoryListFragment historyListFragment) {
        this.activity = activity;
        this.history_data = history_data;
        this.history_fragment = historyListFragment;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemViewType(int position) {
        // Any String counts as a header; every other entry is cast to History_Data when bound.
        if (history_data.get(position) instanceof String) {
            return ITEM_HEADER_TYPE;
        }
        return ITEM_HISTORY_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stays null only for a view type other than the two getItemViewType returns.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_HEADER_TYPE:
                View v = inflater.inflate(R.layout.item_history_header, viewGroup, false);
                holder = new HeaderViewHolder(v);
                break;
            case ITEM_HISTORY_TYPE:
                v = inflater.inflate(R.layout.item_history, viewGroup, false);
                holder = new HistoryViewHolder(v);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case ITEM_HEADER_TYPE:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                String header = (String) history_data.get(position);

                // A header equal to today's date in dd-MM-yyyy form, default locale, reads Today;
                // any other header shows its own text.
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                String date = dateFormat.format(calendar.getTime());

                if (date.equals(header)) {
                    headerViewHolder.header.setText("Today");
                } else {

                    headerViewHolder.header.setText(header);
                }
                break;
            case ITEM_HISTORY_TYPE:
                HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
                History_Data history_data_lst = (History_Data) history_data.get(position);

                // On history rows the option icon shows a close mark, and tapping it deletes the
                // visit.
                historyViewHolder.bookmark_optionmenu.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_close2));
                historyViewHolder.bookmark_title.setText(history_data_lst.getName());
                historyViewHolder.bookmark_url.setText(history_data_lst.getUrl());
                // Any exception while decoding the icon text leaves the web icon instead.
                try {
                    byte[] decodedString = Base64.decode(history_data_lst.getImage(), Base64.DEFAULT);
                    Bitmap dbitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    historyViewHolder.bookmark_icon.setImageBitmap(dbitmap);
                } catch (Exception e) {
                    historyViewHolder.bookmark_icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.iv_web_iicon));
                }

                historyViewHolder.bookmark_optionmenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The list shows the stored visits newest first, so the visits below this
                        // row count its index in the stored, oldest-first list.
                        int index = 0;
                        // For rows [header, A, B, header, C], tapping A at position 1 counts B and
                        // C, so index is 2; the saved list [C, B, A] has A at index 2.
                        for (int i = position + 1; i < history_data.size(); i++) {
                            if (history_data.get(i) instanceof History_Data) index++;
                        }
                        ArrayList<History_Data> stored = PreferenceHelper.getHistoryList(activity);
                        // remove(int) drops by index and throws if the saved list is too short, so
                        // the shown visits must mirror the saved history one to one.
                        stored.remove(index);
                        PreferenceHelper.setHistoryList(activity, stored);
                        // initAdapter is called after the save, so it runs against the updated
                        // history.
                        history_fragment.initAdapter();
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return history_data.size();
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView header;

        public HeaderViewHolder(View v) {
            super(v);
            header = v.findViewById(R.id.header);
        }
    }

    private class HistoryViewHolder extends RecyclerView.ViewHolder {
        ImageView bookmark_icon;
        ImageView bookmark_optionmenu;
        TextView bookmark_title;
        TextView bookmark_url;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            bookmark_icon = itemView.findViewById(R.id.bookmark_image);
            bookmark_optionmenu = itemView.findViewById(R.id.bookmark_optionmenu);
            bookmark_title = itemView.findViewById(R.id.bookmark_title);
            bookmark_url = itemView.findViewById(R.id.bookmark_url);

            // Header rows get no click handling; a visit row reads its position at tap time, loads
            // that URL and goes back.
            itemView.setOnClickListener(view -> {
                History_Data history_list = (History_Data) history_data.get(getAdapterPosition());
                PrivateBrowser.web_view.loadUrl(history_list.getUrl());
                activity.onBackPressed();

            });
        }
    }
}
