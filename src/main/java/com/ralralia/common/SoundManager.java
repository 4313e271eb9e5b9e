/*
 * Wraps a SoundPool on the music stream. putVoice loads resource ids and maps each to a 1-based
 * key in array order, and playVoice plays a sound by that key at full volume.
 */
package com.ralralia.common;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * 声音管理器
 */
public class SoundManager {
	//装载音频播放器
	private SoundPool soundPool;
	//音频集合
	private SparseIntArray soundMap;

	//初始化声音池，采用音乐类型的声音
	public SoundManager(int maxStreams) {
		soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
		soundMap = new SparseIntArray();
	}

	//将声音资源装载到音频播放器
	public void putVoice(Context mContext, int[] voicesIds) {

		for (int i = 0; i < voicesIds.length; i++) {
			// Keys start at 1, so an array of three ids is played with keys 1, 2 and 3, not by
			// resource id.
			soundMap.put(i+1, soundPool.load(mContext, voicesIds[i], 1));
		}
	}

	//在音频播放器中播放声音
	public void playVoice(int voiceId, int loopTime) {
		// loopTime goes straight to SoundPool: 0 plays once and -1 loops until stopped.
		soundPool.play(soundMap.get(voiceId), 1, 1, 1, loopTime, 1);
	}
}
