/*
 * Loads the hit, jump and smash sounds and the music from Assets into static fields, so the rest
 * of the game can play them through static calls.
 */
package com.lorviza.jumpyturtle.game;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.lorviza.jumpyturtle.Assets;

public class SoundManager {
	private static Sound hit;
	private static Sound jump;
	private static Sound smash;
	private static Music music;

	/**
	 * Must run before any play or stop call, since the static fields stay null until it does.
	 */
	public SoundManager() {
		hit = Assets.getSound(Assets.HIT_SOUND);
		jump = Assets.getSound(Assets.JUMP_SOUND);
		smash = Assets.getSound(Assets.SMASH_SOUND);
		music = Assets.getMusic(Assets.MUSIC);
	}

	public static void playHit() {
		hit.play();
	}

	public static void playJump() {
		jump.play();

	}

	public static void playSmash() {
		smash.play();

	}

	public static void playMusic() {
		music.setLooping(true);
		music.play();

	}

	public static void stopMusic() {
		music.stop();

	}
}
