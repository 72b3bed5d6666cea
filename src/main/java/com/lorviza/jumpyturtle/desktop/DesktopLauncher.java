package com.lorviza.jumpyturtle.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.lorviza.jumpyturtle.GdxGame;

public class DesktopLauncher {
	public static LwjglApplicationConfiguration getConfiguration() {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Jumpy Turtle";
		config.width = 640;
		config.height = 360;
		// GameElement builds textures of any size, which GL 1.x refuses unless they are powers of two.
		config.useGL20 = true;
		return config;
	}

	public static void main(String[] args) {
		new LwjglApplication(new GdxGame(new DesktopActionResolver()), getConfiguration());
	}
}
