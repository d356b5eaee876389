package com.iflytek.skintool.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

import org.junit.Test;

import com.iflytek.skintool.front.controler.EditorTestSupport;
import com.iflytek.skintool.graphical.low.IMEButton;
import com.iflytek.skintool.model.common.StyleData;

public class UtilsTest extends EditorTestSupport {

	@Test
	public void fileChoosersOpenWithTheirFilterAndFolderAndCancelGivesNoFile() throws Exception {
		File folder = tmp.newFolder("pictures");
		File picture = png(4, 4, 0, 0xff00ff00);
		FileFilter filter = new ImageFilter();
		assertNull(cancel(() -> {
			CustomizedFileChooser c = new CustomizedFileChooser(filter);
			c.setDefaultPath(folder.getPath());
			return c.getFile();
		}, filter, folder, picture));
		assertNull(cancel(() -> {
			MyFileChooser c = new MyFileChooser(filter);
			c.setDefaultPath(folder.getPath());
			return c.getFile();
		}, filter, folder, picture));
	}

	/** Opens a chooser as the editor buttons do; a person clicks the picture and then cancels. */
	private static File cancel(Callable<File> open, FileFilter filter, File folder, File picture) throws Exception {
		FutureTask<File> task = new FutureTask<>(open);
		SwingUtilities.invokeLater(task);
		JFileChooser chooser = waitForDialog(JFileChooser.class);
		FileFilter shownFilter = chooser.getFileFilter();
		File shownFolder = chooser.getCurrentDirectory();
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(picture);
			chooser.cancelSelection();
		});
		assertSame(filter, shownFilter);
		assertEquals(folder, shownFolder);
		return task.get();
	}
}
