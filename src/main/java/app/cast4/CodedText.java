package app.cast4;

/** A text with a number attached (a cached media url and its orientation code). */
public class CodedText {
    private String text;
    private int code;

    public CodedText() {
    }

    public CodedText(String text, int code) {
        this.text = text;
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "CodedText{text=" + text + ", code=" + code + "}";
    }
}
