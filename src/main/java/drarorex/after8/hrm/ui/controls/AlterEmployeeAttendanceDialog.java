/*
 * A dialog that replaces the In or Out time of one attendance record with an entry from the
 * thumb-machine log, and records a working shift. The constructor fixes a search window. It starts
 * at the beginning of the attendance date and ends at the end of that day for In, or the end of
 * the next day for Out. onCreate fires two asynchronous web-service calls, one for the current
 * employee's thumb times in that window and one for all working shifts. Both calls report back to
 * AsyncCompleted, which tells them apart by sender and fills the two spinners. The Alter button
 * writes the chosen time and shift ID into the model, updates the caller's table row, and adds the
 * model once to the caller's altered list.
 */
package drarorex.after8.hrm.ui.controls;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;

import drarorex.after8.hrm.AppDataHRM;
import drarorex.after8.hrm.R;
import drarorex.after8.hrm.datamodel.masters.WorkingShiftDataModel;
import drarorex.after8.hrm.datamodel.transactions.EmployeeAttendanceDataModel;

import fenreno.DateTime;
import fenreno.data.IAsyncResult;
import fenreno.data.ReturnResult;
import fenreno.data.webservice.ksoap2.KSoap2AsmxWebServiceConnection;
import fenreno.extensions.ArrayListExtensions;
import fenreno.extensions.StringExtensions;
import fenreno.ui.ToolTipBox;

public class AlterEmployeeAttendanceDialog extends Dialog implements IAsyncResult {

    private Context _oContext;
    private String _sInOutMode;
    private String _sThumbTimeFrom;
    private String _sThumbTimeTo;
    private ArrayList<String> _oALThumbLogs;
    private ArrayList<String> _oALWorkingShift;

    /**
     * Set only by a successful Alter click. It stays null until then and becomes "" when "No
     * Thumb" is chosen.
     */
    private String _sNewThumbLog;
    /**
     * Owned by the caller. The dialog only appends to it and never removes.
     */
    private ArrayList<EmployeeAttendanceDataModel> _oALAlteredEmployeeAttendanceDataModel;
    private EmployeeAttendanceDataModel _oEmployeeAttendanceDataModel;
    /**
     * The caller's row. The click handler writes the In time into child 1 and the Out time into
     * child 2.
     */
    private TableRow _oTableRowCurrent;

    private Spinner _oSpnThumbLogs;
    private Spinner _oSpnWorkingShift;

    /**
     * Connection objects are kept as fields so AsyncCompleted can identify which call finished by
     * comparing the sender with them.
     */
    private KSoap2AsmxWebServiceConnection _oSelectAllFromWorkingShiftWhereNonDeleted;
    private ArrayList<WorkingShiftDataModel> _oALWorkingShiftDataModel;

    public String GetNewThumbLog() {
        return this._sNewThumbLog;
    }

    private KSoap2AsmxWebServiceConnection _oSelectMachineThumbTimeFromEmployeeThumbLogWhereEmployeeIDAndMachineThumbTimeBetween;

    /**
     * Only the exact string "In" selects In mode. Any other value, including "Out", is handled as
     * Out.
     */
    public AlterEmployeeAttendanceDialog(Context context,
                                         String sInOutMode,
                                         EmployeeAttendanceDataModel oEmployeeAttendanceDataModel,
                                         TableRow oTableRowCurrent,
                                         ArrayList<EmployeeAttendanceDataModel> oALAlteredModel) {
        super(context);
        this._oContext = context;
        this._sInOutMode = sInOutMode;
        this._oALAlteredEmployeeAttendanceDataModel = oALAlteredModel;
        this._oEmployeeAttendanceDataModel = oEmployeeAttendanceDataModel;
        this._oTableRowCurrent = oTableRowCurrent;

        // Both window bounds are strings built from the attendance date's date string.
        this._sThumbTimeFrom = StringExtensions.DatePlusTime24Start(oEmployeeAttendanceDataModel.GetAttendanceDate().ToDateString());

        if ("In".equals(this._sInOutMode)) {
            this._sThumbTimeTo = StringExtensions.DatePlusTime24End(oEmployeeAttendanceDataModel.GetAttendanceDate().ToDateString());
        } else {
            // Out thumb may fall on the next day, so the search range extends one day further
            Calendar oCalendar = oEmployeeAttendanceDataModel.GetAttendanceDate().ToCalendar();
            oCalendar.add(Calendar.DATE, 1);
            this._sThumbTimeTo = StringExtensions.DatePlusTime24End(DateTime.ToDateString(oCalendar.getTime()));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alter_employee_attendance_dialog);


        TextView oTVAttendanceDate = (TextView) findViewById(R.id.AlterEmpDialog_TVAttendanceDate);
        TextView oTVThumbLog = (TextView) findViewById(R.id.AlterEmpDialog_TVThumbLogFor);
        TextView oTVCurrentLog = (TextView) findViewById(R.id.AlterEmpDialog_TVCurrentTime);
        _oSpnThumbLogs = (Spinner) findViewById(R.id.AlterEmpDialog_SpnNewThumbLogs);
        _oSpnWorkingShift = (Spinner) findViewById(R.id.AlterEmpDialog_SpnWorkingShift);
        AppCompatButton oBtnAlter = (AppCompatButton) findViewById(R.id.AlterEmpDialog_BtnAlter);

        // For employees without a variable shift the spinner is only disabled, not emptied. Its
        // default selection still feeds getShiftID on Alter.
        if (!AppDataHRM.Current().GetEmployeeDataModel().GetVariableShift()) {
            _oSpnWorkingShift.setEnabled(false);
        }

        oTVAttendanceDate.setText(_oEmployeeAttendanceDataModel.GetAttendanceDate().ToDateString());
        oTVThumbLog.setText(_sInOutMode);

        if (_sInOutMode.equals("In")) {
            oTVCurrentLog.setText(_oEmployeeAttendanceDataModel.GetInTime().Format("dd-MMM HH:mm"));
        } else {
            oTVCurrentLog.setText(_oEmployeeAttendanceDataModel.GetOutTime().Format("dd-MMM HH:mm"));
        }

        // These lists must exist before Execute below, because the async callbacks write into
        // them.
        _oALThumbLogs = new ArrayList<>();
        _oALWorkingShift = new ArrayList<>();
        _oALWorkingShiftDataModel = new ArrayList<>();

        _oSelectMachineThumbTimeFromEmployeeThumbLogWhereEmployeeIDAndMachineThumbTimeBetween = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectMachineThumbTimeFromEmployeeThumbLogWhereEmployeeIDAndMachineThumbTimeBetween");
        _oSelectMachineThumbTimeFromEmployeeThumbLogWhereEmployeeIDAndMachineThumbTimeBetween.AddIAsyncResult(this);
        // The log lookup uses the signed-in employee's ID from AppDataHRM, not an ID taken from
        // the attendance record.
        _oSelectMachineThumbTimeFromEmployeeThumbLogWhereEmployeeIDAndMachineThumbTimeBetween.AddParameter("EmployeeID", AppDataHRM.Current().GetEmployeeDataModel().GetEmployeeID());
        _oSelectMachineThumbTimeFromEmployeeThumbLogWhereEmployeeIDAndMachineThumbTimeBetween.AddParameter("MachineThumbTimeFrom", _sThumbTimeFrom);
        _oSelectMachineThumbTimeFromEmployeeThumbLogWhereEmployeeIDAndMachineThumbTimeBetween.AddParameter("MachineThumbTimeTo", _sThumbTimeTo);
        _oSelectMachineThumbTimeFromEmployeeThumbLogWhereEmployeeIDAndMachineThumbTimeBetween.AddSessionAutoIDParameter();
        _oSelectMachineThumbTimeFromEmployeeThumbLogWhereEmployeeIDAndMachineThumbTimeBetween.AddUserIDParameter();
        _oSelectMachineThumbTimeFromEmployeeThumbLogWhereEmployeeIDAndMachineThumbTimeBetween.Execute();

        _oSelectAllFromWorkingShiftWhereNonDeleted = new KSoap2AsmxWebServiceConnection(AppDataHRM.GetAppConfigHRM().GetHRMDataServiceURL(), "SelectAllFromWorkingShiftWhereNonDeleted");
        _oSelectAllFromWorkingShiftWhereNonDeleted.AddIAsyncResult(this);
        // Only the shift lookup sets a busy-indicator message.
        _oSelectAllFromWorkingShiftWhereNonDeleted.SetBusyIndicatorMessage("Getting Working Shift Data");
        _oSelectAllFromWorkingShiftWhereNonDeleted.AddSessionAutoIDParameter();
        _oSelectAllFromWorkingShiftWhereNonDeleted.AddUserIDParameter();
        _oSelectAllFromWorkingShiftWhereNonDeleted.Execute();


        oBtnAlter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Position 0 is "Select", position 1 is "No Thumb"
                if (_oSpnThumbLogs.getSelectedItemPosition() != 0) {
                    if (_oSpnThumbLogs.getSelectedItemPosition() == 1) {
                        // The empty string still goes to DateTime.Parse below, so the value stored
                        // for "No Thumb" is whatever Parse returns for empty input.
                        _sNewThumbLog = "";
                    } else {
                        // Real log entries are already in "dd-MMM-yyyy HH:mm:ss", the format
                        // AsyncCompleted converts them to, which matches the parse pattern below.
                        _sNewThumbLog = (String) _oSpnThumbLogs.getSelectedItem();
                    }

                    DateTime oDTNewThumbLog = DateTime.Parse(_sNewThumbLog, "dd-MMM-yyyy HH:mm:ss");

                    if ("In".equals(_sInOutMode)) {
                        _oEmployeeAttendanceDataModel.SetInTime(oDTNewThumbLog);
                        // The shift ID is stored whichever mode is altered, and is "" when no
                        // matching shift is found.
                        _oEmployeeAttendanceDataModel.SetWorkingShiftID(getShiftID());
                        ((TextView) _oTableRowCurrent.getChildAt(1)).setText(_oEmployeeAttendanceDataModel.GetInTime().Format("dd-MMM HH:mm"));
                        ((TextView) _oTableRowCurrent.getChildAt(1)).setTypeface(Typeface.DEFAULT_BOLD);
                    } else {

                        _oEmployeeAttendanceDataModel.SetOutTime(oDTNewThumbLog);
                        _oEmployeeAttendanceDataModel.SetWorkingShiftID(getShiftID());
                        ((TextView) _oTableRowCurrent.getChildAt(2)).setText(_oEmployeeAttendanceDataModel.GetOutTime().Format("dd-MMM HH:mm"));
                        ((TextView) _oTableRowCurrent.getChildAt(2)).setTypeface(Typeface.DEFAULT_BOLD);
                    }

                    // contains relies on the model's equals, so altering both In and Out of one
                    // record still leaves a single entry.
                    if (!_oALAlteredEmployeeAttendanceDataModel.contains(_oEmployeeAttendanceDataModel)) {
                        _oALAlteredEmployeeAttendanceDataModel.add(_oEmployeeAttendanceDataModel);
                    }

                    // The dialog closes only after a real choice. Position 0 shows a toast and
                    // keeps it open.
                    dismiss();

                } else {
                    Toast.makeText(_oContext, "Select Thumb Log Record", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Maps the selected shift name back to its ID by case-insensitive name comparison. The first
     * matching model wins, and "" is returned when nothing matches.
     */
    private String getShiftID() {

        // Nothing is selected if the shift spinner has no adapter yet, i.e. before the shift lookup succeeded.
        Object oSelectedShift = _oSpnWorkingShift.getSelectedItem();
        if (oSelectedShift == null) {
            return "";
        }
        String sShift = oSelectedShift.toString();

        for (WorkingShiftDataModel oModel : _oALWorkingShiftDataModel) {

            if (oModel.GetWorkingShiftName().equalsIgnoreCase(sShift)) {
                return oModel.GetWorkingShiftID();
            }
        }

        return "";
    }

    @Override
    public void AsyncCompleted(Object oSender, ReturnResult oReturnResult) {

        // Both calls share this callback, so results are routed by sender. A sender matching
        // neither field is ignored.
        if (oSender.equals(_oSelectMachineThumbTimeFromEmployeeThumbLogWhereEmployeeIDAndMachineThumbTimeBetween)) {

            if (oReturnResult.GetIsError()) {
                Toast.makeText(_oContext, oReturnResult.GetMessage(), Toast.LENGTH_SHORT).show();
            } else {

                // Fills _oALThumbLogs from the result XML, converting each "MM/dd/yyyy hh:mm:ss a"
                // time to "dd-MMM-yyyy HH:mm:ss". Only the exact marker "Successfull" counts as
                // success, and any other return text is shown as the error.
                String sRetMsg = ArrayListExtensions.FromDateXML(_oALThumbLogs, oReturnResult.GetResult(), false, "MM/dd/yyyy hh:mm:ss a", "dd-MMM-yyyy HH:mm:ss");

                if (!"Successfull".equals(sRetMsg)) {
                    Toast.makeText(_oContext, sRetMsg, Toast.LENGTH_SHORT).show();
                } else {

                    // Prepending these two fixed entries shifts the real logs to position 2
                    // onward, which is the layout the Alter click handler assumes.
                    _oALThumbLogs.add(0, "Select");
                    _oALThumbLogs.add(1, "No Thumb");

                    ArrayAdapter oArrayAdapter = new ArrayAdapter<>(_oContext, android.R.layout.simple_spinner_item, _oALThumbLogs);

                    oArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    // attaching data adapter to spinner
                    _oSpnThumbLogs.setAdapter(oArrayAdapter);
                }
            }
        } else if (oSender.equals(_oSelectAllFromWorkingShiftWhereNonDeleted)) {

            if (oReturnResult.GetIsError()) {
                Toast.makeText(_oContext, oReturnResult.GetMessage(), Toast.LENGTH_SHORT).show();
            } else {

                String sReturnMessage = ArrayListExtensions.FromXML(_oALWorkingShiftDataModel, WorkingShiftDataModel.class, oReturnResult.GetResult(), false);

                if (sReturnMessage.equalsIgnoreCase("Successfull")) {

                    // Stays -1 unless one of the shifts has the signed-in employee's shift ID. If
                    // several do, the last one found wins because the loop keeps overwriting it.
                    int iIndex = -1;

                    ArrayList<String> oALWorkingShift = new ArrayList<>();

                    for (WorkingShiftDataModel oModel : _oALWorkingShiftDataModel) {
                        // Names are added in model order, so an index into the model list is also
                        // the spinner position of that shift.
                        oALWorkingShift.add(oModel.GetWorkingShiftName());

                        if (oModel.GetWorkingShiftID().equals(AppDataHRM.Current().GetEmployeeDataModel().GetWorkingShiftID())) {
                            iIndex = _oALWorkingShiftDataModel.indexOf(oModel);
                        }
                    }

                    // Until this adapter is set, the shift spinner has no selection and getShiftID
                    // returns "".
                    _oSpnWorkingShift.setAdapter(new ArrayAdapter(_oContext, android.R.layout.simple_spinner_dropdown_item, oALWorkingShift));

                    if (iIndex != -1) {
                        if (oALWorkingShift.size() >= iIndex) {
                            _oSpnWorkingShift.setSelection(iIndex);
                        }
                    }


                } else {
                    // Shift-load failures go to a tooltip, while thumb-log failures above use a
                    // toast.
                    ToolTipBox.ShowErrorToolTip(sReturnMessage, null);
                }
            }
        }
    }

    /**
     * Holds the two mode values. The mode checks in this class compare against the literal "In"
     * directly.
     */
    public class InOutConst {
        public static final String In = "In";
        public static final String Out = "Out";
    }
}
