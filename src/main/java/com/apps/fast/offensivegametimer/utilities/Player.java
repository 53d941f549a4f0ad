/*
 * Holds a player's display name, the text spoken for them and whether male phrase variants apply.
 * There are no setters, and Game finds players in its lists by identity.
 */
package com.apps.fast.offensivegametimer.utilities;

public class Player
{
	private String strName;
	private String strPronunciation;
	private boolean bMale;

	public Player(String strName, String strPronunciation, boolean bMale)
	{
		this.strName = strName;
		this.strPronunciation = strPronunciation;
		this.bMale = bMale;
	}

	public String GetName()
	{
		return strName;
	}

	public String GetPronunciation()
	{
		return strPronunciation;
	}

	public boolean GetSexMale()
	{
		return bMale;
	}
}
