/*
 * Mirrors the search reply, whose matches sit under the google_doubleclick_300 key. videos holds
 * the matching episodes and categories the matching programs, read as Show records. A getter gives
 * null when its key is missing from the reply.
 */
package quanenia.dubaitv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResults {
    @Expose
    @SerializedName("google_doubleclick_300")
    private GoogleDoubleclick300 googleDoubleclick300;

    public GoogleDoubleclick300 getGoogleDoubleclick300() {
        return googleDoubleclick300;
    }

    public static class GoogleDoubleclick300 {
        @Expose
        private List<Video> videos;
        @Expose
        private List<Show> categories;

        public List<Video> getVideos() {
            return videos;
        }

        public List<Show> getCategories() {
            return categories;
        }
    }
}
