package com.cytenex.insighttheater;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Test shadow: under Robolectric, SoundPool.load(AssetFileDescriptor, int) gives every sound the
 * id 0. This one loads each asset under a key made of its offset and length in the apk, so a test
 * can tell which sound was played.
 */
@Implements(SoundPool.class)
public class SoundPoolByAsset extends ShadowSoundPool {
	private static SoundPoolByAsset last;

	@Implementation
	protected int load(AssetFileDescriptor afd, int priority){
		last = this;
		return super.load(key(afd), priority);
	}

	private static String key(AssetFileDescriptor afd){
		return afd.getStartOffset() + ":" + afd.getLength();
	}

	/** How often the last SoundPool created has played the given asset. */
	static int plays(Context c, String asset) throws IOException {
		try (AssetFileDescriptor afd = c.getAssets().openFd(asset)){
			return last.getPathPlaybacks(key(afd)).size();
		}
	}
}
