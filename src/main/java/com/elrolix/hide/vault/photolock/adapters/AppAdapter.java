/*
 * Shows app tiles in a RecyclerView from a caller-owned list of AppDataModel. Each holder uses
 * layout_app_item, and each tile's icon is looked up from a drawable name when the row is bound. A
 * static isLongPress flag, cleared by every new adapter, decides which edit runs: addLast appends
 * a trailing Add tile, and removeLast drops the final tile. Callers set the flag between those
 * calls. Taps go to the registered listener with the tile's position.
 */
package com.elrolix.hide.vault.photolock.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrolix.hide.vault.photolock.R;
import com.elrolix.hide.vault.photolock.models.AppDataModel;

import java.util.List;

public class AppAdapter extends RecyclerView.Adapter<AppAdapter.ViewHolder> {

    public OnItemClickListner onItemClickListner;
    /**
     * Static, so every AppAdapter instance shares one value, and constructing an adapter resets it
     * to false.
     */
    public static boolean isLongPress = false;

    Activity act;
    /**
     * The caller's list is stored by reference, so additions and removals made here are seen by
     * the caller.
     */
    List<AppDataModel> arrAppList;

    public AppAdapter(Activity act, List<AppDataModel> arrAppList) {
        this.act = act;
        this.arrAppList = arrAppList;
        isLongPress = false;
    }


    public void setItemClickEvent(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    /**
     * Acts only in long-press mode and needs a non-empty list; for example [A, B, Add] becomes [A,
     * B].
     */
    public void removeLast() {
        if (isLongPress) {
            arrAppList.remove(arrAppList.size() - 1);
            notifyDataSetChanged();
        }
    }


    /**
     * Acts only outside long-press mode, appending a placeholder Add tile; for example [A, B]
     * becomes [A, B, Add].
     */
    public void addLast() {
        if (!isLongPress) {
            arrAppList.add(arrAppList.size(), new AppDataModel("ic_add", "", "Add"));
            notifyDataSetChanged();
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(act).inflate(R.layout.layout_app_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final AppDataModel data = arrAppList.get(position);


        // The model's image string is resolved as a drawable name in this app's package.
        holder.ivAppIcon.setImageResource(getResourseId(act, data.getImage()));
        holder.tvAppTitle.setText(data.getTitle());
        holder.lin_approot.setTag(position);
        holder.lin_approot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListner != null) {
                    onItemClickListner.onItemClick(position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return arrAppList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivAppIcon, iv_delete;
        TextView tvAppTitle;
        LinearLayout lin_approot;

        ViewHolder(View itemView) {
            super(itemView);
            ivAppIcon = itemView.findViewById(R.id.ivAppIcon);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            tvAppTitle = itemView.findViewById(R.id.tvAppTitle);
            lin_approot = itemView.findViewById(R.id.lin_approot);

        }
    }

    public static int getResourseId(Context pContext, String pVariableName) throws RuntimeException {
        try {
            // getIdentifier returns 0 when no drawable has that name; any exception from the
            // lookup is rethrown wrapped.
            return pContext.getResources().getIdentifier(pVariableName, "drawable", pContext.getPackageName());
        } catch (Exception e) {
            throw new RuntimeException("Error getting Resource ID.", e);
        }
    }

}
