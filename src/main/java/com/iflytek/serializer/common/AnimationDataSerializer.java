/*
 * Maps an AnimationData to section keys, leaving out zero numbers and a null type but always
 * writing SHARE_IP and FILL_AFTER; each default section tag counts the sections already stored.
 */
package com.iflytek.serializer.common;

import com.iflytek.skintool.model.layout.AnimationData;

import java.util.TreeMap;

public class AnimationDataSerializer extends AbstractBaseSerializer<AnimationData> {

	@Override
	public TreeMap<String, String> writeto(AnimationData object) {
		TreeMap<String, String> attr = new TreeMap<String, String>();

		if(object.getAnimationType()!=null){
			// Stored as the enum ordinal, so reordering the enum's constants changes the written
			// number.
			attr.put("ANIM_TYPE",
					object.getAnimationType().ordinal() + "");
		}

		if(object.getAnimationDrawableNum()!=0){
			attr.put("ANIM_IMAGE_NUM",
					object.getAnimationDrawableNum() + "");
		}
		attr.put("SHARE_IP",
				Boolean.toString(object.isShareInterpolator()));

		if(object.getDuration()!=0){
			attr.put("DURATION",
					Long.toString(object.getDuration()));
		}

		if(object.getRepeatCount()!=0){
			attr.put("REPEAT_CNT",
					object.getRepeatCount() + "");
		}

		if(object.getStartOffset()!=0){
			attr.put("START_OFFSET",
					object.getStartOffset() + "");
		}

		attr.put("FILL_AFTER",
				Boolean.toString(object.isFillAfter()));
		return attr;
	}

	@Override
	public String getTag(AnimationData data) {
		return "Animation_" + mProps.size();
	}

}
