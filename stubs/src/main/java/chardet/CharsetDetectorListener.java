// Stand-in for the charset-detection library's listener (package chardet), which no registry serves
// under this package: called once with the name of the detected charset.
package chardet;

public interface CharsetDetectorListener {
    void onCharsetDetected(String charset);
}
