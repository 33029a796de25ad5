package in.co.obtato.feelcom.html;

/**
 * The page a web screen shows: an internet address, a bundled page, or an HTML string with its
 * e-mail text. Read both as fields and through getters and setters.
 */
public class FCHtmlData {
    public static String internetWebPage = "NA";
    public static String localWebPage = "NA";
    public static String webviewTitle = "Piping Engineering";
    public static String HTMLString = "";
    public static String emailString = "";

    public static String getInternetWebPage() { return internetWebPage; }
    public static void setWebviewTitle(String title) { webviewTitle = title; }
    public static void setHTMLString(String html) { HTMLString = html; }
    public static void setEmailString(String email) { emailString = email; }
}
