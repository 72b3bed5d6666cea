/*
 * Chooses the asset multiplier whose scaled 640-wide design best matches the screen.
 */
package com.lorviza.jumpyturtle.utils;

public class ResolutionUtil {
    private static final String TAG = ResolutionUtil.class.getSimpleName();

    public static final float DESIGNER_SCREEN_WIDTH = 640;
    public static final float DESIGNER_SCREEN_HEIGHT = 360;

    /**
     * Starts from the largest multiplier, whose value 3 also serves as the initial error bound,
     * then keeps whichever multiplier gives the smallest |1 - wantedWidth / (640 × value)|. For
     * 1920×1080, wantedWidth is 1920: X1_00 gives an error of 2 and X3_0 gives 0, so X3_0 wins.
     * For 800×480, wantedWidth is about 853: X1_00 gives 0.33 and X3_0 gives 0.56, so X1_00 wins.
     */
    public static GdxUtils.eMultiplier getSizeMultiplier(float screenWidth, float screenHeight) {
        float minScale =  GdxUtils.eMultiplier.getMaxMultiplier().getValue();
        GdxUtils.eMultiplier sizeMultiplier = GdxUtils.eMultiplier.getMaxMultiplier();

        float screen16x9Ratio = 16f / 9f;
        float wantedWidth;
        float wantedHeight;
        float screenRatio = screenWidth / screenHeight;
        // Builds the smallest 16:9 box that covers the screen by fixing the side that is
        // relatively wider.
        if (screenRatio > screen16x9Ratio) {
            wantedWidth = screenWidth;
            wantedHeight = screenWidth / screen16x9Ratio;
        } else {
            wantedWidth = screenHeight * screen16x9Ratio;
            wantedHeight = screenHeight;
        }
        System.out.println("normalWidth: " + wantedWidth + ": normalHeight " + wantedHeight);

        for (GdxUtils.eMultiplier multiplier : GdxUtils.eMultiplier.values()) {
            float tempMinScale = Math.abs(1 - (wantedWidth / (ResolutionUtil.DESIGNER_SCREEN_WIDTH * multiplier.getValue())));
            System.out.println("tempMinScale " + tempMinScale + " multipliers " + multiplier.getValue());
            if (tempMinScale < minScale) {
                minScale = tempMinScale;
                sizeMultiplier = multiplier;
            }
        }


        System.out.println("sizeMultiplier " + sizeMultiplier);
        return sizeMultiplier;
    }


}
