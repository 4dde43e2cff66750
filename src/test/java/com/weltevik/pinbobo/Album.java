/*
 * Makes LocalMedia entries shaped like the picker's result for compressed photos. The content path
 * is only text, while compressPath points to a real file in the folder holding "picture " plus the
 * name, so code that reads the compressed file gets distinct bytes for each photo.
 */
package com.weltevik.pinbobo;

import com.luck.picture.lib.entity.LocalMedia;

import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Photos as the album picker hands them back, compressed into files of the folder. */
public class Album {
    public static List<LocalMedia> photos(TemporaryFolder folder, String... names) throws IOException {
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            File file = folder.newFile(name);
            Files.write(file.toPath(), ("picture " + name).getBytes());
            LocalMedia media = new LocalMedia();
            media.setPath("content://media/external/images/media/" + name);
            media.setCompressed(true);
            media.setCompressPath(file.getPath());
            picked.add(media);
        }
        return picked;
    }
}
