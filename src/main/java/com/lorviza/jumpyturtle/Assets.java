/*
 * Central registry of the game's atlases, sounds and music, kept in one static AssetManager.
 * loadAndUpdate must run first: it creates the manager, queues every asset through load and blocks
 * until all are finished, after which the get methods return loaded assets by path. Calling load
 * or a getter before that fails because the manager is still null. dispose frees every asset at
 * once.
 */
package com.lorviza.jumpyturtle;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Assets {

	public static final String BACKGROUND_ATLAS = "data/back.txt";
	public static final String UI_ATLAS = "data/ui.txt";
	public static final String ENEMIES_ATLAS = "data/enemies.txt";
	public static final String SKY_ATLAS = "data/sky.txt";
	public static final String TURTLE_ATLAS = "data/turtle.txt";
	public static final String HIT_SOUND = "data/hit.ogg";
	public static final String SMASH_SOUND = "data/smash.wav";
	public static final String JUMP_SOUND = "data/jump.wav";
	public static final String MUSIC = "data/mushroom_dance.ogg";


	private static AssetManager assetManager;

	public static void load() {
		assetManager.load(BACKGROUND_ATLAS, TextureAtlas.class);
		assetManager.load(ENEMIES_ATLAS, TextureAtlas.class);
		assetManager.load(SKY_ATLAS, TextureAtlas.class);
		assetManager.load(TURTLE_ATLAS, TextureAtlas.class);
		assetManager.load(UI_ATLAS, TextureAtlas.class);
		assetManager.load(HIT_SOUND, Sound.class);
		assetManager.load(SMASH_SOUND, Sound.class);
		assetManager.load(JUMP_SOUND, Sound.class);
		assetManager.load(MUSIC, Music.class);
	}

	public static TextureAtlas getTextureAtlas(String assetName) {
		return assetManager.get(assetName, TextureAtlas.class);
	}

	public static Sound getSound(String assetName) {
		return assetManager.get(assetName, Sound.class);
	}

	public static Music getMusic(String assetName) {
		return assetManager.get(assetName, Music.class);
	}

	public static void dispose() {
		assetManager.dispose();
	}

	public static void loadAndUpdate() {
		assetManager = new AssetManager();

		load();
		// update() loads a step per call and returns true once the queue is empty, so this loop
		// makes loading synchronous.
		while (!assetManager.update()) {
			// just wait
		}
	}
}
