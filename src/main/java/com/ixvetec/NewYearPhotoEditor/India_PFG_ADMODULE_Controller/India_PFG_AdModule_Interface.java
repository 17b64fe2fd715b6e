/*
 * Retrofit declarations for two form-encoded POST calls to a caller-given URL, each sending one
 * field, testkey or custom_key, and returning the raw response body.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface India_PFG_AdModule_Interface {
    @FormUrlEncoded
    @POST
    Call<ResponseBody> postLoginApi(@Url String url, @Field("testkey") String key);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> postLoginApi_custom(@Url String url, @Field("custom_key") String key);


}
