/*
 * Game-over panel. It draws the frame, the title, and the score and best score in a bitmap number
 * font. Its play and leaderboard buttons forward clicks to the given listener. setScore supplies
 * the two strings that draw renders, so it should be called before the panel is shown.
 */
package com.lorviza.jumpyturtle.ui;

import aurelienribon.accessors.BaseGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorviza.jumpyturtle.widgets.GameButton;

public class GameOverFrame extends BaseGroup {
	public interface IGameOverFrameListener {
		void restart();

		void rate();

		void leaderboard();
	}

	private String score;
	private String bestScore;
	private TextureRegion frame;
	private TextureRegion gameOver;
	private GameButton play;
	private GameButton leaderboard;
	private BitmapFont bitmapFont;
	private BitmapFont numbersFont;
	private TextureAtlas.AtlasRegion scoreRegion;
	private TextureAtlas.AtlasRegion bestScoreRegion;
	private TextureAtlas atlas;

	public GameOverFrame(TextureAtlas uiAtlas, final IGameOverFrameListener gameOverFrameListener) {
		scoreRegion = uiAtlas.findRegion("score");
		bestScoreRegion = uiAtlas.findRegion("best_score");
		// The number font gets its own texture with linear filtering and edge clamping, loaded
		// separately from the UI atlas.
		Texture numbers = new Texture(Gdx.files.internal("data/numbers.png"));
		numbers.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		numbers.setWrap(Texture.TextureWrap.ClampToEdge, Texture.TextureWrap.ClampToEdge);
		numbersFont = new BitmapFont(Gdx.files.internal("data/numbers.fnt"), new TextureRegion(numbers), false);


		this.frame = uiAtlas.findRegion("frame2");
		// Centres the frame on x = 320 by subtracting half its width.
		setX(320 - frame.getRegionWidth() / 2);

		this.gameOver = uiAtlas.findRegion("game_over");
		this.leaderboard = new GameButton(uiAtlas, "leaderboard_button");

		this.play = new GameButton(uiAtlas, "play_button");
		// The negative Y places both buttons 35 units below the frame's origin.
		this.play.setPosition(125, -35);
		this.leaderboard.setPosition(215, -35);

		leaderboard.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				gameOverFrameListener.leaderboard();
				super.clicked(event, x, y);
			}

		});

		play.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				gameOverFrameListener.restart();
				super.clicked(event, x, y);
			}
		});


		addActor(play);
		addActor(leaderboard);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The frame and labels are drawn first and super.draw last, so the child buttons appear on
		// top. The best score sits 40 units above the score, with the numbers at x + 250 and their
		// labels at x + 50.
		batch.draw(frame, getX(), getY());
		batch.draw(gameOver, getX() + 100, getY() + 120);
		numbersFont.draw(batch, score, getX() + 250, getY() + 40);
		numbersFont.draw(batch, bestScore, getX() + 250, getY() + 80);
		batch.draw(scoreRegion, getX() + 50, getY() + 40);
		batch.draw(bestScoreRegion, getX() + 50, getY() + 80);
		super.draw(batch, parentAlpha);
	}

	public void setScore(int score,int bestScore) {
		this.score = "" + score;
		this.bestScore = "" + bestScore;
	}

	@Override
	public boolean remove() {
		// Clears only the play button's actions before detaching.
		clearButtons();
		return super.remove();
	}

	private void clearButtons() {
		play.clearActions();
	}

}
