-- Stand-in for the web service's methods: "-- @Name" opens a method, its statements follow (each ends with ";" at
-- the end of a line). :Name is a request parameter bound as a value; :NewID is the first key an insert generated;
-- "EACH :Name statement" runs once per XML or CSV row of that parameter; "-- @Name text" replies with a bare value,
-- "-- @Name strings" with the first column of each row as a string[].
-- The last SELECT's rows are the reply; a method without one replies Successfull.

-- @SelectNameValueFromConfigurationWhereConfigurationPlatformAndNetwork
SELECT ConfigurationName, ConfigurationValue FROM Configuration
WHERE ConfigurationPlatform = :ConfigurationPlatform AND Network = :Network ORDER BY ConfigurationID;

-- @SelectAllFromUserWhereName
SELECT UserID, UserName, LoginKey, DisplayName, Deleted, Active, UserLevel, UserDesignation, BlockName, DepartmentName,
    LocationName, UserType, TransactionKey, ERPCode, MobileNo, EmailID
FROM [User] WHERE UserName = :UserName;

-- @InsertUserSessionLog
INSERT INTO UserSessionLog (UserID, LogAddressSerialNo, DisplayName, MachineName, MachineUserName, MachineUserDomainName,
    MachineSessionID, MachineManufacturer, MachineModelNo, MachineSerialNo, MachineType, OSName, OSServicePack, OSArchitecture,
    OSVersion, CLRVersion, ApplicationManualVersion, ApplicationAutoVersion, ApplicationType, ApplicationEnvironment, IPAddress,
    MacAddress, MachineID, ProcessorID, BaseBoardID, BrowserName, BrowserVersion, IsThumbLogin, IsEmployeeCodeScan,
    IsUserNameScan, EmployeeCode, IsCaptchaVisible, CaptchaValue, LoginKey, AutoGenerateLoginKeyValidity, ShiftName, ShiftDate)
VALUES (:UserID, :LogAddressSerialNo, :DisplayName, :MachineName, :MachineUserName, :MachineUserDomainName,
    :MachineSessionID, :MachineManufacturer, :MachineModelNo, :MachineSerialNo, :MachineType, :OSName, :OSServicePack, :OSArchitecture,
    :OSVersion, :CLRVersion, :ApplicationManualVersion, :ApplicationAutoVersion, :ApplicationType, :ApplicationEnvironment, :IPAddress,
    :MacAddress, :MachineID, :ProcessorID, :BaseBoardID, :BrowserName, :BrowserVersion, :IsThumbLogin, :IsEmployeeCodeScan,
    :IsUserNameScan, :EmployeeCode, :IsCaptchaVisible, :CaptchaValue, :LoginKey, :AutoGenerateLoginKeyValidity,
    (SELECT TOP 1 ShiftName FROM Shift ORDER BY CASE WHEN LOCALTIME BETWEEN StartTime AND EndTime THEN 0 ELSE 1 END, StartTime),
    CURRENT_DATE);
UPDATE UserSessionLog SET ShiftEndsOn = (SELECT CAST(CONCAT(UserSessionLog.ShiftDate, ' ', EndTime) AS DATETIME) FROM Shift
    WHERE Shift.ShiftName = UserSessionLog.ShiftName) WHERE SessionAutoID = :NewID;
SELECT SessionAutoID, FORMATDATETIME(SignInOn, 'dd-MMM-yyyy hh:mm:ss a', 'en') AS SignInOn, ShiftName,
    FORMATDATETIME(ShiftDate, 'dd-MMM-yyyy', 'en') AS ShiftDate, FORMATDATETIME(ShiftEndsOn, 'dd-MMM-yyyy hh:mm:ss a', 'en') AS ShiftEndsOn
FROM UserSessionLog WHERE SessionAutoID = :NewID;

-- @SelectFewFromMenuWhereUserNameAndMenuForAndNonDeletedAsXML
SELECT m.MenuID, m.MenuName, m.ModuleName, m.LandingPage, m.AssemblyName, m.LiveTileSize, m.PrivateMenu, m.ToolTip
FROM Menu m JOIN UserMenu um ON um.MenuID = m.MenuID JOIN [User] u ON u.UserID = um.UserID
WHERE u.UserName = :UserName AND m.MenuFor = :MenuFor AND m.Deleted = 0 ORDER BY m.MenuID;

-- @InsertUserActivityLog
INSERT INTO UserActivityLog (UserID, SessionAutoID, MenuID) VALUES (:UserID, :SessionAutoID, :MenuID);

-- @UpdateUserPasswordWhereID
UPDATE [User] SET LoginKey = :LoginKey, EncryptedKey = :EncryptedKey WHERE UserID = :UserID;

-- @InsertOTP
INSERT INTO OTP (OTP, MobileNo, TransDescription, UserID) VALUES (:OTP, :MobileNo, :TransDescription, :UserID);

-- @SendOTP
INSERT INTO OTP (OTP, MobileNo, TransDescription, UserID) VALUES (:OTP, :MobileNo, :TransDescription, :UserID);
INSERT INTO SMSQueue (MobileNo, Message) VALUES (:MobileNo, CONCAT(CAST(:OTP AS NVARCHAR(10)), ' is your OTP ', CAST(:TransDescription AS NVARCHAR(200))));

-- @InsertUpdateFCMToken
MERGE INTO FCMToken (EmailID, Platform, MacAddress, Token, SessionAutoID, UserID, UpdatedOn) KEY (EmailID, Platform)
VALUES (:EmailID, :Platform, :MacAddress, :Token, :SessionAutoID, :UserID, CURRENT_TIMESTAMP);

-- @InsertEmailQueryLog
INSERT INTO EmailQueryLog (EmailID, Subject, Body, SessionAutoID, UserID) VALUES (:EmailID, :Subject, :Body, :SessionAutoID, :UserID);

-- @SelectFewFromSalesInvoiceSummaryDetailAndMastersWhereInvoiceDateBetween
SELECT d.InvoiceDetailAutoID, s.CustomerCode, c.CustomerName, s.InvoiceNumber, FORMATDATETIME(s.InvoiceDate, 'dd-MMM-yyyy', 'en') AS InvoiceDate,
    d.ProductCode, p.LineDescription, d.CustomerPartCode, d.InvoiceQty, d.PickQty, c.CustomerType, p.GroupName, d.SaleAmount,
    p.ProductionArea, d.InvoiceQty - d.PickQty AS PendingToPick
FROM SalesInvoiceSummary s JOIN SalesInvoiceDetail d ON d.InvoiceNumber = s.InvoiceNumber
    JOIN Customer c ON c.CustomerCode = s.CustomerCode JOIN Product p ON p.ProductCode = d.ProductCode
WHERE s.InvoiceDate BETWEEN CAST(PARSEDATETIME(:InvoiceDateFrom, 'dd-MMM-yyyy', 'en') AS DATE)
    AND CAST(PARSEDATETIME(:InvoiceDateTo, 'dd-MMM-yyyy', 'en') AS DATE)
ORDER BY s.InvoiceNumber, d.InvoiceDetailAutoID;

-- hrm
-- @SelectAllFromEmployeeWhereEmployeeCode
SELECT e.*, r1.EmployeeName AS ReportingEmployeeName1, r2.EmployeeName AS ReportingEmployeeName2
FROM Employee e LEFT JOIN Employee r1 ON r1.EmployeeID = e.ReportingEmployeeID1 LEFT JOIN Employee r2 ON r2.EmployeeID = e.ReportingEmployeeID2
WHERE e.EmployeeCode = :EmployeeCode;

-- @SelectAllFromAttendanceMonthWhereCompanyIDAttendanceForAndAttendanceDate
SELECT MonthID, AttendanceMonth, AttendanceStartDate, AttendanceEndDate, DaysInMonth, WeeklyOffDays, MaximumFailedToPunchAllowed,
    LeaveFullDayMinutes, LeaveHalfDayMinutes, WorkingFullDayMinutes, WorkingHalfDayMinutes, OneThumbAllowedEmployeeMinLevel
FROM AttendanceMonth WHERE CompanyID = :CompanyID AND AttendanceFor = :AttendanceFor
    AND CAST(PARSEDATETIME(:AttendanceDate, 'dd-MMM-yyyy', 'en') AS DATE) BETWEEN AttendanceStartDate AND AttendanceEndDate;

-- @SelectValueFromListValueWhereValueForAndNonDeleted strings
SELECT ListValue FROM ListValue WHERE ValueFor = :ValueFor AND Deleted = 0 ORDER BY ListValueID;

-- @SelectAllFromWorkingShiftWhereNonDeleted
SELECT WorkingShiftID, WorkingShiftName, InTime, OutTime, LateInAlertOn, LateInHalfDayOn, LateInMaxAlert, Deleted
FROM WorkingShift WHERE Deleted = 0 ORDER BY WorkingShiftID;

-- @SelectFewFromEmployeeWhereIsReportingOfficerIsTrue
SELECT EmployeeID, EmployeeCode, EmployeeName FROM Employee WHERE IsReportingOfficer = 1 AND Deleted = 0 ORDER BY EmployeeName;


-- dms

-- ams
-- ams (issue 20): an asset with its last value and last place; the lists by the last place or by item
-- @SelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereBarcodeNo
SELECT * FROM AssetBarcodeLastDetail WHERE BarcodeNo = :BarcodeNo;

-- @SelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWherePositionID
SELECT * FROM AssetBarcodeLastDetail WHERE PositionID = CAST(:PositionID AS INT) ORDER BY BarcodeNo;

-- @SelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereEmployeeID
SELECT * FROM AssetBarcodeLastDetail WHERE EmployeeID = CAST(:EmployeeID AS INT) ORDER BY BarcodeNo;

-- @SelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereItemDescription
SELECT * FROM AssetBarcodeLastDetail WHERE LOWER(ItemDescription) LIKE CONCAT('%', LOWER(:ItemDescription), '%') ORDER BY BarcodeNo;
