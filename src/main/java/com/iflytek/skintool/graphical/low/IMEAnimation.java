package com.iflytek.skintool.graphical.low;

import com.iflytek.skintool.domin.KeyState;
import com.iflytek.skintool.model.layout.AnimationData;
import com.iflytek.skintool.model.pool.ThemeDataPool;
import com.iflytek.skintool.util.PictureUtil;

import java.util.Timer;
import java.util.TimerTask;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class IMEAnimation extends JLabel {
	private static final long serialVersionUID = 5695076620430710148L;
	private AnimationData animationData;
	private Timer timer;
	
	
	public void setAnimationData(AnimationData animationData){
		this.animationData = animationData;
	}
	
	/**
	 * Sizes to the first frame. Every 2000 ms the timer thread shows all frames 500 ms apart, so
	 * four frames fill one period and more make later ticks run late. Each call cancels the
	 * timer of the call before and starts a new one.
	 */
	public void loadAnimationImage()
	{
		final ImageIcon[] images = animationData.getAnimationDrawables();
		if(images.length > 0){
			this.setSize(images[0].getIconWidth(), images[0].getIconHeight());
		}
		if(timer != null)
			timer.cancel();
		timer = new Timer(true);
		timer.scheduleAtFixedRate(new TimerTask(){

			@Override
			public void run() {
				for(int i = 0; i < images.length; i++)
				{
					// A non-zero theme color tints each frame as it is shown.
					if( ThemeDataPool.msubjectset.getThemeColor(KeyState.NORMAL) != 0){
						showFrame(PictureUtil.setImageColor(images[i],ThemeDataPool.msubjectset.getThemeColor(KeyState.NORMAL)));
					}else{
						showFrame(images[i]);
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

	/**
	 * The timer thread hands each frame to the event thread, which paints the label.
	 */
	private void showFrame(final ImageIcon frame)
	{
		SwingUtilities.invokeLater(new Runnable(){
			@Override
			public void run() {
				IMEAnimation.this.setIcon(frame);
			}
		});
	}
}
