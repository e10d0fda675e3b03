/*
 * Stand-in for the wearable UI support library's GridViewPager (not served by Maven Central):
 * shows all of its adapter's pages at once, a row of pages under the other, and rebuilds them
 * when the adapter's data changes.
 */
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class GridViewPager extends LinearLayout {

    private GridPagerAdapter adapter;
    private Object[][] pages = new Object[0][];

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(GridPagerAdapter adapter) {
        this.adapter = adapter;
        adapter.pager = this;
        populate();
    }

    void populate() {
        for (int row = 0; row < pages.length; row++) {
            for (int column = 0; column < pages[row].length; column++) {
                adapter.destroyItem((ViewGroup) getChildAt(row), row, column, pages[row][column]);
            }
        }
        removeAllViews();
        pages = new Object[adapter.getRowCount()][];
        for (int row = 0; row < pages.length; row++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            addView(rowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            pages[row] = new Object[adapter.getColumnCount(row)];
            for (int column = 0; column < pages[row].length; column++) {
                pages[row][column] = adapter.instantiateItem(rowLayout, row, column);
            }
            for (int i = 0; i < rowLayout.getChildCount(); i++) {
                // Pages split each row evenly here; in the library each page fills the whole
                // pager.
                rowLayout.getChildAt(i).setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        }
    }
}
