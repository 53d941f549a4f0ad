package com.apps.fast.offensivegametimer.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.apps.fast.offensivegametimer.R;
import com.apps.fast.offensivegametimer.utilities.Game;
import com.apps.fast.offensivegametimer.utilities.Speech;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows whose turn it is and counts down their time, changing the countdown colour and speaking a
 * phrase as each time limit passes.
 */
public class PlayingActivity extends Activity {

    /**
     * Stages only move forward in this order within a turn. Each stage's name is the phrase spoken
     * when it is left. IDLE is final until a turn button resets the stage to TOO_LONG.
     */
    private enum Stages  { TOO_LONG, FAR_TOO_LONG, TOOK_TOO_LONG, IDLE  }
    /**
     * End Game must be pressed this many times in a row. Any turn change resets the count.
     */
    private static final int END_GAME_CONFIRMS = 3;
    /**
     * Milliseconds, used as both the first delay and the period of the tick.
     */
    private static final long TIMER_REFRESH = 500;

    Game game;

    TextView txtPlayer;
    TextView txtTimeRemaining;
    Button btnNextTurn;
    Button btnPrevTurn;

    boolean bInsultPending = false;
    /**
     * Only meaningful while bInsultPending is true; otherwise it may hold a previous turn's value.
     */
    int lInsultTimeSeconds = 0;

    private boolean bFlash = false;

    private Stages stage;                        // Current stage of the turn timer

    private int lEndGameCount;

    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing);

        game = Game.game;

        // Link buttons to components
        txtPlayer = findViewById(R.id.txtPlayer);
        txtTimeRemaining = findViewById(R.id.txtTimeRemaining);
        btnNextTurn = findViewById(R.id.btnNextTurn);
        btnPrevTurn = findViewById(R.id.btnPrevTurn);

        // Sets the text of the buttons and screen
        btnNextTurn.setText(getString(R.string.next_turn, game.GetPlayerTurn().GetName(), game.GetNextPlayerTurn().GetName()));
        btnPrevTurn.setText(getString(R.string.go_back, game.GetPrevPlayerTurn().GetName()));
        txtPlayer.setText(getString(R.string.turn, game.GetPlayerTurn().GetName()));

        lEndGameCount = 0;
        stage = Stages.TOO_LONG;

        PrepareRandomInsult();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Creates a timer task that runs every half a second
        timer = new Timer();
        // Timer runs on its own thread, so all view and stage updates are posted to the UI thread.
        // Stage and flags are then only touched there, together with the button handlers.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                PlayingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If an insult is pending
                        if (bInsultPending && game.GetSecondsRemaining() <lInsultTimeSeconds) {
                            // Say the insult
                            Speech.SayFlush(game.GetInsultPhrase(game.GetRandomPlayer()));
                            bInsultPending = false;
                        }

                        // Runs the respective code to the current stage of the run
                        switch (stage) {
                            case TOO_LONG:
                                // Changes txtTimeRemain's colour
                                txtTimeRemaining.setTextColor(getResources().getColor(R.color.Sepia));

                                // Changes the stage when the appropriate time is reached
                                if (game.GetSecondsRemaining() < game.GetTurnTime() - game.GetTooLongTime()) {
                                    stage = Stages.FAR_TOO_LONG;
                                    Speech.SayFlush(game.GetTooLongPhrase(game.GetPlayerTurn()));
                                }

                                break;

                            case FAR_TOO_LONG:
                                // Changes txtTimeRemain's colour
                                txtTimeRemaining.setTextColor(getResources().getColor(R.color.Orange));

                                // Changes the stage when the appropriate time is reached
                                if (game.GetSecondsRemaining() < game.GetTurnTime() - game.GetFarTooLongTime()) {
                                    stage = Stages.TOOK_TOO_LONG;
                                    Speech.SayFlush(game.GetFarTooLongPhrase(game.GetPlayerTurn()));
                                }

                                break;

                            case TOOK_TOO_LONG:
                                // Changes txtTimeRemain's colour
                                txtTimeRemaining.setTextColor(getResources().getColor(R.color.Red));

                                // If the timer has reached 0 then change stage
                                if (game.GetSecondsRemaining() <= 0) {
                                    stage = Stages.IDLE;
                                    Speech.SayFlush(game.GetTookTooLongPhrase(game.GetPlayerTurn()));
                                }

                                break;

                            // When the timer reaches 0, this flashes txtTimeRemain on and off
                            case IDLE:
                                // Flashes the time remaining on and off
                                bFlash = !bFlash;
                                txtTimeRemaining.setTextColor(bFlash ?
                                    getResources().getColor(R.color.Red):
                                    getResources().getColor(R.color.LightSepia));

                                break;
                        }

                        // Updates the time remaining text

                        int lSecondsRemaining = game.GetSecondsRemaining();
                        // Splits seconds for the mm:ss display, for example 125 gives 02:05.
                        int lMinutes = lSecondsRemaining / 60;
                        int lSeconds = lSecondsRemaining % 60;

                        txtTimeRemaining.setText(String.format("%02d:%02d", lMinutes, lSeconds));
                    }
                });
            }

        }, TIMER_REFRESH, TIMER_REFRESH);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stops ticks from updating views and speaking once the activity is no longer visible;
        // onStart schedules a new timer when it is shown again.
        timer.cancel();
    }

    // onBackPressed does nothing as this runs during the game
    @Override
    public void onBackPressed() {

    }

    /**
     * Prepares a random insult for the current turn. Sets bInsultPending if the game decides an insult
     * should be said, and if so sets lInsultTimeSeconds to the remaining time at which it is said.
     */
    private void PrepareRandomInsult() {
        // Asks the game whether an insult should be said this turn
        bInsultPending = game.GetShouldRandomInsult();

        // The pending flag is re-read every turn, so an insult never carries over into the next
        // turn.
        if (bInsultPending) {
            lInsultTimeSeconds = game.GetRandomInsultSecondsRemaining();
        }
    }

    /**
     * Handles when the next turn button is pressed. Moves the game to the next turn, updates the button
     * and player texts, resets the stage, prepares a random insult and announces the next player.
     *
     * @param view Unused View as required by other functions in its callback like this
     */
    public void NextTurnPressed(View view) {
        // A turn change breaks the End Game confirmation sequence.
        lEndGameCount = 0;

        game.NextTurn();

        btnNextTurn.setText(getString(R.string.next_turn, game.GetPlayerTurn().GetName(), game.GetNextPlayerTurn().GetName()));
        btnPrevTurn.setText(getString(R.string.go_back, game.GetPrevPlayerTurn().GetName()));
        txtPlayer.setText(getString(R.string.turn, game.GetPlayerTurn().GetName()));
        // Restarts the colour and phrase sequence for the new current player.
        stage = Stages.TOO_LONG;

        PrepareRandomInsult();

        // Announce the player whose turn it is
        Speech.SayFlush(game.GetNextPlayerPhrase(game.GetPlayerTurn()));
    }

    /**
     * Handles when the Prev turn button is pressed. Moves the game back to the previous turn, updates the
     * button and player texts, resets the stage, prepares a random insult and announces the player.
     *
     * @param view Unused View as required by other functions in its callback like this
     */
    public void PrevTurnPressed(View view) {
        lEndGameCount = 0;

        Speech.SayFlush(getString(R.string.back_pressed));

        game.PrevTurn();

        btnNextTurn.setText(getString(R.string.next_turn, game.GetPlayerTurn().GetName(), game.GetNextPlayerTurn().GetName()));
        btnPrevTurn.setText(getString(R.string.go_back, game.GetPrevPlayerTurn().GetName()));
        txtPlayer.setText(getString(R.string.turn, game.GetPlayerTurn().GetName()));
        stage = Stages.TOO_LONG;

        PrepareRandomInsult();

        // Announce the player whose turn it is
        Speech.SayFlush(game.GetNextPlayerPhrase(game.GetPlayerTurn()));
    }

    /**
     * Ends the game only on exactly the third consecutive press. Later presses keep counting but
     * never end it again.
     */
    public void EndGamePressed(View view){
        lEndGameCount++;
        if (lEndGameCount == END_GAME_CONFIRMS){
            game.EndGame();

            // Changes to the next activity
            Intent intent = new Intent(PlayingActivity.this, EndActivity.class);
            startActivity(intent);
        }
    }
}
