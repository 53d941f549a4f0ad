/*
 * Robolectric tests of the launch screen and of the shared Game object it sets up. Launching fills
 * Game.game with the start phrases and swearwords read from raw resources, and shows a MainView
 * whose first child is the title and whose next three children are the menu buttons. A second
 * launch must keep the phrases that were saved rather than reload the defaults. Other checks click
 * the swear button and listen through the text-to-speech shadow, or write players, settings and
 * phrases through Game.game and read them back with a fresh Game built on the application context.
 */
package com.apps.fast.offensivegametimer;

import static com.apps.fast.offensivegametimer.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apps.fast.offensivegametimer.activities.MainActivity;
import com.apps.fast.offensivegametimer.utilities.Game;
import com.apps.fast.offensivegametimer.views.CustomButton;
import com.apps.fast.offensivegametimer.views.MainView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    @Test
    public void launchShowsMainScreenAndLoadsDefaultsOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(raw(R.raw.default_phrases_start), Game.game.GetPhrasesStart());
        assertEquals(raw(R.raw.swearwords), Game.game.GetSwearwords());
        ViewGroup panel = main.findViewById(android.R.id.content);
        MainView mainView = (MainView) panel.getChildAt(0);
        TextView title = (TextView) mainView.getChildAt(0);
        assertEquals(str(R.string.title), title.getText().toString());
        // A typeface can't be compared directly, so a Paint with the asset font at the title's
        // size measures the same word; widths equal within 0.01 show the title draws with that
        // font.
        Paint special = new Paint();
        special.setTypeface(Typeface.createFromAsset(main.getAssets(), "CircusOrnate.ttf"));
        special.setTextSize(title.getTextSize());
        assertEquals(special.measureText("Offensive"), title.getPaint().measureText("Offensive"), 0.01);
        int[] labels = { R.string.play, R.string.edit_phrases, R.string.swear };
        for (int i = 0; i < 3; i++) {
            CustomButton button = (CustomButton) mainView.getChildAt(i + 1);
            assertEquals(str(labels[i]), button.getText().toString());
        }

        // Removing one start phrase, saving and launching again checks that the new launch keeps
        // the saved list: if defaults were loaded again, the size would match the raw file instead
        // of being one less.
        Game.game.GetPhrasesStart().remove(0);
        Game.game.SavePhraseLists();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(raw(R.raw.default_phrases_start).size() - 1, Game.game.GetPhrasesStart().size());
    }

    @Test
    public void swearSpeaksAListedWord() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        click(main, R.string.swear);

        assertTrue(raw(R.raw.swearwords).contains(lastSpoken()));
    }

    @Test
    public void savedStateComesBackInANewGame() {
        // The launch sets up Game.game, and new Game(app()) below can only see what reached
        // storage, so both Save calls must come before it.
        Robolectric.buildActivity(MainActivity.class).setup();
        Game.game.AddPlayer("Ann", "an", false);
        Game.game.AddPlayer("Bob", "bob", true);
        Game.game.SetGameParams("Chess", 90, 30, 60, true);
        Game.game.SavePlayersAndSettings();
        Game.game.GetPhrasesInsult().add("# is slow");
        Game.game.SavePhraseLists();

        Game game = new Game(app());

        assertEquals(2, game.GetPlayers().size());
        assertEquals("Ann", game.GetPlayers().get(0).GetName());
        assertEquals("an", game.GetPlayers().get(0).GetPronunciation());
        assertFalse(game.GetPlayers().get(0).GetSexMale());
        assertTrue(game.GetPlayers().get(1).GetSexMale());
        // One list comparison reports all five settings together, in the order SetGameParams takes
        // them.
        assertEquals(Arrays.asList("Chess", 90, 30, 60, true), Arrays.asList(game.GetGameName(), game.GetTurnTime(), game.GetTooLongTime(), game.GetFarTooLongTime(), game.GetRandomInsults()));
        List<String> insults = game.GetPhrasesInsult();
        assertEquals("# is slow", insults.get(insults.size() - 1));
    }
}
