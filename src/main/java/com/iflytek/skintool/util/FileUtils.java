package com.iflytek.skintool.util;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.StreamCorruptedException;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class FileUtils {

    public static final int BUFFER_SIZE = 4096 * 5;

    public static final int KEY_LEN = 8;

    /**
     * save object
     *
     * @param filePath save path
     * @param object   save object
     * @return true if succeed
     */
    public static boolean saveObject(String filePath, Object object) {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }

        boolean succeed = false;
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(object);
            oos.flush();
            succeed = true;
        } catch (FileNotFoundException e) {
        } catch (StreamCorruptedException e) {
        } catch (IOException e) {
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
        return succeed;
    }

    /**
     * read object by absolute path
     *
     * @param filePath absolute path
     * @return read object or null on error
     */
    public static Object readObject(String filePath) {
        File f = new File(filePath);
        if (!f.exists())
            return null;

        Object object = null;
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            fis = new FileInputStream(f);
            ois = new ObjectInputStream(fis);
            object = ois.readObject();
        } catch (FileNotFoundException e) {
        } catch (StreamCorruptedException e) {
        } catch (IOException e) {
        } catch (ClassNotFoundException e) {
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
        return object;
    }

    /**
     * read byte array from a file
     *
     * @param filePath absolute path
     * @return byte array read,null on error
     */
    public static byte[] readByteArray(String filePath) {
        File f = new File(filePath);
        if (!f.exists())
            return null;

        byte[] bytes = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(f);
            bytes = readByteArray(fis);
        } catch (FileNotFoundException e) {
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
        return bytes;
    }

    /**
     * write byte array to a file
     *
     * @param filePath byte array file path
     * @param bytes    wrote byte array
     * @return true if succeed
     */
    public static boolean writeByteArray(String filePath, byte[] bytes) {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }

        boolean succeed = false;
        FileOutputStream fos = null;

        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            fos.write(bytes);
            fos.flush();
            succeed = true;
        } catch (FileNotFoundException e) {
        } catch (StreamCorruptedException e) {
        } catch (IOException e) {
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
        return succeed;
    }

    /**
     * read byte array from a input stream
     *
     * @param ins
     * @return null on error
     */
    public static byte[] readByteArray(InputStream ins) {
        byte[] bytes = null;
        ByteArrayOutputStream bos;

        bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];

        try {
            int count;
            while ((count = ins.read(buffer)) != -1) {
                bos.write(buffer, 0, count);
            }
            bytes = bos.toByteArray();
        } catch (IOException e) {
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
            }
        }
        return bytes;
    }

    /**
     * read a Object from a input stream
     *
     * @param ins
     * @return null on error
     */
    public static Object readObject(InputStream ins) {

        Object object = null;

        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(ins);
            object = ois.readObject();
        } catch (StreamCorruptedException e) {
        } catch (IOException e) {
        } catch (ClassNotFoundException e) {
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                }
            }
        }
        return object;
    }

    public static void deleteFile(String filePath) {
        deleteFile(new File(filePath));
    }

    /**
     * delete file or directory
     *
     * @param file file or directory to be deleted
     * @return true if the file or directory existed
     */
    public static boolean deleteFile(File file) {
        if (file.exists()) {                    // if exists
            if (file.isDirectory()) {            // directory,then delete all files
                File files[] = file.listFiles();
                for (File f : files) {
                    if (f.isDirectory()) {    // recursion
                        deleteFile(f);
                    } else {
                        f.delete();            // delete single file
                    }
                }
            }
            file.delete();
            return true;
        } else {
            return false;
        }
    }

    /**
     * create file in given dir(dir can be null)
     *
     * @param dir  given dir
     * @param name file main name
     * @param ext  file extend name
     * @return
     */
    public static String createFilePath(String dir, String name, String ext) {

        String fileName = name;

        if (ext != null) {
            fileName = fileName.concat(ext);
        }

        if (dir != null) {
            if (!dir.endsWith(File.separator)) {
                dir = dir.concat(File.separator);
            }
            return dir.concat(fileName);
        }

        return fileName;
    }

    /**
     * get parent dir name from full path
     *
     * @param path full path
     * @return null if path not contains dir
     */
    public static String getParentDirNameFromPath(String path) {
        int pos = path.lastIndexOf(File.separator);
        if (pos <= 0)    // no parent dir in path
            return null;

        path = path.substring(0, pos);
        pos = path.lastIndexOf(File.separator);
        if (pos == -1) {
            return path;
        }
        return path.substring(pos + 1);
    }

    /**
     * copy file or dir from <code>srcFilePath</code> to <code>destFilePath</code>
     * if <code>coverIfExists</code>,file will be cover if it already  exists
     *
     * @param srcFilePath    src path
     * @param destFilePath   dst path (must be file path)
     * @param coverIfExists cover file if it already  exists
     * @return true if succeed
     */
    public static boolean copyFile(String srcFilePath, String destFilePath, boolean coverIfExists) {
        File srcFile = new File(srcFilePath);
        boolean succeed = false;

        if (!srcFile.exists()) {    // src file or dir not exist
            return succeed;
        }

        if (srcFile.isDirectory()) {        // dir
            if (!srcFilePath.endsWith(File.separator)) {
                srcFilePath += File.separator;
            }
            if (!destFilePath.endsWith(File.separator)) {
                destFilePath += File.separator;
            }
            String[] list = srcFile.list();
            succeed = true;
            // stops copying further entries once one has failed
            for (String filename : list) {
                succeed = succeed && copyFile(srcFilePath + filename,
                        destFilePath + filename, coverIfExists);
            }
        } else {
            succeed = copyRealFile(srcFilePath, destFilePath, coverIfExists);
        }

        return succeed;
    }

    /**
     * real copy file
     *
     * @param srcFilePath   srcFile
     * @param destFilePath  dstFile
     * @param coverIfExists cover if destFile already exists
     * @return true if succeed
     */
    private static boolean copyRealFile(String srcFilePath, String destFilePath,
                                        boolean coverIfExists) {
        boolean succeed = false;
        if (srcFilePath == null || destFilePath == null) {
            return succeed;
        }
        File srcFile = new File(srcFilePath);

        if (!srcFile.exists() || !srcFile.isFile()) {
            return succeed;
        }

        try {
            File destFile = new File(destFilePath);
            if (srcFile.getCanonicalPath()
                    .equalsIgnoreCase(destFile.getCanonicalPath())) {
                return true;
            }
        } catch (IOException e2) {
        } catch (NoSuchElementException e) {
            return true;
        }

        InputStream srcInStream = null;

        try {
            srcInStream = new FileInputStream(srcFile);
            succeed = copyFile(srcInStream, destFilePath, coverIfExists);
        } catch (FileNotFoundException e) {
        }

        return succeed;
    }

    /**
     * copy输入流拷贝到指定的文件中
     *
     * @param srcInputStream
     * @param destFilePath  dst path (必须是文件全路径)
     * @param coverIfExist
     * @return true if succeed
     */
    public static boolean copyFile(InputStream srcInputStream, String destFilePath,
                                   boolean coverIfExist) {
        return copyFile(srcInputStream, destFilePath, coverIfExist, true);
    }

    /**
     * copy inputStream to the destFile
     *
     * @param srcInputStream
     * @param destFilePath  dst path (必须是文件全路径)
     * @param coverIfExist
     * @param bCloseInStream
     * @return true if succeed
     */
    private static boolean copyFile(InputStream srcInputStream, String destFilePath,
                                    boolean coverIfExist, boolean bCloseInStream) {

        if (srcInputStream == null || destFilePath == null) {
            return false;
        }

        File destFile = new File(destFilePath);

        if (destFile.exists() && !coverIfExist) {
            if (bCloseInStream) {
                try {
                    srcInputStream.close();
                } catch (IOException e) {
                }
            }
            return true;
        }

        // mkdir if parent has not exists
        File destParentFile = destFile.getParentFile();
        if (destParentFile != null && !destParentFile.exists()) {
            destParentFile.mkdirs();
        }

        boolean succeed = false;
        OutputStream destOutStream = null;
        BufferedOutputStream bufOutStream = null;

        try {
            destOutStream = new FileOutputStream(destFile);
            bufOutStream = new BufferedOutputStream(destOutStream);
            byte[] buffer = new byte[BUFFER_SIZE];
            int count;
            while ((count = srcInputStream.read(buffer)) != -1) {
                bufOutStream.write(buffer, 0, count);
            }
            bufOutStream.flush();
            succeed = true;
        } catch (IOException e) {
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
            if (bCloseInStream && srcInputStream != null) {
                try {
                    srcInputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return succeed;
    }

    /**
     * UnZip Uncompress
     *
     * @param sourceFile    zip file
     * @param destDir        destination dir
     * @param coverIfExist  cover files if it already exists
     * @return ret the parent directory made from zip file
     */
    public static String unZip(String sourceFile, String destDir, boolean coverIfExist) {
        return unZip(sourceFile, destDir, null, coverIfExist);
    }

    /**
     * UnZip Uncompress
     *
     * @param sourceFile    zip file
     * @param destDir        destination dir
     * @param dirFilter        dir filter
     * @param coverIfExist  cover files if it already exists
     * @return ret the parent directory made from zip file
     */
    public static String unZip(String sourceFile, String destDir, String dirFilter,
                               boolean coverIfExist) {
        ZipEntry zipEntry = null;
        destDir = destDir.endsWith(File.separator) ? destDir : destDir
                .concat(File.separator);

        ZipFile readZipFile = null;
        String ret = null;
        try {
            readZipFile = new ZipFile(new File(sourceFile));

            String destBasePath = new File(destDir).getCanonicalPath();
            if (!destBasePath.endsWith(File.separator)) {
                destBasePath = destBasePath.concat(File.separator);
            }

            Enumeration<? extends ZipEntry> entries = readZipFile.entries();
            boolean firstEntry = true;
            String firstEntryName = null;

            while (entries.hasMoreElements()) {
                zipEntry = entries.nextElement();
                String zipEntryName = zipEntry.getName();//name

                if (firstEntry) {
                    // the first entry is the parent directory; entry names always use '/'
                    final int pos = zipEntryName.indexOf('/');
                    if (pos >= 0) {
                        firstEntryName = zipEntryName.substring(0, pos);
                    } else {
                        firstEntryName = zipEntryName;
                    }
                    firstEntry = false;
                }

                if (zipEntry.isDirectory()) {
                    continue;
                } else {// file
                    if (dirFilter != null
                            && zipEntryName.contains(firstEntryName + dirFilter)) {
                        continue;
                    }
                    String outFileName = destDir + zipEntryName;
                    if (!new File(outFileName).getCanonicalPath().startsWith(destBasePath)) {
                        continue;
                    }

                    copyFile(readZipFile.getInputStream(zipEntry),
                            outFileName, coverIfExist);
                }
            }
            ret = firstEntryName;
        } catch (IOException e) {
            ret = null;
        } finally {
            try {
                if (readZipFile != null) {
                    readZipFile.close();
                }
            } catch (IOException e) {
            }
        }

        return ret;
    }

    /**
     * Format byte total size to display
     *
     * @param number show number
     * @param max largest number
     * @return formatted size
     */
    public static String byteCountToDisplaySize(int number, int max) {
        double base;
        char suffix;
        if (max < 10) {
            base = 1;
            suffix = 'B';
        } else {
            if (max < (1L << 20)) {
                base = (1L << 10);
                suffix = 'K';
            } else {
                base = (1L << 20);
                suffix = 'M';
            }
        }
        return String.format("%.2f" + suffix + "/%.2f" + suffix, number / base, max / base);
    }

    /**
     * get extend name from path
     *
     * @param fileName
     * @return
     */
    public static String getExtendName(String fileName) {
        int pos = fileName.lastIndexOf('.');
        if ((-1 == pos) || (pos + 1 == fileName.length())) {
            return null;
        }
        return fileName.substring(pos + 1);
    }

    /**
     * get main name from path
     *
     * @param fileName
     * @return
     */
    public static String getMainName(String fileName) {
        int pos = fileName.lastIndexOf('.');
        if ((-1 == pos) || (pos + 1 == fileName.length())) {
            return null;
        }
        return fileName.substring(0, pos);
    }

    /**
     * get main name and extend name and names[0] main name names[1] extend name
     *
     * @param fileName
     * @return if unvalid file name return null
     */
    public static String[] splitFileName(String fileName) {
        int pos = fileName.lastIndexOf('.');
        if ((-1 == pos) || (pos + 1 == fileName.length())) {
            return null;
        }

        String names[] = new String[2];

        names[0] = fileName.substring(0, pos);
        names[1] = fileName.substring(pos + 1);

        return names;
    }

    /**
     * get file name from path
     *
     * @param path
     * @return
     */
    public static String getFileNameFromPath(String path) {
        int pos = path.lastIndexOf(File.separator);
        if ((-1 == pos) || (pos + 1 == path.length())) {
            return null;
        }
        return path.substring(pos + 1);
    }

    /**
     * write imageicon to file
     */
    public static void iconWriteToFile(ImageIcon imageIcon , String filePath){
        Image image = imageIcon.getImage();
        int width = image.getWidth(null);
        int height = image.getHeight(null);
        BufferedImage bi = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics g = bi.getGraphics();
        g.drawImage(image, 0, 0, null);
        g.dispose();
        try {
            ImageIO.write(bi,"png",new File(filePath));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
