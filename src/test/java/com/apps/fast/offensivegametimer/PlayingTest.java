/*
 * Robolectric tests of picking the first player and running the turn timer. Before each test a
 * launch sets up Game.game with Ann and Bob. start() clicks a first-player button on
 * FirstGoActivity and opens the PlayingActivity it started, keeping the controller so the timer
 * screen is paused and stopped afterwards. Tests cut phrase lists down to one entry so the spoken
 * text is known. They then check speech, labels, the timer colour and time, turn moves, the taps
 * that end the game, and the ranking on EndActivity.
 */
package com.apps.fast.offensivegametimer;

import static com.apps.fast.offensivegametimer.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apps.fast.offensivegametimer.activities.EndActivity;
import com.apps.fast.offensivegametimer.activities.FirstGoActivity;
import com.apps.fast.offensivegametimer.activities.MainActivity;
import com.apps.fast.offensivegametimer.activities.PlayingActivity;
import com.apps.fast.offensivegametimer.utilities.Game;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayingTest {
    Game game;
    ActivityController<PlayingActivity> playing;

    @Before
    public void players() {
        Robolectric.buildActivity(MainActivity.class).setup();
        game = Game.game;
        game.AddPlayer("Ann", "ann", false);
        game.AddPlayer("Bob", "bob", true);
    }

    /**
     * Pauses and stops any timer screen the test opened; it stays null in tests that never open
     * one.
     */
    @After
    public void stopTimer() {
        if (playing != null)
            playing.pause().stop();
    }

    /** Picks the first player on the first-player screen and opens the timer. */
    private PlayingActivity start(int player) {
        // player is the index of a button on the first-player screen, in the order players were
        // added.
        FirstGoActivity first = Robolectric.buildActivity(FirstGoActivity.class).setup().get();
        ((LinearLayout) first.findViewById(R.id.lytPlayerFirst)).getChildAt(player).performClick();
        playing = open(first, PlayingActivity.class);
        return playing.get();
    }

    /**
     * With only one phrase in a list, the phrase chosen and so the spoken text are fixed.
     */
    private void only(List<String> phrases, String phrase) {
        phrases.clear();
        phrases.add(phrase);
    }

    private String text(int id) {
        return ((TextView) playing.get().findViewById(id)).getText().toString();
    }

    @Test
    public void firstPlayerButtonStartsTheGame() {
        game.SetGameParams("Chess", 60, 20, 40, false);
        only(game.GetPhrasesStart(), "### watches # start ## like a [king/queen]!");
        FirstGoActivity first = Robolectric.buildActivity(FirstGoActivity.class).setup().get();
        LinearLayout buttons = first.findViewById(R.id.lytPlayerFirst);
        assertEquals(2, buttons.getChildCount());
        assertEquals("Ann", ((Button) buttons.getChildAt(0)).getText().toString());

        // Clicking Bob's button sets his turn and speaks the start phrase at once, before the
        // timer screen opens; ### became the other player, Ann.
        buttons.getChildAt(1).performClick();

        assertEquals("Bob", game.GetPlayerTurn().GetName());
        assertEquals("ann watches bob start Chess like a king!", lastSpoken());
        playing = open(first, PlayingActivity.class);
        assertEquals(str(R.string.turn, "Bob"), text(R.id.txtPlayer));
    }

    @Test
    public void timerWarnsAtLimitsAndTurnsMove() throws Exception {
        game.AddPlayer("Cy", "cy", true);
        // Times this small keep every wait below the five-second limit of waitFor.
        game.SetGameParams("Chess", 3, 0, 2, false);
        only(game.GetPhrasesTooLong(), "# too long");
        only(game.GetPhrasesFarTooLong(), "# far too long");
        only(game.GetPhrasesTookTooLong(), "# took too long");
        only(game.GetPhrasesNextPlayer(), "over to #");
        // Starting with Cy, the third player, makes the next player Ann by wrapping round and the
        // previous player Bob.
        PlayingActivity screen = start(2);
        TextView time = screen.findViewById(R.id.txtTimeRemaining);
        assertEquals(str(R.string.turn, "Cy"), text(R.id.txtPlayer));
        assertEquals(str(R.string.next_turn, "Cy", "Ann"), text(R.id.btnNextTurn));
        assertEquals(str(R.string.go_back, "Bob"), text(R.id.btnPrevTurn));

        waitFor(() -> "cy too long".equals(lastSpoken()));
        // Leaving and returning mid-turn checks that the timer keeps changing colour and speaking
        // after a restart.
        playing.pause().stop().restart().resume(); // the players leave the screen and return
        waitFor(() -> time.getCurrentTextColor() == screen.getColor(R.color.Orange));
        waitFor(() -> "cy took too long".equals(lastSpoken()));
        assertTrue(spoken().contains("cy far too long"));
        assertEquals("00:00", time.getText().toString());

        // Next turn moves to Ann and speaks the next-player phrase for her; going back then
        // returns to Cy, speaking the back message and then the next-player phrase for Cy.
        screen.findViewById(R.id.btnNextTurn).performClick();
        assertEquals(str(R.string.turn, "Ann"), text(R.id.txtPlayer));
        assertEquals(str(R.string.next_turn, "Ann", "Bob"), text(R.id.btnNextTurn));
        assertEquals("over to ann", lastSpoken());
        screen.findViewById(R.id.btnPrevTurn).performClick();
        assertEquals(str(R.string.go_back, "Bob"), text(R.id.btnPrevTurn));
        List<String> said = spoken();
        assertEquals(List.of(str(R.string.back_pressed), "over to cy"), said.subList(said.size() - 2, said.size()));

        // Two end-game taps, a turn change and two more taps start no screen, yet a fifth tap
        // opens EndActivity; so three taps in a row are needed and a turn change starts the count
        // again.
        click(screen, R.string.end_game);
        click(screen, R.string.end_game);
        screen.findViewById(R.id.btnNextTurn).performClick();
        click(screen, R.string.end_game);
        click(screen, R.string.end_game);
        assertNull(shadowOf(screen).getNextStartedActivity());
        click(screen, R.string.end_game);
        open(screen, EndActivity.class);
    }

    @Test
    public void resultRanksSlowestFirstAndSpeaks() throws Exception {
        game.AddPlayer("Cy", "cy", true);
        game.SetGameParams("Chess", 60, 20, 40, false);
        only(game.GetPhrasesEndGame(), "# was slowest");
        only(game.GetPhrasesInsult(), "# is slow");
        PlayingActivity screen = start(0);
        // Ann holds the turn for 300 ms, Bob only briefly and Cy for 150 ms, so slowest first the
        // order is Ann, Cy, Bob.
        Thread.sleep(300);
        screen.findViewById(R.id.btnNextTurn).performClick();
        screen.findViewById(R.id.btnNextTurn).performClick();
        Thread.sleep(150);
        for (int i = 0; i < 3; i++)
            click(screen, R.string.end_game);

        EndActivity end = open(screen, EndActivity.class).get();
        LinearLayout rows = end.findViewById(R.id.lytRankings);
        String[] names = { "Ann", "Cy", "Bob" };
        long last = Long.MAX_VALUE;
        for (int i = 0; i < 3; i++) {
            String row = ((TextView) rows.getChildAt(i)).getText().toString();
            // Each row is name, dash and mm:ss.mmm; since every turn is under a second, the last
            // three digits carry the whole time and must fall strictly down the list.
            assertTrue(row, row.matches(names[i] + " - 00:00\\.\\d{3}"));
            long ms = Long.parseLong(row.substring(row.length() - 3));
            assertTrue(ms < last);
            last = ms;
        }
        List<String> said = spoken();
        // The game ends by speaking the end-game phrase about Ann, then the insult phrase about
        // her three times.
        assertEquals(List.of("ann was slowest", "ann is slow", "ann is slow", "ann is slow"), said.subList(said.size() - 4, said.size()));

        click(end, R.string.done);
        Intent back = shadowOf(end).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Done returns to the main screen with CLEAR_TOP set on the intent.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
