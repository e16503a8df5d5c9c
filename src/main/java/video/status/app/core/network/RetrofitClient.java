package video.status.app.core.network;

import retrofit2.Retrofit;

/**
 * Holds the one Retrofit instance the splash builds, or that a host sets before the splash starts.
 */
public class RetrofitClient {

    public static Retrofit retrofit;
}
