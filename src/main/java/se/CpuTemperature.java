/*
 * Tries each thermal_zone entry under /sys/class/thermal in listing order and returns the first
 * reading above zero. Other entries, unreadable or unparsable zones and non-positive values are
 * skipped.
 */
package se;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

// CPU temperature in degrees Celsius from the kernel's thermal zones; null when none can be read.
public final class CpuTemperature {
    public static String read() {
        File[] zones = new File("/sys/class/thermal").listFiles();
        if (zones == null) {
            return null;
        }
        for (File zone : zones) {
            if (!zone.getName().startsWith("thermal_zone")) {
                continue;
            }
            try (BufferedReader reader = new BufferedReader(new FileReader(new File(zone, "temp")))) {
                String line = reader.readLine();
                long value = line == null ? 0 : Long.parseLong(line.trim());
                // Readings above 1000 are taken as millidegrees and scaled, so 45000 becomes 45,
                // while 45 stays 45.
                if (value > 1000) {
                    value /= 1000;
                }
                if (value > 0) {
                    return String.valueOf(value);
                }
            } catch (Exception e) {
                // an unreadable zone is skipped
            }
        }
        return null;
    }
}
