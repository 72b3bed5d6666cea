/*
 * Builds a button style from atlas region names. The two-argument constructor passes a null down
 * name, so only the up drawable is filled in.
 */
package com.lorviza.jumpyturtle.widgets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class BaseButtonStyle extends Button.ButtonStyle  {

    public BaseButtonStyle(TextureAtlas atlas, String upDrawble) {

        this(atlas, upDrawble, null);
    }
    public BaseButtonStyle(TextureAtlas atlas, String upDrawble, String downDrawble) {
        this.up = new TextureRegionDrawable(atlas.findRegion( upDrawble));

        // With no down name, down stays unset.
        if (downDrawble != null) {

            this.down = new TextureRegionDrawable(atlas.findRegion(downDrawble));
        }



    }


}
