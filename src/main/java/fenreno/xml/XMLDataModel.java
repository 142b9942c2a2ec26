/*
 * Binds a subclass's public instance setters and getters to named text values by reflection.
 * ClearProperty resets each one-parameter Set method not declared by this class or Object to a
 * type default and counts the successes in SetMethodCount. Both FillProperty overloads run it
 * first, then match each input name, from a NameValueRow or from leaf XML elements, to Set plus
 * that name ignoring case, and count the converted calls. Filling succeeds when that count equals
 * SetMethodCount, or is nonzero with AllowPartialFilling; the status text is both returned and
 * kept in ReturnMessage. ToXML writes each no-argument Get method's value as a child of a Data
 * element.
 */
package fenreno.xml;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

import fenreno.DateTime;
import fenreno.TimeSpan;
import fenreno.collections.NameValueEntry;
import fenreno.collections.NameValueRow;
import fenreno.constants.XmlDataReturnMessageConst;
import fenreno.extensions.StringExtensions;

/**
 * State is whatever public Set and Get methods a subclass exposes; every reflective pass skips the
 * bookkeeping accessors declared here, so they never become data.
 */
@SuppressWarnings("rawtypes")
public class XMLDataModel implements Serializable
{
	/**
	 * True if filling property to modal is done successfully.
	 */
	protected boolean IsPropertyFilled;

	/**
	 * Result message of the last operation
	 */
	protected String ReturnMessage;

	/**
	 * Number of properties filled
	 */
	protected int PropertyFilledCount;

	/**
	 * Total count of single-parameter setter methods
	 */
	protected int SetMethodCount;

	/**
	 * Treat filling as successful even when not every setter was filled
	 */
	protected boolean AllowPartialFilling;

	/**
	 * Return value as true if property filling successfully.
	 */
	public boolean getIsPropertyFilled()
	{
		return IsPropertyFilled;
	}

	public String getReturnMessage()
	{
		return ReturnMessage;
	}

	/**
	 * Get property filled count.
	 */
	public int getPropertyFilledCount()
	{
		// Counts setter calls, not distinct names, so a name given twice in the input is counted
		// twice.
		return PropertyFilledCount;
	}

	/**
	 * Reset all settable properties to default values. Invoked by FillProperty
	 */
	public void ClearProperty()
	{
		PropertyFilledCount = 0;
		IsPropertyFilled = false;
		ReturnMessage = "";
		SetMethodCount = 0;

		Method[] oMethodArray = getClass().getMethods();
		try
		{
			for (Method oMethod : oMethodArray)
			{
				// Each setter has its own try, so one that throws is skipped and left out of
				// SetMethodCount while the scan continues.
				try
				{
					if (isValidMethod(oMethod) && StringExtensions.StartWithIgnoreCase(oMethod.getName(), "Set"))
					{
						Class<?>[] oClassArray = oMethod.getParameterTypes();
						// Only one-parameter setters are reset and counted; for a plain
						// ReportXMLDataModel, SetRowNo(int) receives 0 and SetMethodCount ends at
						// 1.
						if (oClassArray != null && oClassArray.length == 1)
						{
							Class oClass = oClassArray[0];
							// Strings reset to the literal "NULL" rather than null; other unlisted
							// types receive null, which throws for primitives other than int, long,
							// float, double and boolean, and such setters are then not counted.
							if (oClass == Integer.TYPE || oClass == Integer.class)
								oMethod.invoke(this, 0);
							else if (oClass == Long.TYPE || oClass == Long.class)
								oMethod.invoke(this, 0L);
							else if (oClass == Float.TYPE || oClass == Float.class)
								oMethod.invoke(this, 0F);
							else if (oClass == Double.TYPE || oClass == Double.class)
								oMethod.invoke(this, 0D);
							else if (oClass == Boolean.TYPE || oClass == Boolean.class)
								oMethod.invoke(this, false);
							else if (oClass == Date.class)
								oMethod.invoke(this, DateTime.Empty);
							else if (oClass == String.class)
								oMethod.invoke(this, "NULL");
							// If DateTime conversion Needed
							else if (oClass == DateTime.class)
								oMethod.invoke(this, DateTime.Empty);
							// If TimeSpan conversion Needed
							else if (oClass == TimeSpan.class)
								oMethod.invoke(this, TimeSpan.Empty);
							else
								oMethod.invoke(this, (Object) null);
							// Found  a valid method
							SetMethodCount++;
						}
					}
				}
				catch (Exception oInnerException)
				{
				}
			}
		}
		catch (Exception oException)
		{
		}
	}

	/**
	 * GetProperties is declared here, so isValidMethod keeps it out of ToXML despite its Get
	 * prefix.
	 */
	public NameValueRow GetProperties()
	{
		return NameValueRow.PrepareRow(this);
	}
	// --- MEMBER METHODS ---

	/**
	 * Check for valid method
	 */
	protected boolean isValidMethod(Method oMethod)
	{
		// Excludes static methods and anything declared by XMLDataModel or Object, such as
		// getClass or ClearProperty; a subclass override of one of these is declared by the
		// subclass and so passes.
		return !Modifier.isStatic(oMethod.getModifiers())
				&& (oMethod.getDeclaringClass() != XMLDataModel.class && oMethod.getDeclaringClass() != Object.class);
	}

	/**
	 * Create XML from the object.
	 */
	public String ToXML()
	{
		XmlSerializer oXmlSerializer = Xml.newSerializer();
		StringWriter oStringWriter = new StringWriter();
		Method[] oMethodArray = getClass().getMethods();
		try
		{
			oXmlSerializer.setOutput(oStringWriter);
			oXmlSerializer.startDocument("UTF-8", true);
			String sMethodName;
			oXmlSerializer.startTag(null, "Data");
			for (Method oMethod : oMethodArray)
			{
				if (isValidMethod(oMethod))
				{
					sMethodName = oMethod.getName();
					// Only zero-argument getters become elements; substring(3) drops the
					// three-letter prefix, so GetRowNo returning 5 yields an element RowNo with
					// text 5, and a null result becomes the text null.
					if (StringExtensions.StartWithIgnoreCase(sMethodName, "Get") && oMethod.getParameterTypes().length == 0)
					{
						sMethodName = sMethodName.substring(3); //  remove "Get" and create "Abc" not "GetAbc"
						oXmlSerializer.startTag(null, sMethodName);
						oXmlSerializer.text(oMethod.invoke(this) + ""); //invoke method and get value
						oXmlSerializer.endTag(null, sMethodName);
					}
				}
			}
			oXmlSerializer.endTag(null, "Data");
			oXmlSerializer.endDocument();
			oXmlSerializer.flush();
		}
		catch (Exception oException)
		{
			// On failure the error text replaces the XML as the return value, and any partly
			// written output is dropped.
			ReturnMessage = "@Exception Occured\n" + oException.getMessage();
			return ReturnMessage;
		}
		return oStringWriter.toString();
	}

	/**
	 * Fill properties from the given name value row.
	 */
	public String FillProperty(NameValueRow oNameValueRow)
	{
		ReturnMessage = "";

		// ClearProperty must run first: it computes SetMethodCount for the final comparison and
		// gives every setter not named in the input its default.
		ClearProperty();

		if (oNameValueRow == null)
		{
			ReturnMessage = "Received Content Is Null Or Empty";
			return ReturnMessage;
		}

		if (oNameValueRow.size() == 0)
		{
			IsPropertyFilled = false;
			ReturnMessage = "Successfull";
			return ReturnMessage;
		}

		String sMethodName = "";
		try
		{
			PropertyFilledCount = 0;//parameter found
			IsPropertyFilled = false;
			Method[] oMethodArray = getClass().getMethods();

			// Entries drive the outer loop; for each, the first method whose name matches is
			// called and the search stops.
			for (NameValueEntry oNameValueEntry : oNameValueRow)
			{
				for (Method oMethod : oMethodArray)
				{
					if (oMethod.getDeclaringClass() == XMLDataModel.class || oMethod.getDeclaringClass() == Object.class)
						continue;
					sMethodName = oMethod.getName();
					// Matching ignores case, so an entry named rowno calls SetRowNo.
					if (sMethodName.equalsIgnoreCase("Set" + oNameValueEntry.GetName()))
					{
						Class<?>[] oClassArray = oMethod.getParameterTypes();
						// A matching name with the wrong parameter count ends the whole fill at
						// once, leaving earlier setters already applied.
						if (oClassArray == null || oClassArray.length != 1)
						{
							ReturnMessage = "@Exception Occured\n Setter method " + sMethodName + " must contains one parameter";
							return ReturnMessage;
						}

						Class oClass = oClassArray[0];

						// Any exception from conversion or from the setter falls to the catch
						// below, which appends the current method name.
						oMethod.invoke(this, StringExtensions.ToUnderlyingType(oNameValueEntry.GetValue(), oClass, sMethodName));

						PropertyFilledCount++;
						break;
					}
				}
			}

			// if no property filled - return basic message
			if (PropertyFilledCount == 0)
			{
				ReturnMessage = FillPropertyReturnMessageConst.RequiredValuesNotAvailableInReceivedContent;
				return ReturnMessage;
			}

			// Fill allow non matching property
			if (AllowPartialFilling)
			{
				// AllowPartialFilling accepts any nonzero count without comparing it to
				// SetMethodCount.
				ReturnMessage = "Successfull";
				IsPropertyFilled = true;
				return ReturnMessage;
			}

			// compare with method and filled parameter
			if (PropertyFilledCount == SetMethodCount)
			// all setter methods filled - property filled successfully
			{
				// With SetMethodCount 1, the row RowNo=7 gives a count of 1 and succeeds, whereas
				// RowNo=7 plus rowno=8 gives 2 and falls through as partial.
				IsPropertyFilled = true;
				ReturnMessage = "Successfull";
				return ReturnMessage;
			}

			IsPropertyFilled = false;
			ReturnMessage = FillPropertyReturnMessageConst.RequiredValuesPartiallyAvailableInReceivedContent;
		}
		catch (Exception oException)
		{
			ReturnMessage = "@Exception Occured\nAt Fill Property\n" + oException.getMessage() + "\n" + sMethodName;
		}

		return ReturnMessage;
	}

	/**
	 * Fill properties from the given XML content.
	 */
	public String FillProperty(String sXml)
	{
		ReturnMessage = "";

		ClearProperty();

		if (StringExtensions.IsNullOrWhiteSpace(sXml))
		{
			ReturnMessage = "Received Content Is Null Or Empty";
			return ReturnMessage;
		}
		// Only this exact string is treated as an empty result; any whitespace or formatting
		// difference goes on to parsing.
		if ("<RootElement><DocumentElement /></RootElement>".equals(sXml))
		{
			IsPropertyFilled = false;
			ReturnMessage = "Successfull";
			return ReturnMessage;
		}

		if (StringExtensions.IsErrorMessageString(sXml))
		{
			ReturnMessage = sXml;
			return ReturnMessage;
		}

		String sMethodName = "";
		try
		{
			PropertyFilledCount = 0;//parameter found
			IsPropertyFilled = false;
			InputStream oInputStream;
			oInputStream = new ByteArrayInputStream(sXml.getBytes("UTF-8"));
			XmlPullParserFactory oXmlPullParserFactory = XmlPullParserFactory.newInstance();
			XmlPullParser oXmlPullParser = oXmlPullParserFactory.newPullParser();
			// With namespace processing off, element names are matched as written, prefix
			// included.
			oXmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			oXmlPullParser.setInput(oInputStream, "UTF-8");
			// Closing a ByteArrayInputStream has no effect, so the parser can still read it after
			// this.
			oInputStream.close();
			int iXmlEvent = oXmlPullParser.getEventType();
			String sElementName = null;
			String sElementValue = null;

			Method[] oMethodArray = getClass().getMethods();
			while ((iXmlEvent != XmlPullParser.END_DOCUMENT))
			{
				switch (iXmlEvent)
				{
					case XmlPullParser.START_TAG:
					{
						// Each start tag overwrites the name, so only the innermost open element
						// is remembered.
						sElementName = oXmlPullParser.getName();
						break;
					}
					case XmlPullParser.TEXT:
					{
						// Text is trimmed, so whitespace between tags becomes an empty string.
						sElementValue = oXmlPullParser.getText();

						if (sElementValue != null)
							sElementValue = sElementValue.trim();

						break;
					}
					case XmlPullParser.END_TAG:
					{
						// Only an end tag closing the last-started element counts, which limits
						// setters to leaf elements: in Data containing RowNo with text 5, RowNo's
						// end tag calls SetRowNo, then Data's end tag meets the reset name and is
						// skipped.
						if (sElementName.equalsIgnoreCase(oXmlPullParser.getName()))
						{
							for (Method oMethod : oMethodArray)
							{
								if (oMethod.getDeclaringClass() == XMLDataModel.class || oMethod.getDeclaringClass() == Object.class)
									continue;
								sMethodName = oMethod.getName();
								if (sMethodName.equalsIgnoreCase("Set" + sElementName))
								{
									Class<?>[] oClassArray = oMethod.getParameterTypes();
									if (oClassArray == null || oClassArray.length != 1)
									{
										ReturnMessage = "@Exception Occured\n Setter method " + sMethodName + " must contains one parameter";
										return ReturnMessage;
									}

									Class oClass = oClassArray[0];

									oMethod.invoke(this, StringExtensions.ToUnderlyingType(sElementValue, oClass, sMethodName));

									PropertyFilledCount++;
									break;
								}
							}
							// Resetting keeps a container's end tag from matching and stops old
							// text being reused for a later empty element.
							sElementValue = sElementName = "";//reset
						}
						break;
					}
				}
				iXmlEvent = oXmlPullParser.next();
			}

			// if no property filled - return basic message
			if (PropertyFilledCount == 0)
			{
				ReturnMessage = FillPropertyReturnMessageConst.RequiredValuesNotAvailableInReceivedContent + "\n" + sXml;
				return ReturnMessage;
			}

			// Fill allow non matching property
			if (AllowPartialFilling)
			{
				ReturnMessage = "Successfull";
				IsPropertyFilled = true;
				return ReturnMessage;
			}

			// compare with method and filled parameter
			if (PropertyFilledCount == SetMethodCount)
			// all method included - property filled successfully
			{
				IsPropertyFilled = true;
				ReturnMessage = "Successfull";
				return ReturnMessage;
			}

			IsPropertyFilled = false;
			ReturnMessage = FillPropertyReturnMessageConst.RequiredValuesPartiallyAvailableInReceivedContent;
		}
		catch (Exception oException)
		{
			ReturnMessage = "@Exception Occured\nAt Fill Property\n" + oException.getMessage() + "\n" + sMethodName;
		}

		return ReturnMessage;
	}

	// --- Sub classes ---

	public final class FillPropertyReturnMessageConst extends XmlDataReturnMessageConst
	{
		/**
		 * Returned when no input name matched a setter; the XML overload appends the received
		 * content after a newline.
		 */
		public static final String RequiredValuesNotAvailableInReceivedContent = "Required Values Not Available In Received Content";

		/**
		 * Returned when the setter-call count differs from SetMethodCount and AllowPartialFilling
		 * is false.
		 */
		public static final String RequiredValuesPartiallyAvailableInReceivedContent = "Required Values Partially Available In Received Content";

	}
}
