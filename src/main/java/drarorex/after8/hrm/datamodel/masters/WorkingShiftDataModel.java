/*
 * Holds one working shift's name, times and late-arrival settings as fields with Get/Set pairs. It
 * is built on XMLDataModel and implements IWorkingShiftDataModel. The empty constructor leaves
 * AllowPartialFilling as XMLDataModel sets it, unlike the models that set it to true.
 */
package drarorex.after8.hrm.datamodel.masters;

import fenreno.TimeSpan;
import fenreno.xml.XMLDataModel;

public class WorkingShiftDataModel extends XMLDataModel implements IWorkingShiftDataModel
{
    private String WorkingShiftID;
    private String WorkingShiftName;
    /**
     * The TimeSpan fields stay null until set, so callers reading InTime, OutTime or the late-in
     * times must handle null.
     */
    private TimeSpan InTime;
    private TimeSpan OutTime;
    private TimeSpan LateInAlertOn;
    /**
     * This is an int count that defaults to 0, and no check ties it to LateInAlertOn.
     */
    private int LateInMaxAlert;
    private TimeSpan LateInHalfDayOn;
    /**
     * Deleted is only a stored flag, and setting it removes nothing.
     */
    private boolean Deleted;

    public WorkingShiftDataModel()
    {
    }

    public String GetWorkingShiftID()
    {
        return this.WorkingShiftID;
    }

    public void SetWorkingShiftID(String WorkingShiftID)
    {
        this.WorkingShiftID = WorkingShiftID;
    }

    public String GetWorkingShiftName()
    {
        return this.WorkingShiftName;
    }

    public void SetWorkingShiftName(String WorkingShiftName)
    {
        this.WorkingShiftName = WorkingShiftName;
    }

    public TimeSpan GetInTime()
    {
        return this.InTime;
    }

    public void SetInTime(TimeSpan InTime)
    {
        this.InTime = InTime;
    }

    public TimeSpan GetOutTime()
    {
        return OutTime;
    }

    public void SetOutTime(TimeSpan OutTime)
    {
        this.OutTime = OutTime;
    }

    public TimeSpan GetLateInAlertOn()
    {
        return LateInAlertOn;
    }

    public void SetLateInAlertOn(TimeSpan LateInAlertOn)
    {
        this.LateInAlertOn = LateInAlertOn;
    }

    public int GetLateInMaxAlert()
    {
        return LateInMaxAlert;
    }

    public void SetLateInMaxAlert(int LateInMaxAlert)
    {
        this.LateInMaxAlert = LateInMaxAlert;
    }

    public TimeSpan GetLateInHalfDayOn()
    {
        return LateInHalfDayOn;
    }

    public void SetLateInHalfDayOn(TimeSpan LateInHalfDayOn)
    {
        this.LateInHalfDayOn = LateInHalfDayOn;
    }

    public boolean GetDeleted()
    {
        return Deleted;
    }

    public void SetDeleted(boolean Deleted)
    {
        this.Deleted = Deleted;
    }

}
