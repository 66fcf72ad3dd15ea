package app.player.dns;

import java.util.regex.Pattern;

/** Tells literal IPv4 and IPv6 addresses apart from host names. */
public class IpUtils {
    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");
    private static final Pattern IPV6_CHARS = Pattern.compile("^[0-9a-fA-F:.]+$");

    public static boolean isIpv4(String address) {
        return address != null && IPV4.matcher(address.trim()).matches();
    }

    /** A literal IPv6 address, with or without brackets and a zone; an embedded IPv4 tail is allowed. */
    public static boolean isIpv6(String address) {
        if (address == null) {
            return false;
        }
        String s = address.trim();
        if (s.startsWith("[") && s.endsWith("]")) {
            s = s.substring(1, s.length() - 1);
        }
        int zone = s.indexOf('%');
        if (zone >= 0) {
            s = s.substring(0, zone);
        }
        if (!s.contains(":") || !IPV6_CHARS.matcher(s).matches()) {
            return false;
        }
        int doubleColon = s.indexOf("::");
        if (doubleColon >= 0 && s.indexOf("::", doubleColon + 1) >= 0) {
            return false;
        }
        String[] groups = s.split(":", -1);
        int count = 0;
        for (int i = 0; i < groups.length; i++) {
            String g = groups[i];
            if (g.isEmpty()) {
                if (doubleColon < 0) {
                    return false;
                }
                continue;
            }
            if (g.contains(".")) {
                if (i != groups.length - 1 || !isIpv4(g)) {
                    return false;
                }
                count += 2;
            } else if (g.length() > 4) {
                return false;
            } else {
                count++;
            }
        }
        return doubleColon >= 0 ? count < 8 : count == 8;
    }

    public static boolean isIpAddress(String address) {
        return isIpv4(address) || isIpv6(address);
    }
}
