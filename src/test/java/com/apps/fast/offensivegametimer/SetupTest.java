/*
 * Robolectric tests of the game setup screen reached through the play button, and of the
 * add-player screen it opens. Fields are filled through their TextViews, and players are added
 * either straight into Game.game or through AddPlayerActivity. The setup screen is stopped and
 * restarted so its player rows are rebuilt from Game.game. Checks cover the order of the checks
 * made by Start and what is saved before FirstGoActivity opens. They also cover the add-player
 * checks and default pronunciation, and moving and deleting player rows.
 */
package com.apps.fast.offensivegametimer;

import static com.apps.fast.offensivegametimer.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.apps.fast.offensivegametimer.activities.AddPlayerActivity;
import com.apps.fast.offensivegametimer.activities.FirstGoActivity;
import com.apps.fast.offensivegametimer.activities.MainActivity;
import com.apps.fast.offensivegametimer.activities.PlayGameActivity;
import com.apps.fast.offensivegametimer.utilities.Game;
import com.apps.fast.offensivegametimer.utilities.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SetupTest {
    ActivityController<PlayGameActivity> setup;
    PlayGameActivity screen;

    @Before
    public void openSetup() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.string.play);
        setup = open(main, PlayGameActivity.class);
        screen = setup.get();
    }

    private TextView field(int id) {
        return screen.findViewById(id);
    }

    /**
     * Arguments follow the field order: game name, turn time, too-long time, far-too-long time.
     */
    private void fill(String name, String turn, String tooLong, String farTooLong) {
        field(R.id.txtGameName).setText(name);
        field(R.id.txtTurnTime).setText(turn);
        field(R.id.txtTooLong).setText(tooLong);
        field(R.id.txtFarTooLong).setText(farTooLong);
    }

    /**
     * Reads the shown name from each player row, top to bottom.
     */
    private List<String> rowNames() {
        LinearLayout rows = screen.findViewById(R.id.lytPlayers);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++)
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.txtName)).getText().toString());
        return names;
    }

    @Test
    public void startChecksFieldsTimesAndPlayers() {
        int[] fields = { R.id.txtGameName, R.id.txtTurnTime, R.id.txtTooLong, R.id.txtFarTooLong };
        // With an empty form every field gets the must-be-entered error, but only the game-name
        // message is spoken.
        click(screen, R.string.start);
        for (int id : fields)
            assertEquals(str(R.string.field_must_be_entered), field(id).getError().toString());
        assertEquals(str(R.string.must_specify_game_name), lastSpoken());

        // With 30, 60, 90 the name error clears and all three time fields are marked invalid; the
        // same numbers as 90, 30, 60 pass this check.
        fill("Chess", "30", "60", "90");
        click(screen, R.string.start);
        assertNull(field(R.id.txtGameName).getError());
        for (int i = 1; i < 4; i++)
            assertEquals(str(R.string.times_invalid), field(fields[i]).getError().toString());
        assertEquals(str(R.string.invalid_times), lastSpoken());

        fill("Chess", "90", "30", "60");
        click(screen, R.string.start);
        // Players are checked only after the fields pass: none and one player each get their own
        // spoken message, and no screen starts.
        assertEquals(str(R.string.no_players), lastSpoken());
        Game.game.AddPlayer("Ann", "ann", false);
        click(screen, R.string.start);
        assertEquals(str(R.string.one_player), lastSpoken());
        assertNull(shadowOf(screen).getNextStartedActivity());

        Game.game.AddPlayer("Bob", "bob", true);
        // Equal times pass, and clicking the checkbox turns random insults on; Start must save
        // settings and players before FirstGoActivity opens, as a fresh Game shows.
        fill("Chess", "90", "90", "90");
        field(R.id.chkInsults).performClick();
        click(screen, R.string.start);
        open(screen, FirstGoActivity.class);
        Game saved = new Game(app());
        assertEquals("Chess", saved.GetGameName());
        assertEquals(90, saved.GetTooLongTime());
        assertTrue(saved.GetRandomInsults());
        assertEquals(2, saved.GetPlayers().size());
    }

    @Test
    public void addPlayerChecksEachFieldThenAddsARow() {
        click(screen, R.string.add_player);
        // Stopping setup mirrors it going behind the add screen, so the restart later rebuilds its
        // rows.
        setup.pause().stop();
        AddPlayerActivity add = open(screen, AddPlayerActivity.class).get();
        TextView name = add.findViewById(R.id.txtPlayerName), pron = add.findViewById(R.id.txtPlayerPron);
        RadioButton male = add.findViewById(R.id.radMale), female = add.findViewById(R.id.radFemale);

        // Checks run in the order name, pronunciation, sex, each spoken in turn as the one before
        // is fixed.
        click(add, R.string.add);
        assertEquals(str(R.string.must_enter_name), lastSpoken());
        assertEquals(str(R.string.field_must_be_entered), name.getError().toString());

        name.setText("Zoe Smith");
        // Typing a name fills the pronunciation with a lowercase copy, and Test speaks that
        // pronunciation.
        assertEquals("zoe smith", pron.getText().toString());
        click(add, R.string.test);
        assertEquals("zoe smith", lastSpoken());

        pron.setText("");
        click(add, R.string.add);
        assertEquals(str(R.string.must_enter_pron), lastSpoken());
        pron.setText("zoey");
        click(add, R.string.add);
        assertEquals(str(R.string.must_specify_sex), lastSpoken());
        // A missing sex marks both radio buttons, and the screen stays open.
        assertEquals(str(R.string.field_must_be_entered), male.getError().toString());
        assertEquals(str(R.string.field_must_be_entered), female.getError().toString());
        assertFalse(add.isFinishing());

        female.setChecked(true);
        // Checking male clears female, so only one sex can be chosen.
        male.setChecked(true);
        assertFalse(female.isChecked());
        female.setChecked(true);
        click(add, R.string.add);
        assertTrue(add.isFinishing());
        Player player = Game.game.GetPlayers().get(0);
        assertEquals("zoey", player.GetPronunciation());
        assertFalse(player.GetSexMale());

        // The new row shows the name, while Game keeps the pronunciation entered separately.
        setup.restart().resume();
        assertEquals(List.of("Zoe Smith"), rowNames());
        click(screen, R.string.add_player);
        add = open(screen, AddPlayerActivity.class).get();
        // Cancel closes the add screen without adding a player.
        click(add, R.string.cancel);
        assertTrue(add.isFinishing());
        assertEquals(1, Game.game.GetPlayers().size());
    }

    @Test
    public void rowsMoveAndDeletePlayers() {
        for (String name : new String[] { "Ann", "Bob", "Cy" })
            Game.game.AddPlayer(name, name, true);
        // Players added straight into Game only show once the screen restarts and rebuilds its
        // rows.
        setup.pause().stop().restart().resume();
        LinearLayout rows = screen.findViewById(R.id.lytPlayers);

        rows.getChildAt(1).findViewById(R.id.btnUp).performClick();
        assertEquals(List.of("Bob", "Ann", "Cy"), rowNames());
        // Up on the top row and Down on the bottom row leave the order unchanged.
        rows.getChildAt(0).findViewById(R.id.btnUp).performClick();
        rows.getChildAt(2).findViewById(R.id.btnDown).performClick();
        assertEquals(List.of("Bob", "Ann", "Cy"), rowNames());
        rows.getChildAt(0).findViewById(R.id.btnDown).performClick();
        assertEquals(List.of("Ann", "Bob", "Cy"), rowNames());
        rows.getChildAt(1).findViewById(R.id.btnDelete).performClick();
        assertEquals(List.of("Ann", "Cy"), rowNames());
        // Deleting a row also removes that player from Game.game, so Cy moves up to index 1.
        assertEquals("Cy", Game.game.GetPlayers().get(1).GetName());
        click(screen, R.string.cancel);
        assertTrue(screen.isFinishing());
    }
}
