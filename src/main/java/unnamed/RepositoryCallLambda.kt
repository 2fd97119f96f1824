/*
 * Wraps one of twenty-two DataRepository calls as a suspending no-argument function, so a caller
 * can pass the call to code expecting a suspend block and run it later. The constructor fixes the
 * index, repository and string, and each invocation repeats that call and returns its result
 * untyped.
 */
package unnamed

import com.velvino.core.io.DataRepository

// Runs the repository call selected by index with the given string argument.
class RepositoryCallLambda(
    val index: Int,
    val repository: DataRepository,
    val query: String,
) : suspend () -> Any? {
    /**
     * Any index outside 0 to 20, negative ones included, falls through to the sign-in call; both
     * 21 and -1 run signInWithGoogleData.
     */
    override suspend fun invoke(): Any? = when (index) {
        0 -> repository.getQuizDetailResponse(query)
        1 -> repository.deleteAccount(query)
        2 -> repository.fetchAuthorDetails(query)
        3 -> repository.fetchAuthorStoryList(query)
        4 -> repository.fetchEndlessStoryData(query)
        5 -> repository.fetchRadioListData(query)
        6 -> repository.fetchMoreAuthorStoryList(query)
        7 -> repository.fetchNewsListData(query)
        8 -> repository.fetchPodcastDetail(query)
        9 -> repository.fetchPodcastListData(query)
        10 -> repository.fetchSearchHistoryData(query)
        11 -> repository.fetchSearchWidgetData(query)
        12 -> repository.fetchSectionListData(query)
        13 -> repository.fetchShortsVideoData(query)
        14 -> repository.getUserProfileData(query)
        15 -> repository.fetchVideoItemData(query)
        16 -> repository.fetchVideoListData(query)
        17 -> repository.fetchWebStoriesData(query)
        18 -> repository.logoutAccount(query)
        19 -> repository.refreshTokenUsingOldToken(query)
        20 -> repository.resendOtpData(query)
        else -> repository.signInWithGoogleData(query)
    }
}
