/*
 * Describes one animation: its type, interpolator, frame images, duration, repeat count, start
 * delay and whether it stays in its end state. Int codes map to AnimationType in enum declaration
 * order, both through create, which only returns the value, and through setAnimationType, which
 * stores it. The stream constructor checks a type code and a version against description and
 * version, which are both 0 here.
 */
package com.iflytek.skintool.model.layout;

import java.io.DataInputStream;
import java.io.IOException;

import javax.swing.ImageIcon;

public class AnimationData implements Cloneable {

	protected AnimationType mAnimationType; //动画类型
	protected InterpolatorType mInterpolatorType; //插值器类型
	protected int mAnimationDrawableNum; //动画的序列帧数量
	/**
	 * Set separately from mAnimationDrawableNum, and no check keeps the array length and that
	 * count equal.
	 */
	protected ImageIcon[] mAnimationImages; //动画序列帧
	protected boolean mShareInterpolator; //是否共享插值器，false不共享，true共享
	protected int mDuration; //时长
	protected int mRepeatCount; //重复次数
	protected long mStartOffset; //延迟（毫秒）
	protected boolean mFillAfter; //动画是否保持在结束状态
	private String mAnimationTag;	
	
	public String getmAnimationTag() {
		return mAnimationTag;
	}

	public void setmAnimationTag(String mAnimationTag) {
		this.mAnimationTag = mAnimationTag;
	}

	public enum AnimationType {
		NONE,
		ALPHA,
		TRANSLATE,
		SCALE,
		ROTATE,
		ROTATE3D,
		ATSET, //动画集合
		AUTO_FRAME, //自动播放序列帧
		PAGE,      //第一和第三候选页上滑翻页动画
		MANUAL_SWITCH,    //切换显示指定的序列帧
		MANUAL_ROTATE,    //旋转序列帧
		MANUAL_FRAME      //由用户控制的序列帧
	}
	
	public enum InterpolatorType {
		ACCELERATE,
		ANTICIPATE,
		ANTICIPATE_OVERSHOOT,
		BOUNCE,
		CYCLE,
		DECELERATE,
		LINEAR,
		OVERSHOOT,
		ACCELERATE_DECELERATE
	}
	public AnimationData() {		
	}
	
	/**
	 * The type must equal description() before anything is read; then exactly one int, the
	 * version, is read and must equal version(). With this class's values, both the type and the
	 * version must be 0, or an IOException is thrown.
	 */
	protected AnimationData(DataInputStream is, int type) throws IOException {
		if(type != description()) {
			throw new IOException("the type is incompatible");
		}
		
		int version = is.readInt();
		if(version != version()) {
			throw new IOException("the version is incompatible, old version is " + version + ", new version is " + version());
		}

	}

	public int version(){
		return 0;
	}

	public int description(){
		return 0;
	}
	
	/**
	 * Codes 0 to 11 give the constants in declaration order, for example 7 gives AUTO_FRAME, and
	 * any other code gives NONE. No field is changed.
	 */
	public AnimationType create(int animationType){
		switch(animationType){
			case 0:
				return AnimationType.NONE;
				
			case 1:
				return AnimationType.ALPHA;
				
			case 2:
				return AnimationType.TRANSLATE;
				
			case 3:
				return AnimationType.SCALE;
				
			case 4:
				return AnimationType.ROTATE;
				
			case 5:
				return AnimationType.ROTATE3D;
				
			case 6:
				return AnimationType.ATSET;
				
			case 7:
				return AnimationType.AUTO_FRAME;
				
			case 8:
				return AnimationType.PAGE;
			case 9:
				return AnimationType.MANUAL_SWITCH;
			case 10:
				return AnimationType.MANUAL_ROTATE;
			case 11:
				return AnimationType.MANUAL_FRAME;
			default:
				return AnimationType.NONE;            		
		}
		
	}
	
	public void setAnimationType(AnimationType animationType) {
		this.mAnimationType = animationType;
	}
		
	/**
	 * Uses the same mapping as create, but an unknown code leaves mAnimationType as it was, which
	 * is null on a new object, instead of setting NONE.
	 */
	public void setAnimationType(int animationType) {
		switch(animationType){
			case 0:
				this.mAnimationType = AnimationType.NONE;
				break;
				
			case 1:
				this.mAnimationType = AnimationType.ALPHA;
				break;
				
			case 2:
				this.mAnimationType = AnimationType.TRANSLATE;
				break;
				
			case 3:
				this.mAnimationType = AnimationType.SCALE;
				break;
				
			case 4:
				this.mAnimationType = AnimationType.ROTATE;
				break;
				
			case 5:
				this.mAnimationType = AnimationType.ROTATE3D;
				break;
				
			case 6:
				this.mAnimationType = AnimationType.ATSET;
				break;
				
			case 7:
				this.mAnimationType = AnimationType.AUTO_FRAME;
				break;
				
			case 8:
				this.mAnimationType = AnimationType.PAGE;
				break;
			case 9:
				this.mAnimationType = AnimationType.MANUAL_SWITCH;
				break;
			case 10:
				this.mAnimationType = AnimationType.MANUAL_ROTATE;
				break;
			case 11:
				this.mAnimationType = AnimationType.MANUAL_FRAME;
				break;
			default:
				break;            		
		
		}
		
	}
	public AnimationType getAnimationType() {
		return mAnimationType;
	}
	public void setInterpolatorType(InterpolatorType interpolatorType) {
		this.mInterpolatorType = interpolatorType;
	}
	public InterpolatorType getInterpolatorType() {
		return mInterpolatorType;
	}
	public void setAnimationDrawableNum(int animationDrawableNum) {
		this.mAnimationDrawableNum = animationDrawableNum;
	}
	public int getAnimationDrawableNum() {
		return mAnimationDrawableNum;
	}
	
	public String[] getAnimationDrawableStrs(){
		return null;
	}
	
	public void setAnimationDrawables(ImageIcon[] animationDrawables) {
		mAnimationImages = animationDrawables;
	}
	public ImageIcon[] getAnimationDrawables() {
		return mAnimationImages;
	}
	public void setShareInterpolator(boolean shareInterpolator) {
		this.mShareInterpolator = shareInterpolator;
	}
	public boolean isShareInterpolator() {
		return mShareInterpolator;
	}
	public void setDuration(int duration) {
		this.mDuration = duration;
	}
	/**
	 * The stored int is widened to long.
	 */
	public long getDuration() {
		return mDuration;
	}
	public void setRepeatCount(int repeatCount) {
		this.mRepeatCount = repeatCount;
	}
	public int getRepeatCount() {
		return mRepeatCount;
	}
	public void setStartOffset(long startOffset) {
		this.mStartOffset = startOffset;
	}
	public long getStartOffset() {
		return mStartOffset;
	}
	public void setFillAfter(boolean fillAfter) {
		this.mFillAfter = fillAfter;
	}
	public boolean isFillAfter() {
		return mFillAfter;
	}
	
	
	/**
	 * Named with a capital C, so it does not override Object.clone. The copy is shallow, so the
	 * mAnimationImages array is shared with this object. Returns null if cloning throws.
	 */
	public AnimationData Clone(){
		AnimationData animationData = null;
		try{
			animationData = (AnimationData)super.clone();
		}catch(CloneNotSupportedException e){
			
		}
		return animationData;
	}

}
