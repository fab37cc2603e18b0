/*
 * Shows a string array as rows of text for a sheet list, reusing row views through their tag, and
 * by default colors the last row differently from the others.
 */
package com.galmenix.app.patient.uikit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galmenix.app.patient.R;

public class SheetAdapter extends BaseAdapter {
    private final String[] mMenus;
    private boolean changeColor=true;

    /**
     * The context is not used; the array is kept as passed.
     */
    public SheetAdapter(Context context, String[] data) {
        mMenus = data;
    }

    /**
     * Passing false leaves each row's text color as the layout sets it.
     */
    public void changeLastColor(boolean v){
        changeColor=v;
    }
    @Override
    public int getCount() {
        return mMenus.length;
    }

    /**
     * Rows carry no item object or id; callers work by position only.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if(convertView==null){
            convertView= LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hp_sheet_item_layout,parent,false);
            textView=convertView.findViewById(R.id.name);
            // The TextView is stored as the tag so recycled rows skip the lookup.
            convertView.setTag(textView);
        }else{
            textView= (TextView) convertView.getTag();
        }
        textView.setText(mMenus[position]);
        if (changeColor) {
            // With three rows, position 2 gets hh_black and positions 0 and 1 get hp_color. The
            // color is set on every bind because a recycled row may carry the other color.
            textView.setTextColor(ContextCompat.getColor(parent.getContext(),
                    position == getCount() - 1&&changeColor ? R.color.hh_black : R.color.hp_color));
        }
        return convertView;
    }
}
