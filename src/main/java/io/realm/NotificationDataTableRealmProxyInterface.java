/*
 * Declares Realm getter and setter pairs for one stored notification: its identity and reference,
 * display settings, text, grouping flags, up to three action buttons and click target. Getters
 * come first and setters follow in the same order, and each setter takes the type its getter
 * returns.
 */
package io.realm;

public interface NotificationDataTableRealmProxyInterface {
    /**
     * NotificationID is a primitive int, while the reference it carries is a String ID and name
     * pair.
     */
    public int realmGet$NotificationID();
    public String realmGet$ReferenceID();
    public String realmGet$ReferenceName();
    public int realmGet$NotificationFlag();
    /**
     * The icon, colour, priority and picture settings are all plain ints; this interface attaches
     * no meaning or range check to them.
     */
    public int realmGet$SmallIcon();
    public int realmGet$SmallIconBackcolor();
    public String realmGet$GroupName();
    public int realmGet$BigLargeIcon();
    public int realmGet$Priority();
    public String realmGet$Sound();
    public int realmGet$BigPicture();
    public String realmGet$ContentTitle();
    public String realmGet$ContentText();
    public String realmGet$RightSummaryText();
    public String realmGet$LeftSummaryText();
    /**
     * InboxStyleAddLineCSV holds its content as one String rather than as a list.
     */
    public String realmGet$InboxStyleAddLineCSV();
    /**
     * GroupSummary, AutoCancel and UsesChronometer are primitive booleans, so they are never null.
     */
    public boolean realmGet$GroupSummary();
    public boolean realmGet$AutoCancel();
    public boolean realmGet$UsesChronometer();
    /**
     * Each of the three action buttons has the same caption, class and icon triplet; a fourth
     * button would need three new getters and three new setters.
     */
    public String realmGet$ActionButton1Caption();
    public String realmGet$ActionButton1Class();
    public int realmGet$ActionButton1Icon();
    public String realmGet$ActionButton2Caption();
    public String realmGet$ActionButton2Class();
    public int realmGet$ActionButton2Icon();
    public String realmGet$ActionButton3Caption();
    public String realmGet$ActionButton3Class();
    public int realmGet$ActionButton3Icon();
    public String realmGet$LandingPage();
    public String realmGet$NotificationClickClass();
    public void realmSet$NotificationID(int value);
    public void realmSet$ReferenceID(String value);
    public void realmSet$ReferenceName(String value);
    public void realmSet$NotificationFlag(int value);
    public void realmSet$SmallIcon(int value);
    public void realmSet$SmallIconBackcolor(int value);
    public void realmSet$GroupName(String value);
    public void realmSet$BigLargeIcon(int value);
    public void realmSet$Priority(int value);
    public void realmSet$Sound(String value);
    public void realmSet$BigPicture(int value);
    public void realmSet$ContentTitle(String value);
    public void realmSet$ContentText(String value);
    public void realmSet$RightSummaryText(String value);
    public void realmSet$LeftSummaryText(String value);
    public void realmSet$InboxStyleAddLineCSV(String value);
    public void realmSet$GroupSummary(boolean value);
    public void realmSet$AutoCancel(boolean value);
    public void realmSet$UsesChronometer(boolean value);
    public void realmSet$ActionButton1Caption(String value);
    public void realmSet$ActionButton1Class(String value);
    public void realmSet$ActionButton1Icon(int value);
    public void realmSet$ActionButton2Caption(String value);
    public void realmSet$ActionButton2Class(String value);
    public void realmSet$ActionButton2Icon(int value);
    public void realmSet$ActionButton3Caption(String value);
    public void realmSet$ActionButton3Class(String value);
    public void realmSet$ActionButton3Icon(int value);
    public void realmSet$LandingPage(String value);
    public void realmSet$NotificationClickClass(String value);
}
