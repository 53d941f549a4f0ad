/*
 * Row view for one player, showing the name with buttons to move the player up, move it down or
 * delete it. Each button only passes this player to the shared Game instance, which does the work.
 * The row's layout is inflated into this view itself.
 */
package com.apps.fast.offensivegametimer.views;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apps.fast.offensivegametimer.R;
import com.apps.fast.offensivegametimer.utilities.Game;
import com.apps.fast.offensivegametimer.utilities.Player;

public class PlayerView extends LinearLayout {
    Game game;
    Player player;
    TextView txtName;
    Button btnUp, btnDown, btnDelete;

    public PlayerView(Context context, final Player player) {
        super(context);
        View thisView = inflate(context, R.layout.view_player, this);
        // The static game object is read once here, so it must already exist when a row is built.
        game = Game.game;
        this.player = player;

        txtName = thisView.findViewById(R.id.txtName);
        btnUp = thisView.findViewById(R.id.btnUp);
        btnDown = thisView.findViewById(R.id.btnDown);
        btnDelete = thisView.findViewById(R.id.btnDelete);

        btnUp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                game.MovePlayerUp(player);
            }
        });
        btnDown.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                game.MovePlayerDown(player);
            }
        });
        btnDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                game.DeletePlayer(player);
            }
        });

        // The name is read only at construction, so the label changes only when the row is built
        // again.
        txtName.setText(player.GetName());
    }
}
