/*
 * Edits one phrase whose category, existing text and new-or-existing flag were stored in the
 * shared Game before this screen opened. The category label is chosen from the editing type, and
 * the text is prefilled unless the phrase is new. Done hands the text back to Game.SavePhrase.
 */
package com.apps.fast.offensivegametimer.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.apps.fast.offensivegametimer.R;
import com.apps.fast.offensivegametimer.utilities.Game;
import com.apps.fast.offensivegametimer.utilities.Speech;

public class PhraseEditActivity extends Activity
{
	Game     game;
	TextView txtCategory;
	TextView txtEditing;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addeditphrase);
		game = Game.game;
		
		txtCategory = findViewById(R.id.txtCategory);
		txtEditing  = findViewById(R.id.txtEditing );
		
		// An editing type outside these seven cases leaves the category label as the layout set
		// it.
		switch (game.GetEditingType())
		{
		case START:
			txtCategory.setText(getString(R.string.cat_start_game));
			break;
		case NEXT_PLAYER:
			txtCategory.setText(getString(R.string.cat_next_turn));
			break;
		case TOO_LONG:
			txtCategory.setText(getString(R.string.cat_too_long));
			break;
		case FAR_TOO_LONG:
			txtCategory.setText(getString(R.string.cat_far_too_long));
			break;
		case TOOK_TOO_LONG:
			txtCategory.setText(getString(R.string.cat_took_too_long));
			break;
		case END_GAME:
			txtCategory.setText(getString(R.string.cat_end_game));
			break;
		case INSULT:
			txtCategory.setText(getString(R.string.cat_insult));
			break;
		}
		// New phrases start empty; the add buttons in PhrasesActivity pass an empty phrase with
		// the new flag set.
		if (!game.GetEditingNew())
		{
			txtEditing.setText(game.GetEditingPhrase());
		}
	}
	
	/**
	 * Back is disabled, so the screen can only be left with Done or Cancel.
	 */
	@Override
	public void onBackPressed()
	{
		//Don't do anything
	}
	
	public void DonePressedEdit(View view)
	{
		game.SavePhrase(txtEditing.getText().toString());
		finish();
	}
	
	public void CancelPressedEdit(View view)
	{
		finish();
	}
	
	/**
	 * Speaks whatever Game.GetTestPhrase returns for the current, unsaved text.
	 */
	public void TestPronunciationPressedEdit(View view)
	{
		Speech.SayFlush(game.GetTestPhrase(txtEditing.getText().toString()));
	}

}
