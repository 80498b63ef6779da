/*
 * Supplies the text rows of a popup list from a plain String array, with one inflated row per
 * string. The row whose text equals the current selection is drawn in the main color, and every
 * other row is drawn in the grey text color. The array and the selection can both be replaced
 * after construction, and the next getView call uses the new values.
 */
package com.zalnoza.component.function.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvavex.zrlpa.R;

public class ListPopupAdapter extends BaseAdapter {

    private Context mContext;
    private String[] mCateArr;
    /**
     * Compared by equals against each row's text, so a null selection highlights nothing.
     */
    private String selectItem;

    public ListPopupAdapter(Context context) {
        mContext = context;
    }

    public ListPopupAdapter(Context context, String[] cateArr) {

        mContext = context;
        mCateArr = cateArr;
    }

    public void setDataArr(String[] cateArr) {
        mCateArr = cateArr;
    }
    public void setSelectItem(String selectItem){
        this.selectItem = selectItem;
    }
    @Override
    public int getCount() {

        // A null array counts as an empty list, so the list asks for no rows before data is set.
        return mCateArr != null ? mCateArr.length : 0;
    }

    @Override
    public Object getItem(int position) {

        // Indexes the array directly. It is only reached for positions below getCount, which is
        // zero while the array is null.
        return mCateArr[position];
    }

    @Override
    public long getItemId(int position) {

        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // A row is only inflated when there is no recycled view to reuse. A recycled view
            // keeps its earlier color until the branch below sets it again.
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_search_menu_item, null);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.tv_item);
        textView.setText(mCateArr[position]);
        // Both branches set a color, so a reused view never keeps the highlight from another row.
        if (mCateArr[position].equals(selectItem)){
            textView.setTextColor(mContext.getResources().getColor(R.color.main_color));
        }else {
            textView.setTextColor(mContext.getResources().getColor(R.color.text_color_666));
        }
        return convertView;
    }

}
