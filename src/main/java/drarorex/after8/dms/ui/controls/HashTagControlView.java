/*
 * Provides a token input whose tokens are hashtag strings, each drawn as a colored chip. The token
 * library calls defaultObject to turn typed text into a tag and getViewForObject to render its
 * chip. setSelected shows a remove icon on the field while it is selected.
 */
package drarorex.after8.dms.ui.controls;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tokenautocomplete.TokenCompleteTextView;

import drarorex.after8.dms.R;
import drarorex.after8.dms.constants.color.ColorConst;

public class HashTagControlView extends TokenCompleteTextView<String> {
    public HashTagControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getViewForObject(String object) {
        LayoutInflater oLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The chip is inflated against the parent without being attached, so parent layout params
        // apply while the token library places the view.
        TextView oTextView = (TextView) oLayoutInflater.inflate(R.layout.chips_card, (ViewGroup) HashTagControlView.this.getParent(), false);
        oTextView.setText(object);

        //Set Default background color
        GradientDrawable oGradientDrawable = (GradientDrawable) oTextView.getBackground();
        // The background, cast above to GradientDrawable, gets one of two colors depending on
        // whether getObjects() holds an even or odd count when the chip is rendered.
        if (getObjects().size() % 2 == 0)
            oGradientDrawable.setColor(ColorConst.TagBackground1);
        else
            oGradientDrawable.setColor(ColorConst.TagBackground2);
        return oTextView;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Resource 0 clears the end drawable when the field is deselected.
        int iRemoveIconResource = selected ? R.drawable.cancel_round_black_24dp : 0;
        setCompoundDrawablesWithIntrinsicBounds(0, 0, iRemoveIconResource, 0);
    }

    @Override
    protected String defaultObject(String completionText) {
        //Add a # if the user hasn't typed one
        int index = completionText.indexOf('#');
        // Only text with no # anywhere is prefixed: news becomes #news, while a#b is kept as is.
        if (index == -1) {
            return "#" + completionText;
        } else {
            return completionText;
        }
    }
}
