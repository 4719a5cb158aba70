/*
 * Hands out the Retrofit implementation of the API interface. It caches one Retrofit instance in a
 * static field and rebuilds it whenever Constants.BASE_URL no longer matches, which is how the
 * tests point calls at a local server.
 */
package quanenia.dubaitv.webservices;

import quanenia.dubaitv.global.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {

    private static Retrofit retrofit;

    /**
     * The API over Constants.BASE_URL, built again when that setting has changed.
     */
    public static API getApiService() {
        // The check compares against Retrofit's normalized form of the URL, so a BASE_URL that
        // Retrofit writes differently is rebuilt on every call. Retrofit also refuses a base URL
        // without a trailing slash.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(Constants.BASE_URL)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        // Each call makes a new proxy, and one fetched earlier keeps the base URL it was built
        // with.
        return retrofit.create(API.class);
    }
}
