/*
 * A card view for entering one work report of a travel: a date chosen from a date picker, a work
 * type from the Work Type list rows in Realm, and free detail text. Saving checks the inputs,
 * allows at most one report per day for the travel, and writes a row to Realm with a millisecond
 * offline ID before collapsing the card. SetValue fills the card from a stored report and sets
 * which buttons are on. The static UploadDataToServer sends a stored row to the insert or update
 * web method, chosen by whether its WorkReportID is zero. On success it writes the server ID and a
 * sync time back to Realm. Only the two-argument constructor builds a usable card, and
 * SetTravelDateBound must be called before a save because the date check reads the bounds it
 * stores.
 */
package drarorex.after8.hrm.ui.controls;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;

import drarorex.after8.core.RealmInstancesCore;
import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.realm.ListValueTable;
import drarorex.after8.hrm.realm.TravelWorkReportTable;
import drarorex.after8.hrm.ui.activities.TravelEntriesHolderActivity;
import drarorex.after8.hrm.ui.activities.TravelPlanCreationActivity;

import fenreno.DateTime;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.StringExtensions;
import fenreno.ui.IBusyIndicator;
import fenreno.ui.ToolTipBox;

/**
 * Travel work report class.
 */
public class TravelWorkReportEntry extends LinearLayout
{
    /**
     * Shows the server work report ID, or "Queued" when SetValue gets an ID that converts to zero.
     */
    private TextView _oTvWorkReportID;
    /**
     * The date is kept only as dd-MMM-yyyy label text; GetWorkDateTime, GetWorkDate and the save
     * checks all parse it back from here.
     */
    private TextView _oTvWorkDate;
    private Spinner _oSpnWorkType;
    private EditText _oEdtWorkDetail;
    private View _oView;
    /**
     * Travel bounds stored by SetTravelDateBound; onSaveClick reads them and replaces them with
     * day-only copies, so they must be set before any save.
     */
    private DateTime _oDTTravelStartDateTime, _oDTTravelEndDateTime;
    /**
     * Created once in initControls with a window of 91 days either side of today;
     * SetTravelDateBound later narrows it to the travel's span.
     */
    private DatePickerDialog _oDatePickerDialog;

    private ImageView _oIvSave;
    private TravelEntriesHolderActivity _oTravelEntriesHolderActivity;
    /**
     * Work Type values in the order Realm returned them; the spinner adapter is built on this
     * list, and SetValue maps a stored type to a position with indexOf.
     */
    private ArrayList<String> _oALWorkType;
    private ImageView _oIvEdit;
    private LinearLayout _oLayoutEntrySection;
    /**
     * Kept as text and converted with StringExtensions.ToLong wherever a Realm query or row field
     * needs a long.
     */
    private String sTravelID;
    private String sWorkReportID;
    /**
     * Set after each save from the new row's offline ID, which is the millisecond time of that
     * save.
     */
    private String sOfflineId;

    private Context _oContext;

    /**
     * Sets the offline id.
     *
     * @param sOfflineId the new offline id
     */
    protected void SetOfflineID(String sOfflineId)
    {
        this.sOfflineId = sOfflineId;
    }

    /**
     * Return the offline id
     *
     * @return the offline id
     */
    public String GetOfflineID()
    {
        return sOfflineId;
    }

    /**
     * Return the work date time.
     *
     * @return the work date time
     */
    public DateTime GetWorkDateTime()
    {
        // Empty label text gives the empty DateTime instead of being parsed.
        return !_oTvWorkDate.getText().toString().isEmpty() ?
                DateTime.Parse(_oTvWorkDate.getText().toString(), "dd-MMM-yyyy") :
                DateTime.GetEmpty();
    }

    /**
     * Returns the travel id.
     *
     * @return the travel id
     */
    public String GetTravelID()
    {
        return sTravelID;
    }

    /**
     * Sets the travel id.
     *
     * @param sTravelID the new travel id
     */
    public void SetTravelID(String sTravelID)
    {
        this.sTravelID = sTravelID;
    }

    /**
     * Returns the work report id.
     *
     * @return the work report id
     */
    public String GetWorkReportID()
    {
        return sWorkReportID;
    }

    /**
     * Sets the work report id.
     *
     * @param sWorkReportID the new work report id
     */
    public void SetWorkReportID(String sWorkReportID)
    {
        this.sWorkReportID = sWorkReportID;
    }

    /**
     * Returns the work date.
     *
     * @return the work date
     */
    private String GetWorkDate()
    {
        // Parses and reformats the label, so it has the same dd-MMM-yyyy form as rows saved here.
        // Unlike GetWorkDateTime it has no empty-text guard, and onSaveClick only calls it once
        // the date is known to be filled.
        return DateTime.Parse(_oTvWorkDate.getText().toString(), "dd-MMM-yyyy")
                .Format("dd-MMM-yyyy");
    }

    /**
     * Instantiates a new travel work report entry.
     *
     * @param oContext the context
     */
    public TravelWorkReportEntry(Context oContext)
    {
        // Inflates nothing and does not run initControls, so every view field stays null on a card
        // built this way.
        super(oContext);
        _oContext = oContext;
    }

    /**
     * Instantiates a new travel work report entry.
     * Setting the layout.
     *
     * @param oContext            the context
     * @param oTravelEntriesHolder the travel entries holder activity
     */
    public TravelWorkReportEntry(Context oContext, final TravelEntriesHolderActivity oTravelEntriesHolder)
    {
        super(oContext);
        _oContext = oContext;
        // Inflated with no parent and then added at match-parent size, so the card fills this
        // layout.
        _oView = LayoutInflater.from(oContext).inflate(R.layout.travel_work_report_card, null, false);
        addView(_oView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        _oTravelEntriesHolderActivity = oTravelEntriesHolder;
        // Must run after addView, since most lookups below search this layout's own tree.
        initControls();
    }

    /**
     * Initialize controls.
     */
    private void initControls()
    {
        _oTvWorkReportID = (TextView) findViewById(R.id.TravelWorkReportCard_TvWorkReportID);
        _oIvSave = (ImageView) findViewById(R.id.TravelWorkReportCard_IvSave);
        _oTvWorkDate = (TextView) findViewById(R.id.TravelWorkReportCard_TvWorkDate);
        // Looked up on the inflated view directly; the other lookups go through this layout and
        // reach the same tree.
        _oSpnWorkType = (Spinner) _oView.findViewById(R.id.TravelWorkReportCard_SpnWorkType);
        _oEdtWorkDetail = (EditText) findViewById(R.id.TravelWorkReportCard_EdtWorkDetail);
        _oIvEdit = (ImageView) findViewById(R.id.TravelWorkReportCard_IvEdit);
        _oLayoutEntrySection = (LinearLayout) findViewById(R.id.TravelWorkReportCard_LayoutEntrySection);

        _oALWorkType = new ArrayList<>();
        // All list rows named "Work Type"; when there are none the spinner stays empty and a save
        // stops with "Select work type".
        RealmResults<ListValueTable> oRealmResult = RealmInstancesCore.GetHRMInstance().GetRealm()
                .where(ListValueTable.class)
                .equalTo("Name", "Work Type")
                .findAll();
        for (ListValueTable oListValueTableRow : oRealmResult)
            _oALWorkType.add(oListValueTableRow.GetValue());
        _oSpnWorkType.setAdapter(new ArrayAdapter<String>(
                _oContext, R.layout.support_simple_spinner_dropdown_item, _oALWorkType));

        // currently selected date of calendar
        final Calendar oCalendar = Calendar.getInstance();

        _oDatePickerDialog = new DatePickerDialog(_oContext, DatePickerDialog.THEME_HOLO_DARK, new DatePickerDialog.OnDateSetListener()
        {
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
            {
                // DatePicker months are zero-based like Calendar.MONTH, so they are set directly;
                // picking March passes 2, and the label shows Mar.
                oCalendar.set(Calendar.YEAR, year);
                oCalendar.set(Calendar.MONTH, month);
                oCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                _oTvWorkDate.setText(DateTime.Format("dd-MMM-yyyy", oCalendar));
            }
        }
                , oCalendar.get(Calendar.YEAR)
                , oCalendar.get(Calendar.MONTH)
                , oCalendar.get(Calendar.DAY_OF_MONTH));

        // Default window until SetTravelDateBound runs: the earliest pick is 91 days before now
        // and the latest is 91 days after.
        _oDatePickerDialog.getDatePicker().setMinDate(DateTime.AddAndGetNewMilliseconds(Calendar.DAY_OF_YEAR, -91));
        _oDatePickerDialog.getDatePicker().setMaxDate(DateTime.AddAndGetNewMilliseconds(Calendar.DAY_OF_YEAR, 91));
        // Detail text is capped at 1000 characters as it is typed.
        _oEdtWorkDetail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});

        _oIvSave.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onSaveClick();
            }
        });

        _oTvWorkDate.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Moves the picker to the label's date, or to today when the label is empty,
                // before showing it.
                updateDatePickerDateTo(_oTvWorkDate.getText().toString(), _oDatePickerDialog); // Change Date
                _oDatePickerDialog.show();
            }
        });

        // A new card starts in edit state, with save shown and edit hidden.
        _oIvSave.setVisibility(View.VISIBLE);
        _oIvEdit.setVisibility(View.GONE);
        _oIvEdit.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reopens the entry section. After a save onSaveClick disables this button, and
                // SetValue turns it back on only when the row has a sync time.
                _oIvSave.setVisibility(View.VISIBLE);
                _oIvEdit.setVisibility(View.GONE);
                _oLayoutEntrySection.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * On save click.
     */
    void onSaveClick()
    {
        // Each failed check adds its own line here, so all problems appear together in one warning
        // tooltip.
        String sRetMsg = "";
        if (_oEdtWorkDetail.getText().toString().trim().isEmpty())
            sRetMsg += "Enter work detail\n";
        if (_oTvWorkDate.getText().toString().isEmpty())
            sRetMsg += "Select work date\n";
        else
        {
            // Extract travel start date and end date.
            DateTime oDTWorkDate = GetWorkDateTime();

            // Formatting and reparsing drops the time of day. A start at 09:30 becomes midnight of
            // the same day, so a work date on the first day passes the equals test below. This
            // reads a null field if SetTravelDateBound was never called.
            _oDTTravelStartDateTime =
                    DateTime.Parse(_oDTTravelStartDateTime.Format("dd-MMM-yyyy"), "dd-MMM-yyyy");
            _oDTTravelEndDateTime =
                    DateTime.Parse(_oDTTravelEndDateTime.Format("dd-MMM-yyyy"), "dd-MMM-yyyy");

            // Both ends are inclusive: a work date on the first or last travel day is accepted.
            if ((oDTWorkDate.equals(_oDTTravelStartDateTime)
                    || oDTWorkDate.after(_oDTTravelStartDateTime))
                    && (oDTWorkDate.equals(_oDTTravelEndDateTime)
                    || oDTWorkDate.before(_oDTTravelEndDateTime)))
            {
                // do nothing
            }
            else
                sRetMsg += "Work Date " + _oTvWorkDate.getText().toString() + " " +
                            "Must Be Between Travel Start And End Time\n";
        }

        // A negative position means nothing is chosen; every Work Type value loaded from the list
        // table, including the first, can be saved as a choice.
        if (_oSpnWorkType.getSelectedItemPosition()<0)
            sRetMsg += "Select work type\n";

        // The Realm write is reached only when every check above has passed.
        if (sRetMsg.equals(""))
        {
            // work reports of this travel
            RealmResults<TravelWorkReportTable> oRRTravelWorkReportTable = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelWorkReportTable.class).equalTo("TravelID",
                    StringExtensions.ToLong(GetTravelID())).findAll();

            // Compares against every stored report of this travel; the TravelID text is converted
            // to long to match the stored field.
            for (final TravelWorkReportTable oRow : oRRTravelWorkReportTable)
            {
                if (!("" + oRow.GetWorkReportID()).equals(GetWorkReportID())) // skip the record being edited
                {
                    // Rows from the server hold "yyyy-MM-dd hh:mm:ss" and rows saved here the
                    // screen's "dd-MMM-yyyy"; only the calendar day is compared. The rule kept is
                    // at most one work report per day per travel.
                    if (DateTime.Parse(oRow.GetWorkDate(), "yyyy-MM-dd hh:mm:ss").Format("dd-MMM-yyyy").equals(GetWorkDate())
                            || GetWorkDate().equals(oRow.GetWorkDate()))
                    {
                        // The first clash stops the save before anything is written.
                        ToolTipBox.ShowWarningToolTip("Work Report For " + GetWorkDate()
                                + " Already Saved" +
                                "\nDuplicate Work Report Not Allowed", null);
                        return;
                    }
                }
            }
            // Values read only after validation, so the spinner has a selection and the date text
            // parses.
            String sWorkDate = GetWorkDate();
            String sWorkType = _oSpnWorkType.getSelectedItem().toString();
            String sWorkDetail = _oEdtWorkDetail.getText().toString();
            // The text "null" is stored as SyncOn for a local save; insertDataInRealm and SetValue
            // test SyncOn with IsNullWhiteSpaceOrNullWord to choose between the queued and synced
            // states.
            String sSyncOn = "null";
            final TravelWorkReportTable oTravelWorkReportTable = new TravelWorkReportTable();
            Long lWorkReportID;

            // A blank work report ID means a new report. It gets the current millisecond time as
            // offline ID and WorkReportID 0, so UploadDataToServer later takes the insert path.
            if (StringExtensions.IsNullWhiteSpaceOrNullWord(GetWorkReportID()))
            {
                Long lOfflineID = System.currentTimeMillis();
                oTravelWorkReportTable.SetOfflineID(lOfflineID);
                lWorkReportID = StringExtensions.ToLong("0");
            }
            else
            {
                // Older Record, Delete Then Add Record
                lWorkReportID = StringExtensions.ToLong(GetWorkReportID());
                // Deletion Of Prvious Entry
                final TravelWorkReportTable oRow = RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelWorkReportTable.class).equalTo("WorkReportID",
                        StringExtensions.ToLong(GetWorkReportID())).findFirst();

                // Logs the count of all stored work reports before and after the deletion.
                Log.v("PNBS","Before Work Report Deletion Size"+RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelWorkReportTable.class).findAll().size());
                // The old row is removed in its own transaction. A new object with the same
                // WorkReportID and a fresh offline ID is then written by insertDataInRealm.
                RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction()
                {
                    @Override
                    public void execute(Realm realm)
                    {
                        oRow.deleteFromRealm();
                    }
                });
                Log.v("PNBS","After Work Report Deletion Size"+RealmInstancesCore.GetHRMInstance().GetRealm().where(TravelWorkReportTable.class).findAll().size());

                // Old Entry Updating On New Work Report Save
                oTravelWorkReportTable.SetOfflineID(System.currentTimeMillis());
            }
            // Copies the new row's offline ID to the card, so GetOfflineID returns the ID of the
            // row just written.
            SetOfflineID("" + oTravelWorkReportTable.GetOfflineID());
            oTravelWorkReportTable.SetWorkDate(sWorkDate);
            oTravelWorkReportTable.SetWorkType(sWorkType);
            oTravelWorkReportTable.SetWorkDetail(sWorkDetail);
            // For an edit the server ID is kept, so the upload takes the update path. For a new
            // report it is 0.
            oTravelWorkReportTable.SetWorkReportID(lWorkReportID);
            oTravelWorkReportTable.SetTravelID(StringExtensions.ToLong(GetTravelID()));
            oTravelWorkReportTable.SetSyncOn(sSyncOn);
            // Written first, then the card collapses with edit disabled until the row is reloaded
            // through SetValue with a sync time.
            insertDataInRealm(oTravelWorkReportTable);
            _oIvSave.setVisibility(GONE);
            _oIvEdit.setVisibility(View.VISIBLE);
            _oIvEdit.setEnabled(false);
            _oLayoutEntrySection.setVisibility(GONE);

        }
        else
            ToolTipBox.ShowWarningToolTip(sRetMsg, null);
    }

    /**
     * Hides the buttons for save and edit.
     */
    public void HideSaveEditButtons()
    {
        // Read-only mode: both buttons are hidden, the entry section is shown, and the date, type
        // and detail inputs are disabled.
        _oIvSave.setVisibility(GONE);
        _oIvEdit.setVisibility(GONE);
        _oLayoutEntrySection.setVisibility(VISIBLE);
        _oTvWorkDate.setEnabled(false);
        _oSpnWorkType.setEnabled(false);
        _oEdtWorkDetail.setEnabled(false);
    }

    /***
     * Shows a summary of the entry in the detail box, hides the entry section and shows the edit button.
     *
     * @param bReviewerMode whether the entry is shown to a reviewer.
     */
    private void disableControls(boolean bReviewerMode)
    {
        // A date and type summary is set as the detail box hint; the typed detail text is kept.
        _oEdtWorkDetail.setHint("Date: " + _oTvWorkDate.getText().toString() +
                ", Work Type: " + _oSpnWorkType.getSelectedItem().toString());
        _oEdtWorkDetail.setEnabled(!bReviewerMode);
        _oTvWorkDate.setEnabled(true);
        _oSpnWorkType.setEnabled(true);
        _oEdtWorkDetail.setEnabled(true);
        // Collapses the card to its summary hint and leaves only the edit button to reopen it.
        _oIvSave.setVisibility(GONE);
        _oIvEdit.setVisibility(View.VISIBLE);
        _oLayoutEntrySection.setVisibility(GONE);
    }

    /**
     * Set all its values of edit text view to its respective views.
     *
     * @param sWorkType   the set work type as string.
     * @param sWorkDetail the set work detail as string.
     */
    public void SetValue(String sWorkReportID, String sOfflineId, String SyncOn, String sWorkDate, String sWorkType,
                         String sWorkDetail, boolean bReviewerMode)
    {
        // Stored as given first; the check below replaces it with "0" when it does not convert to
        // a non-zero number.
        this.sWorkReportID = sWorkReportID;
        _oTvWorkReportID.setText(sWorkReportID);

        // A report saved here and not yet reloaded from the server holds the screen's format
        DateTime oDTWorkDate = DateTime.Parse(sWorkDate, "yyyy-MM-dd hh:mm:ss");
        // Rows from the server parse with the server pattern and are shown as dd-MMM-yyyy. When
        // parsing gives the empty DateTime, the stored text is shown unchanged.
        _oTvWorkDate.setText(oDTWorkDate == DateTime.Empty ? sWorkDate : oDTWorkDate.Format("dd-MMM-yyyy"));
        // A type missing from the loaded Work Type list gives index -1 here.
        _oSpnWorkType.setSelection(_oALWorkType.indexOf(sWorkType));
        _oEdtWorkDetail.setText(sWorkDetail);
        SetOfflineID(sOfflineId);


        // Zero means the server has not assigned an ID yet. The card keeps "0" as its ID and shows
        // "Queued" instead of a number.
        if (StringExtensions.ToLong(sWorkReportID)!= 0)
        {
            SetWorkReportID(sWorkReportID);
            _oTvWorkReportID.setText(sWorkReportID);
        }
        else
        {
            SetWorkReportID("0");
            _oTvWorkReportID.setText("Queued");
        }

        // Edit and the ID label are enabled only when the row has a sync time, which means it has
        // been sent to the server.
        if (StringExtensions.IsNullWhiteSpaceOrNullWord(SyncOn))
        {
            _oIvEdit.setEnabled(false);
            _oTvWorkReportID.setEnabled(false);
        }
        else
        {
            _oIvEdit.setEnabled(true);
            _oTvWorkReportID.setEnabled(true);
        }

        // Every call ends with the card collapsed to its summary.
        disableControls(bReviewerMode);
    }

    /**
     * Set travel date bound.
     *
     * @param oDTTravelStartDateTime the travel start date time
     * @param oDTTravelEndDateTime   the travel end date time
     */
    public void SetTravelDateBound(DateTime oDTTravelStartDateTime, DateTime oDTTravelEndDateTime)
    {
        // Limits the picker to the travel's own span, replacing the 91-day default. The stored
        // bounds are later used by onSaveClick's range check.
        _oDatePickerDialog.getDatePicker().setMinDate(oDTTravelStartDateTime.getTime());
        _oDatePickerDialog.getDatePicker().setMaxDate(oDTTravelEndDateTime.getTime());

        this._oDTTravelStartDateTime = oDTTravelStartDateTime;
        this._oDTTravelEndDateTime = oDTTravelEndDateTime;
    }

    /**
     * Upload TravelWorkReportTable object to server.
     *
     * @param oTravelWorkReportTable the travel work report table
     * @param oActivity             the i busy indicator
     */
    public static void UploadDataToServer(final TravelWorkReportTable oTravelWorkReportTable, final IBusyIndicator oActivity)
    {
        // All row values are read into strings first; the callbacks below capture the row itself.
        String sTravelID = String.valueOf(oTravelWorkReportTable.GetTravelID());
        final String sWorkDate = oTravelWorkReportTable.GetWorkDate();
        String sWorkType = oTravelWorkReportTable.GetWorkType();
        String sWorkDetail = oTravelWorkReportTable.GetWorkDetail();
        String sWorkReportID = "" + oTravelWorkReportTable.GetWorkReportID();
        String sOfflineID = "" + oTravelWorkReportTable.GetOfflineID();
        final String sSynOn = String.valueOf(oTravelWorkReportTable.GetSyncOn());
        KSoap2AsmxWebServiceConnection oInsertTravelWorkReport = null;

        // Both requests are built with the same values, but only one is executed, chosen by
        // WorkReportID below.
        oInsertTravelWorkReport = new KSoap2AsmxWebServiceConnection(
                        AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "InsertTravelWorkReport");
        oInsertTravelWorkReport.AddParameter("TravelID", sTravelID);
        oInsertTravelWorkReport.AddParameter("OfflineID", sOfflineID);
        oInsertTravelWorkReport.AddParameter("WorkDate", sWorkDate);
        oInsertTravelWorkReport.AddParameter("WorkType", sWorkType);
        oInsertTravelWorkReport.AddParameter("WorkDetail", sWorkDetail);
        // Session and user parameters are added by the connection itself, not taken from the row.
        oInsertTravelWorkReport.AddSessionAutoIDParameter();
        oInsertTravelWorkReport.SetIBusyIndicator(oActivity);
        oInsertTravelWorkReport.SetBusyIndicatorMessage("Inserting Travel Work Report");
        oInsertTravelWorkReport.AddUserIDParameter();

        KSoap2AsmxWebServiceConnection oUpdateTravelWorkReport = new KSoap2AsmxWebServiceConnection(
                        AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "UpdateTravelWorkReport");
        oUpdateTravelWorkReport.AddParameter("TravelID", sTravelID);
        oUpdateTravelWorkReport.AddParameter("OfflineID", sOfflineID);
        oUpdateTravelWorkReport.AddParameter("WorkReportID", sWorkReportID);
        oUpdateTravelWorkReport.AddParameter("WorkDate", sWorkDate);
        oUpdateTravelWorkReport.AddParameter("WorkType", sWorkType);
        oUpdateTravelWorkReport.AddParameter("WorkDetail", sWorkDetail);
        oUpdateTravelWorkReport.SetBusyIndicatorMessage("Update Travel Work Report");
        oUpdateTravelWorkReport.SetIBusyIndicator(oActivity);
        oUpdateTravelWorkReport.AddSessionAutoIDParameter();
        oUpdateTravelWorkReport.AddUserIDParameter();

        // Zero means the server has never seen this report. The insert's result text is taken as
        // the new WorkReportID.
        if (oTravelWorkReportTable.GetWorkReportID()==0)
        {
            oInsertTravelWorkReport.AddIAsyncResult(new IAsyncResult()
            {
                @Override
                public void AsyncCompleted(Object oSender, ReturnResult oReturnResult)
                {
                    // A failed call and an error-message result each show an error tooltip and
                    // leave the stored row as it was.
                    if (oReturnResult.GetIsError())
                        ToolTipBox.ShowErrorToolTip("Error at Insert Travel Work Report" + oReturnResult.GetMessage(), null);
                    else
                    {
                        if (!StringExtensions.IsErrorMessageString(oReturnResult.GetResult()))
                        {
                            final String sWorkReportID = oReturnResult.GetResult();
                            // Row setters run inside a write transaction, which Realm requires
                            // when the row is a managed object.
                            RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction()
                            {
                                @Override
                                public void execute(Realm realm)
                                {
                                    oTravelWorkReportTable.SetWorkReportID(StringExtensions.ToLong(sWorkReportID));
                                    // Any non-blank sync time marks the row as synced for SetValue
                                    // and for insertDataInRealm's message.
                                    oTravelWorkReportTable.SetSyncOn(DateTime.Create(Calendar.getInstance()).Format("dd-MM-yy HH:mm:ss"));
                                }
                            });

                            // Writes the row again through copyToRealmOrUpdate; since SyncOn is
                            // now set, its tooltip reads "Updated".
                            insertDataInRealm(oTravelWorkReportTable);
                            ToolTipBox.ShowInformationToolTip("Work Report Inserted "
                                    + oTravelWorkReportTable.GetWorkReportID(), null);

                            // Only the plan creation screen is told to refresh its work report
                            // display after a sync.
                            if ((oActivity instanceof TravelPlanCreationActivity))
                            {
                                oActivity.ShowBusyIndicator();
                                ((TravelPlanCreationActivity) oActivity).UpdateWorkReportUIAfterSync();
                            }
                        }
                        else
                            ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
                    }
                }
            });
            // The callback is registered before Execute, so it is in place when the call
            // completes.
            oInsertTravelWorkReport.Execute();
        }
        else // if id is non-zero, update data
        {
            // if Work Report Already Saved, Then Update Workreport Parameter

            oUpdateTravelWorkReport.AddIAsyncResult(new IAsyncResult()
            {
                @Override
                public void AsyncCompleted(Object oSender, ReturnResult oReturnResult)
                {
                    if (oReturnResult.GetIsError())
                        ToolTipBox.ShowErrorToolTip("Error at Update Travel Work Report" + oReturnResult.GetMessage(), null);
                    else
                    {
                        if (!StringExtensions.IsErrorMessageString(oReturnResult.GetResult()))
                        {
                            RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction()
                            {
                                @Override
                                public void execute(Realm realm)
                                {
                                    // An update keeps the existing WorkReportID; only the sync
                                    // time changes locally.
                                    oTravelWorkReportTable.SetSyncOn(DateTime.Create(Calendar.getInstance()).Format("dd-MM-yy HH:mm:ss"));
                                }
                            });

                            insertDataInRealm(oTravelWorkReportTable);
                            ToolTipBox.ShowInformationToolTip("Work Report Updated "
                                    + oTravelWorkReportTable.GetWorkReportID(), null);

                            if ((oActivity instanceof TravelPlanCreationActivity))
                            {
                                oActivity.ShowBusyIndicator();
                                ((TravelPlanCreationActivity) oActivity).UpdateWorkReportUIAfterSync();
                            }
                        }
                        else
                            ToolTipBox.ShowErrorToolTip(oReturnResult.GetResult(), null);
                    }
                }
            });
            oUpdateTravelWorkReport.Execute();
        }
    }

    /**
     * Pass TravelWorkReportTable object to insert data into realm database.
     *
     * @param oTravelWorkReportTable the travel work report table
     */
    private static void insertDataInRealm(final TravelWorkReportTable oTravelWorkReportTable)
    {
        // copyToRealmOrUpdate overwrites the stored row with the same primary key, or adds a new
        // one.
        RealmInstancesCore.GetHRMInstance().GetRealm().executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                realm.copyToRealmOrUpdate(oTravelWorkReportTable);
                Log.v("PNBS","After Work Report insert/Update Size"+RealmInstancesCore.GetHRMInstance().GetRealm(). where(TravelWorkReportTable.class).findAll().size());

                String sMessage = "Work Report Record Queued ";
                // A blank SyncOn gives the "Queued" message and any sync time gives "Updated"; the
                // text after it shows the row's WorkReportID.
                if (!StringExtensions.IsNullWhiteSpaceOrNullWord(oTravelWorkReportTable.GetSyncOn()))
                    sMessage =  "Work Report Record Updated ";
                ToolTipBox.ShowInformationToolTip(sMessage +"\nWork Report ID" +
                        oTravelWorkReportTable.GetWorkReportID(), null);
            }
        });
    }

    private void updateDatePickerDateTo(String sDate, DatePickerDialog oDP)
    {

        // Empty text moves the picker to today. Text that parses to the empty DateTime leaves the
        // picker on its last date.
        if (!sDate.isEmpty())
        {
            DateTime oDT = DateTime.Parse(sDate, "dd-MMM-yyyy");
            if (!oDT.equals(DateTime.GetEmpty()))
            {
                Calendar oCalendar = oDT.ToCalendar();
                oDP.updateDate(oCalendar.get(Calendar.YEAR), oCalendar.get(Calendar.MONTH), oCalendar.get(Calendar.DAY_OF_MONTH));
            }
        }
        else
        {
            Calendar oCalendar = Calendar.getInstance();
            oDP.updateDate(oCalendar.get(Calendar.YEAR), oCalendar.get(Calendar.MONTH), oCalendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    /**
     * Sets work report date.
     *
     * @param oCalender the date to show
     */
    public void SetWorkReportDate(Calendar oCalender)
    {
        // A null Calendar leaves the label unchanged.
        if (oCalender != null)
            _oTvWorkDate.setText(DateTime.Format("dd-MMM-yyyy", oCalender));
    }
}
