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


-- attendance (issue 16)
-- @SelectAllFromEmployeeAttendanceWhereEmployeeIDAndAttendanceDateBetween
SELECT * FROM EmployeeAttendanceView WHERE EmployeeID = :EmployeeID
    AND AttendanceDate BETWEEN CAST(PARSEDATETIME(:AttendanceDateFrom, 'dd-MMM-yyyy', 'en') AS DATE)
    AND CAST(PARSEDATETIME(:AttendanceDateTo, 'dd-MMM-yyyy', 'en') AS DATE) ORDER BY AttendanceDate;

-- @InsertEmployeeThumbLog
INSERT INTO EmployeeThumbLog (EmployeeID, MachineEnrollNo, MachineThumbTime, Latitude, Longitude, SessionAutoID, UserID)
SELECT EmployeeID, MachineEnrollNo, LOCALTIMESTAMP(0), :Latitude, :Longitude, :SessionAutoID, :UserID FROM Employee
WHERE MachineEnrollNo = :MachineEnrollNo;
MERGE INTO EmployeeAttendance a USING (SELECT EmployeeID, WorkingShiftID FROM Employee WHERE MachineEnrollNo = :MachineEnrollNo) e
ON a.EmployeeID = e.EmployeeID AND a.AttendanceDate = CURRENT_DATE
WHEN MATCHED THEN UPDATE SET InTime = COALESCE(a.InTime, LOCALTIMESTAMP(0)),
    OutTime = CASE WHEN a.InTime IS NULL THEN a.OutTime ELSE LOCALTIMESTAMP(0) END
WHEN NOT MATCHED THEN INSERT (EmployeeID, AttendanceDate, InTime, WorkingShiftID) VALUES (e.EmployeeID, CURRENT_DATE, LOCALTIMESTAMP(0), e.WorkingShiftID);

-- @SelectAllFromEmployeeAttendanceWhereReportingEmployeeIDAndAttendanceDateForTeamAttendance
SELECT * FROM EmployeeAttendanceView WHERE ReportingEmployeeID1 = :ReportingEmployeeID
    AND AttendanceDate = CAST(PARSEDATETIME(:AttendanceDate, 'dd-MMM-yyyy', 'en') AS DATE) ORDER BY EmployeeName;

-- @SelectAllFromEmployeeAttendanceWhereEmployeeNameLikeAndAttendanceDateIsToday
SELECT * FROM EmployeeAttendanceView WHERE UPPER(EmployeeName) LIKE CONCAT('%', UPPER(:EmployeeName), '%')
    AND AttendanceDate = CURRENT_DATE ORDER BY EmployeeName;

-- @SelectMachineThumbTimeFromEmployeeThumbLogWhereEmployeeIDAndMachineThumbTimeBetween strings
SELECT FORMATDATETIME(MachineThumbTime, 'MM/dd/yyyy hh:mm:ss a', 'en') FROM EmployeeThumbLog WHERE EmployeeID = :EmployeeID
    AND MachineThumbTime BETWEEN PARSEDATETIME(:MachineThumbTimeFrom, 'dd-MMM-yyyy HH:mm:ss', 'en')
    AND PARSEDATETIME(:MachineThumbTimeTo, 'dd-MMM-yyyy HH:mm:ss', 'en') ORDER BY MachineThumbTime;

-- @SelectAllFromEmployeeMonthAttendanceSummaryWhereEmployeeIDAndAttendanceYear
SELECT EmployeeID, AttendanceMonth, CasualDays, EarnedDays, SickDays, ChildBirthDays, WithoutPayDays, Holidays, WeeklyOffDays,
    OutDutyDays, CompensatoryOffDays, AbsentDays, PresentDays, AdjustedPresentDays, DaysInMonth, MonthRemark, CreatedOn
FROM EmployeeMonthAttendanceSummary WHERE EmployeeID = :EmployeeID AND YEAR(AttendanceMonth) = :AttendanceYear ORDER BY AttendanceMonth;

-- @BulkUpdateEmployeeAttendance
EACH :AttendanceXML UPDATE EmployeeAttendance SET
    InTime = COALESCE(PARSEDATETIME(NULLIF(:InTime, ''), 'dd-MMM-yyyy HH:mm:ss', 'en'), InTime),
    OutTime = COALESCE(PARSEDATETIME(NULLIF(:OutTime, ''), 'dd-MMM-yyyy HH:mm:ss', 'en'), OutTime)
WHERE EmployeeID = :EmployeeID AND AttendanceDate = CAST(PARSEDATETIME(:AttendanceDate, 'dd-MMM-yyyy', 'en') AS DATE);
UPDATE EmployeeMonthAttendanceSummary s SET
    PresentDays = (SELECT COUNT(InTime) FROM EmployeeAttendance a WHERE a.EmployeeID = s.EmployeeID
        AND a.AttendanceDate BETWEEN s.AttendanceMonth AND DATEADD(DAY, -1, DATEADD(MONTH, 1, s.AttendanceMonth))),
    AbsentDays = (SELECT COUNT(*) - COUNT(InTime) FROM EmployeeAttendance a WHERE a.EmployeeID = s.EmployeeID AND ISO_DAY_OF_WEEK(a.AttendanceDate) < 7
        AND a.AttendanceDate BETWEEN s.AttendanceMonth AND DATEADD(DAY, -1, DATEADD(MONTH, 1, s.AttendanceMonth)))
WHERE EmployeeID = :EmployeeID AND AttendanceMonth = CAST(PARSEDATETIME(:AttendanceMonth, 'dd-MMM-yyyy', 'en') AS DATE);

-- @SelectAllFromEmployeeWhereEmployeeID
SELECT e.*, r1.EmployeeName AS ReportingEmployeeName1, r2.EmployeeName AS ReportingEmployeeName2
FROM Employee e LEFT JOIN Employee r1 ON r1.EmployeeID = e.ReportingEmployeeID1 LEFT JOIN Employee r2 ON r2.EmployeeID = e.ReportingEmployeeID2
WHERE e.EmployeeID = :EmployeeID;

-- dms

-- ams
