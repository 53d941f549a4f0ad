/*
 * Callback Game invokes after a player is moved or deleted.
 */
package com.apps.fast.offensivegametimer.utilities;

public interface PlayerChangeListener
{
	public void PlayersChanged();
}
