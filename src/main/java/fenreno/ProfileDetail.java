/*
 * Holds a profile's display and contact text, such as names, slogan, header, footer and contact
 * numbers, each exposed through a Get/Set pair. All fields start as null and each setter simply
 * replaces its value, so nothing here derives one field from another or checks a format.
 */
package fenreno;

public class ProfileDetail
{
    private String _sProfileName;
    /**
     * Stored separately from _sProfileName; a shortened form is never computed here, so both must
     * be set by the caller.
     */
    private String _sProfileNameShort;
    private String _sProfileInformation;
    private String _sSlogan;
    private String _sHeader;
    private String _sFooter;
    private String _sAddress;
    /**
     * The phone, fax and mobile numbers are free-form strings with no normalisation, so two
     * numbers for the same line may differ only in formatting.
     */
    private String _sPhone;
    private String _sFax;
    private String _sMobile;
    private String _sEmail;

    public String GetHeader()
    {
        return _sHeader;
    }

    public void SetHeader(String sHeader)
    {
        _sHeader = sHeader;
    }

    public String GetProfileName()
    {
        return _sProfileName;
    }

    public void SetProfileName(String sProfileName)
    {
        _sProfileName = sProfileName;
    }

    public String GetProfileNameShort()
    {
        return _sProfileNameShort;
    }

    public void SetProfileNameShort(String sProfileNameShort)
    {
        _sProfileNameShort = sProfileNameShort;
    }

    public String GetProfileInformation()
    {
        return _sProfileInformation;
    }

    public void SetProfileInformation(String sProfileInformation)
    {
        _sProfileInformation = sProfileInformation;
    }

    public String GetSlogan()
    {
        return _sSlogan;
    }

    public void SetSlogan(String sSlogan)
    {
        _sSlogan = sSlogan;
    }

    public String GetFooter()
    {
        return _sFooter;
    }

    public void SetFooter(String sFooter)
    {
        _sFooter = sFooter;
    }

    public String GetAddress()
    {
        return _sAddress;
    }

    public void SetAddress(String sAddress)
    {
        _sAddress = sAddress;
    }

    public String GetPhone()
    {
        return _sPhone;
    }

    public void SetPhone(String sPhone)
    {
        _sPhone = sPhone;
    }

    public String GetFax()
    {
        return _sFax;
    }

    public void SetFax(String sFax)
    {
        _sFax = sFax;
    }

    public String GetMobile()
    {
        return _sMobile;
    }

    public void SetMobile(String sMobile)
    {
        _sMobile = sMobile;
    }

    public String GetEmail()
    {
        return _sEmail;
    }

    public void SetEmail(String sEmail)
    {
        _sEmail = sEmail;
    }
}
