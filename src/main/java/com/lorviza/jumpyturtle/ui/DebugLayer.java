/*
 * Shows an info button that toggles the global DebugMode flag, and an actor that draws the current
 * frames-per-second count at (20, 20).
 */
package com.lorviza.jumpyturtle.ui;

import aurelienribon.accessors.BaseGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorviza.jumpyturtle.utils.DebugMode;
import com.lorviza.jumpyturtle.widgets.GameButton;

public class DebugLayer extends BaseGroup {
	private BitmapFont bitmapFont;

	public DebugLayer(TextureAtlas uiAtlas) {
		GameButton info = new GameButton(uiAtlas, "info_button");
		info.setPosition(0, 0);
		addActor(info);
		info.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				DebugMode.isDebugMode = !DebugMode.isDebugMode;
				super.clicked(event, x, y);
			}
		});
		// The anonymous actor reads bitmapFont when it draws, not when it is created. Assigning
		// the font after addActor therefore still works, as long as it happens before the first
		// frame.
		addActor(new Actor() {
			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				bitmapFont.draw(batch, "" + Gdx.graphics.getFramesPerSecond(), 20, 20);
				super.draw(batch, parentAlpha);
			}
		});
		bitmapFont = new BitmapFont(Gdx.files.internal("data/arial-15.fnt"), Gdx.files.internal("data/arial-15.png"), false, true);
	}

}
