/*
 * Holds one user session log entry, made up of its ID, sign-in time and shift details, as strings
 * for the XML data model base class to fill.
 */
package fenreno.generic.datamodel;

import fenreno.xml.XMLDataModel;

public class UserSessionLogDataModel extends XMLDataModel
{
    public String GetSessionAutoID()
    {
        return _sSessionAutoID;
    }

    public void SetSessionAutoID(String sSessionAutoID)
    {
        this._sSessionAutoID = sSessionAutoID;
    }


    public String GetSignInOn()
    {
        return _sSignInOn;
    }

    public void SetSignInOn(String sSignInOn)
    {
        this._sSignInOn = sSignInOn;
    }

    public String GetShiftName()
    {
        return _sShiftName;
    }

    public void SetShiftName(String sShiftName)
    {
        this._sShiftName = sShiftName;
    }


    public String GetShiftDate()
    {
        return _sShiftDate;
    }

    public void SetShiftDate(String sShiftDate)
    {
        this._sShiftDate = sShiftDate;
    }

    public String GetShiftEndsOn()
    {
        return _sShiftEndsOn;
    }

    public void SetShiftEndsOn(String sShiftEndsOn)
    {
        this._sShiftEndsOn = sShiftEndsOn;
    }

    /**
     * Turns on the inherited AllowPartialFilling flag, as UserDataModel does.
     */
    public UserSessionLogDataModel()
    {
        AllowPartialFilling = true;
    }

    private String _sSessionAutoID;
    /**
     * Times and dates stay as raw strings with no format parsed or checked, so any parsing or
     * comparison falls to the caller.
     */
    private String _sSignInOn;
    private String _sShiftName;
    private String _sShiftDate;
    private String _sShiftEndsOn;

}
