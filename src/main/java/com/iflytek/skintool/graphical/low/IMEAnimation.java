package com.iflytek.skintool.graphical.low;

import com.iflytek.skintool.model.layout.AnimationData;
import com.iflytek.skintool.model.pool.ThemeDataPool;
import com.iflytek.skintool.util.PictureUtil;

import java.util.Timer;
import java.util.TimerTask;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class IMEAnimation extends JLabel {
	private static final long serialVersionUID = 5695076620430710148L;
	private AnimationData animationData;
	
	
	public void setAnimationData(AnimationData animationData){
		this.animationData = animationData;
	}
	
	/**
	 * Sizes to the first frame. Every 2000 ms the timer thread shows all frames 500 ms apart, so
	 * four frames fill one period and more make later ticks run late. Each call starts a new
	 * timer.
	 */
	public void loadAnimationImage()
	{
		final ImageIcon[] images = animationData.getAnimationDrawables();
		if(images.length > 0){
			this.setSize(images[0].getIconWidth(), images[0].getIconHeight());
		}
		Timer timer = new Timer();
		timer.scheduleAtFixedRate(new TimerTask(){

			@Override
			public void run() {
				for(int i = 0; i < images.length; i++)
				{
					// A non-zero theme color tints each frame as it is shown.
					if( ThemeDataPool.msubjectset.getThemeColor(1) != 0){
						IMEAnimation.this.setIcon(PictureUtil.setImageColor(images[i],ThemeDataPool.msubjectset.getThemeColor(1)));
					}else{
						IMEAnimation.this.setIcon(images[i]);
					}
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			
		}, 0, 2000);
	}
}
