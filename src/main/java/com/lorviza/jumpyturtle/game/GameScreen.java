/*
 * Wires the game layer and the UI layer together through two listener objects. UI events pause,
 * resume, start or restart the game. A game hit plays a sound, stops spawning, tells the UI and
 * asks the action resolver to show ads, while a smash passes the score to the UI. The listeners
 * read the layer fields only when called, after the constructor has set them.
 */
package com.lorviza.jumpyturtle.game;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.lorviza.jumpyturtle.ui.UILayer;
import com.lorviza.jumpyturtle.utils.ActionResolver;

public class GameScreen extends Group {

	private GameLayer gameLayer;
	private UILayer uiLayer;
	private ActionResolver actionResolver;
	private SoundManager soundManager= new SoundManager();


	UILayer.IUiLayerListener uiLayerListener = new UILayer.IUiLayerListener() {
		@Override
		public void pause() {
			gameLayer.pauseGame();
		}

		@Override
		public void resume() {
			gameLayer.resumeGame();
		}

		@Override
		public void start() {
			gameLayer.startGame();
		}

		@Override
		public void restart() {
			gameLayer.restartGame();
		}
	};

	GameLayer.IGameLayerListener gameLayerListener = new GameLayer.IGameLayerListener() {
		@Override
		public void hit() {
			SoundManager.playHit();
			gameLayer.stopGame();
			uiLayer.hit();
			actionResolver.showAds(true);
		}

		@Override
		public void smash(int obsticaleScore) {
			uiLayer.smash(obsticaleScore);
			SoundManager.playSmash();
		}
	};

	public GameScreen(ActionResolver actionResolver) {
		super();
		this.actionResolver = actionResolver;
		actionResolver.loginGPGS(true);
		gameLayer = new GameLayer(gameLayerListener);
		uiLayer = new UILayer(actionResolver, uiLayerListener);


		addActor(gameLayer);
		addActor(uiLayer);
		SoundManager.playMusic();

	}
}
