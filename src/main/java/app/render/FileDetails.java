/*
 * Formats a file's length as a size string, with whole bytes below 1 KB and one decimal above.
 */
package app.render;

import java.io.File;
import java.util.Locale;

public class FileDetails {
    /** The file's size in readable units, e.g. "512 B", "1.5 KB", "12.0 MB". */
    public static String describe(File file) {
        double size = file.length();
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 until below 1024 or at GB, e.g. 1572864 bytes becomes 1536 KB, then 1.5
        // MB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US keeps the dot as decimal separator whatever the device locale.
        return unit == 0 ? (long) size + " B" : String.format(Locale.US, "%.1f %s", size, units[unit]);
    }
}
