/*
 * Lists saved bookmarks, each row showing title, URL and an icon decoded from Base64 text, with a
 * popup menu offering edit or delete. Editing opens a modal dialog whose Done button validates
 * both fields, rewrites the matching saved entries through PreferenceHelper, updates the in-memory
 * model and redraws that row. Deleting removes the entry from preferences by id and from the list,
 * then rebinds all rows. Tapping a row loads its URL into PrivateBrowser's static web_view and
 * steps back from the current screen.
 */
package com.elrolix.hide.vault.photolock.browser;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elrolix.hide.vault.photolock.R;
import com.elrolix.hide.vault.photolock.utils.PreferenceHelper;

import java.util.ArrayList;

/**
 * Bookmark list adapter. Edits and deletes change the list passed in and are also saved to
 * preferences by id.
 */
public class BookmarkListAdapter extends RecyclerView.Adapter<BookmarkListAdapter.ViewHolder> {
    FragmentActivity activity;
    /**
     * Held by reference, not copied, so removals made here also shrink the list the caller passed
     * in.
     */
    ArrayList<BookmarkModel> bookmark_data;
    LayoutInflater inflater;
    /**
     * Holds the open edit dialog so the Cancel and Done listeners created with it can dismiss it;
     * each edit replaces it with a new dialog.
     */
    private Dialog bookmark_dialog;

    public BookmarkListAdapter(FragmentActivity activity, ArrayList<BookmarkModel> bookmark_data) {
        this.activity = activity;
        this.bookmark_data = bookmark_data;
        inflater = LayoutInflater.from(activity);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_bookmark, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.bookmark_title.setText(bookmark_data.get(position).getName());
        holder.bookmark_url.setText(bookmark_data.get(position).getUrl());

        // The literal text "null" marks a bookmark saved without an icon, and it gets the web icon
        // just as a failed decode does.
        if(!bookmark_data.get(position).getImage().equals("null")) {
            try {
                // Invalid Base64 throws and is caught, and the row shows the web icon.
                byte[] decodedString = Base64.decode(bookmark_data.get(position).getImage(), Base64.DEFAULT);

                Bitmap dbitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                holder.bookmark_icon.setImageBitmap(dbitmap);
            } catch (Exception e) {
                holder.bookmark_icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.iv_web_iicon));
            }
        }else {
            holder.bookmark_icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.iv_web_iicon));
        }

        // A fresh popup is built on each tap, anchored to the menu icon; position is the one
        // captured when this row was bound.
        holder.bookmark_optionmenu.setOnClickListener(view -> {
            PopupMenu menu = new PopupMenu(activity, view);
            menu.getMenuInflater().inflate(R.menu.menu_bookmark, menu.getMenu());
            menu.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.menu_book_edit:
                        // A new dialog is built for each edit and prefilled with the row's current
                        // title and URL.
                        bookmark_dialog = new Dialog(activity, R.style.WideDialog);
                        bookmark_dialog.setContentView(R.layout.dialog_bookmark);
                        bookmark_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        final EditText bookmark_edit_title = bookmark_dialog.findViewById(R.id.bookmark_edit_title);
                        final EditText bookmark_edit_url = bookmark_dialog.findViewById(R.id.bookmark_edit_url);

                        bookmark_edit_title.setText(bookmark_data.get(position).getName());
                        bookmark_edit_url.setText(bookmark_data.get(position).getUrl());

                        Button cancelButton = bookmark_dialog.findViewById(R.id.bookmark_cancel);
                        Button doneButton = bookmark_dialog.findViewById(R.id.bookmark_done);

                        cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bookmark_dialog.dismiss();
                            }
                        });

                        doneButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Title is checked before URL, so with both empty only the title
                                // toast shows; the dialog stays open until both trimmed fields
                                // have text.
                                if (bookmark_edit_title.getText().toString().trim().length() > 0) {
                                    if (bookmark_edit_url.getText().toString().trim().length() > 0) {
                                        // The new model keeps the row's id and image and takes
                                        // only the trimmed title and URL from the dialog.
                                        BookmarkModel bookmark_data_lst_updated = new BookmarkModel();
                                        bookmark_data_lst_updated.setId(bookmark_data.get(position).getId());
                                        bookmark_data_lst_updated.setName(bookmark_edit_title.getText().toString().trim());
                                        bookmark_data_lst_updated.setUrl(bookmark_edit_url.getText().toString().trim());
                                        bookmark_data_lst_updated.setImage(bookmark_data.get(position).getImage());
                                        ArrayList<BookmarkModel> saved = PreferenceHelper.getBookMarkList(activity);
                                        // Every saved entry whose id matches, ignoring case, is
                                        // replaced; with no match the saved list is written back
                                        // unchanged while the on-screen row still changes.
                                        for (int i = 0; i < saved.size(); i++) {
                                            if (saved.get(i).getId().equalsIgnoreCase(bookmark_data_lst_updated.getId())) {
                                                saved.set(i, bookmark_data_lst_updated);
                                            }
                                        }
                                        PreferenceHelper.setBookMarkList(activity, saved);

                                        // Changing the in-memory model too lets notifyItemChanged
                                        // redraw just this row without reloading from preferences.
                                        bookmark_data.get(position).setName(bookmark_edit_title.getText().toString().trim());
                                        bookmark_data.get(position).setUrl(bookmark_edit_url.getText().toString().trim());

                                        notifyItemChanged(position);

                                        bookmark_dialog.dismiss();
                                    } else {
                                        Toast.makeText(activity, "Enter Url...", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(activity, "Enter Title...", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        bookmark_dialog.show();
                        // Not cancelable, so back press and outside taps leave it open; only
                        // Cancel or a valid Done closes it.
                        bookmark_dialog.setCancelable(false);
                        break;
                    case R.id.menu_book_delete:
                        // After removal, notifyDataSetChanged rebinds every row so the positions
                        // captured by their menu listeners match the shortened list.
                        PreferenceHelper.deleteBookMarkList(activity, bookmark_data.get(position).getId());
                        bookmark_data.remove(position);
                        notifyDataSetChanged();
                        break;
                }
                return true;
            });
            menu.show();
        });
    }

    @Override
    public int getItemCount() {
        return bookmark_data.size();
    }

    /**
     * Row views for one bookmark; the row click is attached once here, so it reads
     * getAdapterPosition at tap time instead of a bind-time position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView bookmark_icon;
        ImageView bookmark_optionmenu;
        TextView bookmark_title;
        TextView bookmark_url;

        public ViewHolder(View itemView) {
            super(itemView);
            bookmark_icon = itemView.findViewById(R.id.bookmark_image);
            bookmark_optionmenu = itemView.findViewById(R.id.bookmark_optionmenu);
            bookmark_title = itemView.findViewById(R.id.bookmark_title);
            bookmark_url = itemView.findViewById(R.id.bookmark_url);

            itemView.setOnClickListener(view -> {
                PrivateBrowser.web_view.loadUrl(bookmark_data.get(getAdapterPosition()).getUrl());
                activity.onBackPressed();
            });
        }
    }
}
