/*
 * Report grid fragment that adds nothing to DynamicFragmentBase.
 */
package fenreno.ui.pages.reports;

import fenreno.ui.pages.DynamicFragmentBase;

public class DataGridViewFragment extends DynamicFragmentBase
{
}
