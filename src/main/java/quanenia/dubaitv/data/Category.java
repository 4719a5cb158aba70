/*
 * Gson fills this program record from the backend's JSON by field name. Being Serializable, it can
 * be put in a Bundle or an Intent.
 */
package quanenia.dubaitv.data;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * The backend's program record.
 */
public class Category implements Serializable {
    @Expose
    private String id;
    @Expose
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
