/*
 * Drives the app under Robolectric from MainActivity through the learning, quiz and cheer screens,
 * checking labels, pictures, button states, which screen starts next and which sounds play. Before
 * each test every media source is recorded into played and given a 100 ms length, so soundEnds can
 * finish the current clip by moving the main looper's clock. The learn and quiz helpers chain
 * screens by opening each started intent in turn.
 */
package com.drabetra.dragdrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Runs each part of the app the way a child reaches it: from MainActivity, through the screens it starts. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The learning screen's controls, which stay hidden while a sound plays, so assertShown can
     * check them all at once.
     */
    private static final int[] LEARN_BUTTONS = {R.id.btnNext, R.id.btnPrev, R.id.btnBack, R.id.btnQuiz, R.id.btnSound};
    /**
     * Every data source a player was given, in order; tests compare its last entry with the sound
     * they expect.
     */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void recordSounds() {
        // Every source the shadow player sees is recorded and reported as 100 ms long with no
        // preparation delay, which is what lets soundEnds finish it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
    }

    /**
     * Builds the resource URI form under which a raw clip is recorded, so recorded entries compare
     * equal with equals.
     */
    private static DataSource sound(int rawId) {
        return DataSource.toDataSource("android.resource://com.drabetra.dragdrop/" + rawId);
    }

    /**
     * Throws IndexOutOfBoundsException if nothing has played yet.
     */
    private DataSource lastSound() {
        return played.get(played.size() - 1);
    }

    /**
     * Moves the main looper's clock 101 ms, one past the 100 ms length set in recordSounds, so the
     * current clip completes and its completion listener runs.
     */
    private static void soundEnds() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(101));
    }

    private static String label(Activity activity) {
        return ((TextView) activity.findViewById(R.id.lblName)).getText().toString();
    }

    /**
     * Checks VISIBLE against INVISIBLE, not GONE, so a view that is GONE fails either check.
     */
    private static void assertShown(Activity activity, boolean shown, int... ids) {
        for (int id : ids) {
            assertEquals(shown ? View.VISIBLE : View.INVISIBLE, activity.findViewById(id).getVisibility());
        }
    }

    /**
     * Takes the next intent the from screen started, checks that it targets screen, and builds
     * that activity with it, so the new screen's getIntent carries the extras.
     */
    private static <T extends Activity> T open(Class<T> screen, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Starts from a fresh MainActivity each time, so the set button's click is what starts the
     * learning screen.
     */
    private static DragDropActivity learn(int setButton) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(setButton).performClick();
        return open(DragDropActivity.class, main);
    }

    /**
     * Waits for the first picture's sound to end before tapping Quiz, since the learning buttons
     * stay hidden until then.
     */
    private static ShowQuiz quiz(int setButton) {
        DragDropActivity learn = learn(setButton);
        soundEnds();
        learn.findViewById(R.id.btnQuiz).performClick();
        return open(ShowQuiz.class, learn);
    }

    @Test
    public void launcherStartsMainActivityWhoseButtonsOpenEachSet() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.drabetra.dragdrop");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // btnSky opens the set whose first picture is SUNRISE and btnLand the set starting at SEA,
        // each playing that picture's sound on open.
        assertEquals("SUNRISE", label(learn(R.id.btnSky)));
        assertEquals(sound(R.raw.sunrise), lastSound());
        assertEquals("SEA", label(learn(R.id.btnLand)));
        assertEquals(sound(R.raw.sea), lastSound());
    }

    @Test
    public void learningShowsPictureAndStepsNextAndPrevOnceTheSoundEnds() {
        DragDropActivity learn = learn(R.id.btnSky);
        View picture = learn.findViewById(R.id.imgMain);
        assertEquals(R.drawable.sunrise, shadowOf(picture.getBackground()).getCreatedFromResId());
        assertShown(learn, false, LEARN_BUTTONS);
        soundEnds();
        // On the first picture Prev stays hidden even after the sound ends.
        assertShown(learn, true, R.id.btnNext, R.id.btnBack, R.id.btnQuiz, R.id.btnSound);
        assertShown(learn, false, R.id.btnPrev);

        learn.findViewById(R.id.btnNext).performClick();
        assertEquals("SUNSET", label(learn));
        assertEquals(R.drawable.sunset, shadowOf(picture.getBackground()).getCreatedFromResId());
        assertEquals(sound(R.raw.sunset), lastSound());
        // Moving to a picture hides every control again until its sound ends.
        assertShown(learn, false, LEARN_BUTTONS);
        soundEnds();
        assertShown(learn, true, LEARN_BUTTONS);

        learn.findViewById(R.id.btnPrev).performClick();
        assertEquals("SUNRISE", label(learn));
    }

    @Test
    public void lastPictureSpellsItsNameAndHidesNext() {
        DragDropActivity learn = learn(R.id.btnSky);
        // Eleven Next taps from the first picture reach the twelfth and last in this set, each
        // made after the current sound ends.
        for (int step = 1; step < 12; step++) {
            soundEnds();
            learn.findViewById(R.id.btnNext).performClick();
        }
        assertEquals("NORTHERN LIGHTS", label(learn));
        assertEquals(sound(R.raw.northernlights), lastSound());
        soundEnds();
        // On the last picture only Next stays hidden.
        assertShown(learn, false, R.id.btnNext);
        assertShown(learn, true, R.id.btnPrev, R.id.btnBack, R.id.btnQuiz, R.id.btnSound);
    }

    @Test
    public void soundButtonReplaysThePictureSoundWithButtonsHidden() {
        DragDropActivity learn = learn(R.id.btnLand);
        soundEnds();
        learn.findViewById(R.id.btnSound).performClick();
        // Two entries: the opening sound and the replay.
        assertEquals(2, played.size());
        assertEquals(sound(R.raw.sea), lastSound());
        assertShown(learn, false, LEARN_BUTTONS);
        soundEnds();
        // SEA is this set's first picture, so Prev is left out of the check.
        assertShown(learn, true, R.id.btnNext, R.id.btnSound);
    }

    @Test
    public void quizOpensOnTheSameSetAndBlocksAnswersUntilThePromptEnds() {
        ShowQuiz quiz = quiz(R.id.btnLand);
        // btnLand opens the set tagged fruit, and the quiz receives that same tag.
        assertEquals("fruit", quiz.getIntent().getStringExtra("VegOrFruit"));
        assertEquals("SEA", label(quiz));
        // Quiz prompts use their own clips, such as seaq for SEA.
        assertEquals(sound(R.raw.seaq), lastSound());
        ImageButton first = quiz.findViewById(R.id.btnFirst);
        Bitmap picture = ((BitmapDrawable) first.getDrawable()).getBitmap();
        // Answer pictures are scaled to 300 by 220 pixels.
        assertEquals(300, picture.getWidth());
        assertEquals(220, picture.getHeight());
        // Answer buttons stay disabled and Sound hidden while the prompt plays.
        assertFalse(first.isEnabled());
        assertShown(quiz, false, R.id.btnSound);
        soundEnds();
        assertTrue(first.isEnabled());
        assertShown(quiz, true, R.id.btnSound);
    }

    @Test
    public void wrongAnswerClicksAndStaysRightAnswerPraisesThenMovesOn() {
        ShowQuiz quiz = quiz(R.id.btnSky);
        soundEnds();
        // btnSecond is wrong for SUNRISE: it plays the click sound, and the quiz stays on the same
        // puzzle after the sound ends.
        quiz.findViewById(R.id.btnSecond).performClick();
        assertEquals(sound(R.raw.click), lastSound());
        soundEnds();
        assertEquals("SUNRISE", label(quiz));

        quiz.findViewById(R.id.btnFirst).performClick();
        // A right answer plays one of these ten praise clips; the test accepts any of them, so the
        // choice may vary.
        List<DataSource> praise = Arrays.asList(sound(R.raw.amazing), sound(R.raw.awesome), sound(R.raw.brilliant),
                sound(R.raw.exactly), sound(R.raw.excellent), sound(R.raw.goodjob), sound(R.raw.keepitup),
                sound(R.raw.perfect), sound(R.raw.superb), sound(R.raw.verygood));
        assertTrue(praise.contains(lastSound()));
        assertFalse(quiz.findViewById(R.id.btnSecond).isEnabled());
        assertShown(quiz, false, R.id.btnSound);
        // The label changes only after the praise ends; then the next puzzle's prompt plays with
        // the answers locked again.
        assertEquals("SUNRISE", label(quiz));
        soundEnds();
        assertEquals("SUNSET", label(quiz));
        assertEquals(sound(R.raw.sunsetq), lastSound());
        assertFalse(quiz.findViewById(R.id.btnFirst).isEnabled());
    }

    @Test
    public void quizSoundButtonReplaysThePrompt() {
        ShowQuiz quiz = quiz(R.id.btnSky);
        soundEnds();
        quiz.findViewById(R.id.btnSound).performClick();
        assertEquals(sound(R.raw.sunriseq), lastSound());
        // Replaying the prompt locks the answers again until it ends.
        assertFalse(quiz.findViewById(R.id.btnFirst).isEnabled());
        soundEnds();
        assertEquals("SUNRISE", label(quiz));
        assertTrue(quiz.findViewById(R.id.btnFirst).isEnabled());
    }

    /** Taps each puzzle's right answer, by the tag of the button that holds it, in order. */
    private void answerEveryPuzzle(int setButton, String rightTags) {
        ShowQuiz quiz = quiz(setButton);
        // Each char is a tag from 1 to 4 naming the button that holds the right answer, e.g. '2'
        // finds the view tagged "2".
        for (char tag : rightTags.toCharArray()) {
            soundEnds();
            // No screen may start before the final answer, so Cheer comes only at the end.
            assertNull(shadowOf(quiz).getNextStartedActivity());
            quiz.getWindow().getDecorView().findViewWithTag(String.valueOf(tag)).performClick();
        }
        // The last praise must end before Cheer is started.
        soundEnds();
        open(Cheer.class, quiz);
        assertEquals(sound(R.raw.clapping), lastSound());
    }

    @Test
    public void answeringTheLastPuzzleRightStartsCheer() {
        // The sky set has 12 puzzles and the land set 16, one tag per puzzle.
        answerEveryPuzzle(R.id.btnSky, "123412334232");
        answerEveryPuzzle(R.id.btnLand, "1234123342321122");
    }

    private static void assertBackStartsMain(Activity screen, boolean byButton) {
        if (byButton) {
            screen.findViewById(R.id.btnBack).performClick();
        } else {
            // The system back key must behave like the Back button.
            screen.onBackPressed();
        }
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Besides starting MainActivity, the screen finishes itself.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backByButtonAndBySystemStartsMainActivityAndCloses() {
        // Runs the whole check once for each way of going back, on a learning screen and on a
        // quiz.
        for (boolean byButton : new boolean[] {true, false}) {
            DragDropActivity learn = learn(R.id.btnSky);
            soundEnds();
            assertBackStartsMain(learn, byButton);
            assertBackStartsMain(quiz(R.id.btnLand), byButton);
        }
    }
}
