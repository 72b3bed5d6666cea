/*
 * Stand-in for the phone platform's services on the desktop: Google Play Games sign-in and
 * leaderboard, the ad network and the store's rate page are not rebuilt, each call only prints
 * what was asked. The best score is real and kept in libGDX Preferences.
 */
package com.lorviza.jumpyturtle.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.lorviza.jumpyturtle.utils.ActionResolver;

public class DesktopActionResolver implements ActionResolver {
	private static final String BEST_SCORE = "bestScore";

	private Preferences getPreferences() {
		return Gdx.app.getPreferences("jumpyturtle");
	}

	@Override
	public void loginGPGS(boolean resolve) {
		System.out.println("Play Games sign-in asked (stand-in: not signed in)");
	}

	@Override
	public boolean isSignedInGPGS() {
		return false;
	}

	@Override
	public void submitScoreGPGS(int score) {
		System.out.println("Play Games score submitted: " + score);
		saveBestScore(score);
	}

	@Override
	public void getLeaderboardGPGS() {
		System.out.println("Play Games leaderboard asked; best score: " + getBestScore());
	}

	@Override
	public void saveBestScore(int bestscore) {
		getPreferences().putInteger(BEST_SCORE, bestscore);
		getPreferences().flush();
	}

	@Override
	public int getBestScore() {
		return getPreferences().getInteger(BEST_SCORE, 0);
	}

	@Override
	public void rate() {
		System.out.println("Store rate page asked");
	}

	@Override
	public void showAds(boolean show) {
		System.out.println(show ? "Ads shown" : "Ads hidden");
	}
}
