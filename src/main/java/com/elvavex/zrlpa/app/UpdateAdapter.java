/*
 * Shows an array of strings in a RecyclerView, one item_update_content row per element. The
 * constructor fixes the array, onCreateViewHolder inflates rows through the stored context, and
 * onBindViewHolder writes element i into row i's tv_content.
 */
package com.elvavex.zrlpa.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvavex.zrlpa.R;

/**
 * One row per line of an update's release notes.
 */
public class UpdateAdapter extends RecyclerView.Adapter<UpdateAdapter.ViewHolder> {

    private final String[] mContent;
    private final Context mContext;

    public UpdateAdapter(String[] content, Context context) {
        // A null array becomes empty, so getItemCount returns 0 and onBindViewHolder is never
        // reached, instead of failing on a null length.
        mContent = content == null ? new String[0] : content;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_update_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvContent.setText(mContent[position]);
    }

    @Override
    public int getItemCount() {
        return mContent.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvContent;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder, so binding reuses it instead of searching the row again.
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
