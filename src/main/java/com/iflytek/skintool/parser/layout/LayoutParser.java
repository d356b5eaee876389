/*
 * Reads one layout section of layout.ini into LayoutData, then loads the parts it names.
 * parserProperty only stores the style, dimens, composing, candidate and keyboard tags as strings.
 * loadLayout then hands each tag to its own parser: candidates go to a KeyboardParser reading
 * cand.ini, and keyboards to one reading keyboard.ini. setLayoutType sets the type passed to the
 * style, dimens and keyboard parsers, while composing and candidates are always parsed with type
 * 1.
 */
package com.iflytek.skintool.parser.layout;

import com.iflytek.skintool.model.layout.LayoutData;
import com.iflytek.skintool.parser.common.BaseParser;
import com.iflytek.skintool.parser.common.DimensParser;
import com.iflytek.skintool.parser.common.StyleParser;
import com.iflytek.skintool.util.ThemeUtils;

/**
 * 布局解析器。
 */
public class LayoutParser extends BaseParser {

	private LayoutData mLayoutData;

	private StyleParser mStyleParser;
	private DimensParser mDimensParser;
	private ComposingParser mComposingParser;
	// 候选栏解析器。
	private KeyboardParser mCandidatesParser;
	// 键盘解析器。
	private KeyboardParser mKeyboardParser;

	public LayoutParser(Object mContext) {
		super(mContext);
		mFileName = "layout.ini";
		// Two KeyboardParser instances with different file names, so candidate and keyboard
		// sections come from separate files and separate pool entries.
		mCandidatesParser = new KeyboardParser(mContext);
		mCandidatesParser.setFileName("cand.ini");
		mKeyboardParser = new KeyboardParser(mContext);
		mKeyboardParser.setFileName("keyboard.ini");
		mStyleParser = new StyleParser(mContext);
		mDimensParser = new DimensParser(mContext);
		mComposingParser = new ComposingParser(mContext);
	}

	@Override
	public LayoutData getParserResult(String tag) {
		// A new LayoutData on each call, so an earlier result is not reused or changed.
		mLayoutData = new LayoutData();
		mLayoutData.setTag(tag);
		parserProperties(tag);
		loadLayout(mLayoutData);
		return mLayoutData;
	}

	@Override
	protected boolean parserProperty(String key, String value, boolean landscape) {
		// 设置主题的名称。
		if (key.equalsIgnoreCase("NAME")) {
			mLayoutData.setName(value);
		}
		// 获取Composing属性。
		else if (key.equalsIgnoreCase("COMP")) {
			mLayoutData.setComposingStr(value);
		}
		// 获取Candidate属性。
		else if (key.equalsIgnoreCase("CAND")) {
			mLayoutData.setCandidateStr(value);
		}
		// 获取Keyboard属性。
		else if (key.equalsIgnoreCase("KEYBOARD")) {
			mLayoutData.setKeyboardStr(value);
		}
		// 获取Style属性。
		else if (key.equalsIgnoreCase("STYLE")) {
			mLayoutData.setStyleStr(value);
		}
		// 获取Dimens属性。
		else if (key.equalsIgnoreCase("DIMENS")) {
			mLayoutData.setDimensStr(value);
		}
		// 获取布局类型。
		else if (key.equalsIgnoreCase("LAYOUT")) {
			// Integer.valueOf throws NumberFormatException for a non-numeric LAYOUT, HCR or
			// MULTITOUCH value.
			mLayoutData.setLayoutType(Integer.valueOf(value));
		}
		// 获取该主题对手写识别的支持。
		else if (key.equalsIgnoreCase("HCR")) {
			mLayoutData.setHcrSupport(Integer.valueOf(value));
		} else if (key.equalsIgnoreCase("HCR_RECT")) {
			mLayoutData.setHcrRectString(ThemeUtils.splitString(value, ","));
		}
		// 是否支持多点触屏。
		else if (key.equalsIgnoreCase("MULTITOUCH")) {
			// Only a value of 1 turns multi-touch on; 0 or 2 turn it off.
			mLayoutData.setMultiTouchSupport(Integer.valueOf(value) == 1);
		}
		// 可以显示的输入法编辑器形态。
		else if (key.equalsIgnoreCase("MODE")) {
			mLayoutData.setShowModeStr(value);
		}
		// 样式互换类型。
		else if (key.equalsIgnoreCase("STYLE_TYPE")) {
			mLayoutData.setThemeType(ThemeUtils.getInt(value));
		}
		//预输入字符
		else if (key.equalsIgnoreCase("PREINPUT_TEXT_SUPPORT")) {
			mLayoutData.setPreInputText(value);
		}
		else {
			return false;
		}
		return true;
	}

	/**
	 * 加载布局的所有组件。
	 * 
	 * @param layoutData
	 */
	private void loadLayout(LayoutData layoutData) {
		// isAllParser prevents loading twice: it is set at the end, so a second call on the same
		// data does nothing.
		if (!layoutData.isAllParser()) {
			mStyleParser.setParserObject(layoutType);
			mLayoutData.setStyle(mStyleParser.getParserResult(layoutData
					.getStyleStr()));
			mDimensParser.setParserObject(layoutType);
			mLayoutData.setDimensData(mDimensParser.getParserResult(layoutData
					.getDimensStr()));
			// 解析Composing。
			String composingStr = layoutData.getComposingStr();
			// Composing, candidates and keyboards are parsed only when their tag was given.
			if (composingStr != null) {
				// Fixed type 1 here and for candidates, while style, dimens and keyboards use
				// layoutType.
				mComposingParser.setParserObject(1);
				layoutData.setComposing(mComposingParser
						.getParserResult(composingStr));
			}
			// 解析Candidate。
			String candStr = layoutData.getCandidateStr();
			if (candStr != null) {
				mCandidatesParser.setParserObject(1);
				mLayoutData.setCandidates(mCandidatesParser.getParserResult(candStr));
			}
			// 解析Keyboard。
			String keyboardStr = layoutData.getKeyboardStr();
			if (keyboardStr != null) {
				mKeyboardParser.setParserObject(layoutType);
				layoutData.setKeyboards(mKeyboardParser.getParserResult(keyboardStr));
			}
			layoutData.setAllParser(true);
		}
	}

	@Override
	public boolean parserProperty(String key, String value, boolean landscape,
			boolean mark) {
		// 设置主题的名称。
		if (key.equalsIgnoreCase("NAME")) {
			mLayoutData.setName(value);
		}
		// This four-argument form reads only NAME but reports every key as handled.
		return true;
	}

	public void setLayoutType(int type) {
		this.layoutType = type;
	}

}
