/*
 * Vertical container whose first child is a header row, built in the constructor, holding a bold
 * title and an arrow icon; every child added after construction is treated as collapsible content.
 * Tapping the icon runs onClick, which reads child 1's visibility and calls CollapseView or
 * ExpandView. Those methods hide or show all children from index 1 on and swap the title text and
 * arrow image. Only the icon listens for clicks, not the title.
 */
package fenreno.ui.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Expander extends LinearLayout implements View.OnClickListener {
    TextView _oTVTitle;
    ImageView _oIVExpandCollapse;

    /**
     * Base title: it is shown as is when expanded and prefixed with "Expand to " when collapsed.
     */
    String _sTitle;

    int _iExpandResourceID;
    int _iCollapseResourceID;

    public void SetTitle(String sTitle) {
        this._sTitle = sTitle;
        if (_oTVTitle != null)
            _oTVTitle.setText(sTitle);
    }

    public Expander(Context context) {
        this(context, null);
    }

    public Expander(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Expander(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Vertical, so the header sits on top and the content children stack below it.
        setOrientation(VERTICAL);

        LinearLayout oLinearLayoutHeader = new LinearLayout(getContext());
        oLinearLayoutHeader.setOrientation(HORIZONTAL);
        addView(oLinearLayoutHeader);

        _oTVTitle = new TextView(context);
        _oTVTitle.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 8f));
        _oTVTitle.setGravity(Gravity.CENTER);
        _oTVTitle.setPadding(10, 0, 0, 0);
        _oTVTitle.setTypeface(Typeface.create("sans-serif-light", Typeface.BOLD));

        _oTVTitle.setTextColor(Color.parseColor("#582124"));

        oLinearLayoutHeader.addView(_oTVTitle);

        _oIVExpandCollapse = new ImageView(getContext());
        _oIVExpandCollapse.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 2f));

        try {
            // The drawables are resolved by name at run time; getIdentifier returns 0 for a
            // missing drawable.
            _iCollapseResourceID = getResources().getIdentifier("navigation_up_black_24dp", "drawable", getContext().getPackageName());
            _iExpandResourceID = getResources().getIdentifier("navigation_down_black_24dp", "drawable", getContext().getPackageName());
        } catch (Exception oException) {
        }
        _oIVExpandCollapse.setImageResource(_iCollapseResourceID);

        oLinearLayoutHeader.addView(_oIVExpandCollapse);
        _oIVExpandCollapse.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // With only the header present there is nothing to toggle, so the click does nothing.
        // Child 1 alone decides the direction for all content children.
        if (getChildCount() > 1) {
            if (getChildAt(1).getVisibility() == View.VISIBLE) {
                CollapseView();

            } else {
                ExpandView();

            }
        }
    }

    public void ExpandView() {
        _oTVTitle.setText(_sTitle);
        if (getChildCount() > 1) {
            View oView = getChildAt(1);
            oView.setVisibility(View.VISIBLE);

            // Starts at 2 because child 1 was handled just above; child 0, the header, is never
            // hidden.
            for (int i = 2; i < getChildCount(); i++) {
                oView = getChildAt(i);
                oView.setVisibility(View.VISIBLE);
            }
        }
        _oIVExpandCollapse.setImageResource(_iCollapseResourceID);

    }

    public void CollapseView() {
        // For example, the title "Details" reads "Expand to Details" while collapsed.
        _oTVTitle.setText("Expand to " + _sTitle);
        if (getChildCount() > 1) {
            View oView = getChildAt(1);
            oView.setVisibility(View.GONE);

            for (int i = 2; i < getChildCount(); i++) {
                oView = getChildAt(i);
                oView.setVisibility(View.GONE);
            }
        }
        _oIVExpandCollapse.setImageResource(_iExpandResourceID);
    }
}
