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

-- travel (issue 18)
-- @SelectFewFromVisitLocationWhereCompanyIDAndNonDeleted
SELECT VisitLocationID, VisitLocationName, Address, City, Country, State, Pincode, VisitLocationClass, TravelApprovalRequired, Currency,
    VisitLocationAbbreviation, PhoneNo, LongitudeStart, LongitudeEnd, LatitudeStart, LatitudeEnd, CompanyID, Deleted
FROM VisitLocation WHERE CompanyID = :CompanyID AND Deleted = 0 ORDER BY VisitLocationID;

-- @InsertTravelSummary text
INSERT INTO TravelSummary (EmployeeID, DepartmentID, DesignationID, CompanyID, Currency, VisitLocationClass, TravelStartDateTime,
    TravelEndDateTime, VisitLocationID, VisitDepartment, VisitReason, VisitSubReason, Purpose, EstimateExpenseAmount, InputSource,
    SessionAutoID, UserID)
VALUES (:EmployeeID, :DepartmentID, :DesignationID, :CompanyID, :Currency, :VisitLocationClass,
    PARSEDATETIME(:TravelStartDateTime, 'dd-MMM-yyyy hh:mm a', 'en'), PARSEDATETIME(:TravelEndDateTime, 'dd-MMM-yyyy hh:mm a', 'en'),
    :VisitLocationID, :VisitDepartment, :VisitReason, :VisitSubReason, :Purpose, :EstimateExpenseAmount, :InputSource, :SessionAutoID, :UserID);
SELECT TravelID FROM TravelSummary WHERE TravelID = :NewID;

-- @UpdateTravelSummary
UPDATE TravelSummary SET TravelStartDateTime = PARSEDATETIME(:TravelStartDateTime, 'dd-MMM-yyyy hh:mm a', 'en'),
    TravelEndDateTime = PARSEDATETIME(:TravelEndDateTime, 'dd-MMM-yyyy hh:mm a', 'en'), VisitDepartment = :VisitDepartment,
    VisitReason = :VisitReason, VisitSubReason = :VisitSubReason, Purpose = :Purpose, EstimateExpenseAmount = :EstimateExpenseAmount,
    TransTime = CURRENT_TIMESTAMP, SessionAutoID = :SessionAutoID, UserID = :UserID
WHERE TravelID = :TravelID;

-- @UpdateTravelSummaryForInputSource
UPDATE TravelSummary SET InputSource = :InputSource, TransTime = CURRENT_TIMESTAMP WHERE TravelID = :TravelID;

-- @SelectTravelIDTravelDetailFromTravelSummaryWhereEmployeeIDForExpenseEditing
SELECT s.TravelID, s.TravelStartDateTime, s.TravelEndDateTime, UPPER(l.VisitLocationName) AS VisitLocationName, s.FinalApprovalStatus, s.FinalAmount, s.InputSource
FROM TravelSummary s JOIN VisitLocation l ON l.VisitLocationID = s.VisitLocationID
WHERE s.EmployeeID = :EmployeeID AND s.FinalApprovalStatus <> 'Blocked' ORDER BY s.TravelStartDateTime DESC;

-- @SelectAllFromTravelSummaryWhereTravelIDAndEmployeeID
SELECT TravelID, OfflineID, InputSource, TravelNo, TravelStartDateTime, TravelEndDateTime, EmployeeID, DepartmentID, DesignationID, CompanyID,
    Currency, VisitLocationClass, VisitLocationID, VisitDepartment, VisitReason, VisitSubReason, Purpose, EstimateExpenseAmount, BudgetedAmount,
    ActualExpenseAmount, FinanceApprovedAmount, DeviationApprovalAmount, DeviationApprovedAmount, FinalAmount, PaidByCompany, PaidByEmployee,
    FinalApprovalStatus, TransTime
FROM TravelSummary WHERE TravelID = :TravelID AND EmployeeID = :EmployeeID;

-- @SelectAllFromTravelSummaryWhereTravelID
SELECT TravelID, OfflineID, InputSource, TravelNo, TravelStartDateTime, TravelEndDateTime, EmployeeID, DepartmentID, DesignationID, CompanyID,
    Currency, VisitLocationClass, VisitLocationID, VisitDepartment, VisitReason, VisitSubReason, Purpose, EstimateExpenseAmount, BudgetedAmount,
    ActualExpenseAmount, FinanceApprovedAmount, DeviationApprovalAmount, DeviationApprovedAmount, FinalAmount, PaidByCompany, PaidByEmployee,
    FinalApprovalStatus, TransTime
FROM TravelSummary WHERE TravelID = :TravelID;

-- @SelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationClass
SELECT * FROM GeneralAllowancesPolicy WHERE DesignationID = :DesignationID AND CompanyID = :CompanyID
    AND VisitLocationClass = :VisitLocationClass ORDER BY GeneralAllowancesPolicyID;

-- @SelectAllFromGeneralAllowancesPolicyWhereDesignationIDCompanyIDAndVisitLocationID
SELECT p.* FROM GeneralAllowancesPolicy p JOIN VisitLocation l ON l.VisitLocationClass = p.VisitLocationClass
WHERE p.DesignationID = :DesignationID AND p.CompanyID = :CompanyID AND l.VisitLocationID = :VisitLocationID
ORDER BY p.GeneralAllowancesPolicyID;

-- @SelectAllFromForeignCurrencyExchangeRateWhereTravelID
SELECT r.ExchangeID, s.TravelID, r.CompanyID, r.FromExchangeDate, r.ToExchangeDate, r.FromValue, r.FromCurrency, r.ToValue, r.ToCurrency,
    r.CreationUserID, r.CreationUserName, r.CreatedOn
FROM TravelSummary s JOIN ForeignCurrencyExchangeRate r ON r.CompanyID = s.CompanyID AND (r.TravelID IS NULL OR r.TravelID = s.TravelID)
    AND r.FromExchangeDate <= s.TravelEndDateTime AND r.ToExchangeDate >= CAST(CAST(s.TravelStartDateTime AS DATE) AS TIMESTAMP)
WHERE s.TravelID = :TravelID ORDER BY r.ExchangeID;

-- @SelectAllFromTravelExpenseWhereTravelIDAndNotHadDetail
SELECT * FROM TravelExpenseCard WHERE TravelID = :TravelID AND HadDetail = 0 AND Deleted = 0 ORDER BY ExpenseID;

-- @SelectAllFromTravelHotelExpenseAndTravelExpenseWhereTravelID
SELECT e.*, h.RoomType, FORMATDATETIME(h.CheckInDate, 'yyyy-MM-dd HH:mm:ss') AS CheckInDate,
    FORMATDATETIME(h.CheckOutDate, 'yyyy-MM-dd HH:mm:ss') AS CheckOutDate, h.StayDays
FROM TravelExpenseCard e JOIN TravelHotelExpense h ON h.ExpenseID = e.ExpenseID WHERE e.TravelID = :TravelID AND e.Deleted = 0 ORDER BY e.ExpenseID;

-- @SelectAllFromTravelConveyanceExpenseAndTravelExpenseWhereTravelID
SELECT e.*, c.ConveyanceMode, c.ConveyanceClass, c.FromLocation, FORMATDATETIME(c.DepartureTime, 'yyyy-MM-dd HH:mm:ss') AS DepartureTime,
    c.ToLocation, FORMATDATETIME(c.ArrivalTime, 'yyyy-MM-dd HH:mm:ss') AS ArrivalTime, c.TicketNo, c.DistanceInKM
FROM TravelExpenseCard e JOIN TravelConveyanceExpense c ON c.ExpenseID = e.ExpenseID WHERE e.TravelID = :TravelID AND e.Deleted = 0 ORDER BY e.ExpenseID;

-- @SelectAllFromTravelAllowanceWhereTravelID
SELECT AllowanceID, OfflineID, TravelID, ExpenseID, AllowanceStartOn, AllowanceEndOn, AllowanceHours, AllowanceType, AllowanceDetail,
    AllowanceAmount, FinanceApprovedAmount, COALESCE(FinanceApprovedRemark, '') AS FinanceApprovedRemark,
    FORMATDATETIME(FinanceApprovedOn, 'dd-MM-yy HH:mm') AS FinanceApprovedOn, TransTime, Deleted
FROM TravelAllowance WHERE TravelID = :TravelID AND Deleted = 0 ORDER BY AllowanceID;

-- @SelectAllFromTravelAllowanceWhereTravelIDAndExpenseID
SELECT AllowanceID, OfflineID, TravelID, ExpenseID, AllowanceStartOn, AllowanceEndOn, AllowanceHours, AllowanceType, AllowanceDetail,
    AllowanceAmount, FinanceApprovedAmount, COALESCE(FinanceApprovedRemark, '') AS FinanceApprovedRemark,
    FORMATDATETIME(FinanceApprovedOn, 'dd-MM-yy HH:mm') AS FinanceApprovedOn, TransTime, Deleted
FROM TravelAllowance WHERE TravelID = :TravelID AND CAST(ExpenseID AS NVARCHAR(20)) = :ExpenseID AND Deleted = 0 ORDER BY AllowanceID;

-- @SelectAllFromTravelAdvanceMoneyWhereTravelID
SELECT AdvanceMoneyID, OfflineID, TravelID, AdvanceMode, Currency, AdvanceRequiredAmount, AdvanceApprovedAmount, ExchangeRate, FinalAmount,
    ApprovalRemark, ApprovalEmployeeID, COALESCE(FORMATDATETIME(ApprovalOn, 'dd-MMM-yyyy hh:mm:ss a', 'en'), '') AS ApprovalOn, TransTime
FROM TravelAdvanceMoney WHERE TravelID = :TravelID ORDER BY AdvanceMoneyID;

-- @SelectAllFromTravelApprovalWhereTravelID
SELECT e.EmployeeName AS ApprovalOfficerName, a.TravelID, a.ApprovalNo, a.ApprovalMode, a.ApprovalEmployeeID, a.ApprovalRemark,
    a.ApprovalStatus, a.ApprovalOn, a.EmailOn
FROM TravelApproval a JOIN Employee e ON e.EmployeeID = a.ApprovalEmployeeID WHERE a.TravelID = :TravelID ORDER BY a.ApprovalNo;

-- @SelectAllFromTravelWorkReportWhereTravelID
SELECT WorkReportID, OfflineID, TravelID, FORMATDATETIME(WorkDate, 'yyyy-MM-dd HH:mm:ss') AS WorkDate, WorkType, WorkDetail, ReviewRemark,
    ReviewEmployeeID, SyncOn, ReviewOn, TransTime
FROM TravelWorkReport WHERE TravelID = :TravelID ORDER BY WorkDate, WorkReportID;

-- @SelectAllFromTravelExpenseAndTravelAllowanceWhereTravelID
SELECT TotalAmount, BookedByCompany, FinalAmount, AddNAAInDeviation, FinanceApprovedOn, FinanceApprovedAmount, DeviationApprovedOn,
    DeviationApprovalAmount
FROM TravelExpense WHERE TravelID = :TravelID AND Deleted = 0
UNION ALL
SELECT AllowanceAmount, FALSE, CASE WHEN FinanceApprovedOn IS NULL THEN AllowanceAmount ELSE FinanceApprovedAmount END, FALSE,
    FinanceApprovedOn, FinanceApprovedAmount, NULL, 0
FROM TravelAllowance WHERE TravelID = :TravelID AND Deleted = 0;

-- @InsertTravelApproval
INSERT INTO TravelApproval (TravelID, ApprovalNo, ApprovalMode, ApprovalEmployeeID, EmailOn, SessionAutoID, UserID)
SELECT :TravelID, COALESCE(MAX(ApprovalNo), 0) + 1, :ApprovalMode, :ApprovalEmployeeID, CURRENT_TIMESTAMP, :SessionAutoID, :UserID
FROM TravelApproval WHERE TravelID = :TravelID;
UPDATE TravelSummary SET FinalApprovalStatus = CONCAT(REPLACE(:ApprovalMode, ' Approval By ', ' '), ' Pending'), TransTime = CURRENT_TIMESTAMP
WHERE TravelID = :TravelID;
INSERT INTO TravelApprovalEmailLog (TravelID, ApprovalNo, EmailID, SessionAutoID, UserID)
SELECT a.TravelID, a.ApprovalNo, e.EmailID, :SessionAutoID, :UserID FROM TravelApproval a JOIN Employee e ON e.EmployeeID = a.ApprovalEmployeeID
WHERE a.TravelID = :TravelID AND a.ApprovalNo = (SELECT MAX(ApprovalNo) FROM TravelApproval WHERE TravelID = :TravelID);

-- @SendTravelApprovalEmail
INSERT INTO TravelApprovalEmailLog (TravelID, ApprovalNo, EmailID, SessionAutoID, UserID)
SELECT a.TravelID, a.ApprovalNo, e.EmailID, :SessionAutoID, :UserID FROM TravelApproval a JOIN Employee e ON e.EmployeeID = a.ApprovalEmployeeID
WHERE a.TravelID = :TravelID AND a.ApprovalNo = :ApprovalNo;
UPDATE TravelApproval SET EmailOn = CURRENT_TIMESTAMP WHERE TravelID = :TravelID AND ApprovalNo = :ApprovalNo;

-- dms

-- ams
