/*
 * Pause panel drawn as a frame with a ribbon and centred on x = 320. Its play and reload buttons
 * call resume and restart on the listener.
 */
package com.lorviza.jumpyturtle.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lorviza.jumpyturtle.widgets.GameButton;

public class PauseFrame extends Group {

	public interface IPauseFrameListener {
		void resume();

		void restart();

	}
	private TextureAtlas.AtlasRegion frame;
	private GameButton play;
	private GameButton reload;
	private TextureAtlas.AtlasRegion pauseRibbon;

	public PauseFrame(TextureAtlas atlas, final IPauseFrameListener pauseFrameListener) {
		this.frame = atlas.findRegion("frame2");
		setX(320 - frame.getRegionWidth() / 2);
		this.pauseRibbon = atlas.findRegion("pauesd_ribbon");
		this.play = new GameButton(atlas, "play_button");
		// The reload button sits at x 115 and play at x 215, both 35 units above the frame's
		// origin.
		this.play.setPosition(215, 35);
		play.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				pauseFrameListener.resume();
				super.clicked(event, x, y);
			}

		});

		this.reload = new GameButton(atlas, "reload_button");
		this.reload.setPosition(115, 35);
		reload.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				pauseFrameListener.restart();
				super.clicked(event, x, y);
			}
		});
		addActor(play);
		addActor(reload);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The frame and ribbon are drawn before super.draw, so the buttons render over them.
		batch.draw(frame, getX(), getY());
		batch.draw(pauseRibbon, getX() + 85, getY() + 115);
		super.draw(batch, parentAlpha);
	}

	@Override
	public boolean remove() {
		// Clears pending actions on both buttons before the panel leaves the stage.
		play.clearActions();
		reload.clearActions();
		return super.remove();
	}

}
