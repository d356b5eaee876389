/*
 * Static helpers for Swing images: put a foreground centered over a background, resize images,
 * recolor or fade every pixel, and paint an image stretched to a target size. The stretch copies
 * the four corners unscaled and tiles the edge and middle bands (nine-slice style). The per-pixel
 * routines split packed ARGB ints with getRed, getGreen, getBlue and getAlpha, then rebuild them
 * in getFilteredColor and getOpacityColor. The two resizing getCombinPicture overloads also store
 * their result in the static mImage; the other methods keep no state.
 */
package com.iflytek.skintool.util;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PictureUtil {
	/**
	 * Holds the last composite from the two resizing getCombinPicture overloads; each call
	 * replaces it with the value it returns.
	 */
	private static Image mImage;
	/**
	 * Prefix joined onto the background path by the path-based getCombinPicture; it is read once,
	 * when the class initializes.
	 */
	private static final String FILE_DIR = PathClass.getpath();

	/*
	 * 两张图片拼成一张
	 * */
	public static Image getCombinPicture(String backfilepath,int newWidth,int newHeight,String forefilepath){
		// Only the background path gets the prefix; forefilepath is used as given.
		backfilepath = FILE_DIR + backfilepath;
		ImageIcon backfile = new ImageIcon(backfilepath);
		ImageIcon forefile = new ImageIcon(forefilepath);
		// Wrapping the scaled instance in a new ImageIcon makes it load the scaled pixels, so
		// getWidth/getHeight below report newWidth/newHeight rather than -1 for a not-yet-produced
		// image.
		ImageIcon newIcon = new ImageIcon(backfile.getImage().
				getScaledInstance(newWidth, newHeight, Image.SCALE_DEFAULT));
		Image backImage = newIcon.getImage();
		Image foreImage = forefile.getImage();
		int backWidth = backImage.getWidth(null);
		int backHeight = backImage.getHeight(null);
		int foreWidth = foreImage.getWidth(null);
		int foreHeight = foreImage.getHeight(null);	
		BufferedImage image = new BufferedImage(backWidth,backHeight,BufferedImage.TYPE_INT_ARGB);
		Graphics g = image.createGraphics();
		g.drawImage(backImage, 0, 0, backWidth,backHeight,  null);
		// Centers the foreground at its natural size: a 100x60 background and a 40x20 foreground
		// put it at (30,20). A larger foreground gets negative offsets and is clipped on both
		// sides.
		g.drawImage(foreImage, (backWidth - foreWidth)/2, (backHeight - foreHeight)/2, foreWidth, foreHeight, null);
		g.dispose();
		mImage = image;
		return mImage;
	}
	
	/*
	 * 两张图片拼成一张
	 * */
	public static Image getCombinPicture(ImageIcon backIcon,
			int newWidth, int newHeight, ImageIcon foreIcon) {
		Image backImage = new ImageIcon(backIcon.getImage().
				getScaledInstance(newWidth, newHeight, Image.SCALE_DEFAULT)).getImage();
		Image foreImage = foreIcon.getImage();
		int backWidth = backImage.getWidth(null);
		int backHeight = backImage.getHeight(null);
		int foreWidth = foreImage.getWidth(null);
		int foreHeight = foreImage.getHeight(null);
		BufferedImage image = new BufferedImage(backWidth, backHeight,
				BufferedImage.TYPE_INT_ARGB);
		Graphics g = image.createGraphics();
		g.drawImage(backImage, 0, 0, backWidth, backHeight, null);
		// Here the foreground is narrowed by 10 px and shifted 5 px right, which keeps it
		// centered: with 100x60 and 40x20 it lands at (35,20) with width 30.
		g.drawImage(foreImage, (backWidth - foreWidth) / 2 + 5, (backHeight - foreHeight) / 2, 
				foreWidth - 10, foreHeight, null);
		g.dispose();
		mImage = image;
		return mImage;
	}
	

	/**
	 * Composites at the background's own size without rescaling and returns a new icon; mImage is
	 * left untouched.
	 */
	public static ImageIcon getCombinPicture(ImageIcon backIcon,
			ImageIcon foreIcon){
		// A missing layer returns the other icon object itself; with both null the result is null.
		if(backIcon == null)
			return foreIcon;
		if(foreIcon == null)
			return backIcon;
		Image backImage = backIcon.getImage();
		Image foreImage = foreIcon.getImage();
		int backWidth = backImage.getWidth(null);
		int backHeight = backImage.getHeight(null);
		int foreWidth = foreImage.getWidth(null);
		int foreHeight = foreImage.getHeight(null);
		BufferedImage image = new BufferedImage(backWidth, backHeight,
				BufferedImage.TYPE_INT_ARGB);
		Graphics g = image.createGraphics();
		g.drawImage(backImage, 0, 0, backWidth, backHeight, null);
		g.drawImage(foreImage, (backWidth - foreWidth) / 2, (backHeight - foreHeight) / 2, 
				foreWidth, foreHeight, null);
		g.dispose();
		return new ImageIcon(image);
	}
	/**
	 * 使图片变大或变小
	 * @param icon
	 * @param width
	 * @param height
	 * @return 
	 */
	public static Icon createBiggerSmallerIcon(Icon icon, int width, int height) {
		ImageIcon imageIcon = null;
		// The cast throws ClassCastException for any Icon that is not an ImageIcon.
		imageIcon = (ImageIcon) icon;
		Image img;
		// Width and height are used as given, so the aspect ratio may change; per
		// getScaledInstance, passing -1 for one of them keeps the ratio.
		img = imageIcon.getImage().getScaledInstance(width, height, Image.SCALE_SMOOTH);
		ImageIcon scaledIcon = new ImageIcon(img);
		scaledIcon.setImage(img);
		return scaledIcon;
	}
	
	/**
	 * 使用丰富的呈现提示重设图像大小(宽度和高度)。
	 * @param img
	 * @param targetWidth
	 * @param targetHeight
	 * @return
	 */
	public static BufferedImage createResizedImage(Image img,int targetWidth, int targetHeight) {
		BufferedImage scaleBI = new BufferedImage(targetWidth, targetHeight,BufferedImage.TYPE_INT_ARGB);// 保证不是黑色背景的图片
		Graphics2D g = scaleBI.createGraphics(); 
		// Bilinear interpolation smooths the stretch that drawImage performs into the exact target
		// size; img itself is not modified.
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(img, 0, 0, targetWidth, targetHeight, null);
		g.dispose();
		return scaleBI;
	}

	/*
	 * 给图片加滤镜(filter为rgb)
	 * */
	public static ImageIcon setImageColor(ImageIcon image,int filter){
		// Pixels are rewritten in place on this buffered copy, which is then wrapped in a new
		// icon.
		BufferedImage bf = BufferedImageBuilder.getInstance().bufferImage(image.getImage());
		// Loop bounds come from the icon, so bf must be at least the icon's size for getRGB/setRGB
		// to stay in range.
		for(int i=0;i<image.getIconWidth();i++){
			for(int j=0;j<image.getIconHeight();j++){
				// Each pixel takes the filter's RGB and keeps its own alpha, leaving a one-color
				// silhouette: pixel 0x80123456 with filter 0xFFAA0000 becomes 0x80AA0000.
				bf.setRGB(i, j, getFilteredColor(bf.getRGB(i, j), filter));
			}
		}
		bf.flush();
		return new ImageIcon(bf);
	}
	
	/**
	 * Each extractor reads one 8-bit channel of a packed 0xAARRGGBB int: for 0x80123456 they give
	 * red 0x12, green 0x34, blue 0x56 and alpha 0x80.
	 */
	public static int getRed(int rgb)   
    {   
        return (rgb >> 16) & 0xFF;   //取16-24位      
    }   
    public static int getGreen(int rgb)   
    {   
        return (rgb >> 8) & 0xFF;   //取8-16位   
    } 
    public static int getBlue(int rgb)   
    {   
        return (rgb ) & 0xFF;   //取0-8位，并去掉24-32位
    } 
    public static int getAlpha(int rgb)   
    {   
        // The & 0xFF removes the sign bits that >> copies in when alpha is 0x80 or more.
        return (rgb >> 24) & 0xFF;   //取24-32位
    } 
	/*
	 * 取filter的rgb值作为结果的rgb值
	 * 再把其alpha值设为color原来的值
	 * 得出结果
	 * */
	public static int getFilteredColor(int color, int filter) {
		// The filter's own alpha byte is ignored.
		int red = getRed(filter);
		int green = getGreen(filter);
		int blue = getBlue(filter);
		// Shifting an alpha of 128 or more into bits 24-31 makes the int negative, which is the
		// normal encoding.
		return getAlpha(color)<<24|red<<16|green<<8|blue;
	}
	
	/*
	 * 使图片透明
	 * opacity  0~255
	 * */
	public static ImageIcon setImageOpacity(ImageIcon image,int opacity){
		// A null icon gives a null result.
		if(image != null){
		BufferedImage bf = BufferedImageBuilder.getInstance().bufferImage(image.getImage());
		for(int i=0;i<image.getIconWidth();i++){
			for(int j=0;j<image.getIconHeight();j++){
				// Only alpha changes, so fully transparent pixels stay transparent whatever the
				// opacity.
				bf.setRGB(i, j, getOpacityColor(bf.getRGB(i, j), opacity));
			}
		}
		return new ImageIcon(bf);
		}
		return null;
	}
	

	/*
	 * 根据相应的值改变color的alpha并得出结果
	 * */
	public static int getOpacityColor(int color,int opacity){
		int red = getRed(color);
		int green = getGreen(color);
		int blue = getBlue(color);
		// The alpha is scaled by opacity/255 with integer division: opacity 128 keeps alpha 255 at
		// 128 and turns alpha 100 into 50 (12800/255 truncated). Opacity 255 leaves the pixel
		// unchanged, and 0 makes it fully transparent.
		int changedAlpha = opacity * getAlpha(color) / 255;
		// Opacity is not clamped; above 255 changedAlpha exceeds a byte and only its low 8 bits
		// survive the shift, so 300 on alpha 255 gives 44.
		return changedAlpha<<24|red<<16|green<<8|blue;
	}
	
	/**
	 * 图片从原始中间部分的某一部分以平铺的方式填充某一块
	 * 如果原始的尺寸大于要填充的尺寸，则只截取原始的一部分进行填充
	 * @param g
	 * @param BgropImg
	 * @param src_x1
	 * @param src_x2
	 * @param src_y1
	 * @param src_y2
	 * @param dest_x
	 * @param dest_y
	 */
	public static void getTiledImage(Graphics g,Image BgropImg,
			int src_x1,//源矩形的起始x坐标（绝对坐标，用于参照物）
			int src_x2,//源矩形的终止x坐标（绝对坐标，用于参照物）
			int src_y1,//源矩形的起始y坐标（绝对坐标，用于参照物）
			int src_y2,//源矩形的终止y坐标（绝对坐标，用于参照物）
			int dest_x,//目的矩形的宽度
			int dest_y) {//目的矩形的高度
		// Paints a dest_x by dest_y area from the graphics origin. With W and H as the source's
		// size, corners are copied 1:1, and the right and bottom bands are placed to end exactly
		// at dest_x and dest_y. The tiled middle span is therefore dest_x - W + (src_x2 - src_x1)
		// wide and dest_y - H + (src_y2 - src_y1) high, filled with unscaled tiles.
		try {
			//绘制左上角
			g.drawImage(BgropImg, 
					0, 0, 
					src_x1, //左上角宽度
					src_y1,//左上角高度
					0, 0, 
					src_x1, //左上角宽度
					src_y1,//左上角高度			
					null);
					
			// Offsets into the tiled span, advanced by one tile (src_x2 - src_x1 or src_y2 -
			// src_y1) and reset before each band.
			int currentWidth = 0;
			int currentHeight = 0;
			//绘制最上面
			while(currentWidth <= 
					(dest_x 
							- BgropImg.getWidth(null) 
							+ (src_x2 - src_x1))) {
				
				// This test reduces to currentWidth < dest_x - W: a whole tile still fits, or else
				// a final piece is drawn. With W=30, src_x1=10, src_x2=20 and dest_x=55, tiles
				// fill 10-20, 20-30 and 30-40, then a 5 px piece copied from source 10-15 fills
				// 40-45 and meets the right corner.
				if(currentWidth + src_x2 < 
						dest_x 
						+ src_x2 
						- BgropImg.getWidth(null)) {
					//绘制中间部分
					g.drawImage(BgropImg, 
							currentWidth + src_x1,	//目标矩形左上角宽度 
							0,//目标矩形左上角高度
							currentWidth+ src_x2, //目标矩形右下角宽度
							src_y1,//目标矩形右下角高度
							src_x1, //始止点宽度
							0, //始止点高度 
							src_x2, //终点宽度
							src_y1,//终点高度			
							null);
					currentWidth += (src_x2 - src_x1);	
				} else {
					//绘制最后一部分
					g.drawImage(BgropImg, 
							currentWidth + src_x1, //目标矩形左上角宽度 
							0, //目标矩形左上角高度
							dest_x 
							+ src_x2 
							- BgropImg.getWidth(null), //目标矩形右下角宽度
							src_y1, //目标矩形右下角高度
							src_x1, //始止点宽度
							0, //始止点高度
							dest_x 
							+ src_x2 
							- BgropImg.getWidth(null) 
							- currentWidth, //终点宽度
							src_y1, //终点高度			
							null);
					// The step carries currentWidth past the bound. When dest_x - W is an exact
					// multiple of the tile, the <= bound allows one more pass whose destination
					// width is zero, which draws nothing.
					currentWidth += (src_x2 - src_x1);
				}							
			}
			//绘制右上角
			g.drawImage(BgropImg, 
					dest_x 
					- BgropImg.getWidth(null) 
					+ src_x2, //目标矩形左上角宽度 
					0,//目标矩形左上角高度
					dest_x,//目标矩形右下角宽度
					src_y1,//目标矩形右下角高度
					src_x2,//始止点宽度
					0,//始止点高度
					BgropImg.getWidth(null), //终点宽度
					src_y1,//终点高度			
					null);
			//绘制左边
			while(currentHeight <= dest_y - BgropImg.getHeight(null) + (src_y2 - src_y1)) {
				// This is the top band's logic turned vertical: the test reduces to currentHeight
				// < dest_y - H.
				if(currentHeight + (src_y2 - src_y1) < dest_y - BgropImg.getHeight(null) + (src_y2 - src_y1)) {
					g.drawImage(BgropImg, 
							0, //目标矩形左上角宽度 
							currentHeight + src_y1,//目标矩形左上角高度
							src_x1,//目标矩形右下角宽度
							currentHeight + src_y2,//目标矩形右下角高度
							0,//始止点宽度
							src_y1,//始止点高度
							src_x1, //终点宽度
							src_y2,//终点高度			
							null);
					currentHeight += (src_y2 - src_y1);
				} else {
					//绘制左边最后一部分
					g.drawImage(BgropImg, 
							0, //目标矩形左上角宽度 
							currentHeight + src_y1,//目标矩形左上角高度
							src_x1,//目标矩形右下角宽度
							dest_y - BgropImg.getHeight(null) + src_y2,//目标矩形右下角高度
							0,//始止点宽度
							src_y1,//始止点高度
							src_x1, //终点宽度
							dest_y - BgropImg.getHeight(null) + src_y2 - currentHeight,//终点高度			
							null);
					
					currentHeight += (src_y2 - src_y1);
				}
				
			}
			//绘制中间部分
			currentWidth = 0;
			currentHeight = 0;
			// Fills the center row by row: whole tiles while currentWidth < dest_x - W, then one
			// piece ending at dest_x - W + src_x2. The last row is cut to end at dest_y - H +
			// src_y2.
			while(currentHeight <= 
					dest_y 
							- BgropImg.getHeight(null) 
							+ (src_y2 - src_y1)) {
				
				// Chooses between a full-height row and the final row cut in height.
				if(currentHeight + (src_y2 - src_y1) < 
						dest_y 
						- BgropImg.getHeight(null) 
						+ (src_y2 - src_y1)) {
					while(currentWidth + (src_x2 - src_x1) < 
							dest_x - BgropImg.getWidth(null) + (src_x2 - src_x1)) {
						g.drawImage(BgropImg, 				
								currentWidth + src_x1,//目标矩形左上角宽度 
								currentHeight + src_y1,//目标矩形左上角高度
								currentWidth + src_x2,//目标矩形右下角宽度
								currentHeight + src_y2,//目标矩形右下角高度
								src_x1,	//始止点宽度
								src_y1,//始止点高度
								src_x2,	//终点宽度
								src_y2,//终点高度	
							null);
						currentWidth += (src_x2 - src_x1);
						
					}
					g.drawImage(BgropImg, 				
							currentWidth + src_x1,//目标矩形左上角宽度 
							currentHeight + src_y1,//目标矩形左上角高度
							dest_x - BgropImg.getWidth(null) + src_x2,//目标矩形右下角宽度
							currentHeight + src_y2,//目标矩形右下角高度
							src_x1,	//始止点宽度
							src_y1,//始止点高度
							dest_x - BgropImg.getWidth(null) + src_x2 - currentWidth,//终点宽度
							src_y2,//终点高度	
						null);
					currentHeight += (src_y2 - src_y1);
					// Resetting currentWidth makes the next row start again at src_x1.
					currentWidth = 0;
				} else {
					
					while(currentWidth + (src_x2 - src_x1) < 
							dest_x - BgropImg.getWidth(null) + (src_x2 - src_x1)) {
						g.drawImage(BgropImg, 				
								currentWidth + src_x1,//目标矩形左上角宽度 
								currentHeight + src_y1,//目标矩形左上角高度
								currentWidth + src_x2,//目标矩形右下角宽度
								dest_y - BgropImg.getHeight(null) + src_y2,//目标矩形右下角高度
								src_x1,	//始止点宽度
								src_y1,//始止点高度
								src_x2,	//终点宽度
								dest_y - BgropImg.getHeight(null) + src_y2 - currentHeight,//终点高度	
							null);
						currentWidth +=(src_x2 - src_x1);
					}				
					g.drawImage(BgropImg, 				
							currentWidth + src_x1,//目标矩形左上角宽度 
							currentHeight + src_y1,//目标矩形左上角高度
							dest_x - BgropImg.getWidth(null) + src_x2,//目标矩形右下角宽度
							dest_y - BgropImg.getHeight(null) + src_y2,//目标矩形右下角高度
							src_x1,	//始止点宽度
							src_y1,//始止点高度
							dest_x - BgropImg.getWidth(null) + src_x2 - currentWidth,//终点宽度
							dest_y - BgropImg.getHeight(null) + src_y2 - currentHeight,//终点高度	
							null);	
					
					currentHeight += (src_y2 - src_y1);
					currentWidth = 0;
				}
				
			}
			//绘制右边
			currentHeight = 0;
			// The strict < bound, unlike the top and left bands, stops before a zero-height pass.
			// Pieces here copy source columns src_x2 to W.
			while(currentHeight < 
					dest_y 
					- BgropImg.getHeight(null) 
					+ (src_y2 - src_y1)) {
				if(currentHeight < dest_y - BgropImg.getHeight(null)) {
					
					g.drawImage(BgropImg, 
							dest_x - BgropImg.getWidth(null) + src_x2,//目标矩形左上角宽度 
							currentHeight + src_y1,//目标矩形左上角高度
							dest_x ,//目标矩形右下角宽度
							currentHeight + src_y2,//目标矩形右下角高度
							src_x2,//始止点宽度
							src_y1,//始止点高度
							BgropImg.getWidth(null), //终点宽度
							src_y2,//终点高度
							null);
					currentHeight += (src_y2 - src_y1);
				} else {
					
					g.drawImage(BgropImg, 
							dest_x - BgropImg.getWidth(null) + src_x2,//目标矩形左上角宽度 
							currentHeight + src_y1,//目标矩形左上角高度
							dest_x ,//目标矩形右下角宽度
							dest_y - BgropImg.getHeight(null) + src_y2,//目标矩形右下角高度
							src_x2,//始止点宽度
							src_y1,//始止点高度
							BgropImg.getWidth(null), //终点宽度
							dest_y 
							- BgropImg.getHeight(null)
							+ src_y2
							- currentHeight,//终点高度
							null);
					currentHeight += (src_y2 - src_y1);
				}
				
			}
			//绘制左下角
			g.drawImage(BgropImg, 
					0,//目标矩形左上角宽度 
					dest_y - BgropImg.getHeight(null) + src_y2,//目标矩形左上角高度
					src_x1,//目标矩形右下角宽度
					dest_y,//目标矩形右下角高度
					0,//始止点宽度
					src_y2,//始止点高度
					src_x1, //终点宽度
					BgropImg.getHeight(null), //终点高度
					null);
			//绘制下边
			currentWidth = 0;
			// The bottom band mirrors the right one horizontally, copying source rows src_y2 to H.
			while(currentWidth < dest_x - BgropImg.getWidth(null) + (src_x2 - src_x1)) {
				if(currentWidth < dest_x - BgropImg.getWidth(null)) {
					
					g.drawImage(BgropImg, 
							currentWidth + src_x1,//目标矩形左上角宽度 
							dest_y - BgropImg.getHeight(null) + src_y2,//目标矩形左上角高度
							currentWidth + src_x2,//目标矩形右下角宽度
							dest_y,//目标矩形右下角高度
							src_x1,//始止点宽度
							src_y2,//始止点高度
							src_x2, //终点宽度
							BgropImg.getHeight(null), //终点高度
							null);
					
					currentWidth += (src_x2 - src_x1);
				} else {
					
					g.drawImage(BgropImg, 
							currentWidth + src_x1,//目标矩形左上角宽度 
							dest_y - BgropImg.getHeight(null) + src_y2,//目标矩形左上角高度
							dest_x - BgropImg.getWidth(null) + src_x2,//目标矩形右下角宽度
							dest_y,//目标矩形右下角高度
							src_x1,//始止点宽度
							src_y2,//始止点高度
							dest_x 
							- BgropImg.getWidth(null) 
							+ src_x2
							- currentWidth, //终点宽度
							BgropImg.getHeight(null), //终点高度
							null);
					
					currentWidth += (src_x2 - src_x1);
				}
				
			}
			//绘制右下角
			g.drawImage(BgropImg, 
					dest_x - BgropImg.getWidth(null) + src_x2,//目标矩形左上角宽度 
					dest_y - BgropImg.getHeight(null) + src_y2,//目标矩形左上角高度
					dest_x ,//目标矩形右下角宽度
					dest_y,//目标矩形右下角高度
					src_x2,//始止点宽度
					src_y2,//始止点高度
					BgropImg.getWidth(null), //终点宽度
					BgropImg.getHeight(null), //终点高度
					null);
			
		} catch(Exception ex) {
			// Any exception is logged by message only and swallowed, so the caller may get a
			// partly painted area. g is not disposed here and stays with the caller.
			Logger.DEBUG(ex.getMessage());
		}
	}

}
