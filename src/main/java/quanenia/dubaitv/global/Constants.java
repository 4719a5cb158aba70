/*
 * Holds app-wide request settings: the base URL, which can be changed and which RestClient checks
 * on every call, a progress-dialog theme, and fixed key, user, app, channel and page values.
 */
package quanenia.dubaitv.global;

import android.app.ProgressDialog;

public class Constants {

    /**
     * The backend's base URL: this machine by default, where the backend replacement in stubs/
     * listens; the system property dubaitv.base_url or an assignment points it elsewhere.
     */
    public static String BASE_URL = System.getProperty("dubaitv.base_url", "http://localhost:8080/");

    /**
     * The theme for ProgressDialog instances, the light holo dialog.
     */
    public static final int DIALOG_TYPE = ProgressDialog.THEME_HOLO_LIGHT;

    public static final String KEY = "dubaitv";
    /**
     * These values are strings because the API methods take every parameter as a String.
     */
    public static final String USER_ID = "1";
    public static final String APP_ID = "1";
    public static final String CHANNEL_ID = "1";
    // the first page of a paged reply
    public static final String PAGE = "1";
}
