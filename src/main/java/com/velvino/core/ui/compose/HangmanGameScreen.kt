/*
 * Renders a hangman-style headline puzzle as a Compose widget, together with its streak badge,
 * life eggs, result panels and analytics. HangmanGameScreen loads the word list from
 * PreferencesManager and picks the current word with pickNextWord, using a tier from
 * computeAndApplyHangmanTier. It keeps per-word guess state keyed on the uppercased headline and
 * derives won, lost and remaining lives on every recomposition. LaunchedEffects react to those
 * flags by updating the weekly streak in preferences and sending analytics. The panel callbacks
 * either retry the same word or call onNextWord, which removes the word, saves the shorter list
 * and picks the next one.
 */
package com.velvino.core.ui.compose

import android.content.Context
import android.text.TextUtils
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import coil3.compose.AsyncImage
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.moengage.MoEngageHelper
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.getLogoHeight
import com.velvino.core.utils.getWidgetLogo
import java.util.Calendar
import java.util.Locale
import kotlin.math.max

val hangmanDefaultValue = 0

/**
 * Each font family is built once at file level and shared by every composable below.
 */
private val FontMenuSemibold = FontFamily(Font(R.font.menu_font_semibold))
private val FontInterBold = FontFamily(Font(R.font.inter_bold))
private val FontInter = FontFamily(Font(R.font.inter))
private val FontGaramondBoldExtra = FontFamily(Font(R.font.eb_garamond_bold_extra))

/**
 * Each inner list is the crack drawing for one egg. Each FloatArray is one segment as x1, y1, x2,
 * y2, given as fractions of the canvas width and height. LifeEgg picks a list by index modulo the
 * list count. There are seven patterns and TOTAL_LIVES is 7, so every egg in the row gets a
 * different crack, from one segment on the first egg up to eight on the last.
 */
private val EggCrackPatterns: List<List<FloatArray>> = listOf(
    listOf(floatArrayOf(0.5f, 0.22f, 0.56f, 0.46f)),
    listOf(
        floatArrayOf(0.38f, 0.28f, 0.44f, 0.50f),
        floatArrayOf(0.62f, 0.30f, 0.57f, 0.52f)
    ),
    listOf(
        floatArrayOf(0.50f, 0.20f, 0.50f, 0.42f),
        floatArrayOf(0.50f, 0.42f, 0.41f, 0.58f),
        floatArrayOf(0.50f, 0.42f, 0.60f, 0.56f)
    ),
    listOf(
        floatArrayOf(0.44f, 0.22f, 0.39f, 0.44f),
        floatArrayOf(0.58f, 0.26f, 0.63f, 0.46f),
        floatArrayOf(0.50f, 0.52f, 0.44f, 0.66f)
    ),
    listOf(
        floatArrayOf(0.50f, 0.18f, 0.55f, 0.33f),
        floatArrayOf(0.55f, 0.33f, 0.47f, 0.50f),
        floatArrayOf(0.47f, 0.50f, 0.54f, 0.63f),
        floatArrayOf(0.47f, 0.50f, 0.37f, 0.60f)
    ),
    listOf(
        floatArrayOf(0.50f, 0.35f, 0.38f, 0.20f),
        floatArrayOf(0.50f, 0.35f, 0.64f, 0.22f),
        floatArrayOf(0.50f, 0.35f, 0.42f, 0.56f),
        floatArrayOf(0.50f, 0.35f, 0.61f, 0.53f),
        floatArrayOf(0.50f, 0.35f, 0.50f, 0.62f)
    ),
    listOf(
        floatArrayOf(0.50f, 0.20f, 0.50f, 0.40f),
        floatArrayOf(0.50f, 0.40f, 0.40f, 0.55f),
        floatArrayOf(0.50f, 0.40f, 0.61f, 0.55f),
        floatArrayOf(0.40f, 0.55f, 0.34f, 0.70f),
        floatArrayOf(0.61f, 0.55f, 0.66f, 0.70f),
        floatArrayOf(0.50f, 0.40f, 0.50f, 0.66f),
        floatArrayOf(0.34f, 0.30f, 0.50f, 0.40f),
        floatArrayOf(0.66f, 0.28f, 0.50f, 0.40f)
    )
)

/**
 * Pill-shaped streak badge. When score changes, AnimatedContent slides the new number in from
 * below by its full height and slides the old one out upward, with both fading.
 */
@Composable
fun HangManeScoreBadge(
    score: Int,
    textColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier
) {
    // A 50 percent corner radius gives fully round ends. The same shape is passed to clip,
    // background and border so all three outlines match.
    val shape = RoundedCornerShape(50)
    Box(
        modifier = modifier
            .height(30.dp)
            .clip(shape)
            .background(backgroundColor, shape)
            .border(1.dp, Color(0x331F1B14), shape)
            .padding(start = 4.dp, end = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = "\uD83D\uDD25",
                fontSize = 14.sp
            )

            Spacer(Modifier.width(2.dp))

            Text(
                text = "STREAK ",
                color = textColor,
                fontSize = 12.sp,
                fontFamily = FontInterBold
            )

            // targetState is the score, so the transition runs only when the number actually
            // changes, not on every recomposition.
            AnimatedContent(
                targetState = score,
                transitionSpec = {
                    (slideInVertically { it } + fadeIn()) togetherWith (slideOutVertically { -it } + fadeOut())
                },
                label = "scoreAnimation"
            ) { count ->
                Text(
                    text = count.toString(),
                    color = textColor,
                    fontSize = 12.sp,
                    fontFamily = FontInterBold
                )
            }
        }
    }
}


/**
 * Main game composable. newsItems supplies the logo, title and widget height, and onClick runs
 * when the logo or title is tapped. All game progress lives in remembered state plus
 * PreferencesManager, so the screen needs no other input.
 */
@Composable
fun HangmanGameScreen(newsItems: NewsItems, onClick: () -> Unit) {
    val context = LocalContext.current
    val hapticFeedback = LocalHapticFeedback.current

    val sharedPref = PreferencesManager.getInstance(context)
    val textColor = Color(0xFF1F1B14)
    // Loaded once per composition from the saved list. A null saved list leaves it empty. Because
    // it is a snapshot list, removing a played word from it is observed by Compose.
    val gameList = remember { mutableStateListOf<NewsItems>().apply { sharedPref.hangManGameQuesList?.let { addAll(it) } } }
    // neverEqualPolicy makes every assignment count as a change, even when the new value equals
    // the old one (for example null again once the list is empty). The first pick also runs
    // computeAndApplyHangmanTier, which may reset the stored consecutive-fail count.
    var word by remember {
        mutableStateOf(
            pickNextWord(gameList, computeAndApplyHangmanTier(sharedPref)),
            neverEqualPolicy()
        )
    }
    val widgetLogo = getWidgetLogo(context, newsItems)
    val logoHeight = getLogoHeight(newsItems.widgetheight)
    // The streak score is reset at the start of every week (Monday, midnight)
    val sharedPreferenceNS = remember {
        // Example: on a Wednesday at 15:00 the time is cleared to midnight and the loop steps back
        // two days to Monday 00:00. On a Monday it does not loop at all. The default time zone of
        // Calendar.getInstance is used.
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        while (cal[Calendar.DAY_OF_WEEK] != Calendar.MONDAY) {
            cal.add(Calendar.DATE, -1)
        }
        val monday = cal.timeInMillis
        // This block runs only when the screen first enters composition. If the saved reset time
        // is older than this week's Monday, for example last Monday's value, the score is zeroed
        // and this Monday is stored. Otherwise the saved score carries on.
        mutableStateOf(
            if (sharedPref.hangmanGameScoreResetTime < monday) {
                sharedPref.saveHangmanGameScore(0)
                sharedPref.saveHangmanGameScoreResetTime(monday)
                0
            } else {
                sharedPref.hangmanGameScore
            }
        )
    }
    // A null word gives an empty headline, which keeps won and hintReveal false. The
    // AllWordsPlayedPanel branch then handles it.
    val headline = word?.word.orEmpty().uppercase(Locale.ROOT)
    val hint = word?.hint.orEmpty()
    // These per-word states are recreated when headline changes. A next word with the same text
    // would keep them, which is why onNextWord also clears the lists and wrongCount itself.
    val guessedLetters = remember(headline) { mutableStateListOf<Char>() }
    val correctLetters = remember(headline) { mutableStateListOf<Char>() }
    val wrongCount = remember(headline) { mutableStateOf(0) }
    val revealed = remember(headline) { mutableStateOf(false) }
    val attemptCount = remember(headline) { mutableStateOf(0) }
    // Not keyed on headline, so fireworksKey, showStreakTooltip and badgeHeight outlive word
    // changes. fireworksKey only grows, so each win gives FireworksView a new value.
    val fireworksKey = remember { mutableStateOf(0) }
    val showStreakTooltip = remember { mutableStateOf(false) }
    val badgeHeight = remember { mutableStateOf(0) }
    // Example: three wrong guesses leave 7 - 3 = 4 lives.
    val lives = TOTAL_LIVES - wrongCount.value
    // Non-letters such as spaces and punctuation count as solved. "NEW YORK" is won once N, E, W,
    // Y, O, R and K are all in correctLetters. An empty headline never wins.
    val won = headline.isNotEmpty() && headline.all { !it.isLetter() || it in correctLetters }
    // Lost once wrongCount reaches TOTAL_LIVES. Try Again clears wrongCount, so lost can become
    // false again for the same word.
    val lost = lives <= 0
    val hintReveal = !won && !lost && headline.isNotEmpty()

    // Keyed on won and headline, so the streak is raised once per transition into a win, not on
    // each recomposition. The new score is written both to state and to preferences. The attempt
    // number is one-based: a first-try win reports 1.
    LaunchedEffect(won, headline) {
        if (won) {
            val newScore = sharedPreferenceNS.value + 1
            sharedPreferenceNS.value = newScore
            sharedPref.saveHangmanGameScore(newScore)
            sendHangmanPlayedGA(context, headline, "win", attemptCount.value + 1)
            fireworksKey.value++
            showStreakTooltip.value = true
        }
    }
    // Runs each time lost turns true, including after every Try Again on the same word. Each loss
    // is reported with its own attempt number.
    LaunchedEffect(lost, headline) {
        if (lost) {
            sendHangmanPlayedGA(context, headline, "loss", attemptCount.value + 1)
        }
    }
    // Revealing the answer ends the streak. The score is zeroed in state and in preferences, and
    // the streak tooltip is hidden.
    LaunchedEffect(revealed.value, headline) {
        if (revealed.value) {
            sharedPreferenceNS.value = 0
            sharedPref.saveHangmanGameScore(0)
            showStreakTooltip.value = false
        }
    }
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                ) {
                    // The logo is shown when its URL is not blank, else the title when it is not
                    // empty, else nothing. Either one gives haptic feedback before calling
                    // onClick.
                    if (!widgetLogo.isNullOrBlank()) {
                        AsyncImage(
                            model = widgetLogo,
                            contentDescription = "",
                            modifier = Modifier
                                .height(logoHeight.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                                    onClick()
                                }
                        )
                    } else if (!TextUtils.isEmpty(newsItems.title)) {
                        Text(
                            text = newsItems.title,
                            modifier = Modifier
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                                    onClick()
                                },
                            color = Color.White,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontMenuSemibold
                        )
                    }
                }

                Box(
                    modifier = Modifier.align(Alignment.Top)
                ) {
                    // The badge reports its own pixel height so the tooltip Popup below can be
                    // offset just under it. Tapping toggles the tooltip.
                    HangManeScoreBadge(
                        score = sharedPreferenceNS.value,
                        textColor = textColor,
                        backgroundColor = Color(0xFFFFFCF6),
                        modifier = Modifier
                            .onSizeChanged { badgeHeight.value = it.height }
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                                showStreakTooltip.value = !showStreakTooltip.value
                            }
                    )
                    if (showStreakTooltip.value) {
                        // Example: with a 90 px badge and a 6 dp gap at 3x density, the popup is
                        // placed 90 + 18 = 108 px down from the top of this Box, aligned to its
                        // end.
                        val gapPx = with(LocalDensity.current) { 6.dp.roundToPx() }
                        // Shown right below the badge
                        Popup(
                            alignment = Alignment.TopEnd,
                            offset = IntOffset(0, badgeHeight.value + gapPx),
                            onDismissRequest = { showStreakTooltip.value = false },
                            properties = PopupProperties(focusable = false)
                        ) {
                            // Days left until the weekly reset on Monday
                            val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
                            // Calendar numbers Sunday as 1 through Saturday as 7, and Monday is 2.
                            // Wednesday gives (2 - 4 + 7) % 7 = 5 days. Sunday gives (2 - 1 + 7) %
                            // 7 = 1 day. Monday gives 0, which is shown as 7 because the reset has
                            // just happened.
                            val daysLeft = (Calendar.MONDAY - today + 7) % 7
                            WeeklyHangmanStreakResetTooltip(days = if (daysLeft == 0) 7 else daysLeft)
                        }
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(3.dp)
                    .background(textColor)
            )
            Spacer(Modifier.height(6.dp))

            // The lives caption appears only while there is a word to play.
            word?.let {
                Text(
                    text = "- $lives OF $TOTAL_LIVES LIVES -",
                    color = Color(0xFF5C5340),
                    fontSize = 11.sp,
                    fontFamily = FontInterBold
                )
                Spacer(Modifier.height(12.dp))
            }

            // wrongCount decides how many eggs, counted from the left, are drawn cracked.
            HangmanLivesRow(lostLives = wrongCount.value)

            Spacer(Modifier.height(12.dp))
            Canvas(modifier = Modifier.fillMaxWidth().height(1.dp)) {
                drawLine(
                    color = Color(0xFFC9C2B0),
                    start = Offset(0f, size.height / 2f),
                    end = Offset(size.width, size.height / 2f),
                    strokeWidth = size.height
                )
            }
            Spacer(Modifier.height(8.dp))
            // The hint box and its spacing are skipped when the item has no hint.
            if (hint.isNotEmpty()) {
                HintBox(
                    hint = hint
                )
                Spacer(Modifier.height(12.dp))
            }

            // correctLetters, not guessedLetters, is passed here. Wrong guesses never affect the
            // slots.
            WordSlots(
                word = headline,
                guessed = correctLetters,
                revealed = revealed.value,
                won = won
            )

            Spacer(Modifier.height(16.dp))
            // Order matters here. The fail count is updated before computeAndApplyHangmanTier
            // reads it. Example: a second lost word in a row makes the count 2, so the next tier
            // drops by one and the count goes back to 0. Leaving a word that was not lost resets
            // the count to 0.
            val onNextWord: () -> Unit = {
                word?.let { gameList.remove(it) }
                updateHangmanListToPrefs(context, gameList)
                sharedPref.hangmanConsecutiveFails = if (lost) sharedPref.hangmanConsecutiveFails + 1 else 0
                word = pickNextWord(gameList, computeAndApplyHangmanTier(sharedPref))
                guessedLetters.clear()
                correctLetters.clear()
                wrongCount.value = 0
            }
            when {
                // The null-word branch comes first because an empty headline would otherwise fall
                // through to the guessing UI. won and lost cannot both be true, since a correct
                // guess never adds a wrong count.
                word == null -> AllWordsPlayedPanel()
                won -> WinPanel {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    onNextWord()
                }
                // Reveal is offered only when attemptCount is above 2. Each Try Again adds one, so
                // the button first shows on the fourth loss of the same word. Try Again clears the
                // letters and wrongCount, which turns lost false and returns to guessing.
                lost -> if (!revealed.value) {
                    LosePanel(
                        showReveal = attemptCount.value > 2,
                        onTryAgain = {
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                            attemptCount.value++
                            guessedLetters.clear()
                            correctLetters.clear()
                            wrongCount.value = 0
                        },
                        onReveal = {
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                            sendHangmanPlayedGA(
                                context,
                                headline,
                                attemptNumber = attemptCount.value + 1,
                                attemptsBeforeSkip = attemptCount.value
                            )
                            revealed.value = true
                        }
                    )
                } else {
                    // Reached only after a reveal, when lost stays true. Moving on therefore
                    // counts the word as a fail in onNextWord.
                    RevealedPanel {
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        onNextWord()
                    }
                }

                else -> {
                    // Every tapped letter is recorded as guessed. It counts as correct if the
                    // uppercase headline contains it, and otherwise costs one life.
                    GuessRiddleScreen(guessedLetters, correctLetters, hintReveal) { letter ->
                        guessedLetters.add(letter)
                        if (headline.contains(letter)) {
                            correctLetters.add(letter)
                        } else {
                            wrongCount.value++
                        }
                    }
                    Spacer(Modifier.height(8.dp))
                }
            }

        }
        // The fireworks are drawn over the whole widget only while won. A new key per win lets
        // FireworksView tell wins apart.
        if (won) {
            FireworksView(fireworksKey.value, Modifier.matchParentSize())
        }
    }
}

/**
 * This one constant sets both the lives count in the game logic and the number of eggs drawn.
 */
private const val TOTAL_LIVES = 7

/**
 * Dark rounded bubble with a small triangle arrow. By default the arrow is drawn above the text
 * pointing up. With pointDown it goes below the text pointing down. The arrow's 16 dp horizontal
 * padding, with the default End alignment, keeps it inset from the bubble's edge.
 */
@Composable
fun StreakTooltip(
    text: String,
    pointDown: Boolean = false,
    horizontal: Alignment.Horizontal = Alignment.End,
    modifier: Modifier = Modifier
) {
    val bg = Color(0xFF3D3D3D)
    val arrow: @Composable () -> Unit = {
        Canvas(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .size(width = 12.dp, height = 6.dp)
        ) {
            // Both triangles use the full arrow box: a flat edge along one side and the tip at the
            // middle of the opposite side.
            val path = Path().apply {
                if (pointDown) {
                    moveTo(0f, 0f)
                    lineTo(size.width, 0f)
                    lineTo(size.width / 2f, size.height)
                } else {
                    moveTo(0f, size.height)
                    lineTo(size.width, size.height)
                    lineTo(size.width / 2f, 0f)
                }
                close()
            }
            drawPath(path, bg)
        }
    }
    Column(modifier = modifier, horizontalAlignment = horizontal) {
        if (!pointDown) {
            arrow()
        }
        Text(
            text = text,
            modifier = Modifier
                .background(bg, RoundedCornerShape(16.dp))
                .padding(horizontal = 12.dp, vertical = 6.dp),
            color = Color.White,
            fontSize = 11.sp,
            fontFamily = FontFamily(Font(R.font.inter_bold))
        )
        if (pointDown) {
            arrow()
        }
    }
}
/**
 * The singular resource is chosen only for exactly one day. Both resources receive days as their
 * format argument.
 */
@Composable
fun WeeklyHangmanStreakResetTooltip(
    days: Int,
    modifier: Modifier = Modifier
) {
    val rawText = if (days == 1) {
        stringResource(R.string.streak_reset_in_day, days)
    } else {
        stringResource(R.string.streak_reset_in_days, days)
    }

    StreakTooltip(
        text = rawText,
        modifier = modifier
    )
}


/**
 * Shown when pickNextWord returns null, meaning no word is left to play.
 */
@Composable
private fun AllWordsPlayedPanel() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = stringResource(R.string.that_s_a_wrap),
            color = Color(0xFF1F1B14),
            fontSize = 22.sp,
            fontFamily = FontGaramondBoldExtra
        )

        Spacer(Modifier.height(4.dp))

        Text(
            text = stringResource(R.string.played_all_play_again_tomorrow),
            modifier = Modifier.fillMaxWidth(),
            color = Color(0xFF5C5340),
            fontSize = 14.sp,
            fontFamily = FontInter,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The tier for the next game comes from the stored count plus one. After two or more consecutive
 * fails, the fail count is reset to 0 as a side effect and one tier lower is returned, never below
 * 1. Example: nextTier 3 with 2 fails returns 2. nextTier 1 with 3 fails returns 1.
 */
fun computeAndApplyHangmanTier(prefsManager: PreferencesManager): Int {
    val gameCount = prefsManager.hangmanDailyWordCount
    val nextTier = tierFromCount(gameCount + 1)
    return if (prefsManager.hangmanConsecutiveFails >= 2) {
        prefsManager.hangmanConsecutiveFails = 0
        max(1, nextTier - 1)
    } else {
        nextTier
    }
}

/**
 * Eggs with an index below lostLives are cracked. Example: lostLives 2 cracks eggs 0 and 1 and
 * leaves five intact.
 */
@Composable
fun HangmanLivesRow(lostLives: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(TOTAL_LIVES) { i ->
            LifeEgg(cracked = i < lostLives, index = i)
        }
    }
}

/**
 * Shows the hint wrapped in literal double quotes.
 */
@Composable
private fun HintBox(
    hint: String
) {
    Box(
        modifier = Modifier
            .border(1.dp, Color(0xFFC9C2B0))
            .background(Color(0xFFF5EFD9))
            .padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        Text(
            text = "\"$hint\"",
            color = Color(0xFF1F1B14),
            fontSize = 14.sp,
            fontStyle = FontStyle.Italic,
            fontFamily = FontInterBold
        )
    }
}


/**
 * Colors show the slot's state. Correct letters and their underline use the accent color. A slot
 * shown without being guessed, either revealed or a non-letter, gets a dark underline. A hidden
 * slot gets a pale one. After a win the underline is replaced by an equal-height spacer, so the
 * row height does not jump.
 */
@Composable
fun LetterSlot(letter: Char, showLetter: Boolean, isCorrect: Boolean, won: Boolean) {
    val underlineColor = Color(0xFF48744C)
    val letterColor = if (isCorrect) underlineColor else Color(0xFF1F1B14)
    val lineColor =
        if (!isCorrect) if (showLetter) Color(0xFF1F1B14) else Color(0xFFCFD3DB) else underlineColor
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier.size(20.dp, 26.dp),
            contentAlignment = Alignment.Center
        ) {
            if (showLetter) {
                Text(
                    text = letter.toString(),
                    color = letterColor,
                    fontSize = 16.sp,
                    fontFamily = FontInterBold
                )
            }
        }
        if (!won) {
            Box(
                modifier = Modifier
                    .width(20.dp)
                    .height(2.5.dp)
                    .background(lineColor)
            )
        } else {
            Spacer(Modifier.height(2.5.dp))
        }
    }
}


/**
 * The scale starts at 1.45 for an intact egg, but it is applied only in the cracked branch. When
 * cracked turns true, a low-damping spring shrinks the broken egg from 1.45 to 1.0 with a bounce.
 * Un-cracking after Try Again snaps back with no animation. An egg first composed already cracked
 * starts at 1.0 and does not pop.
 */
@Composable
private fun LifeEgg(cracked: Boolean, index: Int) {
    val scale by animateFloatAsState(
        targetValue = if (cracked) 1.0f else 1.45f,
        animationSpec = if (cracked) spring(dampingRatio = 0.35f, stiffness = 70f)
        else snap(),
        label = "eggPop"
    )

    Box(
        modifier = Modifier.size(32.dp, 38.dp),
        contentAlignment = Alignment.Center
    ) {
        if (!cracked) {
            Image(
                painter = painterResource(R.drawable.ic_egg),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Fit
            )
        } else {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .graphicsLayer { scaleX = scale; scaleY = scale }
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_broken_egg),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Fit
                )
                Canvas(modifier = Modifier.matchParentSize()) {
                    // The same index always picks the same pattern, so an egg's crack does not
                    // change between recompositions.
                    val patterns = EggCrackPatterns[index % EggCrackPatterns.size]
                    val path = Path()
                    // Each segment starts with its own moveTo, so all segments share one path but
                    // are drawn as separate strokes.
                    patterns.forEach { s ->
                        path.moveTo(size.width * s[0], size.height * s[1])
                        path.lineTo(size.width * s[2], size.height * s[3])
                    }
                    drawPath(
                        path = path,
                        color = Color(0.93f, 0.85f, 0.72f, 0.85f),
                        style = Stroke(width = 1.1.dp.toPx(), cap = StrokeCap.Round)
                    )
                }
            }
        }
    }
}

/**
 * The Try Again button is always shown. Reveal appears only when showReveal is true, with a
 * warning tooltip above it.
 */
@Composable
private fun LosePanel(showReveal: Boolean, onTryAgain: () -> Unit, onReveal: () -> Unit) {
    val context = LocalContext.current
    val sharedPreference = PreferencesManager.getInstance(context)

    var showRevealTooltip by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.stop_the_press),
            color = Color(0xFF1F1B14),
            fontSize = 22.sp,
            fontFamily = FontGaramondBoldExtra
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.the_headline_got_away),
            color = Color(0xFF5C5340),
            fontSize = 12.sp,
            fontFamily = FontInter
        )
        Spacer(Modifier.height(16.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ShadowedTextButton(
                text = stringResource(R.string.txt_try_again),
                background = Color(0xFF1F1B14),
                textColor = Color(0xFFFFFCF6),
                border = null,
                action = onTryAgain
            )
            if (showReveal) {
                // Runs once when the Reveal button first enters composition. The warning is shown
                // only if the saved streak score is above 0, because there is nothing to lose
                // otherwise.
                LaunchedEffect(Unit) {
                    showRevealTooltip = sharedPreference.hangmanGameScore > 0
                }
                Box {
                    ShadowedTextButton(
                        text = "REVEAL",
                        background = Color(0xFFFFFCF6),
                        textColor = Color(0xFF1F1B14),
                        border = Color(0xFF1F1B14),
                        action = {
                            showRevealTooltip = false
                            onReveal()
                        }
                    )
                    if (showRevealTooltip) {
                        val gapPx = with(LocalDensity.current) { 6.dp.roundToPx() }
                        val edgePx = with(LocalDensity.current) { 12.dp.roundToPx() }
                        // Places the tooltip centered above the button, kept inside the window
                        val positionProvider = remember(gapPx, edgePx) {
                            object : PopupPositionProvider {
                                override fun calculatePosition(
                                    anchorBounds: IntRect,
                                    windowSize: IntSize,
                                    layoutDirection: LayoutDirection,
                                    popupContentSize: IntSize
                                ): IntOffset {
                                    // The tooltip is centered over the anchor, then kept edgePx
                                    // from both window edges. Example: window 1080, popup 300,
                                    // edge 36 gives the range 36..744, and an anchor at 900 with
                                    // width 200 gives 850, clamped to 744. The max keeps the upper
                                    // bound from dropping below edgePx when the popup is wider
                                    // than the window minus margins, which would make coerceIn
                                    // throw.
                                    val x = (anchorBounds.left + (anchorBounds.width - popupContentSize.width) / 2)
                                        .coerceIn(edgePx, max(edgePx, windowSize.width - popupContentSize.width - edgePx))
                                    // Places the popup's bottom gapPx above the button's top. y is
                                    // not clamped.
                                    val y = anchorBounds.top - popupContentSize.height - gapPx
                                    return IntOffset(x, y)
                                }
                            }
                        }
                        Popup(
                            popupPositionProvider = positionProvider,
                            onDismissRequest = { showRevealTooltip = false },
                            properties = PopupProperties(focusable = false)
                        ) {
                            StreakTooltip(
                                text = "Reveal ends your streak",
                                pointDown = true,
                                horizontal = Alignment.CenterHorizontally
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun RevealedPanel(onNext: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.headline_revealed),
            color = Color(0xFF1F1B14),
            fontSize = 22.sp,
            fontFamily = FontGaramondBoldExtra
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.better_luck_on_the_next_one),
            color = Color(0xFF5C5340),
            fontSize = 12.sp,
            fontFamily = FontInter
        )
        Spacer(Modifier.height(16.dp))
        ShadowedTextButton(stringResource(R.string.next_riddle), Color(0xFF1F1B14), Color(0xFFFFFCF6), null, onNext)
    }
}

/**
 * Pill button with a flat shadow. The shadow box fills the parent and is shifted down and right.
 * The outer end and bottom padding reserves room for that shift. clickable comes after clip, so
 * the touch ripple stays inside the pill. It comes before padding, so the padded area is tappable
 * too.
 */
@Composable
fun ShadowedTextButton(
    text: String,
    background: Color,
    textColor: Color,
    border: Color?,
    action: () -> Unit
) {
    val shape = RoundedCornerShape(50)
    Box(modifier = Modifier.padding(end = 2.dp, bottom = 2.dp)) {
        Box(
            modifier = Modifier
                .matchParentSize()
                .offset(3.dp, 3.dp)
                .background(Color(0xFFC9C2B0), shape)
        )
        Box(
            modifier = Modifier
                .clip(shape)
                .background(background)
                .let { if (border != null) it.border(1.dp, border, shape) else it }
                .clickable { action() }
                .padding(horizontal = 18.dp, vertical = 8.dp)
        ) {
            Text(text = text, color = textColor, fontSize = 14.sp, fontFamily = FontInterBold)
        }
    }
}

/**
 * Same pill-with-shadow layout as ShadowedTextButton, built inline with a 2 dp shadow offset.
 */
@Composable
private fun WinPanel(onNext: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                text = stringResource(R.string.bravo),
                color = Color(0xFF1F1B14),
                fontSize = 22.sp,
                fontFamily = FontGaramondBoldExtra
            )

            Spacer(Modifier.height(4.dp))

            Text(
                text = stringResource(R.string.you_cracked_the_headline),
                color = Color(0xFF5C5340),
                fontSize = 12.sp,
                fontFamily = FontInter
            )

            Spacer(Modifier.height(16.dp))

            val shape = RoundedCornerShape(50)
            Box(modifier = Modifier.padding(end = 2.dp, bottom = 2.dp)) {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .offset(2.dp, 2.dp)
                        .background(Color(0xFFC9C2B0), shape)
                )
                Box(
                    modifier = Modifier
                        .clip(shape)
                        .background(Color(0xFF1F1B14))
                        .clickable { onNext() }
                        .padding(horizontal = 18.dp, vertical = 8.dp)
                ) {
                    Text(
                        text = stringResource(R.string.next_riddle),
                        color = Color(0xFFFFFCF6),
                        fontSize = 14.sp,
                        fontFamily = FontInterBold
                    )
                }
            }
        }
    }
}

/**
 * Each character of each space-separated token becomes one slot, and all slots are direct children
 * of the FlowRow. No slot stands for a space, and a line wrap may fall inside a token.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun WordSlots(
    word: String,
    guessed: List<Char>,
    revealed: Boolean,
    won: Boolean
) {

    // Splitting on single spaces and dropping empty pieces means repeated or edge spaces add no
    // slots.
    val words = remember(word) { word.split(' ').filter { it.isNotEmpty() } }

    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterVertically)
    ) {
        // A letter is shown when the answer is revealed, when it is not a letter at all, or when
        // it has been guessed correctly. Only guessed letters get the correct styling.
        words.forEach { token ->

            token.forEach { c ->
                LetterSlot(
                    letter = c,
                    showLetter = revealed || !c.isLetter() || c in guessed,
                    isCorrect = c in guessed,
                    won = won
                )
            }
        }
    }
}
/**
 * Example: a reveal call with headline "NEW YORK", attemptNumber 4 and attemptsBeforeSkip 3 sends
 * word "new york", attempt_number 4 and attempts_before_skip 3, with no guess_result.
 */
fun sendHangmanPlayedGA(
    context: Context,
    word: String?,
    guessResult: String? = null,
    attemptNumber: Int,
    attemptsBeforeSkip: Int? = null
) {
    // The word is lowercased with Locale.ROOT for analytics. Only calls with a guessResult, win or
    // loss, go to MoEngage; reveals do not. word must be non-null in that case, or the !! throws.
    // Parameters with no value are left out of the event.
    GA4AnalyticsHandler.ga4ClickEventInt(context, "hangman_played", listOf(
        "word" to word?.lowercase(Locale.ROOT),
        "guess_result" to guessResult,
        "attempt_number" to attemptNumber,
        "attempts_before_skip" to attemptsBeforeSkip
    ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap(), true, "", "")
    // The MoEngage call takes alternating keys and values. word_length is the length of the word
    // as passed in, which for headlines includes spaces.
    if (guessResult != null) {
        MoEngageHelper.trackHangManGuess(context,
            "word_length", word!!.length,
                "word", word,
            "guess_result", guessResult,
            "attempt_number", attemptNumber)
    }
}
/**
 * Each item is rebuilt with only word, hint and difficulty copied into a new NewsItems, so any
 * other fields are saved with their defaults. The order of gameList is kept, and an empty list
 * saves an empty list.
 */
fun updateHangmanListToPrefs(context: Context, gameList: List<NewsItems>) {
    val newList = ArrayList<NewsItems>()
    for (i in gameList.indices) {
        val item = NewsItems()
        item.word = gameList[i].word
        item.hint = gameList[i].hint
        item.difficulty = gameList[i].difficulty
        newList.add(item)
    }
    PreferencesManager.getInstance(context).saveHangManGameQuesList(newList)
}
