/*
 * Filter page fragment whose only behaviour is giving itself the title "Filters".
 */
package fenreno.ui.pages.reports;

import fenreno.ui.pages.DynamicFragmentBase;

public class DataGridFilterFragment extends DynamicFragmentBase
{
    public DataGridFilterFragment()
    {
        SetTitle("Filters");
    }
}
