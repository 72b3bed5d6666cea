/*
 * Platform bridge for leaderboard sign-in and score submission, best-score storage, rating, and
 * showing or hiding ads.
 */
package com.lorviza.jumpyturtle.utils;

public interface ActionResolver {
	public void loginGPGS(boolean resolve);

    public boolean isSignedInGPGS();

    public void submitScoreGPGS(int score);

    public void getLeaderboardGPGS();

    public void saveBestScore(int bestscore);

    public int getBestScore();

    public void rate();
    
    public void showAds(boolean show);
}
