/*
 * Draws a blinking rectangular outline. Four copies of the skin's white region, tinted blue, frame
 * an empty center cell, and a looping fade makes the whole table pulse.
 */
package com.pelvivex.camera.panel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Scaling;
import com.pelvivex.camera.CameraFiles;

public class BlinkingBorder extends Table {
	public BlinkingBorder(int width, int height){
		Skin skin = CameraFiles.skin;
		TextureRegion white = skin.getRegion("white");
		setWidth(width);
		setHeight(height);
		Image top = new Image(white);
		Image left = new Image(white);
		Image right = new Image(white);
		Image bottom = new Image(white);
		
		top.setScaling(Scaling.stretch);
		left.setScaling(Scaling.stretch);
		right.setScaling(Scaling.stretch);
		bottom.setScaling(Scaling.stretch);
		
		top.setColor(Color.BLUE);
		left.setColor(Color.BLUE);
		right.setColor(Color.BLUE);
		bottom.setColor(Color.BLUE);
		// table cell
		add(top).expandX().fillX().height(2).colspan(3).row();
		add(left).expandY().fillY().width(4);
		Image center = new Image(white);
		center.setColor(Color.YELLOW);
		center.setScaling(Scaling.stretch);
		add().expand().fill();
		add(right).expandY().fillY().width(4).row();
		add(bottom).expandX().fillX().colspan(3).height(2).row();
		this.setFillParent(true);
		
		// animate
		Action blink = Actions.forever(Actions.sequence(Actions.fadeIn(.5f),Actions.delay(.5f),Actions.fadeOut(.5f),Actions.delay(.5f)));
		addAction(blink);
	}
}
