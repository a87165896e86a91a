/*
 * Drives GameScreen under Robolectric through what the player sees: window and layout set-up,
 * thirty questions with six answer slots each, scoring, the two ways a test ends (all answers
 * given, or the countdown running out), and leaving. The helpers find slots by tag, where tag "0"
 * marks the right answer. They read each view's drawable id through Robolectric shadows and reach
 * private members by reflection. Each test that leaves the countdown thread alive ends by
 * interrupting it and checking that it has died.
 */
package com.zg.iqtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    /**
     * Returns the six answer views in field order; a slot's tag, not its position, says which
     * answer it shows.
     */
    private static ImageView[] slots(GameScreen game) {
        return new ImageView[]{game.gameAnswer1, game.gameAnswer2, game.gameAnswer3,
                game.gameAnswer4, game.gameAnswer5, game.gameAnswer6};
    }

    /** The slot tagged "0" when right is true, else a slot with another tag. */
    private static ImageView slot(GameScreen game, boolean right) {
        for (ImageView slot : slots(game)) {
            // equals is called on the literal, so a null tag counts as wrong; with right false,
            // the first slot whose tag is not "0" is returned.
            if ("0".equals(slot.getTag()) == right) {
                return slot;
            }
        }
        // Reached only when no slot matches, for example when no slot carries tag "0".
        throw new AssertionError("no such slot");
    }

    private static int resId(ImageView view) {
        // The shadow records which resource id the background drawable was created from, so the
        // tests compare ids rather than images.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static Field field(String name) throws Exception {
        // A wrong name throws NoSuchFieldException and fails the test; setAccessible opens private
        // fields.
        Field field = GameScreen.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Wakes the countdown thread and waits for it: it only ends once the test is over. */
    private static void assertCountdownStops(GameScreen game) throws Exception {
        Thread timer = (Thread) field("timer1").get(game);
        // interrupt wakes the thread from any sleep; join then waits at most 2000 ms before
        // isAlive is checked.
        timer.interrupt();
        timer.join(2000);
        assertFalse(timer.isAlive());
    }

    private static void leave(ActivityController<GameScreen> controller) throws Exception {
        // The leaving test shows that this user-leave hint finishes GameScreen and sets StopGame.
        controller.userLeaving();
        assertCountdownStops(controller.get());
    }

    @Test
    public void startsATest() throws Exception {
        ActivityController<GameScreen> controller = Robolectric.buildActivity(GameScreen.class).setup();
        GameScreen game = controller.get();

        assertTrue(game.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, game.getRequestedOrientation());
        // The layout is sized in code from the screen width W: the main layout is W wide, the
        // sixth answer column W/3 and the progress bar W/3*2. Integer division means W=480 gives
        // 160 and 320.
        int width = game.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, game.gameScreeLL.getLayoutParams().width);
        assertEquals(width / 3, game.gameLLAnswer6.getLayoutParams().width);
        assertEquals(width / 3 * 2, game.gameLLProgresBar.getLayoutParams().width);
        // The stub counts as loaded once loadAd has been called, so this shows that GameScreen
        // requested an interstitial.
        assertTrue(((InterstitialAd) field("mInterstitialAd").get(game)).isLoaded());

        // generated must hold 30 question indexes with no duplicates.
        assertEquals(30, new HashSet<>(game.generated).size());
        assertEquals(game.questionImage[game.generated.get(0)].intValue(), resId(game.gameScreeImageIQTEST));
        assertEquals(R.drawable.question_1_30, resId(game.gameNumberQuestion));
        Set<Object> tags = new HashSet<>();
        for (ImageView slot : slots(game)) {
            int answer = Integer.parseInt((String) slot.getTag());
            // Answer images sit in blocks of six per question: question q with tag a uses
            // answerImage[6*q + a]. For example, q=4 and tag 2 give index 26.
            assertEquals(game.answerImage[6 * game.generated.get(0) + answer].intValue(), resId(slot));
            tags.add(slot.getTag());
        }
        // Six distinct tags mean each of the six answers appears in exactly one slot.
        assertEquals(6, tags.size());
        assertEquals(100, game.progressBar.getMax());

        leave(controller);
    }

    @Test
    public void answersScoreOnlyTheSlotTaggedZeroAndMoveOn() throws Exception {
        ActivityController<GameScreen> controller = Robolectric.buildActivity(GameScreen.class).setup();
        GameScreen game = controller.get();

        // A right answer adds 3 points, moves i to the next question and swaps in that question's
        // image and counter.
        slot(game, true).performClick();
        assertEquals(3, game.poeni);
        assertEquals(1, game.i);
        assertEquals(game.questionImage[game.generated.get(1)].intValue(), resId(game.gameScreeImageIQTEST));
        assertEquals(R.drawable.question_2_30, resId(game.gameNumberQuestion));

        ImageView wrong = slot(game, false);
        int answer = Integer.parseInt((String) wrong.getTag());
        // The wrong slot is first checked against the second question's answer block; clicking it
        // adds nothing but still advances to question 3.
        assertEquals(game.answerImage[6 * game.generated.get(1) + answer].intValue(), resId(wrong));
        wrong.performClick();
        assertEquals(3, game.poeni);
        assertEquals(2, game.i);
        assertEquals(R.drawable.question_3_30, resId(game.gameNumberQuestion));
        // Two answers do not end the test, so no activity has been started yet.
        assertNull(shadowOf(game).getNextStartedActivity());

        leave(controller);
    }

    @Test
    public void theThirtiethAnswerEndsTheTestWithTheTimeBonus() throws Exception {
        GameScreen game = Robolectric.buildActivity(GameScreen.class).setup().get();

        for (int n = 0; n < 30; n++) {
            slot(game, true).performClick();
        }
        Intent finish = shadowOf(game).getNextStartedActivity();

        assertEquals(Finish.class.getName(), finish.getComponent().getClassName());
        // 156 equals 30 × 3 points plus 66, the bonus listed for 81 to 100 time left in the bonus
        // test below.
        assertEquals(156, finish.getIntExtra("EXTRA_SESSION_ID", -1));
        assertTrue(game.isFinishing());
        assertCountdownStops(game);
    }

    @Test
    public void theCountdownEndsTheTestWithoutBonus() throws Exception {
        GameScreen game = Robolectric.buildActivity(GameScreen.class).setup().get();
        slot(game, true).performClick();
        // With progressStatus forced to 1, the countdown is one step from zero, so the test ends
        // quickly.
        field("progressStatus").setInt(game, 1);

        Intent finish = null;
        // Polls for up to 12 s. Every 50 ms it runs the main looper, so work posted by the
        // countdown thread executes, then checks for a started activity.
        for (long end = System.currentTimeMillis() + 12000; finish == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            finish = shadowOf(game).getNextStartedActivity();
        }

        assertNotNull(finish);
        assertEquals(0, game.progressBar.getProgress());
        assertEquals(Finish.class.getName(), finish.getComponent().getClassName());
        // Only the single right answer's 3 points count; no time bonus is added when time runs
        // out.
        assertEquals(3, finish.getIntExtra("EXTRA_SESSION_ID", -1));
        // The flags must be exactly FLAG_ACTIVITY_SINGLE_TOP, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, finish.getFlags());
        assertTrue(game.isFinishing());
        assertCountdownStops(game);
        // Running the looper again catches a second start of Finish that the countdown might still
        // have posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("Finish started twice", shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void theBackKeyLeavesTheTestOpen() throws Exception {
        ActivityController<GameScreen> controller = Robolectric.buildActivity(GameScreen.class).setup();
        GameScreen game = controller.get();

        // A full press, down then up; the looper then runs any posted work before the check.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(game.isFinishing());
        leave(controller);
    }

    @Test
    public void leavingEndsTheTestWithoutAResult() throws Exception {
        ActivityController<GameScreen> controller = Robolectric.buildActivity(GameScreen.class).setup();

        leave(controller);

        // Leaving finishes the activity and raises StopGame but starts no Finish, so no score is
        // shown.
        assertTrue(controller.get().isFinishing());
        assertTrue(controller.get().StopGame);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void theTimeBonusFollowsTheTimeLeft() throws Exception {
        ActivityController<GameScreen> controller = Robolectric.buildActivity(GameScreen.class).setup();
        GameScreen game = controller.get();
        Method poeniVreme = GameScreen.class.getDeclaredMethod("poeniVreme");
        poeniVreme.setAccessible(true);
        // Pairs of time left and expected bonus, taken at each band edge: above 80 gives 66, 61–80
        // gives 44, 41–60 gives 37, 21–40 gives 24, and 20 or less gives 0.
        int[][] bonusByTimeLeft = {{100, 66}, {81, 66}, {80, 44}, {61, 44}, {60, 37}, {41, 37},
                {40, 24}, {21, 24}, {20, 0}, {1, 0}};

        for (int[] band : bonusByTimeLeft) {
            // poeni is reset so that each call measures only the bonus it adds.
            game.poeni = 0;
            field("progressStatus").setInt(game, band[0]);
            // poeniVreme is private, so it is called through reflection; it adds to poeni a bonus
            // chosen from progressStatus.
            poeniVreme.invoke(game);
            assertEquals("time left " + band[0], band[1], game.poeni);
        }
        // StopGame is true after these calls, though the activity was never left.
        assertTrue(game.StopGame);
        assertCountdownStops(game);
    }
}
