package com.velvino.core.quiz.ui;

import android.os.Bundle;

import com.velvino.core.R;
import com.velvino.core.databinding.ActivityQuizPlayBinding;
import com.velvino.core.ui.BaseActivity;

/**
 * Hosts one quiz or survey in R.id.container: the start page first, then the question, form and
 * end pages it opens. The intent carries the start page's arguments: "title", "url_string",
 * "navigation_position", "section_position", "web_url" and "from_survey".
 */
public class QuizPlayActivity extends BaseActivity {

    private ActivityQuizPlayBinding binding;
    private String quizTitle;
    private String surveyTitle;
    private boolean quizStarted;
    private boolean surveyStarted;
    private boolean surveyFinished;
    private boolean contactProvided;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQuizPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        String title = extras.getString("title");
        boolean isFromSurvey = extras.getBoolean("from_survey");
        if (isFromSurvey) {
            surveyTitle = title;
        } else {
            quizTitle = title;
        }
        // On a re-creation the fragment manager restores the page that was showing.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, QuizStartPageFragment.Companion.newInstance(title,
                            extras.getString("url_string"), extras.getInt("navigation_position"),
                            extras.getInt("section_position"), extras.getString("web_url"), isFromSurvey))
                    .commit();
        }
    }

    public String getQuizTitle() {
        return quizTitle;
    }

    public String getSurveyTitle() {
        return surveyTitle;
    }

    public boolean getQuizStarted() {
        return quizStarted;
    }

    public void setQuizStarted(boolean quizStarted) {
        this.quizStarted = quizStarted;
    }

    public void setSurveyStarted(boolean surveyStarted) {
        this.surveyStarted = surveyStarted;
    }

    public void setSurveyFinished(boolean surveyFinished) {
        this.surveyFinished = surveyFinished;
    }

    /** Whether the survey's form got a name or a valid email or phone. */
    public void setContactProvided(boolean contactProvided) {
        this.contactProvided = contactProvided;
    }
}
