/*
 * Robolectric tests of the phrase-list screen and the editor it opens. Before each test the main
 * screen is launched, edit phrases is clicked, and the PhrasesActivity it started is opened.
 * Helpers read the phrase rows of one category layout, open the editor while the list is paused
 * and stopped, and bring the list back with restart and resume so its rows show Game.game again.
 * Tests compare rows with Game's lists and check that adds, edits, deletes and cancels reach the
 * screen and saved storage. They also check how phrase markers are filled in and how random
 * insults are timed.
 */
package com.apps.fast.offensivegametimer;

import static com.apps.fast.offensivegametimer.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apps.fast.offensivegametimer.activities.MainActivity;
import com.apps.fast.offensivegametimer.activities.PhraseEditActivity;
import com.apps.fast.offensivegametimer.activities.PhrasesActivity;
import com.apps.fast.offensivegametimer.utilities.Game;
import com.apps.fast.offensivegametimer.utilities.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PhrasesTest {
    /**
     * Same object as Game.game, taken after the launch has set it up.
     */
    Game game;
    /**
     * The controller is kept so tests can stop and restart the list around each editor visit.
     */
    ActivityController<PhrasesActivity> phrases;
    PhrasesActivity screen;

    @Before
    public void openPhrases() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        game = Game.game;
        click(main, R.string.edit_phrases);
        phrases = open(main, PhrasesActivity.class);
        screen = phrases.get();
    }

    private List<String> rows(int layout) {
        LinearLayout rows = screen.findViewById(layout);
        List<String> texts = new ArrayList<>();
        // The last child of each category layout is its add button, not a phrase row, so the loop
        // stops one short; a category with no phrases gives an empty list.
        for (int i = 0; i < rows.getChildCount() - 1; i++)
            texts.add(((TextView) rows.getChildAt(i).findViewById(R.id.txtPhrase)).getText().toString());
        return texts;
    }

    private View row(int layout, int index) {
        return ((LinearLayout) screen.findViewById(layout)).getChildAt(index);
    }

    /** Opens the editor that the phrase list has just started, with the list stopped behind it. */
    private PhraseEditActivity editor() {
        // Stopping the list first mirrors it going behind the editor, and back() depends on it
        // being stopped.
        phrases.pause().stop();
        return open(screen, PhraseEditActivity.class).get();
    }

    private void back() {
        // Later checks read the rows after this, so the edits made in the editor only show if the
        // list is rebuilt during restart or resume.
        phrases.restart().resume(); // restart() runs onStart itself
    }

    @Test
    public void listShowsEachCategoryWithItsAddButtonLast() {
        int[] layouts = { R.id.lytStartOfGame, R.id.lytNextPlayer, R.id.lytTooLong, R.id.lytFarTooLong, R.id.lytTookTooLong, R.id.lytEndGame, R.id.lytInsults };
        int[] buttons = { R.id.btnAddStart, R.id.btnAddNext, R.id.btnAddTooLong, R.id.btnAddFarTooLong, R.id.btnAddTookTooLong, R.id.btnAddEnd, R.id.btnAddInsult };
        List<List<String>> lists = List.of(game.GetPhrasesStart(), game.GetPhrasesNextPlayer(), game.GetPhrasesTooLong(), game.GetPhrasesFarTooLong(), game.GetPhrasesTookTooLong(), game.GetPhrasesEndGame(), game.GetPhrasesInsult());
        for (int i = 0; i < layouts.length; i++) {
            assertEquals(lists.get(i), rows(layouts[i]));
            // The child at index size is the add button, which shows it sits right after the last
            // phrase row.
            assertEquals(buttons[i], row(layouts[i], lists.get(i).size()).getId());
        }
        click(screen, R.string.done);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void addEditCancelAndTestAPhrase() {
        // Adding opens the editor empty and labelled with the insult category.
        screen.findViewById(R.id.btnAddInsult).performClick();
        PhraseEditActivity edit = editor();
        TextView text = edit.findViewById(R.id.txtEditing);
        assertEquals(str(R.string.cat_insult), ((TextView) edit.findViewById(R.id.txtCategory)).getText().toString());
        assertEquals("", text.getText().toString());
        text.setText("# and ### play ##");
        click(edit, R.string.test);
        // The pattern lets each name marker be any of four names and expects ## to become the game
        // name shown; the spoken text is the failure message.
        assertTrue(lastSpoken(), lastSpoken().matches("(Barry|Bobby|Betty|Becky) and (Barry|Bobby|Betty|Becky) play Karma Sutra Sex Chess"));
        // A back press alone must leave the editor open; only Done or Cancel close it.
        edit.onBackPressed();
        assertFalse(edit.isFinishing());
        click(edit, R.string.done);
        assertTrue(edit.isFinishing());
        back();
        List<String> insults = rows(R.id.lytInsults);
        assertEquals("# and ### play ##", insults.get(insults.size() - 1));

        String second = game.GetPhrasesTooLong().get(1);
        row(R.id.lytTooLong, 1).findViewById(R.id.btnPhraseEdit).performClick();
        edit = editor();
        text = edit.findViewById(R.id.txtEditing);
        assertEquals(str(R.string.cat_too_long), ((TextView) edit.findViewById(R.id.txtCategory)).getText().toString());
        assertEquals(second, text.getText().toString());
        text.setText("Faster, #");
        click(edit, R.string.done);
        back();
        assertEquals("Faster, #", rows(R.id.lytTooLong).get(1));
        // A fresh Game reads from storage, so this shows Done saved the edit and did not only
        // change memory.
        assertEquals("Faster, #", new Game(app()).GetPhrasesTooLong().get(1));

        // A copy made before editing, so Cancel can be checked against the unchanged rows.
        List<String> before = new ArrayList<>(game.GetPhrasesTooLong());
        row(R.id.lytTooLong, 0).findViewById(R.id.btnPhraseEdit).performClick();
        edit = editor();
        ((TextView) edit.findViewById(R.id.txtEditing)).setText("changed");
        click(edit, R.string.cancel);
        assertTrue(edit.isFinishing());
        back();
        assertEquals(before, rows(R.id.lytTooLong));
    }

    @Test
    public void deleteRemovesThePhraseForGood() {
        String first = game.GetPhrasesEndGame().get(0);

        // One delete click must update the in-memory list, the visible rows and saved storage.
        row(R.id.lytEndGame, 0).findViewById(R.id.btnPhraseDelete).performClick();

        assertFalse(game.GetPhrasesEndGame().contains(first));
        assertFalse(rows(R.id.lytEndGame).contains(first));
        assertFalse(new Game(app()).GetPhrasesEndGame().contains(first));

        String swearword = game.GetSwearwords().get(0);
        // The swearword is put at the top of the end-game list in memory only; the list is stopped
        // so back() can restart it and show the new row.
        game.GetPhrasesEndGame().add(0, swearword);
        phrases.pause().stop();
        back();
        row(R.id.lytEndGame, 0).findViewById(R.id.btnPhraseDelete).performClick();
        // Deleting a row whose text is a swearword is expected to remove that word from the saved
        // swearword list too.
        assertFalse(new Game(app()).GetSwearwords().contains(swearword));
    }

    @Test
    public void markersAndChoicesAreReplaced() {
        // Pronunciations differ from names here, so the expected text shows that markers use the
        // pronunciation.
        game.AddPlayer("Barry", "barry", true);
        game.AddPlayer("Becky", "becky", false);
        game.SetGameParams("Chess", 60, 20, 40, false);
        game.GetPhrasesStart().clear();
        game.GetPhrasesStart().add("[He/She] lost to ### at ## and # is a [good/bad] [king/queen]");
        List<Player> players = game.GetPlayers();

        // For Barry, who is male, # gives barry, ### gives the other player becky, ## gives Chess,
        // and each [a/b] takes the first choice; for Becky, who is female, the second choice is
        // taken.
        assertEquals("He lost to becky at Chess and barry is a good king", game.GetStartPhrase(players.get(0)));
        assertEquals("She lost to barry at Chess and becky is a bad queen", game.GetStartPhrase(players.get(1)));
    }

    @Test
    public void randomInsultsFollowTheirRules() {
        game.SetGameParams("Chess", 60, 20, 40, false);
        Set<Integer> seconds = new HashSet<>();
        Set<Boolean> insult = new HashSet<>();
        // 200 draws make it very likely that every allowed value turns up at least once.
        for (int i = 0; i < 200; i++) {
            seconds.add(game.GetRandomInsultSecondsRemaining());
            insult.add(game.GetShouldRandomInsult());
        }
        // With a 60-second turn and limits of 20 and 40, the remaining seconds only ever come out
        // as 50, 30 or 10, and with random insults off no insult is chosen.
        assertEquals(Set.of(50, 30, 10), seconds);
        assertEquals(Set.of(false), insult);
        game.SetGameParams("Chess", 60, 20, 40, true);
        for (int i = 0; i < 200; i++)
            insult.add(game.GetShouldRandomInsult());
        // The set still holds the earlier false, so this asks that true also appears once random
        // insults are on.
        assertEquals(Set.of(false, true), insult);
    }
}
