/*
 * Maps asset names to paths under data/ for a density multiplier, with one folder per multiplier
 * and fonts in a fonts/ subfolder.
 */
package com.lorviza.jumpyturtle.utils;

public class GdxUtils {

    private static final String ASSETS_DIRECTORY = "data/";
    private static final String FONTS_DIRECTORY = "fonts/";

    private static final String X0_75_FOLDER = "x0.75/";
    private static final String X1_00_FOLDER = "x1.00/";
    private static final String X1_25_FOLDER = "x1.25/";
    private static final String X1_50_FOLDER = "x1.50/";
    private static final String X2_00_FOLDER = "x2.00/";
    private static final String X3_00_FOLDER = "x3.00/";


    /**
     * Constants must stay in ascending value order, because getMaxMultiplier returns the last one
     * declared.
     */
    public enum eMultiplier {
        //multiplier of Width and Height
        X1_00(X1_00_FOLDER, 1f),
        X3_0(X3_00_FOLDER, 3f);

        private String folder;
        /**
         * Each constant has one builder, which is cleared and refilled on every call. The returned
         * String is a separate copy that later calls do not change.
         */
        private StringBuilder path = new StringBuilder();
        private float value;

        eMultiplier(String folder, float value) {
            this.folder = folder;
            this.value = value;
        }

        public String getAssetPath(String assetResource) {
            path.delete(0, path.length());
            return path.append(ASSETS_DIRECTORY).append(folder).append(assetResource).toString();
        }

        /**
         * For example, X1_00.getFontPath("a.fnt") gives data/x1.00/fonts/a.fnt, while
         * getAssetPath("a.png") gives data/x1.00/a.png.
         */
        public String getFontPath(String assetResource) {
            path.delete(0, path.length());
            return path.append(ASSETS_DIRECTORY).append(folder).append(FONTS_DIRECTORY).append(assetResource).toString();
        }

        public float getValue() {
            return value;
        }

        public static eMultiplier getMaxMultiplier() {
            eMultiplier[] list = eMultiplier.values();
            return list[list.length - 1];
        }
    }


}
