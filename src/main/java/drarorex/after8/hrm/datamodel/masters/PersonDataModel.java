/*
 * Holds a person's identity, contact and company fields with Get/Set pairs, and writes some of
 * them as XML attributes through PrepareXMLRow from IPrepareXML. The constructor sets the
 * inherited AllowPartialFilling flag to true. PrepareXMLRow reads the fields at the moment it is
 * called, so any value meant for the output must be set before that call.
 */
package drarorex.after8.hrm.datamodel.masters;

import android.text.TextUtils;

import fenreno.IPrepareXML;
import fenreno.xml.XMLDataModel;

public class PersonDataModel extends XMLDataModel implements IPrepareXML
{
    private String PersonID;
    private String ICardNo;
    private String PersonName;
    private String MobileNo;
    private String AadharCardNo;    
    private String CompanyName;   
    private String CompanyAddress;   
    private String CompanyCity;  
    private String CarriedMaterial;
    


    public PersonDataModel()
    {
        this.AllowPartialFilling = true;
    }
    public String GetICardNo()
    {
        return this.ICardNo;
    }

    public void SetICardNo(String ICardNo)
    {
        this.ICardNo = ICardNo;
    }
    
    public String GetPersonID()
    {
        return PersonID;
    }

    public void SetPersonID(String PersonID)
    {
        this.PersonID = PersonID;
    }

    public String GetPersonName()
    {
        return PersonName;
    }

    public void SetPersonName(String PersonName)
    {
        this.PersonName = PersonName;
    }

    public String GetMobileNo()
    {
        return MobileNo;
    }

    public void SetMobileNo(String MobileNo)
    {
        this.MobileNo = MobileNo;
    }

    public String GetAadharCardNo()
    {
        return AadharCardNo;
    }

    public void SetAadharCardNo(String AadharCardNo)
    {
        this.AadharCardNo = AadharCardNo;
    }

     public String GetCompanyName() {
        return CompanyName;
    }

    public void SetCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String GetCompanyAddress() {
        return CompanyAddress;
    }

    public void SetCompanyAddress(String CompanyAddress) {
        this.CompanyAddress = CompanyAddress;
    }

    public String GetCompanyCity() {
        return CompanyCity;
    }

    public void SetCompanyCity(String CompanyCity) {
        this.CompanyCity = CompanyCity;
    }

    public String GetCarriedMaterial() {
        return CarriedMaterial;
    }

    public void SetCarriedMaterial(String CarriedMaterial) {
        this.CarriedMaterial = CarriedMaterial;
    }

    /**
     * Appends three attributes, each written as a space, the name, =, and the value in double
     * quotes, e.g. ` PersonID="7"`. The typed material carried is escaped, and a null field is
     * written as the text null. The other fields never reach this output.
     */
    @Override
    public void PrepareXMLRow(StringBuilder oSB)  
    {
        // Attributes are appended in the order PersonID, CarriedMaterial, ICardNo onto whatever
        // oSB already holds, and nothing is cleared or closed here.
        oSB.append(" PersonID=");
        oSB.append('"');
        oSB.append(this.PersonID);
        oSB.append('"');

        oSB.append(" CarriedMaterial=");
        oSB.append('"');
        // Concatenating with an empty string turns a null into text before htmlEncode sees it, so
        // the encoder never receives null; htmlEncode also escapes any double quote in the value
        // so it cannot end the attribute early.
        oSB.append(TextUtils.htmlEncode(this.CarriedMaterial + ""));
        oSB.append('"');
        
        oSB.append(" ICardNo=");
        oSB.append('"');
        // ICardNo, like PersonID, is appended as is without htmlEncode.
        oSB.append(this.ICardNo);
        oSB.append('"');
        
    }
}
