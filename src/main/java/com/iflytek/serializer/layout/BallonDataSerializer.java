/*
 * Maps a BalloonData to pop type, theme scope and gesture keys, then adds listener references for
 * an amplify balloon's style and dimens or a selectable balloon's area.
 */
package com.iflytek.serializer.layout;

import com.iflytek.serializer.common.AbstractBaseSerializer;
import com.iflytek.skintool.domin.DataType;
import com.iflytek.skintool.domin.ThemeAttrType;
import com.iflytek.skintool.model.layout.AmplifyBalloonData;
import com.iflytek.skintool.model.layout.AreaData;
import com.iflytek.skintool.model.layout.BalloonData;
import com.iflytek.skintool.model.layout.SelectableBalloonData;

import java.util.TreeMap;

public class BallonDataSerializer extends AbstractBaseSerializer<BalloonData> {

	@Override
	public TreeMap<String, String> writeto(BalloonData object) {
		TreeMap<String, String> attr = new TreeMap<String, String>();
		/**
		 * 弹出方式
		 */
		
		attr.put("POP_TYPE", object.getBalloonType().ordinal() + "");
		
		/**
		 * 适用于那种情况
		 */
		attr.put("STYLE_TYPE", Integer.toString(object.getThemeType() & ~ThemeAttrType.BALLOON));
		
		/**
		 * 是否支持手势下的隐藏和显示
		 */
		
		attr.put("SUPPORT_GESTURE", Boolean.toString(object.isSupportGesture()));
		
		if(object instanceof  AmplifyBalloonData){
			// Names come from mTag, which serializeData(BalloonData) sets before writeto; for
			// "Ballon_3" the style name is "Style_Ballon_3".
			attr.put("STYLE", mListener.redirect(DataType.TYPE_STYLE_DATA,
					"Style_" + mTag,object.getStyleData()));
			attr.put("DIMENS", mListener.redirect(DataType.TYPE_DIMENS_DATA, 
					"Dimens_" + mTag, object.getDimensData()));
		}
		else if(object instanceof SelectableBalloonData){
			AreaData ballonAreaData = ((SelectableBalloonData)object).getBalloonAreaData();
			// A selectable balloon without an area gets no BALLOON_AREA key.
			if(ballonAreaData != null){
				attr.put("BALLOON_AREA", mListener.redirect(DataType.TYPE_AREA_DATA, 
						"Area_" + mTag, ballonAreaData));
			}
		}
		
		return attr;
	}

	@Override
	public String getTag(BalloonData data) {
		return "Ballon_" + mProps.size();
	}

}
