/*
 * Background task that makes each listed web resource available on disk. It downloads zip archives
 * into the app's htmlad directory, unpacks them and records the unpacked index.html path in
 * CacheManager under the original URL. WebviewResourcePreloader starts it with only the resources
 * not already cached.
 */
package com.teltenix.ads.api.loader;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.renvivel.mgutil.FileDownloader;
import com.renvivel.mgutil.FileUtils2;
import com.renvivel.mgutil.SourceKitLogger;
import com.renvivel.mgutil.StorageUtils;
import com.renvivel.mgutil.ZipUtils;
import com.teltenix.cache.CacheManager;
import com.teltenix.model.WebviewResourceBean;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ResourceDownloadTask extends AsyncTask<Integer, Void, Boolean> {
    private Context appContext = null;
    private List<WebviewResourceBean> resourceList;

    public ResourceDownloadTask(Context appContext, List<WebviewResourceBean> list) {
        this.appContext = appContext;
        this.resourceList = list;
    }

    /**
     * Returns true whether or not any download succeeded; exceptions are printed.
     */
    @Override
    public Boolean doInBackground(Integer... params) {
        try {
            this.downloadResources(this.resourceList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;

    }

    private void downloadResources(List<WebviewResourceBean> resources) {
        if (resources != null && resources.size() > 0) {
            for(WebviewResourceBean resource : resources){
                // Null entries and entries with an empty addr are skipped, which covers resources
                // queued with a null URL.
                if(resource != null && !TextUtils.isEmpty(resource.addr)){
                    downloadResource(resource.addr);
                }
            }
        }
    }

    // Downloads a zipped HTML ad and unpacks it into the htmlad cache directory.
    private boolean downloadResource(String resourceUrl){
        boolean result = false;
        // A URL already mapped to an existing file is treated as done without downloading.
        String targetPath = CacheManager.getInstance().get(resourceUrl);
        if (FileUtils2.fileExists(targetPath)) {
            return true;
        }
        try {
            String storagePath = StorageUtils.getAppStoragePath(this.appContext) + "/htmlad/";
            // The htmlad directory is trimmed with a 500 × 1024 × 1024 = 524,288,000-byte limit
            // before a new archive is added.
            com.renvivel.mgutil.FileUtils2.trimDirectory(storagePath, 500 * 1024 * 1024);
            String[] arr = resourceUrl.split("\\/");
            if (arr.length > 0) {
                // Example: a URL ending in /ads/promo.zip is saved as htmlad/promo.zip and
                // unpacked into htmlad/promo.
                String filePath = storagePath + arr[arr.length - 1];
                String[] dirs = arr[arr.length - 1].split("\\.zip");
                    if (dirs.length > 0) {
                        String fileDir = storagePath + dirs[0];
                       // Only names ending in zip are processed; a stale file of the same name is
                       // deleted so the download starts fresh.
                       if (filePath.endsWith("zip")) {
                           File f = new File(filePath);
                           if (f.exists()) {
                                FileUtils2.deleteFile(filePath);
                           }
                           // A download result other than 1 deletes the partial file and leaves
                           // result false.
                           if((FileDownloader.downloadFile(resourceUrl,filePath )) == 1){
                               try {
                                   // Every entry is checked before unpacking; one that would land
                                   // outside fileDir raises an IOException, which the catch below
                                   // turns into false.
                                   if (!entriesStayInside(filePath, fileDir)) {
                                       throw new IOException("zip entry outside " + fileDir);
                                   }
                                   ZipUtils.unzip(filePath,fileDir);
                                   // The key is the original URL, which is what BannerAdView and
                                   // WebviewResourcePreloader look up.
                                   CacheManager.getInstance().put(resourceUrl,fileDir + "/index.html");
                                   SourceKitLogger.d("zdev1","put:" + fileDir + "/index.html");
                                   result = true;
                               } catch (Exception e) {
                                   SourceKitLogger.d("zdev","解压失败");
                                   result = false;
                               }
                           }else{
                               FileUtils2.deleteFile(filePath);
                           }
                       }
                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Canonicalises the target directory and each entry's resolved path and requires the entry to
     * lie under it. Appending the separator to both sides lets htmlad/promo itself pass while
     * htmlad/promo2 or ../x fail. The ZipFile is closed in every case.
     */
    private static boolean entriesStayInside(String zipPath, String destDir) throws IOException {
        String base = new File(destDir).getCanonicalPath() + File.separator;
        ZipFile zip = new ZipFile(zipPath);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String target = new File(destDir, entries.nextElement().getName()).getCanonicalPath();
                if (!(target + File.separator).startsWith(base)) {
                    return false;
                }
            }
        } finally {
            zip.close();
        }
        return true;
    }



}
