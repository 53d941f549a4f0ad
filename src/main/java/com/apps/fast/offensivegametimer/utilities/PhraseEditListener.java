/*
 * Callbacks Game invokes when an existing phrase is opened for editing or deleted.
 */
package com.apps.fast.offensivegametimer.utilities;

public interface PhraseEditListener
{
	public void PhraseToEdit();
	public void PhraseDeleted();
}
