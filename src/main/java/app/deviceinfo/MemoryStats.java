/*
 * Reports device memory in three ways. Available memory comes from the activity manager, and total
 * memory is parsed from the first line of a file at a decoded path. getMemoryUsagePercent calls
 * both and formats (1 - available/total) * 100 with a decoded format string and suffix.
 */
package app.deviceinfo;

import android.app.ActivityManager;
import android.content.Context;

import app.codec.XorDecoder;
import app.runtime.Checks;

import com.tools.app.manager.simple.App;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 获取内存信息
 */
public final class MemoryStats {

    public static final long getAvailableMemory(Context context) {
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        Object service = context.getSystemService(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        ActivityManager manager;
        if(service instanceof ActivityManager) {
            manager = (ActivityManager)service;
        } else {
            manager = null;
        }

        // When the service is missing or is not an ActivityManager, the unfilled MemoryInfo's
        // availMem is returned.
        if(manager != null) {
            manager.getMemoryInfo(info);
        }

        return info.availMem;
    }

    public static final long getTotalMemory() {
        long total;
        try {
            total = 0L;
            RandomAccessFile file = new RandomAccessFile(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            String line = file.readLine();
            Checks.checkNotNullValue(line, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            Matcher matcher = Pattern.compile(XorDecoder.xorDecode(new byte[]{}, new byte[]{})).matcher((CharSequence)line);
            String value = "";

            // The last match's first group holds the size in kilobytes.
            while(matcher.find()) {
                value = matcher.group(1);
            }

            file.close();
            // The value is parsed as an int and widened to long before multiplying, so the product
            // cannot overflow int. Example: 2048 gives 2048 * 1024 = 2097152.
            total = (long)Integer.parseInt(value) * 1024L;
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure makes the total 0 for every caller.
            total = 0L;
        }

        return total;
    }

    public static final String getMemoryUsagePercent() {
        Context appContext = App.getInstance();
        // Both operands become floats before dividing, so the ratio keeps its fraction. Example: 1
        // GB available of 4 GB gives 0.25, formatted as a usage of 75.0.
        float ratio = (float)getAvailableMemory(appContext) / (float)getTotalMemory();
        // Arrays.copyOf only copies the one-element argument array handed to String.format.
        String formatted = String.format(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), Arrays.copyOf(new Object[]{Float.valueOf((1.0F - ratio) * (float)100)}, 1));
        Checks.checkNotNullValue(formatted, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        return Checks.concat(formatted, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }
}
