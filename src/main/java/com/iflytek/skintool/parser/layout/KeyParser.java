/*
 * Builds the KeyData for one key section of key.ini, turning its properties into key fields,
 * cell-key settings, subkeys and state style maps. getParserResult parses the key's own section,
 * then furtherParserProperty resolves the FORE_STATE, IMAGE and BACK_STATE section tags recorded
 * during that parse. A SELECTOR list instead yields a SelectorData holding one key per mode tag,
 * each started from a copy of the base key. Mutable fields carry state between calls: mStateSet
 * collects the state styles of whichever state section is being parsed, and isSubKeyParser and
 * mFurtherParser redirect where parserProperty writes. setStyleParser and setDimensParser must be
 * called first, because the state keys and DIMENS use those parsers without a null check.
 */
package com.iflytek.skintool.parser.layout;

import com.iflytek.skintool.domin.KeyGravity;
import com.iflytek.skintool.domin.KeyState;
import com.iflytek.skintool.model.common.BaseData;
import com.iflytek.skintool.model.common.DimensData;
import com.iflytek.skintool.model.common.ImageData;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.layout.KeyData;
import com.iflytek.skintool.model.layout.PromptContent;
import com.iflytek.skintool.model.layout.SelectorData;
import com.iflytek.skintool.model.layout.SubKeyData;
import com.iflytek.skintool.parser.common.BaseParser;
import com.iflytek.skintool.parser.common.DimensParser;
import com.iflytek.skintool.parser.common.ImageParser;
import com.iflytek.skintool.parser.common.StyleParser;
import com.iflytek.skintool.util.ManageUtils;
import com.iflytek.skintool.util.ThemeUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class KeyParser extends BaseParser {

	/**
	 * Styles by KeyState for the state section now being parsed; it is replaced by a new map
	 * before each fore or back section, so the two sets never share one map.
	 */
	private Map<Integer, StyleData> mStateSet;
	/**
	 * Section tags from FORE_STATE and BACK_STATE; they are only recorded while parsing and
	 * resolved later in furtherParserProperty.
	 */
	private String mForeStateStr;
	private String mBackStateStr;
	/**
	 * Mode tags from SELECTOR; null unless the current key section has one, and set back to null
	 * at the start of each getParserResult.
	 */
	private String[] mModeKeyStrArray;
	protected KeyData mKeyData;
	private SubKeyData mSubKeyData;
	private SelectorData mSelectorData;
	/**
	 * True while subKeyParser runs, which sends most properties to mSubKeyData instead of the key;
	 * the SUB_KEY branch clears it after subKeyParser returns.
	 */
	private boolean isSubKeyParser = false;
	private boolean isSelectorParser = false;
	/**
	 * True while furtherParserProperty parses state sections, so TEXT and SELECTOR found there are
	 * ignored.
	 */
	private boolean mFurtherParser;
	private StyleParser mStyleParser;
	private String mImageStr;
	private DimensParser mDimensParser;
	private ImageParser mImageParser;
	private BalloonParser mBalloonParser;

	public KeyParser(Object mContext) {
		super(mContext);
		mFileName = "key.ini";
	}

	/**
	 * Clears the recorded section tags and starts a fresh state map; called before a key, around
	 * subkeys and after each further parse, so tags from one section never leak into the next.
	 */
	private void resetParams() {
		mImageStr = null;
		mForeStateStr = null;
		mBackStateStr = null;
		mStateSet = new HashMap<Integer, StyleData>();
		mFurtherParser = false;
	}

	@Override
	public BaseData getParserResult(String tag) {
		// The pool key is the file name plus mLandscape, so each orientation gets its own pool
		// entry.
		String keyTag = mFileName + mLandscape;
		Map<String, Object> keyDataPool = mAllDataPool.get(keyTag);
		keyDataPool = new HashMap<String, Object>();
		BaseData keyData = null;
		if (keyData == null) {
			resetParams();
			mModeKeyStrArray = null;
			mKeyData = new KeyData();
			// 设置该节点的tag值，该值唯一。
			mKeyData.setTag(tag);
			parserProperties(tag);
			// When the key section has a SELECTOR, the result is a SelectorData; the base key's
			// own state sections are resolved first so every mode copy inherits them.
			if (mModeKeyStrArray != null && mModeKeyStrArray.length > 0) {
				furtherParserProperty();
				SelectorData selectorData = new SelectorData();
				selectorData.setTag(tag);
				selectorData.setDimens(mKeyData.getDimensData());
				// Template for each mode: a clone of the fully resolved base key. Each mode starts
				// from it with an empty DimensData and its own tag, then has its own section
				// parsed over it. For SELECTOR=a,b the result holds keys a and b, and the base
				// dimensions stay on the selector.
				KeyData tmpKeyData = mKeyData.clone();
				// The for-each reads mModeKeyStrArray once, so a SELECTOR found inside a mode
				// section does not change which modes are looped over.
				for (String tmpTag : mModeKeyStrArray) {
					mKeyData = new KeyData(tmpKeyData);
					mKeyData.setDimensData(new DimensData());
					mKeyData.setTag(tmpTag);
					parserProperties(tmpTag);
					furtherParserProperty();
					selectorData.addData(mKeyData.clone());
				}
				keyData = selectorData;
			} else {
				furtherParserProperty();
				keyData = mKeyData.clone();
			}
			// The pool entry is mKeyData, the last key built, not the returned clone or selector.
			keyDataPool.put(tag, mKeyData);
			mAllDataPool.put(keyTag, keyDataPool);
		}
		return keyData;
	}

	/**
	 * 进一步解析前景状态集、图片与背景状态集。
	 * 
	 */
	private void furtherParserProperty() {
		// Set first so the state sections parsed below cannot overwrite the key's TEXT or its
		// SELECTOR list; resetParams at the end clears it.
		mFurtherParser = true;
		if (mForeStateStr != null) {
			// A fresh map, because the previous one may already belong to a key or subkey.
			mStateSet = new HashMap<Integer, StyleData>();
			parserProperties(mForeStateStr);
			// A subkey keeps its foreground styles on the SubKeyData; a key gets them as its fore
			// state set.
			if (isSubKeyParser) {
				mSubKeyData.setForegroundStyle(mStateSet);
			} else {
				mKeyData.setForeStateSet(mStateSet);
			}
		}
		// mImageStr is set only by a key's IMAGE, never a subkey's, so this block loads images for
		// keys alone. The tag goes on the key's foreground style, and the loaded ImageData is
		// stored in ManageUtils.imageDataPoolMap under the same tag.
		if (mImageStr != null) {
			StyleData styleData = mKeyData.getForeStyle();
			styleData.setImageTag(mImageStr);
			mImageParser = new ImageParser(null);
			mImageParser.setParserObject(layoutType);
			// 设置theme所在的文件夹目录。
			mImageParser.setThemeDir(ManageUtils.getDefaultThemeFilePath(1) + ManageUtils.getDefaultLayoutResFilePath());
			ImageData imageData = mImageParser
					.getParserResult(mImageStr);
			ManageUtils.imageDataPoolMap.put(mImageStr, imageData);
		}
		// A subkey has no background states, so its BACK_STATE leaves the key's set alone.
		if (mBackStateStr != null && !isSubKeyParser) {
			mStateSet = new HashMap<Integer, StyleData>();
			parserProperties(mBackStateStr);
			mKeyData.setBackStateSet(mStateSet);
		}

		resetParams();
	}

	/**
	 * The value is a comma list of subkey tags. Each tag gets its own SubKeyData, and a tag with
	 * no section is still added with only its tag set. Properties is hash-based, so keys within a
	 * section are applied in no fixed order. A FORE_STATE, BACK_STATE or IMAGE already read for
	 * the parent key is set aside while the subkeys are parsed, and still applies to the parent.
	 */
	private void subKeyParser(String key) {
		isSubKeyParser = true;
		// Saved so the parent's pending sections survive the resetParams calls made for each
		// subkey.
		String foreStateStr = mForeStateStr, backStateStr = mBackStateStr, imageStr = mImageStr;
		resetParams();
		String[] subKeySet = ThemeUtils.splitString(key, ",");
		for (String subkey : subKeySet) {
			mSubKeyData = new SubKeyData();
			mSubKeyData.setTag(subkey);
			Properties prop = mPropertiesMap.get(subkey);
			if (prop != null) {
				Iterator<Object> iterator = prop.keySet().iterator();
				while (iterator.hasNext()) {
					String propKey = (String) iterator.next();
					String value = prop.getProperty(propKey);
					// Each property goes straight to parserProperty, so a TEMPLATE in a subkey
					// section still applies to this subkey.
					parserProperty(propKey, value, false);
				}
			}
			// Resolves the subkey's FORE_STATE into its foreground styles; its BACK_STATE is
			// ignored.
			furtherParserProperty();
			// Added only after its properties and foreground styles are set.
			mKeyData.addSubKeyDataForGravity(mSubKeyData);
		}
		mForeStateStr = foreStateStr;
		mBackStateStr = backStateStr;
		mImageStr = imageStr;
	}

	@Override
	protected boolean parserProperty(String key, String value, boolean landscape) {
		// Routes one property to the current target: mSubKeyData while subkeys are parsed,
		// otherwise mKeyData or its cell key. MODE, AREA_TYPE, STYLE_TYPE, RESPONCE_TYPE and
		// FUN_TYPE always go to mKeyData, even inside a subkey section.
		if (key.equalsIgnoreCase("IMAGE")) {
			if (isSubKeyParser) {
				mSubKeyData.setImageTag(value);
			} else {
				mKeyData.setImageTag(value);
				// Also recorded so furtherParserProperty loads the image after FORE_STATE is
				// resolved.
				mImageStr = value;
			}
		} else if (key.equalsIgnoreCase("MODE")) {
			mKeyData.setShowModeStr(value);
		}
		// 设置按键的类型。
		else if (key.equalsIgnoreCase("AREA_TYPE")) {
			mKeyData.setmKeyType(ThemeUtils.getInt(value));
		}
		// 设置按键的变化类型。
		else if (key.equalsIgnoreCase("STYLE_TYPE")) {
			mKeyData.setThemeType(ThemeUtils.getInt(value));
		} else if (key.equalsIgnoreCase("RESPONCE_TYPE")) {
			mKeyData.setResponseType(ThemeUtils.getInt(value));
		}
		// Key对应的功能类型
		else if (key.equalsIgnoreCase("FUN_TYPE")) {
			mKeyData.setFunctionType(ThemeUtils.getInt(value));
		}
		// 设置Key对应的文本。
		else if (key.equalsIgnoreCase("TEXT")) {
			// TEXT read from a state section during further parsing is dropped, so the key's or
			// subkey's own text stays.
			if (isSubKeyParser & !mFurtherParser) {
				mSubKeyData.setText(value);
			} else if (!mFurtherParser)
				mKeyData.setText(value);
		}
		// 设置该键的前景状态集。
		else if (key.equalsIgnoreCase("FORE_STATE")) {
			// Only the section tag is kept here; its styles are parsed later in
			// furtherParserProperty.
			mForeStateStr = value;
		}
		// 获取Normal状态的样式。
		else if (key.equalsIgnoreCase("NORMAL")) {
			mStyleParser.setParserObject(layoutType);
			// Goes into mStateSet, which furtherParserProperty hands to the fore or back set
			// depending on the section being parsed; a repeated state key replaces the earlier
			// style.
			mStateSet.put(KeyState.NORMAL, mStyleParser
					.getParserResult(value));
		}
		// 获取Pressed状态的样式。
		else if (key.equalsIgnoreCase("PRESSED")) {
			mStyleParser.setParserObject(layoutType);
			mStateSet.put(KeyState.PRESSED, mStyleParser
					.getParserResult(value));
		}
		// 获取Selected状态的样式。
		else if (key.equalsIgnoreCase("SELECTED")) {
			mStyleParser.setParserObject(layoutType);
			mStateSet.put(KeyState.SELECTED, mStyleParser
					.getParserResult(value));
		}
		// 获取Focused状态的样式。
		else if (key.equalsIgnoreCase("FOCUSED")) {
			mStyleParser.setParserObject(layoutType);
			mStateSet.put(KeyState.FOCUSED, mStyleParser
					.getParserResult(value));
		}
		// 设置该键的背景状态集。
		else if (key.equalsIgnoreCase("BACK_STATE")) {
			mBackStateStr = value;
		}
		// 获取该节点DIMENS的属性。
		else if (key.equalsIgnoreCase("DIMENS")) {
			mDimensParser.setParserObject(layoutType);
			// Dimensions go to the subkey first, else to the selector when isSelectorParser is set
			// and one exists, else to the key.
			if (isSubKeyParser) {
				mSubKeyData.setDimens(mDimensParser.getParserResult(value));
			} else if (isSelectorParser && mSelectorData != null) {
				mSelectorData.setDimens(mDimensParser.getParserResult(value));
			} else {
				mKeyData.setDimensData(mDimensParser.getParserResult(value));
			}
		}
		// 获取选择器包含的节点集合。
		else if (!mFurtherParser && key.equalsIgnoreCase("SELECTOR")) {
			// Skipped during further parsing, so a SELECTOR in a state section matches no branch
			// and is reported as unhandled.
			mModeKeyStrArray = ThemeUtils.splitString(value, ",");
		}
		// 获取该节点继承的TEMPLATE节点的属性。
		else if (key.equalsIgnoreCase("TEMPLATE")) {
			// Parses the named template section into the same current target, so its values and
			// the node's own are merged; which wins for a shared key depends on the order they are
			// applied.
			parserProperties(value);
		}
		// 获取该节点SUB_Key。
		else if (key.equalsIgnoreCase("SUB_KEY")) {
			subKeyParser(value);
			// subKeyParser leaves the flag set, so it is cleared here before any later property of
			// the parent key.
			isSubKeyParser = false;
		}
		// 设置对齐方向。
		else if (key.equalsIgnoreCase("GRAVITY")) {
			if (isSubKeyParser) {
				mSubKeyData.setGravity(KeyGravity.parseGravity(value));
			} else {
				mKeyData.getCellKeyData().setGravity(
						KeyGravity.parseGravity(value));
			}
		}
		// 该按键是否默认显示出来。
		else if (key.equalsIgnoreCase("VISIBILITY")) {
			if (isSubKeyParser) {
				mSubKeyData.setVisibility(ThemeUtils.getBool(value));
			} else {
				mKeyData.getCellKeyData().setVisibility(
						ThemeUtils.getBool(value));
			}
		}
		// 设置Key的目标位置。
		else if (key.equalsIgnoreCase("TARGET")) {
			if (isSubKeyParser) {
				mSubKeyData.setTarget(ThemeUtils.getInt(value));
			} else {
				mKeyData.getCellKeyData().setTarget(ThemeUtils.getInt(value));
			}
		}
		// 设置该键支持的操作。
		else if (key.equalsIgnoreCase("SUPPORT_OPERATION")) {
			String[] operationStrSet = ThemeUtils.splitString(value, ",");
			int[] operationSet = new int[operationStrSet.length];
			for (int i = 0; i < operationSet.length; i++) {
				// Each number becomes a single bit: "0,3" gives {1, 8}. Java masks an int shift
				// count to five bits, so 32 gives 1 again.
				operationSet[i] = 1 << ThemeUtils.getInt(operationStrSet[i]);
			}
			if (isSubKeyParser) {
				mSubKeyData.setSupportOperation(operationSet);
			} else {
				mKeyData.getCellKeyData().setSupportOperation(operationSet);
			}
		}
		// 设置该键的序列。
		else if (key.equalsIgnoreCase("SEQUENCE")) {
			if (isSubKeyParser) {
				mSubKeyData.setSequence(value);
			} else {
				mKeyData.getCellKeyData().setSequence(value);
			}

		}
		// INPUT属性不做处理。
		else if (key.equalsIgnoreCase("INPUT")) {

		}
		// 设置该键对应的气泡。
		else if (key.equalsIgnoreCase("BALLOON")) {
			// The balloon tag always goes on the prompt content; only a subkey also parses the
			// balloon into BalloonData right away.
			getPromptContent().setPopTag(value);
			if (isSubKeyParser) {
				mBalloonParser = new BalloonParser(null);
				mBalloonParser.setParserObject(layoutType);
				mSubKeyData
						.setBalloonData(mBalloonParser
								.getParserResult(value));
			}
		}
		// 该键点击后气泡上的文本显示。
		else if (key.equalsIgnoreCase("POP_TEXT")) {
			getPromptContent().setPopTexts(ThemeUtils.splitString(value, ","));
		} else if (key.equalsIgnoreCase("POP_SHOW")) {
			getPromptContent().setPopHlIndex(ThemeUtils.getInt(value));
		} else if (key.equalsIgnoreCase("POP_IMAGE")) {
			getPromptContent().setPopDrawableStr(
					ThemeUtils.splitString(value, ","));
		}
		// 设置该键是否支持弹出效果。
		else if (key.equalsIgnoreCase("SUPPORT_POP")) {
			getPromptContent().setSupportPop(ThemeUtils.getBool(value));
		}
		// 设置该键是支持声音播放效果。
		else if (key.equalsIgnoreCase("SUPPORT_SOUND")) {
			getPromptContent().setSupportSound(ThemeUtils.getBool(value));
		}
		// 设置该键是支持震动效果。
		else if (key.equalsIgnoreCase("SUPPORT_VIBRATE")) {
			getPromptContent().setSupportVibrate(ThemeUtils.getBool(value));
		}
		// 设置该键对应的编码。
		else if (key.equalsIgnoreCase("CODE")) {
			if (isSubKeyParser) {
				// Both the parsed code and the raw string are kept.
				mSubKeyData.setCode(ThemeUtils.parseCode(value));
				mSubKeyData.setCodeString(value);
			}
			else {
				mKeyData.getCellKeyData().setCode(ThemeUtils.parseCode(value));
				mKeyData.getCellKeyData().setCodeString(value);
			}
		}
		// 设置Key的目标位置。
		else if (key.equalsIgnoreCase("TARGET")) {
			if (isSubKeyParser) {
				mSubKeyData.setTarget(ThemeUtils.getInt(value));
			} else {
				mKeyData.getCellKeyData().setTarget(ThemeUtils.getInt(value));
			}
		}
		// 设置该键的目标模式。
		else if (key.equalsIgnoreCase("TARGET_MODE")) {
			if (isSubKeyParser) {
				mSubKeyData.setTargetModeStr(value);
			} else {
				mKeyData.getCellKeyData().setTargetModeStr(value);
			}
		} else {
			// A key that no branch matches is reported as not handled.
			return false;
		}
		return true;
	}

	/**
	 * 设置样式解析器。
	 * 
	 * @param mStyleParser
	 */
	public void setStyleParser(StyleParser mStyleParser) {
		this.mStyleParser = mStyleParser;
	}

	/**
	 * 设置尺寸解析器。
	 * 
	 * @param mDimensParser
	 */
	public void setDimensParser(DimensParser mDimensParser) {
		this.mDimensParser = mDimensParser;
	}

	@Override
	protected boolean parserProperty(String key, String value,
			boolean landscape, boolean mark) {
		// This four-argument form handles no keys.
		return false;
	}

	/**
	 * Returns the current target's prompt content, creating and attaching one on first use so
	 * later POP_* and SUPPORT_* keys add to the same object.
	 */
	private PromptContent getPromptContent() {
		PromptContent mPromptContent;
		if (isSubKeyParser) {
			mPromptContent = mSubKeyData.getPromptContent();
		} else {
			mPromptContent = mKeyData.getCellKeyData().getPromptContent();
		}
		if (mPromptContent == null) {
			mPromptContent = new PromptContent();
			if (isSubKeyParser) {
				mSubKeyData.setPromptContent(mPromptContent);
			} else {
				mKeyData.getCellKeyData().setPromptContent(mPromptContent);
			}
		}
		return mPromptContent;
	}
}
