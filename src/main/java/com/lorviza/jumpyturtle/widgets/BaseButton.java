/*
 * Button whose style comes from named atlas regions: an up image and, with the three-argument
 * constructor, a pressed image.
 */
package com.lorviza.jumpyturtle.widgets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

public class BaseButton extends Button {


    public BaseButton(TextureAtlas btnAtlas,String up, String down) {

        super(new BaseButtonStyle(btnAtlas,up,down));

    }
    public BaseButton(TextureAtlas btnAtlas,String up) {

        super(new BaseButtonStyle(btnAtlas,up));




    }

}
