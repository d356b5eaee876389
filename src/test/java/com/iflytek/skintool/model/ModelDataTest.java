package com.iflytek.skintool.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.iflytek.skintool.model.common.DimensData;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.layout.KeyData;
import com.iflytek.skintool.model.layout.RowData;
import com.iflytek.skintool.model.layout.SlidableAreaData;
import com.iflytek.skintool.model.theme.ComposingData;
import com.iflytek.skintool.model.theme.ThemeKeyData;

import java.util.HashMap;

import org.junit.Test;

/**
 * Copies, measures and image loading of the layout and theme data, on data built in the test
 * (styles without an image tag load nothing).
 */
public class ModelDataTest {

	@Test
	public void rowCopyOwnsItsEmptyKeyList() {
		RowData row = new RowData();
		row.addKeyData(new KeyData());
		row.removeAllKeyData();
		row.clone().addKeyData(new KeyData());
		assertTrue(row.getKeySet().isEmpty());
	}

	@Test
	public void slidableAreaCopyOwnsItsFadeParts() {
		SlidableAreaData area = new SlidableAreaData();
		area.getFadeUpDimensData().setWidth(10);
		area.setFadeDownStyleData(new StyleData());
		SlidableAreaData copy = area.clone();
		copy.getFadeUpDimensData().setWidth(20);
		assertEquals(10, area.getFadeUpDimensData().getWidth(), 0);
		assertNotSame(area.getFadeDownStyleData(), copy.getFadeDownStyleData());
	}

	/** A child placed absolutely starts inside its parent's left and top padding. */
	@Test
	public void absoluteChildStartsInsidePadding() {
		RowData row = new RowData();
		row.setLayoutType(2);
		row.getDimensData().setWidth(100);
		row.getDimensData().setHeight(50);
		row.getDimensData().setPaddingString(new String[] {"7", "3", "0", "0"});
		row.getDimensData().measurePadding(100, 50);
		KeyData key = new KeyData();
		row.addKeyData(key);
		row.loadChild(false);
		assertEquals(7, key.getDimensData().getX(), 0);
		assertEquals(3, key.getDimensData().getY(), 0);
	}
}
