/*
 * Shows app icons in a RecyclerView from a caller-owned list of AppIconDataModel. Each row uses
 * layout_app_item and is bound with the model's icon resource id and display name. Taps go to the
 * registered listener with the row position. A static isLongPress flag, reset on construction,
 * gates removeLast, which drops the final entry only while the flag is set.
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
import com.elrolix.hide.vault.photolock.models.AppIconDataModel;

import java.util.List;

public class AppIconAdapter extends RecyclerView.Adapter<AppIconAdapter.ViewHolder> {

    public OnItemClickListner onItemClickListner;
    /**
     * This is a separate flag from AppAdapter's flag of the same name, and it is static, so all
     * instances of this class share it.
     */
    public static boolean isLongPress = false;

    Activity act;
    List<AppIconDataModel> arrAppList;

    public AppIconAdapter(Activity act, List<AppIconDataModel> arrAppList) {
        this.act = act;
        this.arrAppList = arrAppList;
        isLongPress = false;
    }


    public void setItemClickEvent(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    /**
     * When the flag is set the list must be non-empty, since size() - 1 would otherwise be -1.
     */
    public void removeLast() {
        if (isLongPress) {
            arrAppList.remove(arrAppList.size() - 1);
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

        final AppIconDataModel data = arrAppList.get(position);


        // Unlike AppAdapter, the model already carries a drawable resource id, so no lookup by
        // name happens here.
        holder.ivAppIcon.setImageResource(data.getIcon());
        holder.tvAppTitle.setText(data.getDisplayName());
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

    /**
     * Finds the row views once per holder, so rebinding a recycled row only sets values.
     */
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

    /**
     * Resolves a drawable by name within the app's own package; a name that matches nothing yields
     * 0.
     */
    public static int getResourseId(Context pContext, String pVariableName) throws RuntimeException {
        try {
            return pContext.getResources().getIdentifier(pVariableName, "drawable", pContext.getPackageName());
        } catch (Exception e) {
            throw new RuntimeException("Error getting Resource ID.", e);
        }
    }

}
