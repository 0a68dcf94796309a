/*
 * Posts feedback as multipart form data. It sends either text fields only, or the same fields plus
 * one file attachment given as a prebuilt MultipartBody.Part.
 */
package app.api2;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FeedbackService {

    @Multipart
    @POST("feedback")
    Call<ResponseBody> submitFeedback(
        @HeaderMap Map<String, String> headers,
        @Part("name") RequestBody nameText,
        @Part("email") RequestBody emailText,
        @Part("telephone") RequestBody telephoneText,
        @Part("subject") RequestBody subjectText,
        @Part("body") RequestBody bodyText
    );

    @Multipart
    @POST("feedback")
    Call<ResponseBody> submitFeedbackWithAttachment(
        @HeaderMap Map<String, String> headers,
        @Part("name") RequestBody nameText,
        @Part("email") RequestBody emailText,
        @Part("telephone") RequestBody telephoneText,
        @Part("subject") RequestBody subjectText,
        @Part("body") RequestBody bodyText,
        @Part MultipartBody.Part attachment
    );

}
