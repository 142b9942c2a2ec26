/*
 * Holds, as one Realm row, a notification's id, the reference it was raised for, its look (icons,
 * colour, pictures, texts), its behaviour flags, up to three action buttons and its click targets.
 * Each public Get and Set method goes through the matching realmGet$ or realmSet$ method rather
 * than the field. On a managed object Realm's proxy can therefore route the call to the stored
 * row, while an unmanaged object uses the plain fields below. Several fields have a getter but no
 * Set method, so through the public API they keep their defaults unless their realmSet$ method is
 * called directly.
 */
package fenreno.ui.realm.datatable;

import io.realm.NotificationDataTableRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model (fenreno_core.realm) for one posted notification: what NotificationFactory shows, and
 * the reference it was raised for (ReferenceName plus ReferenceID), by which it is found again.
 */
public class NotificationDataTable extends RealmObject implements NotificationDataTableRealmProxyInterface
{
    /**
     * The icon, picture and flag fields start at -1, which NotificationFactory reads as "not set".
     */
    public NotificationDataTable()
    {
        // Only these four get -1. SmallIconBackcolor, Priority and the three action button icons
        // keep Java's 0, the booleans start false and the strings null.
        NotificationFlag = -1;
        SmallIcon = -1;
        BigLargeIcon = -1;
        BigPicture = -1;
    }

    /**
     * Primary key, and the id the notification is posted and cancelled with.
     */
    @PrimaryKey private int NotificationID;
    /**
     * NotificationRemovalActivity queries this column by the literal name "NotificationID", so
     * renaming the field breaks that lookup without any compile error.
     */
    public int GetNotificationID() { return realmGet$NotificationID(); }
    public void SetNotificationID(int notificationID) { realmSet$NotificationID(notificationID); }

    /**
     * ReferenceID and ReferenceName carry no key or index, so nothing stops several rows sharing
     * the same pair, and a query on them can return more than one row.
     */
    private String ReferenceID;
    public String GetReferenceID() { return realmGet$ReferenceID(); }
    public void SetReferenceID(String referenceID) { realmSet$ReferenceID(referenceID); }

    private String ReferenceName;
    public String GetReferenceName() { return realmGet$ReferenceName(); }
    public void SetReferenceName(String referenceName) { realmSet$ReferenceName(referenceName); }

    /**
     * -1 (the default) leaves the built notification's flags as they are.
     */
    private int NotificationFlag;
    /**
     * There is no Set method, so it stays -1 unless realmSet$NotificationFlag is called.
     */
    public int GetNotificationFlag() { return realmGet$NotificationFlag(); }

    /**
     * Drawable id; -1 (the default) gives the platform's default app icon.
     */
    private int SmallIcon;
    public int GetSmallIcon() { return realmGet$SmallIcon(); }
    public void SetSmallIcon(int smallIcon) { realmSet$SmallIcon(smallIcon); }

    /**
     * ARGB colour; the default 0 is the platform's default colour.
     */
    private int SmallIconBackcolor;
    public int GetSmallIconBackcolor() { return realmGet$SmallIconBackcolor(); }
    public void SetSmallIconBackcolor(int smallIconBackcolor) { realmSet$SmallIconBackcolor(smallIconBackcolor); }

    private String GroupName;
    public String GetGroupName() { return realmGet$GroupName(); }
    public void SetGroupName(String groupName) { realmSet$GroupName(groupName); }

    /**
     * Drawable id of the big picture style's large icon; -1 (the default) means none.
     */
    private int BigLargeIcon;
    /**
     * It is also getter-only and keeps the constructor's -1 unless realmSet$BigLargeIcon writes
     * another drawable id.
     */
    public int GetBigLargeIcon() { return realmGet$BigLargeIcon(); }

    /**
     * It starts at 0, since the constructor leaves it alone, and no range is checked when it is
     * set.
     */
    private int Priority;
    public int GetPriority() { return realmGet$Priority(); }
    public void SetPriority(int priority) { realmSet$Priority(priority); }

    /**
     * It is a string rather than a resource id and starts null.
     */
    private String Sound;
    public String GetSound() { return realmGet$Sound(); }
    public void SetSound(String sound) { realmSet$Sound(sound); }

    /**
     * Drawable id of a big picture; -1 (the default) gives the big text style instead.
     */
    private int BigPicture;
    /**
     * It is getter-only like BigLargeIcon, so through the Get and Set methods a row keeps the -1
     * default and the big text case applies.
     */
    public int GetBigPicture() { return realmGet$BigPicture(); }

    private String ContentTitle;
    public String GetContentTitle() { return realmGet$ContentTitle(); }
    public void SetContentTitle(String contentTitle) { realmSet$ContentTitle(contentTitle); }

    private String ContentText;
    public String GetContentText() { return realmGet$ContentText(); }
    public void SetContentText(String contentText) { realmSet$ContentText(contentText); }

    /**
     * The two summary texts, the content title and the content text all start null, and null or
     * empty strings are stored as given.
     */
    private String RightSummaryText;
    public String GetRightSummaryText() { return realmGet$RightSummaryText(); }
    public void SetRightSummaryText(String rightSummaryText) { realmSet$RightSummaryText(rightSummaryText); }

    private String LeftSummaryText;
    public String GetLeftSummaryText() { return realmGet$LeftSummaryText(); }
    public void SetLeftSummaryText(String leftSummaryText) { realmSet$LeftSummaryText(leftSummaryText); }

    private String InboxStyleAddLineCSV;
    /**
     * It starts null and has no Set method, so it stays null unless realmSet$InboxStyleAddLineCSV
     * is called.
     */
    public String GetInboxStyleAddLineCSV() { return realmGet$InboxStyleAddLineCSV(); }

    /**
     * GroupSummary, AutoCancel and UsesChronometer all start false, as the constructor sets none
     * of them.
     */
    private boolean GroupSummary;
    public boolean GetGroupSummary() { return realmGet$GroupSummary(); }
    public void SetGroupSummary(boolean groupSummary) { realmSet$GroupSummary(groupSummary); }

    private boolean AutoCancel;
    /**
     * It starts false and has no Set method, so only realmSet$AutoCancel can change it.
     */
    public boolean GetAutoCancel() { return realmGet$AutoCancel(); }

    private boolean UsesChronometer;
    public boolean GetUsesChronometer() { return realmGet$UsesChronometer(); }
    public void SetUsesChronometer(boolean usesChronometer) { realmSet$UsesChronometer(usesChronometer); }

    /**
     * A button is added only when its class (a full activity class name) is set.
     */
    private String ActionButton1Caption;
    public String GetActionButton1Caption() { return realmGet$ActionButton1Caption(); }
    public void SetActionButton1Caption(String actionButton1Caption) { realmSet$ActionButton1Caption(actionButton1Caption); }

    private String ActionButton1Class;
    public String GetActionButton1Class() { return realmGet$ActionButton1Class(); }
    public void SetActionButton1Class(String actionButton1Class) { realmSet$ActionButton1Class(actionButton1Class); }

    /**
     * A row that never sets this drawable id holds 0, not the -1 the constructor gives the other
     * icon fields.
     */
    private int ActionButton1Icon;
    public int GetActionButton1Icon() { return realmGet$ActionButton1Icon(); }
    public void SetActionButton1Icon(int actionButton1Icon) { realmSet$ActionButton1Icon(actionButton1Icon); }

    private String ActionButton2Caption;
    /**
     * Buttons 2 and 3 have getters only, so their captions, classes and icons stay null, null and
     * 0 unless their realmSet$ methods are used. Only button 1 can be filled through Set methods.
     */
    public String GetActionButton2Caption() { return realmGet$ActionButton2Caption(); }

    private String ActionButton2Class;
    public String GetActionButton2Class() { return realmGet$ActionButton2Class(); }

    private int ActionButton2Icon;
    public int GetActionButton2Icon() { return realmGet$ActionButton2Icon(); }

    private String ActionButton3Caption;
    public String GetActionButton3Caption() { return realmGet$ActionButton3Caption(); }

    private String ActionButton3Class;
    public String GetActionButton3Class() { return realmGet$ActionButton3Class(); }

    private int ActionButton3Icon;
    public int GetActionButton3Icon() { return realmGet$ActionButton3Icon(); }

    /**
     * LandingPage and NotificationClickClass are plain strings that start null, and nothing here
     * checks what they name.
     */
    private String LandingPage;
    public String GetLandingPage() { return realmGet$LandingPage(); }
    public void SetLandingPage(String landingPage) { realmSet$LandingPage(landingPage); }

    private String NotificationClickClass;
    public String GetNotificationClickClass() { return realmGet$NotificationClickClass(); }
    public void SetNotificationClickClass(String notificationClickClass) { realmSet$NotificationClickClass(notificationClickClass); }


    @Override public int realmGet$NotificationID() { return NotificationID; }
    @Override public String realmGet$ReferenceID() { return ReferenceID; }
    @Override public String realmGet$ReferenceName() { return ReferenceName; }
    @Override public int realmGet$NotificationFlag() { return NotificationFlag; }
    @Override public int realmGet$SmallIcon() { return SmallIcon; }
    @Override public int realmGet$SmallIconBackcolor() { return SmallIconBackcolor; }
    @Override public String realmGet$GroupName() { return GroupName; }
    @Override public int realmGet$BigLargeIcon() { return BigLargeIcon; }
    @Override public int realmGet$Priority() { return Priority; }
    @Override public String realmGet$Sound() { return Sound; }
    @Override public int realmGet$BigPicture() { return BigPicture; }
    @Override public String realmGet$ContentTitle() { return ContentTitle; }
    @Override public String realmGet$ContentText() { return ContentText; }
    @Override public String realmGet$RightSummaryText() { return RightSummaryText; }
    @Override public String realmGet$LeftSummaryText() { return LeftSummaryText; }
    @Override public String realmGet$InboxStyleAddLineCSV() { return InboxStyleAddLineCSV; }
    @Override public boolean realmGet$GroupSummary() { return GroupSummary; }
    @Override public boolean realmGet$AutoCancel() { return AutoCancel; }
    @Override public boolean realmGet$UsesChronometer() { return UsesChronometer; }
    @Override public String realmGet$ActionButton1Caption() { return ActionButton1Caption; }
    @Override public String realmGet$ActionButton1Class() { return ActionButton1Class; }
    @Override public int realmGet$ActionButton1Icon() { return ActionButton1Icon; }
    @Override public String realmGet$ActionButton2Caption() { return ActionButton2Caption; }
    @Override public String realmGet$ActionButton2Class() { return ActionButton2Class; }
    @Override public int realmGet$ActionButton2Icon() { return ActionButton2Icon; }
    @Override public String realmGet$ActionButton3Caption() { return ActionButton3Caption; }
    @Override public String realmGet$ActionButton3Class() { return ActionButton3Class; }
    @Override public int realmGet$ActionButton3Icon() { return ActionButton3Icon; }
    @Override public String realmGet$LandingPage() { return LandingPage; }
    @Override public String realmGet$NotificationClickClass() { return NotificationClickClass; }

    /**
     * The setters assign without checks, so any int, including a negative id, and any null string
     * is stored as given.
     */
    @Override public void realmSet$NotificationID(int notificationID) { NotificationID = notificationID; }
    @Override public void realmSet$ReferenceID(String referenceID) { ReferenceID = referenceID; }
    @Override public void realmSet$ReferenceName(String referenceName) { ReferenceName = referenceName; }
    /**
     * This is the only writer of NotificationFlag, which has no Set method above.
     */
    @Override public void realmSet$NotificationFlag(int notificationFlag) { NotificationFlag = notificationFlag; }
    @Override public void realmSet$SmallIcon(int smallIcon) { SmallIcon = smallIcon; }
    @Override public void realmSet$SmallIconBackcolor(int smallIconBackcolor) { SmallIconBackcolor = smallIconBackcolor; }
    @Override public void realmSet$GroupName(String groupName) { GroupName = groupName; }
    /**
     * BigLargeIcon is the same. BigPicture, InboxStyleAddLineCSV, AutoCancel and the button 2 and
     * 3 fields below are likewise changed only through their realmSet$ methods.
     */
    @Override public void realmSet$BigLargeIcon(int bigLargeIcon) { BigLargeIcon = bigLargeIcon; }
    @Override public void realmSet$Priority(int priority) { Priority = priority; }
    @Override public void realmSet$Sound(String sound) { Sound = sound; }
    @Override public void realmSet$BigPicture(int bigPicture) { BigPicture = bigPicture; }
    @Override public void realmSet$ContentTitle(String contentTitle) { ContentTitle = contentTitle; }
    @Override public void realmSet$ContentText(String contentText) { ContentText = contentText; }
    @Override public void realmSet$RightSummaryText(String rightSummaryText) { RightSummaryText = rightSummaryText; }
    @Override public void realmSet$LeftSummaryText(String leftSummaryText) { LeftSummaryText = leftSummaryText; }
    @Override public void realmSet$InboxStyleAddLineCSV(String inboxStyleAddLineCSV) { InboxStyleAddLineCSV = inboxStyleAddLineCSV; }
    @Override public void realmSet$GroupSummary(boolean groupSummary) { GroupSummary = groupSummary; }
    @Override public void realmSet$AutoCancel(boolean autoCancel) { AutoCancel = autoCancel; }
    @Override public void realmSet$UsesChronometer(boolean usesChronometer) { UsesChronometer = usesChronometer; }
    @Override public void realmSet$ActionButton1Caption(String actionButton1Caption) { ActionButton1Caption = actionButton1Caption; }
    @Override public void realmSet$ActionButton1Class(String actionButton1Class) { ActionButton1Class = actionButton1Class; }
    @Override public void realmSet$ActionButton1Icon(int actionButton1Icon) { ActionButton1Icon = actionButton1Icon; }
    @Override public void realmSet$ActionButton2Caption(String actionButton2Caption) { ActionButton2Caption = actionButton2Caption; }
    @Override public void realmSet$ActionButton2Class(String actionButton2Class) { ActionButton2Class = actionButton2Class; }
    @Override public void realmSet$ActionButton2Icon(int actionButton2Icon) { ActionButton2Icon = actionButton2Icon; }
    @Override public void realmSet$ActionButton3Caption(String actionButton3Caption) { ActionButton3Caption = actionButton3Caption; }
    @Override public void realmSet$ActionButton3Class(String actionButton3Class) { ActionButton3Class = actionButton3Class; }
    @Override public void realmSet$ActionButton3Icon(int actionButton3Icon) { ActionButton3Icon = actionButton3Icon; }
    @Override public void realmSet$LandingPage(String landingPage) { LandingPage = landingPage; }
    @Override public void realmSet$NotificationClickClass(String notificationClickClass) { NotificationClickClass = notificationClickClass; }
}
