/*
 * Names BaseButton's disabled flag the other way round: isEnabled and setEnable only invert
 * isDisabled and setDisabled, so the two pairs always agree.
 */
package com.lorviza.jumpyturtle.widgets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Button made of one atlas region. A disabled button still gets clicks; its listeners read
 * isEnabled.
 */
public class GameButton extends BaseButton {

    public GameButton(TextureAtlas atlas, String name) {
        super(atlas, name);
    }

    public boolean isEnabled() {
        return !isDisabled();
    }

    public void setEnable(boolean enable) {
        setDisabled(!enable);
    }
}
