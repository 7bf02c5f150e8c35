/* Replacement for the file helper the app calls (no registry serves it): lists a folder's files of one kind. */
package com.example.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class Utils {
    /** kind "image" takes .png/.jpg/.jpeg/.webp, "doc" takes .txt; sorted by name. */
    public static ArrayList<File> getAllFile(File dir, String kind) {
        ArrayList<File> result = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) return result;
        for (File f : files) {
            String name = f.getName().toLowerCase();
            boolean image = name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".webp");
            if (f.isFile() && ("image".equals(kind) ? image : "doc".equals(kind) && name.endsWith(".txt"))) result.add(f);
        }
        Collections.sort(result);
        return result;
    }
}
