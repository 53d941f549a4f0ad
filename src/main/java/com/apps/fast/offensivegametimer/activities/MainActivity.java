/*
 * Entry screen: it sets up Speech and the shared Game, then routes to the game setup or phrase
 * editor screens, and its swear button queues a phrase taken from Game.
 */
package com.apps.fast.offensivegametimer.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.apps.fast.offensivegametimer.R;
import com.apps.fast.offensivegametimer.utilities.Game;
import com.apps.fast.offensivegametimer.utilities.Speech;

public class MainActivity extends Activity
{
	Game game;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// These run before anything else so that Game.game is set before other screens read it.
		Speech.Initialise(getApplicationContext());
		Game.Initialise(this);
		game = Game.game;

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}
	
	public void PlayAGame(View view)
    {
    	startActivity(new Intent(this,PlayGameActivity.class));
    }
	
	public void EditPhrases(View view)
    {
    	startActivity(new Intent(this, PhrasesActivity.class));
    }
	
	public void Swear(View view)
	{
		Speech.SayQueue(game.GetSwearword());
	}
	
}
