/*
 * Report activity base that adds nothing to DynamicActivityBase.
 */
package fenreno.ui.pages.reports;

import fenreno.ui.pages.DynamicActivityBase;

public class DataGridFragmentActivityBase extends DynamicActivityBase
{
}
