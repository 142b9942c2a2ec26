/*
 * Shows the HR employee directory as a scrolling contact list read from the local Realm store,
 * with an A–Z side index, a live name filter, and a background web-service fetch that refreshes
 * the list once the rows are stored. onCreate wires everything and can place a phone call at once
 * when the launching intent names an employee. HandleCallCommand serves a voice activity: it
 * speaks through the shared Speech singleton, resolves a spoken name to one or more numbers, and
 * places the call. When several people match, it shows up to five choices and listens for a spoken
 * position. The full Realm result field is the shared source for the list, the filter and the
 * index jump, and AsyncCompleted replaces it after a sync.
 */
package drarorex.after8.hrm.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.realm.Case;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import drarorex.after8.core.RealmInstancesCore;
import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.realm.EmployeeDataTable;
import drarorex.after8.hrm.ui.adapters.EmployeeContactListAdapter;

import net.gotev.speech.Speech;
import net.gotev.speech.SpeechDelegate;
import net.gotev.speech.TextToSpeechCallback;
import net.gotev.speech.ui.SpeechProgressView;

import fenreno.AppDataBase;
import fenreno.collections.NameValueEntry;
import fenreno.collections.NameValueRow;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.StringExtensions;
import fenreno.generic.ui.activities.VoiceCommandActivityBase;
import fenreno.ui.pages.DynamicPortraitActivity;

public class EmployeeContactListActivity extends DynamicPortraitActivity implements IAsyncResult {
	
	RecyclerView _oRecyclerView;
	private RecyclerView.Adapter _oRecyclerViewAdapter;
	private RecyclerView.LayoutManager _oRecyclerViewLayoutManager;
	ListView _oLstViewIndexSearch;
	ArrayAdapter<String> _oAdapterForIndex;
	TextView _oTvLabelText,_oTvWaitingMessage;
	/**
	 * Letters for the side index; filled unsorted by BindIndexList and sorted in onCreate before
	 * the adapter is built on it.
	 */
	private ArrayList<String> _oALForIndex;
	EditText _oEdtSearch;

	/**
	 * The first field holds every employee row and feeds the list, the filter and the index jump.
	 * The second holds the current filtered subset and is rebuilt on each non-empty keystroke.
	 */
	RealmResults<EmployeeDataTable> _oRealmResultForEmployeeDataTable,_oRealmResultForSearch;
	/**
	 * Web-service call that downloads employee rows; AsyncCompleted compares its sender against
	 * this field to recognise the reply.
	 */
	KSoap2AsmxWebServiceConnection _oSelectFewFromEmployeeWhereNonDeleted;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.phonebook_activity);

		_oRecyclerView = (RecyclerView) findViewById(R.id.RecyclerPhoneBook);
		_oEdtSearch = (EditText) findViewById(R.id.PhoneBook_Edt_search);
		_oLstViewIndexSearch = (ListView) findViewById(R.id.PhoneBook_index_ListView);
		_oTvLabelText = findViewById(R.id.PhoneBook_Tv_LabelText);
		_oTvWaitingMessage = findViewById(R.id.PhoneBook_index_TvMessage);

		// Keeps the keyboard closed on entry, even though the search box is present.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		_oRecyclerView.setHasFixedSize(true);

		_oRecyclerViewLayoutManager = new LinearLayoutManager(this);
		_oRecyclerView.setLayoutManager(_oRecyclerViewLayoutManager);

		_oALForIndex = new ArrayList<String>();
		BindIndexList();

		try {
			// BindIndexList adds the letters interleaved (A, N, B, O, …), so this sort is what
			// puts the index in A–Z order. Index position 2 then shows "C".
			Collections.sort(_oALForIndex);
			_oAdapterForIndex = new ArrayAdapter<String>(getApplication(), R.layout.index_listview_control,
					R.id.index_item, _oALForIndex);
			_oLstViewIndexSearch.setAdapter(_oAdapterForIndex);
		} catch (Exception ex) {
			ShowErrorToolTip(ex.getMessage(), null);
		}

		try {

			_oRealmResultForEmployeeDataTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(EmployeeDataTable.class).findAll();
			// An empty local table shows the waiting message; it is hidden only after a successful
			// sync in AsyncCompleted.
			if (_oRealmResultForEmployeeDataTable.size()==0) {
				_oTvWaitingMessage.setVisibility(View.VISIBLE);
			}
			_oRecyclerViewAdapter = new EmployeeContactListAdapter(this,_oRealmResultForEmployeeDataTable);
			_oRecyclerView.setAdapter(_oRecyclerViewAdapter);
			_oRecyclerViewAdapter.notifyDataSetChanged();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Optional extra keyed by ParameterConst.EmployeeName; a null or empty value skips the
		// direct call.
		String sEmployeeName = (String)getIntent().getStringExtra(ParameterConst.EmployeeName);
		if(sEmployeeName!=null && !sEmployeeName.equals(""))
		{
			// Matches the whole name ignoring case, so "jo park" finds "Jo Park" but "Jo" alone
			// does not.
			EmployeeDataTable oEmployeeDataTable=(EmployeeDataTable) RealmInstancesCore.GetHRMInstance().GetRealm().where(EmployeeDataTable.class)
					.equalTo("EmployeeName", sEmployeeName, Case.INSENSITIVE).findFirst();
			if(oEmployeeDataTable!=null)
			{
				int iPermissionCheck = ContextCompat.checkSelfPermission(this,Manifest.permission.CALL_PHONE);
				// Without CALL_PHONE this branch only requests it, with request code 123, and no
				// call is placed from this method.
				if (iPermissionCheck != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CALL_PHONE},123);
				} else {
					Intent intent = new Intent(Intent.ACTION_CALL);
					intent.setData(Uri.parse("tel:" + oEmployeeDataTable.GetMobileNo()));
					startActivity(intent);
				}
			}
		}

		// The sync runs only when a current base object exists. Its reply comes back through
		// AsyncCompleted because this activity registers itself as the listener.
		if (AppDataBase.CurrentBase() != null) {
			_oSelectFewFromEmployeeWhereNonDeleted = new KSoap2AsmxWebServiceConnection(
					AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(),
					"SelectFewFromEmployeeWhereNonDeleted");
			_oSelectFewFromEmployeeWhereNonDeleted.AddIAsyncResult(this);
			_oSelectFewFromEmployeeWhereNonDeleted.AddSessionAutoIDParameter();
			_oSelectFewFromEmployeeWhereNonDeleted.AddUserIDParameter();
			_oSelectFewFromEmployeeWhereNonDeleted.Execute();
		}	// if (AppDataBase.CurrentBase() != null)

		_oLstViewIndexSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) 
			{
				// Flashes the chosen letter for 300 ms as visual feedback.
				_oTvLabelText.setVisibility(View.VISIBLE);
				_oTvLabelText.setText(_oALForIndex.get(position));

				_oTvLabelText.postDelayed(new Runnable() {
					@Override
					public void run() {
						_oTvLabelText.setVisibility(View.GONE);

					}
				}, 300);
				// Walks the full result in stored order, counting each visited row, and scrolls to
				// the first row whose name starts with the chosen letter, ignoring case. If rows
				// 0–3 begin with A and row 4 begins with C, tapping "C" stops with counter 5 and
				// scrolls to position 4. When no name matches, nothing scrolls.
				int counter=0;
				char cIndex2=_oALForIndex.get(position).charAt(0);
				for (EmployeeDataTable oModel : _oRealmResultForEmployeeDataTable) {
					char cIndex=oModel.GetEmployeeName().charAt(0);
					counter++;
					if(String.valueOf(cIndex).equalsIgnoreCase(String.valueOf(cIndex2)))
					{
						_oRecyclerView.scrollToPosition(counter-1);
						break;
					}
				}

			}
		}); // _oLstViewIndexSearch.setOnItemClickListener

		_oEdtSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// An empty box restores the full list. Otherwise the full result is narrowed with
				// a case-insensitive substring match on the name. A new adapter is built on every
				// change, so the list always reflects the current text.
				if (_oEdtSearch.getText().toString().isEmpty()) {
					_oRecyclerViewAdapter = new EmployeeContactListAdapter(EmployeeContactListActivity.this,_oRealmResultForEmployeeDataTable);
					_oRecyclerView.setAdapter(_oRecyclerViewAdapter);
					_oRecyclerViewAdapter.notifyDataSetChanged();
				} else {

					_oRealmResultForSearch = _oRealmResultForEmployeeDataTable.where().contains("EmployeeName", _oEdtSearch.getText().toString(), Case.INSENSITIVE)
							.findAll();
					_oRecyclerViewAdapter = new EmployeeContactListAdapter(EmployeeContactListActivity.this,_oRealmResultForSearch);
					_oRecyclerView.setAdapter(_oRecyclerViewAdapter);
					_oRecyclerViewAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/**
	 * Fills the index with the 26 capital letters; onCreate sorts them afterwards, so the adding
	 * order does not matter.
	 */
	public void BindIndexList() {

		_oALForIndex.add("A");
		_oALForIndex.add("N");
		_oALForIndex.add("B");
		_oALForIndex.add("O");
		_oALForIndex.add("C");
		_oALForIndex.add("P");
		_oALForIndex.add("D");
		_oALForIndex.add("Q");
		_oALForIndex.add("E");
		_oALForIndex.add("R");
		_oALForIndex.add("F");
		_oALForIndex.add("S");
		_oALForIndex.add("G");
		_oALForIndex.add("T");
		_oALForIndex.add("H");
		_oALForIndex.add("U");
		_oALForIndex.add("I");
		_oALForIndex.add("V");
		_oALForIndex.add("J");
		_oALForIndex.add("W");
		_oALForIndex.add("K");
		_oALForIndex.add("X");
		_oALForIndex.add("L");
		_oALForIndex.add("Y");
		_oALForIndex.add("M");
		_oALForIndex.add("Z");
	}
	
	@Override
	public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {
		// Handles only replies from the employee download.
		if (oSender.equals(_oSelectFewFromEmployeeWhereNonDeleted)) {
			if (oReturnResult.GetIsError()) {
				// On error the connection is queued in the inherited retry list before the error
				// dialog disables the activity, so a later retry can run it again.
				_oALRetryAsyncDataProvider.add(_oSelectFewFromEmployeeWhereNonDeleted);
				ShowErrorDialogAndDisableActivity(oReturnResult.GetMessage(), true, true);
			} else {
				// Rows are written to Realm from the returned XML, and the list is refreshed only
				// when the insert reports that exact status text.
				if (EmployeeDataTable.InsertUpdateRowsFromXML(oReturnResult.GetResult()).equals("Successfull")) {
					Handler oHandler = new Handler();
					// After 2000 ms the table is queried again and a new adapter is attached.
					// Replacing the shared field also makes later filtering and index jumps use
					// the refreshed rows.
					oHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							_oTvWaitingMessage.setVisibility(View.GONE);
							_oRealmResultForEmployeeDataTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(EmployeeDataTable.class).findAll();
							_oRecyclerViewAdapter = new EmployeeContactListAdapter(EmployeeContactListActivity.this,_oRealmResultForEmployeeDataTable);
							_oRecyclerView.setAdapter(_oRecyclerViewAdapter);
							_oRecyclerViewAdapter.notifyDataSetChanged();
						}
					}, 2000);
				}
			}
		}
	} // AsyncCompleted(

	/**
	 * First tries an exact, case-insensitive match on the full name. If none is found, it collects
	 * rows whose name contains the spoken text, that have a usable mobile number, and where one
	 * space-separated word of the name equals the spoken text ignoring case. For example, "Jo"
	 * keeps "Jo Park" but drops "John Park", which only contains it. One result is called
	 * directly; several lead to createContactChoice; none produces a spoken apology. Each call is
	 * placed only after the announcement finishes speaking.
	 */
	public void HandleCallCommand(final VoiceCommandActivityBase oVoiceCommandActivityBase, final String sEmployeeName, final LinearLayout oContainerLayout, final SpeechProgressView oSpeechProgressView)
	{
		final EmployeeDataTable oEmployeeDataTable=(EmployeeDataTable) RealmInstancesCore.GetHRMInstance().GetRealm().where(EmployeeDataTable.class)
				.equalTo("EmployeeName", sEmployeeName, Case.INSENSITIVE).findFirst();
		if(oEmployeeDataTable!=null)
		{
			Speech.getInstance().say("Calling to "+oEmployeeDataTable.GetEmployeeName(), new TextToSpeechCallback() {
				@Override
				public void onStart() {

				}

				@Override 
				public void onCompleted() 
				{

					Intent intent = new Intent(Intent.ACTION_CALL);
					intent.setData(Uri.parse("tel:" + oEmployeeDataTable.GetMobileNo()));
					// The call is started on the voice activity passed in, not on this activity,
					// and is then logged in its recent searches.
					oVoiceCommandActivityBase.startActivity(intent);

					oVoiceCommandActivityBase.AddToRecentSearch("Call " + oEmployeeDataTable.GetEmployeeName());

				}

				@Override
				public void onError() {
				}
			});
		}
		else
		{
			final RealmResults<EmployeeDataTable> oRealmResult = RealmInstancesCore.GetHRMInstance().GetRealm().where(EmployeeDataTable.class)
					.contains("EmployeeName", sEmployeeName, Case.INSENSITIVE).findAll();

			final NameValueRow oNameValueRow=new NameValueRow();

			if (oRealmResult != null)
			{
				for (EmployeeDataTable oModel : oRealmResult)
				{
					// Rows without a usable mobile number are skipped, so they are never offered
					// or dialled.
					if (StringExtensions.NotIsNullWhiteSpaceOrNullWord(oModel.GetMobileNo()))
					{
						String[] sItems=oModel.GetEmployeeName().split(" ");

						if(sItems!=null)
						{
							for (String sName : sItems)
							{
								// The name is added once for every word that matches, so it can
								// appear more than once in the choice list.
								if(sName.trim().equalsIgnoreCase(sEmployeeName))
								{
									oNameValueRow.add(new NameValueEntry(oModel.GetEmployeeName(), oModel.GetMobileNo()));
								}
							}
						}
					}
				}
			}

			if(oNameValueRow.size()>0)
			{
				if(oNameValueRow.size()==1)
				{
					Speech.getInstance().say("Calling to "+oNameValueRow.get(0).GetName(), new TextToSpeechCallback() {
						@Override
						public void onStart() {

						}

						@Override public void onCompleted() 
						{

							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:" + oNameValueRow.get(0).GetValue()));
							oVoiceCommandActivityBase.startActivity(intent);

							oVoiceCommandActivityBase.AddToRecentSearch("Call " + oNameValueRow.get(0).GetName());

						}

						@Override
						public void onError() {
						}
					});
				}
				else
				{
					Speech.getInstance().say("There are multiple contacts found for your search", new TextToSpeechCallback() {
						@Override
						public void onStart() {

						}

						@Override
						public void onCompleted() 
						{
							createContactChoice(oContainerLayout, oNameValueRow, oVoiceCommandActivityBase,oSpeechProgressView);
						}

						@Override
						public void onError() {
						}
					});
				}
			}
			else
			{
				Speech.getInstance().say("sorry, no Employee found with the name you search");
			}
		}
	} // HandleCallCommand(

	/**
	 * Clears the container and builds one tappable row per match. Each row carries its
	 * NameValueEntry as the view tag, so the click handler reads the chosen name and number back
	 * from the tapped view. Once the prompt finishes speaking, listenForOption takes the spoken
	 * choice.
	 */
	private void createContactChoice(final LinearLayout oContainer, final NameValueRow oNameValueRow, final VoiceCommandActivityBase oVoiceCommandActivityBase, final SpeechProgressView oSpeechProgressView)
	{
		oContainer.removeAllViews();

		final View oParentView= LayoutInflater.from(oVoiceCommandActivityBase).inflate(R.layout.vr_contact_choice_container, null, false);
		LinearLayout oLinearLayout=oParentView.findViewById(R.id.VRContactChoiceContainer_Layout);

		for(int iCount=0;iCount<oNameValueRow.size();iCount++)
		{
			View oView=LayoutInflater.from(oVoiceCommandActivityBase).inflate(R.layout.vr_contact_choice_item, null, false);
			((TextView)oView.findViewById(R.id.VRContactChoiceItem_TvName)).setText(oNameValueRow.get(iCount).GetName());
			((TextView)oView.findViewById(R.id.VRContactChoiceItem_TvNumber)).setText(oNameValueRow.get(iCount).GetValue());
			oView.setTag(oNameValueRow.get(iCount));

			oView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final NameValueEntry oNameValueEntry=(NameValueEntry)v.getTag();
					Speech.getInstance().say("Calling to "+oNameValueEntry.GetName(), new TextToSpeechCallback() {
						@Override
						public void onStart() {

						}

						@Override public void onCompleted() 
						{

							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:" + oNameValueEntry.GetValue()));
							oVoiceCommandActivityBase.startActivity(intent);
							oContainer.removeAllViews();
							
							oVoiceCommandActivityBase.AddToRecentSearch("Call " + oNameValueEntry.GetName());

						}

						@Override
						public void onError() {
						}
					});
				}
			});

			oLinearLayout.addView(oView);

			// The loop stops after index 4, so at most five rows are shown. With seven matches,
			// entries 0–4 appear.
			if(iCount>=4)
			{
				break;
			}
		}

		Speech.getInstance().say("which one to call, Select position", new TextToSpeechCallback() {
			@Override
			public void onStart()
			{
				// The choice panel is attached when the prompt starts speaking, not before, and
				// fades in over 1500 ms.
				oContainer.addView(oParentView);
				Animation oAlphaAnimation = new AlphaAnimation(0.0f, 1.0f);
				oAlphaAnimation.setInterpolator(new DecelerateInterpolator());
				oAlphaAnimation.setDuration(1500);
				oParentView.setAnimation(oAlphaAnimation);
			}

			@Override 
			public void onCompleted() 
			{
				listenForOption( oNameValueRow,oSpeechProgressView,oContainer,oVoiceCommandActivityBase);
			}

			@Override
			public void onError() {
			}
		});
	}

	/**
	 * Counts how many times listenForOption has re-listened after an unrecognised answer; this
	 * instance field caps those repeats.
	 */
	int _iVoiceListeningRecursionCount=0;
	/**
	 * Listens once and maps "1"/"one"/"first" through "4"/"four"/"fourth", ignoring case, to
	 * positions 0–3 of the matches. A recognised word whose position is past the end of the list
	 * does nothing and does not ask again. Any other answer prompts again and re-listens while the
	 * counter is not yet 2. Starting from 0, two bad answers each trigger a new attempt (counter
	 * 1, then 2), and a third only speaks the prompt.
	 */
	private void listenForOption(final NameValueRow oNameValueRow,final SpeechProgressView oSpeechProgressView,final LinearLayout oLinearLayout,final VoiceCommandActivityBase oVoiceCommandActivityBase)
	{
		try {
			Speech.getInstance().startListening(oSpeechProgressView, new SpeechDelegate() {
				@Override
				public void onStartOfSpeech() {
					// Assumes the progress view sits directly inside a LinearLayout; that parent
					// is shown while the user speaks and hidden again when a result arrives.
					LinearLayout oLayout = (LinearLayout)oSpeechProgressView.getParent();
					oLayout.setVisibility(View.VISIBLE);
				}

				@Override
				public void onSpeechRmsChanged(float value) {

				}

				@Override
				public void onSpeechPartialResults(List<String> results) {

				}

				@Override
				public void onSpeechResult(String result) {

					LinearLayout oLayout = (LinearLayout)oSpeechProgressView.getParent();
					oLayout.setVisibility(View.GONE);

					boolean bOptionNotFound = false;

					if (result.equalsIgnoreCase("1") || result.equalsIgnoreCase("one") || result.equalsIgnoreCase("first")) {
						if (oNameValueRow.size() > 0) {
							Speech.getInstance().say("Calling " + oNameValueRow.get(0).GetName(), new TextToSpeechCallback() {
								@Override
								public void onStart() {

								}

								@Override
								public void onCompleted() {
									// Removes the choice panel before dialling, so it does not
									// stay on screen after the call starts.
									oLinearLayout.removeAllViews();
									Intent intent = new Intent(Intent.ACTION_CALL);
									intent.setData(Uri.parse("tel:" + oNameValueRow.get(0).GetValue()));
									oVoiceCommandActivityBase.startActivity(intent);
									oVoiceCommandActivityBase.AddToRecentSearch("Call " + oNameValueRow.get(0).GetName());

								}

								@Override
								public void onError() {
								}
							});
						}
					} else if (result.equalsIgnoreCase("2") || result.equalsIgnoreCase("two") || result.equalsIgnoreCase("second")) {
						if (oNameValueRow.size() > 1) {
							Speech.getInstance().say("Calling " + oNameValueRow.get(1).GetName(), new TextToSpeechCallback() {
								@Override
								public void onStart() {

								}

								@Override
								public void onCompleted() {
									oLinearLayout.removeAllViews();
									Intent intent = new Intent(Intent.ACTION_CALL);
									intent.setData(Uri.parse("tel:" + oNameValueRow.get(1).GetValue()));
									oVoiceCommandActivityBase.startActivity(intent);
									oVoiceCommandActivityBase.AddToRecentSearch("Call " + oNameValueRow.get(1).GetName());
								}

								@Override
								public void onError() {
								}
							});
						}
					} else if (result.equalsIgnoreCase("3") || result.equalsIgnoreCase("three") || result.equalsIgnoreCase("third")) {
						if (oNameValueRow.size() > 2) {
							Speech.getInstance().say("Calling " + oNameValueRow.get(2).GetName(), new TextToSpeechCallback() {
								@Override
								public void onStart() {

								}

								@Override
								public void onCompleted() {
									oLinearLayout.removeAllViews();
									Intent intent = new Intent(Intent.ACTION_CALL);
									intent.setData(Uri.parse("tel:" + oNameValueRow.get(2).GetValue()));
									oVoiceCommandActivityBase.startActivity(intent);
									oVoiceCommandActivityBase.AddToRecentSearch("Call " + oNameValueRow.get(2).GetName());
								}

								@Override
								public void onError() {
								}
							});
						}
					} else if (result.equalsIgnoreCase("4") || result.equalsIgnoreCase("four") || result.equalsIgnoreCase("fourth")) {
						if (oNameValueRow.size() > 3) {
							Speech.getInstance().say("Calling " + oNameValueRow.get(3).GetName(), new TextToSpeechCallback() {
								@Override
								public void onStart() {

								}

								@Override
								public void onCompleted() {
									oLinearLayout.removeAllViews();
									Intent intent = new Intent(Intent.ACTION_CALL);
									intent.setData(Uri.parse("tel:" + oNameValueRow.get(3).GetValue()));
									oVoiceCommandActivityBase.startActivity(intent);
									oVoiceCommandActivityBase.AddToRecentSearch("Call " + oNameValueRow.get(3).GetName());
								}

								@Override
								public void onError() {
								}
							});
						}
					} else {
						bOptionNotFound = true;
					}

					if (bOptionNotFound) {
						Speech.getInstance().say("Select the contact to call", new TextToSpeechCallback() {
							@Override
							public void onStart() {

							}

							@Override
							public void onCompleted() {
								// Checks for exactly 2 rather than a greater-or-equal, so the
								// counter must start at or below 2 for this cap to stop the loop.
								if (_iVoiceListeningRecursionCount != 2) {
									_iVoiceListeningRecursionCount++;
									listenForOption(oNameValueRow, oSpeechProgressView, oLinearLayout, oVoiceCommandActivityBase);
								}
							}

							@Override
							public void onError() {
							}
						});
					}
				}
			});
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Holds the intent extra key read in onCreate to select the employee to call on launch.
	 */
	public static class ParameterConst
	{
		public static final String EmployeeName = "EmployeeName";
	}
}
