/*
 * Opens a zip archive whose entries() enumeration checks each entry name as it is handed out and
 * throws SecurityException for names containing "./", which covers every "../". Only entries() is
 * wrapped; lookups by name through ZipFile's own methods are not checked.
 */
package com.heytap.msp.kit.load.install;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SafeZipFile extends ZipFile {
    public SafeZipFile(String name) throws IOException {
        super(name);
    }

    @Override
    public Enumeration<? extends ZipEntry> entries() {
        return new SafeEntryEnumeration(super.entries());
    }

    /**
     * Implements the raw Enumeration, so callers receive Object and must cast to ZipEntry.
     */
    public static class SafeEntryEnumeration implements Enumeration{
        public final Enumeration<? extends  ZipEntry> enumeration;
        public SafeEntryEnumeration(Enumeration<? extends  ZipEntry> enumeration){
            this.enumeration = enumeration;

        }
        @Override
        public boolean hasMoreElements() {
            return enumeration.hasMoreElements();
        }

        // Rejects entries whose names could escape the extraction directory.
        @Override
        public Object nextElement() {
            ZipEntry entry = enumeration.nextElement();
            if (entry!=null){
                String name=entry.getName();
                // The test is a plain substring match, so a name like "lib./a.so" is rejected too.
                // Entries returned earlier in the loop have already been handed out when the throw
                // happens.
                if(name!=null&&(name.contains("../")||name.contains("./"))){
                    throw new SecurityException("illegal path: "+entry.getName());
                }
            }
            return entry;
        }
    }
}
