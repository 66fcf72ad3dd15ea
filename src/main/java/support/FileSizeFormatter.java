/*
 * Formats a byte count with two decimals and a unit letter, using powers of 1024 and picking the
 * unit by comparing the count against each limit in turn. For example, 1536 gives 1.50K.
 */
package support;

import java.text.DecimalFormat;

public class FileSizeFormatter {

    private static final long kilobyte = 1024;
    private static final long megabyte = kilobyte * kilobyte;
    private static final long gigabyte = megabyte * kilobyte;
    private static final long terabyte = gigabyte * kilobyte;

    public static String formatSize(long size){
        DecimalFormat df = new DecimalFormat("0.00");
        String fileSize = "";

        if(size < kilobyte){//1K = 1024
            fileSize =df.format((double) size) + "B";
        }else if (size < megabyte){//1M = 1048576
            fileSize =df.format(size/(double) kilobyte) + "K";
        }
        else if(size < gigabyte){//1G = 1073741824
            fileSize =df.format(size/(double)megabyte) + "M";
        }
        else{
            // There is no unit above G, so 2^40 bytes prints as 1024.00G. The decimal separator
            // follows the default locale.
            fileSize =df.format(size/(double)gigabyte) + "G";
        }
        return fileSize;
    }
}
