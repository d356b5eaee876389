/*
 * Maps an AnimationData to section keys for layouts. Zero counts, durations and offsets and a null
 * type are left out, while the two boolean flags are always written. Default tags count stored
 * sections, so the first is "Animation_0".
 */
package com.iflytek.serializer.layout;

import com.iflytek.serializer.common.AbstractBaseSerializer;
import com.iflytek.skintool.model.layout.AnimationData;

import java.util.TreeMap;

public class AnimationDataSerializer extends
		AbstractBaseSerializer<AnimationData> {

	@Override
	public TreeMap<String, String> writeto(AnimationData object) {
		TreeMap<String, String> attr = new TreeMap<String, String>();

		/**
		 * 动画动效编号
		 */
		if (object.getAnimationType() != null) {
			// Written as the enum ordinal, so the constants' order is part of the output format.
			attr.put("ANIM_TYPE", object.getAnimationType().ordinal() + "");
		}

		/**
		 * 帧动画的图片数量
		 */
		if (object.getAnimationDrawableNum() != 0) {
			attr.put("ANIM_IMAGE_NUM", object.getAnimationDrawableNum() + "");
		}

		/**
		 * 是否复用已有的插值器
		 */
		attr.put("SHARE_IP", Boolean.toString(object.isShareInterpolator()));

		/**
		 * 动画持续时间
		 */
		if (object.getDuration() != 0) {
			attr.put("DURATION", Long.toString(object.getDuration()));
		}

		/**
		 * 可重复次数
		 */
		if (object.getRepeatCount() != 0) {
			attr.put("REPEAT_CNT", object.getRepeatCount() + "");
		}

		/**
		 * 动画开始的偏移量
		 */
		if (object.getStartOffset() != 0) {
			attr.put("START_OFFSET", object.getStartOffset() + "");
		}

		/**
		 * 不还原到初始状态
		 */
		attr.put("FILL_AFTER", Boolean.toString(object.isFillAfter()));
		return attr;
	}

	@Override
	public String getTag(AnimationData data) {
		// Counts every section in mProps, including those stored under caller-given tags.
		return "Animation_" + mProps.size();
	}

}
