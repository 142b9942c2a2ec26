// Stand-in for HListView: a horizontally scrolling row of its adapter's views, rebuilt when the adapter's data change.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class HListView extends HorizontalScrollView
{
    private final LinearLayout _oLinearLayoutRow;
    private ListAdapter _oAdapter;
    private final DataSetObserver _oDataSetObserver = new DataSetObserver()
    {
        @Override
        public void onChanged()
        {
            Fill();
        }

        @Override
        public void onInvalidated()
        {
            Fill();
        }
    };

    public HListView(Context oContext)
    {
        this(oContext, null);
    }

    public HListView(Context oContext, AttributeSet oAttributeSet)
    {
        super(oContext, oAttributeSet);
        _oLinearLayoutRow = new LinearLayout(oContext);
        _oLinearLayoutRow.setOrientation(LinearLayout.HORIZONTAL);
        addView(_oLinearLayoutRow, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter oAdapter)
    {
        if (_oAdapter != null)
            _oAdapter.unregisterDataSetObserver(_oDataSetObserver);
        _oAdapter = oAdapter;
        if (_oAdapter != null)
            _oAdapter.registerDataSetObserver(_oDataSetObserver);
        Fill();
    }

    /** Scrolls the item at iPosition into view. */
    public void setSelection(final int iPosition)
    {
        post(new Runnable()
        {
            @Override
            public void run()
            {
                View oChild = _oLinearLayoutRow.getChildAt(iPosition);
                if (oChild != null)
                    smoothScrollTo(oChild.getLeft(), 0);
            }
        });
    }

    private void Fill()
    {
        _oLinearLayoutRow.removeAllViews();
        if (_oAdapter == null)
            return;
        // Every item gets a new view on each change, with nothing recycled, unlike the library's
        // list, which creates and reuses views only for visible items.
        for (int i = 0; i < _oAdapter.getCount(); i++)
            _oLinearLayoutRow.addView(_oAdapter.getView(i, null, _oLinearLayoutRow));
    }
}
