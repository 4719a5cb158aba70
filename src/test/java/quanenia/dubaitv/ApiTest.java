/*
 * Checks the API calls end to end over real HTTP. BackendServer answers from its data file for the
 * content tests, and an okhttp MockWebServer records raw requests so the paths, query order, form
 * bodies and headers can be checked. Each test points Constants.BASE_URL at its server before
 * calling RestClient.getApiService, which rebuilds Retrofit for the new URL.
 */
package quanenia.dubaitv;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import quanenia.dubaitv.data.Category;
import quanenia.dubaitv.data.Video;
import quanenia.dubaitv.global.Constants;
import quanenia.dubaitv.webservices.API;
import quanenia.dubaitv.webservices.RestClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import stubs.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;

/**
 * Each call of API.java, made on RestClient.getApiService() in the app's host.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    private HttpServer backend;
    private API api;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the bound address.
        backend = BackendServer.start(0);
        // This is set before getApiService, since the client is built from whatever BASE_URL holds
        // at that moment.
        Constants.BASE_URL = "http://localhost:" + backend.getAddress().getPort() + "/";
        api = RestClient.getApiService();
    }

    @After
    public void stopBackend() {
        // A delay of 0 closes the server at once. A new backend per test also starts with no
        // online sessions and no short URLs.
        backend.stop(0);
    }

    @Test
    public void programsAndCategoryPagesComeFromTheBackendData() throws Exception {
        // The ids come in the data file's order, because the backend's filter keeps record order,
        // so the list comparison checks order too.
        assertEquals(Arrays.asList("11", "12", "13"),
                ids(api.categories("k", "1", "category", "list", "1", "1").execute().body()));
        // no channel: the programs of all channels
        assertEquals(5, api.categories("k", "1", "category", "list", "1", null).execute().body().size());
        // The page and limit arguments make BackendServer.page skip the earlier videos of category
        // 11, leaving one on this page.
        List<Video> page2 = api.category("category", "videos", "k", "1", "11", null, "2", "1", "2").execute().body().getVideos();
        assertEquals(1, page2.size());
        assertEquals("Desert Race Qualifying", page2.get(0).getTitle());
    }

    @Test
    public void sessionCallsAreKeptByTheBackend() throws Exception {
        // The backend echoes user_id from the query and video_id and position from the form body,
        // so these asserts show where each argument travels.
        Map<?, ?> saved = (Map<?, ?>) api.setResumePosition("k", "7", "101", "cu", "dev", "1", "42").execute().body();
        assertEquals("saved", saved.get("status"));
        assertEquals("7", saved.get("user_id"));
        assertEquals("42", saved.get("position"));

        // The backend counts distinct session ids: s1 gives 1, s2 gives 2, and s1 again stays at
        // 2.
        assertEquals(1.0, online("s1"), 0);
        assertEquals(2.0, online("s2"), 0);
        assertEquals(2.0, online("s1"), 0);

        // The same long URL gets the same short id back, and a new long URL gets the next number.
        String first = shortUrl("http://video.example/101");
        assertEquals(first, shortUrl("http://video.example/101"));
        assertNotEquals(first, shortUrl("http://video.example/102"));

        // The data lists an ad for live1 but none for live9, so the backend writes null and the
        // body parses to null.
        assertEquals("ad1", api.getLiveAds("k", "1", "live1").execute().body().getId());
        assertNull(api.getLiveAds("k", "1", "live9").execute().body());
        // The data file gives user 2 the language ar.
        assertEquals("ar", api.getSettings("k", "2").execute().body().getLanguage());
    }

    @Test
    public void requestsTakeTheFormsThatApiDeclares() throws Exception {
        // MockWebServer replies in the order queued: an array first for categories, then objects
        // for the four later calls.
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("[]"));
        for (int i = 0; i < 4; i++) {
            server.enqueue(new MockResponse().setBody("{}"));
        }
        // The base ends in /base/, yet the recorded paths begin at /analytics or /urlshortener, so
        // the API's paths start with a slash and replace the base path.
        Constants.BASE_URL = server.url("/base/").toString();
        API api = RestClient.getApiService();

        // The null channel is left out of the query entirely, as the expected path shows.
        api.categories("k", "u", "category", "list", "a", null).execute();
        RecordedRequest request = server.takeRequest();
        assertEquals("/analytics/index.php/nand?key=k&user_id=u&scope=category&action=list&app_id=a", request.getPath());
        // The Accept header here, and its absence on search_result, show which declarations add
        // headers.
        assertEquals("application/json", request.getHeader("Accept"));

        api.getLiveAds("k", "u", "l").execute();
        assertEquals("/analytics/index.php/api/getLiveAds/l/u/k", server.takeRequest().getPath());

        // UpdateOnline sends a form body whose fields come in the order of the arguments.
        api.UpdateOnline("k", "u", "os", "v", "c", "s", "d", "dev").execute();
        assertEquals("key=k&userid=u&browserOS=os&videoid=v&channelid=c&sessionid=s&domain=d&device=dev",
                server.takeRequest().getBody().readUtf8());

        JsonObject body = new JsonObject();
        body.addProperty("longUrl", "http://video.example/1");
        // The JsonObject argument goes out as the JSON body through the Gson converter.
        api.getShortUrl("k", body).execute();
        request = server.takeRequest();
        assertEquals("/urlshortener/v1/url?key=k", request.getPath());
        assertEquals("{\"longUrl\":\"http://video.example/1\"}", request.getBody().readUtf8());

        // The query text reaches the path unchanged as a+b.
        api.search_result("k", "u", "a+b", "1", "40", "a", "1").execute();
        request = server.takeRequest();
        assertEquals("/analytics/index.php/plus/search_result?key=k&user_id=u&query=a+b&p=1&limit=40&app_id=a&ch_id=1",
                request.getPath());
        assertNull(request.getHeader("Accept"));
        server.shutdown();
    }

    /**
     * Sends one UpdateOnline for the session and returns the backend's count of distinct sessions.
     * Gson reads a JSON number in an untyped map as a Double.
     */
    private double online(String session) throws Exception {
        Map<?, ?> answer = (Map<?, ?>) api.UpdateOnline("k", "1", "android", "101", "1", session, "app", "phone").execute().body();
        return (Double) answer.get("online");
    }

    /**
     * Fails unless the backend echoes the long URL, and returns the short id it assigned.
     */
    private String shortUrl(String longUrl) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("longUrl", longUrl);
        Map<?, ?> answer = (Map<?, ?>) api.getShortUrl("k", body).execute().body();
        assertEquals(longUrl, answer.get("longUrl"));
        return (String) answer.get("id");
    }

    /**
     * Keeps the reply's order, so a comparison against a list also checks order.
     */
    private static List<String> ids(List<Category> categories) {
        List<String> ids = new ArrayList<>();
        for (Category category : categories) {
            ids.add(category.getId());
        }
        return ids;
    }
}
