package app.emoji;

import java.util.ArrayList;
import java.util.List;

public class EmojiUtil
{
    private static final int[] EMOJI_CODE_POINTS = new int[] {
        0x1F44D, 0x1F525, 0x1F642, 0x1F601, 0x1F339, 0x1F602, 0x1F622, 0x1F621, 0x1F4AA,
        0x1F633, 0x1F635, 0x1F609, 0x1F91D, 0x1F632, 0x1F42E, 0x1F64F
    };

    /**
     * Returns a fresh list each call, so callers may modify it.
     */
    public static List<Integer> getEmojiCodePoints()
    {
        List<Integer> result = new ArrayList<>();
        for(int i=0; i<EMOJI_CODE_POINTS.length; i++)
        {
            result.add(EMOJI_CODE_POINTS[i]);
        }
        return result;
    }

    public static String toEmojiString(int codePoint)
    {
        // toChars gives two chars (a surrogate pair) for these code points, since all lie above
        // 0xFFFF.
        return new String(Character.toChars(codePoint));
    }
    /**
     * Whether the text holds an emoji: one of the keyboard's code points above, or any other code
     * point of the pictograph blocks (U+1F000 to U+1FAFF) or the symbol and dingbat blocks
     * (U+2600 to U+27BF). The comment stats report it as "hasEmoji".
     */
    public static boolean hasEmoji(String text)
    {
        if (text == null)
        {
            return false;
        }
        for (int i = 0; i < text.length(); )
        {
            int codePoint = text.codePointAt(i);
            if ((codePoint >= 0x1F000 && codePoint <= 0x1FAFF) || (codePoint >= 0x2600 && codePoint <= 0x27BF))
            {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }
}
