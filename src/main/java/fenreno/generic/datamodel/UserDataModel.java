/*
 * Holds one user's profile and session values, all kept as strings, for the XML data model base
 * class to fill. The constructor enables partial filling on each instance, and the accessors are
 * plain reads and writes with no validation or conversion.
 */
package fenreno.generic.datamodel;

import fenreno.xml.XMLDataModel;

public class UserDataModel extends XMLDataModel
{
    public String GetUserID()
    {
        return _sUserID;
    }

    public void SetUserID(String sUserID)
    {
        this._sUserID = sUserID;
    }

    public String GetUserName()
    {
        return _sUserName;
    }

    public void SetUserName(String sUserName)
    {
        this._sUserName = sUserName;
    }

    public String GetLoginKey()
    {
        return _sLoginKey;
    }

    public void SetLoginKey(String sLoginKey)
    {
        this._sLoginKey = sLoginKey;
    }

    public String GetDisplayName()
    {
        return _sDisplayName;
    }

    public void SetDisplayName(String sDisplayName)
    {
        this._sDisplayName = sDisplayName;
    }

    public String GetDeleted()
    {
        return _sDeleted;
    }

    public void SetDeleted(String sDeleted)
    {
        this._sDeleted = sDeleted;
    }

    public String GetActive()
    {
        return _sActive;
    }

    public void SetActive(String sActive)
    {
        this._sActive = sActive;
    }

    /**
     * UserLevel is a string, so any ordering or comparison of levels is left to the caller.
     */
    public String GetUserLevel()
    {
        return _sUserLevel;
    }

    public void SetUserLevel(String sUserLevel)
    {
        this._sUserLevel = sUserLevel;
    }

    public String GetUserDesignation()
    {
        return _sUserDesignation;
    }

    public void SetUserDesignation(String sUserDesignation)
    {
        this._sUserDesignation = sUserDesignation;
    }

    public String GetBlockName()
    {
        return _sBlockName;
    }

    public void SetBlockName(String sBlockName)
    {
        this._sBlockName = sBlockName;
    }

    public String GetDepartmentName()
    {
        return _sDepartmentName;
    }

    public void SetDepartmentName(String sDepartmentName)
    {
        this._sDepartmentName = sDepartmentName;
    }

    public String GetLocationName()
    {
        return _sLocationName;
    }

    public void SetLocationName(String sLocationName)
    {
        this._sLocationName = sLocationName;
    }

    public String GetUserType()
    {
        return _sUserType;
    }

    public void SetUserType(String sUserType)
    {
        this._sUserType = sUserType;
    }

    public String GetTransactionKey()
    {
        return _sTransactionKey;
    }

    public void SetTransactionKey(String sTransactionKey)
    {
        this._sTransactionKey = sTransactionKey;
    }


    public String GetERPCode()
    {
        return _sERPCode;
    }

    public void SetERPCode(String sERPCode)
    {
        this._sERPCode = sERPCode;
    }

    public String GetMobileNo()
    {
        return _sMobileNo;
    }

    public void SetMobileNo(String sMobileNo)
    {
        this._sMobileNo = sMobileNo;
    }

    public String GetEmailID()
    {
        return _sEmailID;
    }

    public void SetEmailID(String sEmailID)
    {
        this._sEmailID = sEmailID;
    }

    /**
     * Every instance made through this constructor turns on the inherited AllowPartialFilling
     * flag, and subclasses that call it get the same setting.
     */
    public UserDataModel()
    {
        AllowPartialFilling = true;
    }

    private String _sUserID;
    private String _sUserName;
    /**
     * The login key is stored and returned exactly as given; nothing here checks, hides or clears
     * it.
     */
    private String _sLoginKey;
    private String _sDisplayName;
    /**
     * Deleted and Active are strings, not booleans, so callers decide which texts mean true,
     * unlike MenuDataTable, which converts PrivateMenu.
     */
    private String _sDeleted;
    private String _sActive;
    private String _sUserLevel;
    private String _sUserDesignation;

    /**
     * These fields place the user in the organisation; like the rest, they are null until set.
     */
    private String _sBlockName;
    private String _sDepartmentName;
    private String _sLocationName;
    private String _sUserType;

    /**
     * The transaction key and contact details are plain strings as well, and the mobile number and
     * email get no format checks here.
     */
    private String _sTransactionKey;
    private String _sERPCode;
    private String _sMobileNo;
    private String _sEmailID;

}
