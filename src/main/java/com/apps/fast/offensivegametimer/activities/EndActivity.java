/*
 * Shows the final rankings from the shared Game, one text row per ranked player with that player's
 * total time. It then queues an end-game phrase and three insult phrases about the first-ranked
 * player. Done returns to MainActivity.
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
import com.apps.fast.offensivegametimer.views.CustomTextView;

import java.util.List;

public class EndActivity extends Activity
{
	Game         game;
	LinearLayout lytRankings;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_end);
		
		game = Game.game;
		
		lytRankings = findViewById(R.id.lytRankings);
		List<Player> Players = game.GetPlayers();
		List<Player> Rankings = game.GetRankedPlayers();
		long[] oTimesTaken = game.GetTimesTaken();
		
		// Rows follow GetRankedPlayers order, but each time is looked up by the player's position
		// in GetPlayers, because the times array is indexed in that list's order.
		for (int i=0;i<Rankings.size();i++)
		{
			Player player = Rankings.get(i);
			CustomTextView textView = new CustomTextView(this);

			long oTimeTaken     = oTimesTaken[Players.indexOf(player)];
			// Times are in milliseconds: 125678 gives 2 minutes, then 125678 % 60000 = 5678 gives
			// 5 seconds and 678 thousandths, shown as "02:05.678".
			long oMinutes       = (oTimeTaken / 60000);
			long oSeconds       = ((oTimeTaken % 60000) / 1000);
			long oThous         = ((oTimeTaken % 60000) % 1000);
			
			textView.setText(Rankings.get(i).GetName() + " - " + String.format("%02d:%02d.%03d",oMinutes,oSeconds,oThous));
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			int lHMargin = (int)getResources().getDimension(R.dimen.HorizontalMargins);
			int lVMargin = (int)getResources().getDimension(R.dimen.VerticalMargins);
			layoutParams.setMargins(lHMargin, lVMargin, lHMargin, lVMargin);
			textView.setLayoutParams(layoutParams);
			lytRankings.addView(textView);
		}
		
		// Needs at least one ranked player; with an empty list, get(0) throws
		// IndexOutOfBoundsException.
		Player playerLongest = Rankings.get(0);
		
		Speech.SayQueue(game.GetEndGamePhrase(playerLongest));
		Speech.SayQueue(game.GetInsultPhrase(playerLongest));
		Speech.SayQueue(game.GetInsultPhrase(playerLongest));
		Speech.SayQueue(game.GetInsultPhrase(playerLongest));
	}
	
	public void DonePressedEnd (View view)
	{
		Intent intent = new Intent(this, MainActivity.class);
		// CLEAR_TOP closes the screens above an existing MainActivity in the task instead of
		// stacking another one on top of them.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);		
	}
}
