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
-- dms (issue 19): a document waits for the pending approver with the lowest ApprovalSequence of its revision;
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
