/*
 * In-game overlay holding the pause button and the Score widget. It tracks the best score, read
 * from the ActionResolver at construction, and submits a new best when a run ends.
 */
package com.lorviza.jumpyturtle.ui;

import aurelienribon.accessors.BaseGroup;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorviza.jumpyturtle.utils.ActionResolver;
import com.lorviza.jumpyturtle.widgets.GameButton;

public class GameUI extends BaseGroup{

	private Score score;
	private ActionResolver actionResolver;
	private int bestScore=0;
	private int obsticaleScore;
	private GameButton pauseButton;
	public interface IGameUIListener {
		public void pause();
	}
	public GameUI(ActionResolver actionResolver,final TextureAtlas atlas,final IGameUIListener gameUIListener){
		this.actionResolver=actionResolver;
		bestScore=actionResolver.getBestScore();
		pauseButton = new GameButton(atlas, "pause_button");
		pauseButton.setPosition(20, 280);
		score=new Score(atlas);
		score.setPosition(440, 280);
		addActor(pauseButton);
		addActor(score);
		score.clearScore();
		pauseButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Disabling the button on the first click keeps repeated taps from pausing twice;
				// resume or restart re-enables it.
				if(pauseButton.isEnabled()){
					pauseButton.setEnable(false);
					gameUIListener.pause();
				}
				super.clicked(event, x, y);
			}
		});
	}
	public void resume() {
		pauseButton.setEnable(true);
	}
	public void restart(){
		pauseButton.setEnable(true);
		score.clearScore();
		addActor(pauseButton);
		addActor(score);
	}
	/**
	 * Ends a run: hides the overlay and returns the final score. Only a strictly higher score
	 * updates bestScore and is submitted, so a tie is not sent.
	 */
	public int hit() {	
		removeActor(pauseButton);
		removeActor(score);
		
		if(score.getScore()>bestScore){
			bestScore=score.getScore();
			actionResolver.submitScoreGPGS(score.getScore());
		}
		return score.getScore();
	}
	
	public void smash(int obsticaleScore) {
		score.addScore(obsticaleScore);
	}
}
