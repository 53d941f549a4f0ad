/*
 * Sets up a game: its name, the three time limits, the random-insult option and the player list,
 * all held in the shared Game. The form is filled from Game on creation. The player list is
 * rebuilt on each start and whenever Game reports a player change. StartGame validates the form
 * and the player count, writes everything back to Game, asks it to save players and settings, and
 * opens FirstGoActivity to choose who goes first.
 */
package com.apps.fast.offensivegametimer.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apps.fast.offensivegametimer.R;
import com.apps.fast.offensivegametimer.utilities.Game;
import com.apps.fast.offensivegametimer.utilities.Player;
import com.apps.fast.offensivegametimer.utilities.PlayerChangeListener;
import com.apps.fast.offensivegametimer.utilities.Speech;
import com.apps.fast.offensivegametimer.views.PlayerView;

public class PlayGameActivity extends Activity implements PlayerChangeListener
{
	Game       game;
	TextView   txtGameName;
	TextView   txtTurnTime;
	TextView   txtTooLong;
	TextView   txtFarTooLong;
	CheckBox   chkInsults;
	LinearLayout lytPlayers;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_playgame);
		game = Game.game;
		
		txtGameName  = findViewById(R.id.txtGameName);
		txtTurnTime  = findViewById(R.id.txtTurnTime);
		txtTooLong   = findViewById(R.id.txtTooLong);
		txtFarTooLong= findViewById(R.id.txtFarTooLong);
		chkInsults   = findViewById(R.id.chkInsults);
		lytPlayers   = findViewById(R.id.lytPlayers);
		
		//Set the controls to the game parameters
		txtGameName.setText(game.GetGameName());
		// A time of zero or less leaves its field empty rather than showing that number.
		if (game.GetTurnTime()>0)
		{
			txtTurnTime.setText(Integer.toString(game.GetTurnTime()));
		}
		if (game.GetTooLongTime()>0)
		{
			txtTooLong.setText(Integer  .toString(game.GetTooLongTime()));
		}
		if (game.GetFarTooLongTime()>0)
		{
			txtFarTooLong.setText(Integer.toString(game.GetFarTooLongTime()));
		}
		chkInsults.setChecked(game.GetRandomInsults());
	}
	@Override
	protected void onStart()
	{
		super.onStart();
		// Registered here and dropped in onStop, so PlayersChanged only runs while this screen is
		// started; players added in AddPlayerActivity are picked up by the rebuild below on
		// return.
		game.SetPlayerChangeListener(this);
		lytPlayers.removeAllViews();
		//Add all existing players to the layout
		for (Player player : game.GetPlayers())
		{
			PlayerView playerView = new PlayerView(this, player);
			lytPlayers.addView(playerView);
		}
		//Put the focus is on nothing to stop the last edited textbox having the focus
		View view = getCurrentFocus();
		if (view != null)
		{
			view.clearFocus();
		}
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		game.DeregisterPlayerChangeListener();
	}
	/**
	 * Only called from StartGame after validation, so every time field has already been parsed
	 * once by the ordering check before parseInt runs here.
	 */
	private void SaveSettings()
	{
		//Sync the player settings from the controls with the game object
		game.SetGameParams
		(
				txtGameName.getText().toString(),
				Integer.parseInt(txtTurnTime.getText().toString()),
				Integer.parseInt(txtTooLong.getText().toString()),
				Integer.parseInt(txtFarTooLong.getText().toString()),
				chkInsults.isChecked()
		);
		game.SavePlayersAndSettings();
	}
	public void StartGame(View view)
	{
		// bOK decides whether the game starts; bEmptyFields only picks which message is spoken.
		boolean bOK          = true;
		boolean bEmptyFields = false;
		txtGameName .setError(null);
		txtTooLong  .setError(null);
		txtFarTooLong .setError(null);
		txtTurnTime .setError(null);
		
		// The empty-field checks are independent ifs, so every empty field is marked at once, with
		// one spoken message for all of them.
		if (txtGameName.getText().toString().equals(""))
		{
			bEmptyFields = true;
			bOK          = false;
			txtGameName.setError(getString(R.string.field_must_be_entered));
		}
		if (txtTooLong.getText().toString().equals(""))
		{
			bEmptyFields = true;
			bOK          = false;
			txtTooLong.setError(getString(R.string.field_must_be_entered));
		}
		if (txtFarTooLong.getText().toString().equals(""))
		{
			bEmptyFields = true;
			bOK          = false;
			txtFarTooLong.setError(getString(R.string.field_must_be_entered));
		}
		if (txtTurnTime.getText().toString().equals(""))
		{
			bEmptyFields = true;
			bOK          = false;
			txtTurnTime.setError(getString(R.string.field_must_be_entered));
		}
		// Times are parsed only once none are empty, and they must satisfy turn time >=
		// far-too-long >= too-long: 60, 45, 30 passes, while too-long 50 with far-too-long 45
		// fails and marks all three fields.
		if (bEmptyFields)
		{
			//If any fields are empty then tell the user which fields
			Speech.SayFlush(getString(R.string.must_specify_game_name));
		} else if (!((Integer.parseInt(txtTurnTime.getText().toString()) >= 
				 Integer.parseInt(txtFarTooLong .getText().toString()))
				&&
				(Integer.parseInt(txtFarTooLong .getText().toString()) >=
				Integer.parseInt(txtTooLong.getText().toString()))))
		{
			//If times are not increasing then the user must fix this
			bOK=false;
			txtTurnTime .setError(getString(R.string.times_invalid));
			txtTooLong  .setError(getString(R.string.times_invalid));
			txtFarTooLong  .setError(getString(R.string.times_invalid));
			Speech.SayFlush(getString(R.string.invalid_times));
		} else if (game.GetPlayers().size() == 0)
		{
			//At least there must be two to play
			bOK=false;
			Speech.SayFlush(getString(R.string.no_players));
		}else if (game.GetPlayers().size() == 1)
		{
			//At least there must be two to play
			bOK=false;
			Speech.SayFlush(getString(R.string.one_player));
		}
		// Settings reach Game and are saved only after every check has passed.
		if (bOK)
		{
			SaveSettings();
			startActivity(new Intent(this,FirstGoActivity.class));
		}
	}
	public void AddPlayer(View view)
	{
		startActivity(new Intent(this,AddPlayerActivity.class));
	}
	
	public void CancelGame(View view)
	{
		finish();
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}
	/**
	 * Rebuilds the player rows the same way onStart does, from Game's current list.
	 */
	@Override
	public void PlayersChanged() {
		lytPlayers.removeAllViews();
		//Add all existing players to the layout
		for (Player player : game.GetPlayers())
		{
			PlayerView playerView = new PlayerView(this, player);
			lytPlayers.addView(playerView);
		}
	}
}
