/*
 * Builds a resized copy of a source image the way a nine-patch is stretched. The constructor
 * stores the target size and the stretch bounds, then immediately runs Like9PatchStretch, whose
 * type value chooses a horizontal pass, a vertical pass, both, or a plain copy. Each pass cuts the
 * image into three strips with PixelGrabber and MemoryImageSource and scales only the middle
 * strip. A merge method then pastes the strips into a new ARGB BufferedImage held in mDestImage.
 * The vertical pass reads mDestImage rather than the source, so it relies on a horizontal pass or
 * a scale having set that field first.
 */
package com.iflytek.skintool.util;

import com.iflytek.skintool.domin.Rectangle;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

import javax.swing.ImageIcon;

/**
 * JavaNinePatch¸ÁÂÔ
 * 
 */
public class JavaNinePatchImage {

	private Image mSrcImage;      //¼ÓÔØÔ´Í¼ÏñµÄ
	/**
	 * Result of the most recent pass; each pass replaces it, and the vertical pass also reads from
	 * it.
	 */
	private Image mDestImage;     //²Ã¼ôºóµÄÍ¼Æ¬
	/**
	 * Supplies the stretch bounds: x1/x2 bound the stretched column range, y1/y2 bound the row
	 * range, and its type chooses which passes run.
	 */
	private Rectangle mPadding;   //Ìî³ä¾ØÐÎµÄ³ß´ç
	/**
	 * Target size of the final image; both passes aim at mWidth and mHeight, not at the source
	 * size.
	 */
	private int mWidth;           //9PatchµÄ¿í¶È
	private int mHeight;          //9PatchµÄ¸ß¶È

	/**
	 * ¹¹Ôìº¯Êý
	 * 
	 * @param context ÉÏÏÂÎÄ
	 * @param padding ÅÅ³ý¾ØÐÎ
	 * @param width 9PatchµÄ¿í¶È
	 * @param height 9PatchµÄ¸ß¶È
	 * @param image ¼ÓÔØµÄÔ´Í¼Æ¬
	 */
	public JavaNinePatchImage(Object context, Rectangle padding, int width,
			int height, Image image) {

		mPadding = padding;
		mSrcImage = image;
		mWidth = width;
		mHeight = height;

		
		// All the work happens in the constructor, so the getters return a finished image as soon
		// as the object exists.
		Like9PatchStretch(padding.getmType());

	}

	/**
	 * ¹¹½¨9PatchÍ¼Æ¬,°´´¹Ö±ºÍÅÅË®Æ½ÓÅÏÈ
	 * 
	 * @param type =0£º±íÊ¾¼ÈÊÇ´¹Ö±³ÝÔÙÊÇË®Æ½³Ý =1£ºË®Æ½³Ý =2´¹Ö±³Ý ÆäËüÖµnothing
	 */
	private void Like9PatchStretch(int type) {

		int srcWidth = mSrcImage.getWidth(null);
		int srcHeight = mSrcImage.getHeight(null);
		int left = mPadding.getmX1();
		int top = mPadding.getmY1();
		int right = mPadding.getmX2();
		int bottom = mPadding.getmY2();
		PixelGrabber pg = null;
		MemoryImageSource ip = null;
		// A Window is created only to obtain a Toolkit for createImage; in a headless AWT
		// environment this constructor throws HeadlessException.
		Toolkit tool = new Window(null).getToolkit();

		if (type == 0) {

			// The horizontal pass runs first and sets mDestImage to width mWidth, which the
			// vertical pass then slices by rows.
			horizontalStretch(srcWidth, srcHeight, left, right, pg, ip, tool);
			verticalStretch(srcWidth, srcHeight, top, bottom, pg, ip, tool);

		} else if (type == 1) {

			horizontalStretch(srcWidth, srcHeight, left, right, pg, ip, tool);
			// ImageIcon waits for the image to load, so its icon width is known before the height
			// is scaled to mHeight.
			ImageIcon temp = new ImageIcon(mDestImage);
			mDestImage = mDestImage.getScaledInstance(temp.getIconWidth(),
					mHeight, Image.SCALE_DEFAULT);

		} else if (type == 2) {

			// The whole image is scaled to width mWidth, with no fixed columns, so the vertical
			// pass has an mDestImage to slice.
			mDestImage = mSrcImage.getScaledInstance(mWidth,
					mSrcImage.getHeight(null), Image.SCALE_DEFAULT);
			verticalStretch(mWidth, srcHeight, top, bottom, pg, ip, tool);
		} else {
			// Any other type leaves the image unchanged, so the getters report the source size.
			mDestImage = mSrcImage;
		}

	}

	/**
	 * Ë®Æ½
	 * 
	 * @param srcWidth Ô­Ê¼¿í¶È
	 * @param srcHeight Ô­Ê¼¸ß¶È
	 * @param left ¾àÀëx1
	 * @param right ¾àÀëx2
	 * @param pg ÏñËØ
	 * @param ip ÏñËØÔ´
	 * @param tool ¹¤¾ß
	 */
	private void horizontalStretch(int srcWidth, int srcHeight, int left,
			int right, PixelGrabber pg, MemoryImageSource ip, Toolkit tool) {

		// Target width minus the unstretched left strip (left) and right strip (srcWidth - right).
		// Example: srcWidth 40, left 10, right 30, mWidth 100 gives 100 - 20 = 80 for the middle.
		int stretchWidth = mWidth - (left + srcWidth - right);
		// Ë®Æ½
		if (srcWidth >= mWidth) {

			// When the fixed strips alone fill the target, there is no room for a middle, so the
			// whole image is scaled to mWidth instead.
			if ((srcWidth - (right - left)) >= mWidth) {

				mDestImage = mSrcImage.getScaledInstance(mWidth,
						mSrcImage.getHeight(null), Image.SCALE_DEFAULT);
				mDestImage.flush();

				return;
			} else {
				horizontalStretch(srcWidth, srcHeight, left, right,
						stretchWidth, pg, ip, tool);

				return;
			}
		} else {

			// When the right bound lies past the source edge, both bounds are scaled by
			// srcWidth/(left+right). Example: left 10, right 50, srcWidth 40 gives offset 60, left
			// 400/60 = 6 and right 2000/60 = 33 by integer division, so stretchWidth becomes
			// mWidth - 13.
			if (right > srcWidth) {
				int offset = left + right;

				left = (left * srcWidth / offset);
				right = (right * srcWidth / offset);

				stretchWidth = mWidth - (left + srcWidth - right);

			}
			horizontalStretch(srcWidth, srcHeight, left, right, stretchWidth,
					pg, ip, tool);
		}

	}

	/**
	 * 
	 * 
	 * @param srcWidth ÏñËØÔ´¿í¶È
	 * @param srcHeight ÏñËØÔ´¸ß¶È
	 * @param left ¾àÀëx1
	 * @param right ¾àÀëx2
	 * @param stretchWidth ÀÒÉìµÄ¿í¶È
	 * @param pg ÏñËØ
	 * @param ip ÏñËØÔ´
	 * @param tool ¹¤¾ß
	 */
	private void horizontalStretch(int srcWidth, int srcHeight, int left,
			int right, int stretchWidth, PixelGrabber pg, MemoryImageSource ip,
			Toolkit tool) {

		Image firstImage = null; // ×óÃæ
		Image secondImage = null;// ÖÐ¼ä
		Image thirdImage = null; // ÓÒÃæ

		int[] pixels = null;

		// firstImage
		if (left > 0) {
			// The left strip is skipped when left is 0, which leaves firstImage null; the merge
			// treats a null strip as width 0.
			pixels = new int[srcWidth * srcHeight];
			pg = new PixelGrabber(mSrcImage, 0, 0, srcWidth, srcHeight, pixels,
					0, left);
			try {
				pg.grabPixels();
				ip = new MemoryImageSource(left, srcHeight, pixels, 0, left);
				firstImage = tool.createImage(ip);
			} catch (InterruptedException e) {

				e.printStackTrace();
			}

		}

		// secondImage
		pixels = new int[(        right - left) * srcHeight];
		// The middle strip, columns left to right, is always grabbed, and it is the only piece
		// scaled, to stretchWidth.
		pg = new PixelGrabber(mSrcImage, left, 0,        right - left, srcHeight, pixels, 0,
				       right - left);

		try {
			pg.grabPixels();
			ip = new MemoryImageSource(       right - left, srcHeight, pixels, 0,
					       right - left);

			secondImage = tool.createImage(ip);
			secondImage = secondImage.getScaledInstance(stretchWidth, srcHeight,
					Image.SCALE_DEFAULT);

		} catch (InterruptedException e) {

			e.printStackTrace();
		}

		// thirdImage
		if (right < srcWidth) {
			// The right strip runs from column right to the edge and keeps its size; it is skipped
			// when right reaches srcWidth.
			pixels = new int[(srcWidth - right) * srcHeight];
			pg = new PixelGrabber(mSrcImage, right, 0, srcWidth - right,
					srcHeight, pixels, 0, srcWidth - right);

			try {
				pg.grabPixels();
				ip = new MemoryImageSource(srcWidth - right, srcHeight, pixels,
						0, srcWidth - right);

				thirdImage = tool.createImage(ip);

			} catch (InterruptedException e) {

				e.printStackTrace();
			}
		}
		// The strip widths left + stretchWidth + (srcWidth - right) add up to mWidth because
		// stretchWidth was derived from that sum.
		HorizontalMerGeImage(firstImage, secondImage, thirdImage, mWidth,
				srcHeight);
	}

	/**
	 * 
	 * 
	 * @param firstImage ×óÃæ
	 * @param secondImage ÖÐ¼ä
	 * @param thirdImage ÓÒÃæ
	 * @param newWidth ÐÂ¿í¶È
	 * @param newHeight ÐÂ¸ß¶È
	 */
	private void HorizontalMerGeImage(Image firstImage, Image secondImage,
			Image thirdImage, int newWidth, int newHeight) {

		// The strips are pasted left to right onto a fresh transparent ARGB canvas; each x offset
		// is the sum of the widths already pasted.
		BufferedImage BufferImageNew = new BufferedImage(newWidth, newHeight,
				BufferedImage.TYPE_INT_ARGB);

		BufferedImage image = null;
		int firstWidth = 0, secondWidth = 0, thirdWidth = 0;

		if (firstImage != null) {

			int[] ImageArrayFirst = new int[firstImage.getWidth(null)
					* firstImage.getHeight(null)];
			// BufferedImageBuilder turns the strip into a BufferedImage so its pixels can be read
			// with getRGB.
			image = BufferedImageBuilder.getInstance()
					.bufferImage(firstImage);

			firstWidth = firstImage.getWidth(null);
			ImageArrayFirst = image.getRGB(0, 0, firstWidth,
					firstImage.getHeight(null), ImageArrayFirst, 0, firstWidth);

			BufferImageNew.setRGB(0, 0, firstWidth, firstImage.getHeight(null),
					ImageArrayFirst, 0, firstWidth);
			ImageArrayFirst = null;
		}

		if (secondImage != null) {

			int[] ImageArraySecond = new int[secondImage.getWidth(null)
					* secondImage.getHeight(null)];

			image = BufferedImageBuilder.getInstance()
					.bufferImage(secondImage);

			secondWidth = secondImage.getWidth(null);
			ImageArraySecond = image.getRGB(0, 0, secondWidth,
					secondImage.getHeight(null), ImageArraySecond, 0,
					secondWidth);

			BufferImageNew.setRGB(firstWidth, 0, secondWidth,
					secondImage.getHeight(null), ImageArraySecond, 0,
					secondWidth);
			ImageArraySecond = null;
		}

		if (thirdImage != null) {

			int[] ImageArrayThird = new int[thirdImage.getWidth(null)
					* thirdImage.getHeight(null)];

			image = BufferedImageBuilder.getInstance()
					.bufferImage(thirdImage);

			thirdWidth = thirdImage.getWidth(null);

			ImageArrayThird = image.getRGB(0, 0, thirdWidth,
					thirdImage.getHeight(null), ImageArrayThird, 0, thirdWidth);

			BufferImageNew.setRGB(firstWidth + secondWidth, 0, thirdWidth,
					thirdImage.getHeight(null), ImageArrayThird, 0, thirdWidth);
			ImageArrayThird = null;
		}
		// This replaces the previous result, and a following vertical pass reads it.
		mDestImage = BufferImageNew;
		BufferImageNew.flush();
	}

	/**
	 * ´¹Ö±
	 * 
	 * @param srcWidth Ô­Ê¼¿í¶È
	 * @param srcHeight Ô­Ê¼¸ß¶È
	 * @param y1 ¾àÀëy1
	 * @param y2 ¾àÀëy2
	 * @param pg ÏñËØ
	 * @param ip ÏñËØÔ´
	 * @param tool ¹¤¾ß
	 */
	private void verticalStretch(int srcWidth, int srcHeight, int y1, int y2,
			PixelGrabber pg, MemoryImageSource ip, Toolkit tool) {

		// The same arithmetic as the horizontal case, applied to rows. Example: srcHeight 30, y1
		// 5, y2 20, mHeight 60 gives 60 - (5 + 10) = 45 for the middle.
		int stretchHeight = mHeight - (y1 + srcHeight - y2);

		// ´¹Ö±
		if (srcHeight >= mHeight) {
			// When the fixed strips alone fill mHeight, the current result is scaled to mHeight
			// instead of sliced.
			if (((srcHeight - (y2 - y1)) >= mHeight)) {
				ImageIcon temp = new ImageIcon(mDestImage);
				mDestImage = mDestImage.getScaledInstance(temp.getIconWidth(),
						mHeight, Image.SCALE_DEFAULT);

				return;
			} else {

				ImageIcon temp = new ImageIcon(mDestImage);
				// The slice width comes from the current mDestImage rather than the srcWidth
				// argument, because an earlier pass or scale may have changed it.
				verticalStretch(temp.getIconWidth(), srcHeight, y1, y2,
						stretchHeight, pg, ip, tool);

				return;
			}
		} else {
			ImageIcon temp = new ImageIcon(mDestImage);

			// The bounds are scaled by srcHeight/(y1+y2), as in the horizontal pass.
			if (y2 > srcHeight) {
				int offset = y1 + y2;

				y1 = (y1 * srcHeight / offset);
				y2 = (y2 * srcHeight / offset);
				stretchHeight = mHeight - (y1 + srcHeight - y2);

			}
			verticalStretch(temp.getIconWidth(), srcHeight, y1, y2,
					stretchHeight, pg, ip, tool);
		}

	}

	/**
	 * 
	 * 
	 * @param srcWidth ÏñËØÔ´¿í¶È
	 * @param srcHeight ÏñËØÔ´¸ß¶È
	 * @param top ¾àÀëy1
	 * @param bottom ¾àÀëy2
	 * @param stretchHeight ÀÒÉìµÄ¸ß¶È
	 * @param pg ÏñËØ
	 * @param ip ÏñËØÔ´
	 * @param tool ¹¤¾ß
	 */
	private void verticalStretch(int srcWidth, int srcHeight, int top,
			int bottom, int stretchHeight, PixelGrabber pg,
			MemoryImageSource ip, Toolkit tool) {

		Image firstImage = null; // ÉÏÃæ
		Image secondImage = null;// ÖÐ¼ä
		Image thirdImage = null; // ÏÂÃæ

		int[] pixels = null;

		// The top strip is always grabbed here, and from mDestImage rather than the source image.
		pixels = new int[srcWidth * top];
		// firstImage
		pg = new PixelGrabber(mDestImage, 0, 0, srcWidth, top, pixels, 0,
				srcWidth);
		try {
			pg.grabPixels();
			ip = new MemoryImageSource(srcWidth, top, pixels, 0, srcWidth);
			firstImage = tool.createImage(ip);
		} catch (InterruptedException e) {

			e.printStackTrace();
		}

		// secondImage
		pixels = new int[srcWidth * (bottom - top)];
		// The middle rows, top to bottom, are scaled to stretchHeight at unchanged width.
		pg = new PixelGrabber(mDestImage, 0, top, srcWidth, bottom - top,
				pixels, 0, srcWidth);

		try {
			pg.grabPixels();
			ip = new MemoryImageSource(srcWidth, bottom - top, pixels, 0,
					srcWidth);

			secondImage = tool.createImage(ip);
			secondImage = secondImage.getScaledInstance(srcWidth,
					stretchHeight, Image.SCALE_DEFAULT);

		} catch (InterruptedException e) {

			e.printStackTrace();
		}

		// thirdImage
		pixels = new int[srcWidth * (srcHeight - bottom)];
		pg = new PixelGrabber(mDestImage, 0, bottom, srcWidth, srcHeight
				- bottom, pixels, 0, srcWidth);

		try {
			pg.grabPixels();
			ip = new MemoryImageSource(srcWidth, srcHeight - bottom, pixels, 0,
					srcWidth);

			thirdImage = tool.createImage(ip);

		} catch (InterruptedException e) {

			e.printStackTrace();
		}

		// The three strip heights reach mHeight because stretchHeight was derived from it.
		VerticalMerGeImage(firstImage, secondImage, thirdImage, srcWidth,
				mHeight);

	}

	/**
	 * @param firstImage ÉÏÃæ
	 * @param secondImage ÖÐ¼ä
	 * @param thirdImage ÏÂÃæ
	 * @param newWidth ÐÂ¿í¶È
	 * @param newHeight ÐÂ¸ß¶È
	 */
	private void VerticalMerGeImage(Image firstImage, Image secondImage,
			Image thirdImage, int newWidth, int newHeight) {

		// The strips are stacked top to bottom, and each one is read without a null check, so all
		// three grabs must have produced an image.
		BufferedImage BufferImageNew = new BufferedImage(newWidth, newHeight,
				BufferedImage.TYPE_INT_ARGB);

		BufferedImage image = null; // »º´æ..........

		int[] ImageArrayFirst = new int[firstImage.getWidth(null)
				* firstImage.getHeight(null)];
		image = BufferedImageBuilder.getInstance().bufferImage(
				firstImage);

		ImageArrayFirst = image.getRGB(0, 0, firstImage.getWidth(null),
				firstImage.getHeight(null), ImageArrayFirst, 0,
				firstImage.getWidth(null));

		BufferImageNew.setRGB(0, 0, firstImage.getWidth(null),
				firstImage.getHeight(null), ImageArrayFirst, 0,
				firstImage.getWidth(null));
		ImageArrayFirst = null;

		int[] ImageArraySecond = new int[secondImage.getWidth(null)
				* secondImage.getHeight(null)];
		image = BufferedImageBuilder.getInstance().bufferImage(
				secondImage);

		ImageArraySecond = image.getRGB(0, 0, secondImage.getWidth(null),
				secondImage.getHeight(null), ImageArraySecond, 0,
				secondImage.getWidth(null));

		// The middle strip starts directly below the top strip.
		BufferImageNew.setRGB(0, firstImage.getHeight(null),
				secondImage.getWidth(null), secondImage.getHeight(null),
				ImageArraySecond, 0, secondImage.getWidth(null));
		ImageArraySecond = null;

		int[] ImageArrayThird = new int[thirdImage.getWidth(null)
				* thirdImage.getHeight(null)];
		image = BufferedImageBuilder.getInstance().bufferImage(
				thirdImage);

		ImageArrayThird = image.getRGB(0, 0, thirdImage.getWidth(null),
				thirdImage.getHeight(null), ImageArrayThird, 0,
				thirdImage.getWidth(null));

		// The bottom strip's offset is the top height plus the stretched middle height.
		BufferImageNew.setRGB(0, secondImage.getHeight(null)
				+ firstImage.getHeight(null), thirdImage.getWidth(null),
				thirdImage.getHeight(null), ImageArrayThird, 0,
				thirdImage.getWidth(null));
		ImageArrayThird = null;

		mDestImage = BufferImageNew;

		BufferImageNew.flush();

	}

	/**
	 * »ñÈ¡¹¹½¨ºóµÄÍ¼Æ¬
	 * 
	 * @return
	 */
	public Image getDestImage() {
		return mDestImage;
	}

	/**
	 * »ñÈ¡9PatchµÄ¿í¶È
	 * @return
	 */
	public int getDestImageWidth() {

		// AWT returns -1 while an image that is still loading has no known width; after a merge,
		// mDestImage is a BufferedImage, whose size is known at once.
		return mDestImage.getWidth(null);
	}

	/**
	 * »ñÈ¡9PatchµÄ¸ß¶È
	 * @return
	 */
	public int getDestImageHeight() {

		return mDestImage.getHeight(null);

	}

}
