/*
 * Static helpers for a skin tool fall into two groups: parsers that turn config strings into
 * colors, ints, floats, booleans, dimensions and key codes, and file utilities that copy, delete,
 * rename, zip and unzip. Most parsers return 0, 0f or false for null or unparsable input instead
 * of throwing. The class holds no mutable state. splitInt, getDimension and parseCode build on
 * getInt. The timestamped copyFile uses getAllDirFromDir, getFileNameNoSuffix and getFileType.
 * unIlOrItZip calls unZip, which calls isInsideDir for each entry.
 */
package com.iflytek.skintool.util;

import com.iflytek.skintool.domin.IniTagConstans;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;
import org.apache.tools.zip.ZipOutputStream;

public class ThemeUtils {

	/**
	 * Buffer size for the InputStream-based copyFile; the other copy methods use their own
	 * buffers.
	 */
	public static final int BUFFER_SIZE = 20480;

	/**
	 * The "0x" prefix check is case-sensitive. A hex digit error throws NumberFormatException to
	 * the caller, because this method does not catch it.
	 */
	public static int getColor(String colorValue) {
		if (colorValue == null || !colorValue.startsWith("0x")) {
			return 0;
		}
		colorValue = colorValue.substring(2);
		int len = colorValue.length();
		int a = 0;
		int r = 0;
		int g = 0;
		int b = 0;
		// "0x80336699" gives a=0x80 and r,g,b=0x33,0x66,0x99, while "0x336699" gives opaque alpha
		// 255; any other length leaves all four at 0, so the result is 0.
		if (len == 8) {
			a = Integer.parseInt(colorValue.substring(0, 2), 16);
			r = Integer.parseInt(colorValue.substring(2, 4), 16);
			g = Integer.parseInt(colorValue.substring(4, 6), 16);
			b = Integer.parseInt(colorValue.substring(6, 8), 16);
		} else if (len == 6) {
			a = 255;
			r = Integer.parseInt(colorValue.substring(0, 2), 16);
			g = Integer.parseInt(colorValue.substring(2, 4), 16);
			b = Integer.parseInt(colorValue.substring(4, 6), 16);
		}

		// getRGB packs the channels as ARGB, so an opaque color such as 0xFF336699 comes back as a
		// negative int.
		Color color = new Color(r, g, b, a);
		return color.getRGB();
	}


	public static int getInt(String value) {
		try {
			if (value == null)
				return 0;
			// "sp" anywhere in the value drops the last two characters, so "12sp" becomes "12"
			// before decoding.
			if (value.contains("sp")){
				value=value.substring(0,value.length()-2);
			}
			// Integer.decode also accepts "0x", "#" and leading-zero octal forms, so "0x10" gives
			// 16 and "010" gives 8.
			return (Integer.decode(value)).intValue();
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static int[] splitInt(String value, String reg) {
		// "1,2,x" with reg "," gives {1, 2, 0}, because getInt maps each unparsable piece to 0.
		String[] strValues = splitString(value, reg);
		if (strValues != null && strValues.length > 0) {
			int[] intValues = new int[strValues.length];
			for (int i = 0; i < intValues.length; i++) {
				intValues[i] = getInt(strValues[i]);
			}
			return intValues;
		} else {
			return new int[0];
		}
	}

	/**
	 * 将字符串按指定的正则表达式 分割
	 * 
	 * @param value
	 * @param reg
	 * @return
	 */
	public static String[] splitString(String value, String reg) {
		if (value != null && value.length() > 0) {
			String newReg = "\\";
			// Only these metacharacters are escaped before split, so "a.b" with "." splits on a
			// literal dot rather than on any character.
			if (reg.equals(".") || reg.equals("|") || reg.equals("*")
					|| reg.equals("+") || reg.equals("\\"))
				reg = newReg + reg;
			// String.split drops trailing empty strings, so "a,b,," gives {"a","b"}.
			String[] valueArray = value.split(reg);
			ArrayList<String> list = new ArrayList<String>();

			for (int i = 0; i < valueArray.length; i++) {
				// A lone "\" piece followed by an empty piece is replaced by the escaped separator
				// itself, and the empty piece is skipped.
				if (valueArray[i].equals("\\") && i + 1 < valueArray.length && valueArray[i + 1].equals("")) {
					list.add(reg);
					i += 1;
				} else {
					list.add(valueArray[i]);
				}
			}
			return list.toArray(new String[0]);
		} else {
			return new String[0];
		}
	}

	/**
	 * 将字符串转换为浮点值
	 * 
	 * @param value
	 *            要转换的字符串
	 * @return
	 */
	public static float getFloat(String value) {
		// Accepts Float.parseFloat syntax such as "1.5" or "2e3"; null and malformed text give 0.
		try {
			if (value == null)
				return 0F;
			return Float.parseFloat(value);
		} catch (NumberFormatException e) {
			return 0F;
		}
	}

	/**
	 * 获得不带后缀名的文件名字
	 * 
	 * @param filename
	 * @return
	 */
	public static String getFileNameNoSuffix(String filename) {
		if (filename != null && filename.length() > 0) {
			// Cuts at the last dot, so "a.b.png" gives "a.b"; a name without a dot comes back
			// unchanged.
			int dot = filename.lastIndexOf('.');
			if ((dot > -1) && (dot < (filename.length()))) {
				return filename.substring(0, dot);
			}
		}
		return filename;
	}

	public static String getFileType(String filename) {
		if (filename != null && filename.length() > 0) {
			// With no dot, lastIndexOf gives -1, so the whole name comes back: "README" gives
			// "README" and "font.TTF" gives "TTF".
			return filename.substring(filename.lastIndexOf(".") + 1,
					filename.length());
		}
		return filename;
	}

	public static void getAllDirFromDir(String filePath,
			Map<Integer, File> pathMap, boolean isDirOrFile) throws Exception {

		if (pathMap == null)
			pathMap = new HashMap<Integer, File>();
		File f = null;

		int j = 0;

		File[] fList = null;
		try {
			f = new File(filePath);
			// A path that is not a directory leaves the map untouched.
			if (f.isDirectory()) {
				fList = f.listFiles();
			} else {
				return;
			}
			if (isDirOrFile) {
				for (j = 0; j < fList.length; j++) {
					if (fList[j].isDirectory()) {
						// Keys are the map size at insert time, so new entries get consecutive
						// keys after any existing ones. Callers can then iterate 0..size()-1.
						pathMap.put(pathMap.size(), fList[j]);
					}
				}
			} else {
				for (j = 0; j < fList.length; j++) {
					if (fList[j].isFile()) {
						pathMap.put(pathMap.size(), fList[j]);
					}
				}
			}
		} catch (Exception e) {// 捕捉找不到目录的异常
			// Failures are printed and swallowed, so the declared Exception is not thrown from
			// this block.
			System.out.println("Error\ufffd\ufffd " + e);
		}

	}

	public static boolean copyFile(InputStream is, String destFilePath,
			boolean cover) {
		if (is == null || destFilePath == null)
			return false;

		File destFile = new File(destFilePath);
		// An existing destination is kept and reported as success when cover is false; nothing is
		// read from the stream in that case.
		if (destFile.exists() && !cover) {
			return true;
		}
		File destParentFile = destFile.getParentFile();
		// Missing parent directories are created first so the FileOutputStream can open.
		if (destParentFile != null && !destParentFile.exists())
			destParentFile.mkdirs();
		boolean succeed = false;
		OutputStream destOutStream = null;
		BufferedOutputStream bufOutStream = null;
		try {
			destOutStream = new FileOutputStream(destFile);
			bufOutStream = new BufferedOutputStream(destOutStream);
			int count = -1;
			byte[] buffer = new byte[BUFFER_SIZE];
			while (true) {
				if ((count = is.read(buffer)) != -1) {
					bufOutStream.write(buffer, 0, count);
				} else {
					break;
				}
			}
			bufOutStream.flush();
			succeed = true;
		} catch (IOException e) {
			// A failed copy removes the partly written destination, so no truncated file is left
			// behind.
			if (destFile.exists()) {
				destFile.delete();
			}
			succeed = false;
		} finally {
			if (bufOutStream != null) {
				try {
					bufOutStream.close();
				} catch (IOException e) {
				}
			}
			if (destOutStream != null) {
				try {
					destOutStream.close();
				} catch (IOException e) {
				}
			}
			// Once copying starts, the caller's stream is closed here on both success and failure,
			// so it cannot be reused.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		return succeed;
	}

	/**
	 * 拷贝文件到指定目录文件夹，目录中已有同名文件时加时间戳
	 * 
	 * @param srcFilePath
	 * @param srcFileName
	 * @param destPath
	 * @return
	 */
	public static String copyFile(String srcFilePath, String srcFileName,
			String destPath) {
		// destPath is joined to the file name by plain concatenation, so it must end with a
		// separator.
		File destFilePath = new File(destPath);
		File srcFile = new File(srcFilePath);

		if (destFilePath.isFile()) {
			return null;
		} else {
			if (srcFile.exists() && !srcFile.isDirectory()) {
				Map<Integer, File> pathMap = new HashMap<Integer, File>();
				try {
					// Only regular files directly inside destPath are compared; subdirectories are
					// not searched.
					getAllDirFromDir(destPath, pathMap, false);
					for (int i = 0; i < pathMap.size(); i++) {
						if (srcFileName.equals(pathMap.get(i).getName())) {
							Date dt = new Date();

							long sysTime = dt.getTime();
							String prefixSrcFileName = getFileNameNoSuffix(srcFileName);
							String suffixsrcFileName = getFileType(srcFileName);
							// A clash renames "bg.png" to "bg_<millis>.png". The loop keeps
							// comparing the new name against the entries that remain.
							srcFileName = prefixSrcFileName
									+ "_"
									+ Long.toString(sysTime)
									+ "."
									+ suffixsrcFileName;
						}

					}
					int count;
					FileInputStream in = new FileInputStream(srcFilePath);
					FileOutputStream out = new FileOutputStream(destPath
							+ srcFileName);
					byte[] bt = new byte[1024];
					while ((count = in.read(bt)) > 0) {
						out.write(bt, 0, count);
					}
					in.close();
					out.close();
					// Returns the name actually used, which differs from the given name after a
					// clash. Any exception gives null.
					return srcFileName;
				} catch (Exception e) {

					e.printStackTrace();
				}
				return null;
			}
			return null;
		}
	}

	/**
	 * 得到尺寸，出现%时，根据所在父层的尺寸乘以%占比
	 * 
	 * @param dimenValue
	 *            xml中的尺寸
	 * @param parentDimen
	 *            父层尺寸
	 * @return
	 */
	public static float getDimension(String dimenValue, float parentDimen) {

		if (dimenValue != null && dimenValue.length() > 0) {
			// 没有%，则直接转化成数字
			if (!dimenValue.contains("%")) {
				// Without "%" the text goes through getInt, so "120" gives 120.
				return getInt(dimenValue);
			} else {
				String[] valueArray = dimenValue.split("%");
				// Needs text on both sides of "%". "50%" splits into one piece and falls through
				// to 0.
				if (valueArray.length == 2) {
					int witdh = IniTagConstans.PHONE_WIDTH;
					int height = IniTagConstans.PHONE_HEIGHT;
					float ratio = getFloat(valueArray[0]) / 100f;
					if (valueArray[1].equalsIgnoreCase("p")) {

						// "50%p" with parentDimen 200 gives 0.5 * 200 = 100; "w" and "h" scale the
						// IniTagConstans phone width or height instead, and any other suffix gives
						// 0.
						return ratio * parentDimen;
					} else if (valueArray[1].equalsIgnoreCase("w")) {

						return ratio * witdh;
					} else if (valueArray[1].equalsIgnoreCase("h")) {

						return ratio * height;
					}
				}
			}
		}

		return 0f;
	}

	/**
	 * 删除目录文件夹下的所有内容（包括文件和目录）
	 * 
	 * @param dir
	 */
	public static void deleteDir(File dir) {
		if (dir == null || !dir.exists() || !dir.isDirectory()) {
			return;
		}
		// Files are removed first and subdirectories recursively, because File.delete fails on a
		// non-empty directory. The directory itself is deleted last.
		for (File file : dir.listFiles()) {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				deleteDir(file);
			}
		}
		dir.delete();
	}

	/**
	 * 删除指定的目录
	 * 
	 * @param dirPath
	 */
	public static void deleteDir(String dirPath) {
		deleteDir(new File(dirPath));
	}

	/**
	 * 强制删除文件
	 * 
	 * @param f
	 * @return
	 */
	public static boolean forceDelete(File f) {
		boolean result = false;
		int tryCount = 0;
		// Makes at most 10 attempts. System.gc can let unreachable streams still holding the file
		// release it before the next delete.
		while (!result && tryCount++ < 10) {
			System.gc();
			result = f.delete();
		}
		return result;
	}
	/**
	 * 文件夹重命名
	 * @param srcFile
	 * @param dstFolderName
	 */
	public static void folderReName(File srcFile,String dstFolderName)
	{	
		// Keeps the folder in the same parent directory and changes only its last name; renameTo's
		// result is not checked.
		String newFilePath =srcFile.getParent()+File.separator+dstFolderName;
		File newFile = new File(newFilePath);
		srcFile.renameTo(newFile);
 
	}

	/**
	 * 文件压缩成zip包
	 * 
	 * @param source
	 * @param basePath
	 * @param zos
	 */
	private static void zipFile(File source, String basePath,
			ZipOutputStream zos) {
		File[] files = new File[0];
		if (source.isDirectory()) {
			files = source.listFiles();
		} else {
			files = new File[1];
			files[0] = source;
		}
		byte[] buf = new byte[1024];
		int length = 0;
		try {
			for (File file : files) {
				if (file.isDirectory()) {
					// Entry names are paths relative to basePath: its length plus one separator is
					// cut off, so basePath must be a prefix of every path. Directories get a
					// trailing "/" entry and are then walked recursively.
					String pathName = file.getPath().substring(
							basePath.length() + 1)
							+ "/";
					zos.putNextEntry(new ZipEntry(pathName));
					zipFile(file, basePath, zos);
				} else {
					String pathName = file.getPath().substring(
							basePath.length() + 1);
					InputStream is = new FileInputStream(file);
					BufferedInputStream bis = new BufferedInputStream(is);
					zos.putNextEntry(new ZipEntry(pathName));
					while ((length = bis.read(buf)) > 0) {
						zos.write(buf, 0, length);
					}
					is.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 解压zip包
	 * 
	 * @param zipfile
	 *            含完整路径
	 * @param destDir
	 *            含完整路径
	 */
	public static void unZip(String zipfile, String destDir) {
		// Forced trailing separator lets entry names be appended directly.
		destDir = destDir.endsWith(File.separator) ? destDir : destDir + File.separator;
		byte b[] = new byte[1024];
		int length;
		ZipFile zipFile;
		try {
			// Canonical form of the target root, so each entry can be checked after resolving
			// "..", "." and links.
			File destRoot = new File(destDir).getCanonicalFile();
			zipFile = new ZipFile(new File(zipfile));
			Enumeration<?> enumeration = zipFile.getEntries();
			ZipEntry zipEntry = null;
			while (enumeration.hasMoreElements()) {
				zipEntry = (ZipEntry) enumeration.nextElement();
				File loadFile = new File(destDir + zipEntry.getName());
				// Entries whose canonical path falls outside the target, such as "../x", are
				// skipped silently.
				if (!isInsideDir(destRoot, loadFile)) {
					continue;
				}
				if (zipEntry.isDirectory()) {
					// 创建目录
					loadFile.mkdirs();
				} else {
					// Parent folders are created because a file entry can come before its
					// directory entry or have none at all.
					if (!loadFile.getParentFile().exists())
						loadFile.getParentFile().mkdirs();
					// Existing files at the same path are overwritten.
					OutputStream outputStream = new FileOutputStream(loadFile);
					InputStream inputStream = zipFile.getInputStream(zipEntry);
					while ((length = inputStream.read(b)) > 0)
						outputStream.write(b, 0, length);
					inputStream.close();
					outputStream.close();
				}
			}
			zipFile.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static boolean isInsideDir(File dir, File file) throws IOException {
		String dirPath = dir.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		// A separator is appended before the prefix test so "/out/ab" does not count "/out/abc/x"
		// as inside; a path equal to the root counts as inside.
		return filePath.equals(dirPath)
				|| filePath.startsWith(dirPath.endsWith(File.separator) ? dirPath
						: dirPath + File.separator);
	}

	/**
	 * 文件夹拷贝
	 * 
	 * @param srcPath
	 * @param destPath
	 * @param cover
	 * @throws IOException
	 */
	public static void copyAllFile(String srcPath, String destPath, boolean cover)
			throws IOException {
		File f = new File(srcPath);
		if (f.isDirectory()) {
			File temp = new File(destPath);
			// The destination tree is created as needed. A non-directory source returns without
			// copying.
			if (!temp.isDirectory()) {
				temp.mkdirs();
			}
			File files[] = f.listFiles();
			for (int i = 0; i < files.length; i++) {
				if (!files[i].isDirectory()) {
					File newFile = new File(destPath + File.separator + files[i].getName());
					// Existing destination files are skipped unless cover is true.
					if(!newFile.exists()||cover){
						FileInputStream fi = new FileInputStream(files[i]
								.toString());
						FileOutputStream fo = new FileOutputStream(destPath + File.separator
								+ files[i].getName());
						// Each file is copied with a single read into a buffer sized by
						// available().
						byte[] data = new byte[fi.available()];
						fi.read(data);
						fo.write(data);
						fi.close();
						fo.close();
					}

				} else {

					// Subdirectories are copied recursively to the same relative location under
					// destPath.
					copyAllFile(files[i].toString(), destPath + File.separator
							+ files[i].getName(), cover);
				}
			}
		} else {
			return;
		}

	}

	/**
	 * 文件拷贝
	 * 
	 * @param oldPath
	 *            原文件路径如：c:/fqf.txt
	 * @param newPath
	 *            复制后路径如：f:/fqf.txt
	 */
	public static void copyFile(String oldPath, String newPath) {
		try {
			int byteread = 0; // 读取的字节数
			InputStream in = null;
			OutputStream out = null;
			final File oldfile = new File(oldPath);

			// A missing source does nothing. Errors are printed, not thrown, and the target's
			// parent folder must already exist.
			if (oldfile.exists()) { // 文件存在时
				in = new FileInputStream(oldPath); // 读入原文件
				out = new FileOutputStream(newPath);
				byte[] buffer = new byte[1444];
				while ((byteread = in.read(buffer)) != -1) {
					out.write(buffer, 0, byteread);
				}
				in.close();
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * 获得ttf格式文件列表
	 * 
	 * @return
	 */
	public static List<File> getTTFFileFromDir() {
		// 默认路径
		File directory = new File(System.getProperty("skintool.fonts", "C:\\WINDOWS\\Fonts"));

		// The folder comes from the "skintool.fonts" system property, with a Windows fonts path as
		// default.
		File[] files = directory.listFiles();

		List<File> result = new ArrayList<File>();
		for (int i = 0; i < files.length; i++) {
			// The extension check ignores case, so both "a.ttf" and "a.TTF" match.
			if (getFileType(files[i].getName()).equalsIgnoreCase("TTF")) {
				result.add(files[i]);
			}
		}

		return result;
	}

	/**
	 * 调用此方法实现 四舍五入功能。
	 * 
	 * @param value
	 */
	public static int getIntFromFloat(float value) {
		// Adds 0.5 then truncates toward zero: 2.5 gives 3 and 2.4 gives 2.
		return (int) (value + 0.5);
	}

	/**
	 * Uses the AWT toolkit, so it needs a graphical environment.
	 */
	public static Dimension getScreenSize() {
		Toolkit kit = Toolkit.getDefaultToolkit();
		return kit.getScreenSize();
	}

	/**
	 * 将文件改名为zip后解压，返回是否为Il包
	 */
	public static boolean unIlOrItZip(String zipfile, String destDir) {
		// The extension is read before the rename, so the result reflects the original file name.
		// The file stays renamed to ".zip" afterwards.
		String fileTag = getFileType(zipfile);

		File oldfile = new File(zipfile);
		File newfile = new File(getFileNameNoSuffix(zipfile) + ".zip");
		oldfile.renameTo(newfile);
		ThemeUtils.unZip(getFileNameNoSuffix(zipfile) + ".zip", destDir);
		// The match is case-sensitive: only an extension of exactly "Il" gives true.
		if ("Il".equals(fileTag)) {
			return true;
		}
		return false;
	}

	public static boolean getBool(String value) {
		try {
			if (value == null)
				return false;
			// Boolean.parseBoolean gives true only for "true" in any case; everything else,
			// including "1" or "yes", gives false.
			return Boolean.parseBoolean(value);
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * 根据配置文件中的映射表转化键值
	 * 
	 * @param codeString
	 * @return
	 */
	public static int parseCode(String codeString) {
		int code = 0;
		if (codeString != null) {
			codeString = codeString.toUpperCase();
			if (codeString.startsWith("F")) {
				// After uppercasing, "f12" gives -(12 + 1000) = -1012, "M5" gives -5, and plain
				// "65" gives 65.
				code = -(getInt(codeString.substring(1)) + 1000);
			} else if (codeString.startsWith("M")) {
				code = -(getInt(codeString.substring(1)));
			} else {
				code = getInt(codeString);
			}
		}
		return code;
	}
	/**
	 * {"a","b","c"} gives "a,b,c"; an empty array gives null.
	 */
	public static  String mergeStrings( String[] strs)
	{
		String result=null;
		if(strs.length>=1){
			result=strs[0];
		}
				
		for(int i=1;i<strs.length;i++){
			result=result+","+strs[i];
		}
		return result;
	}
	public static int getAlphaFromPercent(int percent){
		// Maps 0% to 255 and 100% to 1 with integer division: 50 gives 255 - 127 = 128.
		return 0xFF+-254*percent/100;
	} 
	public static int getPercentFromAlpha(int alpha){
		// Reverses getAlphaFromPercent: alpha 128 gives (-127 * 100) / -254 = 50.
		return (alpha-0xFF)*100/-254;
	}
}
