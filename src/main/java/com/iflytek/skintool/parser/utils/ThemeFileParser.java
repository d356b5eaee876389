/*
 * Reads ini-style files into a map from section name to Properties, and rewrites one section of a
 * layout ini. loadFile opens the file, falling back to a default layout directory, and readFile
 * fills mPropertiesMap, which getAllProperties and getStreamProperties return and isEmpty
 * inspects, so isEmpty refers to the latest read. For a rewrite, copyImageFile first stores the
 * copied picture name. changeIniData then opens the ini and tmp.ini, and changeFile finds the line
 * range of the tagged section. changeAttribute rereads the ini and writes all of it to tmp.ini
 * with that section changed, possibly appending a section to image.ini, and tmp.ini is then
 * renamed over the ini.
 */
package com.iflytek.skintool.parser.utils;

import com.iflytek.skintool.domin.BasePictureData;
import com.iflytek.skintool.domin.FileData;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.util.PathClass;
import com.iflytek.skintool.util.ThemeUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ThemeFileParser {

	private String mFilePath = null;
	private String mFileName = null;
	private String mChangeFilePath = null;
	private String mChangeFileDir = null;
	/**
	 * Name returned by ThemeUtils.copyFile; changeImageIni writes it as the SRC of the new image
	 * section.
	 */
	private String mNeedChangePic = null;
	/**
	 * Result of the latest read; null when no stream could be opened or reading failed with an
	 * IOException.
	 */
	private Map<String, Properties> mPropertiesMap = null;
    private final static int DEFAULT_BUFFER_SIZE = 8192;
    private final static String COMMENT_TAG = "#";
    private final static String PROPERTY_START_TAG = "[";
    private final static String PROPERTY_END_TAG = "]";
    private final static String SEPARATE_TAG = "=";
    private final static String IMAGE_KEY_TAG = "SRC";

	public ThemeFileParser() {
		
	}
	
	public Map<String, Properties> getAllProperties(String filePath,
			String fileProjectDir, String filename, Object context,
			int resolutionIndex) {
		// The path is the two strings joined as they are, so filePath needs its trailing
		// separator, e.g. themes/1/ plus theme_info.ini.
		this.mFileName = filename;
		this.mFilePath = filePath;
		loadFile();
		return mPropertiesMap;
	}
	
	private void loadFile() {
		// Cleared first so that a failed open leaves null and isEmpty reports true.
		mPropertiesMap = null;
	  	InputStream is = null;
	  	try {
	  		is = new FileInputStream(mFilePath + mFileName);
	  	} catch (FileNotFoundException e) {
	  		e.printStackTrace();
	  		try {
				is = new FileInputStream(PathClass.getpath()+File.separator + "layout" + File.separator + "layout_default" + File.separator + "480" + File.separator + "layout" + File.separator + mFileName);
	  		}catch (Exception x) {
	  			x.printStackTrace();
			}
	   

		}

		readFile(is);
	}
   
	/**
	 * Each trimmed line is a comment (#), a section header [name] that starts a new Properties, or
	 * key=value split at the first =, so SRC=a=b yields key SRC and value a=b. Lines before the
	 * first header are dropped, and a repeated section name replaces the earlier section. An empty
	 * header [] starts nothing, so the pairs after it go to the previous section.
	 */
	private void readFile(InputStream is) {
		if (is != null) {
			InputStreamReader isr = null;
			BufferedReader br = null;
			try {
				isr = new InputStreamReader(is, Charset.forName("UTF-8"));
			    br = new BufferedReader(isr, DEFAULT_BUFFER_SIZE);
				mPropertiesMap = new HashMap<String, Properties>();
				String line = null;
				String key = null;
				String value = null;
				Properties currentProperty = null;
				int index = -1;
				while ((line = br.readLine()) != null) {
					line = line.trim();
			    	if(line.startsWith(COMMENT_TAG)) {
			    		continue;
			    	}
			    	
			    	if(line.startsWith(PROPERTY_START_TAG) && line.endsWith(PROPERTY_END_TAG)) {
			    		key = line.substring(1, line.length() - 1);
			    		if(key.length() > 0) {
			    			currentProperty = new Properties();
			    			mPropertiesMap.put(key, currentProperty);
			    		} 
			    		continue;
			    	}
			    	if(line.contains(SEPARATE_TAG)) {
			    		index = line.indexOf(SEPARATE_TAG);
			    		key = line.substring(0, index).trim();
			    		value = line.substring(index + 1).trim();
			    		if(key.length() > 0 && currentProperty != null) {
			    		    currentProperty.put(key, value);
			    		}
			    	}
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				// An IOException discards what was parsed so far, so callers see null rather than
				// a partial map.
				mPropertiesMap = null;
			}
			finally
			{
				if(br != null)
				{
					try
					{
						br.close();
					}
					catch(IOException e)
					{
						
					}
				}
				if(isr != null)
				{
					try
					{
						isr.close();
					}
					catch(IOException e)
					{
						
					}
				}
				try
				{
					is.close();
				}
				catch(IOException e)
				{
					
				}
			}
		}
	}
	
	/**
	 * readFile handles I/O errors itself; any other exception makes this return null.
	 */
	public Map<String, Properties> getStreamProperties(InputStream is) {
		mPropertiesMap = null;
		try
		{
			readFile(is);
		}
		catch (Exception e)
		{
			return null;
		}
		return mPropertiesMap;
	}
	
	public boolean isEmpty() {
		if(mPropertiesMap == null || mPropertiesMap.isEmpty()) {
			return true;
		} 
			return false;
	}

	// Rewrites the section named by tag in the ini file via a temporary tmp.ini
	public void changeIniData(BasePictureData data,StyleData des,String xmlDir,String iniName,String tag){
		FileOutputStream os = null;
		FileInputStream fis = null;
		// The ini and tmp.ini both live under xmlDir plus getDefaultResDir(). tmp.ini is renamed
		// over the ini once all streams are closed, if the ini has the section.
		mChangeFilePath = xmlDir + ThemeFileManager.getInstance().getDefaultResDir() +iniName;
		mChangeFileDir = xmlDir+ThemeFileManager.getInstance().getDefaultResDir();
		try {
			fis = new FileInputStream(xmlDir + ThemeFileManager.getInstance().getDefaultResDir() +iniName);
			os = new FileOutputStream(xmlDir + ThemeFileManager.getInstance().getDefaultResDir() +"tmp.ini");
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		changeFile(fis,os,data,des,tag);
	}
	
	/**
	 * mark picks the edit: 0 when a picture file is set and the color is 0, 1 when only a color is
	 * set, 2 when neither is set; with both a file and a color it stays 0. h counts lines through
	 * the matching header and k adds the body lines. For #c, [A], x=1, [B], y=2, z=3, [C] with tag
	 * B, the scan ends with h=4 and k=6, the 0-based indexes of y=2 and of the line after z=3.
	 */
	private void changeFile(InputStream is,OutputStream os,BasePictureData data,StyleData des,String tag) 
	{
		InputStreamReader isr = null;
		BufferedReader br = null;
		OutputStreamWriter osr = null;
		BufferedWriter bw = null;
		int k = 0, h = 0, t = 0;
		String line = null;
		String key = null;
		int mark = 0;
		if(data.getPictureColor() == 0 && data.getPictureFileName() != null)
		{
			mark = 0;
		}
			
		if(data.getPictureFileName() == null && data.getPictureColor() != 0)
		{
			mark = 1;
			data.getPictureColor();
		}
		
		if(data.getPictureFileName() == null && data.getPictureColor() == 0)
		{
			mark = 2;
		}
		
		if(is != null)
		{
			try {
				osr = new OutputStreamWriter(os, "utf-8");
				bw = new BufferedWriter(osr,DEFAULT_BUFFER_SIZE);
				isr = new InputStreamReader(is, "utf-8");
				br = new BufferedReader(isr, DEFAULT_BUFFER_SIZE);
				lop:while ((line = br.readLine()) != null)
				{
			    	// Lines are not trimmed here, unlike readFile, so a comment or header with
			    	// leading or trailing spaces counts as an ordinary line.
			    	if(line.startsWith(COMMENT_TAG)) 
			    	{
			    		t++;
			    		k++;
			    		h++;
			    		continue;
			    	}
			    	
			    	if(line.startsWith(PROPERTY_START_TAG) && line.endsWith(PROPERTY_END_TAG))
			    	{
			    		key = line.substring(1, line.length() - 1);
			    		h++;
			    		k++;
			    		// The body ends at a line that starts with [ or ends with ], so a body
			    		// line ending in ] also ends the count.
			    		if(key.equals(tag))
			    		{
			    			// count the lines of the matching section
			    			while((line = br.readLine()) != null && !line.startsWith(PROPERTY_START_TAG) && !line.endsWith(PROPERTY_END_TAG)) {
			    				k++;
			    			}
			    			// changeAttribute rereads the ini from the start and writes the whole
			    			// result through bw, so the scan stops here.
			    			changeAttribute(t,h,k,data,bw,mark);
			    			break lop;
			    		}
			    		continue;
			    	}
			    	else
			    	{
			    		h++;
			    		k++;
			    		t++;
			    	}		    	
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			finally
			{
				if(br != null)
				{
					try
					{
						br.close();
					}
					catch(IOException e)
					{
						
					}
				}
				if(isr != null)
				{
					try
					{
						isr.close();
					}
					catch(IOException e)
					{
						
					}
				}
				if(bw != null)
				{
					try
					{
						bw.close();
					}
					catch(IOException e)
					{
						e.printStackTrace();
					}
				}
				if(osr != null)
				{
					try
					{
						osr.close();
					}
					catch(IOException e)
					{
						e.printStackTrace();
					}
				}
				try
				{
					is.close();
					os.close();
				}
				catch(IOException e)
				{
					
				}
			}
			File oldFile = new File(mChangeFilePath);
			File newFile = new File(mChangeFileDir+File.separator+"tmp.ini");
			// tmp.ini holds the file only when the section was found; otherwise the ini stays as it is
			if(key != null && key.equals(tag))
			{
				fileReplace(oldFile,newFile);
			} else
			{
				newFile.delete();
			}
		}
	}
	
	/**
	 * Copies the lines before index h, rewrites lines h to k-1 by mark and copies the rest.
	 * Matching uses contains on the whole line and skips lines holding #, so any key containing
	 * IMAGE or BG_COLOR, such as PRESS_IMAGE, is also replaced.
	 */
	private void changeAttribute(int m,int h,int k,BasePictureData data,BufferedWriter bw,int mark)
	{
		Date dt = new Date();
		BufferedReader br = null;
		FileInputStream is = null;
		InputStreamReader isr = null;
		String key = "Image_";
		try {
			is = new FileInputStream(mChangeFilePath);
			isr = new InputStreamReader(is, "utf-8");
			br = new BufferedReader(isr,DEFAULT_BUFFER_SIZE);
		} catch(FileNotFoundException e1) {
				e1.printStackTrace();
			}catch(UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		StringBuilder sb=new StringBuilder(); 
		String line = null;
		int tmp = 0;
		String time = null;
		try {
			line = br.readLine();
			while (line != null )
			{
				// Lines before index h are copied unchanged and lines h..k-1 are rewritten
				// according to mark. After the section loop tmp equals k, so the else branch
				// copies the rest. A section with no body lines (h equals k) is copied as it is.
				if(tmp == h && h < k)
				{
					switch(mark)
					{
					case 0:
					{	
					    // The key embeds the current time in milliseconds, Image_<millis>_Bg, so
					    // calls in different milliseconds get different keys; the same key names
					    // the section appended to image.ini.
					    time = Long.toString(dt.getTime()); 
					    key = "Image_"+time+"_Bg";
					    for(tmp = h; tmp < k; tmp++)
					    {
					    	if(line.contains("BG_COLOR") && !line.contains("#"))
					    	{
					    		sb.append("");
					    		sb.append("IMAGE="+key);
					    		sb.append("\n");
					    		line = br.readLine();
					    	} else
					    		if(line.contains("IMAGE") && !line.contains("#"))
					    		{
						    		sb.append("");
						    		sb.append("IMAGE="+key);
						    		sb.append("\n");
						    		line = br.readLine();
					    		}else
					    			{
			    		    		sb.append(line);
			    		    		sb.append("\n");
			    		    		line = br.readLine();
					    			}
					    }
					    changeImageIni(data,key);
					    break;
					}
					case 1:
					{	
							for(tmp = h; tmp < k; tmp++)
						    {
						    	if(line.contains("BG_COLOR") && !line.contains("#"))
						    	{
						    		sb.append("");
						    		// Integer.toHexString gives the unsigned hex of the int
						    		// without padding, so color 0xFF00FF00 is written as
						    		// BG_COLOR=0xff00ff00 and 0x00FF00 as BG_COLOR=0xff00.
						    		sb.append("BG_COLOR=0x"+Integer.toHexString(data.getPictureColor()));
						    		sb.append("\n");
						    		line = br.readLine();
						    	} else
						    		if(line.contains("IMAGE") && !line.contains("#"))
						    		{
							    		sb.append("");
							    		sb.append("BG_COLOR=0x"+Integer.toHexString(data.getPictureColor()));
							    		sb.append("\n");
							    		line = br.readLine();
						    		}else
						    			{
				    		    		sb.append(line);
				    		    		sb.append("\n");
				    		    		line = br.readLine();
						    			}
						    }
						break;
					}
					case 2:
					{
						for(tmp = h; tmp < k; tmp++)
					    {
					    	// The font size and text color from data replace these two keys;
					    	// BG_COLOR and IMAGE lines are copied as they are.
					    	if(line.contains("TEXT_SIZE") && !line.contains("#"))
					    	{
					    		sb.append("");
					    		sb.append("TEXT_SIZE="+data.getFont().getSize());
					    		sb.append("\n");
					    		line = br.readLine();
					    	} else
					    		if(line.contains("TEXT_COLOR") && !line.contains("#"))
					    		{
						    		sb.append("");
						    		sb.append("TEXT_COLOR=0x"+Integer.toHexString(data.getTextColor()));
						    		sb.append("\n");
						    		line = br.readLine();
					    		}else
					    			{
			    		    		sb.append(line);
			    		    		sb.append("\n");
			    		    		line = br.readLine();
					    			}
					    }
					    break;
					}
					}
				}
				else
				{
					tmp++;
				    sb.append(line);
				    sb.append("\n");
				    line = br.readLine();
				}
			}
			// Every line is written with \n, whatever line separators the ini used.
			bw.write(sb.toString());
			bw.flush();
			bw.close();
			br.close();
			isr.close();
			is.close();
		}  catch (IOException e) {
			e.printStackTrace();
		}
	}
		
	private void fileReplace(File oldFile,File newFile)
	{
		newFile.renameTo(new File(oldFile.getPath()));	
	}
	
	// Appends an image section for the given key to image.ini
	private void changeImageIni(BasePictureData data,String changedata)
	{
		// image.ini sits under the theme path from FileData plus the default res directory and is
		// opened for appending, so the new section goes at the end, after a newline.
		String imageIniFilePath = FileData.getThemeFilePath()+ThemeFileManager.getInstance().getDefaultResDir();
		String imageIniFileName = "image.ini";
		String key = null;
		key = "["+changedata+"]";
		String srcLine = "SRC="+mNeedChangePic;
		try {
			FileWriter fos = new FileWriter(imageIniFilePath+imageIniFileName, true);
			fos.write("\n"+key);
			fos.write("\n"+srcLine);
			if(data.getXDivs() != null)
			{
				// Only the first two divider values are written, so {10, 20, 30} becomes
				// X_DIVS=10,20.
				fos.write("\n"+"X_DIVS="+data.getXDivs()[0]+","+data.getXDivs()[1]);
			}
			if(data.getYDivs() != null)
			{
				fos.write("\n"+"Y_DIVS="+data.getYDivs()[0]+","+data.getYDivs()[1]);
			}
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void copyImageFile(String srcFilePath,String srcFileName,String desFilePath)
	{
		mNeedChangePic = ThemeUtils.copyFile(srcFilePath, srcFileName, desFilePath);
	}

}
