package com.velvino.core.ask

import org.json.JSONObject

/**
 * One object can yield several events, always in this fixed order, so Done comes last when
 * present.
 */
internal fun JSONObject.toAskEvents(): List<AskEvent> {
    return buildList {
        // isNull keeps an explicit JSON null out, while an empty string still emits a Text event.
        if (has("text") && !isNull("text")) add(AskEvent.Text(optString("text")))
        optString("session_id").takeIf { it.isNotBlank() }?.let { add(AskEvent.SessionId(it)) }
        optString("status").takeIf { it.isNotBlank() }?.let { add(AskEvent.Status(it)) }
        if (has("reset_text") && optBoolean("reset_text")) {
            add(AskEvent.ResetText(optString("reason").takeIf { it.isNotBlank() }))
        }
        optJSONObject("attachment")?.let { obj ->
            add(
                AskEvent.Attachment(
                    AskAttachment(
                        thumbnail = obj.optString("thumbnail").takeIf { it.isNotBlank() },
                        url = obj.optString("url").takeIf { it.isNotBlank() },
                        title = obj.optString("title").takeIf { it.isNotBlank() },
                    ),
                ),
            )
        }
        optJSONArray("relevant_articles")?.let { array ->
            val articles = buildList {
                for (i in 0 until array.length()) {
                    // Non-object entries are skipped rather than failing the whole list.
                    val item = array.optJSONObject(i) ?: continue
                    add(
                        AskArticle(
                            articleId = item.optString("article_id"),
                            title = item.optString("title"),
                            imageThumbnail = item.optString("image_thumbnail").takeIf { it.isNotBlank() },
                            link = item.optString("link").takeIf { it.isNotBlank() },
                            publishedInt = item.optLong("published_int", 0L).takeIf { it > 0L },
                        ),
                    )
                }
            }
            // An empty array still emits RelevantArticles with an empty list.
            add(AskEvent.RelevantArticles(articles))
        }
        optJSONArray("relevant_videos")?.let { array ->
            val videos = buildList {
                for (i in 0 until array.length()) {
                    val item = array.optJSONObject(i) ?: continue
                    // Videos reuse AskArticle: video_id goes into articleId and thumbnail into
                    // imageThumbnail.
                    add(
                        AskArticle(
                            articleId = item.optString("video_id"),
                            title = item.optString("title"),
                            imageThumbnail = item.optString("thumbnail").takeIf { it.isNotBlank() },
                            link = item.optString("link").takeIf { it.isNotBlank() },
                            publishedInt = item.optLong("published_int", 0L).takeIf { it > 0L },
                            isVideo = true,
                            durationSeconds = item.optInt("duration_seconds", 0).takeIf { it > 0 },
                        ),
                    )
                }
            }
            add(AskEvent.RelevantVideos(videos))
        }
        // "followup_questions" wins, and "questions" is read only when that key is absent or not
        // an array.
        val questionsArray = optJSONArray("followup_questions") ?: optJSONArray("questions")
        if (questionsArray != null) {
            val questions = questionsArray.toStringList()
            // Unlike articles and videos, an empty question list emits no event.
            if (questions.isNotEmpty()) add(AskEvent.FollowUpQuestions(questions))
        }
        optString("warning").takeIf { it.isNotBlank() }?.let { add(AskEvent.Warning(it)) }
        optString("error").takeIf { it.isNotBlank() }?.let { add(AskEvent.Error(it)) }
        // Only an explicit true emits Done.
        if (has("done") && optBoolean("done")) add(AskEvent.Done)
    }
}
