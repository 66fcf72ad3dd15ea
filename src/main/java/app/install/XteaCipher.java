/*
 * Encrypts and decrypts byte arrays with a 16-round block cipher over 8-byte blocks and a 16-byte
 * key, in a chained mode that mixes each block with the previous one before and after enciphering.
 * encryptRaw adds a header byte holding the padding count, random padding, two random salt bytes
 * and seven trailing zero bytes, so the output length is a multiple of 8. decryptRaw reverses this
 * and returns null when the length or the trailing zeros do not check out. All progress is held in
 * instance fields, so one instance must not run two operations at once.
 */
package app.install;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Random;

public class XteaCipher {
    /**
     * Added to the running sum on each encryption round; decryption starts from sixteen times it
     * and subtracts it back.
     */
    private static final long DELTA = 0x9E3779B9L;

    public int _pos; //已处理的密文长度
    public int _crypt; //当前块的位置
    public int _preCrypt; //前一个块的位置
    public byte[] _key;
    public byte[] _out; //输出数据
    public int _counter;
    public byte[] _block; //单个块（8个字节）
    public int _blockPos; //当前块里数组的位置
    public byte[] _preBlock; //前一个的块
    public boolean _isHeader = true; //当前是否为第一个块
    /**
     * Shared by all instances; it supplies the header, padding and salt bytes.
     */
    public static Random _random = new SecureRandom();
    /**
     * Scratch buffer reused for every enciphered or deciphered block and reset before each use.
     */
    public ByteArrayOutputStream cipherTextOut = new ByteArrayOutputStream(8);

    // 16 轮加密
    public final byte[] encipherBlock(byte[] src) {
        byte[] resp;
        // Block and key are read as big-endian 32-bit words held in longs, and every step masks to
        // 32 bits to act as unsigned arithmetic.
        long y = readLong(src, 0, 4);
        long z = readLong(src, 4, 4);
        long a = readLong(_key, 0, 4);
        long b = readLong(_key, 4, 4);
        long c = readLong(_key, 8, 4);
        long d = readLong(_key, 12, 4);
        long n = 16;
        long sum = 0x0;

        // Since + binds tighter than ^, each update XORs the three terms (z<<4)+a, z+sum and
        // (z>>>5)+b; y uses key words a and b, then z uses the new y with c and d.
        while (0 < n--) {
            sum = sum + DELTA & 0xFFFFFFFFL;
            y = y + ((z << 4) + a ^ z + sum ^ (z >>> 5) + b)
                    & 0xFFFFFFFFL;
            z = z + ((y << 4) + c ^ y + sum ^ (y >>> 5) + d)
                    & 0xFFFFFFFFL;
        }
        // y and z are written as four big-endian bytes each, giving the 8-byte block.
        cipherTextOut.reset();
        writeInt((int) y);
        writeInt((int) z);
        resp = cipherTextOut.toByteArray();
        return resp;
    }

    // 16 轮解密
    public final byte[] decipherBlock(byte[] src, int start) {
        byte[] resp;
        long y = readLong(src, start, 4);
        long z = readLong(src, start + 4, 4);
        long a = readLong(_key, 0, 4);
        long b = readLong(_key, 4, 4);
        long c = readLong(_key, 8, 4);
        long d = readLong(_key, 12, 4);
        long n = 16;
        // sum starts at sixteen times DELTA, the value after the last encryption round, and the
        // rounds run in reverse.
        long sum = (DELTA << 4) & 0xFFFFFFFFL;

        while (0 < n--) {
            z = z - ((y << 4) + c ^ y + sum ^ (y >>> 5) + d)
                    & 0xFFFFFFFFL;
            y = y - ((z << 4) + a ^ z + sum ^ (z >>> 5) + b)
                    & 0xFFFFFFFFL;
            sum = sum - DELTA & 0xFFFFFFFFL;
        }
        cipherTextOut.reset();
        writeInt((int) y);
        writeInt((int) z);
        resp = cipherTextOut.toByteArray();
        return resp;
    }

    /**
     * XORs the next 8 ciphertext bytes at _crypt into _preBlock and deciphers the result, leaving
     * the chained block for the following plaintext bytes, then advances _pos and _crypt by 8. If
     * the input ends mid-block it stops early; both paths return true.
     */
    public final boolean decode(byte[] src, int start, int len) {
        this._blockPos = 0;
        while (this._blockPos < 8) {
            if ((this._pos + this._blockPos) >= len) {
                return true;
            }
            int i = this._preBlock[this._blockPos];
            i = src[this._crypt + start + this._blockPos] ^ i;

            this._preBlock[this._blockPos] = (byte) i;
            this._blockPos++;
        }
        this._preBlock = decipherKey(this._preBlock);

        this._pos += 8;
        this._crypt += 8;
        this._blockPos = 0;
        return true;
    }

    public byte[] decryptWithKey(byte[] data, byte[] key) {
        return decryptRaw(data, 0, data.length, key);
    }

    /**
     * len must be a multiple of 8 and at least 16. The first block is deciphered directly, and its
     * header gives the padding count; plaintext length is len minus padding minus 10, so len 16
     * with padding 5 yields 1 byte.
     */
    public byte[] decryptRaw(byte[] data, int start, int len, byte[] key) {
        if (key == null) return null;
        int outPos = 0;
        this._preCrypt = 0;
        this._crypt = 0;
        this._key = key;

        // Starts as zeros standing in for the previous ciphertext of the first block, matching the
        // zero chaining block used when encrypting; after the first block boundary it points at
        // the input.
        byte[] out = new byte[start + 8];
        if (len % 8 != 0 || len < 16) {
            return null;
        } else {
            this._preBlock = decipherBlock(data, start);
            // The low three bits of the header byte hold the padding count, 0 to 7.
            this._blockPos = this._preBlock[0] & 7;

            int count = len - this._blockPos - 10;
            if (count < 0) {
                return null;
            }
            for (int i = start; i < start + 8; ++i) {
                out[i] = 0;
            }
            this._out = new byte[count];
            this._preCrypt = 0;
            this._crypt = 8;
            this._pos = 8;
            // Skips the header byte and the padding; the loop below then skips the two salt bytes,
            // deciphering the next block whenever a boundary is crossed.
            ++this._blockPos;
            this._counter = 1;
            while (this._counter <= 2) {
                if (this._blockPos < 8) {
                    ++this._blockPos;
                    ++this._counter;
                }
                if (this._blockPos == 8) {
                    if (!decode(data, start, len)) {
                        return null;
                    }
                    out = data;
                }
            }

            while (count != 0) {
                if (this._blockPos < 8) {
                    // Each plaintext byte is the previous ciphertext block's byte XORed with the
                    // deciphered chained block.
                    this._out[outPos] = (byte) (out[this._preCrypt + start + this._blockPos] ^ this._preBlock[this._blockPos]);
                    ++outPos;
                    --count;
                    ++this._blockPos;
                }
                if (this._blockPos == 8) {
                    // Points at the block just consumed, before decode moves _crypt forward.
                    this._preCrypt = this._crypt - 8;
                    if (!decode(data, start, len)) {
                        return null;
                    }
                    out = data;
                }
            }

            for (this._counter = 1; this._counter < 8; ++this._counter) {
                if (this._blockPos < 8) {
                    // The seven trailing bytes must come out as zero; anything else, such as from
                    // a wrong key or damaged data, returns null.
                    if (!(((out[this._preCrypt + start + this._blockPos])
                            ^ this._preBlock[this._blockPos]) == 0)) {
                        return null;
                    }
                    ++this._blockPos;
                }

                if (this._blockPos == 8) {
                    this._preCrypt = this._crypt;
                    if (!decode(data, start, len)) {
                        return null;
                    }
                    out = data;
                }
            }

            // A copy is returned so a later call on this instance does not change it.
            return this._out.clone();
        }
    }

    public final byte[] decipherKey(byte[] src) {
        return decipherBlock(src, 0);
    }

    public byte[] encryptWithKey(byte[] data, byte[] key) {
        return encryptRaw(data, 0, data.length, key);
    }

    public byte[] encryptRaw(byte[] inputs, int off, int len, byte[] key) {
        // With a null key the input array itself is returned unencrypted.
        if (key == null) {
            return inputs;
        }

        this._block = new byte[8];
        this._preBlock = new byte[8];
        this._blockPos = 1;
        this._counter = 0;
        this._preCrypt = 0;
        this._crypt = 0;
        this._key = key;

        this._isHeader = true;

        // Padding is chosen so that 1 header byte, the padding, 2 salt bytes, the data and 7 zero
        // bytes fill whole blocks; len 1 gives padding 5 and 16 output bytes, and len 6 gives
        // padding 0 and 16 bytes.
        this._blockPos = (len + 10) % 8;
        if (this._blockPos != 0) {
            this._blockPos = 8 - this._blockPos;
        }
        this._out = new byte[this._blockPos + len + 10];

        // The header byte keeps random high five bits and stores the padding count in the low
        // three.
        this._block[0] = (byte) (nextRandom() & 0xF8 | this._blockPos);
        for (int i = 1; i <= this._blockPos; i++) {
            this._block[i] = (byte) (nextRandom() & 0xFF);
        }
        this._blockPos++;

        // The first block is chained against zeros because no ciphertext precedes it.
        for (int i = 0; i < 8; i++) {
            this._preBlock[i] = 0;
        }
        this._counter = 1;

        // Two random salt bytes follow the padding.
        while (this._counter <= 2) {
            if (this._blockPos < 8) {
                this._block[this._blockPos++] = (byte) (nextRandom() & 0xFF);
                this._counter++;
            }
            if (this._blockPos == 8) {
                processBlock();
            }
        }

        while (len > 0) {
            if (this._blockPos < 8) {
                this._block[this._blockPos++] = inputs[off];
                len--;
                off++;
            }
            if (this._blockPos == 8) {
                processBlock();
            }
        }

        // Seven zero bytes end the data, and decryptRaw checks them.
        for (this._counter = 1; this._counter <= 7; this._counter++) {
            if (this._blockPos < 8) {
                this._block[this._blockPos++] = 0;
            }
            if (this._blockPos == 8) {
                processBlock();
            }
        }
        return this._out.clone();
    }

    /**
     * Reads up to 8 bytes big-endian; with the length 4 used here, the result is the unsigned
     * 32-bit word, and the high-half fold only matters for longer reads.
     */
    public static long readLong(byte out[], int offset, int len) {
        long v = 0;
        int lim = (len > 8) ? offset + 8 : offset + len;
        for (int i = offset; i < lim; i++) {
            v = v << 8 | out[i] & 0xffL;
        }

        long v1 = v & 0xFFFFFFFFL;
        long v2 = v >>> 32;

        v = v1 | v2;

        return v;
    }

    /**
     * XORs the block with the previous ciphertext, or with zeros for the header block, enciphers
     * it into _out at _crypt, then XORs that output with the previous pre-encryption block;
     * _preBlock then keeps this block's pre-encryption value for the next call.
     */
    public final void processBlock() {
        for (this._blockPos = 0; this._blockPos < 8; this._blockPos++) {
            if (this._isHeader) {
                this._block[this._blockPos] ^= this._preBlock[this._blockPos];
            } else {
                this._block[this._blockPos] ^= this._out[this._preCrypt + this._blockPos];
            }
        }
        byte[] _ret = encipherBlock(this._block);

        System.arraycopy(_ret, 0, this._out, this._crypt, 8);

        this._blockPos = 0;
        while (this._blockPos < 8) {
            this._out[this._crypt + this._blockPos] = (byte) (this._out[this._crypt + this._blockPos] ^ this._preBlock[this._blockPos]);
            this._blockPos++;
        }
        System.arraycopy(this._block, 0, this._preBlock, 0, 8);
        this._preCrypt = this._crypt;
        this._crypt += 8;

        this._blockPos = 0;
        this._isHeader = false;
    }

    public final void writeInt(int n) {
        // ByteArrayOutputStream.write keeps only the low 8 bits, so the four calls emit the int
        // big-endian.
        this.cipherTextOut.write(n >>> 24);
        this.cipherTextOut.write(n >>> 16);
        this.cipherTextOut.write(n >>> 8);
        this.cipherTextOut.write(n);
    }

    public final int nextRandom() {
        // Any int; the callers mask off the bits they need.
        return _random.nextInt();
    }
}
