/*
 * Declares the Retrofit endpoints, each returning an RxJava Observable. Two overloads post a data
 * form field to the hospital control action, one with a sign field and one with an encryption
 * query flag. Two GET calls return QR code images as raw TypedInput, and one configuration post
 * omits the session segment.
 */
package com.sylevo.cp365.network;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedString;

import rx.Observable;

public interface CaiboService {
    /**
     * Because encode is false, the SESSIONID argument is pasted unescaped straight after .action,
     * so the caller must include any separator it needs.
     */
    @FormUrlEncoded
    @POST("/SesameHospitalControl.action{SESSIONID}")
    Observable<TypedString> getCaiboResponse(@Path(encode = false, value = "SESSIONID") String name, @Field("data") String field, @Field("sign") String name2);

    @FormUrlEncoded
    @POST("/SesameHospitalControl.action{SESSIONID}")
    Observable<TypedString> getCaiboResponse(@Path(encode = false, value = "SESSIONID") String name, @Field("data") String field, @Query("encryption") boolean b);

    @GET("/QRCodeImage.action")
    Observable<TypedInput> getQrCode(@Query("type") String name, @Query("userId") String name2);

    @GET("/qRCodeImage")
    Observable<TypedInput> getQrcode(@Query("userid") String name, @Query("mobile") String name2, @Query("sid") String name3);

    @FormUrlEncoded
    @POST("/SesameHospitalControl.action")
    Observable<TypedString> getServerConfig(@Field("data") String name, @Query("encryption") boolean b);
}
