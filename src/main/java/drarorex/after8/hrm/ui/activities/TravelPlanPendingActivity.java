/*
 * An Android screen that fetches the current employee's pending travel plans from a SOAP web
 * service, lists them, and filters the list as the user types in a search box. onCreate finds the
 * views, creates the shared table and starts the fetch; the async callback fills that table and
 * installs the adapter, and the search watcher then hands the adapter filtered copies.
 * onPendingTravelPlanClick opens the creation screen for one travel ID and closes this one.
 * SwitchInputSource asks for confirmation, posts the new source to the service, then relaunches
 * this screen so the list reloads.
 */
package drarorex.after8.hrm.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.ui.adapters.PendingTravelPlanListAdapter;

import fenreno.collections.NameValueRow;
import fenreno.collections.NameValueTable;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.StringExtensions;
import fenreno.ui.IQuestionDialogClickListener;
import fenreno.ui.ToolTipBox;
import fenreno.ui.constants.BundleKeyNameConst;
import fenreno.ui.pages.DynamicPortraitActivity;

public class TravelPlanPendingActivity extends DynamicPortraitActivity
{

	/**
	 * Full unfiltered result of the fetch; the search filter only reads it, so clearing the search
	 * brings every row back.
	 */
	private NameValueTable _oNameValueTablePendingTravelPlans;
	private ListView _oLVPendingTravelPlanList;
	private EditText _oEdtSearch;
	/**
	 * Stays null until the fetch returns at least one row, so the watcher's null check makes
	 * typing before then update nothing.
	 */
	private PendingTravelPlanListAdapter _oPendingTravelPlanListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_plan_pending_activity);
		_oLVPendingTravelPlanList = (ListView) findViewById(R.id.TravelPlanPendingActivity_LVPendingTravelPlanList);
		_oEdtSearch = (EditText) findViewById(R.id.TravelPlanPendingActivity_EdtSearch);
		// Must exist before getPendingTravelID runs, because the completion callback calls FillXML
		// on this table rather than creating it.
		_oNameValueTablePendingTravelPlans = new NameValueTable();
		getPendingTravelID();
		_oEdtSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence oText, int start, int before, int iCount)
			{
				String sSearchText = oText.toString().trim();
				if (_oNameValueTablePendingTravelPlans != null)
				{
					NameValueTable oNVTable = new NameValueTable();

					// Keep rows whose travel ID starts with, or location contains, the search text
					for (NameValueRow oRow : _oNameValueTablePendingTravelPlans)
					{
						String sTravelID = "" + oRow.GetValue("TravelID");
						String sTravelLocation = "" + oRow.GetValue("VisitLocationName");
						// For search text "12", ID "1234" matches but "5123" does not; the
						// location check upper-cases only the search text, so "del" finds "DELHI"
						// but not "Delhi".
						if (sTravelID.startsWith(sSearchText) || sTravelLocation.contains(sSearchText.toUpperCase()))
							oNVTable.add(oRow);
					}
					if (_oPendingTravelPlanListAdapter != null)
					{
						// The adapter gets a new table each keystroke, leaving
						// _oNameValueTablePendingTravelPlans untouched for the next filter.
						_oPendingTravelPlanListAdapter.SetNameValueTable(oNVTable);
						_oPendingTravelPlanListAdapter.notifyDataSetChanged();
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		});

		_oEdtSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
		// Keeps the keyboard from opening on its own when the screen appears, even though the
		// search box can take focus.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

	private void getPendingTravelID()
	{

		String EmployeeID = AppDataHRM.Current().GetEmployeeDataModel().GetEmployeeID();
		KSoap2AsmxWebServiceConnection oSelectTravelIDTravelDetailFromTravelSummaryWhereEmployeeIDForExpenseEditing = new KSoap2AsmxWebServiceConnection(
				AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectTravelIDTravelDetailFromTravelSummaryWhereEmployeeIDForExpenseEditing");
		oSelectTravelIDTravelDetailFromTravelSummaryWhereEmployeeIDForExpenseEditing.AddParameter("EmployeeID", EmployeeID);
		// Session and user IDs are sent along with the employee ID on every call in this class.
		oSelectTravelIDTravelDetailFromTravelSummaryWhereEmployeeIDForExpenseEditing.AddSessionAutoIDParameter();
		oSelectTravelIDTravelDetailFromTravelSummaryWhereEmployeeIDForExpenseEditing.AddUserIDParameter();
		oSelectTravelIDTravelDetailFromTravelSummaryWhereEmployeeIDForExpenseEditing.SetBusyIndicatorMessage("Getting Pending Travel Plan");
		oSelectTravelIDTravelDetailFromTravelSummaryWhereEmployeeIDForExpenseEditing.SetIBusyIndicator(this);
		oSelectTravelIDTravelDetailFromTravelSummaryWhereEmployeeIDForExpenseEditing.Execute();
		oSelectTravelIDTravelDetailFromTravelSummaryWhereEmployeeIDForExpenseEditing.AddIAsyncResult(new IAsyncResult() {
			@Override
			public void AsyncCompleted(Object oSender, ReturnResult oReturnResult)
			{
				// On a service error the method name is spaced into words for the message and the
				// list stays empty.
				if (oReturnResult.GetIsError())
				{
					ToolTipBox.ShowErrorToolTip("Error at " + StringExtensions.StuffSpaceBetweenWord("SelectTravelIDTravelDetailFromTravelSummaryWhereEmployeeIDForExpenseEditing") + oReturnResult.GetResult(), null);

				}
				else
				{
					// These two date-time columns are left out when the XML result is loaded into
					// the table.
					ArrayList<String> oALExclude = new ArrayList<String>();
					oALExclude.add("TravelStartDateTime");
					oALExclude.add("TravelEndDateTime");
					String sReturnMessage = _oNameValueTablePendingTravelPlans.FillXML(oReturnResult.GetResult(), oALExclude);
					// FillXML reports failure through its returned string rather than an
					// exception, so that string is checked before the rows are used.
					if (!StringExtensions.IsErrorMessageString(sReturnMessage))
					{
						// A successful but empty result shows an error dialog and disables the
						// screen instead of showing an empty list.
						if (_oNameValueTablePendingTravelPlans == null || _oNameValueTablePendingTravelPlans.size() == 0)
							ShowErrorDialogAndDisableActivity("Travel Plans Data Not Received", true, false);
						else
						{
							_oPendingTravelPlanListAdapter = new PendingTravelPlanListAdapter(TravelPlanPendingActivity.this, _oNameValueTablePendingTravelPlans);
							_oLVPendingTravelPlanList.setAdapter(_oPendingTravelPlanListAdapter);

						}
					}
					else
					{
						ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
					}
				}
			}
		});
	}

	public void onPendingTravelPlanClick(String sTravelId)
	{
		Intent oIntent = new Intent(this, TravelPlanCreationActivity.class);
		oIntent.putExtra("TravelID", sTravelId);
		// The menu ID is passed on so the next screen keeps the same menu context.
		oIntent.putExtra(BundleKeyNameConst.MenuID, GetMenuID());
		startActivity(oIntent);
		// Finishing removes this screen from the back stack, so Back from the creation screen does
		// not return here.
		finish();
	}

	public void SwitchInputSource(final String sTravelId, final String sInputSource, String sSwitchingMessage)
	{
		ShowQuestionDialog("Switch Input Source ", sSwitchingMessage, new IQuestionDialogClickListener() {

			@Override
			public void OnYesClick()
			{
				// Source codes are compared ignoring case: "W" is switched to "A", "A" is switched
				// to "W" after a background sync, and "I" only shows a notice.
				if (sInputSource.equalsIgnoreCase("W"))
				{
					UpdateTravelSummaryForInputSource(sTravelId, "A");
				}
				else if (sInputSource.equalsIgnoreCase("I"))
				{
					ShowInformationToolTip("Switching From Iphone To Android Not Supported Currently", null);
				}
				else if (sInputSource.equalsIgnoreCase("A"))
				{
					// SyncInBackground is called on a newly constructed
					// TravelPlanCreationActivity, with this screen passed as its argument.
					new TravelPlanCreationActivity().SyncInBackground(TravelPlanPendingActivity.this);
					UpdateTravelSummaryForInputSource(sTravelId, "W");
				}

			}

			@Override
			public void OnNoClick()
			{

			}
		});

	}

	private void UpdateTravelSummaryForInputSource(String sTravelId, String sInputSource)
	{
		KSoap2AsmxWebServiceConnection oUpdateTravelSummaryForInputSource = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(),
				"UpdateTravelSummaryForInputSource");
		oUpdateTravelSummaryForInputSource.AddParameter("TravelID", sTravelId);
		oUpdateTravelSummaryForInputSource.AddParameter("InputSource", sInputSource);
		oUpdateTravelSummaryForInputSource.AddSessionAutoIDParameter();
		oUpdateTravelSummaryForInputSource.AddUserIDParameter();
		oUpdateTravelSummaryForInputSource.Execute();
		oUpdateTravelSummaryForInputSource.AddIAsyncResult(new IAsyncResult() {
			@Override
			public void AsyncCompleted(Object o, ReturnResult oReturnResult)
			{
				// An update failure shows an error dialog and disables this screen; the list is
				// not reloaded.
				if (oReturnResult.GetIsError())
					ShowErrorDialogAndDisableActivity("Error at" + StringExtensions.StuffSpaceBetweenWord("UpdateTravelSummaryForInputSource"), false, false);
				else
				{
					ShowInformationToolTip("Input Source Successfully Changed\n"+StringExtensions.ConvertToEmptyIfNullOrNullWord(oReturnResult.GetResult()), null);
					// Relaunching this same activity and finishing the current one re-runs
					// onCreate, which fetches the plans again with the updated source.
					Intent oIntent = new Intent(TravelPlanPendingActivity.this, TravelPlanPendingActivity.class);
					oIntent.putExtra(BundleKeyNameConst.MenuID, GetMenuID());
					startActivity(oIntent);
					finish();
				}

			}
		});
	}
}
