/*
 * Declares the app's server calls, which Retrofit implements when ApiHelper.getService builds the
 * service. Every call is a GET on the same path, so only the query values tell the requests apart,
 * and the caller supplies c and m for each one. Each call returns an RxJava Observable of
 * WrapperRspEntity around the expected payload. With Retrofit's RxJava adapter, nothing is sent
 * until the Observable is subscribed, and each new subscription sends the request again. For any
 * @Query argument passed as null, Retrofit leaves that parameter out of the URL.
 */
package com.pellavia.mfexam.api;

import com.google.gson.JsonObject;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.entity.AccountDetailsEntity;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.entity.CodeEntity;
import com.pellavia.mfexam.entity.CouponEntity;
import com.pellavia.mfexam.entity.DBZipEntity;
import com.pellavia.mfexam.entity.ExamEntity;
import com.pellavia.mfexam.entity.PaperEntity;
import com.pellavia.mfexam.entity.QuestionEntity;
import com.pellavia.mfexam.entity.RankEntity;
import com.pellavia.mfexam.entity.StartEntity;
import com.pellavia.mfexam.entity.TurnOffEntity;
import com.pellavia.mfexam.entity.UpdataEntity;
import com.pellavia.mfexam.entity.UserEntity;
import com.pellavia.mfexam.entity.VideoCatEntity;
import com.pellavia.mfexam.entity.VideoEntity;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * ApiHelper registers only the Gson converter, so each return type here decides how Gson parses
 * the response body and must match the JSON the server sends.
 */
public interface ApiService {

    // account
    @GET("index.php")
    Observable<WrapperRspEntity<CodeEntity>> getCode(@Query("c") String c, @Query("m") String m, @Query("mobile") String mobile);

    /**
     * The code is sent without the phone number, so any link to the earlier getCode request can
     * only come from the session cookie that ApiHelper keeps.
     */
    @GET("index.php")
    Observable<WrapperRspEntity<String>> checkCode(@Query("c") String c, @Query("m") String m, @Query("code") String code);

    /**
     * Registration yields only a string payload, not a UserEntity as quickLogin does.
     */
    @GET("index.php")
    Observable<WrapperRspEntity<String>> register(@Query("c") String c, @Query("m") String m, @Query("mobile") String mobile,
                                                  @Query("password") String password, @Query("code") String code);

    /**
     * Logs in with a phone number and a code instead of a password and yields the user; ApiHelper
     * stores the cookies from this response for later calls.
     */
    @GET("index.php")
    Observable<WrapperRspEntity<UserEntity>> quickLogin(@Query("c") String c, @Query("m") String m, @Query("mobile") String mobile,
                                                        @Query("code") String code);

    /**
     * The order here is code then password, the reverse of register, and both are Strings, so
     * swapped arguments still compile.
     */
    @GET("index.php")
    Observable<WrapperRspEntity<String>> forgetPwd(@Query("c") String c, @Query("m") String m, @Query("mobile") String mobile,
                                                   @Query("code") String code, @Query("password") String password);

    /**
     * Nothing in this call names the user, so the server can identify them only through the
     * session cookie.
     */
    @GET("index.php")
    Observable<WrapperRspEntity<String>> updataPwd(@Query("c") String c, @Query("m") String m, @Query("oldpwd") String oldpwd,
                                                   @Query("newpwd") String newpwd);

    /**
     * Like updataName below, this yields a UserEntity rather than a status string.
     */
    @GET("index.php")
    Observable<WrapperRspEntity<UserEntity>> updataPhone(@Query("c") String c, @Query("m") String m, @Query("mobile") String mobile,
                                                         @Query("code") String code);

    @GET("index.php")
    Observable<WrapperRspEntity<UserEntity>> updataName(@Query("c") String c, @Query("m") String m, @Query("nickName") String nickName);

    @GET("index.php")
    Observable<WrapperRspEntity<String>> feedback(@Query("c") String c, @Query("m") String m, @Query("content") String content);

    /**
     * Here type is a String, while in getCoupons it is an int; both reach the query as text.
     */
    @GET("index.php")
    Observable<WrapperRspEntity<TurnOffEntity>> turnOff(@Query("c") String c, @Query("m") String m, @Query("type") String type);

    /**
     * Shares TurnOffEntity with turnOff but is keyed by pid instead of type.
     */
    @GET("index.php")
    Observable<WrapperRspEntity<TurnOffEntity>> liveTeaching(@Query("c") String c, @Query("m") String m, @Query("pid") String pid);

    // main & books
    @GET("index.php")
    Observable<WrapperRspEntity<StartEntity>> getGuide(@Query("c") String c, @Query("m") String m);

    /**
     * Returns a list of books for the given pid, parsed the same way as getBooks and
     * getBuyedBooks.
     */
    @GET("index.php")
    Observable<WrapperRspEntity<List<BookEntity>>> getSchedule(@Query("c") String c, @Query("m") String m, @Query("pid") String pid);

    /**
     * The book is tied to the phone number passed in, not only to the session.
     */
    @GET("index.php")
    Observable<WrapperRspEntity<String>> saveUserBook(@Query("c") String c, @Query("m") String m, @Query("mobile") String mobile,
                                                      @Query("id") String id);

    /**
     * The DBZipEntity payload is the only typed result for a single book id.
     */
    @GET("index.php")
    Observable<WrapperRspEntity<DBZipEntity>> getBank(@Query("c") String c, @Query("m") String m, @Query("id") String id);

    @GET("index.php")
    Observable<WrapperRspEntity<List<BookEntity>>> getBooks(@Query("c") String c, @Query("m") String m);

    /**
     * Takes no parameters beyond c and m.
     */
    @GET("index.php")
    Observable<WrapperRspEntity<UpdataEntity>> getUpdata(@Query("c") String c, @Query("m") String m);

    // practice
    @GET("index.php")
    Observable<WrapperRspEntity<String>> saveAnswer(@Query("c") String c, @Query("m") String m, @Query("id") String id,
                                                    @Query("daan") String daan);

    /**
     * getNote, keepNote and deleteNote all address a note by the same id argument.
     */
    @GET("index.php")
    Observable<WrapperRspEntity<String>> getNote(@Query("c") String c, @Query("m") String m, @Query("id") String id);

    @GET("index.php")
    Observable<WrapperRspEntity<String>> keepNote(@Query("c") String c, @Query("m") String m, @Query("id") String id,
                                                  @Query("content") String content);

    @GET("index.php")
    Observable<WrapperRspEntity<String>> deleteNote(@Query("c") String c, @Query("m") String m, @Query("id") String id);

    /**
     * Only an id is sent, with no flag for adding or removing.
     */
    @GET("index.php")
    Observable<WrapperRspEntity<String>> collect(@Query("c") String c, @Query("m") String m, @Query("id") String id);

    /**
     * page and pagesize are ints that Retrofit writes into the query as decimal text.
     */
    @GET("index.php")
    Observable<WrapperRspEntity<List<QuestionEntity>>> getQuestions(@Query("c") String c, @Query("m") String m, @Query("page") int page,
                                                                    @Query("pagesize") int pagesize);

    // exam
    @GET("index.php")
    Observable<WrapperRspEntity<List<RankEntity>>> getRanks(@Query("c") String c, @Query("m") String m);

    /**
     * Returns a list of papers for one id.
     */
    @GET("index.php")
    Observable<WrapperRspEntity<List<PaperEntity>>> getPaper(@Query("c") String c, @Query("m") String m, @Query("id") String id);

    /**
     * The answers go as one daan string, whose format is set by the caller, and the time goes as a
     * long.
     */
    @GET("index.php")
    Observable<WrapperRspEntity<String>> commitPaper(@Query("c") String c, @Query("m") String m, @Query("id") String id,
                                                     @Query("daan") String daan, @Query("time") long time);

    /**
     * Yields one ExamEntity for an id.
     */
    @GET("index.php")
    Observable<WrapperRspEntity<ExamEntity>> getExam(@Query("c") String c, @Query("m") String m, @Query("id") String id);

    /**
     * The payload is only a status string.
     */
    @GET("index.php")
    Observable<WrapperRspEntity<String>> deleteRecord(@Query("c") String c, @Query("m") String m, @Query("id") String id);

    // money
    @GET("index.php")
    Observable<WrapperRspEntity<UserEntity>> getUserInfo(@Query("c") String c, @Query("m") String m);

    /**
     * Takes no user parameter, so it relies on the stored session cookie.
     */
    @GET("index.php")
    Observable<WrapperRspEntity<List<AccountDetailsEntity>>> getAccountDetails(@Query("c") String c, @Query("m") String m);

    /**
     * type is an int here, unlike turnOff's String.
     */
    @GET("index.php")
    Observable<WrapperRspEntity<List<CouponEntity>>> getCoupons(@Query("c") String c, @Query("m") String m, @Query("type") int type);

    /**
     * The payload stays a raw Gson JsonObject, so callers read its fields by name themselves.
     */
    @GET("index.php")
    Observable<WrapperRspEntity<JsonObject>> getCharge(@Query("c") String c, @Query("m") String m, @Query("amount") int amount,
                                                       @Query("channel") String channel);

    /**
     * Yields the user after the recharge is handled.
     */
    @GET("index.php")
    Observable<WrapperRspEntity<UserEntity>> recharge(@Query("c") String c, @Query("m") String m, @Query("id") String id);

    /**
     * coupon is a String, and passing null drops it from the query entirely.
     */
    @GET("index.php")
    Observable<WrapperRspEntity<UserEntity>> buyBook(@Query("c") String c, @Query("m") String m, @Query("id") String id,
                                                     @Query("coupon") String coupon);

    /**
     * Has no user parameter, so the list depends on the session cookie.
     */
    @GET("index.php")
    Observable<WrapperRspEntity<List<BookEntity>>> getBuyedBooks(@Query("c") String c, @Query("m") String m);

    // video
    @GET("index.php")
    Observable<WrapperRspEntity<List<VideoCatEntity>>> getVideoCat(@Query("c") String c, @Query("m") String m);

    /**
     * Paged by page and pagesize within the category cid.
     */
    @GET("index.php")
    Observable<WrapperRspEntity<List<VideoEntity>>> getVideoList(@Query("c") String c, @Query("m") String m, @Query("cid") String cid,
                                                                 @Query("page") int page, @Query("pagesize") int pagesize);
}
