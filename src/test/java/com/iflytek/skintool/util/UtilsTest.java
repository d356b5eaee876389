/*
 * Tests the file choosers, the PictureUtil drawing helpers, the FileUtils writers, DrawUtil
 * styling and ManageUtils.containChinese. The chooser test runs the open call on the event thread
 * and answers the dialog from the test thread. The picture and file tests build small images or
 * files in the temporary folder and check pixels, sizes or returned flags.
 */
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
		// Both chooser classes are checked the same way: cancel returns what getFile returned,
		// which must be null.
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
		// The open call is queued on the event thread and its result comes back through the
		// FutureTask, so this thread stays free to find and answer the dialog.
		FutureTask<File> task = new FutureTask<>(open);
		SwingUtilities.invokeLater(task);
		JFileChooser chooser = waitForDialog(JFileChooser.class);
		// Filter and folder are read while the dialog is still shown, before it is cancelled.
		FileFilter shownFilter = chooser.getFileFilter();
		File shownFolder = chooser.getCurrentDirectory();
		SwingUtilities.invokeAndWait(() -> {
			// A file is selected before cancelling, so the null result shows that cancel discards
			// a selection.
			chooser.setSelectedFile(picture);
			chooser.cancelSelection();
		});
		assertSame(filter, shownFilter);
		assertEquals(folder, shownFolder);
		// get waits until getFile has returned after the cancel.
		return task.get();
	}

	@Test
	public void tiledNinePatchKeepsTheTopEdgeOutOfTheRightCorner() throws Exception {
		// 30 px wide: left border 15, tile 10, right border 5 left transparent
		BufferedImage patch = new BufferedImage(30, 30, BufferedImage.TYPE_INT_ARGB);
		Graphics2D p = patch.createGraphics();
		p.setColor(Color.RED);
		p.fillRect(0, 0, 25, 30);
		p.dispose();
		BufferedImage target = new BufferedImage(50, 30, BufferedImage.TYPE_INT_ARGB);
		PictureUtil.getTiledImage(target.getGraphics(), patch, 15, 25, 10, 20, 50, 30);
		// x 47 falls in the last 5 columns, which must stay transparent (alpha 0 from the top
		// byte) even though the top edge is tiled; x 40 lies in the tiled middle and is opaque
		// red.
		assertEquals(0, target.getRGB(47, 5) >>> 24);
		assertEquals(0xffff0000, target.getRGB(40, 5));
	}

	@Test
	public void combinedPicturesHaveTheAskedSize() throws Exception {
		// The path variant takes a path under PathClass.getpath(), so back.png is copied there as
		// combine/back.png.
		File dir = new File(PathClass.getpath(), "combine");
		made.add(dir.getPath());
		dir.mkdirs();
		File back = png(8, 8, 0, 0xff0000ff);
		File fore = png(4, 4, 0, 0xff00ff00);
		ImageIO.write(ImageIO.read(back), "png", new File(dir, "back.png"));

		// The back is 8 by 8 and the fore 4 by 4, yet both calls must give 20 by 10: the size
		// arguments decide the result.
		Image fromPath = PictureUtil.getCombinPicture("combine" + File.separator + "back.png", 20, 10, fore.getPath());
		Image fromIcons = PictureUtil.getCombinPicture(new ImageIcon(back.getPath()), 20, 10, new ImageIcon(fore.getPath()));
		assertEquals(20, fromPath.getWidth(null));
		assertEquals(10, fromPath.getHeight(null));
		assertEquals(20, fromIcons.getWidth(null));
		assertEquals(10, fromIcons.getHeight(null));
	}

	@Test
	public void copyOntoAKeptFileClosesTheStream() throws Exception {
		// A one-element array lets the anonymous stream record that close was called.
		boolean[] closed = {false};
		InputStream in = new ByteArrayInputStream(new byte[] {1}) {
			@Override
			public void close() {
				closed[0] = true;
			}
		};
		// The target already exists, made by newFile; the copy must still return true and close
		// the input stream.
		assertTrue(FileUtils.copyFile(in, tmp.newFile("kept").getPath(), false));
		assertTrue(closed[0]);
	}

	@Test
	public void iconKeepsItsTransparencyInThePng() throws Exception {
		// Pixel (1,0) is left at 0, which in ARGB is fully transparent.
		BufferedImage img = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
		img.setRGB(0, 0, 0xffff0000);
		File f = new File(tmp.getRoot(), "icon.png");
		FileUtils.iconWriteToFile(new ImageIcon(img), f.getPath());
		BufferedImage read = ImageIO.read(f);
		assertEquals(0xffff0000, read.getRGB(0, 0));
		// An alpha of 0 read back shows the PNG kept transparency instead of filling it.
		assertEquals(0, read.getRGB(1, 0) >>> 24);
	}

	@Test
	public void saveReportsWhetherItWrote() throws Exception {
		File notAFolder = tmp.newFile("plain");
		assertTrue(FileUtils.saveObject(new File(tmp.getRoot(), "ok.obj").getPath(), "text"));
		// The parent is a plain file, so the write cannot happen and false is expected rather than
		// an exception.
		assertFalse(FileUtils.saveObject(new File(notAFolder, "x.obj").getPath(), "text"));
		// A plain Object is not Serializable, and saving it must report false.
		assertFalse(FileUtils.saveObject(new File(tmp.getRoot(), "object.obj").getPath(), new Object()));
		assertTrue(FileUtils.writeByteArray(new File(tmp.getRoot(), "ok.bin").getPath(), new byte[] {1}));
		assertFalse(FileUtils.writeByteArray(new File(notAFolder, "x.bin").getPath(), new byte[] {1}));
	}

	@Test
	public void keyRestyledWithAColourDropsItsImage() throws Exception {
		IMEButton key = new IMEButton();
		key.setBackgroundIcon(new ImageIcon(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB)));
		StyleData colour = new StyleData();
		colour.setBgColor(0xff0000ff);
		// The style has a background colour and no image tag; applying it must clear the icon set
		// above.
		DrawUtil.setStyle(key, colour, null);
		assertNull(key.getBackgroundIcon());
	}

	@Test
	public void onlyChineseTextCountsAsChinese() {
		// The euro sign and curly quotes are not ASCII, yet none of them is Chinese.
		assertFalse(ManageUtils.containChinese("€ “a”"));
		assertTrue(ManageUtils.containChinese("中/英"));
		// A full-width comma on its own counts as Chinese.
		assertTrue(ManageUtils.containChinese("，"));
	}
}
