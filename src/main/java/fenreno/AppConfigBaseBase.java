/*
 * Holds app configuration settings with their defaults and fills them from an XML reply. Each
 * setting is a private field with a Get/Set pair. FillProperty reads
 * ConfigurationName/ConfigurationValue text pairs and applies each one by using reflection to call
 * the public setter whose name is "Set" plus the configuration name, so a new setting only needs a
 * matching setter to be loadable. One object can be published process-wide with SetCurrentInstance
 * and read back through GetCurrentInstance or CurrentBaseBase. Photo URLs are built from the HTTP
 * address and photo directory settings.
 */
package fenreno;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import fenreno.extensions.StringExtensions;
import fenreno.xml.XMLDataModel;

public class AppConfigBaseBase extends XMLDataModel {

	public AppConfigBaseBase() { 
		
	}
	
	static public Object GetCurrentInstance()
	{
		return _oCurrentInstance;
	}
	
	/**
	 * Replaces the single process-wide instance; later calls to GetCurrentInstance and
	 * CurrentBaseBase return this object.
	 */
	static public void SetCurrentInstance(Object oObject) 
	{ 
		_oCurrentInstance = oObject;		 			
	}

	static private Object _oCurrentInstance = null;
	
	/// <summary>
	/// Return current AppConfigBaseBase object, or null if none is set
	/// </summary>      
	static public AppConfigBaseBase CurrentBaseBase()
	{
		AppConfigBaseBase oAppConfigBaseBase;
		// Casts without a guard: a shared object of another type throws ClassCastException,
		// whereas AppConfigBase.CurrentBase catches that case.
		if (_oCurrentInstance == null)
			oAppConfigBaseBase = null;
		else
			oAppConfigBaseBase = (AppConfigBaseBase) _oCurrentInstance;
		return oAppConfigBaseBase;
	}
	
	private String _sBarcodeRules;
	public String GetBarcodeRules()
	{
		return _sBarcodeRules;
	}
	public void SetBarcodeRules(String sBarcodeRules)
	{
		_sBarcodeRules = sBarcodeRules;
	}
	
	private boolean _bErrorMessageConfirmation = true;
	public boolean GetErrorMessageConfirmation() { return _bErrorMessageConfirmation; }
	public void SetErrorMessageConfirmation(boolean bErrorMessageConfirmation) { _bErrorMessageConfirmation = bErrorMessageConfirmation; }
	
	private boolean _bWarningMessageConfirmation = true;
	public boolean GetWarningMessageConfirmation() { return _bWarningMessageConfirmation; }
	public void SetWarningMessageConfirmation(boolean bWarningMessageConfirmation) { _bWarningMessageConfirmation = bWarningMessageConfirmation; }
	
	private boolean _bInformationMessageConfirmation = true;
	public boolean GetInformationMessageConfirmation() { return _bInformationMessageConfirmation; }
	public void SetInformationMessageConfirmation(boolean bInformationMessageConfirmation) { _bInformationMessageConfirmation = bInformationMessageConfirmation; }
	
	/**
	 * Defaults are 5000 for warnings, 9000 for errors and 3000 for information, so errors stay
	 * longest and information shortest.
	 */
	private int _iWarningMessageTimeout = 5000;
	public int GetWarningMessageTimeout() { return _iWarningMessageTimeout; }
	public void SetWarningMessageTimeout(int iWarningMessageTimeout) { _iWarningMessageTimeout = iWarningMessageTimeout; }
	
	private int _iErrorMessageTimeout = 9000;
	public int GetErrorMessageTimeout() { return _iErrorMessageTimeout; }
	public void SetErrorMessageTimeout(int iErrorMessageTimeout) { _iErrorMessageTimeout = iErrorMessageTimeout; }
	
	private int _iInformationMessageTimeout = 3000;
	public int GetInformationMessageTimeout() { return _iInformationMessageTimeout; }
	public void SetInformationMessageTimeout(int iInformationMessageTimeout) { _iInformationMessageTimeout = iInformationMessageTimeout; }
	
	private String _sPhoneAppVersion;
	public String GetPhoneAppVersion()
	{
		return _sPhoneAppVersion;
	}
	public void SetPhoneAppVersion(String sPhoneAppVersion)
	{
		_sPhoneAppVersion = sPhoneAppVersion;
	}
	
	private boolean _bShiftwiseTracking = false;
	public boolean GetShiftwiseTracking()
	{
		return _bShiftwiseTracking;
	}
	public void SetShiftwiseTracking(boolean bShiftwiseTracking)
	{
		_bShiftwiseTracking = bShiftwiseTracking;
	}

	/**
	 * Stored as 1000 * 60 milliseconds to match the 60-second note, so callers must pass
	 * milliseconds too.
	 */
	private int _iWebServiceTimeout = 1000 * 60; // 60 Seconds
	public int GetWebServiceTimeout() { return _iWebServiceTimeout; }
	public void SetWebServiceTimeout(int iWebServiceTimeout) { _iWebServiceTimeout = iWebServiceTimeout; }

	private int _iScanningTimeout = 1000 * 60; // 60 Seconds
	public int GetScanningTimeout() { return _iScanningTimeout; }
	public void SetScanningTimeout(int iScanningTimeout) { _iScanningTimeout = iScanningTimeout; } 

	private boolean _bVibrateOnScanningCompleted = true;
	public boolean GetVibrateOnScanningCompleted() { return _bVibrateOnScanningCompleted; }
	public void SetVibrateOnScanningCompleted(boolean bVibrateOnScanningCompleted) { _bVibrateOnScanningCompleted = bVibrateOnScanningCompleted; }

	private boolean _bSoundOnScanningCompleted = true;
	public boolean GetSoundOnScanningCompleted() { return _bSoundOnScanningCompleted; }
	public void SetSoundOnScanningCompleted(boolean bSoundOnScanningCompleted) { _bSoundOnScanningCompleted = bSoundOnScanningCompleted; }
	
	private boolean _bUploadPhoneScreenShotRandomly;
	public boolean GetUploadPhoneScreenShotRandomly()
	{
		return _bUploadPhoneScreenShotRandomly;
	}
	public void SetUploadPhoneScreenShotRandomly(boolean bUploadPhoneScreenShotRandomly)
	{
		_bUploadPhoneScreenShotRandomly = bUploadPhoneScreenShotRandomly;
	}
	

	private String _sPhoneAppBreakDown;
	public String GetPhoneAppBreakDown() { return _sPhoneAppBreakDown; }
	public void SetPhoneAppBreakDown(String sPhoneAppBreakDown) { _sPhoneAppBreakDown = sPhoneAppBreakDown; }

	/**
	 * Defaults to 1, while the session expiry below starts at 0, as uninitialised int fields do.
	 */
	private int _iScanningValueConfirmationCount = 1;
	public int GetScanningValueConfirmationCount() { return _iScanningValueConfirmationCount; }
	public void SetScanningValueConfirmationCount(int iScanningValueConfirmationCount) { _iScanningValueConfirmationCount = iScanningValueConfirmationCount; }

	private int _iSessionAutoExpiryMinutes;        
	public int GetSessionAutoExpiryMinutes() { return _iSessionAutoExpiryMinutes; }
	public void SetSessionAutoExpiryMinutes(int iSessionAutoExpiryMinutes) { _iSessionAutoExpiryMinutes = iSessionAutoExpiryMinutes; }

	String _sFTPA8CHostAddress;        
	public String GetFTPA8CHostAddress() { return _sFTPA8CHostAddress; }
	public void SetFTPA8CHostAddress(String sFTPA8CHostAddress){ _sFTPA8CHostAddress = sFTPA8CHostAddress; }
	
	public String GetLoginUserPhoto()
	{
		// Joins the HTTP address, the photo directory and the logged-in user's ID with "/" and
		// appends ".png"; address A, directory Photos and user 42 give A/Photos/42.png.
		// AppDataBaseBase.CurrentBaseBase() must be set, or a NullPointerException is thrown.
		return GetHTTPA8CURLAddress() + "/" + GetFTPA8CUserPhotosDirectory() + "/" + AppDataBaseBase.CurrentBaseBase().GetSessionDetail().GetUserID() + ".png";
	}
	
	public String GetUserPhoto(String sUserID)
	{
		// Uses the same URL pattern for any user ID, with no session lookup; a null address or
		// directory appears as the text null.
		return GetHTTPA8CURLAddress() + "/" + GetFTPA8CUserPhotosDirectory() + "/" + sUserID + ".png";
	}

	String _sHTTPA8CURLAddress;        
	public String GetHTTPA8CURLAddress() { return _sHTTPA8CURLAddress; }
	public void SetHTTPA8CURLAddress(String sHTTPA8CURLAddress){ _sHTTPA8CURLAddress = sHTTPA8CURLAddress; }

	int _iFTPA8CPort;        
	public  void            SetFTPA8CPort(int iFTPA8CPort) { _iFTPA8CPort = iFTPA8CPort; }
	public  int             GetFTPA8CPort() { return _iFTPA8CPort; }

	String _sFTPA8CUsername;        
	public String GetFTPA8CUsername() { return _sFTPA8CUsername; }
	public void SetFTPA8CUsername(String sFTPA8CUsername){ _sFTPA8CUsername = sFTPA8CUsername; }

	String _sFTPA8CPassword;        
	public String GetFTPA8CPassword() { return _sFTPA8CPassword; }
	public void SetFTPA8CPassword(String sFTPA8CPassword){ _sFTPA8CPassword = sFTPA8CPassword; }

	String _sFTPA8CUserPhotosDirectory;        
	public String GetFTPA8CUserPhotosDirectory() { return _sFTPA8CUserPhotosDirectory; }
	public void SetFTPA8CUserPhotosDirectory(String sFTPA8CUserPhotosDirectory){ _sFTPA8CUserPhotosDirectory = sFTPA8CUserPhotosDirectory; }
	
	
	String _sFTPA8CScreenShotDirectory;        
	public String GetFTPA8CScreenShotDirectory() { return _sFTPA8CScreenShotDirectory; }
	public void SetFTPA8CScreenShotDirectory(String sFTPA8CScreenShotDirectory){ _sFTPA8CScreenShotDirectory = sFTPA8CScreenShotDirectory; }

	String _sFTPA8CWhatsNewDirectory;        
	public String GetFTPA8CWhatsNewDirectory() { return _sFTPA8CWhatsNewDirectory; }
	public void SetFTPA8CWhatsNewDirectory(String sFTPA8CWhatsNewDirectory){ _sFTPA8CWhatsNewDirectory = sFTPA8CWhatsNewDirectory; }

	String _sFTPA8CHelpFileDirectory;        
	public String GetFTPA8CHelpFileDirectory() { return _sFTPA8CHelpFileDirectory; }
	public void SetFTPA8CHelpFileDirectory(String sFTPA8CHelpFileDirectory){ _sFTPA8CHelpFileDirectory = sFTPA8CHelpFileDirectory; }

	/**
	 * Tag names that FillProperty matches case-insensitively to pick out each setting's name text
	 * and value text.
	 */
	public static String ConfigurationName = "ConfigurationName";
	public static String ConfigurationValue = "ConfigurationValue";

	@Override
	public String FillProperty(String sInput) {

		// Resets the outcome first, so an early return never reports the message from a previous
		// call.
		ReturnMessage = "";
		ClearProperty();

		if (StringExtensions.IsNullOrWhiteSpace(sInput)) {
			ReturnMessage = "Received Content Is Null Or Empty";
			return ReturnMessage;
		} else if ("<RootElement><DocumentElement /></RootElement>".equals(sInput)) {
			ReturnMessage = "Received Content Is Null Or Empty";
			return ReturnMessage;
		} else if (StringExtensions.IsErrorMessageString(sInput)) {
			ReturnMessage = sInput;
			return ReturnMessage;
		}

		// Declared outside the try so the catch block can append the last setter name examined.
		String sMethodName = "";
		try {

			// IsPropertyFilled stays false unless the final count check succeeds.
			PropertyFilledCount = 0;
			IsPropertyFilled = false;

            InputStream oInputStream = new ByteArrayInputStream(sInput.getBytes("UTF-8"));
			XmlPullParserFactory oXmlPullParserFactory = XmlPullParserFactory.newInstance();
			XmlPullParser oXmlPullParser = oXmlPullParserFactory.newPullParser();
			oXmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			oXmlPullParser.setInput(oInputStream, "UTF-8");
			// Closing a ByteArrayInputStream has no effect, so the parser can still read from it
			// afterwards.
			oInputStream.close();

			// getMethods returns only public methods, including inherited ones, so a setting must
			// have a public setter to be filled.
			Method[] oMethods = this.getClass().getMethods();

			int iEventType;
			String sTagName = null;
			String sConfigurationName = null;
			String sConfigurationValue = null;

			iEventType = oXmlPullParser.getEventType();

			// Each ConfigurationName/ConfigurationValue pair is applied through the matching "Set" + name method
			do {
				switch (iEventType) { 
				case XmlPullParser.START_TAG:
						// END_TAG clears the name, so whitespace text after a closing tag is
						// ignored.
						sTagName = oXmlPullParser.getName();
						break;
				case XmlPullParser.END_TAG:
						sTagName = null;
						break;
				case XmlPullParser.TEXT:

						if (sTagName != null) {

							String sValue = oXmlPullParser.getText();

							
							// Name and value may come in either order; a pair is applied only
							// after the texts for both have been seen.
							if (sTagName.equalsIgnoreCase(ConfigurationName)) {
								sConfigurationName = sValue;
							}
							else if (sTagName.equalsIgnoreCase(ConfigurationValue)) {
								sConfigurationValue = sValue;
							}
													

							if (sConfigurationName != null && sConfigurationValue != null) {

								for (Method oMethod : oMethods) {
									if (isValidMethod(oMethod)) {
										sMethodName = oMethod.getName();
										// Matching is case-insensitive and the first valid match
										// wins; a name with no matching setter is dropped without
										// being counted, and the pair is still reset below.
										if (sMethodName.equalsIgnoreCase("Set" + sConfigurationName)) {

											Class[] oArgumentTypes = oMethod.getParameterTypes();
											// A matched setter that does not take exactly one
											// parameter aborts the whole fill, and any settings
											// applied earlier stay applied.
											if (oArgumentTypes == null || oArgumentTypes.length != 1) {
												ReturnMessage = "@Exception Occured\n Setter method " + sMethodName
														+ " must contains one parameter";
												return ReturnMessage;
											}

											// The converted value must fit the setter's parameter
											// type or invoke throws into the catch; for example,
											// name ErrorMessageTimeout with value 12000 targets
											// SetErrorMessageTimeout(int) and raises
											// PropertyFilledCount to 1.
											oMethod.invoke(this, StringExtensions.ToUnderlyingType(sConfigurationValue, oArgumentTypes[0],
													sMethodName));
											++PropertyFilledCount;
											break;
										}
									}
								}

								// Clearing all three makes the next pair start fresh, so a
								// leftover name or value cannot join the following pair.
								sConfigurationName = null;
								sConfigurationValue = null;
								sTagName = null;
							}

						}
					}

				iEventType = oXmlPullParser.next();
			} while (iEventType != XmlPullParser.END_DOCUMENT);

			// An empty result fails; AllowPartialFilling accepts any count above zero; otherwise
			// every setter counted in SetMethodCount must be filled. For example, 12 of 30 with
			// partial filling off gives the partial message and leaves IsPropertyFilled false.
			if (PropertyFilledCount == 0) {
				ReturnMessage = "Required Values Not Available In Received Content";
			} else if (AllowPartialFilling) {
				ReturnMessage = "Successfull";
				IsPropertyFilled = true;
			} else if (PropertyFilledCount == SetMethodCount) {
				IsPropertyFilled = true;
				ReturnMessage = "Successfull";
			} else {
				ReturnMessage = "Required Values Partially Available In Received Content";
			}
		} catch (Exception ex) {
			// Parser, conversion and invoke failures all end here; sMethodName holds the last
			// valid method name examined.
			ReturnMessage = "@Exception Occured\n" + "At App Config Fill Property\n" + ex.getMessage() + "\n" + sMethodName;
		}
		return ReturnMessage;
	}

}
