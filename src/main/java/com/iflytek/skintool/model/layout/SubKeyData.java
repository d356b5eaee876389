package com.iflytek.skintool.model.layout;

import com.iflytek.skintool.domin.KeyImageData;
import com.iflytek.skintool.domin.KeyOperation;
import com.iflytek.skintool.model.pool.ImagePool;

import javax.swing.ImageIcon;

/**
 * 键盘按键子对象
 */
public class SubKeyData extends CellKeyData{
	
	/** 按键操作数组（支持的操作） */
	private int[] mKeyOperationSet;
	/** 字母输入序列 */
	private String mSequence;
	/** 输入内容（多输入） */
	private String[] mInputs;
	/** 映射码 */
	private int mCode;
	/**映射码，映射码串*/
	private String mCodeString;
	/** 目标模式 */
	private int mTarget;
	/** 子键标签 */
	private String mTag;
    /** 对应默认的图片标签 */
    private String mImageTag;
    /** 目标偏移量 */
	private int mCursorOffset;
	/**按键接图片对象*/
	private ImageIcon mImageIcon;
	/**得到目标模式的名称*/
	private String mTargetModeStr;
	/**存储小气泡的相关数据*/
	private BalloonData mBalloonData;
	/**设置提示语的相关数据*/
	private PromptContent mPromptContent;
	
	/**
	 * 返回BalloonData对象
	 * @return BalloonData
	 */
	public BalloonData getBalloonData() {
		return mBalloonData;
	}

	/**
	 * 设置BalloonData对象
	 * @param balloonData
	 * 				BalloonData
	 */
	public  void setBalloonData(BalloonData balloonData){
		this.mBalloonData=balloonData;
	}
	
	/**
	 * 设置promptcontent对象
	 * @param promptContent promptcontent对象
	 */
	public void setPromptContent(PromptContent promptContent){
		
		this.mPromptContent=promptContent;
		
	}
	
	/**
	 * 得到promptcontent对象
	 * @return PromptContent对象
	 */
	public PromptContent getPromptContent(){
		
		return mPromptContent;
		
	}
	
	
	/**
	 * 得到目标模式
	 * @return String
	 */
	public String getTargetModeStr() {
		return mTargetModeStr;
	}

	/**
	 * 设置目标模式名称
	 * @param targetModeStr
	 * 				String
	 */
	public void setTargetModeStr(String targetModeStr) {
		this.mTargetModeStr = targetModeStr;
	}
	
	/**
	 * 设置图标的临时标签，用于通过ImagePool获取图片对象
	 * @param imagetag
	 * 		图标标签
	 */
	public void setImageTag( String imagetag ) {
		mImageTag = imagetag;
	}
	
	
	/**
	 * 获得图标标签，用于通过ImagePool获取图片对象
	 * 
	 * @return 图标标签
	 */
	public String getImageTag( ) {
		return mImageTag;
	}
	
	/**
	 * 设置目标
	 * @param target
	 * 			目标值
	 */
	public void setTarget(int target){
		this.mTarget=target;
	}
	
	/**
	 * 得到目标值
	 * @return 目标值
	 */
	public int getTarget(){
		return this.mTarget;
	}

	/**
	 * 构造函数
	 */
	public SubKeyData() {
		super();
	}

	/**
	 * 克隆本子对象
	 */
	public SubKeyData clone() {
		// super.clone() may return null, and that null is passed straight on to the caller.
		SubKeyData sub_key_data = (SubKeyData) super.clone();
		if (sub_key_data == null) {
			return null;
		}
		return sub_key_data;
	}

	/**
	 * 合并子对象
	 * @param subKeyData
	 */
	public void merge(SubKeyData subKeyData) {
		// 方法合并
		super.merge(subKeyData);
		// Only code, sequence and inputs are merged, and only into fields still unset here. A code
		// of 0 counts as unset.
		if (subKeyData.mCode != 0 && this.mCode == 0) {
			this.mCode = subKeyData.mCode;
		}
		if (subKeyData.mSequence != null && this.mSequence == null) {
			this.mSequence = subKeyData.mSequence;
		}
		if (subKeyData.mInputs != null && this.mInputs == null) {
			// The array is shared, not copied, so changeCaseState on either key rewrites both.
			this.mInputs = subKeyData.mInputs;
		}
	}

	/**
	 * 设置默认的操作支持
	 */
	public void setDefaultOperation() {
		// The default set holds the single operation value 1.
		mKeyOperationSet = new int[1];
		mKeyOperationSet[0] = KeyOperation.CLICK;
	}

	/**
	 * 设置支持的操作数组
	 * @param operationSet
	 */
	public void setSupportOperation(int[] operationSet) {
		// The array is kept by reference, so later changes by the caller show through here.
		this.mKeyOperationSet = operationSet;
	}

	/**
	 * 判断是否支持某种状态
	 * @param operation
	 *            操作array值
	 * @return boolean 结果
	 */
	public boolean isSupportOperation(int operation) {
		// A null set supports nothing. An empty array also ends in false.
		if (mKeyOperationSet == null) {
			return false;
		}
		for(int i = 0; i < mKeyOperationSet.length; i++) {
			if (mKeyOperationSet[i] == operation) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 设置字母输入序列
	 * @param sequence
	 */
	public void setSequence(String sequence) {
		this.mSequence = sequence;
	}

	/**
	 * 获取字母序列值
	 * @return 字母序列值
	 */
	public String getSequence() {
		// Falls back to the inherited show text when no sequence is set. That text may itself be
		// null.
		if(this.mSequence != null){
			return this.mSequence;
		}
		return this.mShowText;
	}

	/**
	 * 获取keyboard的映射码code
	 * @return 映射码code
	 */
	public int getCode() {
		return mCode;
	}

	/**
	 * 设置映射码code
	 * @param mCode
	 */
	public void setCode(int mCode) {
		this.mCode = mCode;
	}
	/**
	 * 得到映射串
	 * @return  映射串
	 */
	public String getCodeString(){
		
		return this.mCodeString;
	}
	
	/**
	 * 设置映射串
	 * @param value 映射串
	 */
	public void setCodeString(String value){
		this.mCodeString=value;
	}

	/**
	 * 获取输入数组
	 * @return 输入数组
	 */
	public String[] getInput() {
		return mInputs;
	}

	/**
	 * 设置输入数组
	 * @param input
	 */
	public void setInput(String[] input) {
		this.mInputs = input;
	}

	/**
	 * 获取偏移
	 * @return 偏移
	 */
	public int getCursorOffset() {
		return mCursorOffset;
	}

	/**
	 * 设置偏移
	 * @param offset 偏移量
	 */
	public void setCursorOffset(int offset) {
		mCursorOffset = offset;
	}
	
	/**
	 * 加载图片
	 */
	public void loadImage(boolean island,int width ,int height) {
		// Without an image tag, or when the tag's image cannot be loaded, the current icon is left
		// unchanged. The pool entry is keyed by tag, orientation and size.
		if( mImageTag != null ) {
			KeyImageData image = ImagePool.getInstance().getImageByTag(mImageTag,
					island, width, height);
			if( image != null ) {
				mImageIcon = image.getIcon();
			}
		}
	}
	
	/**
	 * 切换大小写状态
	 * @param mCapsState
	 * 			 是否为大写状态
	 */
	public void changeCaseState(boolean mCapsState) {
		// The no-argument toUpperCase/toLowerCase use the default locale. Null fields are skipped
		// one by one.
		if(this.mShowText != null) {
			if(mCapsState) {
				this.mShowText = this.mShowText.toUpperCase();
			} else {
				this.mShowText = this.mShowText.toLowerCase();
			}
		}
		
		if(this.mSequence != null) {
			if(mCapsState) {
				this.mSequence = this.mSequence.toUpperCase();
			} else {
				this.mSequence = this.mSequence.toLowerCase();
			}
		}
		
		if(this.mInputs != null) {
			// Every element must be non-null. The array is changed in place, so arrays passed to
			// setInput or taken in merge change too.
			for(int i = 0; i < mInputs.length; i++) {
				if(mCapsState) {
					this.mInputs[i] = this.mInputs[i].toUpperCase();
				} else {
					this.mInputs[i] = this.mInputs[i].toLowerCase();
				}
			}
		}
	}


	
	/**
	 * 设置子区域对应的主题子键的标签
	 * @param subkey 子键标签
	 * @return void
	 */
	public void setTag( String subkey ) {
		mTag = subkey;
	}

	/**
	 * 获取子键标签
	 * @return 子键标签
	 */
	public String getTag( ) {
		return mTag;
	}

	/**
	 * 设置图片
	 * @param image 图片对象
	 */
	public void setImageIcon(ImageIcon image) {
		this.mImageIcon = image;
	}

	/**
	 * 获取图片对象
	 * @return 图片对象
	 */
	public ImageIcon getImageIcon() {
		return this.mImageIcon;
	}
}
