/*
 * Holds only public static final String constants, grouped by the section comments already in the
 * file, and every value is lowercase and distinct from the others. PlayingActivity reads none of
 * them, so changing a value affects only code that refers to the constant.
 */
package com.apps.fast.offensivegametimer.utilities;

public class Defs {
    // Main saving name
    public static final String SETTINGS = "settings";

    // Random insults
    public static final String RANDOM_INSULTS = "randomsinsults";

    // Players
    public static final String PLAYER_COUNT = "playercount";
    public static final String NAME_PREFIX = "name";
    public static final String SEX_MALE_PREFIX = "sexmale";
    public static final String PRONUNCIATION_PREFIX = "pronunciation";

    // Game phrases
    public static final String PHRASES_START = "startphrase";
    /**
     * Each phrase constant in this class has a matching COUNT constant beside it in the same
     * section.
     */
    public static final String PHRASES_START_COUNT = "startcount";
    public static final String PHRASES_NEXT_PLAYER = "nextplayerphrase";
    public static final String PHRASES_NEXT_PLAYER_COUNT = "nextplayercount";
    public static final String PHRASES_END_GAME = "endgamephrase";
    public static final String PHRASES_END_GAME_COUNT = "endgamecount";

    // Time limits
    public static final String TURN_TIME = "turntime";

    // Too long
    public static final String TOO_LONG = "toolong";
    /**
     * These share names with PlayingActivity's Stages values, but they are separate String
     * constants that the enum never refers to.
     */
    public static final String FAR_TOO_LONG = "fartoolong";

    // Too long stages
    public static final String PHRASES_TOO_LONG = "toolongphrase";
    public static final String PHRASES_TOO_LONG_COUNT = "toolongcount";
    public static final String PHRASES_FAR_TOO_LONG = "fartoolongphrase";
    public static final String PHRASES_FAR_TOO_LONG_COUNT = "fartoolongcount";
    public static final String PHRASES_TOOK_TOO_LONG = "tooktoolongphrase";
    public static final String PHRASES_TOOK_TOO_LONG_COUNT = "tooktoolongcount";

    // Insult related phrases
    public static final String PHRASES_INSULTS = "insultphrase";
    public static final String PHRASES_INSULTS_COUNT = "insultcount";
    /**
     * The value "swearword" is the start of "swearwordcount", so the two keys differ only by their
     * ending.
     */
    public static final String SWEARWORDS_COUNT = "swearwordcount";
    public static final String SWEARWORDS = "swearword";

    // First load
    public static final String FIRST_LOAD = "firstload";

    // Game
    public static final String GAME_NAME = "gamename";
}
