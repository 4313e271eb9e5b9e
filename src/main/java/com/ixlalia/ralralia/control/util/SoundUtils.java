/*
 * Plays the shake-draw sound effects from one static SoundPool. Load methods map fixed keys to
 * sample ids in soundsMap, and play methods look those ids up. getInstance reloads two switches
 * from preferences on each call: one gates the shake and dice sounds, the other gates the win and
 * lose sounds. Both default to false, so nothing plays until enabled.
 */
package com.ixlalia.ralralia.control.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.util.SparseIntArray;

import com.ixlalia.ralralia.R;

public class SoundUtils {
    /**
     * 最大声音数量
     **/
    private static int maxStreams = 12;
    /**
     * 声音的品质
     **/
    private static int srcQuality = 5;
    /**
     * 声音优先级
     **/
    private static int soundPriority = 1;

    /**
     * Static single instance; the public constructor still allows others, but they share the
     * static pool and map.
     */
    private static SoundUtils soundUtils = new SoundUtils();
    /**
     * 播放摇奖流程数据集合
     */
    private static SparseIntArray soundsMap = new SparseIntArray();


    private final int shakeing = 1;//摇奖时音乐
    private final int luckyTurntable = 4;//大转盘音乐
    private final int lose = 2;//失败
    private final int win = 3;//成功
    private final int dice_collision = 4;//碰撞音乐

    private float leftVolume = 1.0f;
    private float rightVolume = 1.0f;

    private int loop = 0;
    private int rate = 1;
    private OnFinishListener onFinishListener;

    private static boolean MUSIC_ON_OFF = false;
    private static boolean SUCCESS_ON_OFF = false;

    public SoundUtils() {
    }

    /**
     * Refreshes the static switches from preferences each time it is called, so a settings change
     * takes effect at the next getInstance call.
     */
    public static SoundUtils getInstance(Context context) {
        MUSIC_ON_OFF = Preferences.singleton(context).read().getBoolean("shake_music", false);
        SUCCESS_ON_OFF = Preferences.singleton(context).read().getBoolean("success_music", false);
        return soundUtils;
    }

    /**
     * This pool is static and shared by every caller. release() frees it for all of them and
     * replaces it with a new, empty one.
     */
    private static SoundPool soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, srcQuality);

    /**
     * 加载音乐资源
     **/
    public SoundUtils loadLuckyTurntable(Context c) {
        //加载声音的数据源
        soundsMap.put(shakeing, soundPool.load(c, R.raw.shakeing, soundPriority));
        return soundUtils;
    }

    //老虎机
    public SoundUtils loadTiger(Context c) {
        //加载声音的数据源
        soundsMap.put(shakeing, soundPool.load(c, R.raw.shakeing, soundPriority));
        return soundUtils;
    }

    //九品天王
    public SoundUtils loadNineCard(Context c) {
        // All three style loaders load the same raw sound under the key shakeing, so the most
        // recent load replaces the stored id.
        soundsMap.put(shakeing, soundPool.load(c, R.raw.shakeing, soundPriority));
        return soundUtils;
    }

    //成功音乐
    public SoundUtils loadWin(Context c) {
        soundsMap.put(win, soundPool.load(c, R.raw.win, soundPriority));
        return soundUtils;
    }

    //失败音乐
    public SoundUtils loadLose(Context c) {
        soundsMap.put(lose, soundPool.load(c, R.raw.lose, soundPriority));
        return soundUtils;
    }

    public void playLuckyTurntable() {
        if (MUSIC_ON_OFF)
            this.play(soundsMap.get(shakeing));
    }

    public void playTiger() {
        if (MUSIC_ON_OFF)
            this.play(soundsMap.get(shakeing));
    }

    public void playNineCard() {
        if (MUSIC_ON_OFF)
            this.play(soundsMap.get(shakeing));
    }

    //播放失败
    public void playLoseSound() {
        if (SUCCESS_ON_OFF)
            this.play(soundsMap.get(lose));
    }

    //播放成功
    public void playWinSound() {
        if (SUCCESS_ON_OFF)
            this.play(soundsMap.get(win));
    }

    //加载骰子碰撞音效
    public void loadDiceCollision(Context context){
        // A value of 0 means the key is absent, so the dice sound is loaded only once per map
        // lifetime, and again after release() clears the map.
        if(soundsMap.get(dice_collision) == 0){
            soundsMap.put(dice_collision,soundPool.load(context,R.raw.dice_collision,1));
        }
    }


    //播放骰子碰撞音效
    public void playDiceCollision(){
        if(MUSIC_ON_OFF)
            play(soundsMap.get(dice_collision));
    }

    /**
     * Plays once (loop 0) at normal speed (rate 1) and full volume on both channels; an id of 0
     * means the sound was not loaded, and SoundPool then plays nothing.
     */
    private void play(int value) {
        soundPool.play(value, this.leftVolume, this.rightVolume, 0, this.loop, this.rate);
        // Only the shake sound schedules the finish callback, which fires 6000 ms after playback
        // starts and does not depend on when the sound actually ends.
        if (onFinishListener != null && value == soundsMap.get(shakeing)) {//如果是播放摇奖过程，设置事件播放结束之后回调
            Handler handler = new Handler();
            int delay=6000;
            handler.postDelayed(() -> onFinishListener.onfinish(), delay);
        }
    }

    /**
     * All loaded samples are lost here, so the load methods must be called again before anything
     * can play.
     */
    public void release() {
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, srcQuality);
        soundsMap.clear();
    }

    /**
     * 摇奖音乐播放结束的回调
     * @param listener
     */
    public void setOnFinishListener(OnFinishListener listener) {
        this.onFinishListener = listener;
    }

    public interface OnFinishListener {
        void onfinish();
    }
}
