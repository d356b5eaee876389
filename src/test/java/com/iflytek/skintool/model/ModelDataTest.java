/*
 * Tests build layout and theme model objects in memory, change them or load them against a given
 * size, and check the results through their getters. The clone tests change a copy and check that
 * the original keeps its own list, dimens and style. The measuring tests check that padding
 * offsets an absolutely placed child and that margins shrink a composing area. The image test has
 * no assertion and passes when loading styles under every state and gravity key finishes without
 * an exception.
 */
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
		// The row's key list is emptied first, so the original holds no keys; a key added through
		// the clone must not show up in it, which fails if both share one list.
		row.clone().addKeyData(new KeyData());
		assertTrue(row.getKeySet().isEmpty());
	}

	@Test
	public void slidableAreaCopyOwnsItsFadeParts() {
		SlidableAreaData area = new SlidableAreaData();
		// Width 10 is set before cloning, so the copy starts with 10; changing the copy to 20 must
		// leave the original at 10, which holds only if the fade-up dimens are not shared.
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
		// The assertions below tie the first value to x (7) and the second to y (3), so the order
		// is left, top, then two more.
		row.getDimensData().setPaddingString(new String[] {"7", "3", "0", "0"});
		// The padding is measured against the row's 100 by 50 before loadChild, so numeric padding
		// is in place when the key is placed.
		row.getDimensData().measurePadding(100, 50);
		KeyData key = new KeyData();
		row.addKeyData(key);
		row.loadChild(false);
		assertEquals(7, key.getDimensData().getX(), 0);
		assertEquals(3, key.getDimensData().getY(), 0);
	}

	/** Margins are left, top, right, bottom; a background style loads with or without dimens. */
	@Test
	public void composingMeasuresInsideItsMargins() {
		ComposingData theme = new ComposingData();
		theme.setBackgroundStyle(new StyleData());
		theme.setForegroundStyle(1, new StyleData());
		// This first call runs while no dimens are set; the dimens with margins are set only after
		// it, and loading is run again.
		theme.loadAll(100, 50, false);
		theme.setDimens(marginDimens());
		theme.loadAll(100, 50, false);
		// Width is 100%p of 100 less left 5 and right 20, giving 75; height is 100%p of 50 less
		// top 10 and bottom 8, giving 32.
		assertEquals(100 - 5 - 20, theme.getDimens().getWidth(), 0);
		assertEquals(50 - 10 - 8, theme.getDimens().getHeight(), 0);

		// A second class named ComposingData, in the layout package, is checked the same way; the
		// full name keeps it apart from the imported theme class.
		com.iflytek.skintool.model.layout.ComposingData layout = new com.iflytek.skintool.model.layout.ComposingData();
		layout.setBackgroundStyle(new StyleData());
		layout.setForegroundStyle(1, new StyleData());
		layout.loadAll(100, 50, false);
		layout.setDimens(marginDimens());
		layout.loadAll(100, 50, false);
		assertEquals(100 - 5 - 20, layout.getDimens().getWidth(), 0);
		assertEquals(50 - 10 - 8, layout.getDimens().getHeight(), 0);
	}

	/** Key states are bits (1 normal, 2 pressed) and sub-key gravities need not start at 0. */
	@Test
	public void themeKeyLoadsStylesUnderAnyKey() {
		HashMap<Integer, StyleData> states = new HashMap<Integer, StyleData>();
		states.put(1, new StyleData());
		states.put(2, new StyleData());
		ThemeKeyData key = new ThemeKeyData();
		key.setBackgroundStyleSet(states);
		// The same state map is stored under gravities 3 and 5, so loading must cope with gravity
		// keys that do not start at 0.
		key.setSubKeyForegroundStyleSet(3, states);
		key.setScriptKeyForegroundStyleSet(5, states);
		key.loadImage(false);
	}

	/**
	 * Margins 5, 10, 20 and 8 in left, top, right, bottom order, with width and height taken as
	 * 100%p of the size passed to loadAll.
	 */
	private static DimensData marginDimens() {
		DimensData dimens = new DimensData();
		dimens.setMarginString(new String[] {"5", "10", "20", "8"});
		dimens.setWidthString("100%p");
		dimens.setHeightString("100%p");
		return dimens;
	}
}
