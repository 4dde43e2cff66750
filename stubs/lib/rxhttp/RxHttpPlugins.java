// Stand-in for RxHttp's global settings (the library is not served by any registry): the answer
// cache that a request falls back on when the network fails.
package rxhttp;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;
import rxhttp.wrapper.cahce.CacheMode;

public class RxHttpPlugins {
    private static File cacheDirectory;
    private static long cacheMaxSize;
    private static CacheMode cacheMode;
    private static String[] excludeCacheKeys = {};

    public static void setCache(File directory, long maxSize, CacheMode mode) {
        cacheDirectory = directory;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    /** Params that are left out of the cache key. */
    public static void setExcludeCacheKeys(String... keys) {
        excludeCacheKeys = keys;
    }

    /** The cached answer of a request (method and URL) with these params, or null. */
    public static String readCache(String request, Object params) throws IOException {
        if (cacheMode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) {
            return null;
        }
        File file = cacheFile(request, params);
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }

    /** Keeps an answer; the oldest answers go when the cache is over its size. */
    public static void writeCache(String request, Object params, String body) throws IOException {
        if (cacheMode == null) {
            return;
        }
        cacheDirectory.mkdirs();
        Files.write(cacheFile(request, params).toPath(), body.getBytes(StandardCharsets.UTF_8));
        File[] files = cacheDirectory.listFiles();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        for (int i = 0; size > cacheMaxSize && i < files.length; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    private static File cacheFile(String request, Object params) {
        if (params instanceof Map) {
            Map<?, ?> kept = new LinkedHashMap<>((Map<?, ?>) params);
            kept.keySet().removeAll(Arrays.asList(excludeCacheKeys));
            params = kept;
        }
        String key = request + " " + JSON.toJSONString(params);
        return new File(cacheDirectory, ByteString.encodeUtf8(key).md5().hex());
    }
}
