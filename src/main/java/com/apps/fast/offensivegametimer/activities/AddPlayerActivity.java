/*
 * Collects a new player's name, a pronunciation string and a sex choice, then hands them to the
 * shared Game instance. The pronunciation field follows the name as it is typed, can be edited
 * afterwards and can be heard through Speech before saving. Validation stops at the first missing
 * input, speaks a message and marks the field. Only valid input reaches Game.AddPlayer, after
 * which the screen closes.
 */
package com.apps.fast.offensivegametimer.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.apps.fast.offensivegametimer.R;
import com.apps.fast.offensivegametimer.utilities.Game;
import com.apps.fast.offensivegametimer.utilities.Speech;

public class AddPlayerActivity extends Activity
{
	private Game game;
	
	private TextView 	txtPlayerName;
	private TextView 	txtPlayerPron;
	private RadioButton radMale;
	private RadioButton radFemale;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addplayer);
		game = Game.game;
		
		txtPlayerName = findViewById(R.id.txtPlayerName);
		txtPlayerPron = findViewById(R.id.txtPlayerPron);
		radMale       = findViewById(R.id.radMale);
		radFemale     = findViewById(R.id.radFemale);
		
		// Every change to the name overwrites the pronunciation with a lower-cased copy, so a
		// custom pronunciation has to be typed after the name is final; typing "Bob" leaves "bob".
		txtPlayerName.addTextChangedListener(new TextWatcher()
		{			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}		
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,	int after) {}		
			@Override
			public void afterTextChanged(Editable s)
			{
				txtPlayerPron.setText(txtPlayerName.getText().toString().toLowerCase());
			}
		});
	}
	
	
	public void TestPronAddPlayer(View view)
	{
		Speech.SayFlush(txtPlayerPron.getText().toString());
	}

	public void AddPlayerAddPlayer(View view)
	{
		boolean bIsValid = true;
		
		// Marks from an earlier attempt are cleared first, so only the current problem stays
		// marked.
		txtPlayerName.setError(null);
		txtPlayerPron.setError(null);
		radMale.       setError(null);
		radFemale.     setError(null);
		// The checks form an else-if chain: each press reports only the first failure, checking
		// name, then pronunciation, then sex.
		if (txtPlayerName.getText().length() == 0)
		{
			bIsValid = false;
			Speech.SayFlush(this.getString(R.string.must_enter_name));
			txtPlayerName.setError(getString(R.string.field_must_be_entered));
		} else if (txtPlayerPron.getText().length() == 0)
		{
			bIsValid = false;
			Speech.SayFlush(getString(R.string.must_enter_pron));
			txtPlayerPron.setError(getString(R.string.field_must_be_entered));
		} else if (!radMale.isChecked() && !radFemale.isChecked())
		{
			bIsValid = false;
			Speech.SayFlush(getString(R.string.must_specify_sex));
			radMale.   setError(getString(R.string.field_must_be_entered));
			radFemale. setError(getString(R.string.field_must_be_entered));
		}
		if (bIsValid)
		{
			// The third argument is true for male; validation guarantees one radio button is
			// checked, so false means female.
			game.AddPlayer(txtPlayerName.getText().toString(), txtPlayerPron.getText().toString(), radMale.isChecked());
			finish();
		}
	}
	
	public void CancelAddPlayer(View view)
	{
		finish();
	}
}
