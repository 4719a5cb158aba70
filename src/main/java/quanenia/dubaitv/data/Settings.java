/*
 * Holds a user's settings as the settings call returns them, and only the language is read.
 */
package quanenia.dubaitv.data;

import com.google.gson.annotations.Expose;

public class Settings {
    @Expose
    private String language;

    public String getLanguage() {
        return language;
    }
}
