/*
 * Lets the user pick who plays first, with one button for each player from the shared Game, in
 * GetPlayers order. A press starts the game with that player, speaks the start phrase Game gives
 * for that player, and opens PlayingActivity.
 */
package com.apps.fast.offensivegametimer.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.apps.fast.offensivegametimer.R;
import com.apps.fast.offensivegametimer.utilities.Game;
import com.apps.fast.offensivegametimer.utilities.Player;
import com.apps.fast.offensivegametimer.utilities.Speech;
import com.apps.fast.offensivegametimer.views.CustomButton;

public class FirstGoActivity extends Activity
{
	Game         game;
	LinearLayout lytPlayerFirst;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_firstgo);
		
		game = Game.game;
		lytPlayerFirst = findViewById(R.id.lytPlayerFirst);
		int lButtonHMargin = (int)getResources().getDimension(R.dimen.HorizontalMargins);
		int lButtonVMargin = (int)getResources().getDimension(R.dimen.VerticalMargins);
		
		for (final Player player : game.GetPlayers())
		{
			CustomButton button = new CustomButton(this);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(lButtonHMargin,lButtonVMargin,lButtonHMargin,lButtonVMargin);
			button.setLayoutParams(layoutParams);
			button.setText(player.GetName());
			// Captured because inside the anonymous listener "this" refers to the listener, and
			// the Intent needs the Activity as its Context.
			final Activity activity=this;
			
			button.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					game.StartGame(player);
					Speech.SayFlush(game.GetStartPhrase(player));
					startActivity(new Intent(activity,PlayingActivity.class));
				}
			});
			lytPlayerFirst.addView(button);
		}
	}
}
