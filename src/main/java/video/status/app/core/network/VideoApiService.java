package video.status.app.core.network;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface VideoApiService {

    /**
     * Posts the category and type as form fields to the given path; the body is the raw JSON.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> fetchVideos(@Url String path, @Field("category") String category, @Field("type") String type);
}
