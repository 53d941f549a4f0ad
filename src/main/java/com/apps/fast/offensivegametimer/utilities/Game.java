/*
 * Holds one shared game: the players, the settings, eight lists of spoken phrases and a turn
 * timer, all kept in the "settings" shared preferences. Initialise builds the static instance and
 * then the Random that the phrase and turn methods draw from. On first run, raw-resource phrase
 * files are copied into preferences as prefix+index keys plus a count key. Every list is then read
 * back from those keys, and saving writes the same layout. Phrase getters pick a random entry and
 * fill in the player, another player, the game name and [male/female] choices. StartGame,
 * NextTurn/PrevTurn and EndGame add up milliseconds per player position and rank players by time
 * taken.
 */
package com.apps.fast.offensivegametimer.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.apps.fast.offensivegametimer.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Game
{
	/**
	 * Selects which phrase list SavePhrase writes into; there is no value for the swearword list.
	 */
	public enum EditType
	{
		START,
		NEXT_PLAYER,
		TOO_LONG,
		FAR_TOO_LONG,
		TOOK_TOO_LONG,
		END_GAME,
		INSULT
	}

	/**
	 * The one instance shared across the app, replaced each time Initialise runs.
	 */
	public static Game game;
	/**
	 * Set only by Initialise after the constructor returns, so the constructor must not draw from
	 * it.
	 */
	private static Random random;
	/**
	 * Probability from 0 to 1 that GetShouldRandomInsult returns true on a call while random
	 * insults are on; 0.2 gives about one call in five.
	 */
	private static final float INSULT_CHANCE_PER_TURN = 0.2f;

	/**
	 * Sample names and game title used only by GetTestPhrase to preview a phrase.
	 */
	private String[] strTestMales = { "Barry", "Bobby" };
	private String[] strTestFemales = { "Betty", "Becky" };
	private String strTestGameName = "Karma Sutra Sex Chess";

	private Context context;
	private List<Player> Players;
	private List<String> PhrasesStart;
	private List<String> PhrasesNextPlayer;
	private List<String> PhrasesTooLong;
	private List<String> PhrasesFarTooLong;
	private List<String> PhrasesTookTooLong;
	private List<String> PhrasesEndGame;
	private List<String> PhrasesInsults;
	private List<String> Swearwords;
	private String strGameName;
	private int lTurnTime;
	private int lTooLongTime;
	private int lFarTooLongTime;
	private boolean bRandomInsults;

	private PlayerChangeListener playerChangeListener;
	private PhraseEditListener phraseEditListener;

	/**
	 * Set by EditPhrase and read by SavePhrase; bEditingNew chooses between appending and
	 * replacing strEditing in place.
	 */
	private EditType typeEditing;
	private boolean bEditingNew;
	private String strEditing;

	/**
	 * lTurn indexes Players, oTimesTaken holds milliseconds per position in the same order, and
	 * oTurnStart is the wall-clock start of the current turn, so Players must not be reordered
	 * between StartGame and EndGame. RankedPlayers stays null until EndGame runs.
	 */
	private List<Player> RankedPlayers;
	private int lTurn;
	private long[] oTimesTaken;
	private long oTurnStart;

	public Game(Context context)
	{
		this.context = context;

		Players = new ArrayList<Player>();

		SharedPreferences sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);

		// The flag is true only until the defaults have been copied once, so later edits to the
		// phrase lists survive the next launch.
		boolean bFirstLoad = sp.getBoolean("firstload", true);

		if (bFirstLoad)
		{
			LoadDefaultPhraseFile(R.raw.default_phrases_start, "startphrase", "startcount");
			LoadDefaultPhraseFile(R.raw.default_phrases_next_player, "nextplayerphrase", "nextplayercount");
			LoadDefaultPhraseFile(R.raw.default_phrases_too_long, "toolongphrase", "toolongcount");
			LoadDefaultPhraseFile(R.raw.default_phrases_far_too_long, "fartoolongphrase", "fartoolongcount");
			LoadDefaultPhraseFile(R.raw.default_phrases_took_too_long, "tooktoolongphrase", "tooktoolongcount");
			LoadDefaultPhraseFile(R.raw.default_phrases_end_game, "endgamephrase", "endgamecount");
			LoadDefaultPhraseFile(R.raw.default_phrases_insults, "insultphrase", "insultcount");
			LoadDefaultPhraseFile(R.raw.swearwords, "swearword", "swearwordcount");

			SharedPreferences.Editor spe = context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
			spe.putBoolean("firstload", false);
			spe.commit();
		}

		// Lists are always read from preferences, so on first load they hold the defaults just
		// committed.
		PhrasesStart = LoadPhrases("startphrase", "startcount", sp);
		PhrasesNextPlayer = LoadPhrases("nextplayerphrase", "nextplayercount", sp);
		PhrasesTooLong = LoadPhrases("toolongphrase", "toolongcount", sp);
		PhrasesFarTooLong = LoadPhrases("fartoolongphrase", "fartoolongcount", sp);
		PhrasesTookTooLong = LoadPhrases("tooktoolongphrase", "tooktoolongcount", sp);
		PhrasesEndGame = LoadPhrases("endgamephrase", "endgamecount", sp);
		PhrasesInsults = LoadPhrases("insultphrase", "insultcount", sp);
		Swearwords = LoadPhrases("swearword", "swearwordcount", sp);

		// Player i is stored under name+i, pronunciation+i and sexmale+i; missing keys give an
		// empty name and female.
		int lPlayerCount = sp.getInt("playercount", 0);

		for (int i = 0; i < lPlayerCount; i++)
		{
			String strName = sp.getString("name" + i, "");
			String strPronunciation = sp.getString("pronunciation" + i, "");
			boolean bMale = sp.getBoolean("sexmale" + i, false);

			Players.add(new Player(strName, strPronunciation, bMale));
		}

		strGameName = sp.getString("gamename", "");

		lTurnTime = sp.getInt("turntime", 0);
		lTooLongTime = sp.getInt("toolong", 0);
		lFarTooLongTime = sp.getInt("fartoolong", 0);

		bRandomInsults = sp.getBoolean("randomsinsults", false);
	}

	/**
	 * Copies each line of a raw text resource into preferences as prefix0, prefix1 and so on, then
	 * stores the number of lines under the count key. A three-line file gives startphrase0 to
	 * startphrase2 and startcount 3. Read errors are swallowed, and whatever count was reached is
	 * stored.
	 */
	private void LoadDefaultPhraseFile(int lResID, String strPrefix, String strCount)
	{
		SharedPreferences.Editor spe = context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();

		BufferedReader br = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(lResID)));

		int lID = 0;

		try
		{
			String strLine = br.readLine();

			while (strLine != null)
			{
				spe.putString(strPrefix + lID, strLine);

				strLine = br.readLine();

				lID++;
			}
		}
		catch (Exception e)
		{
		}
		finally
		{
			try
			{
				br.close();
			}
			catch (Exception e)
			{
			}
		}

		spe.putInt(strCount, lID);

		spe.commit();
	}

	/**
	 * Reads count entries back as prefix+i. An absent key becomes the localized error string
	 * rather than being skipped, so the list length always equals the stored count.
	 */
	private List<String> LoadPhrases(String strPrefix, String strCount, SharedPreferences sp)
	{
		List<String> Result = new ArrayList<String>();

		int lCount = sp.getInt(strCount, 0);

		for (int i = 0; i < lCount; i++)
		{
			Result.add(sp.getString(strPrefix + i, context.getString(R.string.error)));
		}

		return Result;
	}

	/**
	 * Writes into the caller's editor without committing. Keys past the new count are left behind,
	 * but LoadPhrases never reads beyond the count.
	 */
	private void SavePhrases(List<String> Phrases, String strPrefix, String strCount, SharedPreferences.Editor spe)
	{
		int lCount = Phrases.size();

		for (int i = 0; i < lCount; i++)
		{
			spe.putString(strPrefix + i, Phrases.get(i));
		}

		spe.putInt(strCount, lCount);
	}

	public void SetPlayerChangeListener(PlayerChangeListener playerChangeListener)
	{
		this.playerChangeListener = playerChangeListener;
	}

	public void DeregisterPlayerChangeListener()
	{
		this.playerChangeListener = null;
	}

	public void SetPhraseEditListener(PhraseEditListener phraseEditListener)
	{
		this.phraseEditListener = phraseEditListener;
	}

	public void DeregisterPhraseEditListener()
	{
		this.phraseEditListener = null;
	}

	/**
	 * Commits players and settings in one batch; player keys beyond the new count remain, but the
	 * constructor reads only playercount entries.
	 */
	public void SavePlayersAndSettings()
	{
		SharedPreferences.Editor spe = context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();

		spe.putInt("playercount", Players.size());

		for (int i = 0; i < Players.size(); i++)
		{
			Player player = Players.get(i);

			spe.putString("name" + i, player.GetName());
			spe.putString("pronunciation" + i, player.GetPronunciation());
			spe.putBoolean("sexmale" + i, player.GetSexMale());
		}

		spe.putString("gamename", strGameName);

		spe.putInt("turntime", lTurnTime);
		spe.putInt("toolong", lTooLongTime);
		spe.putInt("fartoolong", lFarTooLongTime);

		spe.putBoolean("randomsinsults", bRandomInsults);

		spe.commit();
	}

	public void SavePhraseLists()
	{
		SharedPreferences.Editor spe = context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();

		SavePhrases(PhrasesStart, "startphrase", "startcount", spe);
		SavePhrases(PhrasesNextPlayer, "nextplayerphrase", "nextplayercount", spe);
		SavePhrases(PhrasesTooLong, "toolongphrase", "toolongcount", spe);
		SavePhrases(PhrasesFarTooLong, "fartoolongphrase", "fartoolongcount", spe);
		SavePhrases(PhrasesTookTooLong, "tooktoolongphrase", "tooktoolongcount", spe);
		SavePhrases(PhrasesEndGame, "endgamephrase", "endgamecount", spe);
		SavePhrases(PhrasesInsults, "insultphrase", "insultcount", spe);
		SavePhrases(Swearwords, "swearword", "swearwordcount", spe);

		spe.commit();
	}

	/**
	 * Updates memory only; SavePlayersAndSettings persists the values.
	 */
	public void SetGameParams(String strGameName, int lTurnTime, int lTooLongTime, int lFarTooLongTime, boolean bRandomInsults)
	{
		this.strGameName = strGameName;
		this.lTurnTime = lTurnTime;
		this.lTooLongTime = lTooLongTime;
		this.lFarTooLongTime = lFarTooLongTime;
		this.bRandomInsults = bRandomInsults;
	}

	public void AddPlayer(String strName, String strPronunciation, boolean bMale)
	{
		Players.add(new Player(strName, strPronunciation, bMale));
	}

	/**
	 * An absent or first player leaves the order unchanged; the listener is notified either way.
	 */
	public void MovePlayerUp(Player player)
	{
		int lPos = Players.indexOf(player);

		if (lPos > 0)
		{
			Players.remove(player);

			Players.add(lPos - 1, player);
		}

		if (playerChangeListener != null)
			playerChangeListener.PlayersChanged();
	}

	/**
	 * The listener is notified even when nothing moves.
	 */
	public void MovePlayerDown(Player player)
	{
		int lPos = Players.indexOf(player);

		if (lPos < Players.size() - 1)
		{
			Players.remove(player);

			Players.add(lPos + 1, player);
		}

		if (playerChangeListener != null)
			playerChangeListener.PlayersChanged();
	}

	public void DeletePlayer(Player player)
	{
		Players.remove(player);

		if (playerChangeListener != null)
			playerChangeListener.PlayersChanged();
	}

	/**
	 * Throws when there are no players, since Random.nextInt needs a positive bound.
	 */
	public Player GetRandomPlayer()
	{
		return Players.get(random.nextInt(Players.size()));
	}

	/**
	 * Takes the given player out for the pick so that player cannot be chosen, then reinserts them
	 * at the same index to keep the turn order. Needs at least one other player, since nextInt
	 * rejects a bound of zero.
	 */
	private String GetRandomOtherPlayer(Player thanThisPlayer)
	{
		int lPosition = Players.indexOf(thanThisPlayer);

		Players.remove(thanThisPlayer);

		String strOther = Players.get(random.nextInt(Players.size())).GetPronunciation();

		Players.add(lPosition, thanThisPlayer);

		return strOther;
	}

	/**
	 * "###" must be replaced before "##" and "##" before "#", or the shorter token would eat the
	 * longer ones. For player Bob (male), other player Amy and game Chess, "# is slow, [he/she]
	 * loses ## to ###" becomes "Bob is slow, he loses Chess to Amy".
	 */
	private String ProcessPhrase(String strPhrase, String strPlayerPronunciation, boolean bPlayerIsMale, String strOtherPlayerPronunciation, String strGameName)
	{
		String processed = strPhrase.replace("###", strOtherPlayerPronunciation).replace("##", strGameName).replace("#", strPlayerPronunciation);

		StringBuilder sbResult = new StringBuilder();

		// Sections of the form [male/female] pick the variant matching the player's sex
		for (String section : processed.split("\\["))
		{
			// Limit -1 keeps a trailing empty piece, so a "[he/she]" at the very end still splits
			// into two parts and is treated as a choice.
			String[] strSelectAndNonSelect = section.split("\\]", -1);

			if (strSelectAndNonSelect.length > 1)
			{
				// Text before the slash is the male variant, text after it the female one.
				String[] strMaleFemale = strSelectAndNonSelect[0].split("/");

				sbResult.append(strMaleFemale[bPlayerIsMale ? 0 : 1]);

				sbResult.append(strSelectAndNonSelect[1]);
			}
			else
			{
				sbResult.append(section);
			}
		}

		return sbResult.toString();
	}

	/**
	 * An empty list yields the no_phrases string without picking another player; otherwise the
	 * chosen phrase is filled in for this player against a random other one.
	 */
	private String GetRandomPhrase(List<String> Phrases, Player player)
	{
		String result;

		if (Phrases.size() == 0)
			result = context.getString(R.string.no_phrases);
		else
		{
			String strPhrase = Phrases.get(random.nextInt(Phrases.size()));

			result = ProcessPhrase(strPhrase, player.GetPronunciation(), player.GetSexMale(), GetRandomOtherPlayer(player), strGameName);
		}

		return result;
	}

	public String GetStartPhrase(Player playerThatIsStarting)
	{
		return GetRandomPhrase(PhrasesStart, playerThatIsStarting);
	}

	public String GetNextPlayerPhrase(Player playerNext)
	{
		return GetRandomPhrase(PhrasesNextPlayer, playerNext);
	}

	public String GetTooLongPhrase(Player playerTakingTooLong)
	{
		return GetRandomPhrase(PhrasesTooLong, playerTakingTooLong);
	}

	public String GetFarTooLongPhrase(Player playerTakingFarTooLong)
	{
		return GetRandomPhrase(PhrasesFarTooLong, playerTakingFarTooLong);
	}

	public String GetTookTooLongPhrase(Player playerThatTookTooLong)
	{
		return GetRandomPhrase(PhrasesTookTooLong, playerThatTookTooLong);
	}

	public String GetEndGamePhrase(Player playerThatTookMostTime)
	{
		return GetRandomPhrase(PhrasesEndGame, playerThatTookMostTime);
	}

	public String GetInsultPhrase(Player playerToInsult)
	{
		return GetRandomPhrase(PhrasesInsults, playerToInsult);
	}
	
	public String GetSwearword()
	{
		return Swearwords.get(random.nextInt(Swearwords.size()));
	}

	/**
	 * Records what is being edited for SavePhrase and the GetEditing getters. For an existing
	 * phrase the listener is asked to open the editor, and with no listener the error string is
	 * spoken; starting a new phrase notifies no one.
	 */
	public void EditPhrase(String strPhrase, boolean bNew, EditType editType)
	{
		this.typeEditing = editType;
		this.bEditingNew = bNew;
		this.strEditing = strPhrase;

		if (!bEditingNew)
			if (phraseEditListener != null)
				phraseEditListener.PhraseToEdit();
			else
				Speech.SayFlush(context.getString(R.string.error));
	}

	/**
	 * Removes the first matching entry from every list that holds this exact text, so text shared
	 * by two categories disappears from both. All lists are committed before the listener is
	 * notified.
	 */
	public void DeletePhrase(String strPhrase)
	{
		if (PhrasesStart.contains(strPhrase))
			PhrasesStart.remove(strPhrase);

		if (PhrasesNextPlayer.contains(strPhrase))
			PhrasesNextPlayer.remove(strPhrase);

		if (PhrasesTooLong.contains(strPhrase))
			PhrasesTooLong.remove(strPhrase);

		if (PhrasesFarTooLong.contains(strPhrase))
			PhrasesFarTooLong.remove(strPhrase);

		if (PhrasesTookTooLong.contains(strPhrase))
			PhrasesTookTooLong.remove(strPhrase);

		if (PhrasesEndGame.contains(strPhrase))
			PhrasesEndGame.remove(strPhrase);

		if (PhrasesInsults.contains(strPhrase))
			PhrasesInsults.remove(strPhrase);
		
		if (Swearwords.contains(strPhrase))
			Swearwords.remove(strPhrase);

		SavePhraseLists();

		if (phraseEditListener != null)
			phraseEditListener.PhraseDeleted();
		else
			Speech.SayFlush(context.getString(R.string.error));
	}

	/**
	 * Picks a random sex, takes the acting player from the matching sample array and the other
	 * player from the opposite one, so "# beats ###" might preview as "Betty beats Bobby".
	 */
	public String GetTestPhrase(String strPhrase)
	{
		boolean bMale = random.nextInt(2) == 1;

		return ProcessPhrase(strPhrase, bMale ? strTestMales[random.nextInt(strTestMales.length)] : strTestFemales[random.nextInt(strTestFemales.length)], bMale, bMale ? strTestFemales[random.nextInt(strTestFemales.length)] : strTestMales[random.nextInt(strTestMales.length)], strTestGameName);
	}

	/**
	 * Depends on EditPhrase having run first. A new phrase is appended; an edited one replaces the
	 * first occurrence of the old text at the same index. Every list is then committed.
	 */
	public void SavePhrase(String strNewText)
	{
		List<String> Container = null;

		switch (typeEditing)
		{
			case START:
				Container = PhrasesStart;
				break;
			case NEXT_PLAYER:
				Container = PhrasesNextPlayer;
				break;
			case TOO_LONG:
				Container = PhrasesTooLong;
				break;
			case FAR_TOO_LONG:
				Container = PhrasesFarTooLong;
				break;
			case TOOK_TOO_LONG:
				Container = PhrasesTookTooLong;
				break;
			case END_GAME:
				Container = PhrasesEndGame;
				break;
			case INSULT:
				Container = PhrasesInsults;
				break;
		}

		if (bEditingNew)
			Container.add(strNewText);
		else
		{
			int lPos = Container.indexOf(strEditing);

			Container.remove(strEditing);

			Container.add(lPos, strNewText);
		}

		SavePhraseLists();
	}

	public EditType GetEditingType()
	{
		return typeEditing;
	}

	public boolean GetEditingNew()
	{
		return bEditingNew;
	}

	public String GetEditingPhrase()
	{
		return strEditing;
	}

	public List<Player> GetPlayers()
	{
		return Players;
	}

	public String GetGameName()
	{
		return strGameName;
	}

	public int GetTurnTime()
	{
		return lTurnTime;
	}

	public int GetTooLongTime()
	{
		return lTooLongTime;
	}

	public int GetFarTooLongTime()
	{
		return lFarTooLongTime;
	}

	public boolean GetRandomInsults()
	{
		return bRandomInsults;
	}

	public List<String> GetPhrasesStart()
	{
		return PhrasesStart;
	}

	public List<String> GetPhrasesNextPlayer()
	{
		return PhrasesNextPlayer;
	}

	public List<String> GetPhrasesTooLong()
	{
		return PhrasesTooLong;
	}

	public List<String> GetPhrasesFarTooLong()
	{
		return PhrasesFarTooLong;
	}

	public List<String> GetPhrasesTookTooLong()
	{
		return PhrasesTookTooLong;
	}

	public List<String> GetPhrasesEndGame()
	{
		return PhrasesEndGame;
	}

	public List<String> GetPhrasesInsult()
	{
		return PhrasesInsults;
	}

	public List<String> GetSwearwords()
	{
		return Swearwords;
	}

	/**
	 * Resets all totals to zero and starts the clock at the given player's position.
	 */
	public void StartGame(Player player)
	{
		oTimesTaken = new long[Players.size()];

		lTurn = Players.indexOf(player);
		oTurnStart = System.currentTimeMillis();
	}

	/**
	 * Adds the elapsed time to the current position's total, restarts the clock and wraps from the
	 * last position back to 0.
	 */
	public void NextTurn()
	{
		oTimesTaken[lTurn] += System.currentTimeMillis() - oTurnStart;

		oTurnStart = System.currentTimeMillis();

		lTurn++;

		if (lTurn >= Players.size())
			lTurn = 0;
	}

	/**
	 * Steps back one position, wrapping from 0 to the last, and restarts the clock without adding
	 * the elapsed time to any total.
	 */
	public void PrevTurn()
	{
		oTurnStart = System.currentTimeMillis();

		lTurn--;

		if (lTurn < 0)
			lTurn = Players.size() - 1;
	}

	/**
	 * Closes the final turn, then fills RankedPlayers from longest to shortest total by repeatedly
	 * taking the unranked player with the greatest time; ties go to the earlier position. With
	 * times 5000, 12000 and 5000 the order is player 1, player 0, player 2.
	 */
	public void EndGame()
	{
		oTimesTaken[lTurn] += System.currentTimeMillis() - oTurnStart;

		RankedPlayers = new ArrayList<Player>();

		// Sort players
		while (RankedPlayers.size() < Players.size())
		{
			long oLongestTime = -1;
			Player playerLongest = null;

			for (int i = 0; i < Players.size(); i++)
			{
				Player player = Players.get(i);

				if (!RankedPlayers.contains(player))
				{
					// The last unranked player is taken directly without comparing.
					if (RankedPlayers.size() == Players.size() - 1)
					{
						playerLongest = player;
					}
					else
					if (oTimesTaken[i] > oLongestTime)
					{
						oLongestTime = oTimesTaken[i];
						playerLongest = player;
					}
				}
			}

			RankedPlayers.add(playerLongest);
		}
	}

	/**
	 * Whole seconds left, truncated and never below zero: 61999 ms elapsed on a 60 s turn counts
	 * as 61 taken, which clamps to 0.
	 */
	public int GetSecondsRemaining()
	{
		int lTimeTaken = (int)(System.currentTimeMillis() - oTurnStart) / 1000;
		int lTimeRemaining = lTurnTime - lTimeTaken;

		if (lTimeRemaining < 0)
			lTimeRemaining = 0;

		return lTimeRemaining;
	}

	public List<Player> GetRankedPlayers()
	{
		return RankedPlayers;
	}

	public long[] GetTimesTaken()
	{
		return oTimesTaken;
	}

	public Player GetPlayerTurn()
	{
		return Players.get(lTurn);
	}

	/**
	 * Wraps so that the last player is followed by the first.
	 */
	public Player GetNextPlayerTurn()
	{
		return (lTurn == Players.size() - 1) ? Players.get(0) : Players.get(lTurn + 1);
	}

	public Player GetPrevPlayerTurn()
	{
		return (lTurn == 0) ? Players.get(Players.size() - 1) : Players.get(lTurn - 1);
	}

	/**
	 * Draws a new number on each call, so two calls in one turn are two independent chances.
	 */
	public boolean GetShouldRandomInsult()
	{
		return bRandomInsults && random.nextFloat() < INSULT_CHANCE_PER_TURN;
	}

	/**
	 * Chooses one of three second marks at random. With turn 60, too long 20 and far too long 40,
	 * position 0 gives 60 - 10 = 50, position 1 gives 60 - 40 + 10 = 30 and position 2 gives 60 -
	 * 40 - 10 = 10.
	 */
	public int GetRandomInsultSecondsRemaining()
	{
		int lPosition = random.nextInt(3);
		int lResult = lTurnTime - (lTooLongTime / 2);

		if (lPosition == 1)
			lResult = lTurnTime - lFarTooLongTime + ((lFarTooLongTime - lTooLongTime) / 2);
		else
		if (lPosition == 2)
			lResult = lTurnTime - lFarTooLongTime - ((lTurnTime - lFarTooLongTime) / 2);

		return lResult;
	}

	/**
	 * Must run before any other use of Game; it builds the shared instance and only then the
	 * Random.
	 */
	public static void Initialise(Context context)
	{
		game = new Game(context);
		random = new Random();
	}
}
