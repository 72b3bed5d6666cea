/*
 * Actor that loops a frame animation built from every atlas region sharing one name, and is sized
 * to the first frame. draw advances the clock and picks the key frame unless stop has set the
 * flag, then paints that frame at the actor's position. resume clears the flag.
 */
package com.lorviza.jumpyturtle.widgets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public class CommonAnimation extends Actor {


    private Animation animation;

    private Array<TextureAtlas.AtlasRegion> frames;

    private float stateTime = 0f;
    private TextureRegion currentFrame;
    private boolean stop = false;

    public CommonAnimation(TextureAtlas textureAtlas, String regionName, float frameDuration) {

        setName("Anime");
        //muiltiple regions
        frames  = textureAtlas.findRegions(regionName);

        // findRegions must return at least one region, since the size comes from the first frame.
        setWidth(frames.get(0).getRegionWidth());
        setHeight(frames.get(0).getRegionHeight());

        animation = new Animation(frameDuration,frames);
        currentFrame = frames.get(0);
    }




    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {

        if(!stop){
            // Time only advances in draw, so the animation runs only while drawn. After stop,
            // resume continues from the frozen time.
            stateTime += Gdx.graphics.getDeltaTime();
            // With looping on, frames wrap: at a frameDuration of 0.1 with 4 frames, a stateTime
            // of 0.45 gives index 4 mod 4 = 0, which is the first frame.
            currentFrame= animation.getKeyFrame(stateTime, true);

        }

        batch.draw(currentFrame,getX(),getY());

    }

    public void stop(){
        stop = true;
    }
    public void resume(){

        stop =false;
    }
}
