/*
 * A mutable pair of corner points plus a type code; the five-argument constructor derives the type
 * and decides which coordinates to keep, and setmType() later recomputes the type from the stored
 * coordinates.
 */
package com.iflytek.skintool.domin;

/**
 * 类名：Rectangle
 *
 * 类功能：矩形类，数据类型
 */

public class Rectangle {
	
    public int mX1;
    public int mY1;
    public int mX2;
    public int mY2;
	//矩形类型
	private int mType; 

	public Rectangle() {
		this(0, 0, 0, 0, 3);
	}

	public Rectangle(Rectangle rect) {
		this.mX1 = rect.mX1;
		this.mX2 = rect.mX2;
		this.mY1 = rect.mY1;
		this.mY2 = rect.mY2;
		this.mType = rect.mType;
	}

	public Rectangle(int x, int y, int type) {
		this(x, y, 0, 0, type);	
	}
	
	public Rectangle(int x, int y) {
		this(x, y, 0, 0, 1);
	}
	
	public Rectangle(int[] x, int[] y) {
		// The first array holds x1 and y1 and the second holds x2 and y2, so each needs at least
		// two elements.
		this(x[0], x[1], y[0], y[1], 0);
	}
	
	public Rectangle(int x1, int y1, int x2, int y2) {
		this (x1, y1, x2, y2, 0);
	}
	
	public Rectangle( int x1, int y1, int x2, int y2, int type) {
		mType = type;
		
		// A zero first point forces type 2 over the argument, so the no-argument constructor's 3
		// becomes 2 with all fields still 0; otherwise a zero second point forces type 1.
		if (x1 == 0 && y1  == 0) {
			mType = 2;
		} else if (x2 == 0 && y2 == 0) {
			mType = 1;
		}

		// Any type outside 0 to 3 leaves all four coordinates at 0.
		switch (mType) {
		
		//两点模式
		case 0:
			mX1 = x1;
			mY1 = y1;
			mX2 = x2;
			mY2 = y2;
			break;
			
		//左上角	
		case 1:
			mX1 = x1;
			mY1 = y1;
			mX2 = 0;
			mY2 = 0;
			break;
			
		//右下角		
		case 2:
			mX1 = x1;
			mY1 = y1;
			mX2 = x2;
			mY2 = y2;
			break;
			
		//全0模式	
		case 3:
			mX1 = 0;
			mY1 = 0;
			mX2 = 0;
			mY2 = 0;
			break;
		}
	}

	public void setmType(int mark) {
		mType = mark;
	}
	
	public int getmType() {
		return mType;
	}
	
	public void setmX1( int value) {
		mX1 = value;
	}
	
	public void setmY1( int value) {
		mY1 = value;
	}
	
	public void setmX2( int value) {
		mX2 = value;
	}
	
	public void setmY2( int value) {
		mY2 = value;
	}
	
	public int getmX1() {
		return mX1;
	}
	
	public int getmY1() {
		return mY1;
	}
	
	public int getmX2() {
		return mX2;
	}
	
	public int getmY2() {
		return mY2;
	}
	
	/**** 
	 * 根据当前坐标设置type值
	 * ***/
	public void setmType() {
		//两个坐标在x和y方向都不相同
		if (mX1 != mX2 && mY1 != mY2) {
			mType = 0;
			return;
		}
		
		if (mX1 == mX2 && mY1 == mY2) {
			mType = 3;
			return;
		}
		
		// Reached only when exactly one axis matches: for (1,5)-(1,9) x matches, giving 2.
		if (mX1 != mX2 && mY1 == mY2) {
			mType = 1;
			return;
		} else {
			mType = 2;
			return;
		}
	}

	@Override
	public String toString() {
		return "Rectangle [mX1=" + mX1 + ", mX2=" + mX2 + ", mY1=" + mY1
				+ ", mY2=" + mY2 + "]";
	}
    

}
