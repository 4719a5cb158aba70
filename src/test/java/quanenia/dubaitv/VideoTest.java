/*
 * Parses Video from JSON with a plain Gson and checks two things: that snake_case keys reach their
 * getters, and which image getBackgroundImageURI chooses.
 */
package quanenia.dubaitv;

import com.google.gson.Gson;

import org.junit.Test;

import quanenia.dubaitv.data.Video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * A video as the backend sends it, and the background image it picks.
 */
public class VideoTest {

    private static Video parse(String json) {
        return new Gson().fromJson(json, Video.class);
    }

    @Test
    public void fieldsComeUnderTheirSerializedNames() {
        // Keys such as title_en and parent_id reach their getters only through the serialized-name
        // mapping.
        Video video = parse("{\"id\":\"101\",\"title_en\":\"Final\",\"protected\":\"1\",\"parent_id\":\"11\","
                + "\"ratings_count\":\"5\",\"cat_title\":\"Race\"}");
        assertEquals("101", video.getId());
        assertEquals("Final", video.getTitleEn());
        assertEquals("1", video.getProtected());
        assertEquals("11", video.getParentId());
        assertEquals("5", video.getRatings_count());
        assertEquals("Race", video.getCatTitle());
        // upload is absent from the JSON yet reads "not", so Video supplies that value itself.
        assertEquals("not", video.getUpload());
    }

    @Test
    public void backgroundImagePrefersCatchupThenThumbnailThenImg() {
        // The first non-empty value among catchup_img, thumbnail and img wins, and a full URL is
        // kept as it is.
        assertEquals("http://cdn.example/c.jpg", parse("{\"catchup_img\":\"http://cdn.example/c.jpg\",\"thumbnail\":\"t.jpg\","
                + "\"img\":\"i.jpg\"}").getBackgroundImageURI().toString());
        // An empty catchup_img is skipped, and a bare file name gets the prefix shown in the
        // expected value.
        assertEquals("http://media.example/analytics/t.jpg",
                parse("{\"catchup_img\":\"\",\"thumbnail\":\"t.jpg\",\"img\":\"i.jpg\"}").getBackgroundImageURI().toString());
        assertEquals("http://media.example/analytics/i.jpg",
                parse("{\"thumbnail\":\"\",\"img\":\"i.jpg\"}").getBackgroundImageURI().toString());
        // A name containing a space is not a valid URI, so the getter gives null instead of
        // throwing.
        assertNull(parse("{\"thumbnail\":\"a b.jpg\"}").getBackgroundImageURI());
    }
}
