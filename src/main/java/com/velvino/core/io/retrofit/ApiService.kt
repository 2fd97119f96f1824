/*
 * Declares the app's Retrofit HTTP endpoints. Retrofit builds each request at runtime from the
 * annotations, so the interface holds no state and imposes no call order. Most content methods
 * take a full or relative URL through @Url, so callers build paths and query strings themselves,
 * and the base URL applies only to relative values. Fixed paths (the story access check and the
 * v1/auth account flow) resolve against the base URL and carry client credentials and tokens as
 * headers. Results come back as a lazy Call, an RxJava 3 Observable or a suspend Response, which
 * sets how callers run and cancel each request.
 */
package com.velvino.core.io.retrofit

import com.velvino.core.Photos.dto.PhotoFeed
import com.velvino.core.analytics.VideoDetail
import com.velvino.core.config.model.AdConfigApis
import com.velvino.core.config.model.Albums
import com.velvino.core.config.model.BeepsTimeRequest
import com.velvino.core.config.model.Comments
import com.velvino.core.config.model.Configuration
import com.velvino.core.config.model.CubeFeed
import com.velvino.core.config.model.LanguageConfigApis
import com.velvino.core.cricket.dto.MatchesModel
import com.velvino.core.config.model.Navigation
import com.velvino.core.config.model.NewsFeed
import com.velvino.core.config.model.NewsItems
import com.velvino.core.config.model.NotificationItems
import com.velvino.core.config.model.ShareDetail
import com.velvino.core.config.model.WidgetCssConfig
import com.velvino.core.db.roomdatabase.NewsBeepResponse
import com.velvino.core.homewidget.HomeWidgetResponse
import com.velvino.core.homewidget.ScreenShotResponse
import com.velvino.core.homewidget.WidgetTabResponse
import com.velvino.core.hub.dto.Notifications
import com.velvino.core.io.response.HeroQuestionsResponse
import com.velvino.core.livetv.dto.LiveTv
import com.velvino.core.login.CreateProfileParameter
import com.velvino.core.login.GetUserProfileResponse
import com.velvino.core.login.OnlyMessageResponse
import com.velvino.core.login.RefreshTokenResponse
import com.velvino.core.login.RegWallAccessingModel
import com.velvino.core.login.SendAndResendOtpResponse
import com.velvino.core.login.UpdateProfileParameter
import com.velvino.core.login.VerifyOtpParameter
import com.velvino.core.login.VerifyOtpResponse
import com.velvino.core.nativedetail.dto.CategoryDeepLinkItem
import com.velvino.core.quiz.model.QuizResponse
import com.velvino.core.search.model.SearchHistoryItems
import com.velvino.core.shows.dto.PrimeShows
import com.velvino.core.ui.authordetail.models.AuthorDetailWrapper
import com.velvino.core.utils.LocaleData
import com.velvino.core.video.dto.Videos
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url


/**
 * Observable return types work only if the Retrofit instance that creates this proxy has an RxJava
 * 3 call adapter. Call<String> and Response<String> need a converter that yields plain strings.
 */
interface ApiService {

    /**
     * Common Url get call
     */

    @GET
    fun getData(@Url url: String?): Call<ResponseBody>?

    @GET
    fun stringRequest(@Url url: String): Call<String>?

    @GET
    suspend fun getStringData(@Url url: String): Response<String>

    /**
     * get MenuItems List
     */

    @GET
    fun getSectionList(@Url url: String): Call<Navigation>

    /**
     * Suspend twin of getSectionList. A non-2xx status does not throw: it arrives in Response with
     * a null body() and the payload in errorBody(). Network failures still throw inside the
     * coroutine, so callers check isSuccessful before reading body().
     */
    @GET
    suspend fun getSectionListData(@Url url: String): Response<Navigation>


    /**
     * get Notification Hub List
     */

    @GET
    fun getNotificationHubList(@Url url: String): Call<Notifications>?

    /**
     * get App config
     */


    @GET
    fun getConfig(@Url url: String): Call<Configuration>?

    /**
     * get TV Show List
     */

    @GET
    fun getTvShows(@Url url: String): Call<PrimeShows>?

    /**
     * get Beeps List
     */

    @GET
    fun getNewsBeepsList(@Url url: String): Call<NewsBeepResponse>?

    @GET
    fun generateBeepsAudio(@Url url: String): Call<ResponseBody>?

    @Headers("Content-Type: application/json")
    @POST
    suspend fun postBeepsTimeSpent(@Url url: String, @Body body: BeepsTimeRequest): Response<NewsFeed>


    /**
     * get Featured Video
     */

    @GET
    fun getFeaturedVideoList(@Url url: String): Observable<NewsFeed>?


    @GET
    fun getSpotlightRecommended(@Url url: String): Observable<NewsFeed>?

    @GET
    fun getSpotlightRelated(@Url url: String): Observable<NewsFeed>?

    /**
     * get Game Data
     */
    @GET
    fun getGameData(@Url url: String): Observable<MutableMap<String, NewsItems>>?

    /**
     * get Videos List
     */

    @GET
    fun getVideoItemData(@Url url: String): Observable<Videos>

    /**
     * Returns the same Videos payload as getVideoItemData. This version sends its request when
     * called and is cancelled with the calling coroutine, while the Observable version only fires
     * on subscribe.
     */
    @GET
    suspend fun getVideoItemDetails(@Url url: String): Response<Videos>

    /**
     * get Videos List
     */

    @GET
    fun getVideosList(@Url url: String): Call<Videos>?

    /**
     * get Videos List
     */

    @GET
    suspend fun getVideoList(@Url url: String): Response<NewsFeed>

    /**
     * get Videos Detail
     */

    @GET
    suspend fun getVideosDetail(@Url url: String): Response<VideoDetail>

    /**
     * get Web Story List
     */

    @GET
    suspend fun getWebStoryList(@Url url: String): Response<NewsFeed>

    /**
     * get Web Stories Detail
     */

    @GET
    fun getWebStoriesDetail(@Url url: String): Call<NewsFeed>

    /**
     * get Author Story List
     */

    @GET
    suspend fun getAuthorStoryList(@Url url: String): Response<NewsFeed>

    /**
     * get Author Details
     */

    @GET
    suspend fun getAuthorDetails(@Url url: String): Response<AuthorDetailWrapper>

    /**
     * get Endless Story List
     */

    @GET
    suspend fun getEndlessStoryList(@Url url: String): Response<NewsFeed>

    /**
     * get CubeApi Feed
     */
    @GET
    suspend fun getCubeFeed(@Url url: String): Response<CubeFeed>

    /**
     * get Voice List
     */

    @GET
    fun getVoiceList(@Url url: String): Call<ResponseBody>?


    /**
     * get Inline webview raw data
     */
    @GET
    fun getInlineLinkRaw(@Url url: String): Call<String>?

    @GET
    fun getRecommendedCategoryData(@Url url: String): Observable<NewsFeed>?

    @GET
    fun getLiveTvScheduleList(@Url url: String): Call<LiveTv>?

    @GET
    fun getLiveTvScheduleData(@Url url: String): Observable<LiveTv>

    /**
     * Radio reuses the LiveTv model, so this response is mapped with the same fields as the TV
     * schedule calls.
     */
    @GET
    suspend fun getLiveRadioList(@Url url: String): Response<LiveTv>

    /**
     * The Call does nothing until execute() or enqueue(). execute() blocks the calling thread, and
     * a Call runs only once, so a retry needs clone().
     */
    @GET
    fun getAppWidgetHomeFeeds(@Url url: String): Call<HomeWidgetResponse>

    /**
     * Fixed relative path, resolved against the base URL. storyId fills {story-id} and must be
     * non-null, since Retrofit rejects a null path value. A null header or query argument is
     * simply left out. Example: storyId "abc" with readerId null requests
     * stories/abc/access?key=…&accesstype_jwt=… with no readerId parameter.
     */
    @GET("api/access/v1/stories/{story-id}/access")
    fun getRegWallAccessType(
        @Header("origin") accountKey: String?,
        @Path("story-id") storyId: String?,
        @Query("readerId") readerId: String?,
        @Query("key") key: String?,
        @Query("accesstype_jwt") jwtToken: String?
    ): Call<RegWallAccessingModel>

    /**
     * Takes the same arguments and model as getRegWallAccessType, but is a POST to pingback with
     * no body, so all data travels in the header, path and query string.
     */
    @POST("api/access/v1/stories/{story-id}/pingback")
    fun postMeteringCount(
        @Header("origin") accountKey: String?,
        @Path("story-id") storyId: String?,
        @Query("readerId") readerId: String?,
        @Query("key") key: String?,
        @Query("accesstype_jwt") jwtToken: String?
    ): Call<RegWallAccessingModel>


    @GET
    fun getHeroQuestions(@Url url: String?): Call<HeroQuestionsResponse>?

    @GET
    fun getSectionFeedObservable(@Url url: String): Observable<NewsFeed>

    /**
     * The Observable is cold: the request is sent on each subscribe, so two subscribers cause two
     * HTTP calls.
     */
    @GET
    fun getShareDetailsObservable(@Url url: String): Observable<ShareDetail>?

    @GET
    fun getLatestStories(@Url url: String): Observable<NewsFeed>

    @GET
    suspend fun getNewsList(@Url url: String): Response<NewsFeed>

    @GET
    suspend fun getPodcastList(@Url url: String): Response<NewsFeed>

    @GET
    fun getNewsList2(@Url url: String): Call<NewsFeed>?

    @GET
    fun getPhotoFeedObservable(@Url url: String): Observable<PhotoFeed>

    @GET
    fun getVideoDetails(@Url url: String): Call<Videos>

    @GET
    suspend fun getPodcastDetail(@Url url: String): Response<NewsFeed>

    @GET
    suspend fun getLocaleData(@Url url: String): Response<LocaleData>

    @GET
    suspend fun getQuizDetail(@Url url: String): Response<QuizResponse>

    /**
     * Returns the raw text instead of a parsed model like getWidgetTabFeeds does, so the caller
     * does any parsing.
     */
    @GET
    fun getRawWidgetTabFeeds(@Url url: String): Call<String>

    /**
     * Wrapping the result in Response keeps HTTP errors as values. A non-2xx reply is emitted as a
     * normal item, and onError fires only for network or conversion failures.
     */
    @GET
    fun getNowPlayingData(@Url url: String): Observable<Response<String>>


    @GET
    fun getNotificationList(@Url url: String): Observable<NotificationItems>

    @GET
    fun getCommentsCount(@Url url: String): Call<Comments>?

    @GET
    fun getWidgetCSS(@Url url: String): Call<WidgetCssConfig>

    @GET
    fun getWidgetTabFeeds(@Url url: String): Call<WidgetTabResponse>

    @GET
    fun getLanguageConfig(@Url url: String): Call<LanguageConfigApis>

    @GET
    fun getScreenshotFeed(@Url url: String): Call<ScreenShotResponse>

    @GET
    suspend fun getSearchHistoryList(@Url url: String): Response<SearchHistoryItems>

    //search api calls//
    @GET
    fun getSearchNewsFeedObservable(@Url url: String): Observable<NewsFeed>

    @GET
    suspend fun getSearchWidgetList(@Url url: String): Response<NewsFeed>

    @GET
    fun getSearchVideosList(@Url url: String): Observable<Videos>

    @GET
    fun getSearchPhotosList(@Url url: String): Observable<PhotoFeed>

    /**
     * Form-encoded POST whose only field is comment_id, and a null id drops that field.
     * Response<Void> carries no body, so the outcome is read from the status code alone.
     */
    @FormUrlEncoded
    @POST
    fun reportComment(
        @Url url: String,
        @Field("comment_id") comment_id: String?
    ): Observable<Response<Void>>

    /**
     * Same request shape as reportComment. The form holds only comment_id, so anything else the
     * server needs has to be in the URL.
     */
    @FormUrlEncoded
    @POST
    fun likeDislikeComments(
        @Url url: String,
        @Field("comment_id") comment_id: String?
    ): Observable<Response<Void>>

    /**
     * type falls back to "post" when the caller omits it, while passing null explicitly drops the
     * field. Example: postVoteDate(url, "d1", "yes") sends debate=d1&vote=yes&type=post.
     */
    @FormUrlEncoded
    @POST
    fun postVoteDate(
        @Url url: String?,
        @Field("debate") debate: String?,
        @Field("vote") vote: String?,
        @Field("type") type: String? = "post"
    ): Call<ResponseBody>?


    /**
     * get Matches Detail
     */
    @GET
    fun getMatchesDetail(@Url url: String): Call<MatchesModel>

    // -------------------------------- Ads Config API -------------------------------------- //
    @GET
    fun getAdsConfig(@Url url: String): Call<AdConfigApis>?

    // -------------------------------- Album Detail API -------------------------------------- //
    @GET
    fun downloadPhotoAlbum(@Url url:String): Observable<Albums>


    //send mobile or email to get otp
    @FormUrlEncoded
    @POST("v1/auth/signinup/code")
    suspend fun sendOtp(
        @Header("x-app-client-id") clientId: String,
        @Header("x-app-client-secret") clientSecret: String,
        @Field("email") email: String? = null,
        @Field("mobile") mobile: String? = null,
        @Field("country_code") countryCOde: String? = null,
    ): Response<SendAndResendOtpResponse>

    /**
     * In sendOtp above, null fields are left out, so a mobile sign-in sends only mobile and
     * country_code. Here both fields are non-null and always sent. The client id and secret go in
     * headers, as in most v1/auth calls; getUserProfile and updateUserProfile send only
     * Authorization.
     */
    @FormUrlEncoded
    @POST("v1/auth/signinup/google")
    suspend fun signInWithGoogle(
        @Header("x-app-client-id") clientId: String,
        @Header("x-app-client-secret") clientSecret: String,
        @Field("device_type") deviceType: String,
        @Field("credential") idToken: String,
    ): Response<VerifyOtpResponse>

    //send new otp while one otp sent, using preAuthSession id and resend to get new otp
    @FormUrlEncoded
    @POST("v1/auth/signinup/code/resend")
    suspend fun resendOtp(
        @Header("x-app-client-id") clientId: String,
        @Header("x-app-client-secret") clientSecret: String,
        @Field("preAuthSessionId") preAuthSessionId: String? = null
    ): Response<SendAndResendOtpResponse>

    //verify otp both mobile and email
    @POST("v1/auth/signinup/code/verify")
    suspend fun verifyOtp(
        @Header("x-app-client-id") clientId: String,
        @Header("x-app-client-secret") clientSecret: String,
        @Body verifyOtpParameter: VerifyOtpParameter
    ): Response<VerifyOtpResponse>


    //create user
    @POST("v1/auth/signinup/complete")
    suspend fun createUserProfile(
        @Header("Authorization") token: String,
        @Header("x-app-client-id") clientId: String,
        @Header("x-app-client-secret") clientSecret: String,
        @Body createProfileParameter: CreateProfileParameter
    ): Response<OnlyMessageResponse>


    //logout
    @POST("v1/auth/logout")
    suspend fun logout(
        @Header("Authorization") token: String,
        @Header("x-app-client-id") clientId: String,
        @Header("x-app-client-secret") clientSecret: String
    ): Response<OnlyMessageResponse>


    //refresh token
    @FormUrlEncoded
    @POST("v1/auth/refresh-token")
    suspend fun refreshToken(
        @Header("x-app-client-id") clientId: String?,
        @Header("x-app-client-secret") clientSecret: String?,
        @Field("refreshToken") refreshToken: String? = null
    ): Response<RefreshTokenResponse>

    //get profile
    @GET("v1/auth/me")
    suspend fun getUserProfile(
        @Header("Authorization") token: String
    ): Response<GetUserProfileResponse>

    //delete user
    @DELETE("v1/auth/me")
    suspend fun deleteAccount(
        @Header("Authorization") token: String,
        @Header("x-app-client-id") clientId: String?,
        @Header("x-app-client-secret") clientSecret: String?
    ): Response<OnlyMessageResponse>

    //send verification code
    @FormUrlEncoded
    @POST("v1/auth/send-code")
    suspend fun sendVerificationCode(
        @Header("x-app-client-id") clientId: String,
        @Header("x-app-client-secret") clientSecret: String,
        @Header("Authorization") token: String,
        @Field("email") email: String? = null,
        @Field("mobile") mobile: String? = null,
    ): Response<SendAndResendOtpResponse>


    /**
     * Sends only the Authorization header, without the client id and secret, and the registered
     * converter serializes the body from UpdateProfileParameter. Token strings are sent exactly as
     * given, so any scheme prefix must already be included.
     */
    @PUT("v1/auth/me")
    suspend fun updateUserProfile(
        @Header("Authorization") token: String,
        @Body updateProfileParameter: UpdateProfileParameter
    ): Response<OnlyMessageResponse>


    /**
     * Submits a code with the same VerifyOtpParameter body that verifyOtp uses, but authenticated
     * with the user's token. It returns only a message, not the token response from verifyOtp.
     */
    @POST("v1/auth/consume-code")
    suspend fun verifyVerificationCode(
        @Header("x-app-client-id") clientId: String,
        @Header("x-app-client-secret") clientSecret: String,
        @Header("Authorization") token: String,
        @Body verifyOtpParameter: VerifyOtpParameter
    ): Response<OnlyMessageResponse>


    /**
     * Posts a single String as the body to a caller-chosen URL. Its encoding depends on which
     * converter accepts String, so the caller must format the ids into the string beforehand.
     */
    @POST
    fun sendFcmPostData(@Url url: String, @Body arrayOfSids: String): Call<String>?


    @GET
    fun getSectionDeepLink(@Url url: String): Observable<CategoryDeepLinkItem>


}
