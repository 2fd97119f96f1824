/*
 * Turns calls to ApiService into suspend methods that return a Result: Success with the parsed
 * body, Error with an IOException, or, for some account calls, ResponseCode carrying 401. A public
 * method usually prepares the URL first, by adding page parameters through getFinalUrl, turning
 * spaces into %20, or filling an @id placeholder. It then hands a private fetch lambda and a fixed
 * message to safeApiCall, and some public methods unwrap and rewrap what comes back. The content
 * fetchers turn an unsuccessful or bodiless reply into an IOException that names the HTTP code and
 * reason phrase. The login and profile fetchers also demand an exact status code and build their
 * message from the error body through readErrorBody and UiUtil.getErrorMessage. The repository
 * keeps no state beyond the injected ApiService, so its calls need no particular order.
 */
package com.velvino.core.io

import android.util.Log

import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.BeepsTimeRequest
import com.velvino.core.config.model.CubeFeed
import com.velvino.core.config.model.Navigation
import com.velvino.core.config.model.NewsFeed
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.utils.safeApiCall
import com.velvino.core.livetv.dto.LiveTv
import com.velvino.core.login.CreateProfileParameter
import com.velvino.core.login.GetUserProfileResponse
import com.velvino.core.login.OnlyMessageResponse
import com.velvino.core.login.RefreshTokenResponse
import com.velvino.core.login.SendAndResendOtpResponse
import com.velvino.core.login.UpdateProfileParameter
import com.velvino.core.login.VerifyOtpParameter
import com.velvino.core.login.VerifyOtpResponse
import com.velvino.core.quiz.model.QuizResponse
import com.velvino.core.search.model.SearchHistoryItems
import com.velvino.core.ui.authordetail.models.AuthorDetailWrapper
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.UrlUtils
import com.velvino.core.video.dto.Videos

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Holds only the ApiService given at construction. Every public method except getFinalUrl is a
 * suspend function, so callers must run them from a coroutine.
 */
class DataRepository(private val apiInterface: ApiService) {

    /**
     * Copies a Success into a new Success with the same data, and treats anything else as an Error
     * whose exception is carried over. The URL goes through unchanged, so spaces are not escaped
     * here, unlike the paged feed methods.
     */
    suspend fun getQuizDetail(url: String): Result<QuizResponse> {
        return when (val result = callQuizDetailApi(url)) {
            is Result.Success -> Result.Success(result.data)
            else -> Result.Error((result as Result.Error).exception)
        }
    }

    /**
     * Passes the fetch to safeApiCall together with a fixed message. Whatever safeApiCall hands
     * back is what getQuizDetail then unwraps.
     */
    private suspend fun callQuizDetailApi(url: String): Result<QuizResponse> = safeApiCall(
        call = { getQuizDetailResponse(url) },
        errorMessage = "Error in fetching data from Remote"
    )

    /**
     * Succeeds only when Retrofit reports a 2xx status and parsed a non-null body. A 2xx with no
     * body, such as a 204, falls through to the same error as a 404. A 503 reply with reason
     * "Service Unavailable" yields a message ending in "503 Service Unavailable".
     */
    private suspend fun getQuizDetailResponse(url: String): Result<QuizResponse> {
        val response = apiInterface.getQuizDetail(url)
        if (response.isSuccessful) {
            val responseData = response.body()
            if (responseData != null) {
                return Result.Success(responseData)
            }
        }
        return Result.Error(
            IOException(
                "Error in Fetching data from Remote ${response.code()} ${response.message()}"
            )
        )
    }

    /**
     * Returns safeApiCall's result as it is, with no rewrapping and no escaping of the URL.
     */
    suspend fun getSectionList(url: String): Result<Navigation> = safeApiCall(
        call = { fetchSectionListData(url) },
        errorMessage = "Error in fetching data from Remote"
    )

    /**
     * Uses the same success test and error message as the quiz fetch, against the section list
     * endpoint.
     */
    private suspend fun fetchSectionListData(url: String): Result<Navigation> {
        val response = apiInterface.getSectionListData(url)
        if (response.isSuccessful) {
            val responseData = response.body()
            if (responseData != null) {
                return Result.Success(responseData)
            }
        }
        return Result.Error(
            IOException(
                "Error in Fetching data from Remote ${response.code()} ${response.message()}"
            )
        )
    }

    /**
     * Builds the paged URL first, then replaces every literal space with %20. Only the space
     * character is matched, so tabs and other reserved characters pass unchanged. A URL holding
     * "top stories" is sent as "top%20stories".
     */
    suspend fun getWebStoriesData(url: String, pageNum: Int, pageSize: Int): Result<NewsFeed> {
        val finalUrl = getFinalUrl(url, pageNum, pageSize)
        return when (val result = getWebStories(finalUrl.replace(Regex(" "), "%20"))) {
            is Result.Success -> Result.Success(result.data)
            else -> Result.Error((result as Result.Error).exception)
        }
    }

    /**
     * Wraps the web story fetch in safeApiCall, whose result getWebStoriesData then unwraps.
     */
    private suspend fun getWebStories(url: String): Result<NewsFeed> = safeApiCall(
        call = { fetchWebStoriesData(url) },
        errorMessage = "Error in fetching data from Remote"
    )

    /**
     * A non-2xx status or an empty body both end in the IOException carrying the code and reason
     * phrase.
     */
    private suspend fun fetchWebStoriesData(url: String): Result<NewsFeed> {
        val response = apiInterface.getWebStoryList(url)
        if (response.isSuccessful) {
            val responseData = response.body()
            if (responseData != null) {
                return Result.Success(responseData)
            }
        }
        return Result.Error(
            IOException(
                "Error in Fetching data from Remote ${response.code()} ${response.message()}"
            )
        )
    }

    /**
     * Mirrors getWebStoriesData step by step: it pages the URL with getFinalUrl, escapes spaces,
     * and unwraps the Result the same way.
     */
    suspend fun getShortsVideoData(url: String, pageNum: Int, pageSize: Int): Result<NewsFeed> {
        val finalUrl = getFinalUrl(url, pageNum, pageSize)
        return when (val result = getShortsVideo(finalUrl.replace(Regex(" "), "%20"))) {
            is Result.Success -> Result.Success(result.data)
            else -> Result.Error((result as Result.Error).exception)
        }
    }

    private suspend fun getShortsVideo(url: String): Result<NewsFeed> = safeApiCall(
        call = { fetchShortsVideoData(url) },
        errorMessage = "Error in fetching data from Remote"
    )

    private suspend fun fetchShortsVideoData(url: String): Result<NewsFeed> {
        // Shorts are fetched through getWebStoryList, the same endpoint as web stories, so the two
        // flows differ only in the URL the caller passes.
        val response = apiInterface.getWebStoryList(url)
        if (response.isSuccessful) {
            val responseData = response.body()
            if (responseData != null) {
                return Result.Success(responseData)
            }
        }
        return Result.Error(
            IOException(
                "Error in Fetching data from Remote ${response.code()} ${response.message()}"
            )
        )
    }

    /**
     * Pages the URL and escapes spaces like the other feed methods, then reads the reply through
     * the podcast list endpoint.
     */
    suspend fun getPodcastData(url: String, pageNum: Int, pageSize: Int): Result<NewsFeed> {
        val finalUrl = getFinalUrl(url, pageNum, pageSize)
        return when (val result = getPodcastList(finalUrl.replace(Regex(" "), "%20"))) {
            is Result.Success -> Result.Success(result.data)
            else -> Result.Error((result as Result.Error).exception)
        }
    }

    private suspend fun getPodcastList(url: String): Result<NewsFeed> = safeApiCall(
        call = { fetchPodcastListData(url) },
        errorMessage = "Error in fetching data from Remote"
    )

    private suspend fun fetchPodcastListData(url: String): Result<NewsFeed> {
        // A reply that parses to null is treated like a failed status and produces the
        // IOException.
        val response = apiInterface.getPodcastList(url)
        if (response.isSuccessful) {
            val responseData = response.body()
            if (responseData != null) {
                return Result.Success(responseData)
            }
        }
        return Result.Error(
            IOException(
                "Error in Fetching data from Remote ${response.code()} ${response.message()}"
            )
        )
    }

    suspend fun getPodcastDetailUrl(url: String, id: String): Result<NewsFeed> {
        val detailUrl = url.replace("@id", id)
        return when (val result = getPodcastDetail(detailUrl.replace(Regex(" "), "%20"))) {
            is Result.Success -> Result.Success(result.data)
            else -> Result.Error((result as Result.Error).exception)
        }
    }

    private suspend fun getPodcastDetail(url: String): Result<NewsFeed> = safeApiCall(
        call = { fetchPodcastDetail(url) },
        errorMessage = "Error in fetching data from Remote"
    )

    /**
     * Reads a NewsFeed from the podcast detail endpoint, with the same null-body and status checks
     * as the list fetch.
     */
    private suspend fun fetchPodcastDetail(url: String): Result<NewsFeed> {
        val response = apiInterface.getPodcastDetail(url)
        if (response.isSuccessful) {
            val responseData = response.body()
            if (responseData != null) {
                return Result.Success(responseData)
            }
        }
        return Result.Error(
            IOException(
                "Error in Fetching data from Remote ${response.code()} ${response.message()}"
            )
        )
    }

    /**
     * Unlike the paged feeds, this news list call does not escape spaces and does not add page
     * parameters.
     */
    suspend fun getNewsList(url: String): Result<NewsFeed> {
        return when (val result = getNewsListData(url)) {
            is Result.Success -> Result.Success(result.data)
            else -> Result.Error((result as Result.Error).exception)
        }
    }

    private suspend fun getNewsListData(url: String): Result<NewsFeed> = safeApiCall(
        call = { fetchNewsListData(url) },
        errorMessage = "Error in fetching data from Remote"
    )

    private suspend fun fetchNewsListData(url: String): Result<NewsFeed> {
        val response = apiInterface.getNewsList(url)
        if (response.isSuccessful) {
            val responseData = response.body()
            if (responseData != null) {
                return Result.Success(responseData)
            }
        }
        return Result.Error(
            IOException(
                "Error in Fetching data from Remote ${response.code()} ${response.message()}"
            )
        )
    }

    /**
     * Calls the API directly, without safeApiCall or any rewrapping. An exception thrown by
     * getCubeFeed therefore reaches the caller, and only unsuccessful or bodiless replies become
     * Result.Error.
     */
    suspend fun getCubeData(url: String): Result<CubeFeed> {
        val response = apiInterface.getCubeFeed(url)
        if (response.isSuccessful) {
            val responseData = response.body()
            if (responseData != null) {
                return Result.Success(responseData)
            }
        }
        return Result.Error(
            IOException(
                "Error in Fetching data from Remote ${response.code()} ${response.message()}"
            )
        )
    }

    /**
     * Escapes spaces but adds no page parameters, so any paging must already be in the URL.
     */
    suspend fun getVideosList(url: String): Result<NewsFeed> {
        return when (val result = getVideoList(url.replace(Regex(" "), "%20"))) {
            is Result.Success -> Result.Success(result.data)
            else -> Result.Error((result as Result.Error).exception)
        }
    }

    private suspend fun getVideoList(url: String): Result<NewsFeed> = safeApiCall(
        call = { fetchVideoListData(url) },
        errorMessage = "Error in fetching data from Remote"
    )

    /**
     * Uses the same success test as the other feed fetches, against the video list endpoint.
     */
    private suspend fun fetchVideoListData(url: String): Result<NewsFeed> {
        val response = apiInterface.getVideoList(url)
        if (response.isSuccessful) {
            val responseData = response.body()
            if (responseData != null) {
                return Result.Success(responseData)
            }
        }
        return Result.Error(
            IOException(
                "Error in Fetching data from Remote ${response.code()} ${response.message()}"
            )
        )
    }

    /**
     * Returns safeApiCall's result directly. The URL is passed without escaping.
     */
    suspend fun getVideoItemData(url: String): Result<Videos> = safeApiCall(
        call = { fetchVideoItemData(url) },
        errorMessage = "Error in fetching data from Remote"
    )

    private suspend fun fetchVideoItemData(url: String): Result<Videos> {
        val response = apiInterface.getVideoItemDetails(url)
        if (response.isSuccessful) {
            val responseData = response.body()
            if (responseData != null) {
                return Result.Success(responseData)
            }
        }
        return Result.Error(
            IOException(
                "Error in Fetching data from Remote ${response.code()} ${response.message()}"
            )
        )
    }

    /**
     * Builds the paged, space-escaped URL, but the fetch reads an AuthorDetailWrapper through
     * getAuthorDetails, the endpoint getAuthorDetailsData also uses. The two differ only in how
     * the URL is prepared.
     */
    suspend fun getMoreAuthorList(url: String, pageNum: Int, pageSize: Int): Result<AuthorDetailWrapper> {
        val finalUrl = getFinalUrl(url, pageNum, pageSize)
        return when (val result = getMoreAuthorStoryList(finalUrl.replace(Regex(" "), "%20"))) {
            is Result.Success -> Result.Success(result.data)
            else -> Result.Error((result as Result.Error).exception)
        }
    }

    private suspend fun getMoreAuthorStoryList(url: String): Result<AuthorDetailWrapper> = safeApiCall(
        call = { fetchMoreAuthorStoryList(url) },
        errorMessage = "Error in fetching data from Remote"
    )

    private suspend fun fetchMoreAuthorStoryList(url: String): Result<AuthorDetailWrapper> {
        val response = apiInterface.getAuthorDetails(url)
        // The response is tested for null before use, and the message is built with safe calls. A
        // null response therefore gives an error message ending in "null null".
        if (response != null && response.isSuccessful) {
            val responseData = response.body()
            if (responseData != null) {
                return Result.Success(responseData)
            }
        }
        return Result.Error(
            IOException(
                "Error in Fetching data from Remote ${response?.code()} ${response?.message()}"
            )
        )
    }

    /**
     * Pages and escapes the URL, then reads the author's stories as a NewsFeed rather than an
     * AuthorDetailWrapper.
     */
    suspend fun getAuthorStoryList(url: String, pageNum: Int, pageSize: Int): Result<NewsFeed> {
        val finalUrl = getFinalUrl(url, pageNum, pageSize)
        return when (val result = getAuthorStoryListFeed(finalUrl.replace(Regex(" "), "%20"))) {
            is Result.Success -> Result.Success(result.data)
            else -> Result.Error((result as Result.Error).exception)
        }
    }

    private suspend fun getAuthorStoryListFeed(url: String): Result<NewsFeed> = safeApiCall(
        call = { fetchAuthorStoryList(url) },
        errorMessage = "Error in fetching data from Remote"
    )

    /**
     * Uses the same null-tolerant checks as the author detail fetch.
     */
    private suspend fun fetchAuthorStoryList(url: String): Result<NewsFeed> {
        val response = apiInterface.getAuthorStoryList(url)
        if (response != null && response.isSuccessful) {
            val responseData = response.body()
            if (responseData != null) {
                return Result.Success(responseData)
            }
        }
        return Result.Error(
            IOException(
                "Error in Fetching data from Remote ${response?.code()} ${response?.message()}"
            )
        )
    }

    /**
     * Sends the URL as given, with no paging or escaping, and returns safeApiCall's result
     * directly.
     */
    suspend fun getAuthorDetailsData(url: String): Result<AuthorDetailWrapper> =
        safeApiCall(
            call = { fetchAuthorDetails(url) },
            errorMessage = "Error in fetching data from Remote"
        )

    private suspend fun fetchAuthorDetails(url: String): Result<AuthorDetailWrapper> {
        val response = apiInterface.getAuthorDetails(url)
        if (response != null && response.isSuccessful) {
            val responseData = response.body()
            if (responseData != null) {
                return Result.Success(responseData)
            }
        }
        return Result.Error(
            IOException(
                "Error in Fetching data from Remote ${response?.code()} ${response?.message()}"
            )
        )
    }

    /**
     * Search widgets come back as a NewsFeed. The URL is used unchanged.
     */
    suspend fun getSearchWidgetList(url: String): Result<NewsFeed> =
        safeApiCall(
            call = { fetchSearchWidgetData(url) },
            errorMessage = "Error in fetching data from Remote"
        )

    private suspend fun fetchSearchWidgetData(url: String): Result<NewsFeed> {
        val response = apiInterface.getSearchWidgetList(url)
        if (response.isSuccessful) {
            val responseData = response.body()
            if (responseData != null) {
                return Result.Success(responseData)
            }
        }
        return Result.Error(
            IOException(
                "Error in Fetching data from Remote ${response.code()} ${response.message()}"
            )
        )
    }

    /**
     * Returns SearchHistoryItems through safeApiCall, with no URL preparation.
     */
    suspend fun getSearchHistoryList(url: String): Result<SearchHistoryItems> =
        safeApiCall(
            call = { fetchSearchHistoryData(url) },
            errorMessage = "Error in fetching data from Remote"
        )

    private suspend fun fetchSearchHistoryData(url: String): Result<SearchHistoryItems> {
        val response = apiInterface.getSearchHistoryList(url)
        if (response.isSuccessful) {
            val responseData = response.body()
            if (responseData != null) {
                return Result.Success(responseData)
            }
        }
        return Result.Error(
            IOException(
                "Error in Fetching data from Remote ${response.code()} ${response.message()}"
            )
        )
    }

    /**
     * Sends email, mobile and country code together in one request. The failure message given to
     * safeApiCall is "Error in sending otp".
     */
    suspend fun sendOtp(
        email: String,
        mobile: String,
        countryCode: String,
    ): Result<SendAndResendOtpResponse> =
        safeApiCall(
            call = { sendOtpData(email, mobile, countryCode) },
            errorMessage = "Error in sending otp"
        )

    private suspend fun sendOtpData(
        email: String,
        mobile: String,
        countryCode: String,
    ): Result<SendAndResendOtpResponse> {
        // The client id and secret are the first two arguments, ahead of the user fields.
        val response = apiInterface.sendOtp("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", email, mobile, countryCode)
        // Only an exact 201 counts as success. A 200, though isSuccessful is true, falls to the
        // error path, where Retrofit's errorBody() is null, so readErrorBody yields an empty
        // string for UiUtil.getErrorMessage.
        if (response.isSuccessful && response.code() == 201) {
            val responseData = response.body()
            if (responseData != null) {
                return Result.Success(responseData)
            }
        }
        // Logs the status and reason phrase under the tag "TAG" before the error body is read.
        Log.d("TAG", "Error code ${response.code()} message ${response.message()}")
        // The server's error body is read to text, and UiUtil.getErrorMessage's result becomes the
        // IOException message that the caller sees.
        return Result.Error(IOException(UiUtil.getErrorMessage(response.errorBody().readErrorBody())))
    }

    /**
     * Needs only the pre-auth session id from an earlier send, and uses the same "Error in sending
     * otp" message.
     */
    suspend fun resendOtp(preAuthSessionId: String): Result<SendAndResendOtpResponse> =
        safeApiCall(
            call = { resendOtpData(preAuthSessionId) },
            errorMessage = "Error in sending otp"
        )

    private suspend fun resendOtpData(preAuthSessionId: String): Result<SendAndResendOtpResponse> {
        // Uses the same exact-201 rule and the same error-body handling as sendOtpData.
        val response = apiInterface.resendOtp("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", preAuthSessionId)
        if (response.isSuccessful && response.code() == 201) {
            val responseData = response.body()
            if (responseData != null) {
                return Result.Success(responseData)
            }
        }
        Log.d("TAG", "Error code ${response.code()} message ${response.message()}")
        return Result.Error(IOException(UiUtil.getErrorMessage(response.errorBody().readErrorBody())))
    }

    /**
     * Forwards the whole VerifyOtpParameter object to the API along with the client id and secret.
     */
    suspend fun verifyOtp(verifyOtpParameter: VerifyOtpParameter): Result<VerifyOtpResponse> =
        safeApiCall(
            call = { verifyOtpData(verifyOtpParameter) },
            errorMessage = "Error in sending otp"
        )

    private suspend fun verifyOtpData(verifyOtpParameter: VerifyOtpParameter): Result<VerifyOtpResponse> {
        val response = apiInterface.verifyOtp("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", verifyOtpParameter)
        // Logs the whole Response before the status check, so successful and failed verifications
        // both appear under "verifyOtp".
        Log.d("verifyOtp", "verifyOtp   result $response")
        // Requires exactly 201. Any other code reads the error body for the message.
        if (response.isSuccessful && response.code() == 201) {
            val responseData = response.body()
            if (responseData != null) {
                return Result.Success(responseData)
            }
        }
        Log.d("TAG", "Error code ${response.code()} message ${response.message()}")
        return Result.Error(IOException(UiUtil.getErrorMessage(response.errorBody().readErrorBody())))
    }

    /**
     * The public signature takes the profile parameter first and the token second, and the call
     * passes them to createUserProfileData with the token first.
     */
    suspend fun createUserProfile(
        createProfileParameter: CreateProfileParameter,
        token: String,
    ): Result<OnlyMessageResponse> =
        safeApiCall(
            call = { createUserProfileData(token, createProfileParameter) },
            errorMessage = "Error in creating profile"
        )

    private suspend fun createUserProfileData(
        token: String,
        createProfileParameter: CreateProfileParameter,
    ): Result<OnlyMessageResponse> {
        // The token is the first argument to the API here, ahead of the client id and secret,
        // while sendVerificationCode puts it after them.
        val response = apiInterface.createUserProfile(token, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", createProfileParameter)
        // Success needs exactly 201 and a non-null body. Otherwise the error body supplies the
        // message.
        if (response.isSuccessful && response.code() == 201) {
            val responseData = response.body()
            if (responseData != null) {
                return Result.Success(responseData)
            }
        }
        Log.d("TAG", "Error code ${response.code()} message ${response.message()}")
        return Result.Error(IOException(UiUtil.getErrorMessage(response.errorBody().readErrorBody())))
    }

    /**
     * Exchanges the given token through refreshTokenUsingOldToken. The failure message is "Error
     * in getting token".
     */
    suspend fun refreshToken(token: String): Result<RefreshTokenResponse> =
        safeApiCall(
            call = { refreshTokenUsingOldToken(token) },
            errorMessage = "Error in getting token"
        )

    private suspend fun refreshTokenUsingOldToken(token: String): Result<RefreshTokenResponse> {
        val response = apiInterface.refreshToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", token)
        // Any 2xx with a body succeeds here, without the exact status code the OTP calls require.
        // A 2xx with a null body falls through to the error path, which then reads an empty error
        // body.
        if (response.isSuccessful) {
            val responseData = response.body()
            if (responseData != null) {
                return Result.Success(responseData)
            }
        } else if (response.code() == 401) {
            // A 401 returns Result.ResponseCode(401) without logging or reading the body, so
            // callers can handle an unauthorized reply apart from other failures.
            return Result.ResponseCode(response.code())
        }
        Log.d("TAG", "Error code ${response.code()} message ${response.message()}")
        return Result.Error(IOException(UiUtil.getErrorMessage(response.errorBody().readErrorBody())))
    }

    /**
     * Exchanges a Google ID token for the same VerifyOtpResponse that OTP verification returns.
     */
    suspend fun signInWithGoogle(idToken: String): Result<VerifyOtpResponse> =
        safeApiCall(
            call = { signInWithGoogleData(idToken) },
            errorMessage = "Error in sending otp"
        )

    private suspend fun signInWithGoogleData(idToken: String): Result<VerifyOtpResponse> {
        // Passes the literal platform string "android" before the id token.
        val response = apiInterface.signInWithGoogle("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "android", idToken)
        if (response != null) {
            // Requires exactly 201. Unlike the other auth fetches, failure is not logged before
            // the error is built.
            if (response.isSuccessful && response.code() == 201) {
                val responseData = response.body()
                if (responseData != null) {
                    return Result.Success(responseData)
                }
            }
        }
        return Result.Error(IOException(UiUtil.getErrorMessage(response.errorBody().readErrorBody())))
    }

    /**
     * Deletes the account for the given token. Besides Success and Error, the result can be
     * ResponseCode(401).
     */
    suspend fun delete(token: String): Result<OnlyMessageResponse> =
        safeApiCall(
            call = { deleteAccount(token) },
            errorMessage = "Error in sending otp"
        )

    private suspend fun deleteAccount(token: String): Result<OnlyMessageResponse> {
        val response = apiInterface.deleteAccount(token, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET")
        // Only 204 counts as success. A 200 or other 2xx reply skips this branch and the 401
        // check, and reaches the error path with an empty error body.
        if (response.isSuccessful && response.code() == 204) {
            // A 204 reply carries no body, so a default message stands in for it
            val responseData = response.body()
            if (responseData == null) {
                return Result.Success(OnlyMessageResponse("Account Successfully deleted"))
            }
            return Result.Success(responseData)
        }
        // A 401 goes back as ResponseCode without logging, matching the refresh and profile calls.
        if (response.code() == 401) {
            return Result.ResponseCode(response.code())
        }
        Log.d("TAG", "Error code ${response.code()} message ${response.message()}")
        return Result.Error(IOException(UiUtil.getErrorMessage(response.errorBody().readErrorBody())))
    }

    /**
     * Sends beepsTimeRequest through postBeepsTimeSpent and returns the NewsFeed parsed from that
     * reply. The URL is not escaped.
     */
    suspend fun getRecommendedList(url: String, beepsTimeRequest: BeepsTimeRequest): Result<NewsFeed> {
        return when (val result = getRecommendedData(url, beepsTimeRequest)) {
            is Result.Success -> Result.Success(result.data)
            else -> Result.Error((result as Result.Error).exception)
        }
    }

    private suspend fun getRecommendedData(url: String, beepsTimeRequest: BeepsTimeRequest): Result<NewsFeed> =
        safeApiCall(
            call = { fetchRecommendedListData(url, beepsTimeRequest) },
            errorMessage = "Error in fetching data from Remote"
        )

    /**
     * Uses the feed-style error message with the code and reason phrase, not the error body.
     */
    private suspend fun fetchRecommendedListData(url: String, beepsTimeRequest: BeepsTimeRequest): Result<NewsFeed> {
        val response = apiInterface.postBeepsTimeSpent(url, beepsTimeRequest)
        if (response.isSuccessful) {
            val responseData = response.body()
            if (responseData != null) {
                return Result.Success(responseData)
            }
        }
        return Result.Error(
            IOException(
                "Error in Fetching data from Remote ${response.code()} ${response.message()}"
            )
        )
    }

    /**
     * The caller gets Success, Error, or ResponseCode(401) for an unauthorized token.
     */
    suspend fun getUserProfile(token: String): Result<GetUserProfileResponse> =
        safeApiCall(
            call = { getUserProfileData(token) },
            errorMessage = "Error in sending otp"
        )

    private suspend fun getUserProfileData(token: String): Result<GetUserProfileResponse> {
        // Only the token is sent. No client id or secret is passed for this call.
        val response = apiInterface.getUserProfile(token)
        // Requires exactly 200. A 401 becomes ResponseCode, and every other code reads the error
        // body.
        if (response.isSuccessful && response.code() == 200) {
            val responseData = response.body()
            if (responseData != null) {
                return Result.Success(responseData)
            }
        } else if (response.code() == 401) {
            return Result.ResponseCode(response.code())
        }
        Log.d("TAG", "Error code ${response.code()} message ${response.message()}")
        return Result.Error(IOException(UiUtil.getErrorMessage(response.errorBody().readErrorBody())))
    }

    /**
     * Passes the token and the update fields on unchanged through safeApiCall.
     */
    suspend fun updateUserProfile(
        token: String,
        updateProfileParameter: UpdateProfileParameter,
    ): Result<OnlyMessageResponse> =
        safeApiCall(
            call = { updateUserProfileData(token, updateProfileParameter) },
            errorMessage = "Error in sending otp"
        )

    private suspend fun updateUserProfileData(
        token: String,
        updateProfileParameter: UpdateProfileParameter,
    ): Result<OnlyMessageResponse> {
        val response = apiInterface.updateUserProfile(token, updateProfileParameter)
        // Success needs exactly 200, unlike the 201 that profile creation expects.
        if (response.isSuccessful && response.code() == 200) {
            val responseData = response.body()
            if (responseData != null) {
                return Result.Success(responseData)
            }
        } else if (response.code() == 401) {
            return Result.ResponseCode(response.code())
        }
        Log.d("TAG", "Error code ${response.code()} message ${response.message()}")
        return Result.Error(IOException(UiUtil.getErrorMessage(response.errorBody().readErrorBody())))
    }

    /**
     * Requests a code for the given email or mobile on behalf of the logged-in token.
     */
    suspend fun sendVerificationCode(
        token: String,
        email: String,
        mobile: String,
    ): Result<SendAndResendOtpResponse> =
        safeApiCall(
            call = { sendVerificationCodeOnUpdate(token, email, mobile) },
            errorMessage = "Error in sending otp"
        )

    private suspend fun sendVerificationCodeOnUpdate(
        token: String,
        email: String,
        mobile: String,
    ): Result<SendAndResendOtpResponse> {
        // Here the token comes after the client id and secret, the reverse of createUserProfile's
        // order.
        val response = apiInterface.sendVerificationCode("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", token, email, mobile)
        // Requires exactly 201. There is no 401 branch, so an unauthorized reply becomes an
        // ordinary Error.
        if (response.isSuccessful && response.code() == 201) {
            val responseData = response.body()
            if (responseData != null) {
                return Result.Success(responseData)
            }
        }
        Log.d("TAG", "Error code ${response.code()} message ${response.message()}")
        return Result.Error(IOException(UiUtil.getErrorMessage(response.errorBody().readErrorBody())))
    }

    /**
     * Confirms the code sent by sendVerificationCode. Success returns only a message.
     */
    suspend fun verifyVerificationCode(
        token: String,
        verifyOtpParameter: VerifyOtpParameter,
    ): Result<OnlyMessageResponse> =
        safeApiCall(
            call = { verifyOtpVerificationCode(token, verifyOtpParameter) },
            errorMessage = "Error in sending otp"
        )

    private suspend fun verifyOtpVerificationCode(
        token: String,
        verifyOtpParameter: VerifyOtpParameter,
    ): Result<OnlyMessageResponse> {
        val response = apiInterface.verifyVerificationCode("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", token, verifyOtpParameter)
        // Uses the same exact-201 rule and error-body message as the other verification calls.
        if (response.isSuccessful && response.code() == 201) {
            val responseData = response.body()
            if (responseData != null) {
                return Result.Success(responseData)
            }
        }
        Log.d("TAG", "Error code ${response.code()} message ${response.message()}")
        return Result.Error(IOException(UiUtil.getErrorMessage(response.errorBody().readErrorBody())))
    }

    /**
     * Ends the session for the token. The caller gets Success, Error, or ResponseCode(401).
     */
    suspend fun logout(token: String): Result<OnlyMessageResponse> =
        safeApiCall(
            call = { logoutAccount(token) },
            errorMessage = "Error in sending otp"
        )

    private suspend fun logoutAccount(token: String): Result<OnlyMessageResponse> {
        val response = apiInterface.logout(token, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET")
        // Mirrors deleteAccount: only 204 is success, and a 200 falls through to the error path.
        if (response.isSuccessful && response.code() == 204) {
            // A 204 reply carries no body, so a default message stands in for it
            val responseData = response.body()
            if (responseData == null) {
                return Result.Success(OnlyMessageResponse("Account Successfully Logged Out"))
            }
            return Result.Success(responseData)
        }
        // An unauthorized logout returns ResponseCode(401) without logging.
        if (response.code() == 401) {
            return Result.ResponseCode(response.code())
        }
        Log.d("TAG", "Error code ${response.code()} message ${response.message()}")
        return Result.Error(IOException(UiUtil.getErrorMessage(response.errorBody().readErrorBody())))
    }


    /**
     * Escapes spaces but adds no page parameters, then unwraps the Result like the other feed
     * methods.
     */
    suspend fun getEndlessStoryData(url: String): Result<NewsFeed> {
        return when (val result = getEndlessStory(url.replace(Regex(" "), "%20"))) {
            is Result.Success -> Result.Success(result.data)
            else -> Result.Error((result as Result.Error).exception)
        }
    }

    private suspend fun getEndlessStory(url: String): Result<NewsFeed> = safeApiCall(
        call = { fetchEndlessStoryData(url) },
        errorMessage = "Error in fetching data from Remote"
    )

    /**
     * Uses the same null-body and status checks as the other NewsFeed fetches.
     */
    private suspend fun fetchEndlessStoryData(url: String): Result<NewsFeed> {
        val response = apiInterface.getEndlessStoryList(url)
        if (response.isSuccessful) {
            val responseData = response.body()
            if (responseData != null) {
                return Result.Success(responseData)
            }
        }
        return Result.Error(
            IOException(
                "Error in Fetching data from Remote ${response.code()} ${response.message()}"
            )
        )
    }

    /**
     * Escapes spaces and returns a LiveTv model instead of a NewsFeed.
     */
    suspend fun getLiveRadioDetail(url: String): Result<LiveTv> {
        return when (val result = getLiveRadioList(url.replace(Regex(" "), "%20"))) {
            is Result.Success -> Result.Success(result.data)
            else -> Result.Error((result as Result.Error).exception)
        }
    }

    private suspend fun getLiveRadioList(url: String): Result<LiveTv> = safeApiCall(
        call = { fetchRadioListData(url) },
        errorMessage = "Error in fetching data from Remote"
    )

    /**
     * A non-2xx status or an empty body becomes the IOException naming the code and reason phrase.
     */
    private suspend fun fetchRadioListData(url: String): Result<LiveTv> {
        val response = apiInterface.getLiveRadioList(url)
        if (response.isSuccessful) {
            val responseData = response.body()
            if (responseData != null) {
                return Result.Success(responseData)
            }
        }
        return Result.Error(
            IOException(
                "Error in Fetching data from Remote ${response.code()} ${response.message()}"
            )
        )
    }


    /**
     * The only public method that is not suspend. It passes the page size to UrlUtils.buildUrl as
     * a string. A page size of 20 gives buildUrl(url, pageNumber, "20"), and a negative size such
     * as -1 is passed as "-1" without any check.
     */
    fun getFinalUrl(url: String, pageNumber: Int, pageSize: Int): String {
        // A page size of 0 falls back to the configured default
        return if (pageSize == 0)
            // The default is read from ConfigManager's instance on every call rather than stored
            // in the repository.
            UrlUtils.buildUrl(url, pageNumber, "${ConfigManager.getInstance().deafaultPageSize}")
        else UrlUtils.buildUrl(url, pageNumber, "$pageSize")
    }

    companion object {
        /**
         * An extension on a nullable ResponseBody, so callers can pass response.errorBody()
         * directly; null gives "". The body is read line by line and the lines are joined without
         * their breaks, so a JSON error split over three lines arrives as one line. A read failure
         * is printed, and the text gathered so far is returned.
         */
        private fun ResponseBody?.readErrorBody(): String {
            if (this == null) return ""
            val stringBuilder = StringBuilder()
            try {
                // InputStreamReader with no charset uses the platform default, which on Android is
                // UTF-8.
                BufferedReader(InputStreamReader(byteStream())).let { reader ->
                    try {
                        var inputLine: String?
                        while (reader.readLine().also { inputLine = it } != null) {
                            stringBuilder.append(inputLine)
                        }
                    } catch (e: IOException) {
                        // A failure partway through stops the loop but keeps the lines already
                        // appended.
                        e.printStackTrace()
                    }
                }
            } catch (ioException: IOException) {
                ioException.printStackTrace()
            }
            val s = stringBuilder.toString()
            // Logs the full error body text under "TAG" every time, including an empty result.
            Log.d("TAG", "getErrorStringFromErrorBody  ${s}")
            return s
        }

    }
}
