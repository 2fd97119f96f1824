/*
 * Drives the quiz screen under Robolectric against a local content server that is started once for
 * the class and stopped after its last test. Each test first loads the home screen with the sports
 * config, then opens QuizPlayActivity through startQuiz, passing a quiz or survey JSON address.
 * The quiz tests click through the pages and poll the views with waitFor. The survey tests parse
 * the survey JSON themselves and place a SurveyFragment into the host's container. Results are
 * read back from PreferencesManager: the played-quiz map keyed by "winter-cup-quiz", and the
 * stored survey id.
 */
package com.velvino.core.sports;

import static com.velvino.core.sports.SportsTestSupport.BASE;
import static com.velvino.core.TestViews.findText;
import static com.velvino.core.TestViews.hasText;
import static com.velvino.core.sports.SportsTestSupport.startHomeWithSportsConfig;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.Gson;
import com.velvino.core.R;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.quiz.model.QuizResponse;
import com.velvino.core.quiz.ui.QuizPlayActivity;
import com.velvino.core.quiz.ui.SurveyFragment;
import com.velvino.core.utils.PreferencesManager;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ContentServer;

/** A quiz from its start page to its score, and a survey's answers sent to "surveypost". */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuizTest {

    /**
     * Shared by every test in the class; each test fetches from it, so it is started before the
     * first test and stopped only after the last.
     */
    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(ContentServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static QuizPlayActivity startQuiz(String url, boolean survey) {
        // The title and address travel as extras, both positions are zero, and the survey flag is
        // passed as "from_survey".
        Intent intent = new Intent().putExtra("title", "Winter Cup Quiz").putExtra("url_string", url)
                .putExtra("navigation_position", 0).putExtra("section_position", 0)
                .putExtra("from_survey", survey);
        // setup() takes the activity through create, start and resume, so its views exist when the
        // method returns.
        return Robolectric.buildActivity(QuizPlayActivity.class, intent).setup().get();
    }

    @Test
    public void aQuizGoesFromItsStartPageThroughTheQuestionToTheScore() throws Exception {
        startHomeWithSportsConfig();
        QuizPlayActivity quiz = startQuiz(BASE + "quiz/quiz.json", false);
        View root = quiz.getWindow().getDecorView();
        // Loading is asynchronous, so the start page counts as shown only once the title and the
        // start button's text both appear.
        waitFor(() -> hasText(root, "Winter Cup Quiz") && hasText(root, "Start Quiz"));
        quiz.findViewById(R.id.btnStart).performClick();
        // The question counts as shown only once the "India" answer view also exists, because the
        // next step clicks it.
        waitFor(() -> hasText(root, "Who won the 1st ODI?") && findText(root, "India") != null);
        findText(root, "India").performClick();
        // The Next button is looked up again on each poll because it may not exist yet; it also
        // has to be enabled, which this flow expects once an answer has been picked.
        waitFor(() -> quiz.findViewById(R.id.btnNext) != null && quiz.findViewById(R.id.btnNext).isEnabled());
        quiz.findViewById(R.id.btnNext).performClick();
        // One right answer out of one question.
        waitFor(() -> hasText(root, "100%"));
        // The score is sent with the player's details from the quiz's form, and the quiz counts as played.
        quiz.findViewById(R.id.btnSubmit).performClick();
        // The submit button is expected to open the details form, identified here by its heading.
        waitFor(() -> hasText(root, "Send your score"));
        ((EditText) quiz.findViewById(R.id.editName)).setText("Asha");
        ((EditText) quiz.findViewById(R.id.editEmail)).setText("asha@example.com");
        ((CheckBox) quiz.findViewById(R.id.checkboxTerms)).setChecked(true);
        // Sends the form with a name, an email and the terms ticked. The check then waits for the
        // played map to hold "100" under the quiz's key, which is the 100% shown earlier, stored
        // without the percent sign.
        quiz.findViewById(R.id.btnPlay).performClick();
        waitFor(() -> PreferencesManager.getInstance(quiz).getPlayedQuizDetail() != null
                && "100".equals(PreferencesManager.getInstance(quiz).getPlayedQuizDetail().get("winter-cup-quiz")));
    }

    @Test
    public void aQuizPlayedBeforeOpensAtItsScore() throws Exception {
        startHomeWithSportsConfig();
        LinkedHashMap<String, String> played = new LinkedHashMap<>();
        // A score of 50 is saved before the activity opens, so the activity is expected to go
        // straight to its score and show "50%".
        played.put("winter-cup-quiz", "50");
        PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).savePlayedQuizDetail(played);
        QuizPlayActivity quiz = startQuiz(BASE + "quiz/quiz.json", false);
        waitFor(() -> hasText(quiz.getWindow().getDecorView(), "50%"));
    }

    @Test
    public void aSurveysAnswersAreSentAndTheSurveyCountsAsDone() throws Exception {
        startHomeWithSportsConfig();
        QuizResponse survey;
        // The survey JSON is fetched over HTTP and parsed with Gson into the same QuizResponse
        // model the fragment takes, so the fragment gets its data directly.
        try (InputStream in = new URL(BASE + "quiz/survey.json").openStream()) {
            survey = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), QuizResponse.class);
        }
        QuizPlayActivity host = startQuiz(BASE + "quiz/survey.json", true);
        // commitNow applies the replacement synchronously, so the fragment's views can be polled
        // right after this call.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container,
                SurveyFragment.Companion.newInstance(0, 0, "", survey, "Asha", "asha@example.com", "", false)).commitNow();
        View root = host.getWindow().getDecorView();
        waitFor(() -> host.findViewById(R.id.et_comment) != null);
        ((EditText) host.findViewById(R.id.et_comment)).setText("The final over");
        host.findViewById(R.id.btn_submit).performClick();
        // Submitting is expected to store the survey's id. waitFor polls until it appears, and the
        // assert repeats the same condition so that a failure reports the values.
        waitFor(() -> "fan-survey".equals(PreferencesManager.getInstance(host).getSurveyId()));
        assertEquals("fan-survey", PreferencesManager.getInstance(host).getSurveyId());
    }

    @Test
    public void aSurveyWithAVideoBackgroundAndNoImageShowsItsQuestions() throws Exception {
        startHomeWithSportsConfig();
        String json;
        try (InputStream in = new URL(BASE + "quiz/survey.json").openStream()) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The questions' page has a video background and no background image.
        QuizResponse survey = new Gson().fromJson(json.replace("\"type\": \"question\",",
                "\"type\": \"question\", \"videobg\": \"http://localhost:8765/media/hls/live.m3u8\","), QuizResponse.class);
        QuizPlayActivity host = startQuiz(BASE + "quiz/survey.json", true);
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container,
                SurveyFragment.Companion.newInstance(0, 0, "", survey, "Asha", "asha@example.com", "", false)).commitNow();
        // Passes only when the comment field exists and the video layout is visible at the same
        // time.
        waitFor(() -> host.findViewById(R.id.et_comment) != null
                && host.findViewById(R.id.thumbVideoLayout).getVisibility() == View.VISIBLE);
    }
}
