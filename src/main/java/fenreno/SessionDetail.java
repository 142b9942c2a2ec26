package fenreno;

public class SessionDetail
{        
    /**
     * The ID, user name and display name are separate fields; the display name is never built from
     * the others, so each must be set on its own.
     */
    private String _sUserID;
    private String _sUserName;
    private String _sDisplayName;
    /**
     * Each key has a text field and a matching Binary field below; the two are independent, so
     * setting one leaves the other untouched and callers must keep them consistent.
     */
    private String _sLoginKey;
    private String _sTransactionKey;
    private String _sLoginKeyBinary;
    private String _sTransactionKeyBinary;
    /**
     * Defaults to false and is changed only by SetTransactionKeyExpired, not by storing a new
     * transaction key, so the flag keeps its old value when the key is replaced.
     */
    private boolean _bTransactionKeyExpired;

    /**
     * The organisational fields from here to _sUserLevel are plain strings; user type and level
     * are not parsed into numbers or enums, so any comparison on them is a string comparison.
     */
    private String _sEmployeeCode;
    private String _sERPCode;
    private String _sUserType;
    private String _sDepartmentName;
    private String _sLocationName;
    private String _sBlockName;
    private String _sUserDesignation;
    private String _sEmailID;
    private String _sUserLevel;

    /**
     * The login time is held as text, not as a date, so any ordering or age check must parse it
     * first.
     */
    private String _sLoginOn;

    private String _sSessionID;
    private String _sLogAddressSerialNo;
    /**
     * Initialised to an empty string so the greeting can be shown before any setter runs;
     * SetTodaysGreetMessage can still store null.
     */
    private String _sTodaysGreetMessage = "";

    private String _sAutoGenerateLoginKey;
    private String _sAutoGenerateIdentityKey;
    private String _sAutoGenerateTransactionKey;

    /**
     * Validity values are stored as strings and never compared with the clock here, so expiry has
     * to be judged by the code that reads them.
     */
    private String _sAutoGenerateLoginKeyValidity;
    private String _sAutoGenerateTransactionKeyValidity;
    private String _sAutoGenerateIdentityKeyValidity;


    public String GetUserID()
    {
        return _sUserID;
    }

    public void SetUserID(String sUserID)
    {
        _sUserID = sUserID;
    }

    public String GetUserName()
    {
        return _sUserName;
    }

    public void SetUserName(String sUserName)
    {
        _sUserName = sUserName;
    }

    public String GetDisplayName()
    {
        return _sDisplayName;
    }

    public void SetDisplayName(String sDisplayName)
    {
        _sDisplayName = sDisplayName;
    }

    public String GetLoginKey()
    {
        return _sLoginKey;
    }

    public void SetLoginKey(String sLoginKey)
    {
        _sLoginKey = sLoginKey;
    }

    public String GetTransactionKey()
    {
        return _sTransactionKey;
    }

    public void SetTransactionKey(String sTransactionKey)
    {
        // Stores the new key only; _bTransactionKeyExpired and _sTransactionKeyBinary keep their
        // previous values.
        _sTransactionKey = sTransactionKey;
    }

    public String GetLoginKeyBinary()
    {
        return _sLoginKeyBinary;
    }

    public void SetLoginKeyBinary(String sLoginKeyBinary)
    {
        _sLoginKeyBinary = sLoginKeyBinary;
    }

    public String GetTransactionKeyBinary()
    {
        return _sTransactionKeyBinary;
    }

    public void SetTransactionKeyBinary(String sTransactionKeyBinary)
    {
        _sTransactionKeyBinary = sTransactionKeyBinary;
    }

    public boolean GetTransactionKeyExpired()
    {
        return _bTransactionKeyExpired;
    }

    public void SetTransactionKeyExpired(boolean bTransactionKeyExpired)
    {
        _bTransactionKeyExpired = bTransactionKeyExpired;
    }

    public String GetEmployeeCode()
    {
        return _sEmployeeCode;
    }

    public void SetEmployeeCode(String sEmployeeCode)
    {
        _sEmployeeCode = sEmployeeCode;
    }

    public String GetERPCode()
    {
        return _sERPCode;
    }

    public void SetERPCode(String sERPCode)
    {
        _sERPCode = sERPCode;
    }

    public String GetUserType()
    {
        return _sUserType;
    }

    public void SetUserType(String sUserType)
    {
        _sUserType = sUserType;
    }

    public String GetDepartmentName()
    {
        return _sDepartmentName;
    }

    public void SetDepartmentName(String sDepartmentName)
    {
        _sDepartmentName = sDepartmentName;
    }

    public String GetLocationName()
    {
        return _sLocationName;
    }

    public void SetLocationName(String sLocationName)
    {
        _sLocationName = sLocationName;
    }

    public String GetBlockName()
    {
        return _sBlockName;
    }

    public void SetBlockName(String sBlockName)
    {
        _sBlockName = sBlockName;
    }

    public String GetUserDesignation()
    {
        return _sUserDesignation;
    }

    public void SetUserDesignation(String sUserDesignation)
    {
        _sUserDesignation = sUserDesignation;
    }

    public String GetEmailID()
    {
        return _sEmailID;
    }

    public void SetEmailID(String sEmailID)
    {
        _sEmailID = sEmailID;
    }

    public String GetUserLevel() 
    {
        return _sUserLevel;
    }

    public void SetUserLevel(String sUserLevel)
    {
        _sUserLevel = sUserLevel;
    }

    public String GetLoginOn()
    {
        return _sLoginOn;
    }

    public void SetLoginOn(String sLoginOn)
    {
        _sLoginOn = sLoginOn;
    }

    public String GetSessionID()
    {
        return _sSessionID;
    }

    public void SetSessionID(String sSessionID)
    {
        _sSessionID = sSessionID;
    }

    public String GetLogAddressSerialNo()
    {
        return _sLogAddressSerialNo;
    }

    public void SetLogAddressSerialNo(String sLogAddressSerialNo)
    {
        _sLogAddressSerialNo = sLogAddressSerialNo;
    }

    public String GetTodaysGreetMessage()
    {
        return _sTodaysGreetMessage;
    }

    public void SetTodaysGreetMessage(String sTodaysGreetMessage)
    {
        _sTodaysGreetMessage = sTodaysGreetMessage;
    }

    public String GetAutoGenerateLoginKey()
    {
        return _sAutoGenerateLoginKey;
    }

    public void SetAutoGenerateLoginKey(String sAutoGenerateLoginKey)
    {
        _sAutoGenerateLoginKey = sAutoGenerateLoginKey;
    }

    public String GetAutoGenerateIdentityKey()
    {
        return _sAutoGenerateIdentityKey;
    }

    public void SetAutoGenerateIdentityKey(String sAutoGenerateIdentityKey)
    {
        _sAutoGenerateIdentityKey = sAutoGenerateIdentityKey;
    }

    public String GetAutoGenerateTransactionKey()
    {
        return _sAutoGenerateTransactionKey;
    }

    public void SetAutoGenerateTransactionKey(String sAutoGenerateTransactionKey)
    {
        _sAutoGenerateTransactionKey = sAutoGenerateTransactionKey;
    }

    public String GetAutoGenerateLoginKeyValidity()
    {
        return _sAutoGenerateLoginKeyValidity;
    }

    public void SetAutoGenerateLoginKeyValidity(String sAutoGenerateLoginKeyValidity)
    {
        _sAutoGenerateLoginKeyValidity = sAutoGenerateLoginKeyValidity;
    }

    public String GetAutoGenerateTransactionKeyValidity()
    {
        return _sAutoGenerateTransactionKeyValidity;
    }

    public void SetAutoGenerateTransactionKeyValidity(String sAutoGenerateTransactionKeyValidity)
    {
        _sAutoGenerateTransactionKeyValidity = sAutoGenerateTransactionKeyValidity;
    }

    public String GetAutoGenerateIdentityKeyValidity()
    {
        return _sAutoGenerateIdentityKeyValidity;
    }

    public void SetAutoGenerateIdentityKeyValidity(String sAutoGenerateIdentityKeyValidity)
    {
        _sAutoGenerateIdentityKeyValidity = sAutoGenerateIdentityKeyValidity;
    }
}
