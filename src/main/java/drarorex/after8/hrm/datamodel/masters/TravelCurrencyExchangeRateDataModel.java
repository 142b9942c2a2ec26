/*
 * Holds one currency exchange-rate row for a travel entry with Get/Set pairs on top of
 * XMLDataModel, and marks ExchangeID with Realm's PrimaryKey annotation. No constructor is
 * declared, so AllowPartialFilling is left as XMLDataModel sets it. Every setter stores its
 * argument unchanged.
 */
package drarorex.after8.hrm.datamodel.masters;

import io.realm.annotations.PrimaryKey;

import fenreno.xml.XMLDataModel;

public class TravelCurrencyExchangeRateDataModel extends XMLDataModel
{
    /**
     * The Realm PrimaryKey annotation marks this field as the object's key; as a boxed Long it is
     * null until SetExchangeID is called.
     */
    @PrimaryKey
    private Long ExchangeID;

    /**
     * TravelID is also a boxed Long and so can be null, while CompanyID and CreationUserID are int
     * and default to 0.
     */
    private Long TravelID;


    private int CompanyID;

    /**
     * The date range is kept as two strings; nothing here parses them or checks that
     * FromExchangeDate is not after ToExchangeDate.
     */
    private String FromExchangeDate;

    private String ToExchangeDate;

    /**
     * FromValue is an int and holds whole numbers only, whereas ToValue is a double. For example,
     * 1 and 0.0125 can be stored, but a FromValue of 0.5 cannot.
     */
    private int FromValue;

    private String FromCurrency;

    private double ToValue;

    private String ToCurrency;

    private int CreationUserID;

    private String CreationUserName;

    private String CreatedOn;

    public Long GetExchangeID()
    {
        return ExchangeID;
    }

    public Long GetTravelID()
    {
        return TravelID;
    }

    public int GetCompanyID()
    {
        return CompanyID;
    }

    public String GetFromExchangeDate()
    {
        return FromExchangeDate;
    }

    public String GetToExchangeDate()
    {
        return ToExchangeDate;
    }

    public int GetFromValue()
    {
        return FromValue;
    }

    public String GetFromCurrency()
    {
        return FromCurrency;
    }

    public double GetToValue()
    {
        return ToValue;
    }

    public String GetToCurrency()
    {
        return ToCurrency;
    }

    public int GetCreationUserID()
    {
        return CreationUserID;
    }

    public String GetCreationUserName()
    {
        return CreationUserName;
    }

    public String GetCreatedOn()
    {
        return CreatedOn;
    }
    public void SetExchangeID(Long ExchangeID)
    {
        this.ExchangeID = ExchangeID;
    }

    public void SetTravelID(Long TravelID)
    {
        this.TravelID = TravelID;
    }

    public void SetCompanyID(int CompanyID)
    {
        this.CompanyID = CompanyID;
    }

    public void SetFromExchangeDate(String FromExchangeDate)
    {
        this.FromExchangeDate = FromExchangeDate;
    }

    public void SetToExchangeDate(String ToExchangeDate)
    {
        this.ToExchangeDate = ToExchangeDate;
    }

    public void SetFromValue(int FromValue)
    {
        this.FromValue = FromValue;
    }

    public void SetFromCurrency(String FromCurrency)
    {
        this.FromCurrency = FromCurrency;
    }

    public void SetToValue(double ToValue)
    {
        this.ToValue = ToValue;
    }

    public void SetToCurrency(String ToCurrency)
    {
        this.ToCurrency = ToCurrency;
    }

    public void SetCreationUserID(int CreationUserID)
    {
        this.CreationUserID = CreationUserID;
    }

    public void SetCreationUserName(String CreationUserName)
    {
        this.CreationUserName = CreationUserName;
    }

    public void SetCreatedOn(String CreatedOn)
    {
        this.CreatedOn = CreatedOn;
    }
}
