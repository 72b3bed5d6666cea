/*
 * A scene2d Group subclass that declares no members of its own.
 */
package com.lorviza.jumpyturtle.ui;

import com.badlogic.gdx.scenes.scene2d.Group;

public class Summary extends Group {
}
