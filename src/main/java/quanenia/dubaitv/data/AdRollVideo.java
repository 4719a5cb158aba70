/*
 * Gson fills the id and url of the ad that the getLiveAds call answers for a live stream, and a
 * missing key leaves its field null.
 */
package quanenia.dubaitv.data;

import com.google.gson.annotations.Expose;

/**
 * The ad that plays on a live stream.
 */
public class AdRollVideo {
    @Expose
    private String id;
    @Expose
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
