/*
 * Plays the game's audio with Android's media classes. One MediaPlayer (m_Player) handles
 * background tracks, a second (m_PlayerR) handles one looping effect, and a SoundPool holds short
 * effects that are loaded once at start-up. USInit must run before anything else, because it
 * stores the Context, fetches the AudioManager and builds the pool that USLoad fills and that
 * playSound and the stop methods use. Most entry points, StopBackSound and StopLoopSound included,
 * return at once when Status.gmusic is false. All state is static, so every caller shares the same
 * players, flags and volume.
 */
package com.rentevo.theworld.global;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

public class US 
{
	/***************************************************************************
	 * 사운드
	 **************************************************************************/
	public static Context ctx;
	/**
	 * Background player, or null once StopBackSound or ReleasePlayer has released it.
	 */
	public static MediaPlayer m_Player;
	/**
	 * Player for PlayLoopSound, which only StopLoopSound releases.
	 */
	public static MediaPlayer m_PlayerR;
	public static boolean m_Sound;
	
	public static boolean m_SOUND_START 		= false;	
	/**
	 * Guard that keeps PlayLoopSound from creating a second m_PlayerR while one is active.
	 */
	public static boolean m_LOOPSOUND_START 	= false;		
	public static AudioManager m_AudioMgr 		= null;
	public static AudioManager m_AudioMgrR 		= null;
	public static SoundPool m_SoundPool 		= null;
	/**
	 * Recomputed before each play as the current stream volume times the maximum, so 7 of 15 gives
	 * 105; setVol scales this stored value.
	 */
	public static float m_Volume 				= 1.0f;

	/**
	 * Listener built by BGstg that seeks back to 35825 ms and restarts, so the track repeats from
	 * that point instead of from zero.
	 */
	static MediaPlayer.OnCompletionListener stglistener;

	
	/**
	 * Time in ms of the last spin sound that actually played; 0 means none yet.
	 */
	private static long 	Playtime = 0;
	/**
	 * Set by playSpinSound when it plays and cleared by the first stopsipnSound after it, so only
	 * that first stop can act.
	 */
	private static boolean tspinplay = false;
	
	/**
	 * These IDs index SOUND and SOUNDSTOP, so each one must stay below MAX_SOUND_CNT.
	 */
	public final static int SOUND_TITLE_BGM 				= 1;
	public final static int SOUND_STG_BGM   				= 2;	
	public final static int SOUND_B_hit   				= 3;
	public final static int SOUND_b_magic   				= 4;
	public final static int SOUND_b_rage   				= 5;
	public final static int SOUND_b_spin   				= 6;
	public final static int SOUND_b_swing   				= 7;
	public final static int SOUND_b_throw   				= 8;
	public final static int SOUND_b_twincle   			= 9;
	public final static int SOUND_back   					= 10;
	public final static int SOUND_bag_wooden   			= 11;
	public final static int SOUND_build   				= 12;
	public final static int SOUND_button   				= 13;
	public final static int SOUND_card_mission_tap_curtain		= 14;
	public final static int SOUND_destroy   				= 15;
	public final static int SOUND_drop_close   			= 16;
	public final static int SOUND_success   				= 17;
	public final static int SOUND_turn   					= 18;
	public final static int SOUND_warning_fail_skull   	= 19;
	public final static int SOUND_harvest   				= 20;
	public final static int SOUND_battle   				= 21;
	public final static int SOUND_intro   				= 22;
	public final static int SOUND_main_theme   			= 23;
	public final static int SOUND_readytobattle   		= 24;
	public final static int SOUND_trade   				= 25;
	public final static int SOUND_victory   				= 26;
	public final static int SOUND_die   					= 27;
	public final static int SOUND_lose   					= 28;
	
	public final static int SOUND_RenteVo   				= 29;
	
	public final static int MAX_SOUND_CNT = 41;

	/**
	 * Sample IDs returned by SoundPool.load, indexed by the SOUND_ constants; entries USLoad never
	 * fills stay 0.
	 */
	public static int[] SOUND = new int[MAX_SOUND_CNT];
	/**
	 * Stream ID from the latest play of each sound, which stopSound needs; a newer play of the
	 * same sound overwrites it, so only the latest stream can be stopped.
	 */
	public static int[] SOUNDSTOP = new int[MAX_SOUND_CNT];

	public final static int LOOP_OK = -1;
	public final static int LOOP_NO = 0;
	
	/**
	 * ID of the active track, or LOOP_NO after a stop; restartBG logs it.
	 */
	public static int m_LoopIndex = 0;
	
	public static int m_LoopIndexR = 0;
	public static boolean isLoop = false;
	public static boolean isLoopR = false;

	public static int PlayBackSoundIndex = 0;
	
	public static boolean BGstglooped = false;
	
	public static void USInit(Context t_ctx)
	{
		// Both AudioManager fields end up holding the same system service.
		ctx = t_ctx;
		
		m_Sound = true;
		m_LoopIndex = LOOP_NO;
		
		m_AudioMgr = (AudioManager)ctx.getSystemService(Context.AUDIO_SERVICE);
		m_AudioMgrR = (AudioManager)ctx.getSystemService(Context.AUDIO_SERVICE);
		// Up to 20 simultaneous streams on stream type 3 (AudioManager.STREAM_MUSIC), quality 0;
		// USLoad needs this pool to exist.
		m_SoundPool = new SoundPool(20,3,0);
		USLoad();
	}
	
	public static void PlayBackSound(int nRes)
	{
		if(Status.gmusic==false)
			return;
		
		// Recorded even when the ID maps to no resource below.
		PlayBackSoundIndex = nRes;
		m_SOUND_START = true;
		
		int bRes = 0;

		// Only these five IDs pick a raw resource. isLoop is a shared static, so a value set by an
		// earlier call carries over into this one.
		if(nRes == US.SOUND_intro) {
			bRes = R.raw.intro;
			isLoop = true;
		} else if(nRes == US.SOUND_main_theme) {
			bRes = R.raw.main_theme;
			isLoop = true;
		} else if(nRes == US.SOUND_trade) {
			bRes = R.raw.trade;
			isLoop = true;
		} else if(nRes == US.SOUND_readytobattle) {
			bRes = R.raw.readytobattle;
			isLoop = true;
		} else if(nRes == US.SOUND_battle) {
			bRes = R.raw.battle;
			isLoop = true;
		}

		// Releases the current player so only one background MediaPlayer exists; this also resets
		// m_LoopIndex, which is why it is set again below.
		StopBackSound();
		
		float streamVolumeCurrent = m_AudioMgr
		        .getStreamVolume(AudioManager.STREAM_MUSIC);
		float streamVolumeMax = m_AudioMgr
		        .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		m_Volume = streamVolumeCurrent * streamVolumeMax;
		
		m_LoopIndex = nRes;
		
		// MediaPlayer.create returns an already prepared player, so start can follow at once.
		m_Player = MediaPlayer.create(ctx, bRes);
		m_Player.setVolume(m_Volume,m_Volume);
		if(isLoop==true)
			m_Player.setLooping(true);
		m_Player.start();
		// For the stage track, playback starts 35825 ms in.
		if(nRes==US.SOUND_STG_BGM)
			m_Player.seekTo(35825);
	}
	
	public static void pauseLoopSound(){
		// Acts on m_Player, not m_PlayerR.
		if(m_Player!=null)
			m_Player.pause();
	}
	
	public static void RestartLoopSound(){
		if(m_Player!=null){
			// Resumes from the paused position with looping forced on.
			m_Player.setLooping(true);
			m_Player.start();
		}
	}
	
	/**
	 * Uses its own player, m_PlayerR. It shares m_Volume and m_LoopIndex with the background
	 * player.
	 */
	public static void PlayLoopSound(int nRes)
	{
		if(Status.gmusic==false)
			return;

		// A second call does nothing until StopLoopSound clears this flag.
		if(m_LOOPSOUND_START == true)
			return;
		
		m_LOOPSOUND_START = true;
		
		int bRes = 0;

		// SOUND_b_spin is the only ID mapped to a resource here.
		if(nRes == US.SOUND_b_spin) {
			bRes = R.raw.b_spin;
			isLoopR = true;
		}
	
		float streamVolumeCurrent = m_AudioMgrR
		        .getStreamVolume(AudioManager.STREAM_MUSIC);
		float streamVolumeMax = m_AudioMgrR
		        .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		m_Volume = streamVolumeCurrent * streamVolumeMax;
		
		m_LoopIndex = nRes;
		
		// A new player is created on each call that passes the flag check.
		m_PlayerR = MediaPlayer.create(ctx, bRes);
		m_PlayerR.setVolume(m_Volume,m_Volume);
		if(isLoopR==true)
			m_PlayerR.setLooping(true);
		
		m_PlayerR.start();
		
		if(nRes==US.SOUND_STG_BGM)
			m_PlayerR.seekTo(35825);
	}
	public static boolean isBackSoundplay(){
		{
			// Returns true exactly when m_SOUND_START is false.
			if(m_SOUND_START == false)
				return true;
			else
				return false;
		}
	}
	public static void BGmenu(){
		if(Status.gmusic == false)
			return;
		
		isLoop = true;

		StopBackSound();
	
		float streamVolumeCurrent = m_AudioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		float streamVolumeMax = m_AudioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		m_Volume = streamVolumeCurrent * streamVolumeMax;
		// The title track is recorded in m_LoopIndex after StopBackSound, because that call resets
		// it.
		m_LoopIndex = SOUND_TITLE_BGM;

		if(m_Player==null)
			return;
		if(isLoop==true)
			m_Player.setLooping(true);
		m_Player.start();		
	}
	
	public static void BGstg()
	{
		if(Status.gmusic==false)
			return;
		
		// Cleared on every entry; nothing else here changes it.
		BGstglooped = false;		
		StopBackSound();
		
		float streamVolumeCurrent = m_AudioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		float streamVolumeMax = m_AudioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		m_Volume = streamVolumeCurrent * streamVolumeMax;
		m_LoopIndex = SOUND_STG_BGM;

		if(m_Player==null)
			return;
		// Looping is turned off so that onCompletion fires, and the listener does its own repeat
		// from the 35825 ms point.
		m_Player.setLooping(false);
		
		stglistener   = new MediaPlayer.OnCompletionListener() { 
			 
		    @Override
		    public void onCompletion(MediaPlayer mp) { 
		        // The identity check ignores callbacks from any player other than the current one.
		        if (mp == m_Player) { 
		            // 재생 시작 지점 (ms) 
		        	mp.seekTo(35825); 
		        	mp.start(); 
		    		
		        } 
		    } 
		}; 
		m_Player.setOnCompletionListener(stglistener); 
		m_Player.start();
	}
	
	public static void setVol(float rate)
	{
		if(Status.gmusic==false)
			return;

		// 플레이어가 없으면 빠져나옴
		if(m_Player==null)
			return;

		// Scales the stored m_Volume rather than re-reading the AudioManager: with m_Volume 105, a
		// rate of 0.5 gives 52.5 on both channels.
		m_Player.setVolume(m_Volume*rate, m_Volume*rate);
	}
	
	public static void StopBackSound()
	{
		if(Status.gmusic==false)
			return;

		// PlayBackSoundIndex is left unchanged, so it still holds the last requested track.
		m_SOUND_START = false;

		if(m_Player!=null){
			// Stop and release come before nulling the field, so later pause and restart calls
			// skip a dead player.
			m_Player.stop();
			m_Player.release();
			m_Player = null;
		}	
		
		m_LoopIndex = LOOP_NO;
	}
	
	/**
	 * Does nothing unless PlayLoopSound set the flag. It also resets the shared m_LoopIndex.
	 */
	public static void StopLoopSound()
	{
		if(Status.gmusic==false)
			return;
		
		if(m_LOOPSOUND_START == false)
			return;
		
		m_LOOPSOUND_START = false;
		
		// Same stop, release and null order as StopBackSound, applied to m_PlayerR.
		if(m_PlayerR!=null){
			m_PlayerR.stop();
			m_PlayerR.release();
			m_PlayerR = null;
		}	
		
		m_LoopIndex = LOOP_NO;
	}
	
	////////////////////////////////////////////////////////////////////////////////////////

	public static void pauseBG()
	{
		if(Status.gmusic==false || m_Player==null)
			return;

		// Keeps the player, so restartBG resumes from the same position.
		m_Player.pause();
	}
	
	public static void restartBG()
	{
		// The log is written before the gmusic check, so it appears even when music is off.
		Log.e("BGrestrt","재재생 시방"+m_LoopIndex);
		
		if(Status.gmusic==false)
			return;
		// 플레이어가 없으면 빠져나옴
		if(m_Player==null)
			return;
	
		m_Player.start();
	}
	
	public static void USLoad()
	{
		Log.e("444444","load sounds");
		// SoundPool.load returns an ID at once and decodes in the background. m_SoundPool must
		// already exist, which means USInit has run and ReleasePlayer has not.
		SOUND[SOUND_B_hit]				= m_SoundPool.load(ctx, R.raw.b_hit,0);
		SOUND[SOUND_b_magic]			= m_SoundPool.load(ctx, R.raw.b_magic,0);
		SOUND[SOUND_b_rage]				= m_SoundPool.load(ctx, R.raw.b_rage,0);
		SOUND[SOUND_b_spin]				= m_SoundPool.load(ctx, R.raw.b_spin,0);
		SOUND[SOUND_b_swing]			= m_SoundPool.load(ctx, R.raw.b_swing,0);
		SOUND[SOUND_b_throw]			= m_SoundPool.load(ctx, R.raw.b_throw,0);
		SOUND[SOUND_b_twincle]			= m_SoundPool.load(ctx, R.raw.b_twincle,0);
		SOUND[SOUND_back]				= m_SoundPool.load(ctx, R.raw.back,0);
		SOUND[SOUND_bag_wooden]			= m_SoundPool.load(ctx, R.raw.bag_wooden,0);
		SOUND[SOUND_build]				= m_SoundPool.load(ctx, R.raw.build,0);
		SOUND[SOUND_button]				= m_SoundPool.load(ctx, R.raw.button,0);
		SOUND[SOUND_card_mission_tap_curtain]= m_SoundPool.load(ctx, R.raw.card_mission_tap_curtain,0);
		SOUND[SOUND_destroy]			= m_SoundPool.load(ctx, R.raw.destroy,0);
		SOUND[SOUND_drop_close]			= m_SoundPool.load(ctx, R.raw.drop_close,0);
		SOUND[SOUND_success]			= m_SoundPool.load(ctx, R.raw.success,0);
		SOUND[SOUND_turn]				= m_SoundPool.load(ctx, R.raw.turn,0);
		SOUND[SOUND_warning_fail_skull]	= m_SoundPool.load(ctx, R.raw.warning_fail_skull,0);
		SOUND[SOUND_harvest]			= m_SoundPool.load(ctx, R.raw.harvest,0);

		// The background tracks are also loaded as pool samples, besides being played through
		// MediaPlayer.
		SOUND[SOUND_main_theme]			= m_SoundPool.load(ctx, R.raw.main_theme,0);
		SOUND[SOUND_battle]				= m_SoundPool.load(ctx, R.raw.battle,0);
		SOUND[SOUND_intro]				= m_SoundPool.load(ctx, R.raw.intro,0);
		SOUND[SOUND_readytobattle]		= m_SoundPool.load(ctx, R.raw.readytobattle,0);
		SOUND[SOUND_trade]				= m_SoundPool.load(ctx, R.raw.trade,0);

		SOUND[SOUND_victory]			= m_SoundPool.load(ctx, R.raw.victory,0);
		SOUND[SOUND_die]				= m_SoundPool.load(ctx, R.raw.die,0);
		SOUND[SOUND_lose]				= m_SoundPool.load(ctx, R.raw.lose,0);
		
		SOUND[SOUND_RenteVo]			= m_SoundPool.load(ctx, R.raw.s000,0);
	}
	
	public static void playSound(int sound) {
		Log.e("444444","sound set");
		if(Status.gmusic==false)	{
			Log.e("444444","sound GG");
			return;
		}
		
		Log.e("444444","Vol");
		float streamVolumeCurrent = m_AudioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		float streamVolumeMax = m_AudioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		m_Volume = streamVolumeCurrent * streamVolumeMax;
		
		Log.e("444444","sound start");
		// Plays once (loop 0) at normal rate with priority 0, and keeps the stream ID so stopSound
		// can halt it.
		SOUNDSTOP[sound]  = m_SoundPool.play(SOUND[sound], m_Volume, m_Volume, 0, 0, 1.0f);
	}
	
	public static void playSpinSound(int sound) {
		Log.e("444444","sound set");
		if(Status.gmusic==false)	{
			Log.e("444444","sound GG");
			return;
		}
				
		// Throttle: plays only when nothing has played yet or more than 730 ms have passed. After
		// a play at 10000 ms, a call at 10700 is ignored and one at 10731 plays; skipped calls do
		// not move Playtime.
		if(Playtime==0||Playtime+730<System.currentTimeMillis()){
			Playtime = System.currentTimeMillis();
			Log.e("444444","Vol");
			float streamVolumeCurrent = m_AudioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
			float streamVolumeMax = m_AudioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			m_Volume = streamVolumeCurrent * streamVolumeMax;
			
			Log.e("444444","sound start");
			SOUNDSTOP[sound]  = m_SoundPool.play(SOUND[sound], m_Volume, m_Volume, 0, 0, 1.0f);
			tspinplay = true;
		}else{
			return;
		}
	}

	public static void stopsipnSound(int nSound)
	{
		// Acts once per play, and only while tspinplay is set.
		if(m_SoundPool!=null&&tspinplay)
		{
			tspinplay = false;
			
			// Stops the stream only within 500 ms of its start. Played at 10000 ms, a stop at
			// 10400 halts it, while a stop at 10600 lets it finish.
			if(Playtime+500>System.currentTimeMillis())
				m_SoundPool.stop(SOUNDSTOP[nSound]);
		}		
	}
	
	public static void stopSound(int nSound)
	{
		// Stops only the latest stream of that sound recorded in SOUNDSTOP.
		if(m_SoundPool!=null)
			m_SoundPool.stop(SOUNDSTOP[nSound]);
	}
	
	
	
	public static void DebugSound()
	{
	}
	

	//***************************  Sound-Release ***************************
	public static void ReleasePlayer()
	{
		// m_PlayerR is not handled here. Once the pool is null, USInit must run again before
		// USLoad or playSound.
		if ( m_Player != null )
		{
			m_Player.release();
			m_Player = null;
		}
		
		if ( m_SoundPool != null )
		{
			m_SoundPool.release();
			m_SoundPool = null;
		}
	}
	
}
