/*
 * Carries descriptive data about the product and the company behind it as strings read and written
 * through Get/Set pairs. Most fields start as null, while the product name starts empty and the
 * company name, address, city, website and phone start with preset text, so those getters return a
 * non-null value before any setter runs. Setters store whatever they receive, including null, with
 * no validation.
 */
package fenreno;

public class ProductDetail
{
    /**
     * Two version strings are kept side by side and are never compared or combined here; callers
     * decide which one to use.
     */
    private String _sApplicationManualVersion;
    private String _sApplicationAutoVersion;
    private String _sApplicationType;
    private String _sApplicationEnvironment;
    private String _sCodeName;
    /**
     * Starts as an empty string rather than null, so GetProductName can be concatenated or
     * measured without a null check until a caller passes null to SetProductName.
     */
    private String _sProductName = "";
    private String _sProductDescription;
    private String _sServiceBy;
    private String _sBarcodingBy;
    /**
     * The company fields from here to _sCompanyPhone hold preset text that the SetCompany setters
     * overwrite; nothing restores the preset once it is replaced.
     */
    private String _sCompanyName = "Sample Software Company";
    private String _sCompanyAddress = "#100, Sample Building, Main Road";
    private String _sCompanyCity = "Sample City";
    /**
     * Stored without any scheme or path check; whatever string is set is returned unchanged.
     */
    private String _sCompanyWebsite = "company.example";
    private String _sCompanyPhone = "+00-000-0000000";
    /**
     * No initializer, so GetErrorMailID returns null until it is set, and the stored string is not
     * checked for an address format.
     */
    private String _sErrorMailID;

    public String GetApplicationManualVersion()
    {
        return _sApplicationManualVersion;
    }

    public void SetApplicationManualVersion(String sApplicationManualVersion)
    {
        _sApplicationManualVersion = sApplicationManualVersion;
    }

    public String GetApplicationAutoVersion()
    {
        return _sApplicationAutoVersion;
    }

    public void SetApplicationAutoVersion(String sApplicationAutoVersion)
    {
        _sApplicationAutoVersion = sApplicationAutoVersion;
    }

    public String GetApplicationType()
    {
        return _sApplicationType;
    }

    public void SetApplicationType(String sApplicationType)
    {
        _sApplicationType = sApplicationType;
    }

    public String GetApplicationEnvironment()
    {
        return _sApplicationEnvironment;
    }

    public void SetApplicationEnvironment(String sApplicationEnvironment)
    {
        _sApplicationEnvironment = sApplicationEnvironment;
    }

    public String GetCodeName()
    {
        return _sCodeName;
    }

    public void SetCodeName(String sCodeName)
    {
        _sCodeName = sCodeName;
    }

    public String GetProductName()
    {
        return _sProductName;
    }

    public void SetProductName(String sProductName)
    {
        _sProductName = sProductName;
    }

    public String GetProductDescription()
    {
        return _sProductDescription;
    }

    public void SetProductDescription(String sProductDescription)
    {
        _sProductDescription = sProductDescription;
    }

    public String GetServiceBy()
    {
        return _sServiceBy;
    }

    public void SetServiceBy(String sServiceBy)
    {
        _sServiceBy = sServiceBy;
    }

    public String GetBarcodingBy()
    {
        return _sBarcodingBy;
    }

    public void SetBarcodingBy(String sBarcodingBy)
    {
        _sBarcodingBy = sBarcodingBy;
    }

    public String GetCompanyName()
    {
        return _sCompanyName;
    }

    public void SetCompanyName(String sCompanyName)
    {
        _sCompanyName = sCompanyName;
    }

    public String GetCompanyAddress()
    {
        return _sCompanyAddress;
    }

    public void SetCompanyAddress(String sCompanyAddress)
    {
        _sCompanyAddress = sCompanyAddress;
    }

    public String GetCompanyCity()
    {
        return _sCompanyCity;
    }

    public void SetCompanyCity(String sCompanyCity)
    {
        _sCompanyCity = sCompanyCity;
    }

    public String GetCompanyWebsite()
    {
        return _sCompanyWebsite;
    }

    public void SetCompanyWebsite(String sCompanyWebsite)
    {
        _sCompanyWebsite = sCompanyWebsite;
    }

    public String GetCompanyPhone()
    {
        return _sCompanyPhone;
    }

    public void SetCompanyPhone(String sCompanyPhone)
    {
        _sCompanyPhone = sCompanyPhone;
    }

    public String GetErrorMailID()
    {
        return _sErrorMailID;
    }

    public void SetErrorMailID(String sErrorMailID)
    {
        _sErrorMailID = sErrorMailID;
    }
}
