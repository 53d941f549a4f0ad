/*
 * Lists the stored phrases in seven sections, one per phrase category, each ending with its own
 * add button. The lists are rebuilt from the shared Game every time the screen starts, so edits
 * saved in PhraseEditActivity show up on return. Add buttons record a new empty edit in Game and
 * open the editor. Existing phrases are opened through the PhraseToEdit callback and deletions
 * arrive through PhraseDeleted, both while this activity is registered with Game between onStart
 * and onStop.
 */
package com.apps.fast.offensivegametimer.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.apps.fast.offensivegametimer.R;
import com.apps.fast.offensivegametimer.utilities.Game;
import com.apps.fast.offensivegametimer.utilities.Game.EditType;
import com.apps.fast.offensivegametimer.utilities.PhraseEditListener;
import com.apps.fast.offensivegametimer.views.PhraseView;

import java.util.List;

public class PhrasesActivity extends Activity implements PhraseEditListener
{
	Game game;
	
	LinearLayout lytStartOfGame;
	LinearLayout lytNextPlayer;
	LinearLayout lytTooLong;
	LinearLayout lytFarTooLong;
	LinearLayout lytTookTooLong;
	LinearLayout lytEndGame;
	LinearLayout lytInsults;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phrases);
		game = Game.game;
		
		lytStartOfGame   = findViewById(R.id.lytStartOfGame);
		lytNextPlayer    = findViewById(R.id.lytNextPlayer);
		lytTooLong       = findViewById(R.id.lytTooLong);
		lytFarTooLong    = findViewById(R.id.lytFarTooLong);
		lytTookTooLong   = findViewById(R.id.lytTookTooLong);
		lytEndGame       = findViewById(R.id.lytEndGame);
		lytInsults       = findViewById(R.id.lytInsults);
	}
	@Override
	protected void onStart()
	{
		super.onStart();
		// Registered before the rebuild and dropped in onStop, so callbacks only arrive while the
		// screen is started.
		game.SetPhraseEditListener(this);
		//Add the add new phrase button at the end of each section
		SetupLayouts();
	}
	
	/**
	 * Resets each section to just its add button, then inserts the phrases ahead of it.
	 */
	private void SetupLayouts()
	{
		// The button is looked up before removeAllViews detaches it, so the same view can be
		// re-added as the section's only child.
		Button button = findViewById(R.id.btnAddStart);
		lytStartOfGame.removeAllViews();
		lytStartOfGame.addView(button);

		button = findViewById(R.id.btnAddNext);
		lytNextPlayer.removeAllViews();
		lytNextPlayer.addView(button);

		button = findViewById(R.id.btnAddTooLong);
		lytTooLong.removeAllViews();
		lytTooLong.addView(button);

		button = findViewById(R.id.btnAddFarTooLong);
		lytFarTooLong.removeAllViews();
		lytFarTooLong.addView(button);

		button = findViewById(R.id.btnAddTookTooLong);
		lytTookTooLong.removeAllViews();
		lytTookTooLong.addView(button);

		button = findViewById(R.id.btnAddEnd);
		lytEndGame.removeAllViews();
		lytEndGame.addView(button);
		
		button = findViewById(R.id.btnAddInsult);
		lytInsults.removeAllViews();
		lytInsults.addView(button);
		
		//Add phrases to appropriate sections
		AddPhrasesToLayout(lytStartOfGame,  game.GetPhrasesStart(), EditType.START);
		AddPhrasesToLayout(lytNextPlayer,   game.GetPhrasesNextPlayer(),  EditType.NEXT_PLAYER);
		AddPhrasesToLayout(lytTooLong,      game.GetPhrasesTooLong(),     EditType.TOO_LONG);
		AddPhrasesToLayout(lytFarTooLong,   game.GetPhrasesFarTooLong(),  EditType.FAR_TOO_LONG);
		AddPhrasesToLayout(lytTookTooLong,  game.GetPhrasesTookTooLong(), EditType.TOOK_TOO_LONG);
		AddPhrasesToLayout(lytEndGame,      game.GetPhrasesEndGame(),     EditType.END_GAME);
		AddPhrasesToLayout(lytInsults,      game.GetPhrasesInsult(),      EditType.INSULT);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		game.DeregisterPhraseEditListener();
	}
	
	/**
	 * Each phrase is inserted at childCount - 1, just before the last child, so the add button
	 * stays last and phrases keep list order: [add] becomes [p1, add], then [p1, p2, add]. An
	 * empty list leaves the section holding only the button.
	 */
	private void AddPhrasesToLayout(LinearLayout layout, List<String> Phrases, EditType editType)
	{
		for (String strPhrase : Phrases)
		{
			int lIndex = layout.getChildCount()-1;
			layout.addView(new PhraseView(this, strPhrase, editType),lIndex);
		}	
	}
	
	public void PhrasesDone (View view)
	{
		finish();		
	}
	
	/**
	 * The empty phrase with the new flag set makes PhraseEditActivity open with a blank text box
	 * under the START category; the other add handlers differ only in category.
	 */
	public void AddPhraseStart(View view)
	{
		game.EditPhrase("", true,EditType.START);
		startActivity(new Intent(this,PhraseEditActivity.class));
	}
	public void AddPhraseNext(View view)
	{
		game.EditPhrase("", true,EditType.NEXT_PLAYER);
		startActivity(new Intent(this,PhraseEditActivity.class));
	}
	public void AddPhraseTooLong(View view)
	{
		game.EditPhrase("", true,EditType.TOO_LONG);
		startActivity(new Intent(this,PhraseEditActivity.class));
	}
	public void AddPhraseFarTooLong(View view)
	{
		game.EditPhrase("", true,EditType.FAR_TOO_LONG);
		startActivity(new Intent(this,PhraseEditActivity.class));
	}
	public void AddPhraseTookTooLong(View view)
	{
		game.EditPhrase("", true,EditType.TOOK_TOO_LONG);
		startActivity(new Intent(this,PhraseEditActivity.class));
	}
	public void AddPhraseEndGame(View view)
	{
		game.EditPhrase("", true,EditType.END_GAME);
		startActivity(new Intent(this,PhraseEditActivity.class));
	}
	public void AddPhraseInsult(View view)
	{
		game.EditPhrase("", true,EditType.INSULT);
		startActivity(new Intent(this,PhraseEditActivity.class));
	}
	/**
	 * Only opens the editor, which reads what to edit from Game rather than from the Intent.
	 */
	@Override
	public void PhraseToEdit()
	{
		startActivity(new Intent(this,PhraseEditActivity.class));
	}
	/**
	 * A deletion rebuilds every section, not only the affected one.
	 */
	@Override
	public void PhraseDeleted()
	{
		SetupLayouts();
	}
}
