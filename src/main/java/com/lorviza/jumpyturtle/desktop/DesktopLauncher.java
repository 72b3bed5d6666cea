/*
 * Starts the game in a desktop window sized to the designer resolution, using the desktop
 * resolver. The configuration comes from its own public method so GameTest can open the same
 * window and change forceExit.
 */
package com.lorviza.jumpyturtle.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.lorviza.jumpyturtle.GdxGame;
import com.lorviza.jumpyturtle.utils.ResolutionUtil;

public class DesktopLauncher {
	public static LwjglApplicationConfiguration getConfiguration() {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Jumpy Turtle";
		// The designer sizes are cast to int, so any fraction is dropped.
		config.width = (int) ResolutionUtil.DESIGNER_SCREEN_WIDTH;
		config.height = (int) ResolutionUtil.DESIGNER_SCREEN_HEIGHT;
		// GameElement builds textures of any size, which GL 1.x refuses unless they are powers of two.
		config.useGL20 = true;
		return config;
	}

	public static void main(String[] args) {
		new LwjglApplication(new GdxGame(new DesktopActionResolver()), getConfiguration());
	}
}
