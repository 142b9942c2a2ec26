package drarorex.after8.hrm.datamodel.reports;

import fenreno.DateTime;
import fenreno.xml.XMLDataModel;

/**
 * Row pairing a company off date with its off type for reports.
 */
public class OffTypeAndOffDayDataModel extends XMLDataModel
{
	private DateTime CompanyOffDate;
    private String CompanyOffType;
  	
	// Constructor of the class
	public OffTypeAndOffDayDataModel()
	{
		// Rows missing either field still load, leaving it null.
		AllowPartialFilling = true;
	}
	/**
	 * @return the companyOffType
	 */
	public String GetCompanyOffType() {
		return CompanyOffType;
	}
	/**
	 * @param companyOffType the companyOffType to set
	 */
	public void SetCompanyOffType(String companyOffType) {
		CompanyOffType = companyOffType;
	}
	/**
	 * @return the companyOffDate
	 */
	public DateTime GetCompanyOffDate() {
		return CompanyOffDate;
	}
	/**
	 * @param companyOffDate the companyOffDate to set
	 */
	public void SetCompanyOffDate(DateTime companyOffDate) {
		CompanyOffDate = companyOffDate;
	}
}
