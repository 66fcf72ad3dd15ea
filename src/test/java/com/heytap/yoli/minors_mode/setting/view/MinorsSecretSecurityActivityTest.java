package com.heytap.yoli.minors_mode.setting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.preference.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import app.AppContextHolder;
import com.garberex.appcompat.preference.COUIInputPreference;
import minors.MinorsModeStore;

/** The minors secret-question page: the stored question is shown; save keeps a typed answer with it and closes;
 * answers are cut at twelve characters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MinorsSecretSecurityActivityTest {

    private MinorsSecretSecurityActivity screen;
    private MinorsSecretSecurityFragment page;

    private void open() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // a device with no answer kept yet (the minors store outlives a test in this JVM)
        MinorsModeStore.INSTANCE.setSecretSecurityAnswer("");
        screen = Robolectric.buildActivity(MinorsSecretSecurityActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        page = (MinorsSecretSecurityFragment) screen.getSupportFragmentManager()
                .findFragmentById(com.heytap.yoli.minors_mode.R.id.preference_fragment_content);
        assertNotNull(page);
    }

    private void save() {
        page.onOptionsItemSelected(new RoboMenuItem(com.heytap.yoli.plugin.mine.R.id.menu_save));
    }

    @Test
    public void savesTheTypedAnswerWithTheShownQuestion() {
        open();
        String question = MinorsModeStore.INSTANCE.getSecretSecurityQuestion();
        Preference questionRow = page.findPreference("minors_secret_security_question");
        assertEquals(question, String.valueOf(questionRow.getTitle()));

        COUIInputPreference answer = page.findPreference("minors_secret_security_answer");
        answer.getEditText().setText("Hill Street");
        save();
        assertEquals("Hill Street", MinorsModeStore.INSTANCE.getSecretSecurityAnswer());
        assertEquals(question, MinorsModeStore.INSTANCE.getSecretSecurityQuestion());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void answerIsCutAtTwelveCharacters() {
        open();
        COUIInputPreference answer = page.findPreference("minors_secret_security_answer");
        answer.getEditText().setText("abcdefghijklmn");
        assertEquals("abcdefghijkl", answer.getContent().toString());
    }

    @Test
    public void emptyAnswerOnlyCloses() {
        open();
        save();
        assertEquals("", MinorsModeStore.INSTANCE.getSecretSecurityAnswer());
        assertTrue(screen.isFinishing());
    }
}
