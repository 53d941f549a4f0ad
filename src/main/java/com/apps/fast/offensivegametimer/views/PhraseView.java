/*
 * Row view showing one phrase with edit and delete buttons; each button hands the phrase to the
 * shared Game instance, which does the work. The row's layout is inflated into this view itself.
 */
package com.apps.fast.offensivegametimer.views;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apps.fast.offensivegametimer.R;
import com.apps.fast.offensivegametimer.utilities.Game;

public class PhraseView extends LinearLayout {
    Game game;
    String  strPhrase;
    TextView txtPhrase;
    Game.EditType editType;
    Button btnEdit, btnDelete;

    public PhraseView(Context context, final String strPhrase, final Game.EditType editType) {
        super(context);
        View thisView = inflate(context, R.layout.view_phrase, this);
        // The static game object is read once here, so it must already exist when a row is built.
        game = Game.game;
        this.strPhrase = strPhrase;
        this.editType = editType;

        txtPhrase = thisView.findViewById(R.id.txtPhrase);
        btnEdit = thisView.findViewById(R.id.btnPhraseEdit);
        btnDelete = thisView.findViewById(R.id.btnPhraseDelete);

        // The listeners use the constructor's final parameters rather than the fields, so later
        // changes to the fields do not change what is sent.
        btnEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                game.EditPhrase(strPhrase, false, editType);            }
        });
        btnDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                game.DeletePhrase(strPhrase);            }
        });

        txtPhrase.setText(strPhrase);
    }
}
