package app.sensitive;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class SensitiveWordsLoader {
    public static final String PREFS_NAME = "per_note_sensitive_words";
    public static final String VERSION_KEY = "note_sensitive_words_version";
    public static final String WORDS_KEY = "sensitive_words";
    public static final String UPDATE_URI = "content://com.nearme.romupdate.provider.db/update_list";
    private static final String TAG = "SensitiveWordsUpdate";
    private static final String SEPARATOR = ";";
    private static int remoteVersion;

    public static String loadDefaultWords(Context context) {
        String word = "";
        InputStream defaultStream = null;
        StringBuilder defaultWords = new StringBuilder();
        try {


            defaultStream = context.getClass().getResourceAsStream("/resources/defaut_words.txt");
            BufferedReader br = new BufferedReader(new InputStreamReader(defaultStream));
            while ((word = br.readLine()) != null) {
                defaultWords.append(word).append(SEPARATOR);

            }
        } catch (Exception e1) {
            Log.e(TAG, "getDefautWords = " + word, e1);

        } finally {

            if (defaultStream != null) {
                try {
                    defaultStream.close();
                } catch (IOException e) {

                }
            }
        }
        return defaultWords.toString();
    }

    private static ArrayList<String> loadLocalWords(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String wordsStr = sharedPrefs.getString(WORDS_KEY, null);
        ArrayList<String> words = new ArrayList<String>();
        if (!TextUtils.isEmpty(wordsStr)) {
            words.addAll(Arrays.asList(wordsStr.split(SEPARATOR)));
        }
        return words;
    }


    public static ArrayList<String> getSensitiveWords(Context context) {
        ArrayList<String> sensitiveWords = new ArrayList<String>();
        SharedPreferences sharedPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        int localVersion = sharedPrefs.getInt(VERSION_KEY, 0);
        String xml = null;
        Cursor cursor = null;
        int xmlVersion = localVersion;

        String[] proj = {"version", "xml"};


        ContentResolver mResolver = context.getContentResolver();
        cursor = mResolver.query(Uri.parse(UPDATE_URI), proj, "filtername=\"per_note_sensitive_words\"", null, null);
        try {

            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    xml = cursor.getString(1);
                    xmlVersion = cursor.getInt(0);
                }
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        new StringBuilder().append("initialize xml !=null ").append(xml != null).append(",xmlVersion = ").append(xmlVersion)
                .append(",localVersion = ").append(localVersion);
        if (xml != null && ((localVersion < xmlVersion) || (localVersion == xmlVersion && xmlVersion == 0))) {
            try {
                saveVersion(sharedPrefs, xmlVersion);
                sensitiveWords = parseXml(xml, null);
                saveWords(sharedPrefs, sensitiveWords, mResolver);
            } catch (XmlPullParserException e) {
                Log.e(TAG, "initialize ERROR.");
            } catch (Exception e) {

            }
        } else {
            sensitiveWords = loadLocalWords(context);

        }
        if (sensitiveWords == null || sensitiveWords.size() == 0) {
            String defaut_words = loadDefaultWords(context);
            if (defaut_words != null) {
                sensitiveWords = splitWords(defaut_words);
                saveVersion(sharedPrefs, remoteVersion);
                saveWords(sharedPrefs, sensitiveWords, mResolver);
            }
        }
        return sensitiveWords;

    }

    private static ArrayList<String> splitWords(String defaut_words) {
        ArrayList<String> words = new ArrayList<String>();
        words.addAll(Arrays.asList(defaut_words.split(SEPARATOR)));
        return words;
    }


    private static ArrayList<String> parseXml(String xml, InputStream is) throws XmlPullParserException, IOException {

        ArrayList<String> sensitiveWords = new ArrayList<String>();

        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        if (!TextUtils.isEmpty(xml)) {
            parser.setInput(new StringReader(xml));
        } else if (is != null) {
            parser.setInput(is, "UTF-8");
        }

        parser.nextTag();
        int type = parser.getEventType();
        while (type != XmlPullParser.END_DOCUMENT) {
            if (XmlPullParser.START_TAG == type) {
                String name = parser.getName();
                if ("version".equals(name)) {
                    remoteVersion = Integer.valueOf(parser.nextText());
                } else if ("".equals(name)) {
                    sensitiveWords.add(parser.nextText());
                }
            }
            type = parser.next();
        }
        return sensitiveWords;
    }

    private static void saveWords(SharedPreferences sp, ArrayList<String> words, ContentResolver mResolver) {
        SharedPreferences.Editor mEditor = sp.edit();
        StringBuilder builder = new StringBuilder();
        for (String word : words) {
            builder.append(word).append(SEPARATOR);
        }
        mEditor.putString(WORDS_KEY, builder.toString());

        mEditor.apply();
    }

    private static void saveVersion(SharedPreferences sp, int version) {
        SharedPreferences.Editor mEditor = sp.edit();
        mEditor.putInt(VERSION_KEY, version);
        mEditor.apply();
    }
}
