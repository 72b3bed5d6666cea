/*
 * Lays out three social buttons in a row at x 0, 80 and 160; this class attaches no click handlers
 * to them.
 */
package com.lorviza.jumpyturtle.ui;

import aurelienribon.accessors.BaseGroup;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.lorviza.jumpyturtle.widgets.GameButton;

public class SocialLayer extends BaseGroup {

	private GameButton facebook;
	private GameButton tweeter;
	private GameButton google;

	public SocialLayer(TextureAtlas atlas) {
		
		
		facebook = new GameButton(atlas, "facebook_button");
		tweeter = new GameButton(atlas, "tweeter_button");
		google = new GameButton(atlas, "google_button");
		facebook.setPosition(0,0);
		tweeter.setPosition(80,0);
		google.setPosition(160,0);
		addActor(facebook);
		addActor(tweeter);
		addActor(google);

	}

}
