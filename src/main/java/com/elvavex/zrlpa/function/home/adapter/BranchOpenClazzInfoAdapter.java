/*
 * Backs a RecyclerView whose rows alternate by position between two layouts: even rows use the
 * course-class layout, odd rows the special-course layout. The integer list only sets the row
 * count, and binding leaves each inflated view as it is.
 */
package com.elvavex.zrlpa.function.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvavex.zrlpa.R;

import java.util.List;

public class BranchOpenClazzInfoAdapter extends RecyclerView.Adapter{

    Context context;
    List<Integer> dataList;
    int type1 = 0;
    int type2 = 1;


    public BranchOpenClazzInfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only swaps the reference and calls no notify method, so the RecyclerView sees the new size
     * only once the caller notifies it.
     */
    public void setDatas(List<Integer> dataList){
        this.dataList = dataList;
    }

    @Override
    public int getItemViewType(int position) {
        // Parity picks the type: position 4 gives type1 and position 5 gives type2.
        if (position%2==0){
            return type1;
        }else {
            return type2;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType==type1){
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_course_class, parent, false));
        }else {
            return new MyViewHolder2(LayoutInflater.from(context).inflate(R.layout.item_home_special_course, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setDatas is
        // called.
        return dataList == null ? 0 : dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class MyViewHolder2 extends RecyclerView.ViewHolder{

        public MyViewHolder2(@NonNull View itemView) {
            super(itemView);
        }
    }
}
