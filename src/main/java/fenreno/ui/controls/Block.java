/*
 * Builds a one-row header that shows and hides a separate view supplied through SetExpanderView: a
 * centred bold title takes eight parts of the width and an arrow icon takes two. A click on either
 * the title or the icon runs onClick, which reads that view's visibility and calls CollapseView or
 * ExpandView. Both of those swap the title text and the arrow image to match the new state.
 * SetExpanderView must be called before the first click, since onClick reads the view without a
 * null check.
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

public class Block extends LinearLayout implements View.OnClickListener {
    TextView _oTVTitle;
    ImageView _oIVExpandCollapse;
    View _oViewExpander;

    /**
     * Shown while the target view is hidden; SetExpandTitle applies it at once, and CollapseView
     * restores it.
     */
    String _sTitleExpand;
    /**
     * Shown while the target view is visible; it is applied only on the next ExpandView, not when
     * it is set.
     */
    String _sTitleCollapsed;

    int _iExpandResourceID;
    int _iCollapseResourceID;

    public void SetExpandTitle(String sTitle) {
        this._sTitleExpand = sTitle;
        if (_oTVTitle != null)
            _oTVTitle.setText(_sTitleExpand);
    }

    public void SetCollapseTitle(String sTitle) {
        this._sTitleCollapsed = sTitle;
    }

    public void SetExpanderView(View oViewExpander) {
        _oViewExpander = oViewExpander;
    }

    public Block(Context context) {
        this(context, null);
    }

    public Block(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Block(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);

        _oTVTitle = new TextView(context);
        _oTVTitle.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 8f));
        _oTVTitle.setGravity(Gravity.CENTER);
        _oTVTitle.setPadding(10, 0, 0, 0);
        _oTVTitle.setTypeface(Typeface.create("sans-serif-light", Typeface.BOLD));

        _oTVTitle.setTextColor(Color.parseColor("#582124"));

        addView(_oTVTitle);


        _oIVExpandCollapse = new ImageView(getContext());
        _oIVExpandCollapse.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 2f));

        try {
            // getIdentifier looks the drawables up by name at run time and yields 0 when a name is
            // absent. The up arrow marks the expanded state and the down arrow the collapsed one.
            _iCollapseResourceID = getResources().getIdentifier("navigation_up_black_24dp", "drawable", getContext().getPackageName());
            _iExpandResourceID = getResources().getIdentifier("navigation_down_black_24dp", "drawable", getContext().getPackageName());
        } catch (Exception oException) {
        }
        _oIVExpandCollapse.setImageResource(_iCollapseResourceID);

        _oTVTitle.setOnClickListener(this);
        _oIVExpandCollapse.setOnClickListener(this);

        addView(_oIVExpandCollapse);
    }

    @Override
    public void onClick(View view) {
        // VISIBLE counts as expanded; INVISIBLE and GONE both count as collapsed, so clicking in
        // either of those states expands.
        if (_oViewExpander.getVisibility() == View.VISIBLE) {
            CollapseView();

        } else {
            ExpandView();

        }
    }

    public void ExpandView() {
        _oTVTitle.setText(_sTitleCollapsed);
        _oViewExpander.setVisibility(View.VISIBLE);
        _oIVExpandCollapse.setImageResource(_iCollapseResourceID);

    }

    public void CollapseView() {
        _oViewExpander.setVisibility(View.GONE);
        _oTVTitle.setText(_sTitleExpand);
        _oIVExpandCollapse.setImageResource(_iExpandResourceID);
    }
}
