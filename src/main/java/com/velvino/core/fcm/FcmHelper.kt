/*
 * Turns a push message's Payload into a system notification. processNotification cancels an
 * earlier notification when a delete id is present. Otherwise it posts a text notification, or
 * fetches the image first and posts a picture notification; it then updates the unread badge count
 * and, for breaking news, sends an in-app broadcast. Each builder funnels into sendNotification,
 * which attaches a tap intent that opens HomeActivity and posts under the payload id, so a later
 * message with the same id replaces the earlier one. Clock-derived request codes keep each
 * notification's PendingIntents apart, and a share action can open FcmTransparentActivity.
 */
package com.velvino.core.fcm

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.fcm.ui.FcmTransparentActivity
import com.velvino.core.io.viewmodel.NotificationBadgeManager
import com.velvino.core.ui.HomeActivity
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import java.util.concurrent.TimeUnit

private const val MSG_ID = "msgid"

private const val TITLE = "title"

private const val MESSAGE = "message"

private const val IMAGE_NODE1 = "story_image"
private const val IMAGE_NODE2 = "my-attachment"

private const val ACTION = "action"

private const val SECTION = "section"

private const val DELETE_ID = "deleteid"

private const val TAG = "FCM Notification"

private const val WEB_URL = "weburl"

private const val URL = "url"

/**
 * Every builder here posts to this channel. On API 26 and later the system shows nothing unless a
 * channel with this ID has been created.
 */
const val DEFAULT_NOTIFICATION_CHANNEL_ID = "ndtv"

/**
 * Upper bound on how long a background thread blocks waiting for the notification image before it
 * falls back to text.
 */
private const val IMAGE_FETCH_TIMEOUT_SECONDS = 10L

fun Context.processNotification(payload: Payload) {
    var notificationCount = PreferencesManager.getInstance(this).unreadNotificationCount

    // A positive delete id only removes the matching notification; the count, the badge and the
    // broadcast are all skipped.
    if (payload.deleteId > 0) {
        cancelNotification(payload)
        return
    }
    // Both branches add one to the stored unread count before posting, so for example 3 becomes 4,
    // and the badge is updated with that value. On the main thread the image notification itself
    // is posted later, after this function returns.
    if (payload.imageUrl.isEmpty()) {
        notificationCount++
        createBigTextNotification(
            payload
        )
    } else {
        notificationCount++
        downloadImageForNotification(payload)
    }

    NotificationBadgeManager.updateNotificationCount(
        NdtvApplication.getApplication(), notificationCount
    )

    // The broadcast goes out whether or not the notification has been posted yet.
    if (payload.isBreakingNews()) {
        sendBreakingNewsBroadcast(payload)
    }
}

/*Create notification on system tray */
fun Context.createBigTextNotification(payload: Payload) {
    val smallIcon = R.drawable.ic_ndtv_notfctn
    // Clock millis truncated to Int serve as the PendingIntent request code, so intents from
    // different notifications do not overwrite each other's extras.
    val requestID = System.currentTimeMillis().toInt()
    val message = payload.message
    val id = payload.id
    val section = payload.section
    val notificationBuilder =
        NotificationCompat.Builder(this, DEFAULT_NOTIFICATION_CHANNEL_ID)

    notificationBuilder.run {
        setSmallIcon(smallIcon)
        if (payload.title.isNotEmpty()) {
            setContentTitle(payload.title)
        }
        setContentText(message)
        setStyle(NotificationCompat.BigTextStyle().bigText(message))
        setPriority(NotificationCompat.PRIORITY_DEFAULT)
        setColor(this@createBigTextNotification.getColor(R.color.notification_icon_colour))
        // Only breaking news gets a share action here.
        if (payload.isBreakingNews()) {
            createTransparentPendingIntent(this@createBigTextNotification, message, requestID, id, section).also { pendingIntent ->
                addAction(
                    NotificationCompat.Action(
                        0,
                        resources.getString(R.string.share),
                        pendingIntent
                    )
                )
            }
        }
    }
    val notificationResult = notificationBuilder.build()
    sendNotification(notificationResult, payload, id, requestID)
}

fun Context.sendBreakingNewsBroadcast(payload: Payload) {
    // setPackage limits delivery to receivers inside this app.
    val breakingNewsIntent = Intent("Breaking_News").apply {
        putExtra("message", payload.message)
        putExtra("gcm_notificatiion_id", payload.id)
        putExtra("from_gcm", true)
        putExtra("Notification Hub", payload.section)
        putExtra("title", payload.title)
        putExtra("gcm_story_image_url", payload.imageUrl)
        setPackage(packageName)
    }
    sendBroadcast(breakingNewsIntent)
}

/* Create notification with image on system tray */
fun Context.createCustomImageNotification(
    payload: Payload,
    bitmap: Bitmap
) {
    val smallIcon = R.drawable.ic_ndtv_notfctn
    val requestID = System.currentTimeMillis().toInt() + 6000
    // Collapsed notification to show in notification tray when not in expanded view.
    val collapsedRemoteView =
        RemoteViews(packageName, R.layout.picture_notification_collapsed)
    // Expanded notification to show in notification tray when dropdown notification.
    val expandedRemoteView =
        RemoteViews(packageName, R.layout.picture_notification_expanded)

    collapsedRemoteView.run {
        // Above R, that is API 31 and later, the logo and its padding are hidden in both layouts.
        // The share action below is also added only on those versions.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            setViewVisibility(R.id.image_logo, View.GONE)
            expandedRemoteView.setViewVisibility(R.id.image_logo, View.GONE)
            expandedRemoteView.setViewVisibility(R.id.icon_padding, View.GONE)
        }
        // In the collapsed layout, a title gives the text one line. Without a title, the title
        // view is hidden and the text gets two lines. The expanded layout only sets or hides the
        // title.
        if (payload.title.isNotEmpty()) {
            setTextViewText(R.id.title, payload.title)
            setTextViewLines(R.id.text, 1)
            expandedRemoteView.setTextViewText(R.id.title, payload.title)
        } else {
            setViewVisibility(R.id.title, View.GONE)
            setTextViewLines(R.id.text, 2)
            expandedRemoteView.setViewVisibility(R.id.title, View.GONE)
        }

        setTextViewText(R.id.text, payload.message)
        expandedRemoteView.setTextViewText(R.id.text, payload.message)
        // The picture appears only in the expanded view.
        expandedRemoteView.setImageViewBitmap(R.id.picture_view, bitmap)
    }

    val notificationBuilder =
        NotificationCompat.Builder(this, DEFAULT_NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(smallIcon)
            .setContentText(payload.message)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(collapsedRemoteView)
            .setCustomBigContentView(expandedRemoteView)

    notificationBuilder.run {
        setPriority(NotificationCompat.PRIORITY_DEFAULT)
        setColor(this@createCustomImageNotification.getColor(R.color.notification_icon_colour))
        if (payload.isBreakingNews() && Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            createTransparentPendingIntent(this@createCustomImageNotification, payload.message, requestID, payload.id, payload.section).also { pendingIntent ->
                addAction(
                    NotificationCompat.Action(
                        0,
                        resources.getString(R.string.share),
                        pendingIntent
                    )
                )
            }
        }
    }
    val notificationResult = notificationBuilder.build()
    sendNotification(notificationResult, payload, payload.id, requestID)
}

// On the main thread the image loads asynchronously; elsewhere it is fetched with a timeout.
// Either way a text notification is posted if the image fails to load.
fun Context.downloadImageForNotification(payload: Payload) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Glide.with(this)
            .asBitmap()
            .load(payload.imageUrl)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(8.toPx)))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?,
                ) {
                    createCustomImageNotification(
                        payload,
                        resource
                    )
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    createBigTextNotification(payload)
                }

                // No view holds the bitmap, so there is nothing to release when the request is
                // cleared.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    } else {
        var target: FutureTarget<Bitmap>? = null
        try {
            target = Glide.with(this)
                .asBitmap()
                .load(payload.imageUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(8.toPx)))
                .submit()
            // Blocks this thread for up to IMAGE_FETCH_TIMEOUT_SECONDS. A timeout, a failed load
            // or an interruption throws and is caught below.
            val bitmap = target!!.get(IMAGE_FETCH_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            createCustomImageNotification(payload, bitmap)
        } catch (e: Exception) {
            LogUtils.LOGD(TAG, "Notification image fetch failed, posting text notification: ${e.message}")
            createBigTextNotification(payload)
        } finally {
            // Clearing the target in finally frees the Glide request on success, failure and
            // timeout alike.
            if (target != null) {
                Glide.with(this).clear(target)
            }
        }
    }
}

/**
 * Converts density-independent pixels to pixels with the system display metrics, truncating the
 * result; for example 8 at density 2.75 gives 22.
 */
val Number.toPx: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

/* Create notification with image on system tray for regular modules*/
fun Context.createImageNotification(
    payload: Payload,
    bitmap: Bitmap
) {
    val smallIcon = R.drawable.ic_ndtv_notfctn
    val message = payload.message
    val id = payload.id
    val section = payload.section
    val requestID = System.currentTimeMillis().toInt()
    val notificationBuilder =
        NotificationCompat.Builder(this, DEFAULT_NOTIFICATION_CHANNEL_ID)

    notificationBuilder.run {
        setSmallIcon(smallIcon)
        if (payload.title.isNotEmpty()) {
            setContentTitle(payload.title)
        }
        setContentText(message)
        setPriority(NotificationCompat.PRIORITY_DEFAULT)
        setColor(this@createImageNotification.getColor(R.color.notification_icon_colour))
        // Unlike the other builders, this one adds the share action for every payload, not just
        // breaking news.
        createTransparentPendingIntent(
            this@createImageNotification, message, requestID, id, section
        ).also { pendingIntent ->
            addAction(
                NotificationCompat.Action(
                    0,
                    resources.getString(R.string.share),
                    pendingIntent
                )
            )
        }
    }
    val notificationResult = notificationBuilder.build()
    sendNotification(notificationResult, payload, id, requestID)
}

fun createTransparentPendingIntent(
    context: Context,
    message: String, requestID: Int,
    id: Int,
    section: String
): PendingIntent {
    val intent = Intent(context, FcmTransparentActivity::class.java).apply {
        putExtra("breaking_news", message)
        putExtra("gcm_notificatiion_id", id)
        putExtra("from_gcm", true)
        putExtra("Notification Hub", section)
    }
    // FLAG_UPDATE_CURRENT refreshes the extras of a matching PendingIntent with the same request
    // code, and FLAG_IMMUTABLE stops other apps from changing the intent.
    val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    return PendingIntent.getActivity(context, requestID, intent, flags)
}

fun Context.sendNotification(
    notification: Notification,
    payload: Payload,
    id: Int, requestID: Int
) {
    // The tap intent is set here for every notification, and FLAG_AUTO_CANCEL removes the
    // notification once it is tapped.
    notification.contentIntent = getNotificationContentIntent(payload, id, requestID)
    notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
    // Posting under id replaces any shown notification with the same id, which is also the id that
    // cancelNotification removes.
    val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
    notificationManager!!.notify(id, notification)
}

fun Context.getNotificationContentIntent(
    payload: Payload,
    id: Int,
    requestID: Int
): PendingIntent {
    // CLEAR_TOP with NEW_TASK brings an existing HomeActivity forward and closes the activities
    // above it. The extras tell it which story or URL the push refers to.
    val intent = Intent(this, HomeActivity::class.java).apply {
        putExtra("com.ralnodor.ndtv.push_notification", 1)
        putExtra("Notification Hub", payload.section)
        putExtra("from_gcm", true)
        putExtra("image_notification_url", payload.imageUrl)
        putExtra("push_msg", payload.message)
        putExtra("gcm_notificatiion_id", id)
        putExtra("fcm_notification_url", payload.url)
        putExtra("web_url", payload.weburl)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
    // This intent shares its request code with the share action but targets a different activity,
    // so the two PendingIntents stay separate.
    val flags = PendingIntent.FLAG_IMMUTABLE

    return PendingIntent.getActivity(this, requestID, intent, flags)
}

fun RemoteViews.setTextViewLines(
    viewID: Int,
    lines: Int
) {
    // RemoteViews cannot call setLines directly, so the method name is passed for the system to
    // invoke on the TextView.
    setInt(viewID, "setLines", lines)
}

/**
 * True only when both conditions hold: the lowercased section contains none of the listed markers,
 * including a fixed non-ASCII one, and url and weburl are both null or empty. For example, the
 * default section Notification Hub/All with no URLs counts as breaking news, while any section
 * containing podcast does not.
 */
fun Payload.isBreakingNews(): Boolean =
    !(this.section.lowercase().contains("matches/recent")
            || this.section.lowercase().contains("podcast")
            || this.section.lowercase().contains("\u092a\u0949\u0921\u0915\u093e\u0938\u094d\u091f") || this.section.lowercase().contains(
        "webstories"
    ))
            && TextUtils.isEmpty(this.url) && TextUtils.isEmpty(this.weburl)

fun Context.cancelNotification(payload: Payload) {
    // The delete id must equal the msgid an earlier notification was posted with for anything to
    // be removed. A missing notification service throws at the non-null assertion.
    val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
    notificationManager!!.cancel(payload.deleteId)
}
