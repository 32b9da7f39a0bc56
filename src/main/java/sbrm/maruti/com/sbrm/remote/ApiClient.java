package sbrm.maruti.com.sbrm.remote;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit with the Gson converter for a base URL. When the system property
 * "sbrm.server" is set (e.g. http://127.0.0.1:8080), the base URL keeps its path and takes
 * scheme, host and port from that setting.
 */
public class ApiClient {

    public static Retrofit getRetrofitClient(String baseUrl) {
        String server = System.getProperty("sbrm.server");
        if (server != null && server.length() > 0) {
            HttpUrl target = HttpUrl.get(server);
            baseUrl = HttpUrl.get(baseUrl).newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build()
                    .toString();
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
