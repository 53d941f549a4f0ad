/*
 * Wraps one static text-to-speech engine. Initialise must run before SayFlush or SayQueue, and UK
 * English is set once the engine's init callback fires.
 */
package com.apps.fast.offensivegametimer.utilities;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public class Speech
{
	private static TextToSpeech tts;

	public static void Initialise(Context context)
	{
		tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {

				tts.setLanguage(Locale.UK);
			}
		});
	}

	/**
	 * QUEUE_FLUSH drops anything still queued or speaking, whereas SayQueue's QUEUE_ADD appends.
	 */
	public static void SayFlush(String strText)
	{
		tts.speak(strText, TextToSpeech.QUEUE_FLUSH, null);
	}

	public static void SayQueue(String strText)
	{
		tts.speak(strText, TextToSpeech.QUEUE_ADD, null);
	}
}
