/*
 * Adapter for the side menu's ListView that reuses recycled row_sidemenu views and fills each row
 * with the label and icon at the same position.
 */
package com.prirolia.salsambo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One side-menu row per label, with the icon of the same position.
 */
public class SideMenuAdapter extends ArrayAdapter<String> {

    /**
     * Drawable resource ids, in the same order as the labels; there must be at least as many ids
     * as labels, or getView throws for the later rows.
     */
    private final Integer[] imageId;

    public SideMenuAdapter(Context context, ArrayList<String> menuList, Integer[] imageId) {
        super(context, R.layout.row_sidemenu, menuList);
        this.imageId = imageId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, but its label and icon are always set again, so
        // nothing from its previous position remains.
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.row_sidemenu, parent, false);
        }
        ((TextView) row.findViewById(R.id.label)).setText(getItem(position));
        ((ImageView) row.findViewById(R.id.icon)).setImageResource(imageId[position]);
        return row;
    }
}
