/*
 * Supplies a wearable grid pager with a single row whose columns are the Option list, one page per
 * option. Each page is inflated from item_option, shows the option's image and name, and carries
 * the Option as its tag so one shared click listener can tell which page was tapped. setOptions
 * must run before the pager asks for column counts, since getColumnCount reads the list directly.
 */
package com.belmefen.teslawear.adapter;

import android.content.Context;
import android.support.wearable.view.CircledImageView;
import android.support.wearable.view.GridPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmefen.teslawear.R;
import com.belmefen.teslawear.model.Option;

import java.util.ArrayList;

public class OptionsPagerAdapter extends GridPagerAdapter {
    private LayoutInflater inflater;
    private ArrayList<Option> options;
    private View.OnClickListener clickListener;

    public OptionsPagerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setOptions(ArrayList<Option> options) {
        this.options = options;
        notifyDataSetChanged();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // Refreshing rebuilds the pages, because the listener is attached only in instantiateItem.
        notifyDataSetChanged();
    }

    @Override
    public int getRowCount() {
        return 1;
    }

    @Override
    public int getColumnCount(int row) {
        return options.size();
    }

    @Override
    protected Object instantiateItem(ViewGroup viewGroup, int row, int column) {
        View view = inflater.inflate(R.layout.item_option, viewGroup, false);
        // With no listener set, pages are created unclickable.
        if(clickListener != null) view.setOnClickListener(clickListener);

        CircledImageView ivOption = (CircledImageView) view.findViewById(R.id.ivIcon);
        TextView tvName = (TextView) view.findViewById(R.id.tvLabel);
        Option option = options.get(column);
        // The listener can recover the tapped Option through view.getTag().
        view.setTag(option);
        ivOption.setImageResource(option.getImage());
        tvName.setText(option.getName());
        viewGroup.addView(view);
        return view;
    }

    @Override
    protected void destroyItem(ViewGroup viewGroup, int row, int column, Object object) {
        viewGroup.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself, so identity comparison matches them.
        return view == o;
    }
}
