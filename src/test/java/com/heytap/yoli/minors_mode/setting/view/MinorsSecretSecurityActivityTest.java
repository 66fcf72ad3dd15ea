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
    public void savesTheTypedAnswerWithTheShownQuestion() throws InterruptedException {
        open();
        String question = MinorsModeStore.INSTANCE.getSecretSecurityQuestion();
        Preference questionRow = page.findPreference("minors_secret_security_question");
        assertEquals(question, String.valueOf(questionRow.getTitle()));

        // the user types into the field of the answer's row and taps Done
        assertTrue("no answer row", testenv.UserSteps.waitFor(screen, "Answer", 3000));
        android.widget.EditText field = field(page.getListView());
        assertNotNull("the answer's row shows no field to type in", field);
        field.setText("Hill Street");
        testenv.UserSteps.tap(screen, screen.getString(com.heytap.yoli.plugin.mine.R.string.minors_mode_done));
        assertEquals("Done saves the typed answer", "Hill Street", MinorsModeStore.INSTANCE.getSecretSecurityAnswer());
        assertEquals(question, MinorsModeStore.INSTANCE.getSecretSecurityQuestion());
        assertTrue(screen.isFinishing());
    }

    private static android.widget.EditText field(android.view.View view) {
        if (view instanceof android.widget.EditText && view.isShown()) {
            return (android.widget.EditText) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.EditText inner = field(((android.view.ViewGroup) view).getChildAt(i));
            if (inner != null) {
                return inner;
            }
        }
        return null;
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
