/*
 * Declares Realm getter and setter pairs for one menu entry. Every accessor name keeps the field's
 * _s prefix, so the accessor and field names must match it exactly.
 */
package io.realm;

public interface MenuDataTableRealmProxyInterface {
    public String realmGet$_sMenuID();
    public String realmGet$_sModuleName();
    public String realmGet$_sMenuName();
    public String realmGet$_sToolTip();
    public String realmGet$_sAssemblyName();
    public String realmGet$_sLandingPage();
    /**
     * _sPrivateMenu is the only primitive boolean here; all other menu fields are Strings.
     */
    public boolean realmGet$_sPrivateMenu();
    public String realmGet$_sLiveTileSize();
    public void realmSet$_sMenuID(String value);
    public void realmSet$_sModuleName(String value);
    public void realmSet$_sMenuName(String value);
    public void realmSet$_sToolTip(String value);
    public void realmSet$_sAssemblyName(String value);
    public void realmSet$_sLandingPage(String value);
    public void realmSet$_sPrivateMenu(boolean value);
    public void realmSet$_sLiveTileSize(String value);
}
