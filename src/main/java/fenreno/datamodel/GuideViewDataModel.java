/*
 * Pairs an Android View with a heading and a subheading string in a mutable holder; each setter
 * stores the reference or text as given, with no checks, and each getter returns it unchanged.
 */
package fenreno.datamodel;

import android.view.View;

public class GuideViewDataModel
{
    private View oView;
    private String sHeadingText;
    private String sSubHeadingText;

    public View GetView()
    {
        return oView;
    }

    public void SetView(View view)
    {
        oView = view;
    }

    public String GetHeadingText()
    {
        return sHeadingText;
    }

    public void SetHeadingText(String headingText)
    {
        sHeadingText = headingText;
    }

    public String GetSubHeadingText()
    {
        return sSubHeadingText;
    }

    public void SetSubHeadingText(String subHeadingText)
    {
        sSubHeadingText = subHeadingText;
    }
}
