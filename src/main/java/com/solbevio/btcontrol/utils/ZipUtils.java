/*
 * Packs files into a ZIP stream and unpacks a ZIP file into a folder. The single-source toZip
 * walks a file or directory tree through the recursive compress, which names each entry either by
 * its path under the source or by its bare file name. The list variant writes each file flat under
 * its own name. Both toZip methods wrap any failure in a RuntimeException and close the
 * ZipOutputStream, and with it the caller's stream. upZipFile writes each entry under the target
 * folder, skipping macOS metadata and any entry whose resolved path leaves the folder.
 */
package com.solbevio.btcontrol.utils;

import com.solbevio.code.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    private static final String TAG = "ZipUtils";
    private static final int BUFFER_SIZE = 2048;

    /**
     * Entry names start with the source's own name, so zipping a directory called logs gives
     * entries such as logs/a.txt when the structure is kept.
     */
    public static void toZip(String srcFile, OutputStream dest, boolean isKeepDirStruct) throws RuntimeException {

        ZipOutputStream out = null;
        long start = System.currentTimeMillis();
        try {

            out = new ZipOutputStream(dest);
            File sourceFile = new File(srcFile);

            compress(sourceFile, out, sourceFile.getName(), isKeepDirStruct);

            long end = System.currentTimeMillis();
            LogUtil.i(TAG, "压缩完成，耗时：" + (end - start) + " ms");
        } catch (Exception e) {
            throw new RuntimeException("zip error from ZipUtils", e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Entries are named by file name alone, so two files with the same name make putNextEntry
     * throw ZipException, which surfaces as the RuntimeException.
     */
    public static void toZip(List<File> srcFiles , OutputStream dest) throws RuntimeException{
        long start = System.currentTimeMillis();
        ZipOutputStream out = null;
        try{
            out = new ZipOutputStream(dest);
            for (File file : srcFiles){
                byte[] buf = new byte[BUFFER_SIZE];
                out.putNextEntry(new ZipEntry(file.getName()));
                FileInputStream in = new FileInputStream(file);
                int len;
                while ((len = in.read(buf)) != -1){
                    out.write(buf, 0, len);
                }
                out.closeEntry();
                in.close();
            }

            long end = System.currentTimeMillis();
            LogUtil.i(TAG, "压缩完成，耗时：" + (end - start) + " ms");
        }catch (Exception e){
            throw new RuntimeException("zip error from ZipUtils", e);
        }finally {
            if(out != null){
                try{
                    out.close();
                }catch (IOException e){
                    e.printStackTrace();
                }

            }

        }

    }

    /**
     * 压缩
     *
     * @param sourceFile       源文件
     * @param zos              zip输出流
     * @param name             压缩后的名称
     * @param keepDirStructure 是否保留原来的目录结构,true:保留目录结构;
     *                         false:所有文件跑到压缩包根目录下(注意：不保留目录结构可能会出现同名文件,会压缩失败)
     * @throws Exception
     */
    private static void compress(File sourceFile, ZipOutputStream zos, String name,
                                 boolean keepDirStructure) throws Exception {
        byte[] buf = new byte[BUFFER_SIZE];
        // A plain file becomes a single entry that holds its bytes under the given name.
        if (sourceFile.isFile()) {
            // 压缩单个文件
            zos.putNextEntry(new ZipEntry(name));
            // copy文件到zip输出流中
            int len;
            FileInputStream in = new FileInputStream(sourceFile);
            while ((len = in.read(buf)) != -1) {
                zos.write(buf, 0, len);
            }
            zos.closeEntry();
            in.close();
        } else {
            // listFiles returns null when the path is not a readable directory, and that case is
            // handled the same as an empty directory.
            File[] listFiles = sourceFile.listFiles();
            if (listFiles == null || listFiles.length == 0) {
                // 需要保留原来的文件结构时,需要对空文件夹进行处理
                if (keepDirStructure) {
                    // 空文件夹的处理
                    zos.putNextEntry(new ZipEntry(name + "/"));
                    // 没有文件，不需要文件的copy
                    zos.closeEntry();
                }
            } else {
                // With the structure kept, a source logs holding a/b.txt recurses with logs/a and
                // then writes logs/a/b.txt. Without it the entry is just b.txt, and empty
                // subfolders are dropped.
                for (File file : listFiles) {
                    // 判断是否需要保留原来的文件结构
                    if (keepDirStructure) {
                        // 注意：file.getName()前面需要带上父文件夹的名字加一斜杠,
                        // 不然最后压缩包中就不能保留原来的文件结构,即：所有文件都跑到压缩包根目录下了
                        compress(file, zos, name + "/" + file.getName(), keepDirStructure);
                    } else {
                        compress(file, zos, file.getName(), keepDirStructure);
                    }

                }
            }
        }
    }

    public static void upZipFile(File zipFile, String folderPath) throws ZipException, IOException {
        //文件输出流
        OutputStream out;
        //定义输入输出流对象,用于读取ZIP或JAR文件条目内容
        InputStream in;
        File desDir = new File(folderPath);
        //判断文件夹是否存在
        if (!desDir.exists()) {
            //创建文件夹
            desDir.mkdirs();
        }
        // 创建ZIP实体
        ZipFile zf = new ZipFile(zipFile);
        try {
        Enumeration<?> entries = zf.entries();
        while ((entries.hasMoreElements())) {
            ZipEntry ze = ((ZipEntry) entries.nextElement());

            File file;
            // Every ../ is removed in a single pass, so ../../x.txt becomes x.txt; the
            // canonical-path check below still decides whether the result stays inside the folder.
            if(ze.getName().contains("../")){
                file = new File(folderPath + File.separator + ze.getName().replace("../", ""));
            }else{
                file = new File(folderPath + File.separator + ze.getName());
            }

            LogUtil.i("ZipUtils", "str:" + file.toString());

            file = new File(new String(file.toString().getBytes("utf-8"), "utf-8"));

            // Any path that contains MACOSX is skipped, which drops the __MACOSX metadata folder
            // that macOS archivers add.
            if(file.toString().contains("MACOSX")){
                continue;
            }

            // 跳过解压后会落在目标文件夹之外的条目
            if (!file.getCanonicalPath().startsWith(desDir.getCanonicalPath() + File.separator)) {
                continue;
            }

            // Directory entries only create folders; for file entries, the parent folders are
            // created on demand below, since an archive need not list its directories.
            if (ze.isDirectory()) {
                file.mkdirs();
                continue;
            }

            //判断资源是否存在,如果不存在直接新建
            if (!file.exists()) {
                File pareFile = file.getParentFile();
                //判断父文件是否存在
                if (!pareFile.exists()) {
                    //新建父文件夹
                    pareFile.mkdirs();
                }
                //新建文件
                file.createNewFile();
            }

            //获取文件的输入流
            in = zf.getInputStream(ze);
            // Nested finally blocks close the output before the entry's input stream, each one
            // even when the copy throws.
            try {
                //实例化文件输出流,参数为一个File对象
                out = new FileOutputStream(file);
                try {
                    int c;
                    byte[] by = new byte[BUFFER_SIZE];
                    //方法 int read(byte[] buf)直接将读取到的字节存放到传入的byte[]中,并返回读取到的长度
                    while ((c = in.read(by)) > 0) {
                        out.write(by, 0, c);
                    }
                } finally {
                    //关闭流
                    out.close();
                }
            } finally {
                in.close();
            }
        }
        } finally {
            // The ZipFile is closed whether or not extraction finished, which releases its file
            // handle.
            zf.close();
        }
    }
}
