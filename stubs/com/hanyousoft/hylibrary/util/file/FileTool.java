// Stand-in for the hylibrary FileTool (the maker's own library, not published): reads and writes files in a directory.
package com.hanyousoft.hylibrary.util.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileTool {

    /**
     * The file's bytes, or null when it does not exist or cannot be read.
     */
    public static byte[] readFromSD(String dir, String fileName) {
        File file = new File(dir, fileName);
        if (!file.isFile()) {
            return null;
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes data to dir/fileName, creating dir; overwrite false appends. Returns success.
     */
    public static boolean writeToSd(String data, String fileName, String dir, boolean overwrite) {
        File folder = new File(dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, fileName), !overwrite)) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
