package fenreno.objectfactory;

import java.util.Locale;

public class LocaleFactory {

    /**
     * Language-only locale; the country and variant are left empty.
     */
    public static Locale CreateLocale(String sLanguage) {
        return new Locale(sLanguage);
    }

}
