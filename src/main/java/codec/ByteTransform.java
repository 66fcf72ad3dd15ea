package codec;

/**
 * 字节流转换器
 */
public interface ByteTransform {

    /**
     *
     * @param bytes 输入的字节流
     * @param flags 转换标志
     * @return byte[] 转换后的字节流
     */
    byte[] transform(byte[] bytes, int flags);
}
