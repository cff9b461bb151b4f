/*
 * Declares the three calls that Retrofit turns into HTTP requests: a GET for the user list, a GET
 * with an id as a query parameter for a total, and a form-encoded POST carrying the user_id, vote
 * and id fields.
 */
package com.garvivex.app.Retrofit;

import com.garvivex.app.model.Message;
import com.garvivex.app.model.User;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The server's voting calls, relative to ApiClient's address.
 */
public interface ApiInterface {

    @GET("get_users")
    Call<List<User>> get_users();

    @GET("get_total_votes")
    Call<Message> get_total_votes(@Query("id") String id);

    @FormUrlEncoded
    @POST("vote_contenstent")
    Call<Message> vote_contenstent(@Field("user_id") String user_id, @Field("vote") String vote,
                                   @Field("id") String id);
}
