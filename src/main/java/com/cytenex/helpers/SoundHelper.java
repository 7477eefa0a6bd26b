/*
 * Loads six sound effects from assets into a SoundPool and plays them by the public constant keys.
 * The constructor maps each constant to a pool sound id, play looks that id up, and release frees
 * the pool, so play cannot be used after release.
 */
package com.cytenex.helpers;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;
import java.util.HashMap;

/**
 * A class for handling sound effects
 */
public class SoundHelper {
	// Context
	private Context context;
	
	// Sound pool
	private SoundPool sp;
	private HashMap<Integer,Integer> sounds = new HashMap<Integer,Integer>();
	
	// Constructor
	public SoundHelper(Context c){
		context = c;
		sp = new SoundPool(10,AudioManager.STREAM_MUSIC,0);
		sounds.put(CARD_FLIP, loadSound("Sounds/cardFlip.ogg"));
		sounds.put(CARD_GO, loadSound("Sounds/cardGoAway.ogg"));
		sounds.put(CARD_PLACE, loadSound("Sounds/cardPlace.ogg"));
		sounds.put(CLICK, loadSound("Sounds/click.ogg"));
		sounds.put(COUNTER, loadSound("Sounds/counter.ogg"));
		sounds.put(START, loadSound("Sounds/start.ogg"));
	}

	// Sounds
	public static final int 
	CARD_FLIP = 1,
	CARD_GO = 2,
	CARD_PLACE = 3,
	CLICK = 4,
	COUNTER = 5,
	START = 6;

	// Load sound from file
	private int loadSound(String fn){
		AssetFileDescriptor afd;
		int id = 0;
		try {
			afd = context.getAssets().openFd(fn);
			// If the asset cannot be opened, the id stays 0 and 0 is still stored in the map.
			id = sp.load(afd, 1);
			afd.close();
		} catch (IOException e) {
		}
		return id;
	}         

	// Play sound
	public void play(int id){
		// id must be one of the six constants; any other key makes get return null, and unboxing
		// it throws.
		sp.play(sounds.get(id), 0.9f, 0.9f, 1, 0, 1f);
	}

	// Free resources
	public void release(){
		sp.release();
		sp = null;
	}
}
