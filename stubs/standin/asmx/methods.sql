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

-- travel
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

-- leave. Dates come as "dd-MMM-yyyy" or "dd-MMM-yyyy HH:mm:ss"; a leave date bound left out is open. Day times are
-- kept as xs:duration text.
-- @SelectAllFromLeaveRequestPolicySummaryWhereLeavePolicyForIsEmployeeAndPolicyIsRunning
SELECT LeavePolicyID, LeavePolicyName, LeaveType, ApplyIfLeaveBalanceZeroCSV, JoinLeaveTypeCSV, LeaveWeekDayCSV, MaxLeaveDaysInContinuation,
    EntitleLeave, MaxLeaveDaysInMonth, MinLeaveDaysInRequest, MinLeaveMinutesInRequest, LeaveIncrementDays, LeaveRequestBeforeDay,
    LeaveRequestAfterDay, LeaveGenuinityDocumentAttachment, TimeRequired, LeaveGenuinityDocumentAfterDay, IncludeWeeklyOffAsLeave,
    IncludeHolidayAsLeave, StartDate, EndDate
FROM LeavePolicySummary WHERE LeavePolicyFor = 'Employee' AND CURRENT_DATE BETWEEN StartDate AND EndDate ORDER BY LeavePolicyID;

-- @SelectAllFromLeaveBalanceWhereEmployeeID
SELECT EmployeeID, LeaveType, Balance, Applied FROM LeaveBalance WHERE EmployeeID = :EmployeeID ORDER BY LeaveType;

-- @SelectFewFromCompanyOffDaysWhereCompanyIDAndCompanyOffDateBetween
SELECT CompanyOffType, CompanyOffDate FROM CompanyOffDays WHERE CompanyID = :CompanyID
    AND CompanyOffDate BETWEEN PARSEDATETIME(:CompanyOffDateFrom, 'dd-MMM-yyyy', 'en') AND PARSEDATETIME(:CompanyOffDateTo, 'dd-MMM-yyyy', 'en')
ORDER BY CompanyOffDate, CompanyOffType;

-- @InsertLeaveRequestSummaryDaysAndApproval text
INSERT INTO LeaveRequestSummary (RequestEmployeeID, LeaveType, RequestFromDateTime, RequestToDateTime, LeaveDays, RequestType, RequestRemark,
    SessionAutoID, UserID)
VALUES (:RequestEmployeeID, :LeaveType, PARSEDATETIME(:RequestFromDateTime, 'dd-MMM-yyyy HH:mm:ss', 'en'),
    PARSEDATETIME(:RequestToDateTime, 'dd-MMM-yyyy HH:mm:ss', 'en'), :LeaveDays, :RequestType, :RequestRemark, :SessionAutoID, :UserID);
EACH :LeaveRequestDaysXML INSERT INTO LeaveRequestDays (LeaveRequestAutoID, LeaveDate, LeaveDay, TimeFrom, TimeTo, HalfDay, LeaveType)
VALUES (:NewID, PARSEDATETIME(:LeaveDate, 'dd-MMM-yyyy', 'en'), :LeaveDay,
    CONCAT('PT', CAST(LEFT(:TimeFrom, 2) AS INT), 'H', CAST(SUBSTRING(:TimeFrom, 4, 2) AS INT), 'M'),
    CONCAT('PT', CAST(LEFT(:TimeTo, 2) AS INT), 'H', CAST(SUBSTRING(:TimeTo, 4, 2) AS INT), 'M'), :HalfDay, :LeaveType);
EACH :ApprovalEmployeeIDCSV INSERT INTO LeaveRequestApproval (LeaveRequestAutoID, ApprovalEmployeeID) VALUES (:NewID, :ApprovalEmployeeIDCSV);
UPDATE LeaveBalance SET Applied = Applied + CAST(:LeaveDays AS DECIMAL(5, 1)) WHERE EmployeeID = :RequestEmployeeID AND LeaveType = :LeaveType;
SELECT LeaveRequestAutoID FROM LeaveRequestSummary WHERE LeaveRequestAutoID = :NewID;

-- @SelectAllFromLeaveRequestSummaryApprovalAndMasterWhereApprovalEmployeeIDAndApprovalIsPending
SELECT s.LeaveRequestAutoID, s.LeaveType, e.EmployeeName AS RequestEmployeeName, s.RequestEmployeeID, s.RequestFromDateTime,
    s.RequestToDateTime, s.LeaveDays, s.RequestedOn, s.RequestType, s.RequestRemark, s.FinalApprovalStatus
FROM LeaveRequestApproval a JOIN LeaveRequestSummary s ON s.LeaveRequestAutoID = a.LeaveRequestAutoID
    JOIN Employee e ON e.EmployeeID = s.RequestEmployeeID
WHERE a.ApprovalEmployeeID = :ApprovalEmployeeID AND a.ApprovalStatus = 'Pending' AND s.FinalApprovalStatus = 'Pending'
ORDER BY s.RequestFromDateTime, s.LeaveRequestAutoID;

-- @SelectAllFromLeaveRequestSummaryWhereLeaveRequestAutoID
SELECT s.LeaveRequestAutoID, s.LeaveType, e.EmployeeName AS RequestEmployeeName, s.RequestEmployeeID, s.RequestFromDateTime,
    s.RequestToDateTime, s.LeaveDays, s.RequestedOn, s.RequestType, s.RequestRemark, s.FinalApprovalStatus, s.BlockedOn
FROM LeaveRequestSummary s JOIN Employee e ON e.EmployeeID = s.RequestEmployeeID WHERE s.LeaveRequestAutoID = :LeaveRequestAutoID;

-- attendance is not joined here: only the days of the request
-- @SelectAllFromLeaveRequestDaysAndEmployeeAttendanceWhereLeaveRequestAutoID
SELECT LeaveRequestAutoID, LeaveDate, LeaveDay, LeaveType, HalfDay, TimeFrom, TimeTo FROM LeaveRequestDays
WHERE LeaveRequestAutoID = :LeaveRequestAutoID ORDER BY LeaveDate;

-- @SelectAllFromLeaveRequestDaysAndSummaryWhereRequestEmployeeIDAndLeaveDateBetween
SELECT d.LeaveDate, d.LeaveDay, d.TimeFrom, d.TimeTo, d.HalfDay, d.LeaveType, s.LeaveRequestAutoID, e.EmployeeName AS RequestEmployeeName,
    s.RequestEmployeeID, s.RequestFromDateTime, s.RequestToDateTime, s.LeaveDays, s.RequestedOn, s.RequestType, s.RequestRemark,
    s.FinalApprovalStatus
FROM LeaveRequestDays d JOIN LeaveRequestSummary s ON s.LeaveRequestAutoID = d.LeaveRequestAutoID
    JOIN Employee e ON e.EmployeeID = s.RequestEmployeeID
WHERE s.RequestEmployeeID = :RequestEmployeeID
    AND d.LeaveDate >= COALESCE(PARSEDATETIME(LEFT(:LeaveDateFrom, 11), 'dd-MMM-yyyy', 'en'), d.LeaveDate)
    AND d.LeaveDate <= COALESCE(PARSEDATETIME(LEFT(:LeaveDateTo, 11), 'dd-MMM-yyyy', 'en'), d.LeaveDate)
ORDER BY d.LeaveDate, s.LeaveRequestAutoID;

-- The officer's answer; the request's final status follows its approvals (a rejection decides, else all must approve), and an
-- approved request is debited from the balance in the ledger. An answer given before is refused with the app's own text.
-- @UpdateLeaveRequestApprovalForApprovalStatus text
SELECT CASE WHEN COUNT(*) > 0 THEN 'Successfull' ELSE '@Leave Approval Already Done, Close App And Start Again' END
FROM LeaveRequestApproval a JOIN LeaveRequestSummary s ON s.LeaveRequestAutoID = a.LeaveRequestAutoID
WHERE a.LeaveRequestAutoID = :LeaveRequestAutoID AND a.ApprovalEmployeeID = :ApprovalEmployeeID AND a.ApprovalStatus = 'Pending'
    AND s.FinalApprovalStatus = 'Pending';
UPDATE LeaveRequestApproval SET ApprovalStatus = :ApprovalStatus, ApprovalRemark = :ApprovalRemark, ApprovalOn = CURRENT_TIMESTAMP
WHERE LeaveRequestAutoID = :LeaveRequestAutoID AND ApprovalEmployeeID = :ApprovalEmployeeID AND ApprovalStatus = 'Pending'
    AND (SELECT FinalApprovalStatus FROM LeaveRequestSummary WHERE LeaveRequestAutoID = :LeaveRequestAutoID) = 'Pending';
UPDATE LeaveBalance b SET Applied = Applied - (SELECT LeaveDays FROM LeaveRequestSummary WHERE LeaveRequestAutoID = :LeaveRequestAutoID),
    Balance = Balance - CASE WHEN NOT EXISTS (SELECT 1 FROM LeaveRequestApproval a WHERE a.LeaveRequestAutoID = :LeaveRequestAutoID
        AND a.ApprovalStatus <> 'Approved') THEN (SELECT LeaveDays FROM LeaveRequestSummary WHERE LeaveRequestAutoID = :LeaveRequestAutoID) ELSE 0 END
WHERE EXISTS (SELECT 1 FROM LeaveRequestSummary s WHERE s.LeaveRequestAutoID = :LeaveRequestAutoID AND s.FinalApprovalStatus = 'Pending'
        AND s.RequestEmployeeID = b.EmployeeID AND s.LeaveType = b.LeaveType)
    AND (EXISTS (SELECT 1 FROM LeaveRequestApproval a WHERE a.LeaveRequestAutoID = :LeaveRequestAutoID AND a.ApprovalStatus = 'Rejected')
        OR NOT EXISTS (SELECT 1 FROM LeaveRequestApproval a WHERE a.LeaveRequestAutoID = :LeaveRequestAutoID AND a.ApprovalStatus = 'Pending'));
UPDATE LeaveRequestSummary s SET FinalApprovalStatus = CASE
    WHEN EXISTS (SELECT 1 FROM LeaveRequestApproval a WHERE a.LeaveRequestAutoID = s.LeaveRequestAutoID AND a.ApprovalStatus = 'Rejected') THEN 'Rejected'
    WHEN NOT EXISTS (SELECT 1 FROM LeaveRequestApproval a WHERE a.LeaveRequestAutoID = s.LeaveRequestAutoID AND a.ApprovalStatus = 'Pending') THEN 'Approved'
    ELSE 'Pending' END
WHERE LeaveRequestAutoID = :LeaveRequestAutoID AND FinalApprovalStatus = 'Pending';
INSERT INTO LeaveLedger (EmployeeID, EntryDate, LeaveType, DebitDays, Balance, StandardRemark, OptionalRemark, ApprovalRemark, LeaveRequestAutoID)
SELECT s.RequestEmployeeID, CAST(s.RequestFromDateTime AS DATE), s.LeaveType, s.LeaveDays, b.Balance, s.RequestType, s.RequestRemark,
    :ApprovalRemark, s.LeaveRequestAutoID
FROM LeaveRequestSummary s JOIN LeaveBalance b ON b.EmployeeID = s.RequestEmployeeID AND b.LeaveType = s.LeaveType
WHERE s.LeaveRequestAutoID = :LeaveRequestAutoID AND s.FinalApprovalStatus = 'Approved'
    AND NOT EXISTS (SELECT 1 FROM LeaveLedger l WHERE l.LeaveRequestAutoID = s.LeaveRequestAutoID);

-- The officer's team (those who report to them) and their leave days in the period, for the calendar
-- @SelectAllFromLeaveRequestDaysSummaryAndMasterWhereReportingEmployeeIDLeaveDateBetweenForTeamCalendar
SELECT e.EmployeeName AS RequestEmployeeName, s.RequestEmployeeID, d.LeaveDate, d.LeaveDay, d.TimeFrom, d.TimeTo, d.LeaveType, d.HalfDay,
    s.RequestRemark, s.FinalApprovalStatus, s.LeaveRequestAutoID
FROM LeaveRequestDays d JOIN LeaveRequestSummary s ON s.LeaveRequestAutoID = d.LeaveRequestAutoID
    JOIN Employee e ON e.EmployeeID = s.RequestEmployeeID
WHERE CAST(:ReportingEmployeeID AS INT) IN (e.ReportingEmployeeID1, e.ReportingEmployeeID2) AND s.FinalApprovalStatus IN ('Pending', 'Approved')
    AND d.LeaveDate BETWEEN PARSEDATETIME(LEFT(:LeaveDateFrom, 11), 'dd-MMM-yyyy', 'en') AND PARSEDATETIME(LEFT(:LeaveDateTo, 11), 'dd-MMM-yyyy', 'en')
ORDER BY e.EmployeeName, d.LeaveDate;

-- @SelectAllFromLeaveLedgerWhereEmployeeIDAndLeaveYear
SELECT EntryID, EntryDate, LeaveType, CreditDays, DebitDays, Balance, StandardRemark, OptionalRemark, ApprovalRemark FROM LeaveLedger
WHERE EmployeeID = :EmployeeID AND YEAR(EntryDate) = :LeaveYear ORDER BY EntryDate, EntryID;

-- contacts and visitors
-- @SelectFewFromEmployeeWhereNonDeleted
SELECT e.EmployeeID, e.EmployeeCode, e.FirstName, e.LastName, e.EmployeeName, e.Gender, e.IsReportingOfficer, e.ReportingEmployeeID1,
    r1.EmployeeName AS ReportingEmployeeName1, e.MobileNo, e.EmailID, e.DepartmentID, e.DepartmentName, e.EmployeeType,
    e.Designation AS DesignationName, e.MachineEnrollNo, e.VariableShift, e.Deleted, e.WorkingShiftID
FROM Employee e LEFT JOIN Employee r1 ON r1.EmployeeID = e.ReportingEmployeeID1 WHERE e.Deleted = 0 ORDER BY e.EmployeeName;

-- @SelectAllFromPersonWhereMobileNo
SELECT PersonID, PersonName, MobileNo, AadharCardNo, CompanyName, CompanyAddress, CompanyCity, CarriedMaterial, ICardNo
FROM Person WHERE MobileNo = :MobileNo;

-- @InsertPerson text
INSERT INTO Person (PersonName, CompanyName, AadharCardNo, CarriedMaterial, CompanyAddress, CompanyCity, MobileNo, MealCouponRequired,
    CompanyID, UserID)
VALUES (:PersonName, :CompanyName, NULLIF(:AadharCardNo, ''), :CarriedMaterial, :CompanyAddress, :CompanyCity, :MobileNo,
    :MealCouponRequired, :CompanyID, :UserID);
SELECT PersonID FROM Person WHERE PersonID = :NewID;

-- @UpdatePerson
UPDATE Person SET PersonName = :PersonName, CompanyName = :CompanyName, AadharCardNo = NULLIF(:AadharCardNo, ''),
    CarriedMaterial = :CarriedMaterial, CompanyAddress = :CompanyAddress, CompanyCity = :CompanyCity, UserID = :UserID
WHERE PersonID = :PersonID;

-- The visit, then per person of PersonXML its visit row and its carried material, per employee of EmployeeXML its row
-- @InsertVisitorSummaryVisitPersonsAndVisitToEmployees text
INSERT INTO VisitorSummary (NoOfVisitors, MealCouponRequired, Purpose, CompanyID, VisitDate, IsAppoinment, VehicleNo, UserID, SessionAutoID)
VALUES (:NoOfVisitors, :MealCouponRequired, :Purpose, :CompanyID, CAST(PARSEDATETIME(:VisitDate, 'dd-MMM-yyyy', 'en') AS DATE),
    :IsAppoinment, :VehicleNo, :UserID, :SessionAutoID);
EACH :PersonXML INSERT INTO VisitPersons (VisitID, PersonID, CarriedMaterial, ICardNo)
VALUES (:NewID, :PersonID, NULLIF(:CarriedMaterial, 'null'), NULLIF(:ICardNo, 'null'));
EACH :PersonXML UPDATE Person SET CarriedMaterial = COALESCE(NULLIF(:CarriedMaterial, 'null'), CarriedMaterial) WHERE PersonID = :PersonID;
EACH :EmployeeXML INSERT INTO VisitToEmployees (VisitID, EmployeeID, VisitTime, DepartmentID)
VALUES (:NewID, :EmployeeID, :VisitTime, NULLIF(:DepartmentID, 'null'));
SELECT VisitID FROM VisitorSummary WHERE VisitID = :NewID;

-- attendance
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
-- travel expense cards: each card is one TravelExpense row (FinalAmount its total until finance decides); a hotel
-- or conveyance card adds its detail row under the same ExpenseID. Times come as "dd-MMM-yyyy HH:mm", work dates as "dd-MMM-yyyy".
-- @InsertTravelExpense text
INSERT INTO TravelExpense (TravelID, OfflineID, ExpenseOn, ExpenseType, ExpenseDetail, BasicAmount, OtherAmount, TaxAmount, MaximumAllowance,
    DeviationDescription, DeviationCalculation, DeviationApprovalAmount, Currency, ExchangeRate, CancellationReason, BookedByCompany, SessionAutoID, UserID)
VALUES (:TravelID, :OfflineID, PARSEDATETIME(:ExpenseOn, 'dd-MMM-yyyy HH:mm', 'en'), :ExpenseType, :ExpenseDetail, :BasicAmount, :OtherAmount,
    :TaxAmount, :MaximumAllowance, :DeviationDescription, :DeviationCalculation, :DeviationApprovalAmount, :Currency, :ExchangeRate,
    :CancellationReason, :BookedByCompany, :SessionAutoID, :UserID);
UPDATE TravelExpense SET FinalAmount = TotalAmount WHERE ExpenseID = :NewID;
SELECT ExpenseID FROM TravelExpense WHERE ExpenseID = :NewID;

-- @UpdateTravelExpense
UPDATE TravelExpense SET OfflineID = :OfflineID, ExpenseOn = PARSEDATETIME(:ExpenseOn, 'dd-MMM-yyyy HH:mm', 'en'), ExpenseType = :ExpenseType,
    ExpenseDetail = :ExpenseDetail, BasicAmount = :BasicAmount, OtherAmount = :OtherAmount, TaxAmount = :TaxAmount,
    MaximumAllowance = :MaximumAllowance, DeviationDescription = :DeviationDescription, DeviationCalculation = :DeviationCalculation,
    DeviationApprovalAmount = :DeviationApprovalAmount, Currency = :Currency, ExchangeRate = :ExchangeRate,
    CancellationReason = :CancellationReason, BookedByCompany = :BookedByCompany, TransTime = CURRENT_TIMESTAMP, SyncOn = CURRENT_TIMESTAMP,
    SessionAutoID = :SessionAutoID, UserID = :UserID
WHERE ExpenseID = :ExpenseID AND TravelID = :TravelID;
UPDATE TravelExpense SET FinalAmount = TotalAmount WHERE ExpenseID = :ExpenseID AND FinanceApprovedOn IS NULL;

-- @InsertTravelHotelExpense text
INSERT INTO TravelExpense (TravelID, OfflineID, ExpenseOn, ExpenseType, ExpenseDetail, BasicAmount, OtherAmount, TaxAmount, MaximumAllowance,
    DeviationDescription, DeviationCalculation, DeviationApprovalAmount, Currency, ExchangeRate, CancellationReason, BookedByCompany, HadDetail, SessionAutoID, UserID)
VALUES (:TravelID, :OfflineID, PARSEDATETIME(:ExpenseOn, 'dd-MMM-yyyy HH:mm', 'en'), :ExpenseType, :ExpenseDetail, :BasicAmount, :OtherAmount,
    :TaxAmount, :MaximumAllowance, :DeviationDescription, :DeviationCalculation, :DeviationApprovalAmount, :Currency, :ExchangeRate,
    :CancellationReason, :BookedByCompany, TRUE, :SessionAutoID, :UserID);
INSERT INTO TravelHotelExpense (ExpenseID, RoomType, CheckInDate, CheckOutDate, StayDays)
VALUES (:NewID, :RoomType, PARSEDATETIME(:CheckInDate, 'dd-MMM-yyyy HH:mm', 'en'), PARSEDATETIME(:CheckOutDate, 'dd-MMM-yyyy HH:mm', 'en'),
    :StayDays);
UPDATE TravelExpense SET FinalAmount = TotalAmount WHERE ExpenseID = :NewID;
SELECT ExpenseID FROM TravelExpense WHERE ExpenseID = :NewID;

-- @UpdateTravelHotelExpense
UPDATE TravelExpense SET OfflineID = :OfflineID, ExpenseOn = PARSEDATETIME(:ExpenseOn, 'dd-MMM-yyyy HH:mm', 'en'), ExpenseType = :ExpenseType,
    ExpenseDetail = :ExpenseDetail, BasicAmount = :BasicAmount, OtherAmount = :OtherAmount, TaxAmount = :TaxAmount,
    MaximumAllowance = :MaximumAllowance, DeviationDescription = :DeviationDescription, DeviationCalculation = :DeviationCalculation,
    DeviationApprovalAmount = :DeviationApprovalAmount, Currency = :Currency, ExchangeRate = :ExchangeRate,
    CancellationReason = :CancellationReason, BookedByCompany = :BookedByCompany, TransTime = CURRENT_TIMESTAMP, SyncOn = CURRENT_TIMESTAMP,
    SessionAutoID = :SessionAutoID, UserID = :UserID
WHERE ExpenseID = :ExpenseID AND TravelID = :TravelID;
UPDATE TravelExpense SET FinalAmount = TotalAmount WHERE ExpenseID = :ExpenseID AND FinanceApprovedOn IS NULL;
UPDATE TravelHotelExpense SET RoomType = :RoomType, CheckInDate = PARSEDATETIME(:CheckInDate, 'dd-MMM-yyyy HH:mm', 'en'),
    CheckOutDate = PARSEDATETIME(:CheckOutDate, 'dd-MMM-yyyy HH:mm', 'en'), StayDays = :StayDays
WHERE ExpenseID = :ExpenseID;

-- @InsertTravelConveyanceExpense text
INSERT INTO TravelExpense (TravelID, OfflineID, ExpenseOn, ExpenseType, ExpenseDetail, BasicAmount, OtherAmount, TaxAmount, MaximumAllowance,
    DeviationDescription, DeviationCalculation, DeviationApprovalAmount, Currency, ExchangeRate, CancellationReason, BookedByCompany, HadDetail, SessionAutoID, UserID)
VALUES (:TravelID, :OfflineID, PARSEDATETIME(:ExpenseOn, 'dd-MMM-yyyy HH:mm', 'en'), :ExpenseType, :ExpenseDetail, :BasicAmount, :OtherAmount,
    :TaxAmount, :MaximumAllowance, :DeviationDescription, :DeviationCalculation, :DeviationApprovalAmount, :Currency, :ExchangeRate,
    :CancellationReason, :BookedByCompany, TRUE, :SessionAutoID, :UserID);
INSERT INTO TravelConveyanceExpense (ExpenseID, ConveyanceMode, ConveyanceClass, FromLocation, DepartureTime, ToLocation, ArrivalTime,
    TicketNo, DistanceInKM)
VALUES (:NewID, :ConveyanceMode, :ConveyanceClass, :FromLocation, PARSEDATETIME(NULLIF(:DepartureTime, ''), 'dd-MMM-yyyy HH:mm', 'en'),
    :ToLocation, PARSEDATETIME(NULLIF(:ArrivalTime, ''), 'dd-MMM-yyyy HH:mm', 'en'), :TicketNo, COALESCE(NULLIF(:DistanceInKM, ''), '0'));
UPDATE TravelExpense SET FinalAmount = TotalAmount WHERE ExpenseID = :NewID;
SELECT ExpenseID FROM TravelExpense WHERE ExpenseID = :NewID;

-- @UpdateTravelConveyanceExpense
UPDATE TravelExpense SET OfflineID = :OfflineID, ExpenseOn = PARSEDATETIME(:ExpenseOn, 'dd-MMM-yyyy HH:mm', 'en'), ExpenseType = :ExpenseType,
    ExpenseDetail = :ExpenseDetail, BasicAmount = :BasicAmount, OtherAmount = :OtherAmount, TaxAmount = :TaxAmount,
    MaximumAllowance = :MaximumAllowance, DeviationDescription = :DeviationDescription, DeviationCalculation = :DeviationCalculation,
    DeviationApprovalAmount = :DeviationApprovalAmount, Currency = :Currency, ExchangeRate = :ExchangeRate,
    CancellationReason = :CancellationReason, BookedByCompany = :BookedByCompany, TransTime = CURRENT_TIMESTAMP, SyncOn = CURRENT_TIMESTAMP,
    SessionAutoID = :SessionAutoID, UserID = :UserID
WHERE ExpenseID = :ExpenseID AND TravelID = :TravelID;
UPDATE TravelExpense SET FinalAmount = TotalAmount WHERE ExpenseID = :ExpenseID AND FinanceApprovedOn IS NULL;
UPDATE TravelConveyanceExpense SET ConveyanceMode = :ConveyanceMode, ConveyanceClass = :ConveyanceClass, FromLocation = :FromLocation,
    DepartureTime = PARSEDATETIME(NULLIF(:DepartureTime, ''), 'dd-MMM-yyyy HH:mm', 'en'), ToLocation = :ToLocation,
    ArrivalTime = PARSEDATETIME(NULLIF(:ArrivalTime, ''), 'dd-MMM-yyyy HH:mm', 'en'), TicketNo = :TicketNo,
    DistanceInKM = COALESCE(NULLIF(:DistanceInKM, ''), '0')
WHERE ExpenseID = :ExpenseID;

-- @BlockTravelExpense
UPDATE TravelExpense SET Deleted = TRUE, TransTime = CURRENT_TIMESTAMP, SessionAutoID = :SessionAutoID, UserID = :UserID
WHERE ExpenseID = :ExpenseID;

-- @InsertTravelAllowance text
INSERT INTO TravelAllowance (TravelID, OfflineID, ExpenseID, AllowanceStartOn, AllowanceEndOn, AllowanceDetail, AllowanceHours, AllowanceType,
    AllowanceAmount, SessionAutoID, UserID)
VALUES (:TravelID, :OfflineID, NULLIF(NULLIF(:ExpenseID, 'null'), ''), PARSEDATETIME(:AllowanceStartOn, 'dd-MMM-yyyy HH:mm', 'en'),
    PARSEDATETIME(:AllowanceEndOn, 'dd-MMM-yyyy HH:mm', 'en'), :AllowanceDetail, :AllowanceHours, :AllowanceType, :AllowanceAmount,
    :SessionAutoID, :UserID);
SELECT AllowanceID FROM TravelAllowance WHERE AllowanceID = :NewID;

-- @UpdateTravelAllowance
UPDATE TravelAllowance SET OfflineID = :OfflineID, AllowanceStartOn = PARSEDATETIME(:AllowanceStartOn, 'dd-MMM-yyyy HH:mm', 'en'),
    AllowanceEndOn = PARSEDATETIME(:AllowanceEndOn, 'dd-MMM-yyyy HH:mm', 'en'), AllowanceDetail = :AllowanceDetail,
    AllowanceHours = :AllowanceHours, AllowanceType = :AllowanceType, AllowanceAmount = :AllowanceAmount, TransTime = CURRENT_TIMESTAMP,
    SessionAutoID = :SessionAutoID, UserID = :UserID
WHERE AllowanceID = :AllowanceID AND TravelID = :TravelID;

-- @BlockTravelAllowance
UPDATE TravelAllowance SET Deleted = TRUE, TransTime = CURRENT_TIMESTAMP, SessionAutoID = :SessionAutoID, UserID = :UserID
WHERE AllowanceID = :AllowanceID;

-- the request waits for the traveller's reporting officer, at the company's rate for its currency on the plan's first day
-- @InsertTravelAdvanceMoney text
INSERT INTO TravelAdvanceMoney (TravelID, AdvanceMode, AdvanceRequiredAmount, Currency, ExchangeRate, ApprovalEmployeeID, SessionAutoID,
    UserID)
SELECT s.TravelID, :AdvanceMode, :AdvanceRequiredAmount, :Currency, COALESCE((SELECT MAX(r.ToValue / r.FromValue)
    FROM ForeignCurrencyExchangeRate r WHERE r.CompanyID = s.CompanyID AND r.FromCurrency = :Currency
    AND CAST(s.TravelStartDateTime AS DATE) BETWEEN CAST(r.FromExchangeDate AS DATE) AND CAST(r.ToExchangeDate AS DATE)), 1),
    e.ReportingEmployeeID1, :SessionAutoID, :UserID
FROM TravelSummary s JOIN Employee e ON e.EmployeeID = s.EmployeeID WHERE s.TravelID = :TravelID;
SELECT AdvanceMoneyID FROM TravelAdvanceMoney WHERE AdvanceMoneyID = :NewID;

-- @UpdateTravelAdvanceMoney
UPDATE TravelAdvanceMoney SET AdvanceMode = :AdvanceMode, AdvanceRequiredAmount = :AdvanceRequiredAmount, Currency = :Currency,
    TransTime = CURRENT_TIMESTAMP, SessionAutoID = :SessionAutoID, UserID = :UserID
WHERE AdvanceMoneyID = :AdvanceMoneyID AND TravelID = :TravelID;

-- @InsertTravelWorkReport text
INSERT INTO TravelWorkReport (TravelID, OfflineID, WorkDate, WorkType, WorkDetail, SessionAutoID, UserID)
VALUES (:TravelID, :OfflineID, PARSEDATETIME(:WorkDate, 'dd-MMM-yyyy', 'en'), :WorkType, :WorkDetail, :SessionAutoID, :UserID);
SELECT WorkReportID FROM TravelWorkReport WHERE WorkReportID = :NewID;

-- @UpdateTravelWorkReport
UPDATE TravelWorkReport SET OfflineID = :OfflineID, WorkDate = PARSEDATETIME(:WorkDate, 'dd-MMM-yyyy', 'en'), WorkType = :WorkType,
    WorkDetail = :WorkDetail, SyncOn = CURRENT_TIMESTAMP, TransTime = CURRENT_TIMESTAMP, SessionAutoID = :SessionAutoID, UserID = :UserID
WHERE WorkReportID = :WorkReportID AND TravelID = :TravelID;

-- @SelectAllFromOwnVehicleAllowancesPolicyWhereDesignationIDCompanyIDVehicleTypesAndState
SELECT * FROM OwnVehicleAllowancesPolicy WHERE DesignationID = :DesignationID AND CompanyID = :CompanyID
    AND VehicleTypes = CONCAT(:VehicleTypes, ',') AND State = :State ORDER BY OwnVehicleAllowancesPolicyID;

-- dms
-- dms: a document waits for the pending approver with the lowest ApprovalSequence of its revision;
-- NextApprovalUserID names that approver
-- @SelectAllFromDocumentSummaryWhereApprovalUserIDAndApprovalIsPending
SELECT s.DocumentAutoID, s.DocumentDate, s.DocumentType, s.DocumentRevisionNo, s.DocumentCategory, s.DocumentSubCategory,
    s.DocumentDescription, s.DocumentSeverity, a.DocumentAction, s.DocumentValue, s.AttachmentCount, s.CreationUserID,
    (SELECT TOP 1 n.ApprovalUserID FROM DocumentApproval n WHERE n.DocumentAutoID = s.DocumentAutoID
        AND n.DocumentRevisionNo = s.DocumentRevisionNo AND n.ApprovalStatus = 'Pending' ORDER BY n.ApprovalSequence) AS NextApprovalUserID,
    s.CreationOn, s.BlockedOn, s.FinalApprovalStatus, c.DisplayName AS CreationUserName
FROM DocumentSummary s JOIN DocumentApproval a ON a.DocumentAutoID = s.DocumentAutoID AND a.DocumentRevisionNo = s.DocumentRevisionNo
    LEFT JOIN [User] c ON c.UserID = s.CreationUserID
WHERE a.ApprovalUserID = :ApprovalUserID AND a.ApprovalStatus = 'Pending' AND s.FinalApprovalStatus = 'Pending'
ORDER BY s.DocumentAutoID;

-- @SelectAllFromDocumentHashTagWhereApprovalUserIDAndApprovalIsPending
SELECT h.DocumentAutoID, h.AttachmentAutoID, h.PageNo, h.HashTag, h.TagUserID, h.TagOn
FROM DocumentHashTag h JOIN DocumentSummary s ON s.DocumentAutoID = h.DocumentAutoID
    JOIN DocumentApproval a ON a.DocumentAutoID = s.DocumentAutoID AND a.DocumentRevisionNo = s.DocumentRevisionNo
WHERE h.AttachmentAutoID IS NULL AND a.ApprovalUserID = :ApprovalUserID AND a.ApprovalStatus = 'Pending' AND s.FinalApprovalStatus = 'Pending'
ORDER BY h.HashTagAutoID;

-- @SelectAllFromDocumentSummaryAndHashTagWhereSearchText
SELECT s.DocumentAutoID, s.DocumentDate, s.DocumentType, s.DocumentRevisionNo, s.DocumentCategory, s.DocumentSubCategory,
    s.DocumentDescription, s.DocumentSeverity, s.DocumentAction, s.DocumentValue, s.AttachmentCount, s.CreationUserID,
    (SELECT TOP 1 n.ApprovalUserID FROM DocumentApproval n WHERE n.DocumentAutoID = s.DocumentAutoID
        AND n.DocumentRevisionNo = s.DocumentRevisionNo AND n.ApprovalStatus = 'Pending' ORDER BY n.ApprovalSequence) AS NextApprovalUserID,
    s.CreationOn, s.BlockedOn, s.FinalApprovalStatus, c.DisplayName AS CreationUserName,
    (SELECT LISTAGG(h.HashTag, ',') WITHIN GROUP (ORDER BY h.HashTagAutoID) FROM DocumentHashTag h
        WHERE h.DocumentAutoID = s.DocumentAutoID AND h.AttachmentAutoID IS NULL) AS HashTagCSV
FROM DocumentSummary s LEFT JOIN [User] c ON c.UserID = s.CreationUserID
WHERE LOWER(CONCAT_WS(' ', s.DocumentAutoID, s.DocumentType, s.DocumentCategory, s.DocumentSubCategory, s.DocumentDescription))
        LIKE LOWER(CONCAT('%', TRIM(:SearchText), '%'))
    OR EXISTS (SELECT 1 FROM DocumentHashTag h WHERE h.DocumentAutoID = s.DocumentAutoID AND LOWER(h.HashTag) LIKE LOWER(CONCAT('%', TRIM(:SearchText), '%')))
ORDER BY s.DocumentAutoID DESC;

-- @SelectHashTagFromDocumentHashTag text
SELECT LISTAGG(DISTINCT HashTag, ',') WITHIN GROUP (ORDER BY HashTag) FROM DocumentHashTag;

-- @SelectAllFromDocumentApprovalWhereDocumentAutoIDAndDocumentRevisionNo
SELECT a.DocumentAutoID, a.ApprovalUserID, a.ApprovalRemark, c.DisplayName AS CreationUserName, a.ApprovalStatus, a.ApprovalOn,
    a.ApprovalSequence, a.CreationUserID, a.CreationOn, a.DocumentAction, a.ApprovalUserName
FROM DocumentApproval a LEFT JOIN [User] c ON c.UserID = a.CreationUserID
WHERE a.DocumentAutoID = :DocumentAutoID AND a.DocumentRevisionNo = :DocumentRevisionNo ORDER BY a.ApprovalSequence;

-- @SelectAllFromDocumentAttachmentWhereDocumentAutoID
SELECT AttachmentAutoID, DocumentAutoID, AttachmentName, AttachmentPassword, AttachmentExtension, AttachmentRemark, AttachmentUserID,
    AttachmentOn, BlockedOn
FROM DocumentAttachment WHERE DocumentAutoID = :DocumentAutoID ORDER BY AttachmentAutoID;

-- @SelectAllFromAttachmentCommentWhereDocumentAutoID
SELECT m.AttachmentAutoID, u.DisplayName AS CommentUserName, m.Comment, m.CommentOn
FROM AttachmentComment m LEFT JOIN [User] u ON u.UserID = m.CommentUserID
WHERE m.DocumentAutoID = :DocumentAutoID ORDER BY m.AttachmentAutoID, m.CommentOn;

-- @SelectAllFromAttachmentHashTagWhereDocumentAutoID
SELECT DocumentAutoID, AttachmentAutoID, PageNo, HashTag, TagUserID, TagOn
FROM DocumentHashTag WHERE DocumentAutoID = :DocumentAutoID AND AttachmentAutoID IS NOT NULL ORDER BY HashTagAutoID;

-- @UpdateDocumentForApprovalStatus text
UPDATE DocumentApproval SET ApprovalStatus = :ApprovalStatus, ApprovalRemark = :ApprovalRemark, ApprovalOn = CURRENT_TIMESTAMP
WHERE DocumentAutoID = :DocumentAutoID AND ApprovalUserID = :ApprovalUserID AND ApprovalStatus = 'Pending'
    AND DocumentRevisionNo = (SELECT DocumentRevisionNo FROM DocumentSummary WHERE DocumentAutoID = :DocumentAutoID);
UPDATE DocumentSummary SET FinalApprovalStatus = CASE WHEN :ApprovalStatus IN ('Rejected', 'Revise') THEN :ApprovalStatus
    WHEN EXISTS (SELECT 1 FROM DocumentApproval a WHERE a.DocumentAutoID = DocumentSummary.DocumentAutoID
        AND a.DocumentRevisionNo = DocumentSummary.DocumentRevisionNo AND a.ApprovalStatus = 'Pending') THEN 'Pending' ELSE 'Approved' END
WHERE DocumentAutoID = :DocumentAutoID;
SELECT TOP 1 CONCAT('Document #', s.DocumentAutoID, ' ', a.ApprovalStatus, ' by ', a.ApprovalUserName, CASE WHEN s.FinalApprovalStatus = 'Pending'
    THEN CONCAT(', now with ', (SELECT TOP 1 n.ApprovalUserName FROM DocumentApproval n WHERE n.DocumentAutoID = s.DocumentAutoID
        AND n.DocumentRevisionNo = s.DocumentRevisionNo AND n.ApprovalStatus = 'Pending' ORDER BY n.ApprovalSequence))
    ELSE CONCAT(', document ', s.FinalApprovalStatus) END)
FROM DocumentSummary s JOIN DocumentApproval a ON a.DocumentAutoID = s.DocumentAutoID AND a.DocumentRevisionNo = s.DocumentRevisionNo
WHERE s.DocumentAutoID = :DocumentAutoID AND a.ApprovalUserID = :ApprovalUserID ORDER BY a.ApprovalOn DESC;

-- @InsertDocumentHashTag text
EACH :HashTagCSV INSERT INTO DocumentHashTag (DocumentAutoID, HashTag, TagUserID)
SELECT CAST(:DocumentAutoID AS INT), CAST(:HashTagCSV AS NVARCHAR(50)), CAST(:UserID AS INT) WHERE NOT EXISTS (SELECT 1 FROM DocumentHashTag
    WHERE DocumentAutoID = :DocumentAutoID AND AttachmentAutoID IS NULL AND HashTag = :HashTagCSV);
SELECT CONCAT('# Tags of document #', :DocumentAutoID, ': ', LISTAGG(HashTag, ' ') WITHIN GROUP (ORDER BY HashTagAutoID))
FROM DocumentHashTag WHERE DocumentAutoID = :DocumentAutoID AND AttachmentAutoID IS NULL;

-- @SelectFewFromDocumentApprovalUsersAndUserWhereNonDeleted
SELECT u.UserID, u.UserName, u.DisplayName, u.UserDesignation, u.DepartmentName
FROM DocumentApprovalUsers d JOIN [User] u ON u.UserID = d.UserID WHERE d.Deleted = 0 AND u.Deleted = 0 ORDER BY u.DisplayName;

-- @InsertDocumentApproval text
-- the ApprovalUsersXML rows take the places just before the sender's own row (AddBefore true: a plain forward, the
-- document comes back) or just after it (after approving), in their order; RowsAffecting is their count plus one
SET @Document = CAST(:DocumentAutoID AS INT);
SET @Rows = CAST(:RowsAffecting AS INT) - 1;
SET @At = (SELECT MAX(a.ApprovalSequence) FROM DocumentApproval a JOIN DocumentSummary s ON s.DocumentAutoID = a.DocumentAutoID
    AND s.DocumentRevisionNo = a.DocumentRevisionNo WHERE a.DocumentAutoID = @Document AND a.ApprovalUserID = :UserID)
    + CASE WHEN :AddBefore = 'true' THEN 0 ELSE 1 END;
UPDATE DocumentApproval SET ApprovalSequence = ApprovalSequence + @Rows WHERE DocumentAutoID = @Document AND ApprovalSequence >= @At;
EACH :ApprovalUsersXML INSERT INTO DocumentApproval (DocumentAutoID, DocumentRevisionNo, ApprovalUserID, ApprovalUserName, ApprovalSequence,
    DocumentAction, CreationUserID)
SELECT @Document, s.DocumentRevisionNo, CAST(:ApprovalUserID AS INT), :ApprovalUserName, @At + (SELECT COUNT(*) FROM DocumentApproval
    WHERE DocumentAutoID = @Document AND ApprovalSequence >= @At AND ApprovalSequence < @At + @Rows), :DocumentAction, CAST(:UserID AS INT)
FROM DocumentSummary s WHERE s.DocumentAutoID = @Document;
UPDATE DocumentSummary SET FinalApprovalStatus = 'Pending' WHERE DocumentAutoID = @Document;
SELECT CONCAT('Document #', @Document, ' forwarded, approval path: ', LISTAGG(CONCAT(a.ApprovalUserName,
    CASE WHEN a.DocumentAction = 'Comment ' THEN ' (comment)' ELSE '' END), ' > ') WITHIN GROUP (ORDER BY a.ApprovalSequence))
FROM DocumentApproval a JOIN DocumentSummary s ON s.DocumentAutoID = a.DocumentAutoID AND s.DocumentRevisionNo = a.DocumentRevisionNo
WHERE a.DocumentAutoID = @Document;

-- @SelectFewFromUserSignaturesWhereUserID
SELECT SignatureID, UserID, SignatureBase64, CreatedOn, Deleted FROM UserSignatures WHERE UserID = :UserID AND Deleted = 0 ORDER BY SignatureID;

-- @InsertUserSignatures
INSERT INTO UserSignatures (UserID, SignatureBase64) VALUES (:UserID, :SignatureBase64);

-- ams
-- ams: an asset with its last value and last place; the lists by the last place or by item
-- @SelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereBarcodeNo
SELECT * FROM AssetBarcodeLastDetail WHERE BarcodeNo = :BarcodeNo;

-- @SelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWherePositionID
SELECT * FROM AssetBarcodeLastDetail WHERE PositionID = CAST(:PositionID AS INT) ORDER BY BarcodeNo;

-- @SelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereEmployeeID
SELECT * FROM AssetBarcodeLastDetail WHERE EmployeeID = CAST(:EmployeeID AS INT) ORDER BY BarcodeNo;

-- @SelectFewFromAssetBarcodeSummaryLastFinancialDetailLastTrackingAndMastersWhereItemDescription
SELECT * FROM AssetBarcodeLastDetail WHERE LOWER(ItemDescription) LIKE CONCAT('%', LOWER(:ItemDescription), '%') ORDER BY BarcodeNo;
