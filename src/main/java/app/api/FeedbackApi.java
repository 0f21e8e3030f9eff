package app.api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The feedback endpoint: the form is posted as URL-encoded fields (the app's id, package, the
 * eight reasons as a JSON array of booleans, the message, and the device's model, SDK level and
 * app version).
 */
public interface FeedbackApi {
    @FormUrlEncoded
    @POST("feedback")
    Call<ResponseBody> sendReport(@Field("deviceId") String deviceId,
                                  @Field("packageName") String packageName,
                                  @Field("reasons") String reasons,
                                  @Field("message") String message,
                                  @Field("model") String model,
                                  @Field("sdk") String sdk,
                                  @Field("version") String version);
}
