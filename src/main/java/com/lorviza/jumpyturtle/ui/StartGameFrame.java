/*
 * Start screen with a title and a start button, both centred horizontally on the group's origin.
 * Clicking start hides both and calls the listener.
 */
package com.lorviza.jumpyturtle.ui;

import aurelienribon.accessors.BaseGroup;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorviza.jumpyturtle.widgets.GameButton;

public class StartGameFrame extends BaseGroup {
	public interface IStartFrameListener {
		public void start();
	}

	private GameButton startButton;
	private Image title;

	public StartGameFrame(TextureAtlas uiAtlas,final IStartFrameListener startFrameListener) {
		title = new Image(uiAtlas.findRegion("title"));
		// Negative half-width offsets centre each image on x = 0, with the title 115 units above
		// the button.
		title.setPosition(-title.getWidth() / 2, 115);
		startButton = new GameButton(uiAtlas, "start_button");
		startButton.setPosition(-startButton.getWidth() / 2, 0);
		addActor(startButton);
		addActor(title);
		startButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The title and button are detached before the listener runs, so the game starts
				// with the start screen already cleared.
				title.remove();
				startButton.remove();
				startButton.clearActions();	
				startFrameListener.start();
				super.clicked(event, x, y);
			}
		});
		
	}
}
