/*
 * Gson reads the reply of API.category into this object, and videos stays null when the reply has
 * no videos key.
 */
package quanenia.dubaitv.data;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * One page of the videos of a category.
 */
public class Result {
    @Expose
    private List<Video> videos;

    public List<Video> getVideos() {
        return videos;
    }
}
