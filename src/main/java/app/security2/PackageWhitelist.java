package app.security2;

import com.oplus.shield.utils.StringUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PackageWhitelist {
    private List<String> entries = new CopyOnWriteArrayList<String>();

    public PackageWhitelist(String packages) {
        entries.clear();
        entries.addAll(StringUtils.split(packages, ","));
    }

    public boolean contains(String pkg) {
        if (entries.size() == 0) {
            return false;
        }
        return entries.contains(pkg);
    }
}
