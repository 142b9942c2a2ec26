/*
 * Records which classes the application uses for its home, about, splash and login screens, as
 * Class objects set and read through Get/Set pairs. Every slot is null until its setter runs, and
 * because the slots are typed Class<?> the setters accept any class without checking it, so code
 * that later uses one of these must handle both null and an unexpected class.
 */
package fenreno;

public class GenericPages
{
    private Class<?> _oHomePageClass;
    private Class<?> _oAboutAppPageClass;
    private Class<?> _oAboutCompanyPageClass;
    private Class<?> _oSplashScreenClass;
    private Class<?> _oLoginPageClass;

    public Class<?> GetHomePageClass()
    {
        return _oHomePageClass;
    }
    
    public void SetHomePageClass(Class<?> oHomePageClass)
    {
        _oHomePageClass = oHomePageClass;
    }

    public Class<?> GetAboutAppPageClass()
    {
        return _oAboutAppPageClass;
    }

    public void SetAboutAppPageClass(Class<?> oAboutAppPageClass)
    {
        _oAboutAppPageClass = oAboutAppPageClass;
    }

    public Class<?> GetAboutCompanyPageClass()
    {
        return _oAboutCompanyPageClass;
    }

    public void SetAboutCompanyPageClass(Class<?> oAboutCompanyPageClass)
    {
        _oAboutCompanyPageClass = oAboutCompanyPageClass;
    }

    public Class<?> GetSplashScreenClass()
    {
        return _oSplashScreenClass;
    }

    public void SetSplashScreenClass(Class<?> oSplashScreenClass)
    {
        _oSplashScreenClass = oSplashScreenClass;
    }

    public Class<?> GetLoginPageClass()
    {
        return _oLoginPageClass;
    }

    public void SetLoginPageClass(Class<?> oLoginPageClass)
    {
        _oLoginPageClass = oLoginPageClass;
    }
}
