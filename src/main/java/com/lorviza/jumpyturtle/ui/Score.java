/*
 * Score counter widget. It shows a star image, a bar background and the current score in a bitmap
 * number font, all offset from the group's position.
 */
package com.lorviza.jumpyturtle.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Score extends Group {

	private Image star;
	private BitmapFont numbersFont;
	private TextureAtlas.AtlasRegion background;
	private int score = 0;

	public Score(TextureAtlas atlas) {
		star = new Image(atlas.findRegion("points_star"));
		Texture numbers = new Texture(Gdx.files.internal("data/numbers.png"));
		numbers.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		numbers.setWrap(Texture.TextureWrap.ClampToEdge, Texture.TextureWrap.ClampToEdge);
		numbersFont = new BitmapFont(Gdx.files.internal("data/numbers.fnt"), new TextureRegion(numbers), false);
		background = atlas.findRegion("points_bar");
		addActor(star);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The bar is drawn before super.draw, so the star child sits on top of it. The number goes
		// 110 units right and 22 up from the group origin.
		batch.draw(background, getX() + 15, getY() + 10);
		numbersFont.draw(batch, "" + score, getX() + 110, getY() + 22);
		super.draw(batch, parentAlpha);
	}

	public void addScore(int obsticaleScore) {
		// Each call pulses the star to 110% over 0.1 s and back over 0.1 s, then adds the points.
		// For example, adding 1 and then 2 makes the total read 3.
		star.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f)));
		this.score += obsticaleScore;
	}

	public void clearScore() {
		this.score = 0;
	}

	public int getScore() {
		return this.score;
	}
}
